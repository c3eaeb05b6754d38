/*
 * Drives the points features under Robolectric through AppDriver, on a 400 × 1400 dp screen. Tests
 * first seed health records through the same upload call the app uses, since points are earned
 * from those records. They then open today's points page from the mine tab, the exchange board and
 * its catalogues, and the redeem page with its QR code. The QR image is read back with zxing, and
 * scanning is copied by a plain GET on the decoded link, with the app left to react to the
 * server's notice. Points and codes live on the server, so each test seeds and reads them in the
 * order shown.
 */
package com.quamelin.cdm.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ItemExchangeRulesBinding;
import com.quamelin.cdm.databinding.ItemPointsProductBinding;
import com.quamelin.cdm.databinding.ItemPointsRecordBinding;
import com.quamelin.cdm.entity.BloodGluRecord;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.model.PointsBoardViewModel;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PointsJobsTest {
    /**
     * A new driver and account are made for every test, so each one starts at zero points.
     */
    AppDriver app;
    Activity main;

    @Before
    public void logIn() throws Exception {
        app = new AppDriver();
        main = app.login(app.newAccount(), AppDriver.PASSWORD);
        // 1000 ms lets the main activity finish loading after login.
        app.run(1000);
    }

    /** Saves n blood-glucose readings measured daysAgo days before now, as the glucose screen uploads them. */
    void glucose(int daysAgo, int n) throws Exception {
        // The readings are spaced 60 s apart; record times are in seconds. For example, daysAgo 1
        // and i 2 gives now − 86400 − 120 s.
        for (int i = 0; i < n; i++) {
            BloodGluRecord g = new BloodGluRecord();
            g.getData().setValue("6.0");
            g.getData().setTimeType("餐前");
            // 86400L makes the multiplication use long arithmetic.
            g.getData().setRecordTime(String.valueOf(System.currentTimeMillis() / 1000 - daysAgo * 86400L - i * 60));
            // Set from the callback; a one-element array lets the anonymous class write to it.
            boolean[] done = {false};
            CdmRep.getInstance().uploadHealthData("glucose", UploadHelper.createHealthDataZip(app.app, "glucose", new Gson().toJson(g), new ArrayList<>()),
                    new ResultCallback<Object>() {
                        @Override public void onResponse(Object o) { done[0] = true; }
                        // A failed upload fails the test with the server's message.
                        @Override public void onFailure(String e) { throw new AssertionError(e); }
                    });
            // Polls for up to 100 × 50 ms = 5 s for each upload before sending the next.
            for (int t = 0; t < 100 && !done[0]; t++) app.run(50);
        }
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** Taps the view and starts the page the app asks for. */
    Activity open(Activity a, int id) throws Exception {
        // Waits out the fast-tap filter before tapping; 1500 ms afterwards lets the started page
        // load.
        app.run(450);
        a.findViewById(id).performClick();
        Activity page = app.next();
        app.run(1500);
        return page;
    }

    /** "我的积分" on the mine tab. */
    Activity todayPoints() throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Lets the mine tab load before its points entry is tapped.
        app.run(1500);
        return open(main, R.id.tv_my_points);
    }

    /** The product row titled title, scrolled into view. */
    ItemPointsProductBinding product(Activity a, String title) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A RecyclerView only binds rows near the screen, so each position is scrolled to and the
        // attached children are searched.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            app.run(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                ItemPointsProductBinding row = ItemPointsProductBinding.bind(list.getChildAt(i));
                if (row.tvName.getText().toString().equals(title)) return row;
            }
        }
        // Fails the test when no row has that exact title.
        throw new AssertionError("no row " + title);
    }

    /** Taps the row's exchange button and starts the redeem page it opens. */
    Activity exchange(Activity catalogue, String title) throws Exception {
        // Waits out the tap filter; the found row's button starts the redeem page.
        app.run(450);
        product(catalogue, title).tvExchange.performClick();
        Activity redeem = app.next();
        app.run(1500);
        return redeem;
    }

    /** The link the redeem page's QR code holds, read back with zxing. */
    static String qr(Activity redeem) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) redeem.findViewById(R.id.iv_QR_code)).getDrawable()).getBitmap();
        // getPixels gives packed ARGB ints, which RGBLuminanceSource turns into grey levels for
        // the decoder.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // A drawn code, not a photo: read as pure, as the finder-pattern search misses some codes.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Staff scan the code: a GET on its link; returns the server's answer. */
    String scan(String link) throws Exception {
        app.run(450); // the app routes a notice only 400 ms after the last tap or notice (FastClickFilter)
        // Reads the whole response as UTF-8 text, which is returned as it is.
        try (InputStream in = new URL(link).openStream()) {
            String answer = new String(in.readAllBytes(), "UTF-8");
            // Afterwards polls for up to 50 × 100 ms = 5 s for the app to start a page in reply to
            // the server's notice; peek leaves that intent for the caller.
            for (int i = 0; i < 50 && shadowOf(app.app).peekNextStartedActivity() == null; i++) app.run(100);
            return answer;
        }
    }

    @Test
    public void todayPointsCountTodaysRecordsUpToTheTaskLimit() throws Exception {
        // Five readings today and one yesterday, at 5 points each.
        glucose(0, 5);
        glucose(1, 1);
        Activity today = todayPoints();
        // Today is capped at 4 readings × 5 = 20, and yesterday adds 5, for 25 in all.
        assertEquals("25", text(today, R.id.tv_points_value));
        assertEquals("今日已获得20积分", text(today, R.id.tv_point_obtain));
        RecyclerView list = today.findViewById(R.id.recyclerView);
        // Four rows in the records list; the first is a glucose record worth +5.
        assertEquals(4, list.getAdapter().getItemCount());
        ItemPointsRecordBinding row = ItemPointsRecordBinding.bind(list.getChildAt(0));
        assertEquals("记录血糖|+5", row.tvTitle.getText() + "|" + row.tvPoints.getText());
        assertEquals("WebActivity", open(today, R.id.tv_points_rules).getClass().getSimpleName());
        assertEquals("PointsExchangeActivity", open(today, R.id.tv_points_exchange).getClass().getSimpleName());
    }

    @Test
    public void exchangeBoardAndCataloguesGreyWhatThePointsCannotBuy() throws Exception {
        // Four readings on each of three past days: 12 × 5 = 60 points, none of them capped.
        glucose(1, 4);
        glucose(2, 4);
        glucose(3, 4);
        Activity board = open(todayPoints(), R.id.tv_points_exchange);
        assertEquals("健康管理积分60分", text(board, R.id.tv_points_manage));
        // At 60 points one onsite item can be bought and no online item can.
        assertEquals("1件可兑|暂无可兑", text(board, R.id.tv_offline_status) + "|" + text(board, R.id.tv_online_status));
        assertEquals("去兑换", product(board, "血压计校准").tvExchange.getText().toString());
        product(board, "控糖食谱手册").tvExchange.performClick();
        // A product the points cannot buy starts no page when tapped.
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());

        Activity onsite = open(board, R.id.tv_offline_exchange);
        // Only the calibration, at 50 points, is within 60; the dearer items read as not enough
        // points.
        assertEquals("积分不足|积分不足|去兑换", product(onsite, "免费测一次糖化血红蛋白").tvExchange.getText() + "|"
                + product(onsite, "营养师一对一咨询").tvExchange.getText() + "|" + product(onsite, "血压计校准").tvExchange.getText());
        assertEquals("PointsRedeemActivity", exchange(onsite, "血压计校准").getClass().getSimpleName());
        Activity online = open(board, R.id.tv_online_exchange);
        // The online catalogue lists 2 products.
        assertEquals(2, ((RecyclerView) online.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("积分不足", product(online, "控糖食谱手册").tvExchange.getText().toString());

        // A status colour that can't be read is skipped; the board still shows both statuses.
        PointsBoardViewModel.OpenStatus unreadable = new PointsBoardViewModel.OpenStatus("", "5件可兑", "", "none");
        // Pushes a board straight into the activity's own view model, whose observer then redraws
        // both statuses.
        new ViewModelProvider((FragmentActivity) board).get(PointsBoardViewModel.class).getPointsBoard()
                .setValue(new PointsBoardViewModel.PointsExchange("60", unreadable, unreadable, "", new ArrayList<>()));
        // Both status texts still show, even though neither colour could be read.
        assertEquals("5件可兑|5件可兑", text(board, R.id.tv_offline_status) + "|" + text(board, R.id.tv_online_status));
    }

    @Test
    public void redeemCodeHoldsTheConfirmLinkAndRefreshRevokesTheOldOne() throws Exception {
        glucose(1, 4);
        glucose(2, 4);
        glucose(3, 4);
        // Opens the points page, the board, the onsite catalogue and then the calibration's redeem
        // page, in that order.
        Activity redeem = exchange(open(open(todayPoints(), R.id.tv_points_exchange), R.id.tv_offline_exchange), "血压计校准");
        assertEquals("血压计校准（50积分）", text(redeem, R.id.tv_name));
        // The third rule row has order 3: points are deducted on confirm, and the exchange fails
        // when points are short.
        ItemExchangeRulesBinding rule = ItemExchangeRulesBinding.bind(((RecyclerView) redeem.findViewById(R.id.recyclerView)).getChildAt(2));
        assertEquals("3 确认兑换后扣除相应积分，积分不足时兑换失败", rule.tvOrder.getText() + " " + rule.tvContent.getText());
        String link = qr(redeem);
        assertTrue(link, link.startsWith("https://www.service-api.example/points/redeem?code="));
        redeem.findViewById(R.id.tv_refresh).performClick();
        app.run(1500);
        // Refresh issues a new code, so the decoded link changes.
        assertNotEquals(link, qr(redeem));
        // The server rejects the link of the replaced code as invalid or refreshed.
        assertEquals("{\"code\":404,\"msg\":\"核销码无效或已刷新\"}", scan(link));
        // A rejected scan starts no page.
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
    }

    @Test
    public void confirmedCodesOpenTheResultPagesOnTheRedeemPage() throws Exception {
        // Four readings on each of five past days: 20 × 5 = 100 points.
        for (int d = 1; d <= 5; d++) glucose(d, 4);
        Activity board = open(todayPoints(), R.id.tv_points_exchange);
        // Both codes are read before either is scanned, so both redeem pages exist when the server
        // sends its notices.
        String book = qr(exchange(open(board, R.id.tv_online_exchange), "控糖食谱手册"));
        String check = qr(exchange(open(board, R.id.tv_offline_exchange), "血压计校准"));
        app.imLoggedIn();
        // Scanning the calibration code succeeds, and the app is asked to open its result page.
        assertEquals("{\"code\":200,\"msg\":\"兑换成功\"}", scan(check));
        Intent success = shadowOf(app.app).getNextStartedActivity();
        // That leaves 100 − 50 = 50 points, below the book's 80, so this scan leads to the failure
        // page.
        scan(book);
        Intent failed = shadowOf(app.app).getNextStartedActivity();

        // Each captured intent is started as its own page to check its texts.
        Activity page = app.start(success);
        assertEquals("兑换成功|已兑换「血压计校准」，消耗50积分，剩余50积分|查看积分|返回首页", text(page, R.id.tv_pay_success) + "|"
                + text(page, R.id.tv_success_tip) + "|" + text(page, R.id.tv_go_order) + "|" + text(page, R.id.tv_go_home));
        Activity today = open(page, R.id.tv_go_order);
        // The points page then shows the 50 points that remain.
        assertEquals("50", text(today, R.id.tv_points_value));

        page = app.start(failed);
        assertEquals("兑换失败|当前积分50，兑换「控糖食谱手册」需要80积分|返回首页", text(page, R.id.tv_pay_failed) + "|"
                + text(page, R.id.tv_failed_tip) + "|" + text(page, R.id.tv_go_home));
        assertEquals("MainActivity", open(page, R.id.tv_go_home).getClass().getSimpleName());
        // Going home from the failure page starts the main activity and closes the failure page.
        assertTrue(page.isFinishing());
    }
}
