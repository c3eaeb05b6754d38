/*
 * Stores and queries one CGM transmitter record and its history events in a local SQLite database
 * through a single shared DbManager. The transmitter table is kept to at most one row by deleting
 * before each insert, while history rows are keyed by deviceSn, sensorIndex and eventIndex, and
 * are inserted or have their data column updated. Read methods turn rows into GlucoseEntity or
 * CgmsHistoryEntity objects, and queryGlucoseData also sorts them by event type into a
 * HistoryEntity. init must run before any other call, and every public method is synchronized on
 * the one instance, so database access is serialized.
 */
package com.zenlator.cgmlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenlator.cgmlib.LogUtils;
import com.zenlator.cgmlib.db.inter.ICgmHistoryService;
import com.zenlator.cgmlib.db.inter.ITransmitterService;
import com.zenlator.cgmlib.entity.CgmsHistoryEntity;
import com.zenlator.cgmlib.entity.GlucoseEntity;
import com.zenlator.cgmlib.entity.HistoryEntity;
import com.zenlator.cgmlib.entity.TransmitterEntity;
import com.zenlator.cgmlib.mode.CgmMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DbManager implements ITransmitterService, ICgmHistoryService {

    /**
     * Created eagerly when the class loads, so getInstance never returns null. The database still
     * cannot be used until init has supplied a Context.
     */
    private static DbManager instance = new DbManager();

    private DbManager() {
    }

    public static DbManager getInstance() {
        return instance;
    }

    /**
     * Stays null until init runs, so any data method called before init fails with a
     * NullPointerException on dbHelper.
     */
    DBHelper dbHelper;

    /**
     * Calling init again replaces the helper with a new one for the same "cgmlib.db" file at
     * schema version 1.
     */
    public void init(Context context) {
        dbHelper = new DBHelper(context, "cgmlib.db", null, 1);
    }

    /**
     * After this call the table holds only this entity, because onTransmitterDelete runs first and
     * opens and closes its own connection before this method opens another.
     */
    @Override
    public synchronized void onTransmitterAdd(TransmitterEntity entity) {
        //先删除再添加
        onTransmitterDelete();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("deviceMac", entity.deviceMac);
        value.put("deviceSn", entity.deviceSn);
        value.put("token", entity.token);
        value.put("sensorFirstTime", entity.sensorFirstTime);
        value.put("expirationTime", entity.expirationTime);
        value.put("sensorIndex", entity.sensorIndex);
        value.put("eventIndex", entity.eventIndex);
        value.put("isSensorInsertError", entity.isSensorInsertError);
        value.put("fullEventIndex", entity.fullEventIndex);
        value.put("fullSensorIndex", entity.fullSensorIndex);

        // The returned row id is only logged. The entity's id field is not set from it, so callers
        // must re-read with getTransmitter to get it.
        long id = db.insert("TransmitterEntity", null, value);
        LogUtils.e("插入发射器数据成功:" + id);
        db.close();
    }

    /**
     * Deletes every row with no WHERE clause, so it clears the transmitter whatever its deviceSn.
     */
    @Override
    public synchronized void onTransmitterDelete() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("TransmitterEntity", null, null);
        db.close();
        LogUtils.e("删除发射器数据成功:");
    }


    /**
     * Returns null when the table is empty. Otherwise it returns only the first row, which is the
     * only row when all inserts go through onTransmitterAdd.
     */
    @Override
    public synchronized TransmitterEntity getTransmitter() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.query("TransmitterEntity", null, null, null, null, null, null, null);
        LogUtils.d("count:" + curs.getCount());
        // Both branches close the cursor and the database before returning, so no connection stays
        // open across calls.
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            TransmitterEntity transmitterEntity = new TransmitterEntity();
            transmitterEntity.setId(curs.getInt(curs.getColumnIndex("id")));
            transmitterEntity.setDeviceMac(curs.getString(curs.getColumnIndex("deviceMac")));
            transmitterEntity.setDeviceSn(curs.getString(curs.getColumnIndex("deviceSn")));
            transmitterEntity.setToken(curs.getString(curs.getColumnIndex("token")));
            transmitterEntity.isSensorInsertError = curs.getInt(curs.getColumnIndex("isSensorInsertError"));
            transmitterEntity.setEventIndex(curs.getInt(curs.getColumnIndex("eventIndex")));
            transmitterEntity.sensorFirstTime = curs.getInt(curs.getColumnIndex("sensorFirstTime"));
            transmitterEntity.setExpirationTime(curs.getInt(curs.getColumnIndex("expirationTime")));
            transmitterEntity.setFullEventIndex(curs.getInt(curs.getColumnIndex("fullEventIndex")));
            transmitterEntity.setFullSensorIndex(curs.getInt(curs.getColumnIndex("fullSensorIndex")));
            transmitterEntity.setSensorIndex(curs.getInt(curs.getColumnIndex("sensorIndex")));
            curs.close();
            db.close();
            return transmitterEntity;
        }
        curs.close();
        db.close();
        return null;
    }


    /**
     * Matches rows by deviceSn and rewrites every stored column except id. If no row has that
     * deviceSn, nothing changes and nothing is inserted.
     */
    @Override
    public synchronized void onTransmitterUpdate(TransmitterEntity entity) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("deviceMac", entity.deviceMac);
        value.put("deviceSn", entity.deviceSn);
        value.put("token", entity.token);
        value.put("expirationTime", entity.expirationTime);
        value.put("sensorIndex", entity.sensorIndex);
        value.put("eventIndex", entity.eventIndex);
        value.put("isSensorInsertError", entity.isSensorInsertError);
        value.put("fullEventIndex", entity.fullEventIndex);
        value.put("fullSensorIndex", entity.fullSensorIndex);
        value.put("sensorFirstTime", entity.sensorFirstTime);
        db.update("TransmitterEntity", value, "deviceSn=?", new String[]{entity.deviceSn});
        db.close();

    }

    /**
     * Inserts with no duplicate check, so calling it twice for the same deviceSn, sensorIndex and
     * eventIndex stores two rows. The list overload below checks before inserting.
     */
    @Override
    public synchronized void addHistory(CgmsHistoryEntity entity) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues value = new ContentValues();
        // deviceTimeL and eventValue are written as strings. The readers below turn them back into
        // numbers with Long.parseLong and Float.parseFloat.
        value.put("deviceTimeL", String.valueOf(entity.deviceTimeL));
        value.put("deviceTime", entity.deviceTime);
        value.put("eventIndex", entity.eventIndex);
        value.put("sensorIndex", entity.sensorIndex);
        value.put("dataStatus", entity.dataStatus);
        value.put("eventType", entity.eventType);
        value.put("eventValue", String.valueOf(entity.eventValue));
        value.put("data", entity.data);
        value.put("deviceSn", entity.deviceSn);
        db.insert("CgmsHistoryEntity", null, value);
        LogUtils.e("插入历史数据成功:" + entity.eventIndex);
        db.close();
    }

    /**
     * Only the data column is rewritten, for the row matching this entity's deviceSn, sensorIndex
     * and eventIndex. If there is no match, nothing happens.
     */
    @Override
    public synchronized void updateHistory(CgmsHistoryEntity entity) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("data", entity.data);
        db.update("CgmsHistoryEntity", value, "deviceSn=? and sensorIndex =? and eventIndex=?", new String[]{entity.deviceSn, String.valueOf(entity.sensorIndex), String.valueOf(entity.eventIndex)});
        LogUtils.e("更新历史数据成功:" + entity.eventIndex);
    }

    /**
     * Removes every history row for every device and sensor.
     */
    @Override
    public synchronized void deleteAllHistory() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("CgmsHistoryEntity", null, null);
        db.close();
        LogUtils.e("删除历史数据成功:");
    }

    /**
     * Reports true when at least one row shares the entity's deviceSn, sensorIndex and eventIndex.
     * This key is used by all duplicate checks in this class.
     */
    @Override
    public synchronized boolean isExistHistory(CgmsHistoryEntity historyEntity) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.query("CgmsHistoryEntity", null, "deviceSn=? and sensorIndex =? and eventIndex=? ", new String[]{historyEntity.deviceSn, String.valueOf(historyEntity.sensorIndex), String.valueOf(historyEntity.eventIndex)}, null, null, null, null);
        if (curs.getCount() > 0) {
            curs.close();
            db.close();
            return true;
        }
        curs.close();
        db.close();
        return false;
    }


    /**
     * Uses the caller's connection and leaves it open, so it can run inside the transactions of
     * the list methods. Being synchronized is harmless there because Java monitors are reentrant.
     */
    public synchronized boolean isExistHistory(SQLiteDatabase db, CgmsHistoryEntity historyEntity) {
        Cursor curs = db.query("CgmsHistoryEntity", null, "deviceSn=? and sensorIndex =? and eventIndex=? ", new String[]{historyEntity.deviceSn, String.valueOf(historyEntity.sensorIndex), String.valueOf(historyEntity.eventIndex)}, null, null, null, null);
        if (curs.getCount() > 0) {
            curs.close();
            return true;
        }
        curs.close();
        return false;
    }

    /**
     * Same column mapping as the other addHistory overload, but it uses the caller's connection
     * and does not close it, so the enclosing transaction stays valid.
     */
    public synchronized void addHistory(SQLiteDatabase db, CgmsHistoryEntity entity) {
        ContentValues value = new ContentValues();
        value.put("deviceTimeL", String.valueOf(entity.deviceTimeL));
        value.put("deviceTime", entity.deviceTime);
        value.put("eventIndex", entity.eventIndex);
        value.put("sensorIndex", entity.sensorIndex);
        value.put("dataStatus", entity.dataStatus);
        value.put("eventType", entity.eventType);
        value.put("eventValue", String.valueOf(entity.eventValue));
        value.put("data", entity.data);
        value.put("deviceSn", entity.deviceSn);
        db.insert("CgmsHistoryEntity", null, value);
        LogUtils.i("insert history :" + entity.eventIndex);
    }

    /**
     * Inserts only the entities whose key is not already stored, all in one transaction. A
     * duplicate inside the list is also skipped, because the first copy is already visible to the
     * later existence check in the same transaction.
     */
    public synchronized void addHistory(List<CgmsHistoryEntity> history, String deviceSn) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The transaction makes the whole batch commit together, so an exception partway through
        // leaves none of this call's inserts.
        db.beginTransaction();
        try {
            for (CgmsHistoryEntity historyEntity : history) {
                // Overwrites deviceSn on the caller's own entities with the deviceSn argument
                // before the key check, so the key uses it.
                historyEntity.deviceSn = deviceSn;
                if (!isExistHistory(db, historyEntity)) {
                    addHistory(db, historyEntity);
                }
            }
            // Marked successful only after the loop finishes. Without this mark, endTransaction
            // would roll the batch back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs whether or not the loop threw. It commits if marked successful and rolls back
            // otherwise; the exception itself is rethrown unchanged.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Upsert version of the batch insert: a new key inserts a full row, and an existing key gets
     * only its data column overwritten. The transaction, commit and rollback rules are the same as
     * the list addHistory.
     */
    public synchronized void updateHistory(List<CgmsHistoryEntity> history, String deviceSn) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //1.开启事务
        db.beginTransaction();
        try {
            for (CgmsHistoryEntity historyEntity : history) {
                // As in addHistory, the argument replaces each entity's own deviceSn before the
                // key check, so the caller's objects are changed.
                historyEntity.deviceSn = deviceSn;
                if (!isExistHistory(db, historyEntity)) {
                    addHistory(db, historyEntity);
                } else {
                    updateHistoryData(db, historyEntity);
                }
            }
            //设置事务的标志位
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            //事务操作的提交，和rollback事务回滚
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Connection-borrowing form of updateHistory, used inside the batch transaction. It leaves the
     * database open for the caller.
     */
    public synchronized void updateHistoryData(SQLiteDatabase db, CgmsHistoryEntity entity) {
        ContentValues value = new ContentValues();
        value.put("data", entity.data);
        db.update("CgmsHistoryEntity", value, "deviceSn=? and sensorIndex =? and eventIndex=?", new String[]{entity.deviceSn, String.valueOf(entity.sensorIndex), String.valueOf(entity.eventIndex)});
        LogUtils.e("update history :" + entity.eventIndex);
    }


    /**
     * Returns the highest eventIndex stored for this device and sensor, or 0 when there are none.
     * Example: stored indexes 3, 9 and 5 give 9.
     */
    public synchronized int getLastEventIndex(String deviceSn, int sensorIndex) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // deviceSn is bound as an argument, while sensorIndex, an int, is placed into the SQL
        // text. Sorting descending with limit 1 picks the single largest eventIndex.
        Cursor c = db.rawQuery("SELECT * FROM " + "CgmsHistoryEntity" + " WHERE " + "deviceSn" + " = ?" + " and " + "sensorIndex" + " = " + sensorIndex + " order by eventIndex desc \n" + "limit 1", new String[]{String.valueOf(deviceSn)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            int eventIndex = c.getInt(c.getColumnIndex("eventIndex"));
            c.close();
            db.close();
            return eventIndex;
        }
        c.close();
        db.close();
        return 0;
    }

    /**
     * Like getLastEventIndex, but it only counts rows whose data is not NULL. Example: indexes 3
     * and 9 where row 9 has NULL data give 3; no such rows gives 0.
     */
    public synchronized int getLastFullEventIndex(String deviceSn, int sensorIndex) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + "CgmsHistoryEntity" + " WHERE " + "data" + " IS NOT NULL and " + "deviceSn" + " = ?" + " and " + "sensorIndex" + " = " + sensorIndex + " order by eventIndex desc \n" + "limit 1", new String[]{String.valueOf(deviceSn)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            int eventIndex = c.getInt(c.getColumnIndex("eventIndex"));
            c.close();
            db.close();
            return eventIndex;
        }
        c.close();
        db.close();
        return 0;
    }

    /**
     * Returns every history row from all devices, with only data, deviceSn and deviceTime filled
     * in. An empty table gives an empty list, not null.
     */
    @Override
    public synchronized List<GlucoseEntity> getHistoryList() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.query("CgmsHistoryEntity", null, null, null, null, null, null, null);
        LogUtils.d("count:" + curs.getCount());
        List<GlucoseEntity> historyList = new ArrayList<>();
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            // Reads a fixed count of rows after moveToFirst, calling moveToNext after each. The
            // count is read from the cursor once per iteration.
            for (int i = 0; i < curs.getCount(); i++) {
                GlucoseEntity entity = new GlucoseEntity();
                entity.data = curs.getString(curs.getColumnIndex("data"));
                entity.deviceSn = curs.getString(curs.getColumnIndex("deviceSn"));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                historyList.add(entity);
                curs.moveToNext();
            }
        }
        curs.close();
        db.close();
        return historyList;
    }

    /**
     * Returns the earliest and the latest deviceTime among rows of types 0, 5, 6, 7, 8 or 14, in
     * that order. Both queries use the same filter, so the list has either no entries or two; a
     * single matching row appears twice.
     */
    public synchronized List<String> getGlucoseDateRange() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Ordering is on the stored deviceTime string, so earliest and latest depend on how that
        // text sorts, not on deviceTimeL.
        String sql = "SELECT deviceTime  FROM CgmsHistoryEntity WHERE  eventType in (0,5,6,7,8,14) order by deviceTime limit 1";
        Cursor beginResult = db.rawQuery(sql, null);
        LogUtils.d("result count: " + beginResult.getCount());
        List<String> devicesList = new ArrayList<>();

        if (beginResult.getCount() > 0) {
            beginResult.moveToFirst();
            String beginDate = beginResult.getString(beginResult.getColumnIndex("deviceTime"));
            devicesList.add(beginDate);
        }
        beginResult.close();

        String endSql = "SELECT deviceTime  FROM CgmsHistoryEntity WHERE  eventType in (0,5,6,7,8,14) order by deviceTime desc limit 1";
        Cursor endResult = db.rawQuery(endSql, null);
        if (endResult.getCount() > 0) {
            endResult.moveToFirst();
            String endDate = endResult.getString(endResult.getColumnIndex("deviceTime"));
            devicesList.add(endDate);
        }
        LogUtils.d("result : " + devicesList);

        endResult.close();
        db.close();
        return devicesList;
    }

    /**
     * Fetches events whose deviceTimeL lies between start and end, both ends included, and splits
     * them into five lists on the returned HistoryEntity. An empty or null deviceSn searches every
     * device; a non-empty one is bound as a query argument.
     */
    public synchronized HistoryEntity queryGlucoseData(String deviceSn, Date start, Date end) {
        //      event_type（type发生的事件）
        //         0 ：开机
        //        5 ：错误
        //        6 ：过期
        //        7、8 ：血糖
        //        14 ：校准
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs;
        if (TextUtils.isEmpty(deviceSn)) {
            // The two bounds are epoch milliseconds from Date.getTime placed into the SQL text.
            // Only the optional deviceSn is passed as a bound argument.
            String sql = "SELECT * FROM CgmsHistoryEntity WHERE deviceTimeL >= " + start.getTime() + " and  deviceTimeL  <= " + end.getTime() + " and eventType in (0,5,6,7,8,14)";
            curs = db.rawQuery(sql, null);
        } else {
            String sql = "SELECT * FROM CgmsHistoryEntity WHERE deviceTimeL >= " + start.getTime() + " and  deviceTimeL  <= " + end.getTime() + " and eventType in (0,5,6,7,8,14) and deviceSn= ?";
            curs = db.rawQuery(sql, new String[]{deviceSn});
        }

        LogUtils.d("count:" + curs.getCount());
        HistoryEntity historyEntity = new HistoryEntity();
        List<GlucoseEntity> glucoseList = new ArrayList<>();
        List<GlucoseEntity> errorList = new ArrayList<>();
        List<GlucoseEntity> startUpList = new ArrayList<>();
        List<GlucoseEntity> expiredList = new ArrayList<>();
        List<GlucoseEntity> calibrationList = new ArrayList<>();
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            for (int i = 0; i < curs.getCount(); i++) {
                GlucoseEntity entity = new GlucoseEntity();
                entity.data = curs.getString(curs.getColumnIndex("data"));
                entity.deviceSn = curs.getString(curs.getColumnIndex("deviceSn"));
                int type = curs.getInt(curs.getColumnIndex("eventType"));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                // Only glucose events (7, 8) and calibrations (14) copy eventValue into glucose.
                // Start-up, error and expired events keep glucose unset.
                if (type == 7 || type == 8) {
                    entity.glucose = curs.getString(curs.getColumnIndex("eventValue"));
                    glucoseList.add(entity);
                } else if (type == 0) {
                    startUpList.add(entity);
                } else if (type == 5) {
                    errorList.add(entity);
                } else if (type == 6) {
                    expiredList.add(entity);
                } else if (type == 14) {
                    entity.glucose = curs.getString(curs.getColumnIndex("eventValue"));
                    calibrationList.add(entity);
                }
                curs.moveToNext();
            }
        }
        // All five lists are always assigned, so callers get empty lists instead of nulls when
        // nothing matched.
        historyEntity.listStartUp = startUpList;
        historyEntity.listError = errorList;
        historyEntity.listExpired = expiredList;
        historyEntity.listGlucose = glucoseList;
        historyEntity.listCalibration = calibrationList;
        curs.close();
        db.close();
        return historyEntity;
    }

    /**
     * Selects rows that have data and a dataStatus of 0, from every device. updateGlucoseData sets
     * rows to 1, which takes them out of later results.
     */
    @Override
    public synchronized List<GlucoseEntity> getRawHistoryList() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.rawQuery("SELECT * FROM " + "CgmsHistoryEntity" + " WHERE " + "data" + " IS NOT NULL and " + "dataStatus" + " = 0", null);
        LogUtils.d("count:" + curs.getCount());
        List<GlucoseEntity> historyList = new ArrayList<>();
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            for (int i = 0; i < curs.getCount(); i++) {
                GlucoseEntity entity = new GlucoseEntity();
                entity.data = curs.getString(curs.getColumnIndex("data"));
                entity.deviceSn = curs.getString(curs.getColumnIndex("deviceSn"));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                historyList.add(entity);
                curs.moveToNext();
            }
        }
        curs.close();
        db.close();
        return historyList;
    }

    /**
     * Sets dataStatus to 1 on every row matching each entity's deviceSn and data. Rows with the
     * same deviceSn and identical data are all marked together.
     */
    public synchronized void updateGlucoseData(List<GlucoseEntity> historyList) {
        // An empty list returns before any connection is opened. Unlike the batch history methods,
        // the updates run without an explicit transaction.
        if (!historyList.isEmpty()) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (int i = 0; i < historyList.size(); i++) {
                GlucoseEntity entity = historyList.get(i);
                ContentValues value = new ContentValues();
                value.put("dataStatus", 1);
                db.update("CgmsHistoryEntity", value, "deviceSn=? and data =?", new String[]{entity.deviceSn, String.valueOf(entity.data)});
            }
            db.close();
        }

    }

    /**
     * Returns full CgmsHistoryEntity objects for one device and sensor, in the order the query
     * gives back, with the numeric fields parsed from their stored strings. Example: a stored
     * eventValue of "5.6" becomes 5.6f.
     */
    @Override
    public synchronized List<CgmsHistoryEntity> getCurDeviceHistoryList(String deviceSn, int sensorIndex) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.query("CgmsHistoryEntity", null, "deviceSn=? and sensorIndex =?", new String[]{deviceSn, String.valueOf(sensorIndex)}, null, null, null, null);
        LogUtils.d("history count:" + curs.getCount());
        List<CgmsHistoryEntity> historyList = new ArrayList<>();
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            for (int i = 0; i < curs.getCount(); i++) {
                CgmsHistoryEntity entity = new CgmsHistoryEntity();
                entity.id = curs.getInt(curs.getColumnIndex("id"));
                entity.data = curs.getString(curs.getColumnIndex("data"));
                entity.deviceSn = curs.getString(curs.getColumnIndex("deviceSn"));
                entity.eventIndex = curs.getInt(curs.getColumnIndex("eventIndex"));
                entity.eventType = curs.getInt(curs.getColumnIndex("eventType"));
                entity.dataStatus = curs.getInt(curs.getColumnIndex("dataStatus"));
                entity.sensorIndex = curs.getInt(curs.getColumnIndex("sensorIndex"));
                entity.eventValue = Float.parseFloat(curs.getString(curs.getColumnIndex("eventValue")));
                entity.deviceTimeL = Long.parseLong(curs.getString(curs.getColumnIndex("deviceTimeL")));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                historyList.add(entity);
                curs.moveToNext();
            }
        }
        curs.close();
        db.close();
        return historyList;
    }

    /**
     * Uses the deviceSn and sensorIndex of cgmMode.entity to load that sensor's type-5 events,
     * sorted by eventIndex. It returns true when any four in a row, counted by index, happened
     * within two hours by deviceTimeL.
     */
    @Override
    public synchronized boolean isSensorInsertError(CgmMode cgmMode) {
        TransmitterEntity transmitterEntity = cgmMode.entity;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor curs = db.query("CgmsHistoryEntity", null, "deviceSn=? and sensorIndex =? and eventType=? ", new String[]{transmitterEntity.deviceSn, String.valueOf(transmitterEntity.sensorIndex), String.valueOf(5)}, null, null, "eventIndex asc", null);
        LogUtils.d("sensor error count:" + curs.getCount());
        // Fewer than four type-5 events can never fill the four-event window, so it returns false
        // at once.
        if (curs.getCount() < 4) {
            curs.close();
            db.close();
            return false;
        }

        List<CgmsHistoryEntity> historyList = new ArrayList<>();
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            for (int i = 0; i < curs.getCount(); i++) {
                CgmsHistoryEntity entity = new CgmsHistoryEntity();
                entity.id = curs.getInt(curs.getColumnIndex("id"));
                entity.data = curs.getString(curs.getColumnIndex("data"));
                entity.deviceSn = curs.getString(curs.getColumnIndex("deviceSn"));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                entity.dataStatus = curs.getInt(curs.getColumnIndex("dataStatus"));
                entity.eventIndex = curs.getInt(curs.getColumnIndex("eventIndex"));
                entity.eventType = curs.getInt(curs.getColumnIndex("eventType"));
                entity.sensorIndex = curs.getInt(curs.getColumnIndex("sensorIndex"));
                entity.eventValue = Float.parseFloat(curs.getString(curs.getColumnIndex("eventValue")));
                entity.deviceTimeL = Long.parseLong(curs.getString(curs.getColumnIndex("deviceTimeL")));
                entity.deviceTime = curs.getString(curs.getColumnIndex("deviceTime"));
                historyList.add(entity);
                curs.moveToNext();
            }
        }

        // Window i-3..i covers four consecutive events. Example: times 0, 30, 60 and 90 minutes
        // give a gap of 90 minutes for i=3, which is within the limit, so it returns true.
        for (int i = 3; i < historyList.size(); i++) {
            CgmsHistoryEntity cur = historyList.get(i);
            CgmsHistoryEntity start = historyList.get(i - 3);
            // 1000*60*60*2 = 7,200,000 ms, which fits in an int. The absolute value guards against
            // timestamps that go down while eventIndex goes up.
            if (Math.abs(cur.deviceTimeL - start.deviceTimeL) <= 1000 * 60 * 60 * 2) {//比较2小时  判断是否发生了插错
                curs.close();
                db.close();
                return true;
            }
        }
        curs.close();
        db.close();
        return false;
    }

    /**
     * Returns the deviceTimeL of the event with eventIndex 1 for this device and sensor, or 0 when
     * that event has not been stored.
     */
    @Override
    public synchronized long getSensorStartTime(String deviceSn, int sensorIndex) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // If several rows share eventIndex 1, moveToFirst takes whichever the query returns first,
        // since they all tie on the sort.
        Cursor curs = db.query("CgmsHistoryEntity", null, "deviceSn=? and sensorIndex =? and eventIndex=? ", new String[]{deviceSn, String.valueOf(sensorIndex), String.valueOf(1)}, null, null, "eventIndex asc", null);
        LogUtils.d("getSensorStartTime count:" + curs.getCount());
        if (curs.getCount() > 0) {
            //把游标移到第一条取得数据
            curs.moveToFirst();
            long time = Long.parseLong(curs.getString(curs.getColumnIndex("deviceTimeL")));
            LogUtils.d("传感器开始时间 ：" + new Date(time));
            curs.close();
            db.close();
            return time;
        }
        curs.close();
        db.close();
        return 0;
    }
}
