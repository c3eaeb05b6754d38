/*
 * Records an adverse drug reaction: the user ticks symptoms from a configured list, may type
 * another symptom, and picks when it happened, its type and how long it lasted. Each choice is
 * written at once into drugFollowRecord's data, the state that listeners and the save path share.
 * On save, checkInput gates the upload; the record is serialised with Gson, zipped with an empty
 * file list and uploaded under "fp_after_med". The reply deletes the zip, clears loading and then
 * shows a success dialog or an error toast.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quamelin.cdm.adapter.MultiChoiceAdapter;
import com.quamelin.cdm.databinding.ActivityRecordDocFollowBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.DoubleWheelViewDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.dialog.SingleWheelViewDialog;
import com.quamelin.cdm.entity.ChoiceItem;
import com.quamelin.cdm.entity.DrugFollowRecord;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.helper.SimpleTextWatcher;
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
import java.util.List;

/**
 * 记录不良反应
 */
public class RecordDrugFollowActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate and used for every view lookup.
     */
    private ActivityRecordDocFollowBinding binding;
    /**
     * Created in initView; symptom ticks, text and picker results write into its data, and
     * uploadRecord serialises the whole object.
     */
    private DrugFollowRecord drugFollowRecord;
    /**
     * Assigned in initView; initListener attaches the tick listener to it.
     */
    private MultiChoiceAdapter multiChoiceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordDocFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initListener dereferences multiChoiceAdapter, which initView creates.
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        drugFollowRecord = new DrugFollowRecord();
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Symptoms are laid out three per row.
        binding.recyclerView.setAdapter(multiChoiceAdapter = new MultiChoiceAdapter(getSymptomOptions()));
    }

    private void initListener() {
        // Keeps the symptom list free of duplicates: ticking adds the name only if absent, and
        // unticking removes it with List.remove(Object).
        multiChoiceAdapter.setOptionChangeListener((buttonView, isChecked, option) -> {
            if (isChecked) {
                if (!drugFollowRecord.getData().getSymptom().contains(option.getOptionName())) {
                    drugFollowRecord.getData().getSymptom().add(option.getOptionName());
                }
            } else {
                drugFollowRecord.getData().getSymptom().remove(option.getOptionName());
            }
        });

        // The typed text is stored as-is after each change; checkInput does not look at it, so it
        // cannot stand in for ticked symptoms.
        binding.etOtherSymptom.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                drugFollowRecord.getData().setOtherSymptom(s.toString());
            }
        });

        binding.tvSymptomTime.setOnClickListener(v -> showTimePicker());
        binding.tvSymptomType.setOnClickListener(v -> showSymptomType());
        binding.tvSymptomPeriod.setOnClickListener(v -> showSymptomPeriod());

        binding.tvSave.setOnClickListener(v -> uploadRecord());
        binding.toolbar.setOnBackListener(v -> finish());
    }

    /**
     * Each configured symptom string becomes a ChoiceItem carrying only that name.
     */
    private List<ChoiceItem> getSymptomOptions() {
        List<ChoiceItem> optionList = new ArrayList<>();
        List<String> symptomList = ConfigureHelper.getConfigure().getSymptom();
        for (String symptom : symptomList) {
            optionList.add(new ChoiceItem(symptom));
        }

        return optionList;
    }

    /**
     * The max date is now, so no future time can be picked; the stored recordTime is whole
     * seconds, e.g. 90500 ms becomes "90".
     */
    private void showTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        binding.tvSymptomTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        drugFollowRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                })
                .build();

        dialog.show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * The option's toString value becomes both the label and the stored symptomType.
     */
    private void showSymptomType() {
        SingleWheelViewDialog dialog = new SingleWheelViewDialog.Builder()
                .setOptions(ConfigureHelper.getConfigure().getSymptomType())
                .setOnSelectedListener((option, position) -> {
                    binding.tvSymptomType.setText(option.toString());
                    drugFollowRecord.getData().setSymptomType(option.toString());
                })
                .build();

        dialog.show(getSupportFragmentManager(), "SingleWheelViewDialog");
    }

    /**
     * Builds hours 0 to 24 (25 entries) and minutes 0 to 59, zero-padded to two digits: 7 becomes
     * "07", 24 stays "24".
     */
    private void showSymptomPeriod() {
        List<String> leftOptions = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            leftOptions.add(i < 10 ? String.format("0%1$s", i) : String.format("%1$s", i));
        }

        List<String> rightOptions = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            rightOptions.add(i < 10 ? String.format("0%1$s", i) : String.format("%1$s", i));
        }

        DoubleWheelViewDialog dialog = new DoubleWheelViewDialog.Builder()
                .setLeftOptions(leftOptions)
                .setRightOptions(rightOptions)
                .setLeftUnit("小时")
                .setRightUnit("分钟")
                .setOptionSelectedListener((leftValue, rightValue) -> {
                    // The duration is stored as the displayed text, e.g. hours "02" and minutes
                    // "05" give "02小时05分钟", not as a number.
                    binding.tvSymptomPeriod.setText(String.format("%1$s小时%2$s分钟", leftValue, rightValue));
                    drugFollowRecord.getData().setDuration(binding.tvSymptomPeriod.getText().toString());
                })
                .build();

        dialog.show(getSupportFragmentManager(), "DoubleWheelViewDialog");
    }

    /**
     * Checked in order, stopping at the first failure: at least one ticked symptom, then time,
     * duration and type.
     */
    private boolean checkInput() {
        if (drugFollowRecord.getData().getSymptom().size() == 0) {
            Toaster.showShort("请记录数据后保存");
            return false;
        } else if (TextUtils.isEmpty(drugFollowRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择不良反应发生时间");
            return false;
        } else if (TextUtils.isEmpty(drugFollowRecord.getData().getDuration())) {
            Toaster.showShort("请选择不良反应发生时长");
            return false;
        } else if (TextUtils.isEmpty(drugFollowRecord.getData().getSymptomType())) {
            Toaster.showShort("请选择不良反应类型");
            return false;
        }
        return true;
    }

    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            // No picture files are passed, so the zip is built from the JSON alone.
            List<File> fileList = new ArrayList<>();

            File zipFile = UploadHelper.createHealthDataZip(this, "fp_after_med", new Gson().toJson(drugFollowRecord), fileList);
            CdmRep.getInstance().uploadHealthData("fp_after_med", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse recordResponse) {
                    // The zip is deleted in both the success and failure branches.
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    showRecordSuccessDialog(recordResponse);

                    // 刷新相关页面数据
                    DrugManageActivity.refreshData();
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String errorInfo) {
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }

        // Logged on every tap of save, whether or not checkInput passed.
        TraceHelper.normalClickTrace(this, "128");
    }

    /**
     * Shows the server's RecordResponse in a dialog after a successful upload.
     */
    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog dialog = RecordSuccessDialog.newInstance(recordResponse);
        dialog.show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
