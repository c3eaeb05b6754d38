/*
 * Robolectric tests that log a new account in, open each health-record screen from the archive
 * tab's tiles, and drive rulers, pickers, lists and the photo selector with synthetic taps and
 * drags. Most tests first save with a field missing and check the prompt toast, then fill the
 * screen and save again. The save helper polls for the saved-record dialog, and that dialog's text
 * is compared with the expected summary. The helpers open, dialog and save all work from the
 * AppDriver built in logIn and the activity it returns. The diet test also checks the day page's
 * meal lists and energy after two saves and a delete.
 */
package com.quamelin.cdm.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.MainActivity;
import com.quamelin.cdm.activity.RecordDrugActivity;
import com.quamelin.cdm.databinding.ActivityDietDetailBinding;
import com.quamelin.cdm.databinding.DatePickerDialogBinding;
import com.quamelin.cdm.databinding.DatetimePickerDialogBinding;
import com.quamelin.cdm.databinding.DietCategoryDialogBinding;
import com.quamelin.cdm.databinding.DoubleWheelViewBinding;
import com.quamelin.cdm.databinding.FragmentArchiveBinding;
import com.quamelin.cdm.databinding.ItemDietDietaryBinding;
import com.quamelin.cdm.databinding.ItemHealthRecordBinding;
import com.quamelin.cdm.databinding.ItemIndicatorsBinding;
import com.quamelin.cdm.databinding.ItemPictureAddBinding;
import com.quamelin.cdm.databinding.ItemSingleChoiceBinding;
import com.quamelin.cdm.databinding.RecordSuccessDialogBinding;
import com.quamelin.cdm.databinding.SingleWheelViewBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    /**
     * Driver for the app under test; logIn builds a new one before every test, so tests share no
     * driver state.
     */
    AppDriver app;
    /**
     * The activity returned by login, cast so its fragment manager can be searched; open starts
     * every screen from it.
     */
    FragmentActivity main;

    @Before
    public void logIn() throws Exception {
        app = new AppDriver();
        // A new account is created for each test and logged in with the driver's fixed password.
        main = (FragmentActivity) app.login(app.newAccount(), AppDriver.PASSWORD);
        app.run(1000);
    }

    /** Drags a ruler (or wheel) by dx pixels to the left. */
    public static void drag(View view, float dx, float dy) {
        // All three events share one timestamp t. With dx 40 and dy 0, the finger goes down at
        // (200, 200), then moves and lifts at (160, 200), a 40 px pull to the left; a positive dy
        // pulls upward the same way.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200 - dx, 200 - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200 - dx, 200 - dy, 0));
    }

    /** Taps a row of a list that reads taps with a touch listener. */
    static void tap(View row) {
        // The events go to the parent list rather than the row, because the list's touch listener
        // is what turns them into a tap; the row's left and top are already in the parent's
        // coordinates.
        View list = (View) row.getParent();
        // Centre of the row: a row at left 0 and top 100, 300 wide and 60 high, gives (150, 130).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, so the list sees a short press, not a long
        // one.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Text of the most recent toast shown so far, or null if none was shown.
     */
    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static String text(FragmentActivity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The view of the dialog shown under tag, after a tap that opens it. */
    View dialog(FragmentActivity a, int opener, String tag) throws Exception {
        // The opener's click must show a DialogFragment under tag; if none is found the test ends
        // with an exception, because the lookup gives null before requireView is called.
        a.findViewById(opener).performClick();
        app.run(300);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** The screen the tile with this label on the archive tab opens. */
    public static FragmentActivity open(AppDriver app, FragmentActivity main, String label) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        app.run(1500);
        // The archive fragment is looked up by the tag "f2" after tab index 2 is selected.
        RecyclerView tiles = FragmentArchiveBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f2").requireView()).recyclerView;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ItemHealthRecordBinding tile = ItemHealthRecordBinding.bind(tiles.getChildAt(i));
            // Every tile whose title equals label exactly is clicked, not just the first one
            // found.
            if (tile.tvIndicatorTitle.getText().toString().equals(label)) tile.getRoot().performClick();
        }
        // The activity the driver reports next, which is expected to be the one the tile click
        // started.
        FragmentActivity screen = (FragmentActivity) app.next();
        app.run(300);
        return screen;
    }

    /** The saved-record dialog once the server has answered a save. */
    RecordSuccessDialogBinding save(FragmentActivity a, int button) throws Exception {
        a.findViewById(button).performClick();
        // Makes at most 50 calls to app.run(100), stopping as soon as the fragment tagged
        // RecordSuccessDialog exists.
        for (int i = 0; i < 50 && a.getSupportFragmentManager().findFragmentByTag("RecordSuccessDialog") == null; i++) app.run(100);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RecordSuccessDialog");
        // On failure, the message carries the latest toast, which shows what the screen said
        // instead of saving.
        assertNotNull("no dialog, toast: " + toast(), d);
        return RecordSuccessDialogBinding.bind(d.requireView());
    }

    /**
     * Records on a one-ruler screen: saving untouched shows emptyToast, then the ruler is dragged;
     * returns the saved dialog's text after checking that confirm closes the screen.
     */
    String ruler(String tile, String emptyToast, int ruler) throws Exception {
        FragmentActivity a = open(app, main, tile);
        a.findViewById(R.id.tv_save).performClick();
        // Saving before the ruler is touched must give this screen's empty-value toast,
        // emptyToast.
        assertEquals(emptyToast, toast());
        // Every one-ruler screen gets the same 40 px drag, so each caller's expected number is
        // what that drag yields on its scale.
        drag(a.findViewById(ruler), 40, 0);
        RecordSuccessDialogBinding d = save(a, R.id.tv_save);
        assertEquals("记录成功", d.tvTitle.getText().toString());
        // These saved dialogs carry no ad image, unlike the blood-glucose one.
        assertNull(d.ivAd.getDrawable());
        d.tvConfirm.performClick();
        // Confirming the dialog closes the record screen.
        assertTrue(a.isFinishing());
        return d.tvContent.getText().toString();
    }

    @Test
    public void bloodGlucoseAfterAMealWithItsAd() throws Exception {
        FragmentActivity a = open(app, main, "血糖");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择血糖值", toast());
        // rb_after picks the after-meal time type, which then appears in the saved text.
        a.findViewById(R.id.rb_after).performClick();
        drag(a.findViewById(R.id.bg_ruler_view), 40, 0);
        // The 40 px drag reads 6.1 on this ruler before anything is saved.
        assertEquals("6.1", text(a, R.id.tv_bg_value));
        RecordSuccessDialogBinding d = save(a, R.id.tv_save);
        assertEquals("血糖 餐后 6.1 mmol/L，处于正常范围，请继续保持！", d.tvContent.getText().toString());
        // Here the saved dialog has an ad image; tapping it asks for MainActivity, and the glucose
        // screen stays open, unlike after confirm in ruler.
        assertNotNull(d.ivAd.getDrawable());
        d.ivAd.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }

    @Test
    public void bloodPressureIsCheckedByTheServer() throws Exception {
        FragmentActivity a = open(app, main, "血压");
        a.findViewById(R.id.tv_save).performClick();
        // This screen's empty-value toast is read only after app.run(1500), while the other rulers
        // are read right after the click.
        app.run(1500);
        assertEquals("请选择收缩压", toast());
        // The systolic and diastolic rulers are each dragged 40 px, giving 120.5 and 80.5.
        drag(a.findViewById(R.id.sbp_ruler_view), 40, 0);
        drag(a.findViewById(R.id.dbp_ruler_view), 40, 0);
        assertEquals("血压 120.5/80.5 mmHg，处于正常范围，请继续保持！", save(a, R.id.tv_save).tvContent.getText().toString());
    }

    @Test
    public void heightAndWeightGiveTheBmiShown() throws Exception {
        FragmentActivity a = open(app, main, "BMI");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择您的身高", toast());
        drag(a.findViewById(R.id.height_ruler_view), 40, 0);
        // The checks come in order: height first, then weight, each with its own toast.
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择您的体重", toast());
        drag(a.findViewById(R.id.weight_ruler_view), 40, 0);
        // The BMI is read from the screen, so only its agreement with the saved text is checked;
        // the weight 60.5 comes from the 40 px drag.
        String bmi = text(a, R.id.tv_bmi_value);
        assertEquals("BMI " + bmi + "（体重60.5kg），处于正常范围，请继续保持！", save(a, R.id.tv_save).tvContent.getText().toString());
    }

    @Test
    public void heartRateAtAPickedTimeNotLaterThanNow() throws Exception {
        FragmentActivity a = open(app, main, "心率");
        DatetimePickerDialogBinding picker = DatetimePickerDialogBinding.bind(dialog(a, R.id.tv_record_time, "DateTimePickerDialog"));
        // 23:59 today is later than the current time on almost any run, and the assertion below
        // requires the shown record time not to be after now.
        picker.timePicker.setHour(23);
        picker.timePicker.setMinute(59);
        picker.tvSetTime.performClick();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        // Parses the record label as yyyy/MM/dd HH:mm; a label in another format makes parse
        // throw.
        assertFalse(format.parse(text(a, R.id.tv_record_time)).after(new java.util.Date()));
        drag(a.findViewById(R.id.heart_ruler_view), 40, 0);
        assertEquals("心率 75.5 次/分，处于正常范围，请继续保持！", save(a, R.id.tv_save).tvContent.getText().toString());
    }

    /** A picker open when its screen is rebuilt (rotation) has lost its listener, so it closes; opened again it works. */
    @Test
    public void pickerClosesWhenItsScreenIsRebuilt() throws Exception {
        FragmentActivity a = open(app, main, "心率");
        dialog(a, R.id.tv_record_time, "DateTimePickerDialog");
        // app.recreate returns the rebuilt activity; the old one and its dialog are not used
        // again.
        FragmentActivity again = (FragmentActivity) app.recreate();
        app.run(300);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialog"));
        // When the picker is reopened on the rebuilt screen, its set button closes it again.
        DatetimePickerDialogBinding.bind(dialog(again, R.id.tv_record_time, "DateTimePickerDialog")).tvSetTime.performClick();
        app.run(300);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("DateTimePickerDialog"));
    }

    @Test
    public void pulse() throws Exception {
        // The five one-ruler tests all go through ruler; each expected number is what the shared
        // 40 px drag yields on that scale.
        assertEquals("脉搏 75.5 次/分，处于正常范围，请继续保持！", ruler("脉搏", "请选择您的脉搏次数", R.id.pulse_ruler_view));
    }

    @Test
    public void respiratoryRate() throws Exception {
        assertEquals("呼吸 16.5 次/分，处于正常范围，请继续保持！", ruler("呼吸", "请选择您的呼吸频率", R.id.rf_ruler_view));
    }

    @Test
    public void temperature() throws Exception {
        assertEquals("体温 37 ℃，处于正常范围，请继续保持！", ruler("体温", "请选择您的体温", R.id.temperature_ruler_view));
    }

    @Test
    public void urineOutputInMillilitres() throws Exception {
        assertEquals("尿量 1500 ml，处于正常范围，请继续保持！", ruler("尿量", "请选择您的尿量", R.id.urine_ruler_view));
    }

    @Test
    public void waist() throws Exception {
        assertEquals("腰围 85.5 cm，处于正常范围，请继续保持！", ruler("腰围", "请选择您的腰围", R.id.waist_ruler_view));
    }

    @Test
    public void labIndicatorsNeedOneValue() throws Exception {
        FragmentActivity a = open(app, main, "化验指标");
        a.findViewById(R.id.tv_save).performClick();
        app.run(1500);
        assertEquals("请至少填写一项化验指标", toast());
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Only rows that are laid out are children of the RecyclerView, so the list is scrolled to
        // position 7 first; rows are then matched by title, not by position.
        rows.scrollToPosition(7);
        app.run(200);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ItemIndicatorsBinding row = ItemIndicatorsBinding.bind(rows.getChildAt(i));
            if (row.tvTitle.getText().toString().equals("血肌酐")) row.etValue.setText("120");
        }
        // One filled value is enough to save, and the saved text counts the filled indicators, 1
        // here.
        assertEquals("已记录化验指标 1项", save(a, R.id.tv_save).tvContent.getText().toString());
    }

    @Test
    public void sportOnAPickedDayButNotInTheFuture() throws Exception {
        FragmentActivity a = open(app, main, "运动");
        RecyclerView types = a.findViewById(R.id.rv_sport_type), times = a.findViewById(R.id.rv_sport_time);
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择运动方式", toast());
        // Type row 0 and duration row 2 are chosen by position; the expected summary reads the
        // type name back from row 0, and the duration is the one at position 2.
        types.getChildAt(0).performClick();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择运动时长", toast());
        times.getChildAt(2).performClick();
        Calendar day = Calendar.getInstance();
        // Tomorrow: a record day after today is refused with a toast even though the type and
        // duration are set.
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialogBinding picker = DatePickerDialogBinding.bind(dialog(a, R.id.tv_record_time, "DatePickerDialog"));
        picker.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.tvSetTime.performClick();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("运动时间不能大于当前时间！", toast());
        // Two days back from tomorrow is yesterday, which the save accepts.
        day.add(Calendar.DAY_OF_MONTH, -2);
        picker = DatePickerDialogBinding.bind(dialog(a, R.id.tv_record_time, "DatePickerDialog"));
        picker.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.tvSetTime.performClick();
        String sport = ((TextView) types.getChildAt(0)).getText().toString();
        assertEquals("已记录运动 " + sport + " 30-60分钟", save(a, R.id.tv_save).tvContent.getText().toString());
    }

    @Test
    public void medicationWithAPhoto() throws Exception {
        FragmentActivity manage = open(app, main, "用药");
        // The medication tile opens a management screen, and its record button starts
        // RecordDrugActivity, read with app.next.
        manage.findViewById(R.id.tv_record_drug).performClick();
        FragmentActivity a = (FragmentActivity) app.next();
        assertTrue(a instanceof RecordDrugActivity);
        ((EditText) a.findViewById(R.id.et_medication_name)).setText("阿司匹林");
        a.findViewById(R.id.rb_frequently).performClick();
        ((EditText) a.findViewById(R.id.et_day_every)).setText("1");
        ((EditText) a.findViewById(R.id.et_day_freq)).setText("2");
        ((EditText) a.findViewById(R.id.et_day_dosage)).setText("1");
        Calendar day = Calendar.getInstance();
        // The start is set seven days ahead, while the end picker is confirmed untouched, so the
        // save is refused because the start is after the end.
        day.add(Calendar.DAY_OF_MONTH, 7);
        DatePickerDialogBinding start = DatePickerDialogBinding.bind(dialog(a, R.id.tv_start_date, "DatePickerDialog"));
        start.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        start.tvSetTime.performClick();
        DatePickerDialogBinding.bind(dialog(a, R.id.tv_end_date, "DatePickerDialog")).tvSetTime.performClick();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("开始时间不能大于结束时间！", toast());
        // The end becomes eight days ahead, one day after the start, which passes the order check
        // and reaches the usage check.
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialogBinding end = DatePickerDialogBinding.bind(dialog(a, R.id.tv_end_date, "DatePickerDialog"));
        end.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        end.tvSetTime.performClick();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择服用方法", toast());
        // The first usage option is chosen by position.
        ItemSingleChoiceBinding.bind(((RecyclerView) a.findViewById(R.id.rv_drug_usage)).getChildAt(0)).radioButton.performClick();
        SingleWheelViewBinding unit = SingleWheelViewBinding.bind(dialog(a, R.id.tv_unit, "GeneralWheelViewDialog"));
        // Dragging the wheel up by a fifth of its height leaves the item at index 1 picked; that
        // value is read from the wheel data rather than fixed.
        drag(unit.wheelPicker, 0, unit.wheelPicker.getHeight() / 5f);
        String picked = String.valueOf(unit.wheelPicker.getData().get(1));
        unit.tvSet.performClick();
        assertEquals(picked, text(a, R.id.tv_unit));

        RecyclerView pictures = a.findViewById(R.id.rv_drug_picture);
        // The first picture tile is the add button; tapping it must ask for some activity to
        // start, which is only checked and never started.
        ItemPictureAddBinding.bind(pictures.getChildAt(0)).ivPicture.performClick();
        assertNotNull(shadowOf(app.app).getNextStartedActivity());
        File png = new File(a.getCacheDir(), "box.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 PNG is written to the cache dir, so the selected media path points at a real
            // file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(png.getPath());
        // The selection result is delivered by calling the selector config's result listener
        // directly with a one-item list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(photo)));
        app.run(200);
        // After one photo the picture list holds two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        File dir = new File(System.getProperty("server.run"), "files/health");
        // Counts files under files/health in the directory named by the server.run system
        // property; a missing directory counts as 0.
        int before = dir.exists() ? dir.list().length : 0;
        // The summary is the medicine name, then the dosage 1 and the unit picked on the wheel.
        assertEquals("已记录用药 阿司匹林 1" + picked, save(a, R.id.tv_save).tvContent.getText().toString());
        // The save must add exactly one file to that directory.
        assertEquals(before + 1, dir.list().length);
    }

    @Test
    public void adverseDrugReaction() throws Exception {
        FragmentActivity manage = open(app, main, "用药");
        manage.findViewById(R.id.tv_drug_follow).performClick();
        FragmentActivity a = (FragmentActivity) app.next();
        a.findViewById(R.id.tv_save).performClick();
        // An untouched form is refused with a general toast before any field-specific check.
        assertEquals("请记录数据后保存", toast());
        RecyclerView symptoms = a.findViewById(R.id.recycler_view);
        // The third symptom's check box is ticked; its label is read back at the end for the
        // summary.
        symptoms.getChildAt(2).findViewById(R.id.check_box).performClick();
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择不良反应发生时间", toast());
        // The date-time picker is confirmed at its default value, which is enough to pass the time
        // check.
        DatetimePickerDialogBinding.bind(dialog(a, R.id.tv_symptom_time, "DateTimePickerDialog")).tvSetTime.performClick();
        DoubleWheelViewBinding period = DoubleWheelViewBinding.bind(dialog(a, R.id.tv_symptom_period, "DoubleWheelViewDialog"));
        // Left position 2 and right position 30 give the label 02小时30分钟, so the wheel positions
        // equal the hours and minutes.
        period.wheelPickerLeft.setSelectedItemPosition(2);
        period.wheelPickerRight.setSelectedItemPosition(30);
        period.tvSet.performClick();
        assertEquals("02小时30分钟", text(a, R.id.tv_symptom_period));
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择不良反应类型", toast());
        // The type wheel is confirmed at its default item.
        SingleWheelViewBinding.bind(dialog(a, R.id.tv_symptom_type, "SingleWheelViewDialog")).tvSet.performClick();
        String symptom = ((TextView) symptoms.getChildAt(2).findViewById(R.id.check_box)).getText().toString();
        assertEquals("已记录不良反应 " + symptom, save(a, R.id.tv_save).tvContent.getText().toString());
    }

    /** Picks the first food of the index-th base group for the checked meal on RecordDietActivity; returns its name. */
    String food(FragmentActivity a, int meal, int index) throws Exception {
        // The meal radio button is checked before the category dialog is opened.
        a.findViewById(meal).performClick();
        DietCategoryDialogBinding foods = DietCategoryDialogBinding.bind(dialog(a, R.id.tv_dietary_category, "DietCategoryDialog"));
        // Three taps walk three levels of the category list: the index-th row at the top level,
        // then the first row at each of the two deeper levels, with app.run(300) after each tap.
        for (int level = 0; level < 3; level++) {
            tap(foods.recyclerView.getChildAt(level == 0 ? index : 0));
            app.run(300);
        }
        // The chosen food's name is read back from the category label.
        return text(a, R.id.tv_dietary_category);
    }

    static String foods(LinearLayout meal) {
        StringBuilder names = new StringBuilder();
        // Names are joined without separators, so an empty container gives "".
        for (int i = 0; i < meal.getChildCount(); i++) names.append(ItemDietDietaryBinding.bind(meal.getChildAt(i)).foodName.getText());
        return names.toString();
    }

    @Test
    public void dietOnTheDayPage() throws Exception {
        FragmentActivity page = open(app, main, "饮食");
        // The binding is built on the toolbar's parent, which must be the root view of the
        // ActivityDietDetailBinding layout.
        ActivityDietDetailBinding day = ActivityDietDetailBinding.bind((View) page.findViewById(R.id.toolbar).getParent());
        day.tvQuickRecord.performClick();
        FragmentActivity a = (FragmentActivity) app.next();
        a.findViewById(R.id.btn_save).performClick();
        // Saving with nothing chosen asks for the meal time first.
        assertEquals("请选择用餐时间", toast());
        String lunch = food(a, R.id.rb_lunch, 0);
        a.findViewById(R.id.btn_save).performClick();
        // A chosen food with no amount is refused next.
        assertEquals("请选择食物用量", toast());
        ((EditText) a.findViewById(R.id.et_dosage)).setText("100");
        RecordSuccessDialogBinding saved = save(a, R.id.btn_save);
        assertEquals("已记录饮食 " + lunch + " 100克", saved.tvContent.getText().toString());
        // After confirming, the day page's quick-record button is tapped again to make a second
        // entry.
        saved.tvConfirm.performClick();
        day.tvQuickRecord.performClick();
        a = (FragmentActivity) app.next();
        // Dinner uses base group index 1, so its food differs from lunch's.
        String dinner = food(a, R.id.rb_dinner, 1);
        ((EditText) a.findViewById(R.id.et_dosage)).setText("200");
        save(a, R.id.btn_save).tvConfirm.performClick();
        // Energy: lunch is 100 g at 116 kcal per 100 g and dinner is 200 g at 18 kcal per 100 g,
        // so 116 + 36 = 152 kcal.
        app.run(1000);
        // Breakfast is empty, and lunch and dinner each list only the food saved for them.
        assertEquals("", foods(day.breakfastContainer));
        assertEquals(lunch, foods(day.lunchContainer));
        assertEquals(dinner, foods(day.dinnerContainer));
        // 米饭 116 and 白菜 18 kcal per 100 g
        assertEquals("能量 152千卡", day.tvEnergy.getText().toString());
        assertEquals("推荐 1600-2000千卡", day.tvEnergyRecommend.getText().toString());

        // The previous day shows neither of today's meals; moving forward again returns to the day
        // labelled 今天.
        day.viewBeforeDay.performClick();
        app.run(1000);
        assertEquals("", foods(day.lunchContainer) + foods(day.dinnerContainer));
        day.viewNextDay.performClick();
        app.run(300);
        assertEquals("今天", day.tvRecordTime.getText().toString());
        assertEquals(dinner, foods(day.dinnerContainer));

        // Tapping the lunch food opens its entry for editing, with that food in the category
        // label.
        day.lunchContainer.getChildAt(0).performClick();
        a = (FragmentActivity) app.next();
        assertEquals(lunch, text(a, R.id.tv_dietary_category));
        a.findViewById(R.id.btn_delete).performClick();
        // Deletion is confirmed with the alert's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(1000);
        // The edit screen closes, and only the lunch entry is gone from the day page; dinner
        // stays.
        assertTrue(a.isFinishing());
        assertEquals("", foods(day.lunchContainer));
        assertEquals(dinner, foods(day.dinnerContainer));
    }
}
