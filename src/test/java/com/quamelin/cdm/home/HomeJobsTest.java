/*
 * Drives the home, archive and "mine" tabs under Robolectric through AppDriver, with a newly
 * registered account logged in before each test. Each test taps views, advances time with app.run
 * so the app's delayed work completes, then checks the shown text and visibility or which activity
 * a tap started. opens() reports the started page by its short class name, and mine() switches to
 * tab 4 and taps a named function row. The persistence tests change a setting, finish the page and
 * reopen it through mine() to see that the change was kept. Fragments are found by tag, matching
 * tab index to "f" plus that index.
 */
package com.quamelin.cdm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;
import java.util.List;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.FragmentArchiveBinding;
import com.quamelin.cdm.databinding.FragmentHomeBinding;
import com.quamelin.cdm.databinding.FragmentMineBinding;
import com.quamelin.cdm.databinding.ItemIndicatorsBinding;
import com.quamelin.cdm.databinding.ItemMineFunctionBinding;
import com.quamelin.cdm.databinding.ItemPlanOtherBinding;
import com.quamelin.cdm.databinding.ItemRemindSettingSubBinding;
import com.quamelin.cdm.databinding.RecordSuccessDialogBinding;
import com.quamelin.cdm.databinding.RemindSettingDialogBinding;
import com.quamelin.cdm.record.RecordJobsTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Reassigned by logIn before every test, so each test works against its own new account and
     * driver.
     */
    AppDriver app;
    FragmentActivity main;
    FragmentHomeBinding home;
    String mobile;

    @Before
    public void logIn() throws Exception {
        app = new AppDriver();
        mobile = app.newAccount();
        main = (FragmentActivity) app.login(mobile, AppDriver.PASSWORD);
        // Gives the home fragment time to be created; requireView on the next line throws
        // IllegalStateException if its view does not exist yet.
        app.run(2000);
        home = FragmentHomeBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f0").requireView());
    }

    /** The page a tap starts. */
    String opens(View view) throws Exception {
        // Lets pending work settle before the tap; aChosenToDoShowsOnHome waits the same 450 ms
        // before tapping tvTaskSetting by hand.
        app.run(450);
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own tap started; a tap that starts nothing yields null.
        Intent intent = shadowOf(app.app).getNextStartedActivity();
        // The short class name keeps a leading package part, e.g. ".activity.DrugManageActivity",
        // and stripping ".activity." leaves "DrugManageActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    /** The page behind the function of this name on the "mine" tab. */
    FragmentActivity mine(String name) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Gives the fourth tab's fragment time to be created before it is looked up as "f4".
        app.run(1500);
        RecyclerView functions = FragmentMineBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f4").requireView()).recyclerView;
        // Only rows laid out as children are searched, so a function scrolled out of view is not
        // found; every row with a matching label is clicked.
        for (int i = 0; i < functions.getChildCount(); i++) {
            ItemMineFunctionBinding row = ItemMineFunctionBinding.bind(functions.getChildAt(i));
            if (row.tvFunction.getText().toString().equals(name)) row.tvFunction.performClick();
        }
        // Returns the activity the row's click started; the following wait lets that page load its
        // content.
        FragmentActivity page = (FragmentActivity) app.next();
        app.run(1000);
        return page;
    }

    @Test
    public void homeShowsItsSectionsAndEachTapFollowsItsLink() throws Exception {
        // The greeting ends with the masked phone number: for "13812345678" the first three
        // digits, four stars and the digits from index 7 on give "138****5678".
        assertTrue(home.tvTitle.getText().toString().endsWith("好，" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        assertEquals(View.GONE, home.ivHomeCover.getVisibility());
        // The banner's pager is the first child of topBanner; its adapter holds two pages.
        ViewPager banners = (ViewPager) home.topBanner.getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("PerDiaScheduleActivity", opens(banners.getChildAt(0)));
        assertEquals("用药管理", home.tvFun1.getText().toString());
        assertEquals("DrugManageActivity", opens(home.tvFun1));
        assertEquals(2, home.rvVipService.getAdapter().getItemCount());
        assertEquals("MainActivity", opens(home.rvVipService.getChildAt(0)));
        assertEquals("肾功能复查", home.idHealthKeyPoint.tvNextAction.getText().toString());
        assertEquals("30", home.idHealthKeyPoint.tvCountDownValue.getText().toString());
        assertEquals("倒计时", home.idHealthKeyPoint.tvCountDownLabel.getText().toString());
        assertEquals(2, home.idHealthKeyPoint.rvVisitRemind.getAdapter().getItemCount());
        assertEquals("DoctorAdviceActivity", opens(home.idHealthKeyPoint.tvMorePoint));
        assertEquals("HealthEduVideoActivity", opens(home.idTodayStudy.getRoot()));
        assertEquals("HealthEduStudyActivity", opens(home.idTodayStudy.tvMoreStudy));
        assertEquals("HealthSurveyActivity", opens(home.idEvaluateSurvey.getRoot()));
        assertEquals(5, home.idHealthCommunity.viewFlipper1.getChildCount());
        assertEquals("ComQAListActivity", opens(home.tvMoreCommunity));
        // The count of finished tasks starts at 0 of 2; the other tests expect 1/2 after a
        // blood-pressure record and 0/3 after turning on an extra plan.
        assertEquals("今日健康任务（已完成0/2）", home.tvTodayPlan.getText().toString());
        // Two views inside the same first task row lead to different pages: the detail area to
        // recording, the service tip to the transcript.
        assertEquals("RecordBloodPreActivity", opens(home.rvHealthTask.getChildAt(0).findViewById(R.id.cl_detail)));
        assertEquals("MyTranscriptActivity", opens(home.rvHealthTask.getChildAt(0).findViewById(R.id.tv_service_tip)));
        assertEquals("TaskSettingActivity", opens(home.tvTaskSetting));
    }

    @Test
    public void savingARecordRefreshesHomeAndAHighValueBringsANotice() throws Exception {
        // The notice bar stays hidden until a record the app reports as high is saved.
        assertEquals(View.GONE, home.clNoticeMsg.getVisibility());
        FragmentActivity bp = RecordJobsTest.open(app, main, "血压");
        RecordJobsTest.drag(bp.findViewById(R.id.sbp_ruler_view), 3000, 0);
        RecordJobsTest.drag(bp.findViewById(R.id.dbp_ruler_view), 800, 0);
        app.imLoggedIn();
        bp.findViewById(R.id.tv_save).performClick();
        app.run(2500);
        // The success dialog is a DialogFragment on the record page, found by its tag; its text
        // must report the value as "偏高".
        RecordSuccessDialogBinding saved = RecordSuccessDialogBinding.bind(((DialogFragment) bp.getSupportFragmentManager().findFragmentByTag("RecordSuccessDialog")).requireView());
        assertTrue(saved.tvContent.getText().toString().contains("偏高"));
        saved.tvConfirm.performClick();
        app.run(1000);
        // Closing the dialog refreshes home: one of the two tasks now counts as done, and the
        // notice bar appears.
        assertEquals("今日健康任务（已完成1/2）", home.tvTodayPlan.getText().toString());
        assertEquals(View.VISIBLE, home.clNoticeMsg.getVisibility());
        assertTrue(home.tvMarquee.getText().toString().startsWith("您刚记录的血压"));
        assertEquals("DoctorAdviceActivity", opens(home.clNoticeMsg));
        // Opening the notice also hides it again.
        assertEquals(View.GONE, home.clNoticeMsg.getVisibility());
    }

    @Test
    public void archiveShowsDiagnosisIndicatorAdviceTilesAndEvaluation() throws Exception {
        // Saves serum creatinine twice, 100 then 110, so the archive shows the latest value and
        // the change: 110 − 100 gives "+10.0".
        for (String scr : new String[]{"100", "110"}) {
            FragmentActivity lab = RecordJobsTest.open(app, main, "化验指标");
            RecyclerView rows = lab.findViewById(R.id.recycler_view);
            // Scrolling to position 7 lays out the creatinine row, since the loop below only sees
            // attached children.
            rows.scrollToPosition(7);
            app.run(200);
            for (int i = 0; i < rows.getChildCount(); i++) {
                ItemIndicatorsBinding row = ItemIndicatorsBinding.bind(rows.getChildAt(i));
                if (row.tvTitle.getText().toString().equals("血肌酐")) row.etValue.setText(scr);
            }
            lab.findViewById(R.id.tv_save).performClick();
            app.run(2500);
            // Finishing the lab page makes the second round open a fresh one.
            lab.finish();
        }
        FragmentArchiveBinding archive = FragmentArchiveBinding.bind(main.getSupportFragmentManager().findFragmentByTag("f2").requireView());
        assertEquals("110", archive.tvIndicatorValue.getText().toString());
        assertEquals("+10.0", archive.tvDeclineRate.getText().toString());
        // Both saves fall on the same day, yet the archive reports one updated item.
        assertEquals("今日更新1项", archive.tvUpdate.getText().toString());
        assertEquals("良好", archive.tvStatus.getText().toString());
        assertEquals("2", archive.tvShortCount.getText().toString());
        assertTrue(archive.lvKeywords.getChildCount() > 0);
        assertEquals("MedicalExplainActivity", opens(archive.lvKeywords.getChildAt(0)));
        assertEquals("DiagnosisDetailActivity", opens(archive.tvDiagnosisDetail));
        assertEquals("RecordIndicatorsActivity", opens(archive.tvMoreTrend));
        assertEquals("HealthSurveyActivity", opens(archive.ivEvaluate));
        assertEquals("RecordBloodPreActivity", opens(archive.recyclerView.getChildAt(0)));
    }

    @Test
    public void systemSettingsAreKept() throws Exception {
        FragmentActivity page = mine("系统设置");
        assertEquals("系统设置", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        Checkable push = page.findViewById(R.id.switch_remind);
        // Push reminders start on; after one tap, a wait, and a reopen of the page, the switch
        // must read off, so the change outlives the page.
        assertTrue(push.isChecked());
        ((View) push).performClick();
        app.run(1000);
        page.finish();
        assertFalse(((Checkable) mine("系统设置").findViewById(R.id.switch_remind)).isChecked());
    }

    /** The first reminder's row on the reminder page. */
    static ItemRemindSettingSubBinding firstReminder(FragmentActivity page) {
        // Reminders are grouped: each row of the outer list holds its own inner recycler_view, and
        // this takes the first row of the first group's inner list. Rows are bound again on each
        // call because the list may rebuild them after a change.
        RecyclerView groups = page.findViewById(R.id.recycler_view);
        return ItemRemindSettingSubBinding.bind(((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0));
    }

    @Test
    public void reminderTimeAndSwitchAreKept() throws Exception {
        FragmentActivity page = mine("提醒设置");
        assertEquals("07:30", firstReminder(page).tvRemindTime.getText().toString());
        firstReminder(page).getRoot().performClick();
        app.run(300);
        RemindSettingDialogBinding time = RemindSettingDialogBinding.bind(((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("RemindSettingDialog")).requireView());
        // The hour wheel offers 5 to 11; position 4 selects 9, so "07:30" becomes "09:30" with the
        // minutes unchanged.
        assertEquals(List.of(5, 6, 7, 8, 9, 10, 11), time.wheelPickerLeft.getData());
        time.wheelPickerLeft.setSelectedItemPosition(4);
        time.tvSaveTime.performClick();
        app.run(300);
        assertEquals("09:30", firstReminder(page).tvRemindTime.getText().toString());
        // One tap must leave the switch on after reopening, so the first reminder starts switched
        // off.
        firstReminder(page).switchRemind.performClick();
        app.run(1000);
        page.finish();
        FragmentActivity again = mine("提醒设置");
        assertEquals("09:30", firstReminder(again).tvRemindTime.getText().toString());
        assertTrue(firstReminder(again).switchRemind.isChecked());
    }

    @Test
    public void aChosenToDoShowsOnHome() throws Exception {
        app.run(450);
        home.tvTaskSetting.performClick();
        // Uses app.next to keep the started activity itself, not just its name as opens() would
        // return.
        FragmentActivity page = (FragmentActivity) app.next();
        app.run(1000);
        // Two default plans are listed; the first row of the other plans is glucose monitoring,
        // and switching it on raises the home total from 0/2 to 0/3.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_default_plan)).getAdapter().getItemCount());
        ItemPlanOtherBinding glucose = ItemPlanOtherBinding.bind(((RecyclerView) page.findViewById(R.id.rv_other_plan)).getChildAt(0));
        assertEquals("血糖监测", glucose.tvPlanTitle.getText().toString());
        glucose.switchPlan.performClick();
        app.run(1500);
        assertEquals("今日健康任务（已完成0/3）", home.tvTodayPlan.getText().toString());
    }
}
