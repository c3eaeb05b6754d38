/*
 * Robolectric tests that drive the app's continuous glucose monitoring screens as a user would,
 * through AppDriver. Before each test a fresh account logs in, and its serial `sn` and main
 * activity are kept in shared fields. Each test opens a page by routing a JSON page id from `main`
 * and taps views. It then checks texts, toasts, dialogs and the last log line. Helper methods
 * stand in for the user's answers to permission and Bluetooth dialogs and for the server binding
 * the transmitter, and `subscriber` needs `bind` to succeed first.
 */
package com.quamelin.cdm.cgm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.DeviceActivateActivity;
import com.quamelin.cdm.activity.DeviceChangeActivity;
import com.quamelin.cdm.activity.HealthEduStudyActivity;
import com.quamelin.cdm.activity.MainActivity;
import com.quamelin.cdm.dialog.DeviceUnbindDialog;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.fragment.DeviceInstallFragment;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.record.RecordJobsTest;
import com.quamelin.cdm.utils.common.MMKVUtil;
import com.zenlator.cgmlib.CgmManager;
import com.zenlator.cgmlib.db.DbManager;
import com.zenlator.cgmlib.entity.CgmsHistoryEntity;
import com.zenlator.cgmlib.entity.GlucoseTrendEntity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CgmJobsTest {
    /**
     * The permission pair the tests expect the app to request, and that they grant directly when a
     * test skips the dialog.
     */
    static final String[] BT = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    AppDriver app;
    Activity main;
    /**
     * The characters of the new account's mobile after its first five; an eleven-character mobile
     * gives six, the length the activation page's serial prompt asks for.
     */
    String sn;

    @Before
    public void logIn() throws Exception {
        // As in a new process: the CGM SDK's manager keeps the context of its first init.
        ReflectionHelpers.setStaticField(CgmManager.class, "instance", ReflectionHelpers.callConstructor(CgmManager.class));
        // A new driver and account for each test, so no binding, user record or stored reading
        // carries over between tests.
        app = new AppDriver();
        String mobile = app.newAccount();
        sn = mobile.substring(5);
        main = app.login(mobile, AppDriver.PASSWORD);
        // Gives the main screen's startup work time to run before any page is routed from it.
        app.run(1500);
    }

    /**
     * Opens a page the way the app's own links do, with the "Activity:" prefix and the page JSON,
     * and returns the activity that routing started.
     */
    Activity page(String json) throws Exception {
        RouteHelper.route(main, "Activity:" + json);
        Activity page = app.next();
        // Lets the new page load its data before the caller reads its views.
        app.run(2000);
        return page;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void tap(Activity a, int id) throws Exception {
        // The click alone only queues the page's reaction; the run afterwards lets it take effect
        // before assertions read the views.
        a.findViewById(id).performClick();
        app.run(1000);
    }

    /** The user answers the system's permission dialog. */
    void answer(Activity a, boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Grants only when allowing, so the app's later permission checks agree with the result
        // passed to its callback.
        if (allow) shadowOf(app.app).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        // Result codes 0 and -1 are the platform's granted and denied values, one for each
        // requested permission.
        java.util.Arrays.fill(results, allow ? 0 : -1);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        app.run(500);
    }

    /** The user switches Bluetooth on in the dialog the app started. */
    void enableBluetooth(Activity a) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // Fails unless the app's last started request was the system's Bluetooth-enable prompt, so
        // a missing prompt shows up here.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        // The adapter is switched on before the OK result is delivered, so the app sees Bluetooth
        // enabled when it handles the result.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        app.run(500);
    }

    /** The server binds the transmitter, as the app asks after a pairing (which the SDK's licence refuses here). */
    void bind() throws Exception {
        // A one-element array lets the anonymous callback record success; on failure it stays
        // false and the assertion below fails after the wait.
        boolean[] bound = {false};
        HmpRep.INSTANCE.bindCgmDevice(sn, new ResultCallback<Object>() {
            @Override public void onResponse(Object r) { bound[0] = true; }
            @Override public void onFailure(String e) { }
        });
        app.run(1500);
        assertTrue(bound[0]);
    }

    /** A user on the CGM service with the transmitter bound opens the app. */
    Activity subscriber() throws Exception {
        bind();
        // Marks the stored user as holding this transmitter, with a service end time 30 × 86400 =
        // 2,592,000 seconds from now, in seconds.
        UserInfo user = LitePal.findLast(UserInfo.class);
        user.setCgmDevice(sn);
        user.setCgmEndTime(System.currentTimeMillis() / 1000 + 30 * 86400);
        user.save();
        // Starts the main screen anew so it reads the updated user record.
        Activity home = app.start(new Intent(app.app, MainActivity.class));
        app.run(1000);
        return home;
    }

    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // The newest message logged under the tag, or null if nothing was logged under it.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void deliveryPageShowsTheOrderStateAndPlaysTheWearingVideo() throws Exception {
        // Gives the wearing video a 3000 ms duration in the shadow retriever; the cover must be
        // hidden once playback starts and visible again after the 2500 ms run.
        ShadowMediaMetadataRetriever.addMetadata("https://www.service-api.example/static/services/wear.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Activity delivery = page("{\"to_page_id\":\"112\",\"navigationbar_title\":\"设备配送\"}");
        assertEquals("暂无配送订单", text(delivery, R.id.tv_transport_tip));
        assertEquals("购买血糖管理服务后寄送设备", text(delivery, R.id.tv_logistics_label));
        assertEquals("传感器佩戴演示", text(delivery, R.id.tv_device_subject));
        View cover = delivery.findViewById(R.id.thumb);
        delivery.findViewById(R.id.start).performClick();
        assertEquals(View.GONE, cover.getVisibility());
        app.run(2500);
        assertEquals(View.VISIBLE, cover.getVisibility());
        RecyclerView files = delivery.findViewById(R.id.recycler_view);
        // The page lists two files, and tapping the first opens the health education study page.
        assertEquals(2, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        assertTrue(app.next() instanceof HealthEduStudyActivity);
    }

    @Test
    public void arrivalPageStartsTheActivation() throws Exception {
        Activity arrived = page("{\"to_page_id\":\"115\",\"navigationbar_title\":\"设备到货\"}");
        assertEquals("设备已送达", text(arrived, R.id.tv_activate_tip));
        assertEquals("开始激活", text(arrived, R.id.tv_next_step));
        tap(arrived, R.id.tv_next_step);
        Activity activate = app.next();
        assertTrue(activate instanceof DeviceActivateActivity);
        app.run(2000);
        // No permission has been granted in this test, so the activation page reports the missing
        // Bluetooth permission.
        assertEquals("未获得蓝牙权限，请允许后继续", text(activate, R.id.tv_bluetooth_status));
    }

    @Test
    public void activationGoesThroughBluetoothInstallAndCodeUpToTheLicenceRefusal() throws Exception {
        Activity activate = page("{\"to_page_id\":\"116\",\"navigationbar_title\":\"激活设备\"}");
        // Opening activation requests both Bluetooth permissions at once; once they are granted,
        // the status moves to "Bluetooth off".
        assertArrayEquals(BT, shadowOf(activate).getLastRequestedPermission().requestedPermissions);
        answer(activate, true);
        assertEquals("蓝牙未开启，请打开蓝牙", text(activate, R.id.tv_bluetooth_status));
        tap(activate, R.id.tv_next_step);
        enableBluetooth(activate);
        assertEquals("蓝牙已开启，可以开始激活", text(activate, R.id.tv_bluetooth_status));
        tap(activate, R.id.tv_next_step);
        // The install step shows a four-item list of instructions, and its button confirms
        // wearing.
        assertEquals(4, ((RecyclerView) activate.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("已佩戴，下一步", text(activate, R.id.tv_next_step));
        tap(activate, R.id.tv_next_step);
        assertEquals("请输入发射器背面的6位序列号", text(activate, R.id.tv_device_code));
        ((TextView) activate.findViewById(R.id.code_edit_view)).setText("ab12cd");
        tap(activate, R.id.tv_next_step);
        assertEquals("请将手机靠近发射器，点击开始配对", text(activate, R.id.tv_bluetooth_status));
        app.run(1500);
        // The SDK's licence check fails and logs under CgmHelper, so the pairing tap only toasts
        // that the SDK is not initialised, and the page stays open.
        assertEquals("授权失败，密钥无效", lastLog("CgmHelper"));
        tap(activate, R.id.tv_next_step);
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        assertFalse(activate.isFinishing());
    }

    @Test
    public void activationAsksAgainAfterARefusalChecksTheCodeAndKeepsItsStepOnRecreation() throws Exception {
        RouteHelper.route(main, "Activity:{\"to_page_id\":\"116\"}");
        // Built through a controller from the routed intent, rather than taken from the driver, so
        // the activity can be recreated below.
        ActivityController<DeviceActivateActivity> controller = Robolectric.buildActivity(DeviceActivateActivity.class, shadowOf(app.app).getNextStartedActivity()).setup();
        FragmentActivity activate = controller.get();
        app.run(2000);
        // A denial brings up the dialog offering to open the settings and leaves the status at "no
        // permission".
        answer(activate, false);
        assertEquals("动态血糖监测服务需要使用您的蓝牙权限，是否现在设置？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("未获得蓝牙权限，请允许后继续", text(activate, R.id.tv_bluetooth_status));
        // Permission and Bluetooth are set directly, so the tap that asks again can move on to the
        // install step.
        shadowOf(app.app).grantPermissions(BT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        tap(activate, R.id.tv_next_step);
        // On recreation the container must hold exactly one fragment, and it must still be the
        // install step.
        activate = controller.recreate().get();
        app.run(1000);
        assertEquals(1, activate.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
        assertTrue(activate.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DeviceInstallFragment);
        tap(activate, R.id.tv_next_step);
        ((TextView) activate.findViewById(R.id.code_edit_view)).setText("ab12c");
        tap(activate, R.id.tv_next_step);
        assertEquals("请输入发射器序列号", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入发射器背面的6位序列号", text(activate, R.id.tv_device_code));
    }

    @Test
    public void mainScreenAsksForBluetoothAndStartsTheSdkUpToItsLicence() throws Exception {
        Activity home = subscriber();
        // A subscriber's main screen requests Bluetooth on start, then starts the SDK once
        // permission and Bluetooth are given, which ends at the licence failure.
        assertArrayEquals(BT, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        answer(home, true);
        enableBluetooth(home);
        app.run(1500);
        assertEquals("授权失败，密钥无效", lastLog("CgmHelper"));
    }

    @Test
    public void deviceStatusShowsNoSensorConnected() throws Exception {
        Activity status = page("{\"to_page_id\":\"113\",\"navigationbar_title\":\"设备状态\"}");
        // With no sensor connected, the status and time show unknown and the connection shows not
        // connected.
        assertEquals("未知", text(status, R.id.tv_device_status));
        assertEquals("设备未连接", text(status, R.id.tv_value_connect));
        assertEquals("未知", text(status, R.id.tv_value_time));
    }

    @Test
    public void calibrationTakesTheFingerStickValueWithinItsRangeAndSendsTheSensorsRefusal() throws Exception {
        Activity calibrate = page("{\"to_page_id\":\"120\",\"navigationbar_title\":\"数据校准\",\"btn_title\":\"校准\",\"info\":\"请在指尖采血后输入血糖值\"}");
        assertEquals("当前血糖趋势：未知", text(calibrate, R.id.tv_trend_title));
        assertEquals("请在指尖采血后输入血糖值", text(calibrate, R.id.tv_tip_content));
        // Drags the ruler far past its end, so the value stops at the top of its range, 33.3.
        RecordJobsTest.drag(calibrate.findViewById(R.id.ruler_view), 100000, 0);
        assertEquals("33.3", text(calibrate, R.id.tv_glucose_value));
        tap(calibrate, R.id.tv_calibrate);
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        // After the refusal toast the loading view is hidden again.
        assertEquals(View.INVISIBLE, calibrate.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void sensorQuestionGoesToTheSdkAndCloses() throws Exception {
        // Tapping the new-device answer calls the SDK, which toasts its refusal, and the page
        // closes anyway.
        Activity question = app.start(new Intent(app.app, DeviceChangeActivity.class));
        question.findViewById(R.id.tv_new_device).performClick();
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        assertTrue(question.isFinishing());
    }

    @Test
    public void myDevicesListsTheBoundTransmitterAndUnbindingStopsAtTheSensor() throws Exception {
        // Bound before the page opens, so the device list has the transmitter to show.
        bind();
        FragmentActivity devices = (FragmentActivity) page("{\"to_page_id\":\"114\",\"navigationbar_title\":\"我的设备\"}");
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("动态血糖仪 " + sn, ((TextView) list.getChildAt(0).findViewById(R.id.tv_device)).getText().toString());
        list.getChildAt(0).performClick();
        app.run(500);
        View dialog = ((DeviceUnbindDialog) devices.getSupportFragmentManager().findFragmentByTag("DeviceUnbindDialog")).requireView();
        assertEquals("发射器 " + sn, ((TextView) dialog.findViewById(R.id.tv_sub_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        app.run(1000);
        // Unbinding is refused because no sensor is paired, and on reopening the list still holds
        // the transmitter.
        assertEquals("设备未配对", ShadowToast.getTextOfLatestToast());
        devices = (FragmentActivity) page("{\"to_page_id\":\"114\"}");
        assertEquals(1, ((RecyclerView) devices.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void storedReadingsGoToTheServerAndTheVendorAndMakeTheStatistics() throws Exception {
        // Permission and Bluetooth are ready before the main screen starts, so no dialogs are left
        // pending.
        shadowOf(app.app).grantPermissions(BT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        subscriber();
        // The transmitter's readings as the SDK stores them: every 5 minutes for 25 hours, 3.0 to 12.0 mmol/L.
        long first = (System.currentTimeMillis() / 1000 - 26 * 3600) * 1000;
        // Readings run from `first` in steps of 300,000 ms, so the last is 299 × 5 min = 24 h 55
        // min later, inside the last 26 hours.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<CgmsHistoryEntity> readings = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            CgmsHistoryEntity h = new CgmsHistoryEntity();
            h.eventIndex = i + 1;
            h.eventType = 7;
            // Values cycle 3, 4, …, 12, so each of the ten values occurs 30 times over the 300
            // readings.
            h.eventValue = 3 + i % 10;
            h.deviceTimeL = first + i * 300_000L;
            h.deviceTime = format.format(new Date(h.deviceTimeL));
            h.data = "record" + i;
            readings.add(h);
        }
        DbManager.getInstance().addHistory(readings, sn);
        app.start(new Intent(app.app, MainActivity.class));
        app.run(4000);
        // The stored deadline is the newest reading's time plus 1000 ms.
        assertEquals(first + 299 * 300_000L + 1000, MMKVUtil.INSTANCE.getDeadline().getTime());
        // All 300 readings fall within the 14 days the statistics page counts.
        assertEquals("近14天共300条记录", text(page("{\"to_page_id\":\"118\"}"), R.id.tv_record_time));

        AlarmManager alarms = (AlarmManager) app.app.getSystemService(Context.ALARM_SERVICE);
        // Fires the next scheduled alarm; once its work has run, the SDK's raw history list is
        // expected to be empty.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        app.run(2000);
        assertTrue(DbManager.getInstance().getRawHistoryList().isEmpty());

        // With bounds 3.9 and 10, value 3 is low (30/300 = 10%), 11 and 12 are high (20%), and 4
        // to 10 are in range (70%). The mean is 7.5, and HbA1c is expected as (7.5 + 2.59) / 1.59
        // ≈ 6.35.
        GlucoseTrendEntity trend = CgmManager.getInstance().getGlucoseTrends(new Date(first), new Date(), 3.9f, 10f);
        assertEquals(7.5, trend.mbg, 1e-9);
        assertEquals(10, trend.lpt, 1e-9);
        assertEquals(70, trend.mpt, 1e-9);
        assertEquals(20, trend.hpt, 1e-9);
        assertEquals((7.5 + 2.59) / 1.59, trend.hba1c, 1e-9);
    }
}
