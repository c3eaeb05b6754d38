/*
 * Manages one CGM transmitter: it wraps a CgmController, reacts to the BLE results that the
 * controller reports, turns advertisements into sensor status, and keeps the local history
 * database in step with the device. Each advertisement moves targetSensorIndex and
 * targetEventIndex to the device's latest record. nextEventIndex and nextFullEventIndex mark the
 * next plain and full history records to request, and history replies are stored only when they
 * continue exactly from those cursors, with further requests sent until the cursors catch up.
 * Database writes run in AsyncTasks posted on the main-looper handler; they refresh the sensor
 * start time, the insert-error flag and the in-memory list used for the glucose trend. Listeners
 * receive selected operation results, status changes only when the status differs, and delayed
 * notices of added history.
 */
package com.zenlator.cgmlib.mode;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenlator.blecomm.controller.BleController;
import com.zenlator.blecomm.controller.CgmController;
import com.zenlator.blecomm.parser.CgmParser;
import com.zenlator.cgmlib.CgmManager;
import com.zenlator.cgmlib.LogUtils;
import com.zenlator.cgmlib.constants.Constants;
import com.zenlator.cgmlib.db.DbManager;
import com.zenlator.cgmlib.entity.CgmStatusEntity;
import com.zenlator.cgmlib.entity.CgmsBroadcastEntity;
import com.zenlator.cgmlib.entity.CgmsConfigEntity;
import com.zenlator.cgmlib.entity.CgmsHistoryEntity;
import com.zenlator.cgmlib.entity.TransmitterEntity;
import com.zenlator.cgmlib.utils.Base64Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CGM mode
 * Ble related callback processing related operations for CGM
 */
public class CgmMode {

    /**
     * Cleared once case 6 has failed twice in a row without an unpair request.
     */
    public boolean isPair = true;

    /**
     * Set after a successful case 4 so that the next history reply (case 9) only records the
     * sensor's first time. It is cleared there, or by handleAdvertisement before it requests
     * histories.
     */
    private boolean isCgmPairing = false;

    public CgmController controller;

    public TransmitterEntity entity;

    /**
     * Wall-clock seconds of the latest advertisement; handleAdvertisement compares it with the
     * transmitter's own time.
     */
    private long mLastAdTime; //Last AD
    private int mTrendLevel = 0; //Glucose trend level
    private boolean expired;//Sensor is expired
    /**
     * Seconds, not milliseconds: each database value is divided by 1000. It is volatile because
     * saveHistories rewrites it on an AsyncTask worker thread.
     */
    private volatile long mSensorStartTime;
    //Whether the current sensor has insert error records
    private volatile boolean isSensorInsertError;

    /**
     * Together with targetEventIndex, this is overwritten by every advertisement that passes the
     * clock check in handleAdvertisement.
     */
    private int targetSensorIndex;//Sensor index from the latest broadcast
    private int targetEventIndex;//Latest record index for AD tracking
    private int nextEventIndex; //Next history event index to request

    /**
     * Next record index for full-history requests; it trails nextEventIndex and is advanced only
     * by saveFullHistories or a sensor reset.
     */
    private int nextFullEventIndex;

    //Last cached event index
    private int mLastEventIndex;
    //Last event value
    private float mLastEventValue;

    //Record the number of times that incorrect binding returns an error
    public int mCountBondError;
    /**
     * Updated only when a broadcast carries a glucose value above 0, so it keeps the last positive
     * reading.
     */
    public float glucose;//blood sugar value
    public Date glucoseTime; //find The latest time for valid blood sugar
    /**
     * Written by updateGlucoseTrend: the weighted slope, or 0 whenever no valid trend can be
     * computed.
     */
    public float glucoseTread;//blood sugar trend value

    /**
     * The last status sent to broadCallback; sendAD compares against it so that listeners hear
     * only changes.
     */
    public CgmStatusEntity mCurStatusEntity; //State

    private CgmsBroadcastEntity mRecentBroadCast;
    /**
     * Lag, in records, between targetEventIndex and nextFullEventIndex that triggers a
     * full-history request.
     */
    private final int NEED_GET_FULLHISTORY_NUM = 30;

    /**
     * When true, a failed case 6 is treated as a completed unpair. It is cleared after every case
     * 6 result.
     */
    public boolean isUnPair;
    /**
     * Seconds per day and per hour. All time arithmetic in this class uses epoch seconds.
     */
    private final long ONE_DAY = 86400;
    private final long ONE_HOUR = 3600;
    /**
     * In-memory history for the current sensor, read by updateGlucoseTrend; both that method and
     * the background append lock on this object.
     */
    private List<CgmsHistoryEntity> cgmsListHistorys = new ArrayList<>();
    /**
     * Counts automatic new-sensor confirmations; it is reset by any broadcast that does not carry
     * event type 4 with value -1.
     */
    public int numAutoSubmit = 0;

    // Whether to perform tasks, such as processing broadcast information
    public boolean enableTask = true;
    private BroadCastCallback broadCallback = null;
    private MessageCallback messageCallback = null;
    private HistoryChangeCallback historyChangeCallback = null;

    /**
     * Seeds the sync cursors from the stored entity. For example, a stored eventIndex of 40 makes
     * the first history request start at 41.
     */
    public CgmMode(TransmitterEntity transmitterEntity) {
        entity = transmitterEntity;
        controller = new CgmController();
        controller.setMac(entity.deviceMac);
        controller.setSn(entity.deviceSn);
        controller.setName("AiDEX");
        // A stored token restores the controller's id and key, so an already paired device can be
        // reached without pairing again.
        if (!TextUtils.isEmpty(entity.token)) {
            setToken(entity.token);
        }
        targetSensorIndex = entity.sensorIndex;
        targetEventIndex = entity.eventIndex;
        nextEventIndex = entity.eventIndex + 1;
        nextFullEventIndex = entity.fullEventIndex + 1;
        isSensorInsertError = (entity.isSensorInsertError == 1);

        LogUtils.i("BLE mac :" + transmitterEntity.deviceMac);
        // The controller is registered only when a MAC is known; otherwise registration waits for
        // a successful case 4.
        if (!TextUtils.isEmpty(entity.deviceMac)) {
            controller.register();
        }

        // Set host id: userId
        if (transmitterEntity.userId != null) {
            try {
                // The user id, encoded as UTF-8 bytes, becomes the controller's host address.
                byte[] userByte = transmitterEntity.userId.getBytes("UTF-8");
                controller.setHostAddress(userByte);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        mSensorStartTime = DbManager.getInstance().getSensorStartTime(transmitterEntity.deviceSn,
                targetSensorIndex)/1000;

        // Preloads this sensor's stored history so the trend can be computed before any new record
        // arrives.
        cgmsListHistorys.addAll(DbManager.getInstance().getCurDeviceHistoryList(entity.deviceSn, targetSensorIndex));

        // Every controller result arrives here. The switch runs local side effects first, and the
        // block after it forwards selected operations to messageCallback.
        controller.setMessageCallback(new BleController.MessageCallback() {
            @Override
            public void onReceive(int operation, boolean success, byte[] data) {
                LogUtils.e("operation :" + operation + " , success:" + success);
                switch (operation) {
                    case 4:
                        if (success) {
                            LogUtils.d("pair succ");
                            // After a successful case 4 it requests default parameters and all
                            // histories from index 1. It then copies the controller's MAC and a
                            // freshly built token into the entity, registers the controller and
                            // saves the transmitter.
                            controller.getDefaultParamData();
                            controller.getHistories(1);
                            //Store mac and token from the controller
                            transmitterEntity.deviceMac = controller.getMac();
                            transmitterEntity.token = getToken();

                            controller.register();

                            isCgmPairing = true;
                            DbManager.getInstance().onTransmitterAdd(transmitterEntity);
                        }
                        break;
                    case 5:
                        if (success) {
                            controller.unregister();
                            DbManager.getInstance().onTransmitterDelete();
                            CgmManager.getInstance().clearInfo();
                        }
                        break;
                    case 6:
                        if (!success) {
                            //Unpair requested: treat the failure as a completed unbond
                            if (isUnPair) {
                                // Rewriting operation and success makes the forwarding step below
                                // report this result to the listener as a successful case 5.
                                operation=5;
                                success=true;
                                controller.unregister();
                                DbManager.getInstance().onTransmitterDelete();
                                CgmManager.getInstance().clearInfo();
                            } else {
                                mCountBondError++;
                                LogUtils.error("bond false count :" + mCountBondError);
                                // The first failure is reported as (3, false); the second and
                                // every later one as (18, true), which also clears isPair.
                                if (mCountBondError < 2) {
                                    messageCallback.onReceive(3,false,data);
                                } else {
                                    messageCallback.onReceive(18,true,data);
                                    isPair = false;
                                }
                            }
                        } else {
                            // Any successful case 6 resets the failure streak.
                            mCountBondError = 0;
                        }
                        isUnPair = false;
                        break;
                    case 4877:
                        if (success) {
                            // The parsed value is truncated to whole days before storage, for
                            // example 14.9 becomes 14. getSensorRemainingTime reads it, and while
                            // it is 0 that method keeps asking for default parameters.
                            float days = ((CgmsConfigEntity)CgmParser.getDeviceConfig(data)).expirationTime;
                            LogUtils.d("cgm expirationTime ：" + days);
                            transmitterEntity.setExpirationTime((int) days);
                            DbManager.getInstance().onTransmitterUpdate(transmitterEntity);
                        }
                        break;
                    case 1:
                        // Only 20-byte broadcasts are parsed, and only while tasks are enabled and
                        // CgmManager holds device info.
                        if (success && data.length == 20 && enableTask && CgmManager.getInstance().getCgmInfo() != null) {
                            CgmsBroadcastEntity adEntity = (CgmsBroadcastEntity) CgmParser.getBroadcast(data);
                            handleAdvertisement(adEntity);
                            CgmsHistoryEntity hisEntity = adEntity.history;
                            // Both branches leave the switch; the dedupe fields are updated only
                            // when the index and the value both differ from the last broadcast.
                            if(hisEntity.eventIndex == mLastEventIndex ||
                                    hisEntity.eventValue == mLastEventValue){
                                break;
                            }
                            mLastEventIndex = hisEntity.eventIndex;
                            mLastEventValue = hisEntity.eventValue;
                        }
                        break;
                    case 9:
                        // The first history reply after pairing is used only to take the sensor's
                        // start time; later replies go through contiguous sync.
                        if(isCgmPairing){
                            LogUtils.i("pair，get first history");
                            isCgmPairing = false;
                            saveHistoriesSimple(data);
                        }else{
                            saveHistoriesAndContinueSync(data);
                        }
                        break;
                    case 10:
                        if (success) {
                            saveFullHistoriesAndContinueSync(data);
                        }
                        break;
                    case 11:
                        if (success) {
                            // A successful case 11 clears the insert-error flag in memory and in
                            // the stored transmitter.
                            isSensorInsertError = false;
                            transmitterEntity.isSensorInsertError = 0;
                            DbManager.getInstance().onTransmitterUpdate(transmitterEntity);
                        }
                        break;
                    default:
                        break;
                }
                if (messageCallback != null) {
                    // A successful case 1 is never forwarded, since broadcasts reach listeners
                    // through broadCallback instead. Other operations outside the listed set are
                    // consumed here.
                    if (!(operation == 1 && success)) {
                        if (operation == 1 ||
                                operation == 2 ||
                                operation == 18 ||
                                operation == 3 ||
                                operation == 4 ||
                                operation == 5 ||
                                operation == 11 ||
                                operation == 17) {
                            messageCallback.onReceive(operation, success, data);
                        }
                    }
                }
            }
        });
    }

    public void setEnabledTask(boolean enabledTask) {
        this.enableTask = enabledTask;
    }

    public void setHistoryChangeCallback(HistoryChangeCallback historyChangeCallback) {
        this.historyChangeCallback = historyChangeCallback;
    }

    public void setMessageCallback(MessageCallback callback) {
        messageCallback = callback;
    }

    public void setBroadCallback(BroadCastCallback broadCallback) {
        this.broadCallback = broadCallback;
    }

    /**
     * Returns null when the controller has no id yet. Otherwise it returns the id bytes followed
     * by the key bytes, Base64-encoded; setToken splits the result the same way.
     */
    private String getToken() {
        if(controller!=null){
            if(controller.getId()==null){
                return null;
            }
            byte[] tokenData = Base64Utils.concat(controller.getId(), controller.getKey());
            LogUtils.d("Id length :" + controller.getId().length +" , byte[] :" + Base64Utils.byte2HexStr(controller.getId()));
            return Base64Utils.encodeBase64(tokenData);
        }
        return "";
    }

    private void setToken(String token) {
        if (controller != null) {
            byte[] tokenData = Base64Utils.decodeBase64(token);
            LogUtils.d("token length :" + tokenData.length);
            // The first 6 decoded bytes become the controller id, and bytes from offset 6 become
            // the key.
            byte[] id = Base64Utils.subByte(tokenData, 0, 6);
            byte[] key = Base64Utils.subByte(tokenData, 6, 16);
            controller.setId(id);
            controller.setKey(key);
        }
    }

    /**
     * Parsing historical data
     */
    private void saveHistoriesSimple(byte[] historyData) {
        // Nothing changes if the reply holds no records.
        List<CgmsHistoryEntity> histories = CgmParser.getHistories(historyData);
        if (histories.isEmpty()) {
            return;
        }
        // The first record's device time, converted from milliseconds to seconds, becomes the
        // sensor start used by getSensorRemainingTime and isFirstInsertSensor.
        entity.sensorFirstTime = (int)(histories.get(0).deviceTimeL/1000);
        mSensorStartTime = entity.sensorFirstTime;
        updateCgmTransmitter(entity);
    }

    /**
     * Parsing historical data
     */
    private void saveHistoriesAndContinueSync(byte[] historyData) {
        List<CgmsHistoryEntity> histories = CgmParser.getHistories(historyData);
        if (histories.isEmpty()) {
            return;
        }
        //Add sensor to block
        for(CgmsHistoryEntity historyEntity : histories){
            // Each record is stamped with the sensor index from the latest broadcast.
            historyEntity.sensorIndex = targetSensorIndex;
        }
        //Must ensure continuity from the beginning
        if (histories.get(0).eventIndex == nextEventIndex) {
            // A batch that does not start at nextEventIndex is dropped and nothing new is
            // requested; the next advertisement requests the gap again.
            saveHistories(histories, false);
            LogUtils.e("targetEventIndex : " + targetEventIndex + " ,nextEventIndex :" + nextEventIndex);
            // saveHistories has already advanced nextEventIndex. For example, with target 45 and a
            // batch ending at 40, the next request is for 41. Once caught up, the full-history
            // sync starts from nextFullEventIndex.
            if(targetEventIndex >= nextEventIndex) {
                LogUtils.d("get history nextEventIndex：" + nextEventIndex);
                controller.getHistories(nextEventIndex);
            } else {
                //Continue to take complete data
                if(targetEventIndex >= nextFullEventIndex) {
                    controller.getFullHistories(nextFullEventIndex);
                }
            }
        }
    }

    /**
     * Parse encrypted history
     */
    private void saveFullHistoriesAndContinueSync(byte[] entryptHistoryData) {
        // Records are decoded for the current target sensor, then stored only if they begin
        // exactly at nextFullEventIndex.
        List<CgmsHistoryEntity> histories = CgmParser.getEncrypFullHistories(
                entryptHistoryData, targetSensorIndex);
        if (histories.isEmpty()) {
            return;
        }
        //Add sensor to block
        for(CgmsHistoryEntity historyEntity : histories){
            historyEntity.sensorIndex = targetSensorIndex;
        }

        if (histories.get(0).eventIndex == nextFullEventIndex) {
            saveFullHistories(histories);
            // Full requests repeat until nextFullEventIndex passes targetEventIndex.
            if (targetEventIndex >= nextFullEventIndex) {
                controller.getFullHistories(nextFullEventIndex);
            }
        }
    }

    /**
     * Processing broadcast information
     */
    private void handleAdvertisement(CgmsBroadcastEntity adEntity) {
        // Current wall-clock time in epoch seconds.
        mLastAdTime = new Date().getTime()/1000;
        mRecentBroadCast = adEntity;
        LogUtils.d("CGM AD:" + mRecentBroadCast);
        //The system time and the transmitter time difference is more than 1 minute, unless the sensor is not started
        CgmsHistoryEntity hisEntity = adEntity.history;
        // A clock difference above 60 s, for example an advertisement time of 1000 against a
        // system time of 1100, resets the transmitter clock and skips the rest of this broadcast.
        // The exception is event type 4 with value -1.
        if (Math.abs(adEntity.dateTime - mLastAdTime) > 60 &&
                (hisEntity.eventType != 4 || hisEntity.eventValue != -1)) {
            LogUtils.d("setDate");
            controller.setDatetime(mLastAdTime);
            return;
        }

        //Save sensor state
        this.expired = (hisEntity.eventType == 6);

        this.targetSensorIndex = hisEntity.sensorIndex;
        this.targetEventIndex = hisEntity.eventIndex;

        // Both stored indices are 0 only before any history has been kept for this transmitter, so
        // the cursors resume after the last records in the database for the advertised sensor.
        if(entity.eventIndex == 0 && entity.sensorIndex == 0) {
            //The new sensor begins
            int eventIndex = DbManager.getInstance().getLastEventIndex(entity.deviceSn, targetSensorIndex);
            int fullEventIndex = DbManager.getInstance().getLastFullEventIndex(entity.deviceSn, targetSensorIndex);
            LogUtils.d("new sensor lastEventIndex ：" + eventIndex+ "，lastFullEventIndex ："+fullEventIndex);
            mSensorStartTime = DbManager.getInstance().getSensorStartTime(entity.deviceSn,
                    targetSensorIndex)/1000;
            // Full-history sync restarts after the last full record stored.
            nextEventIndex = eventIndex + 1;
            nextFullEventIndex = fullEventIndex + 1;
            entity.sensorIndex = targetSensorIndex;
            entity.eventIndex = eventIndex;
            entity.fullEventIndex = fullEventIndex;
            DbManager.getInstance().onTransmitterUpdate(entity);
        }

        //No history data yet
        if(targetSensorIndex==0){
            return;
        }

        // The sync restarts from record 1 when the sensor changes or the device index falls behind
        // what was already taken. For example, nextEventIndex 50 with target 10 gives 11 < 50.
        if (targetSensorIndex != entity.sensorIndex||
                targetEventIndex+1 < nextEventIndex) {
            LogUtils.d("new sensor，nextEventIndex = 1");
            mSensorStartTime = 0;
            nextEventIndex = 1;
            nextFullEventIndex = 1;
            //Reset sensor error reset
            isSensorInsertError = false;
            entity.isSensorInsertError = 0;
            updateCgmTransmitter(entity);
        }

        //Parse the glucose value and return the transmitter time, not the system time
        if (mRecentBroadCast.glucose > 0) {
            glucose = mRecentBroadCast.glucose;
            glucoseTime = new Date(hisEntity.deviceTimeL);
        }
        //Remaining hours of the sensor, -1 if unknown
        mRecentBroadCast.remainDays = getSensorRemainingTime();

        if(hisEntity.eventType == 4) {
            //The sensor is being started: -1 is not started
            if(hisEntity.eventValue<0){
                mRecentBroadCast.state = 4;
            }else{
                //Start (heating stage)
                mRecentBroadCast.state = 5;
                mRecentBroadCast.warmUpRemainTime = (int) hisEntity.eventValue;
            }
        }
        if(hisEntity.eventType == 6) {
            //Sensor ended
            mRecentBroadCast.state = 6;
            mRecentBroadCast.remainDays = 0;
        }

        // A sensor that has not started and whose recorded start lies more than 15 days back is
        // confirmed as new automatically, at most 5 times in a row. Each confirmation ends
        // processing of that broadcast.
        if(hisEntity.eventType == 4 &&
                hisEntity.eventValue == -1){
            if(isFirstInsertSensor() && numAutoSubmit < 5){
               //New sensor anomaly, direct confirmation
                controller.newSensor(true, new Date().getTime()/1000);
                numAutoSubmit ++;
                LogUtils.d("auto confirm sensor....");
                return;
            }
        } else {
            numAutoSubmit = 0;
        }
        //Clear a previous replace-sensor state
        if (mRecentBroadCast.state == 3){
            mRecentBroadCast.state = 0;
        }

        if(hisEntity.eventType != 4 &&
                isSensorInsertError){
            //Inexact data, anomaly display replacement sensor
            mRecentBroadCast.state = 3;
        }
        mRecentBroadCast.glucoseTread = mTrendLevel;
        LogUtils.d("sensor tread ："+mTrendLevel + " ,remainDays:" +
                mRecentBroadCast.remainDays +",nextEventIndex :"+nextEventIndex);
        //The sensor information after receiving AD
        sendAD(mRecentBroadCast, hisEntity.eventIndex);
        // When the advertised record is exactly the next one, it is stored directly, except for
        // event types 30 and 4, which are fetched through a history request instead.
        if (targetEventIndex == nextEventIndex) { //New history
            if(hisEntity.eventType == 30) { //Taking into account the initial situation, such as pairing, we should retract the data.
                LogUtils.d("CGM get history targetIndex "+targetEventIndex+" nextEventIndex :"+nextEventIndex);
                controller.getHistories(nextEventIndex);
                return;
            }
            LogUtils.d("CGM save ad history");
            if(hisEntity.eventType == 4) {
                isCgmPairing = false;
                LogUtils.d("CGM get history  targetIndex "+targetEventIndex+" nextEventIndex :"+nextEventIndex);
                controller.getHistories(nextEventIndex);
                return;
            }
            List<CgmsHistoryEntity> histories = new ArrayList<>();
            histories.add(hisEntity);

            saveHistories(histories,true);
        }  else if(targetEventIndex > nextEventIndex){ //Records are missing, fetch them from nextEventIndex
            LogUtils.d("CGM get history  targetIndex "+targetEventIndex+" nextEventIndex :"+nextEventIndex);
            isCgmPairing = false;
            controller.getHistories(nextEventIndex);
            return;
        } else { //Up to date
            //Have fetched all the latest data, running trend value continuously
            mTrendLevel = updateGlucoseTrend();
        }

        //The maximum number of Index continuous records reached a certain limit, and a complete history was requested.
        if (targetEventIndex >= (nextFullEventIndex + NEED_GET_FULLHISTORY_NUM) ||
                (targetEventIndex >= nextFullEventIndex && expired)) {
            controller.getFullHistories(nextFullEventIndex);
        }
    }

    /**
     * Builds a status from the broadcast and the cached glucose fields. It notifies broadCallback
     * only when equals reports a difference from the previous status, and does nothing when no
     * callback is set.
     */
    public void sendAD(CgmsBroadcastEntity adEntity, int eventIndex){
        if(broadCallback != null) {
            CgmStatusEntity statusEntity = new CgmStatusEntity(eventIndex,
                    adEntity.state, adEntity.warmUpRemainTime, adEntity.remainDays,
                    adEntity.glucoseTread, glucoseTime, glucose, glucoseTread
                    );
            if(mCurStatusEntity==null || !mCurStatusEntity.equals(statusEntity)) {
                mCurStatusEntity = statusEntity;
                broadCallback.onReceive(statusEntity);
                LogUtils.d("cgm sensor state change " + mCurStatusEntity);
            }
        }
    }

    /**
    *Obtain the remaining hours of the sensor calculated from the transmitter time
    */
    private int getSensorRemainingTime() {
        int days = entity.expirationTime;
        if(days == 0){
            //Expiration time unknown, request it
            controller.getDefaultParamData();
            return -1;
        }
        if(expired){
            return 0;
        }
        if(mSensorStartTime==0 || mRecentBroadCast==null){
            return -1;
        }
        long surplusHour = ((mSensorStartTime+days* ONE_DAY)-mRecentBroadCast.dateTime)/ONE_HOUR;
        int remainingHours = (int)surplusHour+1;
        LogUtils.d("Days："+days+"mSensorStartTime"+ mSensorStartTime+" ,remainHours :" + remainingHours);
        if(remainingHours<0){
            remainingHours=-1;
        }
        return remainingHours;
    }

    /**
     * Determine if it is a new or old sensor
     */
    private boolean isFirstInsertSensor(){
        if(mSensorStartTime != 0){
            long timeOffset = (new Date().getTime()/1000) - mSensorStartTime;
            if(timeOffset > 15*ONE_DAY) {
                LogUtils.d("new sensor running");
                return true;
            }
        } else {
            LogUtils.d("NEW SENSOR，entity sensorStartTime null");
            if(entity.sensorFirstTime != 0) {
                long timeOffset = (new Date().getTime()/1000) - entity.sensorFirstTime;
                if (timeOffset > 15 * ONE_DAY) {
                    LogUtils.d(" new sensor running");
                    return true;
                }
            }
        }
        LogUtils.d("new or old sensor running");
        return false;
    }

    /**
     * True once more than 6 hours (21,600 s) have passed since the sensor start, using the same
     * fallback to sensorFirstTime; false when neither time is known.
     */
    public boolean isEnableCalibrate(){
        if(mSensorStartTime != 0){
            long timeOffset = (new Date().getTime()/1000) - mSensorStartTime;
            if(timeOffset > ONE_HOUR*6) {
                LogUtils.d(">6H，can calibration");
                return true;
            }
        } else {
            LogUtils.d("NEW SENSOR，entity sensorStartTime null");
            if(entity.sensorFirstTime != 0) {
                long timeOffset = (new Date().getTime()/1000) - entity.sensorFirstTime;
                if (timeOffset > ONE_HOUR*6) {
                    LogUtils.d(">6H，can calibration");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The entity indices and nextEventIndex advance at once, on the calling thread, so the next
     * request already uses the new cursor even before the database write completes.
     */
    private void saveHistories(List<CgmsHistoryEntity> cgmHistories, boolean isFromAd) {
        entity.sensorIndex = cgmHistories.get(cgmHistories.size()-1).sensorIndex;
        entity.eventIndex = cgmHistories.get(cgmHistories.size()-1).eventIndex;
        nextEventIndex = entity.eventIndex + 1;
        LogUtils.d("entity sensorIndex :"+targetSensorIndex+" ,nextEventIndex :"+nextEventIndex);
        //Persist in a background task
        handler.post(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        DbManager.getInstance().addHistory(cgmHistories, entity.deviceSn);
                        mSensorStartTime = DbManager.getInstance().getSensorStartTime(entity.deviceSn,
                                targetSensorIndex)/1000;
                        LogUtils.i("save hisory refresh sensorStartTime"+mSensorStartTime);
                        // Once the flag is set, it stays set here; only a successful case 11 or a
                        // sensor reset clears it.
                        if (!isSensorInsertError) { //Check this block to see if there are any erroneous or inexact flaws
                            isSensorInsertError = DbManager.getInstance().isSensorInsertError(CgmMode.this);
                        }
                        LogUtils.d("has Insert error :" + isSensorInsertError);
                        entity.isSensorInsertError = isSensorInsertError?1:0;
                        updateCgmTransmitter(entity);
                        // Locks the same monitor as updateGlucoseTrend, so the list is not read
                        // while it grows.
                        synchronized (CgmMode.this) {
                            cgmsListHistorys.addAll(cgmHistories);
                            mTrendLevel = updateGlucoseTrend();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // Listeners are notified only when the sync has caught up, that is when
                        // nextEventIndex equals the target or the target plus one.
                        if (!(nextEventIndex == targetEventIndex || nextEventIndex == targetEventIndex+1)) {
                            return;
                        }
                        if(historyChangeCallback!=null){
                            // A record taken from a broadcast triggers onAdd only for the listed
                            // event types; records from history replies always do. Either way
                            // onAdd runs 200 ms later on the main thread.
                            if (isFromAd) {
                                CgmsHistoryEntity ent = cgmHistories.get(0);
                                if(ent.eventType==7 ||
                                        ent.eventType==8 ||
                                        ent.eventType==5 ||
                                        ent.eventType==6 ||
                                        ent.eventType==0 ||
                                        ent.eventType==14) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            historyChangeCallback.onAdd();
                                        }
                                    }, 200);
                                }
                            } else {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        historyChangeCallback.onAdd();
                                    }
                                }, 200);
                            }
                        }
                    }
                }.execute();
            }
        });
    }

    public void updateCgmTransmitter(TransmitterEntity entity){
        DbManager.getInstance().onTransmitterUpdate(entity);
    }

    /**
     * The full cursor advances at once to the last record plus one. The database update and the
     * transmitter save run in the background without notifying any listener.
     */
    private void saveFullHistories(List<CgmsHistoryEntity> cgmFullHistories) {
        entity.fullEventIndex = cgmFullHistories.get(cgmFullHistories.size()-1).eventIndex;
        nextFullEventIndex = entity.fullEventIndex + 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        DbManager.getInstance().updateHistory(cgmFullHistories, entity.deviceSn);
                        updateCgmTransmitter(entity);
                        return null;
                    }
                }.execute();
            }
        });
    }

    /**
     * Uses only event types 14, 7 and 8. Records are placed in 5-minute slots counted back from
     * the newest one; a record 7 minutes older lands in slot 1 (420,000 ms / 300,000 = 1.4).
     */
    private synchronized int updateGlucoseTrend() {
        float glucose[] = new float[4];
        //At least four records are needed
        if(cgmsListHistorys.size()<4){
            glucoseTread=0;
            return 0;
        }
        boolean isError = false;
        //Walk back from the latest record
        long baseTime=0;
        // Walking from newest to oldest, a later, older record in the same slot overwrites the
        // earlier one. The loop stops at the first record in slot 4 or beyond.
        for (int i = cgmsListHistorys.size()-1;i>=0;i--) {
            CgmsHistoryEntity entity = cgmsListHistorys.get(i);
            if(entity.eventType==14 ||
                    entity.eventType==7 || entity.eventType==8){
                if(baseTime==0){
                    //Only record the time of the latest glucose record
                   baseTime = entity.deviceTimeL;
                }
                //Slot by 5-minute interval from the latest record
                int index = ((int)((baseTime-entity.deviceTimeL)/1000.0/300.0));
                float glu = entity.eventValue;
                if(index<0){
                    continue;
                }
                if(index < 4){
                    // An error record (type 14) in any of the first four slots makes the trend 0.
                    if(entity.eventType==14){
                        isError = true;
                        break;
                    }
                    glucose[index]=glu;
                } else {
                    break;
                }
            }
        }
        //An error record within the last four slots invalidates the trend
        if(isError){
            glucoseTread=0;
            return 0;
        }
        //confirm the validity of the blood sugar value
        for(int i = 0; i< 4;i++){
            // An empty slot keeps 0 and goes through the same range check as real values.
            if (glucose[i]>Constants.GLUCOSE_UPPER || glucose[i]<Constants.GLUCOSE_LOWER) {
                glucoseTread=0;
                return 0;
            }
        }
        // Weighted slope: for example 130, 120, 110 and 100 in slots 0–3 give (390 + 120 − 110 −
        // 300)/50 = 2.0. The bands below map it to levels 1–7.
        float avgGlucose = (glucose[0]*3.0f+glucose[1]-glucose[2]-glucose[3]*3.0f)/50.0f;
        glucoseTread = avgGlucose;
        if (avgGlucose > Constants.SUPER_FAST_UP)
            return 1;
        if (Constants.FAST_UP < avgGlucose && avgGlucose <= Constants.SUPER_FAST_UP)
            return 2;
        if (Constants.SLOW_UP < avgGlucose && avgGlucose <= Constants.FAST_UP)
            return 3;
        if (Constants.SLOW_DOWN <= avgGlucose && avgGlucose <= Constants.SLOW_UP)
            return 4;
        if (Constants.FAST_DOWN <= avgGlucose && avgGlucose < Constants.SLOW_DOWN)
            return 5;
        if (Constants.SUPER_FAST_DOWN <= avgGlucose && avgGlucose < Constants.FAST_DOWN)
            return 6;
        if (Constants.SUPER_FAST_DOWN > avgGlucose)
            return 7;
        return 0;
    }

    public interface HistoryChangeCallback {
        void onAdd();
    }

    public interface MessageCallback {
        void onReceive(int command, boolean success, byte[] shortInfo);
    }

    public interface BroadCastCallback {
        void onReceive(CgmStatusEntity statusEntity);
    }

    /**
     * Main-looper handler: it creates the AsyncTasks and runs the delayed onAdd callbacks.
     */
    Handler handler = new Handler(Looper.getMainLooper());
}
