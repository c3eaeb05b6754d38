/*
 * Runs a self-rescheduling exact alarm that, about once a minute, sends the raw glucose readings
 * from the local database to the backend as one JSON request. It marks them in the database only
 * when the server answers with code 200. startTask builds the alarm and its pending intent and
 * fires the first alarm at once. Each matching broadcast then uploads and sets the next alarm one
 * minute later. The alarm manager and pending intent are instance fields, so onReceive reschedules
 * only on an instance where startTask has run.
 */
package com.zenlator.cgmlib.cron;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import com.zenlator.cgmlib.LogUtils;
import com.zenlator.cgmlib.constants.Constants;
import com.zenlator.cgmlib.db.DbManager;
import com.zenlator.cgmlib.entity.GlucoseEntity;
import com.zenlator.cgmlib.utils.HttpUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//1、alarm task
//2、send data to server
public class WarmLockBradcastReceiver extends BroadcastReceiver {
    /**
     * Set by startTask; while it is null, onReceive still uploads but sets no next alarm.
     */
    AlarmManager alarmManager;
    /**
     * 60 * 1000 ms is the one-minute gap between alarms.
     */
    long TIME_INTERVAL = 60 * 1000;
    PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Constants.LOCK_ACTION.equals(intent.getAction())) {
            uploadTask();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "XYTEST");
            // The 20000 ms timeout lets the wake lock release itself after 20 seconds, since the
            // code does not call release.
            mWakeLock.acquire(20000);
            if (alarmManager != null) {
                // Exact alarms fire only once, so each receipt must set the next one. API 23 and
                // above use the idle-allowed variant so the alarm can still fire while the device
                // is idle. Below API 19, nothing is scheduled.
                if (Build.VERSION.SDK_INT >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
                }
            }
        }
    }
    public void startTask(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction(Constants.LOCK_ACTION);
        // The same action and request code 0 return a matching PendingIntent, so calling startTask
        // again replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= 23) {
            // The trigger time is the current elapsed time, so the first upload happens right
            // away.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
        }
    }

    public void uploadTask() {
        List<GlucoseEntity> cgmData = DbManager.getInstance().getRawHistoryList();
        LogUtils.i("size :" + cgmData.size());
        // When the list is empty, no request is sent.
        if (!cgmData.isEmpty()) {
            JSONObject object = new JSONObject();
            JSONArray list = new JSONArray();
            try {
                // Builds a body shaped like {"list":[{"deviceTime":…,"deviceSn":…,"data":…}]},
                // with one entry per reading.
                for (int i = 0; i < cgmData.size(); i++) {
                    JSONObject gl = new JSONObject();
                    GlucoseEntity item = cgmData.get(i);
                    gl.put("deviceTime", item.deviceTime);
                    gl.put("deviceSn", item.deviceSn);
                    gl.put("data", item.data);
                    list.put(gl);
                }
                object.putOpt("list",list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = object.toString();
            try {
               HttpUtils2.doPostAsyn(Constants.getHost() + Constants.URL_UPLOAD_DATA, data, new HttpUtils2.CallBack() {
                   @Override
                   public void onRequestComplete(String result) {
                       LogUtils.i("ul：" + result);
                       try {
                           JSONObject object = new JSONObject(result);
                           // optInt returns 0 when "code" is missing or not numeric, so
                           // updateGlucoseData runs only on an explicit 200. Other answers and
                           // onError leave the database untouched.
                           if(object.optInt("code") == 200) {
                               // This passes the same list that was read before the request.
                               DbManager.getInstance().updateGlucoseData(cgmData);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }

                   @Override
                   public void onError(String errorMsg) {
                       LogUtils.i("onError：" + errorMsg);
                   }
               });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
