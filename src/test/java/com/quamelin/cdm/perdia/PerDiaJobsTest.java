/*
 * Drives the peritoneal-dialysis diary under Robolectric through AppDriver. Each test starts from
 * a new account's schedule page, which is reached through the home banner. From there the tests
 * open the record form, its success dialog and the preview, and read back the weekly
 * self-assessment. Helpers tap views and take the activity a tap started, read the app's compound
 * input views through their inner bindings, type digits one key at a time, and poll for the save
 * dialog. The schedule binding s stays bound to the same views across a test, so later assertions
 * see it reloaded after a save made on another page.
 */
package com.quamelin.cdm.perdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityPerDiaScheduleBinding;
import com.quamelin.cdm.databinding.DatetimePickerDialog2Binding;
import com.quamelin.cdm.databinding.DialogPerDiaCaptionBinding;
import com.quamelin.cdm.databinding.DialogPerDiaSuccessBinding;
import com.quamelin.cdm.databinding.DialogRetentionDurBinding;
import com.quamelin.cdm.databinding.DialogRulerInputBinding;
import com.quamelin.cdm.databinding.EditTextInputBinding;
import com.quamelin.cdm.databinding.FragmentHomeBinding;
import com.quamelin.cdm.databinding.FragmentPerDiaAutoBinding;
import com.quamelin.cdm.databinding.FragmentPerDiaCommentDetailBinding;
import com.quamelin.cdm.databinding.FragmentPerDiaCommentRecordBinding;
import com.quamelin.cdm.databinding.FragmentPerDiaManualBinding;
import com.quamelin.cdm.databinding.ItemPerDiaCommentBinding;
import com.quamelin.cdm.databinding.ItemPerDiaManualBinding;
import com.quamelin.cdm.databinding.ItemPerDiaPreview2Binding;
import com.quamelin.cdm.databinding.ItemPerDiaPreview3Binding;
import com.quamelin.cdm.databinding.ItemPerDiaPreviewBinding;
import com.quamelin.cdm.databinding.ItemPerDiaSchedule2Binding;
import com.quamelin.cdm.databinding.SelectTextInputBinding;
import com.quamelin.cdm.databinding.ValueTextInputBinding;
import com.quamelin.cdm.record.RecordJobsTest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerDiaJobsTest {
    /**
     * A new driver is made for every test, so each one starts with a diary that holds no record.
     */
    AppDriver app;
    /**
     * The schedule activity that the banner opened; several tests come back to read it after a
     * save.
     */
    FragmentActivity schedule;
    ActivityPerDiaScheduleBinding s;

    /** A new account opens the PD diary from the home banner. */
    @Before
    public void openSchedule() throws Exception {
        app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.login(app.newAccount(), AppDriver.PASSWORD);
        app.run(2000);
        FragmentHomeBinding home = FragmentHomeBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        ((ViewPager) home.topBanner.getChildAt(0)).getChildAt(0).performClick();
        schedule = (FragmentActivity) app.next();
        app.run(1500);
        // The parent of the bottom bar is taken as the layout root that
        // ActivityPerDiaScheduleBinding expects to bind.
        s = ActivityPerDiaScheduleBinding.bind((View) schedule.findViewById(R.id.cl_bottom_bar).getParent());
    }

    FragmentActivity open(View view) throws Exception {
        // 450 ms clears the fast-tap window before the tap, and 1500 ms afterwards lets the opened
        // page load its data.
        app.run(450);
        view.performClick();
        FragmentActivity a = (FragmentActivity) app.next();
        app.run(1500);
        return a;
    }

    View dialog(FragmentActivity a, String tag) throws Exception {
        // 300 ms lets the transaction showing the dialog commit, so findFragmentByTag finds it.
        app.run(300);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * A select field keeps its visible parts in its first child; this reads the value text from
     * it.
     */
    static String value(View selectTextView) { return text(SelectTextInputBinding.bind(((ViewGroup) selectTextView).getChildAt(0)).tvValue); }

    /**
     * Returns the warning under a select field, or null while that tip is hidden, so a test can
     * tell no warning from an empty one.
     */
    static String tip(View selectTextView) {
        SelectTextInputBinding b = SelectTextInputBinding.bind(((ViewGroup) selectTextView).getChildAt(0));
        return b.flBottomTip.getVisibility() == View.VISIBLE ? text(b.tvTip) : null;
    }

    /** Types digits one key at a time into an InputTextView; returns what the field then holds. */
    static String type(View inputTextView, String keys) {
        TextView field = EditTextInputBinding.bind(((ViewGroup) inputTextView).getChildAt(0)).etValue;
        // Appending one char at a time lets the field's filters and watchers judge each step, just
        // as they would for real key presses.
        for (char c : keys.toCharArray()) field.getEditableText().append(c);
        return field.getText().toString();
    }

    FragmentPerDiaManualBinding manual(FragmentActivity record) {
        // The manual-entry tab is the fragment tagged f0; the automatic tab is f1.
        return FragmentPerDiaManualBinding.bind(record.getSupportFragmentManager().findFragmentByTag("f0").requireView());
    }

    DialogPerDiaSuccessBinding save(FragmentActivity record) throws Exception {
        record.findViewById(R.id.tv_save).performClick();
        // Polls for up to 50 × 100 ms = 5 s, so a save that awaits the server still passes, and
        // stops early once the dialog is found.
        for (int i = 0; i < 50 && record.getSupportFragmentManager().findFragmentByTag("PerDiaSuccessDialog") == null; i++) app.run(100);
        // If the dialog never appears, the failure message carries the latest toast, which is
        // usually the validation error that stopped the save.
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), record.getSupportFragmentManager().findFragmentByTag("PerDiaSuccessDialog"));
        return DialogPerDiaSuccessBinding.bind(dialog(record, "PerDiaSuccessDialog"));
    }

    /**
     * Reads only the children that are laid out, not the whole adapter; each list here is short
     * enough that all of its rows are attached.
     */
    List<String> texts(RecyclerView list, java.util.function.Function<View, TextView> view) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(view.apply(list.getChildAt(i))));
        return out;
    }

    @Test
    public void scheduleShowsThePlanThisWeekLastWeekAndTheCaption() throws Exception {
        assertEquals("坚持记录腹透日记（近28天已记录天数）", text(s.tvFinishTask));
        // A new account has recorded 0 of the last 28 days.
        assertEquals("0", text(s.tvCurrent));
        assertEquals("28", text(s.tvTotal));
        assertEquals("本周", text(s.tvThisWeek));
        assertEquals("上周", text(s.tvLastWeek));
        // Both week lists run Monday first.
        assertEquals(List.of("周一", "周二", "周三", "周四", "周五", "周六", "周日"),
                texts(s.recyclerLastWeek, v -> ItemPerDiaSchedule2Binding.bind(v).tvDay));
        assertEquals("未记录", text(ItemPerDiaSchedule2Binding.bind(s.recyclerLastWeek.getChildAt(0)).tvTip));
        assertEquals("填写本周自评", text(s.tvThisEvaluate));
        // The history list stays hidden while there is no past data.
        assertEquals(View.GONE, s.recyclerHistory.getVisibility());
        s.tvCaption.performClick();
        DialogPerDiaCaptionBinding caption = DialogPerDiaCaptionBinding.bind(dialog(schedule, "PerDiaCaptionDialog"));
        assertEquals("腹透日记记录说明", text(caption.tvTitle));
        // The caption's formula: ultrafiltration = drained volume minus infused volume.
        assertTrue(text(caption.tvDescribe).contains("超滤量 = 引流量 - 灌入量"));
        caption.tvConfirm.performClick();
        app.run(300);
        // Confirming removes the caption dialog, so its tag no longer resolves once 300 ms have
        // run.
        assertEquals(null, schedule.getSupportFragmentManager().findFragmentByTag("PerDiaCaptionDialog"));
        // A day of last week not recorded opens its record form.
        FragmentActivity record = open(s.recyclerLastWeek.getChildAt(0));
        // with(MONDAY) goes to this ISO week's Monday; minus 7 gives last Monday. From a
        // Wednesday, that is back 2 days, then back 7 more.
        assertTrue(text(record.findViewById(R.id.tv_date)).startsWith(
                LocalDate.now().with(DayOfWeek.MONDAY).minusDays(7).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
    }

    @Test
    public void manualDayIsSavedThenPreviewedAndShownInTheSchedule() throws Exception {
        // The program button opens the record form for today.
        FragmentActivity record = open(s.tvProgram);
        record.findViewById(R.id.st_sbp).performClick();
        DialogRulerInputBinding ruler = DialogRulerInputBinding.bind(dialog(record, "RulerViewInputDialog"));
        // A 200 px drag on the ruler sets the systolic pressure to 145.
        RecordJobsTest.drag(ruler.rulerView, 200, 0);
        ruler.tvSaveTime.performClick();
        assertEquals("145", value(record.findViewById(R.id.st_sbp)));
        // A value of 145 brings up the high-systolic warning under the field.
        assertEquals("收缩压偏高，请注意休息", tip(record.findViewById(R.id.st_sbp)));
        FragmentPerDiaManualBinding m = manual(record);
        ItemPerDiaManualBinding row = ItemPerDiaManualBinding.bind(m.recyclerView.getChildAt(0));
        type(row.itInfusionVol, "2000");
        type(row.itDrainageVol, "2200");
        // Ultrafiltration is computed as soon as both volumes are typed: 2200 − 2000 = 200.
        assertEquals("200", text(ValueTextInputBinding.bind(row.vtUltrafiltration.getChildAt(0)).tvValue));
        // The dwell time confirmed as it opens is the plan's default, 4 hours 00 minutes.
        row.stRetentionDur.performClick();
        // Confirming at once keeps the picker's starting value.
        DialogRetentionDurBinding.bind(dialog(record, "RetentionDurDialog")).tvConfirm.performClick();
        assertEquals("4小时00分钟", value(row.stRetentionDur));
        DialogPerDiaSuccessBinding done = save(record);
        assertEquals("保存成功", text(done.tvTitle));
        // The subtitle gives the exchange count and total ultrafiltration for today.
        assertEquals(LocalDate.now() + " 换液1次，超滤量200ml", text(done.tvSubTitle));
        assertEquals("超滤量正常，请继续保持", text(done.tvTips));
        // The dialog's confirm opens the preview of the saved day.
        FragmentActivity preview = open(done.tvConfirm);
        ItemPerDiaPreviewBinding basic = ItemPerDiaPreviewBinding.bind(((RecyclerView) preview.findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals("基本信息", text(basic.tvTitle));
        RecyclerView basics = ItemPerDiaPreview2Binding.bind(basic.recyclerView.getChildAt(0)).recyclerView;
        // Only the filled basic field, systolic pressure, appears in the preview together with its
        // unit.
        assertEquals(List.of("145mmHg"), texts(basics, v -> ItemPerDiaPreview3Binding.bind(v).tvValue));
        assertEquals("修改记录", text(preview.findViewById(R.id.tv_modify)));
        // The schedule reloaded after the save: today's row shows the day's ultrafiltration and one exchange.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        ItemPerDiaSchedule2Binding day = ItemPerDiaSchedule2Binding.bind(s.recyclerThisWeek.getChildAt(today));
        assertEquals("超滤量 200ml", text(day.tvTip));
        // One exchange shows the first mark and keeps the second invisible, so the row keeps its
        // layout.
        assertEquals(View.VISIBLE, day.iv1.getVisibility());
        assertEquals(View.INVISIBLE, day.iv2.getVisibility());
        // The recorded-days count rises from 0 to 1 once the day is saved.
        assertEquals("1", text(s.tvCurrent));
    }

    @Test
    public void volumesAreTypedWithinTheirRangeOnly() throws Exception {
        FragmentActivity record = open(s.tvProgram);
        ItemPerDiaManualBinding row = ItemPerDiaManualBinding.bind(manual(record).recyclerView.getChildAt(0));
        // 灌入量 is 100~3000 ml: the first digit, below the minimum, is kept; a fifth digit, past the maximum, is refused.
        assertEquals("2000", type(row.itInfusionVol, "20000"));
        // Refusing the fifth key shows the allowed range as a toast.
        assertEquals("输入范围:100~3000 ml", ShadowToast.getTextOfLatestToast());
        record.findViewById(R.id.tv_save).performClick();
        app.run(1500);
        // A row with only the infused volume does not count as an exchange, so the save is
        // rejected before anything is sent.
        assertEquals("请至少记录一次换液的灌入量和引流量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangesAreAddedUpToTheMaximumAndDeletedDownToOne() throws Exception {
        FragmentPerDiaManualBinding m = manual(open(s.tvProgram));
        // The form starts with one exchange, which cannot be deleted.
        ItemPerDiaManualBinding.bind(m.recyclerView.getChildAt(0)).tvItemDelete.performClick();
        assertEquals("最少记录一次", ShadowToast.getTextOfLatestToast());
        // Five adds bring the form to 6 exchanges; the newest is listed first, as row 0.
        for (int i = 0; i < 5; i++) m.tvAddRecord.performClick();
        app.run(300);
        assertEquals("第 6 次", text(ItemPerDiaManualBinding.bind(m.recyclerView.getChildAt(0)).tvItemTitle));
        ItemPerDiaManualBinding.bind(m.recyclerView.getChildAt(0)).tvItemCopy.performClick();
        // Copying at 6 exchanges is refused, so 6 is the most the form allows here.
        assertEquals("超过最大记录次数", ShadowToast.getTextOfLatestToast());
        ItemPerDiaManualBinding.bind(m.recyclerView.getChildAt(0)).tvItemDelete.performClick();
        app.run(300);
        // After one delete the count field shows 5.
        assertEquals("5", text(ValueTextInputBinding.bind(m.vtCount.getChildAt(0)).tvValue));
    }

    @Test
    public void automaticDayChecksItsTimesAndOpensInItsModeAgain() throws Exception {
        FragmentActivity record = open(s.tvProgram);
        ((TabLayout) record.findViewById(R.id.tab_layout)).getTabAt(1).select();
        app.run(500);
        FragmentPerDiaAutoBinding a = FragmentPerDiaAutoBinding.bind(record.getSupportFragmentManager().findFragmentByTag("f1").requireView());
        a.stStartTime.performClick();
        DatetimePickerDialog2Binding.bind(dialog(record, "DateTimePicker2Dialog")).tvConfirm.performClick();
        app.run(300);
        // The start picker's default is today at 20:00, displayed with slashes in the date.
        assertEquals(LocalDate.now().toString().replace('-', '/') + " 20:00", value(a.stStartTime));
        a.stEndTime.performClick();
        DatetimePickerDialog2Binding end = DatetimePickerDialog2Binding.bind(dialog(record, "DateTimePicker2Dialog"));
        // The date month is zero-based, so getMonthValue() − 1 is passed.
        end.datePicker.updateDate(LocalDate.now().getYear(), LocalDate.now().getMonthValue() - 1, LocalDate.now().getDayOfMonth());
        end.tvConfirm.performClick();
        // An end time of today that does not follow the 20:00 start is rejected with a toast.
        assertEquals("上机时间大于下机时间", ShadowToast.getTextOfLatestToast());
        app.run(300);
        a.stEndTime.performClick();
        // Confirming the end picker's own default passes the check.
        DatetimePickerDialog2Binding.bind(dialog(record, "DateTimePicker2Dialog")).tvConfirm.performClick();
        // In automatic mode the typed total is reported directly as the day's ultrafiltration.
        type(a.itTotal, "900");
        a.rbWet.performClick();
        // Choosing the wet option reveals the dialysis-status section.
        assertEquals(View.VISIBLE, a.clDialysisStatus.getVisibility());
        DialogPerDiaSuccessBinding done = save(record);
        assertEquals(LocalDate.now() + " 换液1次，超滤量900ml", text(done.tvSubTitle));
        FragmentActivity preview = open(done.tvConfirm);
        FragmentActivity again = open(preview.findViewById(R.id.tv_modify));
        // Modify reopens the record in the automatic tab that it was saved from.
        assertEquals(1, ((TabLayout) again.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void weeklySelfAssessmentIsFilledInThenReadBack() throws Exception {
        FragmentActivity comment = open(s.tvThisEvaluate);
        FragmentPerDiaCommentRecordBinding form = FragmentPerDiaCommentRecordBinding.bind(
                comment.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView());
        // Condition rows 1 and 3 and drainage row 0 are checked; the detail view reads them back
        // as the results below.
        ItemPerDiaCommentBinding.bind(form.rvCondition.getChildAt(1)).checkBox.performClick();
        ItemPerDiaCommentBinding.bind(form.rvCondition.getChildAt(3)).checkBox.performClick();
        ItemPerDiaCommentBinding.bind(form.rvDrainage.getChildAt(0)).checkBox.performClick();
        form.btnConfirm.performClick();
        // Polls for up to 30 × 100 ms = 3 s until the form finishes after its save.
        for (int i = 0; i < 30 && !comment.isFinishing(); i++) app.run(100);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
        FragmentActivity read = open(s.tvThisEvaluate);
        FragmentPerDiaCommentDetailBinding detail = FragmentPerDiaCommentDetailBinding.bind(
                read.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView());
        // The detail shows the same week dates as the schedule.
        assertEquals(text(s.tvThisTime), text(detail.tvDate));
        assertEquals("自评结果：乏力、水肿", text(detail.tvBody));
        assertEquals("自评结果：清亮", text(detail.tvDrainageFluid));
        // A section left unchecked reads back as no data.
        assertEquals("自评结果：暂无数据", text(detail.tvTubeOutletAbnormal));
    }
}
