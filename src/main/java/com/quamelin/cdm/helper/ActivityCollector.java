package com.quamelin.cdm.helper;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities register on create and leave on destroy, so the last one in the list is the top one.
 */
public class ActivityCollector {

    private static final List<AppCompatActivity> activities = new ArrayList<>();

    public static void addActivity(AppCompatActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(AppCompatActivity activity) {
        activities.remove(activity);
    }

    public static Activity queryTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The newest registered activity of the given class, or null.
     */
    public static AppCompatActivity queryActivity(Class<? extends AppCompatActivity> clazz) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (clazz.isInstance(activities.get(i))) {
                return activities.get(i);
            }
        }
        return null;
    }

    public static void finishAllActivity() {
        for (AppCompatActivity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
