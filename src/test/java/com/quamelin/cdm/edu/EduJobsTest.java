/*
 * Robolectric tests that drive the app through AppDriver and check the screens reached from routed
 * links and taps, from a subject hub and video lessons down to quizzes, question lists, search,
 * web pages and the dial, outside-link, back and pay routes. Each test first sets the shared app
 * field, by signIn or by a new AppDriver, because every helper reads it. The open and tap helpers
 * trigger navigation and hand off to loaded, which waits for the next started screen. Assertions
 * then read views, list adapters, dialog fragments, toasts and the intents Robolectric records.
 */
package com.quamelin.cdm.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.ComQADetailActivity;
import com.quamelin.cdm.activity.ConsultShowActivity;
import com.quamelin.cdm.activity.HealthAssessmentActivity;
import com.quamelin.cdm.activity.HealthEduSubjectActivity;
import com.quamelin.cdm.activity.HealthEduVideoActivity;
import com.quamelin.cdm.activity.HealthSubjectListActivity;
import com.quamelin.cdm.activity.HealthTestActivity;
import com.quamelin.cdm.activity.MainActivity;
import com.quamelin.cdm.activity.WebActivity;
import com.quamelin.cdm.dialog.HealthEduCompleteDialog;
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog;
import com.quamelin.cdm.event.RefreshWebView;
import com.quamelin.cdm.helper.AppPreferences;
import com.quamelin.cdm.helper.RouteHelper;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The Robolectric runner supplies the Android shadows that shadowOf, ShadowToast and
 * ShadowMediaMetadataRetriever read.
 */
@RunWith(RobolectricTestRunner.class)
public class EduJobsTest {
    /**
     * Prefix of the lesson video files; the video test registers metadata under FILES + "101.mp4",
     * so a retriever given that URL reports a duration of 5000.
     */
    private static final String FILES = "https://www.service-api.example/static/edu/";
    /**
     * Set by signIn or directly by a test before any helper runs; a helper called before that
     * throws a NullPointerException.
     */
    private AppDriver app;

    /**
     * Each call builds a new driver and a new account, so counts such as the hub's own-subject
     * badge start from that account's empty state.
     */
    private void signIn() throws Exception {
        app = new AppDriver();
        app.login(app.newAccount(), AppDriver.PASSWORD);
    }

    /**
     * Builds a route string from pairs in kv, e.g. page("25", "file_id", "101") gives
     * Activity:{"to_page_id":"25","file_id":"101"}. An odd-length kv throws at kv[i + 1], and
     * values are not escaped, so a quote inside one would break the JSON.
     */
    private static String page(String id, String... kv) {
        StringBuilder s = new StringBuilder("Activity:{\"to_page_id\":\"" + id + "\"");
        for (int i = 0; i < kv.length; i += 2) s.append(",\"").append(kv[i]).append("\":\"").append(kv[i + 1]).append("\"");
        return s.append("}").toString();
    }

    /** Routes a link from the current screen and returns the screen it opened, loaded. */
    private Activity open(String link) throws Exception {
        // Waits 450 before routing from the current screen, then lets loaded pick up the screen
        // that was started.
        app.run(450);
        RouteHelper.route(app.current, link);
        return loaded();
    }

    /**
     * Same sequence as open, with a click on view in place of a route.
     */
    private Activity tap(View view) throws Exception {
        app.run(450);
        view.performClick();
        return loaded();
    }

    /** The screen the app starts next (after a server reply, if need be), once loaded. */
    private Activity loaded() throws Exception {
        // Polls up to 60 times, running 50 between checks, and stops at the first recorded start;
        // the peek leaves the intent in place so app.next() can still take it. If nothing starts,
        // the loop still ends and app.next() is called anyway. The closing 1500 gives the new
        // screen time to load its data before assertions.
        for (int i = 0; i < 60 && shadowOf(app.app).peekNextStartedActivity() == null; i++) app.run(50);
        Activity next = app.next();
        app.run(1500);
        return next;
    }

    /**
     * Throws NullPointerException if id is absent and ClassCastException if the view is not a
     * TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen are included.
     */
    private static int rows(Activity a, int id) {
        return list(a, id).getAdapter().getItemCount();
    }

    /** A finger tap on a row, for lists that watch touches rather than clicks. */
    private static void touch(RecyclerView rv, int row) {
        // row is an index among the laid-out children, which matches the adapter position only
        // while the list is scrolled to its top.
        View c = rv.getChildAt(row);
        // getLeft and getTop are relative to the list, so x and y are the child's centre in the
        // list's own coordinates, as dispatchTouchEvent expects.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 apart with no move between them make a tap rather
        // than a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The finger pulls the list up past its end, which asks for the next page. */
    private void pullUp(Activity a, int layout, int id) throws Exception {
        RecyclerView rv = list(a, id);
        // Scrolling to the last item first lets the pull register as past the end instead of as an
        // ordinary scroll.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out before the gesture.
        app.run(300);
        View l = a.findViewById(layout);
        float x = l.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        // Moves from y 280 down to 0 in steps of 20, 15 events each 16 later than the last, so the
        // final move is at t + 240 and the up at t + 256.
        for (int y = 280; y >= 0; y -= 20) l.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, 0, 0));
        // Gives the next page time to arrive and be appended before the row count is read.
        app.run(2500);
    }

    private static <T extends Fragment> T shown(Activity a, Class<T> type) {
        // Returns the first attached fragment of the type, or null if none; a screen that is not a
        // FragmentActivity throws ClassCastException.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void hubShowsSubjectsAndASubjectPagesItsFiles() throws Exception {
        signIn();
        Activity hub = open(page("88"));
        assertEquals(4, rows(hub, R.id.rv_edu_subject));
        assertEquals(2, rows(hub, R.id.rv_other_subject));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.top_banner).getVisibility());
        assertEquals("今日学习", text(hub, R.id.tv_today_study_title));
        assertTrue(text(hub, R.id.tv_today_study_sub_title).startsWith("今日推荐3篇"));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_my_subject_count).getVisibility());

        Activity subject = tap(list(hub, R.id.rv_edu_subject).getChildAt(0));
        assertTrue(subject instanceof HealthEduSubjectActivity);
        assertEquals("认识肾病", text(subject, R.id.tv_toolbar_title));
        assertEquals(5, rows(subject, R.id.recycler_view));
        pullUp(subject, R.id.refresh_layout, R.id.recycler_view);
        assertEquals(7, rows(subject, R.id.recycler_view));
        assertTrue(tap(list(subject, R.id.recycler_view).getChildAt(0)) instanceof HealthEduVideoActivity);
    }

    @Test
    public void servicesSubjectOpensItsCoursePackageWithHelpMenu() throws Exception {
        signIn();
        Activity hub = open(page("88"));
        Activity bag = tap(list(hub, R.id.rv_other_subject).getChildAt(0));
        assertTrue(bag instanceof HealthSubjectListActivity);
        assertEquals("血糖管理", text(bag, R.id.tv_toolbar_title));
        assertEquals(2, rows(bag, R.id.recycler_view));
        assertEquals(View.VISIBLE, bag.findViewById(R.id.bottom_banner).getVisibility());

        app.run(450);
        bag.findViewById(R.id.tv_toolbar_menu).performClick();
        // Lets the dialog fragment attach before shown looks for it.
        app.run(300);
        ServiceHelpMenuDialog menu = shown(bag, ServiceHelpMenuDialog.class);
        RecyclerView items = menu.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("常见问题", ((TextView) items.getChildAt(0).findViewById(R.id.tv_menu)).getText().toString());
    }

    @Test
    public void videoPlaysIsLikedCountedAsStudiedAndRecommendsFiles() throws Exception {
        signIn();
        // Registered before the screen opens so the player can read a duration for this file.
        ShadowMediaMetadataRetriever.addMetadata(FILES + "101.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        Activity video = open(page("25", "file_id", "101"));
        assertEquals("什么是慢性肾脏病", text(video, R.id.tv_video_title));
        int likes = Integer.parseInt(text(video, R.id.tv_like_value));
        int studied = Integer.parseInt(text(video, R.id.tv_finish_value).replace("人", ""));
        View like = video.findViewById(R.id.tv_like_study);
        // Three clicks: like (+1), unlike (back to the start), like again, so the later reopen
        // checks the like stays saved at likes + 1.
        like.performClick();
        assertEquals(String.valueOf(likes + 1), text(video, R.id.tv_like_value));
        like.performClick();
        assertEquals(String.valueOf(likes), text(video, R.id.tv_like_value));
        like.performClick();

        app.run(3000);
        HealthEduCompleteDialog done = shown(video, HealthEduCompleteDialog.class);
        assertTrue(((TextView) done.requireView().findViewById(R.id.tv_describe)).getText().toString().startsWith("超越了全国"));

        // Reopening reloads counts, so likes + 1 and studied + 1 show the server kept both.
        video = open(page("25", "file_id", "101"));
        assertEquals(String.valueOf(likes + 1), text(video, R.id.tv_like_value));
        assertEquals((studied + 1) + "人", text(video, R.id.tv_finish_value));
        assertEquals(3, rows(video, R.id.recycler_view));
        // A recommended row swaps the lesson inside the same screen, so the title is read again
        // from video and not from a newly started screen.
        list(video, R.id.recycler_view).getChildAt(0).performClick();
        app.run(1500);
        assertEquals("CKD分期与eGFR", text(video, R.id.tv_video_title));

        Activity hub = open(page("88"));
        // After one finished lesson the hub shows its own-subject count as 1.
        assertEquals("1", text(hub, R.id.tv_my_subject_count));
    }

    @Test
    public void quizIsScoredByTheServerAndKeptInTheHistory() throws Exception {
        signIn();
        Activity video = open(page("25", "file_id", "101"));
        assertEquals(View.GONE, video.findViewById(R.id.tv_history_test).getVisibility());
        Activity quiz = tap(video.findViewById(R.id.tv_self_test));
        assertTrue(quiz instanceof HealthTestActivity);
        quiz.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请选择答案后继续", ShadowToast.getTextOfLatestToast());

        ViewGroup answers = quiz.findViewById(R.id.question_container);
        answers.getChildAt(1).performClick();
        quiz.findViewById(R.id.tv_next_step).performClick();
        assertEquals("2/2", text(quiz, R.id.tv_current_progress));
        // Two choices are clicked on the second question before moving on.
        answers.getChildAt(0).performClick();
        answers.getChildAt(1).performClick();
        Activity result = tap(quiz.findViewById(R.id.tv_next_step));
        assertTrue(result instanceof HealthAssessmentActivity);
        assertEquals("50", text(result, R.id.tv_score));
        assertTrue(text(result, R.id.tv_evaluation).startsWith("共2题，答对1题"));
        assertEquals(2, ((ViewGroup) result.findViewById(R.id.analysis_container)).getChildCount());

        video = open(page("25", "file_id", "101"));
        Activity history = tap(video.findViewById(R.id.tv_history_test));
        assertEquals("历史测评", text(history, R.id.tv_toolbar_title));
        assertTrue(shadowOf((WebView) history.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("-101.html"));
    }

    @Test
    public void commonQuestionsPageAndOpenOneAnswer() throws Exception {
        signIn();
        Activity faq = open(page("33"));
        assertEquals(10, rows(faq, R.id.recyclerView));
        pullUp(faq, R.id.refreshLayout, R.id.recyclerView);
        assertEquals(12, rows(faq, R.id.recyclerView));
        pullUp(faq, R.id.refreshLayout, R.id.recyclerView);
        assertEquals(12, rows(faq, R.id.recyclerView));
        View row = list(faq, R.id.recyclerView).getChildAt(0);
        Activity detail = tap(row);
        assertTrue(detail instanceof ComQADetailActivity);
        assertEquals(((TextView) row.findViewById(R.id.tv_question)).getText().toString(), text(detail, R.id.tv_question));
        assertEquals(((TextView) row.findViewById(R.id.tv_answer)).getText().toString(), text(detail, R.id.tv_answer));
    }

    @Test
    public void paymentQuestionsOfAProduct() throws Exception {
        signIn();
        Activity faq = open(page("106", "productID", "1001", "navigationbar_title", "常见问题"));
        assertEquals("常见问题", text(faq, R.id.tv_toolbar_title));
        assertEquals(6, rows(faq, R.id.recyclerView));
        Activity detail = tap(list(faq, R.id.recyclerView).getChildAt(0));
        assertEquals("血压成绩单多久生成？", text(detail, R.id.tv_question));
    }

    @Test
    public void renalSearchShowsHotWordsResultsAndRefusesAnEmptyWord() throws Exception {
        signIn();
        Activity search = open(page("22"));
        assertTrue(((ViewGroup) search.findViewById(R.id.labels_hot_word)).getChildCount() >= 6);
        assertEquals(5, ((ViewGroup) search.findViewById(R.id.hot_container)).getChildCount());
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("没有的词");
        search.findViewById(R.id.tv_search).performClick();
        app.run(1500);
        assertEquals("未找到关于\"没有的词\"相关信息", text(search, R.id.tv_result_tip));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("肌酐");
        search.findViewById(R.id.tv_search).performClick();
        app.run(1500);
        assertEquals("找到关于\"肌酐\"相关信息", text(search, R.id.tv_result_tip));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals("肌酐高了怎么办？", ((TextView) results.getChildAt(0).findViewById(R.id.tv_search_question)).getText().toString());
        // The result list reacts to touches, not clicks, so a synthetic finger tap is needed.
        touch(results, 0);
        Activity consult = loaded();
        assertTrue(consult instanceof ConsultShowActivity);
        // After loaded has taken the consult screen, no second start is queued, so the touch
        // opened exactly one screen.
        assertNull(shadowOf(app.app).getNextStartedActivity());
    }

    @Test
    public void sampleConsultationShowsTheQueueAndGoesToConsult() throws Exception {
        signIn();
        Activity search = open(page("22"));
        Activity consult = tap(((ViewGroup) search.findViewById(R.id.hot_container)).getChildAt(0));
        assertTrue(text(consult, R.id.mt_tip).matches("当前有\\d+位病友正在咨询.*"));
        RecyclerView chat = consult.findViewById(R.id.recyclerView);
        assertTrue(chat.getAdapter().getItemCount() >= 2);
        assertEquals(0, chat.getAdapter().getItemViewType(0));
        assertEquals(1, chat.getAdapter().getItemViewType(1));
        consult.findViewById(R.id.tv_to_consult).performClick();
        // Read straight away, with no wait, because a click that starts a screen records its
        // intent at once.
        Intent next = shadowOf(app.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webPagesOpenFromLegalLinksAndRoutedUrlsAndReloadOnRequest() throws Exception {
        // No sign-in: this test works from the login screen.
        app = new AppDriver();
        // Saved before launch so the first screen the launch starts is taken as the login screen.
        AppPreferences.saveFirstIn(false);
        app.launch();
        Activity login = app.next();
        app.run(1000);
        Activity web = tap(login.findViewById(R.id.tv_syxy));
        assertEquals("知情同意", text(web, R.id.tv_toolbar_title));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        // Opens a real connection to the loaded URL and expects HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(page.getLastLoadedUrl()).openConnection()).getResponseCode());
        // Posting on the default EventBus must make the open page reload exactly once.
        EventBus.getDefault().post(new RefreshWebView());
        assertEquals(1, page.getReloadInvocations());

        // With display_in_webview set to "1" the link opens inside the app's WebActivity at the
        // exact URL.
        web = open("ExternalUrl:{\"external_url\":\"https://www.service-api.example/static/about.html\",\"display_in_webview\":\"1\"}");
        assertTrue(web instanceof WebActivity);
        assertEquals("https://www.service-api.example/static/about.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // A plain https link is routed to a web page with its #terms fragment kept.
        web = open("https://www.service-api.example/static/about.html#terms");
        assertEquals("https://www.service-api.example/static/about.html#terms", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void routesDialOpenOutsideGoBackAndStopAtPayment() throws Exception {
        signIn();
        app.run(450);
        RouteHelper.route(app.current, "Call:{\"phone\":\"4008001234\"}");
        Intent call = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        app.run(450);
        RouteHelper.route(app.current, "ExternalUrl:{\"external_url\":\"https://www.service-api.example/\",\"display_in_webview\":\"0\"}");
        // With display_in_webview set to "0" the link leaves the app as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app.app).getNextStartedActivity().getAction());

        app.run(450);
        RouteHelper.route(app.current, "BackPage:{\"to_page_id\":\"117\",\"bag_id\":\"1001\"}");
        Intent back = shadowOf(app.app).getNextStartedActivity();
        assertEquals(HealthSubjectListActivity.class.getName(), back.getComponent().getClassName());
        // Only the two flags are masked and compared, so other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        app.run(450);
        RouteHelper.route(app.current, "Wechat:{\"path\":\"pages/index\",\"user_name\":\"gh_0\"}");
        app.run(450);
        // The Wechat route before this has no assertion of its own, but the final null check
        // covers it too.
        RouteHelper.route(app.current, "Pay:{\"sku_id\":\"1\",\"payment\":\"wechat\"}");
        app.run(300);
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Neither the Wechat route nor the pay route started a screen, since no started intent is
        // left in the queue.
        assertNull(shadowOf(app.app).getNextStartedActivity());
    }
}
