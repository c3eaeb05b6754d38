/*
 * Stores app settings in one private SharedPreferences file named "cdm", opened from the
 * application context on each call. Typed getters and setters cover a first-launch flag, a
 * database name, a material version string and a font size level. Every write uses apply, so it
 * returns before the value reaches disk.
 */
package com.quamelin.cdm.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelin.cdm.CQSSApplication;

/**
 * APP的SharedPreferences
 */
public class AppPreferences {

    public static void saveFirstIn(boolean firstIn) {
        getSharedPreferences().edit().putBoolean("firstIn", firstIn).apply();
    }

    public static boolean getFirstIn() {
        // Defaults to true, so a fresh install counts as a first launch until saveFirstIn(false)
        // is stored.
        return getSharedPreferences().getBoolean("firstIn", true);
    }

    public static void saveUserDataBase(String dataBase) {
        getSharedPreferences().edit().putString("dataBase", dataBase).apply();
    }

    public static String getUserDataBase() {
        return getSharedPreferences().getString("dataBase", "cdm");
    }

    public static void saveMaterialVersion(String materialVersion) {
        getSharedPreferences().edit().putString("materialVersion", materialVersion).apply();
    }

    public static String getMaterialVersion() {
        // An empty default means no version is stored yet; MaterialHelper compares this value with
        // the requested version to decide whether to reload.
        return getSharedPreferences().getString("materialVersion", "");
    }

    public static void saveFontSizeLevel(int fontSizeLevel) {
        getSharedPreferences().edit().putInt("fontSizeLevel", fontSizeLevel).apply();
    }

    public static int getFontSizeLevel() {
        return getSharedPreferences().getInt("fontSizeLevel", 2);
    }

    /**
     * Removes every key, so each getter falls back to its default: first launch true, database
     * "cdm", version empty, font level 2.
     */
    public static void cleanAll() {
        getSharedPreferences().edit().clear().apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return CQSSApplication.context.getSharedPreferences("cdm", Context.MODE_PRIVATE);
    }
}
