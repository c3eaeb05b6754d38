package com.quamelin.cdm.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.helper.ActivityCollector;
import com.quamelin.cdm.model.DietDetailViewModel;

import java.util.Calendar;

/**
 * The day's diet list. RecordDietActivity calls refreshData after a meal is saved or deleted.
 */
public class DietDetailActivity extends BaseActivity {

    /**
     * Reloads today's diet when a DietDetailActivity is registered in ActivityCollector; otherwise
     * does nothing.
     */
    public static void refreshData() {
        AppCompatActivity activity = ActivityCollector.queryActivity(DietDetailActivity.class);
        if (activity != null) {
            new ViewModelProvider(activity).get(DietDetailViewModel.class)
                    .loadDietDetailRecord(Calendar.getInstance());
        }
    }
}
