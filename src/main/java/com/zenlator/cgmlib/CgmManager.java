/*
 * Singleton entry point for a continuous glucose monitor over Bluetooth LE. It wires the BLE
 * controller, parser, database and a recurring alarm receiver together, restores any stored
 * transmitter as the active CgmMode, and marks the SDK ready when the remote config call succeeds.
 * Pairing runs on a temporary CgmMode that becomes active only when its pairing message succeeds;
 * device messages then complete whichever caller Callback is stored in the single callback field.
 * Glucose readings stored in the database are bucketed into a day-by-slot grid and handed to CGA
 * for daily trend percentiles and summary figures.
 */
package com.zenlator.cgmlib;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.zenlator.blecomm.controller.BleController;
import com.zenlator.blecomm.controller.BleControllerInfo;
import com.zenlator.blecomm.parser.CgmParser;
import com.zenlator.cgat.CGA;
import com.zenlator.cgmlib.adapter.PdaBleAdapter;
import com.zenlator.cgmlib.constants.Constants;
import com.zenlator.cgmlib.constants.ErrorCode;
import com.zenlator.cgmlib.cron.WarmLockBradcastReceiver;
import com.zenlator.cgmlib.db.DbManager;
import com.zenlator.cgmlib.entity.CgmEntity;
import com.zenlator.cgmlib.entity.CgmInfoEntity;
import com.zenlator.cgmlib.entity.CgmStatusEntity;
import com.zenlator.cgmlib.entity.CgmsBroadcastEntity;
import com.zenlator.cgmlib.entity.CgmsConfigEntity;
import com.zenlator.cgmlib.entity.CgmsHistoryEntity;
import com.zenlator.cgmlib.entity.GlucoseEntity;
import com.zenlator.cgmlib.entity.GlucoseTrendEntity;
import com.zenlator.cgmlib.entity.HistoryEntity;
import com.zenlator.cgmlib.entity.TransmitterEntity;
import com.zenlator.cgmlib.inter.Callback;
import com.zenlator.cgmlib.inter.ICgmComInterface;
import com.zenlator.cgmlib.inter.OnLogListener;
import com.zenlator.cgmlib.mode.CgmMode;
import com.zenlator.cgmlib.utils.DateUtils;
import com.zenlator.cgmlib.utils.HttpUtils2;
import com.zenlator.cgmlib.utils.JsonUtils;
import com.zenlator.cgmlib.utils.Md5Util;
import com.zenlator.cgmlib.utils.NetworkUtil;
import com.zenlator.cgmlib.utils.PermissionUtils;
import com.zenlator.cgmlib.utils.StrValidate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CgmManager implements ICgmComInterface {

    /**
     * Created eagerly, so getInstance never returns null and every caller shares the same mode,
     * listeners and pending callback.
     */
    private static CgmManager instance = new CgmManager();
    private CgmMode mCgmMode;
    /**
     * Holds the mode being paired; it replaces mCgmMode only when a message of type 4 reports
     * success.
     */
    CgmMode tempCgmMode;
    /**
     * Only one operation can be pending at a time: pair, unPair, newSensor and calibration each
     * overwrite this field, and a message handler clears it after reporting.
     */
    private Callback callback;
    private Context mContext;
    /**
     * Plain ArrayLists iterated directly when notifying, so a listener must not add or remove
     * listeners from inside its own callback.
     */
    private List<StatusListener> mListBroads = new ArrayList<>();
    private List<HistoriesChangeListener> mListHistoryChange = new ArrayList<>();
    private WarmLockBradcastReceiver mWarmLockReceiver;
    private String version = "1.0.2";
    /**
     * Used to deliver init and authorization results on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the success branch of the init request and never reset here; pair, unPair,
     * newSensor, calibration and setEnabledTask refuse to run while it is false.
     */
    private boolean isInitConfig;
    private OnLogListener logListener;

    private CgmManager() {
    }

    public static CgmManager getInstance() {
        return instance;
    }


    /**
     * Drops only the in-memory mode; the stored transmitter stays in the database, so a later init
     * restores it.
     */
    public void clearInfo() {
        mCgmMode = null;
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param apiKey   代码
     * @param callback 初始化回调
     */

    public void init(Context context, String apiKey, Callback callback) {
        // Listener lists are emptied on every init, so listeners added before init are dropped and
        // must be added again afterwards.
        LogUtils.d("MT SDK v" + version);
        mListBroads.clear();
        mListHistoryChange.clear();
        // One-time wiring runs only while mContext is still null, so repeated init calls do not
        // register the receiver or load the native library twice.
        if (mContext == null) {
            if (!apiKey.isEmpty()) {
                try {
                    // API_FROM is the parity of the last character: a key ending in 7 gives 1, one
                    // ending in 4 gives 0; a non-digit ending throws, is swallowed, and leaves
                    // API_FROM unchanged.
                    String key = apiKey.substring(apiKey.length() - 1);
                    int i = Integer.parseInt(key) % 2 == 0 ? 0 : 1;
                    Constants.API_FROM = i;
                } catch (Exception e) {

                }
            }
            IntentFilter intentFilter = new IntentFilter(Constants.LOCK_ACTION);
            mWarmLockReceiver = new WarmLockBradcastReceiver();
            context.registerReceiver(mWarmLockReceiver, intentFilter);
            mWarmLockReceiver.startTask(context);
            PdaBleAdapter.init(context);
            DbManager.getInstance().init(context);
            BleController.setBleAdapter(PdaBleAdapter.getInstance());
            CgmParser.setHistoryClass(CgmsHistoryEntity.class);
            CgmParser.setBroadcastClass(CgmsBroadcastEntity.class);
            CgmParser.setDeviceInfoClass(CgmInfoEntity.class);
            CgmParser.setDeviceConfigClass(CgmsConfigEntity.class);
            // Loaded here, before any CGA object is built in getGlucoseTrends.
            System.loadLibrary("cgat-lib");
            BleController.setDiscoveredCallback(new BleController.DiscoveredCallback() {
                @Override
                public void onDiscovered(final BleControllerInfo info) {
                    // Fills in the MAC for a restored or paired mode that has none yet, matching
                    // the scanned serial against the mode's deviceSn, then registers the
                    // controller.
                    if (mCgmMode != null && mCgmMode.controller.getMac().isEmpty() && info.sn.equals(mCgmMode.entity.deviceSn)) {
                        mCgmMode.controller.setMac(info.address);
                        mCgmMode.controller.register();
                    }
                }
            });
        }
        // Runs on every init, so the latest context replaces the earlier one even though the
        // one-time wiring above used the first.
        mContext = context;
        // A stored transmitter becomes the active mode at once and gets its listeners attached
        // before the network config finishes.
        TransmitterEntity transmitterEntity = DbManager.getInstance().getTransmitter();
        if (transmitterEntity != null) {
            LogUtils.i("cgm ：" + transmitterEntity);
            mCgmMode = new CgmMode(transmitterEntity);
            messageCallBack();
        }
        // Inside these handlers callback is init's own parameter, not the field; a failure leaves
        // isInitConfig as it was.
        HttpUtils2.g(context, apiKey, new Callback() {
            @Override
            public void onFailure(int code) {
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code);
                        }
                    });
                }
            }

            @Override
            public void onSuccess() {
                isInitConfig = true;
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }

            }
        });
    }


    /**
     * Returns a snapshot built from the active mode, or null when nothing is paired or restored.
     */
    public CgmEntity getCgmInfo() {
        if (mCgmMode == null) {
            return null;
        }
        return new CgmEntity(mCgmMode.entity.deviceSn, mCgmMode.isPair, mCgmMode.enableTask);
    }

    /**
     * Formats bytes as two-digit lowercase hex inside brackets, e.g. {10, -1} gives "[0a ff]"; the
     * delete drops the final separator space.
     */
    public static String bytes2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte into 0..255 so -1 prints as ff rather than
            // ffffffff.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
            sb.append(" ");
        }
        sb.delete(sb.length() - 1, sb.length());
        sb.append("]");
        return sb.toString();
    }


    /**
     * 扫描接收数据
     *
     * @param result 易扫描接收到的数据
     */

    public void setScanData(ScanResult result) {
        // Forwards the device, raw advertising bytes and RSSI of an externally made scan to the
        // PDA adapter, which feeds BleController.
        PdaBleAdapter adapter = (PdaBleAdapter) PdaBleAdapter.getInstance();
        if (adapter != null) {
            adapter.scanCallback(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
        }
    }

    /**
     * 获取cgm 状态数据
     *
     * @return 血糖状态数据
     */

    public CgmStatusEntity getCgmStatus() {
        // Null when there is no active mode; otherwise the mode's latest status as last stored by
        // it.
        return mCgmMode != null ? mCgmMode.mCurStatusEntity : null;
    }

    /**
     * A null sn is passed through to the query as well; getGlucoseTrends relies on that.
     */
    public HistoryEntity getHistory(String sn, Date startDate, Date endDate) {
        return DbManager.getInstance().queryGlucoseData(sn, startDate, endDate);
    }

    public GlucoseTrendEntity getGlucoseTrends(Date startDate, Date endDate, float reference, float standard) {
        // If either bound is below 0.01, both are reset together, so (0, 12) becomes (3.9, 10.0)
        // rather than keeping 12.
        if (reference < 0.01 || standard < 0.01) {
            reference = 3.9f;
            standard = 10.0f;
        }
        HistoryEntity historyEntity = DbManager.getInstance().queryGlucoseData(null, startDate, endDate);
        long dateStartStamp = startDate.getTime();
        GlucoseTrendEntity trendEntity = new GlucoseTrendEntity();
        // A partial day counts as a whole one: a 36-hour span gives 2 days.
        long days = (long) Math.ceil((endDate.getTime() - startDate.getTime()) / 1000.0 / (24 * 3600));

        // With no stored readings the returned entity keeps every field at its default.
        if (historyEntity != null && !historyEntity.listGlucose.isEmpty()) {
            int numday = (int) days;
            double[][] arr = new double[numday][Constants.ONE_DAY_NUM_GLUCOSE];
            long startStamp;
            int day;
            int interval;
            // bucket each reading by day and by 5-minute slot within that day, clamped to 2.0..25.0
            for (GlucoseEntity entity : historyEntity.listGlucose) {
                startStamp = DateUtils.stringToDate(entity.deviceTime, DateUtils.DateFormat.ALL_TIME).getTime();
                // Whole days since startDate: a reading 26 h 10 min after the start gives day 1.
                day = (int) ((startStamp - dateStartStamp) / (1000 * 3600 * 24));
                // Total 5-minute slots since the start minus the slots of the earlier days; the
                // same reading is slot 314 overall, so interval is 314 minus ONE_DAY_NUM_GLUCOSE.
                interval = (int) ((startStamp - dateStartStamp) / (1000 * 300) - day * Constants.ONE_DAY_NUM_GLUCOSE);
                LogUtils.d("x : " + day + ",y :" + interval);

                // Readings past the last day are skipped. Slots with no reading keep
                // the default 0.0, and a later reading in the same slot overwrites an earlier one.
                if (day < numday) {
                    // Clamped to the GLUCOSE_LOWER..GLUCOSE_UPPER constants before it is stored.
                    Double gl = Double.parseDouble(entity.glucose);
                    if (gl < Constants.GLUCOSE_LOWER) {
                        arr[day][interval] = Constants.GLUCOSE_LOWER;
                    } else if (gl > Constants.GLUCOSE_UPPER) {
                        arr[day][interval] = Constants.GLUCOSE_UPPER;
                    } else {
                        arr[day][interval] = gl;
                    }
                }

            }

            // Each curve needs at least 75% of its points to be numbers; getValidArray returns
            // null otherwise, so any percentile field may be null.
            float ratio = 0.75f;
            CGA cga = new CGA(arr);
            double[] meanGlucose = cga.getDailyTrendMean();
            meanGlucose = getValidArray(meanGlucose, ratio);
            double[] Prctile10 = cga.getDailyTrendPrctile(10);
            Prctile10 = getValidArray(Prctile10, ratio);
            double[] Prctile25 = cga.getDailyTrendPrctile(25);
            Prctile25 = getValidArray(Prctile25, ratio);
            double[] Prctile50 = cga.getDailyTrendPrctile(50);
            Prctile50 = getValidArray(Prctile50, ratio);
            double[] Prctile75 = cga.getDailyTrendPrctile(75);
            Prctile75 = getValidArray(Prctile75, ratio);
            double[] Prctile90 = cga.getDailyTrendPrctile(90);
            Prctile90 = getValidArray(Prctile90, ratio);

            double[] day_n = cga.getPeriodNUM();

            int numberOfDays = 0;
            if (day_n != null && day_n.length != 0) {
                // The last element of getPeriodNUM, truncated to int, decides whether mbg, lbgi
                // and the band figures are reported at all.
                numberOfDays = (int) day_n[day_n.length - 1];
            }
            double[] day_state = cga.getPeriodMBG();
            double mbg = 0;
            double lbgi = 0;
            // Below the threshold mbg and lbgi stay 0 instead of being read from CGA.
            if (numberOfDays >= Constants.ONE_DAY_NUM_GLUCOSE) {
                mbg = day_state[day_state.length - 1];
                lbgi = cga.getLBGI();
            }


            trendEntity.dailyPrctile10 = Prctile10;
            trendEntity.dailyPrctile25 = Prctile25;
            trendEntity.dailyPrctile50 = Prctile50;
            trendEntity.dailyPrctile75 = Prctile75;
            trendEntity.dailyPrctile90 = Prctile90;
            trendEntity.mbg = mbg;
            trendEntity.lbgi = lbgi;


            // Four edges give three bands: 0 to reference, reference to standard, standard to 30,
            // read back as lpt, mpt and hpt.
            double[] bandEdges = {0, reference, standard, 30};
            double lpt = 0;
            double mpt = 0;
            double hpt = 0;
            double[][] day_pt = cga.getPeriodPT(bandEdges);
            // This uses the same threshold as mbg/lbgi.
            if (numberOfDays >= Constants.ONE_DAY_NUM_GLUCOSE) {
                // Only the first three columns of the last row of the getPeriodPT result are used.
                lpt = day_pt[day_pt.length - 1][0];
                mpt = day_pt[day_pt.length - 1][1];
                hpt = day_pt[day_pt.length - 1][2];

            }
            trendEntity.mpt = mpt;
            trendEntity.hpt = hpt;
            trendEntity.lpt = lpt;
            // hba1c is taken whenever readings exist, with no minimum count, unlike mbg, lbgi and
            // the bands.
            trendEntity.hba1c = cga.getHBA1C();
        }
        return trendEntity;
    }

    /**
     * Returns the array itself or null, based on how many NaN entries it holds.
     */
    private double[] getValidArray(double[] array, Float ratio) {
        int length = array.length;
        int num = 0;
        // Allowed NaN count is the floor of length × (1 − ratio): for 100 points and 0.75 that is
        // 25, so 26 NaNs give null and 25 keep the array.
        int nonvalid = (int) (length * (1 - ratio));
        for (double v : array) {
            if (Double.isNaN(v)) {
                num++;
            }
        }
        if (num > nonvalid) {
            return null;
        }
        return array;
    }


    /**
     * Must be called again whenever mCgmMode is replaced, because the callbacks are attached to
     * one CgmMode object, not to the manager.
     */
    private void messageCallBack() {
        mCgmMode.setBroadCallback(new CgmMode.BroadCastCallback() {
            @Override
            public void onReceive(CgmStatusEntity data) {
                // Status and history events are suppressed while the active mode has no token, and
                // also after the mode has been cleared.
                if (mCgmMode == null || mCgmMode.entity.token == null) {
                    return;
                }
                LogUtils.d("AD :" + data);
                // Listeners run on whatever thread CgmMode calls from; nothing here posts to
                // mainHandler.
                for (StatusListener listener : mListBroads) {
                    listener.onStatusChange(data);
                }
            }
        });

        mCgmMode.setHistoryChangeCallback(new CgmMode.HistoryChangeCallback() {
            @Override
            public void onAdd() {
                if (mCgmMode == null || mCgmMode.entity.token == null) {
                    return;
                }
                LogUtils.d("history data update");
                for (HistoriesChangeListener listener : mListHistoryChange) {
                    listener.onHistoriesChangeListener();
                }
            }
        });

        // Results for the active mode are delivered to the stored callback directly, not through
        // mainHandler, and most branches clear callback after reporting so it fires once.
        mCgmMode.setMessageCallback(new CgmMode.MessageCallback() {
            @Override
            public void onReceive(int msgType, boolean succ, byte[] data) {
                switch (msgType) {
                    // Type 4 promotes tempCgmMode and re-attaches these callbacks to it before
                    // reporting success.
                    case 4:
                        if (succ) {
                            mCgmMode = tempCgmMode;
                            messageCallBack();
                            if (callback != null) {
                                callback.onSuccess();
                                callback = null;
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_OPERATION);
                                callback = null;
                            }
                        }
                        break;
                    // These four types share one rule: success or ERROR_OPERATION, and the
                    // callback is cleared either way.
                    case 5:
                    case 8:
                    case 11:
                    case 17:
                        if (succ) {
                            if (callback != null) {
                                callback.onSuccess();
                                callback = null;
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_OPERATION);
                                callback = null;
                            }
                        }
                        break;
                    // Type 18 always reports ERROR_PAIR_INVALID but keeps callback set; the type 3
                    // branch below then reports a timeout and clears it only when succ is false.
                    case 18:
                        if (callback != null) {
                            callback.onFailure(ErrorCode.ERROR_PAIR_INVALID);
                        }
                        // falls through
                    case 3:
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_MESSAGE_TIMEOUT);
                                callback = null;
                            }
                        }
                        break;
                    // Types 1 and 2 report only failures; a successful message of these types
                    // leaves callback pending for a later message.
                    case 2:
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_CONNECT_ERROR);
                                callback = null;
                            }
                        }
                        break;
                    case 1:
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_DEVICE_MISS);
                                callback = null;
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Duplicates are not filtered, so adding the same listener twice notifies it twice.
     */
    public void addCgmStatusChangeListener(StatusListener listener) {
        mListBroads.add(listener);
    }

    public void addHistoriesChangeListener(HistoriesChangeListener listener) {
        mListHistoryChange.add(listener);
    }

    /**
     * The no-argument overloads remove every registered listener, not just the caller's.
     */
    public void removeHistoriesChangeListener() {
        mListHistoryChange.clear();
    }

    public void removeCgmStatusChangeListener() {
        mListBroads.clear();
    }

    public void removeCgmStatusChangeListener(StatusListener listener) {
        mListBroads.remove(listener);
    }

    public void removeHistoriesChangeListener(HistoriesChangeListener listener) {
        mListHistoryChange.remove(listener);
    }

    public interface StatusListener {
        void onStatusChange(CgmStatusEntity data);
    }

    public interface HistoriesChangeListener {
        void onHistoriesChangeListener();
    }

    @Override
    public void pair(String patienUuid, String sn, Callback callback) {
        // Checks run in a fixed order: init flag, Bluetooth permission and adapter state, already
        // paired, empty user id, serial format, network; each failure reports one code and stops.
        LogUtils.e("has init config：" + isInitConfig);
        if (!isHavePermission(isInitConfig, callback)) {

            return;
        }
        // A null mode is allowed through, so pairing works with no stored transmitter; only an
        // already paired mode is rejected.
        if (mCgmMode == null) {
        } else if (mCgmMode.isPair) {
            callback.onFailure(ErrorCode.ERROR_USER_PAIRING);
            return;
        }
        if (patienUuid.isEmpty()) {
            callback.onFailure(ErrorCode.ERROR_USERID_EMPTY);
            return;
        }
        // The serial must be exactly six letters or digits: "A1B2C3" passes, "A1B2C" or "A1B2C!"
        // fail.
        if (sn.isEmpty() || sn.length() != 6 || !StrValidate.isLetterDigit(sn)) {
            callback.onFailure(ErrorCode.ERROR_DEVICE_SN);
            return;
        }


        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            callback.onFailure(ErrorCode.ERROR_NETWORK_UNAVAILABLE);
            return;
        }
        // Stored before the network call, so the device messages that arrive after onPair can
        // report to it.
        this.callback = callback;
        HttpUtils2.authorizeDevice(sn, new Callback() {
            @Override
            public void onFailure(int code) {
                // Authorization failure is reported on the main thread but does not clear the
                // stored callback field.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(code);
                        }
                    }
                });


            }

            @Override
            public void onSuccess() {
                // The BLE pairing starts only after the server accepts the serial.
                onPair(sn, patienUuid);
            }
        });


    }

    /**
     * Does nothing when init has not succeeded, leaving the stored callback unanswered.
     */
    private void onPair(String sn, String patienUuid) {
        if (isInitConfig) {
            // The serial is upper-cased and the patient id is stored only as its MD5 hash.
            tempCgmMode = new CgmMode(new TransmitterEntity(sn.toUpperCase(), Md5Util.getMD5(patienUuid)));
            // The message callback is attached right after pair() is called on the controller, not
            // before it.
            tempCgmMode.controller.pair();
            tempMessage();
        }
    }

    /**
     * Handles messages from the mode being paired; type 4 success promotes it exactly as in
     * messageCallBack.
     */
    private void tempMessage() {
        tempCgmMode.setMessageCallback(new CgmMode.MessageCallback() {
            @Override
            public void onReceive(int msgType, boolean succ, byte[] data) {
                switch (msgType) {
                    case 4:
                        if (succ) {
                            mCgmMode = tempCgmMode;
                            messageCallBack();
                            if (callback != null) {
                                callback.onSuccess();
                                callback = null;
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_OPERATION);
                                callback = null;
                            }
                        }
                        break;
                    case 18:
                        if (callback != null) {
                            callback.onFailure(ErrorCode.ERROR_PAIR_INVALID);
                        }
                        // falls through
                    case 3:
                        // In this handler the failure branches report but leave callback set,
                        // unlike the active-mode handler.
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_MESSAGE_TIMEOUT);
                            }
                        }
                        break;

                    case 2:
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_CONNECT_ERROR);
                            }
                        }
                        break;
                    case 1:
                        if (!succ) {
                            if (callback != null) {
                                callback.onFailure(ErrorCode.ERROR_DEVICE_MISS);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void unPair(Callback callback) {
        // Checks run in order: no mode, not paired, runtime permission via PermissionUtils, then
        // the shared init, permission and Bluetooth checks.
        if (mCgmMode == null) {
            callback.onFailure(ErrorCode.ERROR_USER_UNPAIR);
            return;
        } else if (!mCgmMode.isPair) {
            callback.onFailure(ErrorCode.ERROR_PAIR_INVALID);
            return;
        }
        if (!PermissionUtils.checkPermission(mContext)) {
            callback.onFailure(ErrorCode.ERROR_BLE_NOPEMISSION);
            return;
        }
        if (!isHavePermission(isInitConfig, callback)) {
            return;
        }
        this.callback = callback;
        if (mCgmMode != null) {
            // isUnPair is set before the controller call, and the result arrives later through the
            // message callback.
            mCgmMode.isUnPair = true;
            mCgmMode.controller.unpair();
        }
    }

    @Override
    public void newSensor(boolean isFabric, final Date sensorStartDate, Callback callback) {
        // Requires a successful init, a paired mode and an enabled task, in that order.
        if (!isHavePermission(isInitConfig, callback)) {
            return;
        }
        if (mCgmMode == null) {
            callback.onFailure(ErrorCode.ERROR_USER_UNPAIR);
            return;
        } else if (!mCgmMode.isPair) {
            callback.onFailure(ErrorCode.ERROR_PAIR_INVALID);
            return;
        }
        if (!mCgmMode.enableTask) {
            callback.onFailure(ErrorCode.ERROR_TASK_CLOSE);
            return;
        }
        this.callback = callback;
        // Without a context, without network, or when isFabric is false, the sensor starts at once
        // with isFabric as given; otherwise parameters are fetched first.
        if (mContext == null || !NetworkUtil.isNetworkAvailable(mContext) || !isFabric) {
            // The controller takes epoch seconds, so 5,999 ms becomes 5.
            mCgmMode.controller.newSensor(isFabric, sensorStartDate.getTime() / 1000L);
        } else {
            getConfig(sensorStartDate);
        }
    }

    private void getConfig(final Date sensorStartDate) {
        if (mCgmMode != null) {
            LogUtils.d("expirationTime :" + mCgmMode.entity.expirationTime);
            // The query value is the mode's expirationTime, and mCgmMode is read again when the
            // reply arrives rather than captured now.
            HttpUtils2.doGetAsyn(Constants.getHost() + Constants.URL_PARAMS + "?model=" + mCgmMode.entity.expirationTime,
                    new HttpUtils2.CallBack() {
                        @Override
                        public void onRequestComplete(String result) {
                            LogUtils.error("result :" + result);
                            JSONObject resultJson;
                            try {
                                LogUtils.d("set cgm params ：" + result);
                                resultJson = new JSONObject(result);
                                // A non-200 reply or a request error still starts the sensor with
                                // default parameters. A JSONException is logged and also starts
                                // the sensor with default parameters.
                                if (resultJson.optInt("code") == 200) {
                                    float[] array = JsonUtils.toConfig(resultJson.optJSONObject("data"));
                                    LogUtils.d("set cgm params ：" + array[0]);
                                    // Fetched parameters are applied before newSensor is sent, so
                                    // the sensor starts with them.
                                    mCgmMode.controller.setDefaultParamData(array);
                                    mCgmMode.controller.newSensor(true, sensorStartDate.getTime() / 1000L);
                                } else {
                                    mCgmMode.controller.newSensor(true,
                                            sensorStartDate.getTime() / 1000L);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mCgmMode.controller.newSensor(true, sensorStartDate.getTime() / 1000L);
                            }
                        }

                        @Override
                        public void onError(String errorString) {
                            LogUtils.e("request config fail ：" + errorString);
                            // A failed request still starts the sensor, so newSensor always
                            // reaches the controller once the request finishes.
                            mCgmMode.controller.newSensor(true, sensorStartDate.getTime() / 1000L);
                        }
                    });
        }


    }


    @Override
    public void calibration(float calibrationBg, final Date date, Callback callback) {
        // Same checks as newSensor, plus a calibration window check on the mode before anything is
        // sent.
        if (!isHavePermission(isInitConfig, callback)) {
            return;
        }
        if (mCgmMode == null) {
            callback.onFailure(ErrorCode.ERROR_USER_UNPAIR);
            return;
        } else if (!mCgmMode.isPair) {
            callback.onFailure(ErrorCode.ERROR_PAIR_INVALID);
            return;
        }
        if (!mCgmMode.enableTask) {
            callback.onFailure(ErrorCode.ERROR_TASK_CLOSE);
            return;
        }
        if (!mCgmMode.isEnableCalibrate()) {
            callback.onFailure(ErrorCode.ERROR_CALIBRATION_TIME);
            return;
        }
        this.callback = callback;
        // The blood glucose value is sent as given, with the time converted to epoch seconds.
        mCgmMode.controller.calibration(calibrationBg, date.getTime() / 1000L);
    }

    @Override
    public void forceDelete() {
        // Clears the active mode and the stored transmitter without sending anything to the device
        // and without a callback.
        mCgmMode = null;
        LogUtils.i("force delete succ，please pair");
        DbManager.getInstance().onTransmitterDelete();
    }

    @Override
    public void setEnabledTask(boolean enabledTask) {
        // Silently ignored before init succeeds or when there is no active mode.
        if (mCgmMode == null || !isInitConfig) {
            return;
        }
        mCgmMode.setEnabledTask(enabledTask);
    }

    /**
     * Same permission test as isHavePermission, but without the init or Bluetooth-on checks, and
     * it accepts a null callback.
     */
    private boolean isHaveInitPermission(Callback callback) {
        if (mContext != null) {
            // Android 12 (API 31) and later need BLUETOOTH_CONNECT; earlier versions are checked
            // for ACCESS_FINE_LOCATION instead.
            if (Build.VERSION.SDK_INT >= 31) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("缺少权限---->" + "Manifest.permission.BLUETOOTH_CONNECT");
                    if (callback != null) {
                        callback.onFailure(ErrorCode.ERROR_BLE_NOPEMISSION);
                    }
                    return false;
                }

            } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                {
                    LogUtils.e("缺少权限---->" + "Manifest.permission.BLUETOOTH_CONNECT");
                    if (callback != null) {
                        callback.onFailure(ErrorCode.ERROR_BLE_NOPEMISSION);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The callback must not be null: each failing check calls it directly with one error code
     * before returning false.
     */
    private boolean isHavePermission(boolean isInitConfig, Callback callback) {
        if (!isInitConfig) {
            callback.onFailure(ErrorCode.ERROR_INIT);
            return false;
        }
        // With no context the permission step is skipped and only the Bluetooth-on check follows.
        if (mContext != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("no permission ---->" + "Manifest.permission.BLUETOOTH_CONNECT");
                    callback.onFailure(ErrorCode.ERROR_BLE_NOPEMISSION);
                    return false;
                }

            } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                {
                    LogUtils.e("no permission ---->" + "Manifest.permission.BLUETOOTH_CONNECT");
                    callback.onFailure(ErrorCode.ERROR_BLE_NOPEMISSION);
                    return false;
                }
            }
        }


        // The adapter check runs last, so a missing permission is reported ahead of Bluetooth
        // being off.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            callback.onFailure(ErrorCode.ERROR_BLUETOOTH_CLOSE);
            return false;
        }
        return true;
    }


    /**
     * Delegates to the database; the range format is whatever DbManager returns.
     */
    public List<String> getGlucoseDateRange() {
        return DbManager.getInstance().getGlucoseDateRange();
    }

    /**
     * Turns LogUtils output on or off for the whole process and replaces any earlier listener.
     */
    public void setLogListener(boolean islog, OnLogListener listener) {
        LogUtils.setEnable(islog);
        this.logListener = listener;
    }

    /**
     * Forwards only when a listener is set; otherwise the message is dropped.
     */
    protected void log(int type, String msg) {
        if (logListener != null) {
            logListener.onLogListener(type, msg);
        }
    }
}
