package com.zenlator.cgmlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Tables of cgmlib.db: the paired transmitter and the history records read from it.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TransmitterEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, deviceMac TEXT, deviceSn TEXT, token TEXT, sensorFirstTime INTEGER, expirationTime INTEGER, sensorIndex INTEGER, eventIndex INTEGER, isSensorInsertError INTEGER, fullEventIndex INTEGER, fullSensorIndex INTEGER)");
        // deviceTimeL is compared with millisecond bounds, so it is kept as a number.
        db.execSQL("CREATE TABLE CgmsHistoryEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, deviceTimeL INTEGER, deviceTime TEXT, eventIndex INTEGER, sensorIndex INTEGER, dataStatus INTEGER DEFAULT 0, eventType INTEGER, eventValue TEXT, data TEXT, deviceSn TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
