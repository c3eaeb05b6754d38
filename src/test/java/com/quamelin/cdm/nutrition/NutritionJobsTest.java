/*
 * Drives the nutrition-management screens end to end under Robolectric, the way a user would. Each
 * test logs in a fresh account, opens the nutrition page from the home function entry, then taps
 * views and runs the driver's clock so that posted work and server replies land. After each step
 * it reads the generated view bindings, toasts and started activities. The helpers layer on each
 * other: click waits out the tap filter, open taps and takes the activity that tap started, dialog
 * reaches a DialogFragment by tag, and page finds a tab fragment's binding. Steps within a test
 * must keep their order, because each assertion reads state left by the previous action.
 */
package com.quamelin.cdm.nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.ChatRoomActivity;
import com.quamelin.cdm.databinding.*;
import com.quamelin.cdm.entity.FoodMaterial;
import com.quamelin.cdm.fragment.NutCustomizeFragment;
import com.quamelin.cdm.fragment.NutRecommendFragment;
import com.quamelin.cdm.helper.AppPreferences;
import com.quamelin.cdm.im.database.Message;
import com.quamelin.cdm.record.RecordJobsTest;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NutritionJobsTest {
    /**
     * Shared app driver; a new one is made before every test, so no account or local data carries
     * over between tests.
     */
    AppDriver app;
    /**
     * The main activity returned by login; the home fragment is looked up in it under the tag f0.
     */
    FragmentActivity main;

    @Before
    public void logIn() throws Exception {
        app = new AppDriver();
        // A brand-new account starts with no height, weight or meals, which is what the first
        // assertions of every test rely on.
        main = (FragmentActivity) app.login(app.newAccount(), AppDriver.PASSWORD);
        app.run(2000);
    }

    /**
     * Only the most recent toast is visible, so each validation check must read it right after the
     * tap that raised it.
     */
    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Reads the screen's private field named binding by reflection and casts it unchecked to
     * whatever binding type the caller assigns it to.
     */
    static <T> T binding(Object screen) { return ReflectionHelpers.getField(screen, "binding"); }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    /** A tap after the app's fast-tap filter has let go. */
    void click(View v) throws Exception {
        // 450 ms clears the app's fast-tap window; without the wait a tap right after another
        // would be dropped.
        app.run(450);
        v.performClick();
    }

    /**
     * Waits out the tap filter, taps, takes the activity that the tap started from the driver,
     * then lets it run for ms milliseconds so it can load.
     */
    FragmentActivity open(View v, long ms) throws Exception {
        click(v);
        // app.next() must come before running the clock, so the started intent is turned into a
        // live activity.
        FragmentActivity a = (FragmentActivity) app.next();
        app.run(ms);
        return a;
    }

    /** Nutrition management from the home page's function entry. */
    FragmentActivity home() throws Exception {
        // The home page is the fragment tagged f0; tvFun4 is the function entry that leads to
        // nutrition management, and 1500 ms lets its data arrive.
        return open(FragmentHomeBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f0").requireView()).tvFun4, 1500);
    }

    View dialog(FragmentActivity a, String tag) throws Exception {
        // 500 ms lets the fragment transaction that shows the dialog commit; without it
        // findFragmentByTag returns null and the cast throws.
        app.run(500);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * Returns the binding of the first fragment of the given type in the activity; null when none
     * is attached, so callers fail on their first use of it.
     */
    static <T> T page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return binding(f);
        return null;
    }

    @Test
    public void homeBmiIndicatorsAndNutritionist() throws Exception {
        FragmentActivity a = home();
        ActivityNutritionBinding b = binding(a);
        assertEquals("完善身高体重", text(b.tvUnCompleteTitle));
        assertEquals(View.GONE, b.tvIndicatorMore.getVisibility());
        click(b.tvUnCompleteButton);
        NutRecordBmiBinding bmi = NutRecordBmiBinding.bind(dialog(a, "NutRecordBmiDialog"));
        bmi.tvSaveBmi.performClick();
        assertEquals("请输入您的身高", toast());
        // Dragging the height ruler by 40 px is what sets the 165 cm that the nutritionist message
        // below reports.
        RecordJobsTest.drag(bmi.rulerViewHeight, 40, 0);
        bmi.tvSaveBmi.performClick();
        assertEquals("请输入您的体重", toast());
        RecordJobsTest.drag(bmi.rulerViewWeight, 40, 0);
        // Checked before saving: 60.5 kg ÷ (1.65 m)² = 60.5 ÷ 2.7225 ≈ 22.22, which falls in the
        // normal band.
        assertEquals("22.22 正常", text(bmi.tvBmiValue) + " " + text(bmi.tvBmiComment));
        bmi.tvSaveBmi.performClick();
        // Saving goes to the server; 2000 ms lets the reply, the toast and the page refresh
        // arrive.
        app.run(2000);
        assertEquals("您的BMI已更新", toast());
        assertEquals(View.GONE, b.clUnComplete.getVisibility());
        assertEquals("BMI 22.22（正常）", text(b.tvBmiTitle));
        assertEquals("能量1800~2100kcal，蛋白质36~48g，钠≤2000mg，钾≤2000mg，磷≤800mg", text(b.tvCompleteContent));
        click(b.tvIndicatorMore);
        NutIndicatorDetailBinding ind = NutIndicatorDetailBinding.bind(dialog(a, "NutIndicatorDetailDialog"));
        // Seven indicator rows; energy intake is 0 because no meal has been chosen yet.
        assertEquals(7, ind.rvIndicator.getAdapter().getItemCount());
        ItemNutIndicatorDetailBinding energy = ItemNutIndicatorDetailBinding.bind(ind.rvIndicator.getChildAt(0));
        assertEquals("能量 0 1800~2100", text(energy.tvName) + " " + text(energy.tvIntake) + " " + text(energy.tvSuggest));
        ind.ivCancel.performClick();
        // Ask the nutritionist: the chat opens with the day's state drawn as its first message.
        assertEquals("营养师您好，我身高165cm、体重60.5kg，今天还没有选择套餐，请帮我制定饮食计划。", text(b.tvContactContent));
        FragmentActivity chat = open(b.tvContactButton, 500);
        assertTrue(chat instanceof ChatRoomActivity);
        Message first = chat.getIntent().getParcelableExtra("message");
        // Message type 3 carries a local media file; the test checks that file exists and is not
        // empty, not what it shows.
        assertEquals(3, first.getMsgType());
        assertTrue(new File(Uri.parse(first.getLocalMediaUri()).getPath()).length() > 0);
    }

    @Test
    public void pickRecommendedMealConfirmAndDelete() throws Exception {
        FragmentActivity a = home();
        ActivityNutritionBinding b = binding(a);
        // The first row of today's diet is an empty slot; tapping it opens the meal-selection
        // activity with its recommend tab.
        FragmentActivity sel = open(b.rvTodayDiet.getChildAt(0), 2000);
        FragmentNutRecommentBinding rb = page(sel, NutRecommendFragment.class);
        assertEquals(6, rb.rvLabel.getAdapter().getItemCount());
        assertEquals(3, rb.rvMeal.getAdapter().getItemCount());
        // Triggers a load-more: the list grows from 3 to 4 meals, and the footer then reports that
        // no more data is left.
        rb.refreshLayout.autoLoadMore();
        app.run(1500);
        assertEquals(4, rb.rvMeal.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(rb.refreshLayout.getRefreshFooter().getView()).contains("No More Data"));
        click(rb.rvLabel.getChildAt(1));
        app.run(1500);
        // Label 1 stays the same text after it is selected, and filters the list down to 2 meals.
        assertEquals("低盐", text(rb.rvLabel.getChildAt(1)));
        assertEquals(2, rb.rvMeal.getAdapter().getItemCount());
        FragmentActivity det = open(rb.rvMeal.getChildAt(0), 2000);
        ActivityNutMealDetailBinding db = binding(det);
        assertEquals("小米粥配鸡蛋 能量223kcal，蛋白质10.2g", text(db.mealDetail.tvMealName) + " " + text(db.mealDetail.tvMealDes));
        EditText weight = ItemNutFoodDetailMutableBinding.bind(db.rvComponent.getChildAt(0)).etWeight;
        // An emptied weight field blocks confirm, and the toast names the ingredient whose amount
        // is missing.
        weight.setText("");
        db.tvConfirm.performClick();
        assertEquals("请输入\"小米粥\"含量", toast());
        weight.setText("80");
        // Row 1 is the egg; tapping it opens a read-only food detail dialog that must be closed
        // before confirm.
        db.rvComponent.getChildAt(1).performClick();
        NutFoodDetailDialogBinding food = NutFoodDetailDialogBinding.bind(dialog(det, "FoodDetailDialog"));
        assertEquals("水煮蛋 鸡蛋50g", text(food.mealDetail.tvMealName) + " " + text(food.tvMaterial));
        food.ivCancel.performClick();
        db.tvConfirm.performClick();
        app.run(2000);
        assertEquals("套餐保存成功！", toast());
        // A successful save closes both the detail page and the selection page behind it.
        assertTrue(det.isFinishing() && sel.isFinishing());
        // The chosen portion (80 g of millet instead of 30 g) is summed into the day's indicators.
        ItemNutMealModifyBinding slot = ItemNutMealModifyBinding.bind(b.rvTodayDiet.getChildAt(0));
        assertEquals("今日饮食 小米粥配鸡蛋", text(b.tvTodayDiet) + " " + text(slot.mealDetail.tvMealName));
        // 404 kcal against the meal's listed 223 kcal, because the millet is counted at 80 g.
        assertEquals("404kcal", text(ItemNutIndicatorBinding.bind(b.rvComponent.getChildAt(0)).tvNutIntake));
        FragmentActivity again = open(slot.getRoot(), 1500);
        // Reopening the saved slot shows the stored weight rather than the recipe default.
        assertEquals("80", text(ItemNutFoodDetailMutableBinding.bind(((ActivityNutMealDetailBinding) binding(again)).rvComponent.getChildAt(0)).etWeight));
        again.finish();
        click(slot.tvMealDelete);
        // Deleting a slot must be confirmed in a two-button dialog; afterwards the heading falls
        // back to the empty-state text.
        DoubleBtnDialogBinding.bind(dialog(a, "DoubleBtnDialog")).tvConfirm.performClick();
        app.run(1500);
        assertEquals("选择套餐", text(b.tvTodayDiet));
    }

    @Test
    public void customDishAndMeal() throws Exception {
        FragmentActivity a = home();
        ActivityNutritionBinding b = binding(a);
        // Row 1 of today's diet is the second slot, used here for a custom meal.
        FragmentActivity sel = open(b.rvTodayDiet.getChildAt(1), 1500);
        click(((ActivityNutSelectMealBinding) binding(sel)).tvCustomDiy);
        app.run(1500);
        FragmentNutCustomizeBinding cb = page(sel, NutCustomizeFragment.class);
        // The custom tab hides its dish area while it holds no dish.
        assertEquals(View.GONE, cb.clCustomize.getVisibility());
        // A local ingredient table of another version is replaced by the server's.
        FoodMaterial stale = new FoodMaterial();
        stale.setMaterialName("旧");
        stale.save();
        // A mismatched stored version makes the customize page download the whole ingredient table
        // again; 3000 ms covers that download.
        AppPreferences.saveMaterialVersion("old");
        FragmentActivity cus = open(cb.tvAddFood, 3000);
        // After the sync only the server's 31 rows remain, so the stale row was dropped, and the
        // stored version was replaced.
        assertEquals(31, LitePal.count(FoodMaterial.class));
        assertNotEquals("old", AppPreferences.getMaterialVersion());
        ActivityNutMealCustomizeBinding mb = binding(cus);
        // Confirm checks the fields in order: dish name, then ingredients, then cooking method,
        // and toasts at the first one missing.
        click(mb.tvConfirm);
        assertEquals("请输入菜品名称", toast());
        mb.etFoodName.setText("番茄炒饭");
        click(mb.tvConfirm);
        assertEquals("请完善食材信息", toast());
        // The first row's ingredient: pinyin initials search, then its weight on the ruler.
        ItemNutMaterialItemBinding row = ItemNutMaterialItemBinding.bind(mb.llMaterial.getChildAt(0));
        click(row.tvName);
        // Peeked rather than taken, so the same intent can later be handed to receiveResult:
        // Robolectric does not pass the picker's result back by itself.
        Intent pick = shadowOf(app.app).peekNextStartedActivity();
        FragmentActivity mat = (FragmentActivity) app.next();
        app.run(1500);
        ActivityNutSelectMaterialBinding xb = binding(mat);
        assertEquals(6, xb.rvLeftMenu.getAdapter().getItemCount());
        xb.etMaterial.setText("xyz");
        // An input with no match shows the tip at once, with no wait.
        assertEquals("未找到与“xyz”相关信息", text(xb.tvResultTip));
        xb.etMaterial.setText("dm");
        app.run(500);
        // The two letters match exactly one ingredient, which the row then shows as 大米.
        assertEquals(1, xb.rvSearchResult.getAdapter().getItemCount());
        click(xb.rvSearchResult.getChildAt(0).findViewById(R.id.tv_sub_menu));
        NutMaterialEvaluateBinding eb = NutMaterialEvaluateBinding.bind(dialog(mat, "NutMaterialEvaluateDialog"));
        RecordJobsTest.drag(eb.rulerView, 40, 0);
        eb.tvConfirm.performClick();
        // Delivers the picker's result code and data to the customize page as if the picker had
        // finished.
        shadowOf(cus).receiveResult(pick, shadowOf(mat).getResultCode(), shadowOf(mat).getResultIntent());
        // The 40 px ruler drag yields 75.5 g for the chosen ingredient.
        assertEquals("大米 75.5克", text(row.tvName) + " " + text(row.tvWeight));
        // A recommended ingredient chip adds a row with its weight.
        click(mb.rvMaterialLabel.getChildAt(0));
        click(mb.tvConfirm);
        assertEquals("请选择烹饪方式", toast());
        // Cooking label 2 is chosen; the later edit check expects exactly one label selected.
        click(mb.lvCooking.getChildAt(2));
        click(mb.tvConfirm);
        app.run(2000);
        assertTrue(cus.isFinishing());
        ItemNutFoodDetailDiyBinding dish = ItemNutFoodDetailDiyBinding.bind(cb.rvComponent.getChildAt(0));
        // The weights add up to 75.5 + 75 = 150.5 g, which the row shows as 151g.
        assertEquals("番茄炒饭 大米75.5g、大米75g 151g", text(dish.tvFoodName) + " " + text(dish.tvDescription) + " " + text(dish.tvContentWeight));
        // Back with unsaved dishes asks for confirmation first; dismissing that dialog keeps the
        // page open so the meal can still be saved.
        sel.onBackPressed();
        assertNotNull(dialog(sel, "DoubleBtnDialog"));
        ((DialogFragment) sel.getSupportFragmentManager().findFragmentByTag("DoubleBtnDialog")).dismiss();
        click(cb.tvConfirmMeal);
        assertEquals("请输入套餐名称", toast());
        cb.etFoodName.setText("我的午餐");
        click(cb.tvConfirmMeal);
        app.run(2000);
        assertEquals("套餐保存成功！", toast());
        assertTrue(sel.isFinishing());
        ItemNutMealModifyBinding slot = ItemNutMealModifyBinding.bind(b.rvTodayDiet.getChildAt(1));
        assertEquals("我的午餐 番茄炒饭", text(slot.mealDetail.tvMealName) + " " + text(slot.mealDetail.tvMealDes));
        // The saved custom meal: its dish opens for editing as stored; a checked dish is deleted.
        FragmentActivity cd = open(slot.getRoot(), 2000);
        FragmentNutCustomizeBinding db = page(cd, NutCustomizeFragment.class);
        assertEquals("我的午餐", text(db.etFoodName));
        ActivityNutMealCustomizeBinding edit = binding(open(db.rvComponent.getChildAt(0), 2000));
        // The stored dish reopens with its name, 2 ingredient rows and 1 cooking label.
        assertEquals("番茄炒饭 2 1", text(edit.etFoodName) + " " + edit.llMaterial.getChildCount() + " " + edit.lvCooking.getSelectedLabelData().size());
        // Edit mode must be on before dishes can be checked; deleting with none checked only
        // toasts.
        click(db.tvEditState);
        click(db.tvDeleteAll);
        assertEquals("请勾选需要删除的菜品", toast());
        click(db.rvComponent.getChildAt(0));
        click(db.tvDeleteAll);
        app.run(1500);
        // Deleting the only dish empties the meal, so the dish area is hidden again.
        assertEquals(View.GONE, db.clCustomize.getVisibility());
    }
}
