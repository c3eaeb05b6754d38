/*
 * Lets the user pick a urine output reading on a ruler and a measurement time, then uploads that
 * reading. A record passed in through newIntent is edited in place; otherwise a fresh one is used.
 * The ruler callback and the date picker both write into that shared record. uploadRecord then
 * validates it, serializes it with Gson into a zip and sends it, refreshing the home and archive
 * fragments when the upload succeeds.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordUrineOutBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.entity.UrineOutRecord;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FileUtil;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class RecordUrineOutActivity extends BaseActivity {
    private ActivityRecordUrineOutBinding binding;
    /**
     * Record being built; the ruler and the time picker write into its data, and uploadRecord
     * serializes the whole object.
     */
    private UrineOutRecord urineOutRecord;
    /**
     * Configured urine range that maps a value to a colour and a comment; it is always queried
     * with the ruler value scaled by 1000.
     */
    private Configure.PhysiologyRange.RulerRange rulerRange;

    /**
     * Builds the launch intent with the record under the "record" key, which initView reads back
     * by the same key.
     */
    public static Intent newIntent(Context context, UrineOutRecord record) {
        Intent intent = new Intent(context, RecordUrineOutActivity.class);
        intent.putExtra("record", record);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordUrineOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }


    private void initView() {
        Bundle extras = getIntent().getExtras();
        // A missing bundle, a missing extra or an extra of another type all fall back to a new
        // empty record, so the screen also works when opened without newIntent.
        Object extra = extras != null ? extras.get("record") : null;
        urineOutRecord = extra instanceof UrineOutRecord ? (UrineOutRecord) extra : new UrineOutRecord();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getUrine();
        // The ruler's bounds and start value are fixed here; rulerRange is used only for the
        // colour and comment lookups.
        binding.urineRulerView.setDefaultValue("0","4","1");
        // The record time is held as a seconds timestamp string, hence the seconds-based
        // formatter; the picker writes it back in the same unit.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(urineOutRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.urineRulerView.setOnValueChangeListener(this::updateRulerView);
        binding.tvRecordTime.setOnClickListener(v -> showDateTimePicker());
        binding.tvSave.setOnClickListener(v -> uploadRecord());
        binding.toolbar.setOnBackListener(v -> finish());
    }

    /**
     * 更新标尺布局
     */
    private void updateRulerView(float value) {
        try {
            // The colour is looked up before any state changes, so if the range throws, the record
            // and the display stay as they were. The ruler value is scaled by 1000 for the range
            // and for the stored value, so 1.5 is stored as "1500.0" while the label shows "1.5".
            int intColor = rulerRange.getIntColor(value*1000 );
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);

            urineOutRecord.getData().setValue(String.valueOf(value*1000));
            binding.tvUrineValue.setText(String.valueOf(value));
            binding.tvUrineComment.setText(rulerRange.getComment(value * 1000));
            binding.clUrine.getBackground().setColorFilter(porterDuffColorFilter);
            binding.urineRulerView.setIndicatorLineColor(intColor);
        } catch (Exception e) {
            // Errors are only printed, so a value the range cannot handle leaves the previous
            // reading in place.
            e.printStackTrace();
        }
    }


    /**
     * 显示选择时间的对话框
     */
    private void showDateTimePicker() {
        // The picker is capped at the current moment, and cancelling leaves the stored time
        // unchanged.
        new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        // Milliseconds are divided by 1000 to keep the seconds format read in
                        // initView; for example, 90500 ms is stored as "90".
                        urineOutRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {
                    }
                })
                .build().show(getSupportFragmentManager(), "DateTimePickerDialog");
    }


    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Stops at the first empty field with a toast; the time is checked before the value.
        if (TextUtils.isEmpty(urineOutRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }
        if (TextUtils.isEmpty(urineOutRecord.getData().getValue())) {
            Toaster.showShort("请选择您的尿量");
            return false;
        }
        return true;
    }


    /**
     * 上传数据
     */
    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            Gson gson = new Gson();
            // The whole record is serialized to JSON and zipped with no extra files under the
            // "urine" type, the same type passed to the upload call.
            File zipFile = UploadHelper.createHealthDataZip(this, "urine", gson.toJson(urineOutRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("urine", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    // The temporary zip is deleted on success and on failure.
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    // Both fragments are refreshed through static calls so they show the new
                    // record when the user returns.
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String error) {
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    Toaster.showShort(error);
                }
            });
        }
        // The click trace is sent whether or not validation passed.
        TraceHelper.normalClickTrace(this, "115");
    }


    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog.newInstance(recordResponse).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }

}
