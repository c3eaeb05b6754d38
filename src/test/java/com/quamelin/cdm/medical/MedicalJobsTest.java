/*
 * Tests the medication, DAS28 joint assessment, diagnosis, doctor advice, care team, questionnaire
 * and medical-information pages under Robolectric on a tall 400×1400dp screen. Most tests log in a
 * new account and open a page by passing a link of the form "Activity:{json}" to
 * RouteHelper.route, where to_page_id picks the page and other keys carry its data. They then
 * click views found by their shown text with AppDriver.view and compare the page's texts from
 * AppDriver.texts, whose expected strings list each text followed by "|". Toast messages are read
 * through ShadowToast. Questionnaire answers are posted straight to the server because the web
 * page cannot run here.
 */
package com.quamelin.cdm.medical;

import static com.quamelin.cdm.AppDriver.texts;
import static com.quamelin.cdm.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.AssessSurveyActivity;
import com.quamelin.cdm.activity.DrugHistoryActivity;
import com.quamelin.cdm.activity.DrugManageActivity;
import com.quamelin.cdm.activity.MedicalExplainActivity;
import com.quamelin.cdm.activity.WebActivity;
import com.quamelin.cdm.databinding.DatePickerDialogBinding;
import com.quamelin.cdm.databinding.LeftHandModelDialogBinding;
import com.quamelin.cdm.helper.RouteHelper;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The medication, diagnosis, advice, team, DAS28, questionnaire and medical-information jobs, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MedicalJobsTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver app;

    public MedicalJobsTest() throws Exception {
        app = new AppDriver();
    }

    /** Logs a new account in and opens the page the server's link names, as RouteHelper does. */
    private Activity open(String link) throws Exception {
        // Each call registers and logs in a new account, so open is used once per test; later
        // visits route from the current page instead.
        Activity main = app.login(app.newAccount(), AppDriver.PASSWORD);
        RouteHelper.route(main, link);
        // app.next returns the activity the route started, and the wait lets it load from the
        // server before its texts are read.
        Activity page = app.next();
        app.run(1500);
        return page;
    }

    /**
     * Shared by both DAS28 tests: page id 97 at step 0, with the titles the start page shows; the
     * navigation-bar title is the first text on the page.
     */
    static final String JOINTS = "Activity:{\"to_page_id\":\"97\",\"current_step\":\"0\",\"title\":\"类风湿关节炎DAS28评估\","
            + "\"subtitle\":\"根据压痛、肿胀关节数，血沉和总体健康评价计算疾病活动度\",\"navigationbar_title\":\"DAS28关节评估\"}";

    /**
     * Looks up a fragment by tag in the activity's own manager, as for the back-tip and
     * date-picker dialogs.
     */
    private Fragment fragment(Activity a, String tag) { return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag); }

    /**
     * Returns whichever step is currently in fragment_container; the hand dialog and the success
     * dialog are children of that step, so they are looked up in its child manager.
     */
    private Fragment step(Activity a) { return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container); }

    /** Taps a RecyclerView row as a finger would (the app's ItemClickListener reads touches). */
    static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // Aims at the row's centre; getX and getY are relative to the list, the coordinate space
        // the list's dispatchTouchEvent expects.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // A down at 0 ms and an up at 10 ms, at the same point, make a short press that reads as a
        // tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers a questionnaire as its web page does when submitted (the page's script doesn't run here). */
    static String submit(String pageUrl, String answers) throws Exception {
        Uri page = Uri.parse(pageUrl);
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + page.getHost() + "/survey/save").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"id\":\"" + page.getQueryParameter("id") + "\",\"key\":\"" + page.getQueryParameter("key")
                + "\",\"answers\":" + answers + ",\"finished\":true}").getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection.getInputStream throws on an error status, so the rejected submission
        // in the questionnaire test must come back with a success status and the error in its
        // body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Medication: checking in a prescription marks it done and counts in the history (last record, punctuality, list), also from a picked start date. */
    @Test
    public void checkInOnAPrescriptionShowsDoneAndComesBackInHistory() throws Exception {
        Activity manage = open("Activity:{\"to_page_id\":\"69\"}");
        assertTrue(manage instanceof DrugManageActivity);
        assertTrue(texts(manage).contains("硝苯地平控释片|口服，每日1次，每次30mg|今日未打卡|打卡|"));
        view(manage, "打卡").performClick();
        app.run(1500);
        assertEquals("打卡成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(manage).contains("硝苯地平控释片|口服，每日1次，每次30mg|今日已打卡"));
        // After check-in the done button is disabled, so the same prescription cannot be completed
        // twice.
        assertFalse(view(manage, "完成").isEnabled());

        view(manage, "历史用药").performClick();
        Activity history = app.next();
        assertTrue(history instanceof DrugHistoryActivity);
        app.run(1500);
        String shown = texts(history);
        assertTrue(shown, shown.startsWith("用药记录|药品名称：硝苯地平控释片|当次计量：30mg|"));
        assertTrue(shown, shown.contains("遵医嘱准时率|33%|药品名称：硝苯地平控释片|当次计量：30mg|"));

        TabLayout tabs = history.findViewById(R.id.tab_layout);
        // Selecting the third tab opens a date-picker dialog; confirming the default date renames
        // the tab to today's date, yyyy-MM-dd turned into yyyy/MM/dd, followed by a new line and
        // "至今", and the history still shows the check-in.
        tabs.getTabAt(2).select();
        app.run(300);
        DialogFragment picker = (DialogFragment) fragment(history, "DatePickerDialog");
        DatePickerDialogBinding.bind(picker.requireView()).tvSetTime.performClick();
        app.run(1500);
        assertEquals(LocalDate.now().toString().replace('-', '/') + "\n至今", tabs.getTabAt(2).getText().toString());
        assertTrue(texts(history).contains("遵医嘱准时率|33%|药品名称：硝苯地平控释片|"));
    }

    /** DAS28 in four steps: tender joints (a hand's joints in its dialog), swollen joints, ESR and health; the score comes back in the saved-record dialog. */
    @Test
    public void jointAssessmentInFourStepsIsScored() throws Exception {
        Activity joints = open(JOINTS);
        assertTrue(texts(joints).startsWith("DAS28关节评估|"));
        view(joints, "开始").performClick();
        app.run(500);
        // One shoulder plus two joints ticked in the left-hand dialog give the three tender joints
        // asserted below, and the hand's checkbox turns checked.
        view(joints, "左肩").performClick();
        view(joints, "左手").performClick();
        app.run(300);
        DialogFragment hand = (DialogFragment) step(joints).getChildFragmentManager().findFragmentByTag("leftHand");
        LeftHandModelDialogBinding b = LeftHandModelDialogBinding.bind(hand.requireView());
        b.cbJoints1.performClick();
        b.cbJoints10.performClick();
        b.tvConfirm.performClick();
        app.run(300);
        assertTrue(texts(joints).contains("已选压痛关节3|"));
        assertTrue(((CheckBox) view(joints, "左手")).isChecked());
        view(joints, "下一步").performClick();
        app.run(500);
        // One knee is the only swollen joint chosen.
        view(joints, "右膝").performClick();
        assertTrue(texts(joints).contains("已选肿胀关节1|"));
        view(joints, "下一步").performClick();
        app.run(500);

        // An empty result is refused with a toast before anything is sent; 200 is refused next,
        // and 20 is accepted.
        view(joints, "确定").performClick();
        assertEquals("请填写检查结果", ShadowToast.getTextOfLatestToast());
        ((EditText) joints.findViewById(R.id.et_value)).setText("200");
        view(joints, "确定").performClick();
        app.run(1500);
        assertEquals("请填写正确的血沉检查结果", ShadowToast.getTextOfLatestToast());
        ((EditText) joints.findViewById(R.id.et_value)).setText("20");
        view(joints, "确定").performClick();
        app.run(1500);
        DialogFragment done = (DialogFragment) step(joints).getChildFragmentManager().findFragmentByTag("RecordSuccessDialog");
        // The score and its activity level come back in the success dialog of the current step.
        assertEquals("记录成功|DAS28 4.05分，中疾病活动度|确定|", texts(done.requireView()));
    }

    /** Leaving in the middle keeps the draft: the next visit offers to continue, with the joints ticked before. */
    @Test
    public void jointDraftIsKeptWhenLeavingAndContinued() throws Exception {
        Activity joints = open(JOINTS);
        view(joints, "开始").performClick();
        app.run(500);
        view(joints, "右肘").performClick();
        // Going back mid-assessment shows the "backTip" dialog; its cancel button finishes the
        // page while the draft is kept.
        joints.onBackPressed();
        app.run(300);
        DialogFragment tip = (DialogFragment) fragment(joints, "backTip");
        tip.requireView().findViewById(R.id.tv_cancel).performClick();
        app.run(300);
        assertTrue(joints.isFinishing());

        // Routing again from the finishing page offers to restart or continue; continuing restores
        // the elbow ticked earlier, counted as one tender joint.
        RouteHelper.route(joints, JOINTS);
        Activity again = app.next();
        app.run(500);
        assertTrue(texts(again).contains("重新开始|继续|"));
        view(again, "继续").performClick();
        app.run(500);
        assertTrue(((CheckBox) view(again, "右肘")).isChecked());
        assertTrue(texts(again).contains("已选压痛关节1|"));
    }

    /** The diagnosis lists its keywords; a keyword opens its explanation with its education files. */
    @Test
    public void diagnosisKeywordOpensItsExplanation() throws Exception {
        Activity diagnosis = open("Activity:{\"to_page_id\":\"91\"}");
        assertTrue(texts(diagnosis).contains("诊断|慢性肾脏病，高血压|相关知识|慢性肾脏病|肾脏结构或功能异常超过3个月|高血压肾损害|"));
        ((View) view(diagnosis, "高血压肾损害").getParent()).performClick();
        Activity explain = app.next();
        assertTrue(explain instanceof MedicalExplainActivity);
        app.run(1500);
        assertTrue(texts(explain).startsWith("高血压肾损害||高血压肾损害|长期血压控制不佳可损伤肾小动脉"));
        // The explanation lists two education files.
        assertEquals(2, ((RecyclerView) explain.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The doctor's advice shows the tips and the prescribed drugs; "record" opens the medication page. */
    @Test
    public void doctorAdviceShowsDrugsAndLeadsToRecording() throws Exception {
        Activity advice = open("Activity:{\"to_page_id\":\"93\"}");
        String shown = texts(advice);
        assertTrue(shown, shown.contains("医生建议|低盐优质低蛋白饮食"));
        assertTrue(shown, shown.contains("碳酸氢钠片|口服，每日3次，每次1g"));
        view(advice, "去记录").performClick();
        assertTrue(app.next() instanceof DrugManageActivity);
    }

    /** The medical team lists the user's doctor, nurse and nutritionist. */
    @Test
    public void medicalTeamListsTheCareTeam() throws Exception {
        Activity team = open("Activity:{\"to_page_id\":\"32\"}");
        String shown = texts(team);
        // The team heading, the hospital and three members must appear, each name followed by
        // department and title.
        assertTrue(shown, shown.contains("我的医疗团队|示例市第一人民医院 肾内科慢病管理团队|李华|肾内科 主任医师|"));
        assertTrue(shown, shown.contains("王芳|肾内科 主管护师|"));
        assertTrue(shown, shown.contains("赵敏|临床营养科 营养师|"));
    }

    /** A questionnaire of this period opens its web page; once submitted there it moves to the history with its result. */
    @Test
    public void questionnaireFilledOnItsPageMovesToHistory() throws Exception {
        Activity surveys = open("Activity:{\"to_page_id\":\"94\"}");
        // The unfinished list fills after the page opens, so this polls every 100 ms, at most 50
        // times, until a row appears.
        for (int i = 0; i < 50 && ((RecyclerView) surveys.findViewById(R.id.rv_unfinished)).getChildCount() == 0; i++) app.run(100);
        assertEquals("健康问卷||未完成的问卷|情绪状态评估|未评估|开始评估|自我管理能力评估|未评估|开始评估|", texts(surveys));
        ((RecyclerView) surveys.findViewById(R.id.rv_unfinished)).getChildAt(0).performClick();
        Activity web = app.next();
        assertTrue(web instanceof WebActivity);
        String url = web.getIntent().getStringExtra("url");
        // Two answers are refused with an error body; the full set of four is accepted, and the
        // wait lets the save land.
        assertEquals("{\"error\":\"请回答全部问题后提交\"}", submit(url, "[1,0]"));
        submit(url, "[1,0,2,0]");
        app.run(1000);

        // Reopening from the web page must now list the survey under history with today's date in
        // ISO form; the answers 1, 0, 2 and 0 add up to the score of 3 shown.
        RouteHelper.route(web, "Activity:{\"to_page_id\":\"94\"}");
        Activity again = app.next();
        app.run(1500);
        assertTrue(texts(again).contains("|历史问卷|情绪状态评估|" + LocalDate.now() + "|得分3，轻度情绪困扰|"));
        assertFalse(texts(again).contains("情绪状态评估|未评估"));
    }

    /** One type's questionnaires (nothing in the app opens this list yet): each period with its state; a row opens its page. */
    @Test
    public void oneTypesQuestionnaireListOpensItsPage() throws Exception {
        app.login(app.newAccount(), AppDriver.PASSWORD);
        // Starts the list directly from its intent, titled with the assessment's name and typed
        // "selfcare", after logging in.
        Activity list = app.start(AssessSurveyActivity.newIntent(app.app, "自我管理能力评估", "selfcare"));
        app.run(1500);
        // The first row is period 1, due today with slashes as separators, and still waiting to be
        // recorded.
        assertTrue(texts(list), texts(list).startsWith("自我管理能力评估||自我管理能力评估（第1期）|要求时间：" + LocalDate.now().toString().replace('-', '/') + "||待记录|"));
        // tap() is used because the list's click listener reads touch events, which performClick
        // would not send.
        tap(list.findViewById(R.id.recyclerView), 0);
        Activity web = app.next();
        // Period 1 opens the survey with id "selfcare-0", counting periods from zero.
        assertTrue(web.getIntent().getStringExtra("url").contains("/static/home/survey.html?id=selfcare-0&"));
    }

    /** The personal medical information page shows the profile its link carries and loads its web page; the plan button opens the plan's page. */
    @Test
    public void medicalInfoShowsTheProfileAndItsPages() throws Exception {
        // The same address is given as web_url and, with "&part=plan" added, as the
        // management-plan link.
        String page = "https://www.service-api.example/static/home/medical.html?key=k";
        Activity info = open("Activity:{\"to_page_id\":\"31\",\"name\":\"张三\",\"age\":\"56\",\"gender\":\"男\",\"doctor\":\"李华\","
                + "\"web_url\":\"" + page + "\",\"health_mgnt_plan\":\"" + page + "&part=plan\"}");
        assertTrue(texts(info).contains("姓名：张三|性别：男|年龄：56|主管医生：李华|健康管理计划|"));
        // ShadowWebView records the last URL loaded, which must be the web_url from the link.
        assertEquals(page, shadowOf((WebView) info.findViewById(R.id.wv_medical_info)).getLastLoadedUrl());
        view(info, "健康管理计划").performClick();
        // The plan button passes the plan link on as the next activity's "url" extra.
        assertEquals(page + "&part=plan", app.next().getIntent().getStringExtra("url"));
    }
}
