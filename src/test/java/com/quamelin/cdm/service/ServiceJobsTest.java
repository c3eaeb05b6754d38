/*
 * Robolectric tests for the paid-service pages: the services tab, blood-pressure transcripts,
 * package and order payment, the delivery address, payment success, product introduction, doctor
 * appointments and the blood-glucose dashboard. Each test logs in a new account and may upload
 * readings through CdmRep first. It then opens a page by handing a link of the form Activity: plus
 * JSON to RouteHelper, and drives the page with taps padded by app.run calls. Pages are checked
 * through the joined texts from AppDriver.texts. Links out are checked by opened, which reads the
 * intent a tap asked for without starting it. The payment flows end in failure or unpaid states.
 */
package com.quamelin.cdm.service;

import static com.quamelin.cdm.AppDriver.texts;
import static com.quamelin.cdm.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.BigPictureActivity;
import com.quamelin.cdm.activity.MyTranscriptActivity;
import com.quamelin.cdm.databinding.DatePickerDialogBinding;
import com.quamelin.cdm.dialog.AppointCancelDialog;
import com.quamelin.cdm.dialog.AppointDoctorDialog;
import com.quamelin.cdm.dialog.BpTranscriptTipDialog;
import com.quamelin.cdm.dialog.PayFailureDialog;
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog;
import com.quamelin.cdm.entity.BaseRecord;
import com.quamelin.cdm.entity.BloodGluRecord;
import com.quamelin.cdm.entity.BloodPreRecord;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.pay.AliPay;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tall 400x1400 dp screen qualifier lets long pages and lists lay out more rows, and the text
 * and child-index checks depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ServiceJobsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own driver from the
     * constructor.
     */
    private final AppDriver app;
    /**
     * Set by login and used by page as the context for routing, so page needs login to have run
     * first.
     */
    private Activity main;

    public ServiceJobsTest() throws Exception {
        app = new AppDriver();
    }

    /** The row of the list that shows text. */
    static View row(View list, String text) {
        // view finds the view showing text, and the loop climbs until the parent is a
        // RecyclerView, so the result is the whole row; text must be shown inside list.
        View v = view(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static <T extends DialogFragment> T dialog(Activity a, Class<T> type) {
        // Returns the first attached fragment that is an instance of type, or null when there is
        // none.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Logs a new account in; returns MainActivity. */
    private Activity login() throws Exception {
        main = app.login(app.newAccount(), AppDriver.PASSWORD);
        app.run(1000);
        return main;
    }

    /** Opens the page a server link names, as RouteHelper does. */
    private Activity page(String link) throws Exception {
        // Same padding as tap: app.run(450) before routing and app.run(1500) after; the page is
        // the activity the driver reports next.
        app.run(450);
        RouteHelper.route(main, link);
        Activity page = app.next();
        app.run(1500);
        return page;
    }

    private void tap(View v) throws Exception {
        // Each tap calls app.run(450) before the click and app.run(1500) after it, and toasts and
        // pages are read only after that.
        app.run(450);
        v.performClick();
        app.run(1500);
    }

    /** Taps v and names the page the app then asks for (its class, or its action), without starting it. */
    private String opened(View v) throws Exception {
        app.run(450);
        v.performClick();
        app.run(300);
        Intent i = shadowOf(app.app).getNextStartedActivity();
        // A tap that starts nothing gives "none", an implicit intent gives its action (ACTION_DIAL
        // for the call button), and an explicit one its class name with everything up to the last
        // dot removed, so .activity.WebActivity becomes WebActivity.
        return i == null ? "none" : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private void upload(String code, BaseRecord record) throws Exception {
        // The record is serialised with Gson, zipped under its type code with an empty attachment
        // list, and uploaded; the failure callback throws AssertionError carrying the error text.
        CdmRep.getInstance().uploadHealthData(code, UploadHelper.createHealthDataZip(app.app, code, new Gson().toJson(record), new ArrayList<>()),
                new ResultCallback<Object>() {
                    @Override public void onResponse(Object o) { }
                    @Override public void onFailure(String e) { throw new AssertionError(e); }
                });
        app.run(800);
    }

    /** Picks a date (days from today) in the DatePickerDialog the date label opens. */
    private void pick(Activity a, int label, int days) throws Exception {
        tap(a.findViewById(label));
        Calendar c = Calendar.getInstance();
        // c is today moved by days: -1 is yesterday, 0 is today.
        c.add(Calendar.DAY_OF_MONTH, days);
        // The picker is found by its tag DatePickerDialog after tap has opened it.
        DatePickerDialogBinding b = DatePickerDialogBinding.bind(((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("DatePickerDialog").requireView());
        b.datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        b.tvSetTime.performClick();
        app.run(300);
    }

    static String day(int days) {
        // Today plus the given number of whole days, in yyyy/MM/dd. 86400_000L is one day in
        // milliseconds, and because it is a long, days times it cannot overflow int; day(-1) is
        // yesterday's date.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + days * 86400_000L));
    }

    /** Services tab: both services with their prices; the transcript button, the BP row and the BG row open their pages. */
    @Test
    public void servicesTabListsServicesAndOpensThem() throws Exception {
        login();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        app.run(1000);
        View tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("f3").requireView();
        RecyclerView list = tab.findViewById(R.id.rv_service);
        // texts joins the shown texts with |: two rows, the transcript service and the glucose
        // service, each with its price.
        assertEquals("按时间段生成血压成绩单，看清血压控制情况|¥19.90起|血压成绩单|报告单|动态血糖监测 + 医生团队全程管理|¥299.00起|血糖管理服务|", texts(list));
        // The transcript button inside the first row opens a different page from the row itself.
        assertEquals("BpTranscriptActivity", opened(list.getChildAt(0).findViewById(R.id.tv_transcript)));
        assertEquals("ProductIntroduceActivity", opened(list.getChildAt(0)));
        assertEquals("BgServicePkgActivity", opened(list.getChildAt(1)));
    }

    /** A transcript of yesterday and today: its picture opens full screen and can be saved; it is then listed in my transcripts. */
    @Test
    public void transcriptOfADateRangeIsShownAndListed() throws Exception {
        login();
        // Two readings: 128/82 one day ago (86400 s) and 150/95 a minute ago (60 s), so the range
        // from yesterday to today holds both.
        for (String[] v : new String[][]{{"128", "82", "86400"}, {"150", "95", "60"}}) {
            BloodPreRecord bp = new BloodPreRecord();
            bp.getData().setSbp(v[0]);
            bp.getData().setDbp(v[1]);
            // recordTime is in whole seconds since the epoch.
            bp.getData().setRecordTime(String.valueOf(System.currentTimeMillis() / 1000 - Long.parseLong(v[2])));
            upload("bp", bp);
        }
        // to_page_id picks the page; 76 is the transcript page.
        Activity transcript = page("Activity:{\"to_page_id\":\"76\",\"from_page_id\":\"75\"}");
        assertTrue(texts(transcript).contains("我的成绩单|血压管理会员：未开通|开通会员|成绩单包含哪些内容？|"));
        // Start yesterday, end today.
        pick(transcript, R.id.tv_start_date, -1);
        pick(transcript, R.id.tv_end_date, 0);
        tap(transcript.findViewById(R.id.fl_transcript));
        app.run(1500);
        Activity picture = app.next();
        assertTrue(picture instanceof BigPictureActivity);
        assertTrue(texts(picture).startsWith("血压成绩单|"));
        // Saving the full-screen picture gives the success toast.
        tap(picture.findViewById(R.id.save_picture));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        tap(transcript.findViewById(R.id.tv_history));
        Activity mine = app.next();
        assertTrue(mine instanceof MyTranscriptActivity);
        app.run(1500);
        // The new transcript is listed with its range in day's format; on failure the message is
        // the whole listed text.
        assertTrue(texts(mine), texts(mine).contains("血压成绩单|" + day(-1) + " - " + day(0) + "|"));
        // The first listed transcript opens WebActivity, and the buy button leads to
        // BpPaymentInfoActivity.
        assertEquals("WebActivity", opened(((RecyclerView) mine.findViewById(R.id.rv_transcript)).getChildAt(0)));
        assertEquals("BpPaymentInfoActivity", opened(mine.findViewById(R.id.tv_buy_service)));
    }

    /** The transcript's checks: both dates, in order; a range without readings brings the tip dialog. */
    @Test
    public void transcriptNeedsAnOrderedRangeWithReadings() throws Exception {
        login();
        Activity transcript = page("Activity:{\"to_page_id\":\"76\",\"from_page_id\":\"75\"}");
        tap(transcript.findViewById(R.id.fl_transcript));
        // Generating with no dates asks for the start first, then the end.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(transcript, R.id.tv_start_date, 0);
        tap(transcript.findViewById(R.id.fl_transcript));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Picking an end two days before the start gives a toast at once, but the end is still
        // taken, since generating then refuses with the start-after-end toast.
        pick(transcript, R.id.tv_end_date, -2);
        assertEquals("结束时间不能早于开始时间！", ShadowToast.getTextOfLatestToast());
        tap(transcript.findViewById(R.id.fl_transcript));
        assertEquals("开始时间不能晚于结束时间！", ShadowToast.getTextOfLatestToast());
        // Moving the start to three days ago gives the ordered range -3 to -2, where this test
        // uploaded no readings, so the tip dialog shows that range.
        pick(transcript, R.id.tv_start_date, -3);
        tap(transcript.findViewById(R.id.fl_transcript));
        BpTranscriptTipDialog tip = dialog(transcript, BpTranscriptTipDialog.class);
        assertEquals("暂无血压记录|" + day(-3) + " 至 " + day(-2) + "|所选时间段内没有血压记录，请记录血压后再生成成绩单。|确定|", texts(tip.requireView()));
    }

    /** BP package: prices and the difference follow the chosen package; WeChat is missing, Alipay fails, and an unknown Alipay result is refused by the server. */
    @Test
    public void bpPackageIsPricedButNeverPaid() throws Exception {
        login();
        Activity pay = page("Activity:{\"to_page_id\":\"77\"}");
        // Month card: 19.90 against an original 29.90, about 0.66 a day over 30 days (19.90 / 30 =
        // 0.663).
        assertTrue(texts(pay), texts(pay).contains("套餐权益|血压管理会员·月卡|有效期30天，含医生解读、异常提醒|选择套餐|月卡|日均¥0.66|19.90|原价 ¥29.90|"));
        assertTrue(texts(pay).endsWith("¥|19.90|比原价省¥10.00|立即支付|"));
        tap(row(pay.findViewById(R.id.rv_service_package), "季卡"));
        // Quarter card: 49.90 saving 39.80, so its original price is 89.70.
        assertTrue(texts(pay), texts(pay).endsWith("¥|49.90|比原价省¥39.80|立即支付|"));
        // With the method first selected and no WeChat client, confirm gives the install toast.
        tap(pay.findViewById(R.id.iv_confirm));
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.tv_aliPay));
        // After switching to Alipay, confirm ends in the payment-failure toast after
        // app.run(3000).
        tap(pay.findViewById(R.id.iv_confirm));
        app.run(3000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("PayQuestionActivity", opened(pay.findViewById(R.id.tv_pay_questions)));

        // Page 72 is the order list; its first row is the unpaid quarter-card order just made.
        Activity orders = page("Activity:{\"to_page_id\":\"72\"}");
        tap(((RecyclerView) orders.findViewById(R.id.rv_my_order)).getChildAt(0));
        Activity detail = app.next();
        app.run(1500);
        assertTrue(texts(detail), texts(detail).contains("血压成绩单|下单时间 "));
        assertTrue(texts(detail).contains("|¥49.90|待支付|季卡|去支付|"));
        // Alipay leaving the result open ("8000"): the app asks the server, which knows the order unpaid.
        String number = detail.getIntent().getStringExtra("params105").replaceAll(".*\"order_id\":\"(\\d+)\".*", "$1");
        // A new AliPay on the detail page is built only so its private handler field can be read
        // by reflection.
        Handler sdk = ReflectionHelpers.getField(new AliPay((AppCompatActivity) detail), "handler");
        String result = "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + number + "\"}}";
        // Message what 1 with a map holding resultStatus and result, where result carries the
        // order number as out_trade_no.
        sdk.sendMessage(Message.obtain(sdk, 1, Map.of("resultStatus", "8000", "result", result)));
        app.run(1500);
        // The answer shows PayFailureDialog with the unpaid text and its button.
        assertEquals("订单未支付|我知道了|", texts(dialog(detail, PayFailureDialog.class).requireView()));
    }

    /** BG service: package, delivery address (region picker), pay with Alipay (fails); the order is then listed unpaid with its address. */
    @Test
    public void bgServiceOrderGoesFromPackageThroughAddressToPayment() throws Exception {
        login();
        // Page 107 with product 1002 is the glucose package page, which lists both versions with
        // price and length.
        Activity pkg = page("Activity:{\"to_page_id\":\"107\",\"product_id\":\"1002\",\"navigationbar_title\":\"血糖管理服务\"}");
        assertTrue(texts(pkg), texts(pkg).contains("血糖管理服务|常见问题|服务权益|体验版|299.00|元|14天|标准版|549.00|元|28天|"));
        assertEquals("PayQuestionActivity", opened(view(pkg, "常见问题")));
        // Choosing 标准版 makes the order 549.00 from here on.
        tap(row(pkg.findViewById(R.id.rv_pkg_price), "标准版"));
        tap(pkg.findViewById(R.id.tv_confirm_buy));
        Activity address = app.next();
        app.run(1500);
        ((TextView) address.findViewById(R.id.et_name)).setText("张三");
        region(address);
        // The region text joins the three picked names.
        assertEquals("北京市北京市东城区", ((TextView) address.findViewById(R.id.et_region)).getText().toString());
        ((TextView) address.findViewById(R.id.et_address)).setText("东四大街1号");
        tap(address.findViewById(R.id.tv_continue_pay));
        Activity pay = app.next();
        app.run(1500);
        assertTrue(texts(pay), texts(pay).startsWith("确认订单||血糖管理服务·标准版|¥|549.00|支付方式|微信支付|支付宝支付|实付 ¥|549.00|立即支付|"));
        // Alipay is chosen by its row text before paying.
        tap(row(pay.findViewById(R.id.recycler_view), "支付宝支付"));
        tap(pay.findViewById(R.id.iv_confirm_pay));
        app.run(3000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        Activity orders = page("Activity:{\"to_page_id\":\"72\"}");
        assertTrue(texts(orders), texts(orders).contains("血糖管理服务|下单时间 "));
        assertTrue(texts(orders).contains("|¥549.00|待支付|标准版|去支付|"));
        tap(((RecyclerView) orders.findViewById(R.id.rv_my_order)).getChildAt(0));
        Activity detail = app.next();
        app.run(1500);
        // The mobile field is never set by this test, so its value is read from the field for the
        // comparison.
        String mobile = ((TextView) address.findViewById(R.id.et_mobile)).getText().toString();
        // The stored address shows the region as 北京市东城区, without the repeated 北京市 of the region
        // field, followed by the street.
        assertTrue(texts(detail), texts(detail).contains("收货信息|收货人\n联系电话\n收货地址\n物流状态|张三\n" + mobile + "\n北京市东城区东四大街1号\n待支付，暂未发货|"));
        assertTrue(texts(detail).contains("动态血糖监测|寄送传感器，14天连续监测|"));
        assertEquals(Intent.ACTION_DIAL, opened(detail.findViewById(R.id.tv_make_call)));
        assertEquals("BgPaymentInfoActivity", opened(detail.findViewById(R.id.tv_enter_server)));
    }

    /** Picks 北京市 / 北京市 / 东城区 in the region dialog. */
    private void region(Activity a) throws Exception {
        // Opens the region dialog, then taps one row per level, finding the dialog by class each
        // time.
        tap(a.findViewById(R.id.et_region));
        for (String name : new String[]{"北京市", "北京市", "东城区"}) {
            tap(row(dialog(a, com.quamelin.cdm.dialog.RegionSelectorDialog.class).requireView().findViewById(R.id.recycler_view), name));
        }
    }

    /** The address checks: the payment page wants an address first; blank fields are refused by the app, a wrong mobile by the server. */
    @Test
    public void deliveryAddressIsChecked() throws Exception {
        login();
        // Opening payment page 109 straight away, with no address, gives a toast asking for the
        // address first.
        page("Activity:{\"to_page_id\":\"109\",\"sku_id\":\"2101\"}");
        assertEquals("请先填写收货地址", ShadowToast.getTextOfLatestToast());
        Activity address = page("Activity:{\"to_page_id\":\"108\",\"sku_id\":\"2101\",\"navigationbar_title\":\"收货信息\"}");
        TextView name = address.findViewById(R.id.et_name), mobile = address.findViewById(R.id.et_mobile);
        View go = address.findViewById(R.id.tv_continue_pay);
        tap(go);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        // With the mobile field cleared, the phone check fires next.
        mobile.setText("");
        tap(go);
        assertEquals("请输入收件人联系电话", ShadowToast.getTextOfLatestToast());
        // The seven-digit mobile passes the app's blank checks; after every other field is filled,
        // the server refuses it.
        mobile.setText("1380000");
        tap(go);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        region(address);
        tap(go);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((TextView) address.findViewById(R.id.et_address)).setText("东四大街1号");
        tap(go);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // None of these attempts started a page.
        assertEquals(null, shadowOf(app.app).getNextStartedActivity());
    }

    /** The payment-success page, opened as a paid order's success link would open it: its two buttons route and close it. */
    @Test
    public void paySuccessPageRoutesItsButtons() throws Exception {
        login();
        // The left and right links are nested links given as escaped JSON strings: left goes to
        // page 72, right to page 20.
        Activity ok = page("Activity:{\"to_page_id\":\"110\",\"navigationbar_title\":\"支付成功\",\"left_title\":\"查看订单\","
                + "\"left_link\":\"Activity:{\\\"to_page_id\\\":\\\"72\\\"}\",\"right_title\":\"返回首页\",\"right_link\":\"Activity:{\\\"to_page_id\\\":\\\"20\\\"}\"}");
        assertTrue(texts(ok), texts(ok).endsWith("查看订单|返回首页|"));
        // The order button routes to MyOrderActivity and finishes the success page.
        assertEquals("MyOrderActivity", opened(ok.findViewById(R.id.tv_go_order)));
        assertTrue(ok.isFinishing());
    }

    /** Product introduction: the page, its sample, sharing from the page (WeChat missing is said) and buying from the page. */
    @Test
    public void productIntroductionSharesAndLeadsToPurchase() throws Exception {
        login();
        String url = "https://www.service-api.example/static/services/bp_intro.html";
        Activity intro = page("Activity:{\"to_page_id\":\"78\",\"url\":\"" + url + "\",\"navigationbar_title\":\"血压成绩单\",\"sample_url\":\"" + url + "#sample\",\"sample_title\":\"成绩单样本\"}");
        WebView web = intro.findViewById(R.id.web_view);
        // The web view loads the url given in the link.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(intro).endsWith("查看样例|立即购买|"));
        assertEquals("WebActivity", opened(intro.findViewById(R.id.tv_query_sample)));
        // The bridge registered as WebViewJavascriptBridge is called the way the web page would
        // call it, with a handler name and a JSON argument.
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class);
        // setAccessible lets invoke reach the method even if the bridge class is not public.
        call.setAccessible(true);
        call.invoke(bridge, "shareUrlToWeChat", "{\"url\":\"" + url + "\",\"title\":\"血压成绩单\",\"thumbImage\":\"\",\"description\":\"看清血压控制情况\"}");
        app.run(500);
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // The purchase handler asks for BpPaymentInfoActivity and finishes the introduction page.
        call.invoke(bridge, "pushToPurchaseBloodPressureReport", "");
        app.run(500);
        assertEquals("BpPaymentInfoActivity", shadowOf(app.app).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(intro.isFinishing());
    }

    /** Doctor appointment: a rest day has no time; book a slot, move it to another, cancel it. */
    @Test
    public void appointmentIsBookedRescheduledAndCancelled() throws Exception {
        login();
        Activity appoint = page("Activity:{\"to_page_id\":\"119\",\"navigationbar_title\":\"预约医生\"}");
        assertTrue(texts(appoint).contains("王立新|主任医师|市第一人民医院｜内分泌科|"));
        tap(appoint.findViewById(R.id.cl_appointment));
        View d = dialog(appoint, AppointDoctorDialog.class).requireView();
        RecyclerView days = d.findViewById(R.id.recycler_view_day);
        // Scrolls the day list one position at a time until a row showing 休息 is laid out; the loop
        // has no upper bound, so the list must contain such a day.
        for (int i = 0; view(days, "休息") == null; i++) {
            days.scrollToPosition(i);
            app.run(100);
        }
        tap(row(days, "休息"));
        assertEquals("暂无可预约时间", ShadowToast.getTextOfLatestToast());
        // With a rest day chosen, the confirm button stays disabled.
        assertFalse(d.findViewById(R.id.tv_confirm_time).isEnabled());
        // The first free slot is tapped, and its start time is kept for checking the booking line.
        String time = slot(d, 0);
        tap(d.findViewById(R.id.tv_confirm_time));
        String shown = texts(appoint);
        // The booking line has a date of digits and dashes, the start time, a weekday, and the
        // pending state, followed by edit and cancel.
        assertTrue(shown, shown.matches(".*我的预约\\|[-0-9]+ " + time + " 周. 待就诊\\|修改\\|取消\\|.*"));

        tap(view(appoint, "修改"));
        d = dialog(appoint, AppointDoctorDialog.class).requireView();
        // Rescheduling picks the second slot, so the booking line must show that slot's time.
        time = slot(d, 1);
        tap(d.findViewById(R.id.tv_confirm_time));
        shown = texts(appoint);
        assertTrue(shown, shown.matches(".*我的预约\\|[-0-9]+ " + time + " 周. 待就诊\\|修改\\|取消\\|.*"));

        tap(view(appoint, "取消"));
        View cancel = dialog(appoint, AppointCancelDialog.class).requireView();
        assertTrue(texts(cancel).startsWith("确定取消预约吗？|"));
        tap(view(cancel, "确定取消"));
        // After cancelling, no pending booking is shown.
        assertFalse(texts(appoint).contains("待就诊"));
    }

    /** Taps the n-th free time of the appointment dialog; returns its start ("09:00"). */
    private String slot(View dialog, int n) throws Exception {
        // The time row itself may not take clicks, so clickable finds the first view inside it
        // that does; that view must be a TextView whose text starts with the HH:mm start.
        TextView time = (TextView) clickable(((RecyclerView) dialog.findViewById(R.id.recycler_view_time)).getChildAt(n));
        tap(time);
        // First five characters, for example 09:00.
        return time.getText().toString().substring(0, 5);
    }

    /** BG dashboard from today's readings: values, trend and radar texts; every card, task, lesson and the banner routes; the help menu routes. */
    @Test
    public void bgDashboardShowsReadingsAndFollowsEveryCard() throws Exception {
        login();
        // Two glucose readings: 6.2 before a meal two minutes ago and 8.4 after a meal one minute
        // ago. 8.4 is therefore the latest, and the average shown is (6.2 + 8.4) / 2 = 7.3.
        for (String[] v : new String[][]{{"6.2", "餐前", "120"}, {"8.4", "餐后", "60"}}) {
            BloodGluRecord glucose = new BloodGluRecord();
            glucose.getData().setValue(v[0]);
            glucose.getData().setTimeType(v[1]);
            glucose.getData().setRecordTime(String.valueOf(System.currentTimeMillis() / 1000 - Long.parseLong(v[2])));
            upload("glucose", glucose);
        }
        Activity bg = page("Activity:{\"to_page_id\":\"118\",\"order_num\":\"\",\"navigationbar_title\":\"血糖管理服务\"}");
        String shown = texts(bg);
        assertTrue(shown, shown.contains("近14天血糖评估|达标率100%，控制良好|我的数据|控制目标|最新血糖|8.4|mmol/L|"));
        assertTrue(shown.contains("血糖报告|平均血糖|7.3|达标率|100%|波动系数|15%|血糖记录|近14天共2条记录|去记录|今日任务|记录血糖|今日已记录2次|"));
        assertTrue(bg.findViewById(R.id.tv_trend_status).isShown());

        // Pairs of a view id name and the page that its tap must ask for.
        String[][] cards = {{"tv_progress", "BgServicePkgActivity"}, {"tv_more_info", "RecordBloodGluActivity"}, {"cl_bg_record", "RecordBloodGluActivity"},
                {"cl_doctor_advice", "DoctorAdviceActivity"}, {"cl_doctor_appoint", "AppointDoctorActivity"}, {"view_btn_label_1", "MainActivity"},
                {"view_btn_label_2", "MainActivity"}, {"view_btn_label_3", "MainActivity"}, {"tv_add_record", "RecordBloodGluActivity"}, {"linear_chart", "RecordBloodGluActivity"}};
        // Ids are resolved by name at run time, and the id name is the assertion message, so a
        // failure names its card.
        for (String[] c : cards) assertEquals(c[0], c[1], opened(bg.findViewById(bg.getResources().getIdentifier(c[0], "id", bg.getPackageName()))));
        RecyclerView tasks = bg.findViewById(R.id.rv_health_task), lessons = bg.findViewById(R.id.rv_health_subject);
        assertEquals("RecordBloodPreActivity", opened(row(tasks, "记录血压")));
        assertEquals("RecordDrugActivity", opened(row(tasks, "记录用药")));
        assertEquals("NutritionManageActivity", opened(row(lessons, "饮食与血糖")));
        // The banner's first clickable view is tapped.
        assertEquals("ProductIntroduceActivity", opened(clickable(bg.findViewById(R.id.bottom_banner))));

        tap(view(bg, "帮助"));
        // Help opens a menu dialog with four entries; the orders entry routes to MyOrderActivity.
        View menu = dialog(bg, ServiceHelpMenuDialog.class).requireView();
        assertEquals("我的订单|我的设备|常见问题|客服热线|", texts(menu));
        assertEquals("MyOrderActivity", opened(row(menu, "我的订单")));
    }

    /** The first view under v that takes clicks. */
    static View clickable(View v) {
        // Depth-first, pre-order: returns v itself if it has a click listener, otherwise the first
        // match among its children in order, or null when nothing under v takes clicks.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }
}
