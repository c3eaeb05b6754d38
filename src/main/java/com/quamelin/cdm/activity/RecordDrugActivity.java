/*
 * Collects one medication-use entry on a form and uploads it under the "other_med" type. Text
 * watchers, the radio group, the picker dialogs and the usage grid each write straight into
 * drugRecord's data as the user edits, so that object is the state the save path reads. The photo
 * strip is backed by PictureAddAdapter, whose data source holds picked image paths plus a null
 * entry; getFileList turns the non-empty paths into files at save time. On save, checkInput gates
 * the upload, the record is serialised with Gson and zipped with the photos, and the reply either
 * shows a success dialog or toasts the error.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.PictureAddAdapter;
import com.quamelin.cdm.adapter.SingleChoiceAdapter;
import com.quamelin.cdm.databinding.ActivityRecordDrugBinding;
import com.quamelin.cdm.dialog.BigPictureDialog;
import com.quamelin.cdm.dialog.DatePickerDialog;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.dialog.SingleWheelViewDialog;
import com.quamelin.cdm.entity.ChoiceItem;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.DrugRecord;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.helper.HorizontalDecoration;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FileUtil;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.quamelin.cdm.utils.selector.GlideLoadEngine;
import com.quamelin.cdm.utils.selector.ImageCompressEngine;
import com.quamelin.cdm.utils.selector.PermissionDescListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 记录用药
 */
public class RecordDrugActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view access goes through it, so it must be assigned
     * before initView and initListener run.
     */
    private ActivityRecordDrugBinding binding;
    /**
     * Created in initView; every form listener writes into its data object, and uploadRecord
     * serialises the whole object to JSON.
     */
    private DrugRecord drugRecord;
    /**
     * Holds the photo paths shown in the strip; getFileList reads its data source, not the
     * record's own file list, when collecting files to upload.
     */
    private PictureAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordDrugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView creates drugRecord, which each listener registered by initListener writes to
        // when it fires.
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        // A fresh record per screen; the record-time label is filled from this new record's
        // default recordTime before the user picks one.
        drugRecord = new DrugRecord();
        // Only the label shows the first configured unit; the record's doseUnit is written by
        // showUnitPicker, and List.get(0) throws if the configured unit list is empty.
        binding.tvUnit.setText(ConfigureHelper.getConfigure().getMedDoseUnit().get(0));
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(drugRecord.getData().getRecordTime()));

        binding.rvDrugPicture.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        binding.rvDrugPicture.addItemDecoration(new HorizontalDecoration(10, 16));
        // The adapter starts from the record's file list plus a trailing null entry built by
        // getPictureList.
        adapter = new PictureAddAdapter(getPictureList(), new PictureAddListenerImp());
        binding.rvDrugPicture.setAdapter(adapter);

        binding.rvDrugUsage.setNestedScrollingEnabled(false);
        // Usage options are laid out four per row; the listener stores the picked option's name,
        // not its id, as usage.
        binding.rvDrugUsage.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvDrugUsage.setAdapter(new SingleChoiceAdapter(getDrugUsageOptions(),
                (option, position) -> {
                    drugRecord.getData().setUsage(option.getOptionName());
                }
        ));
    }

    private void initListener() {
        // Each watcher copies the whole field text into the record after every change; clearing a
        // field stores "", which checkInput treats as missing.
        binding.etMedicationName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                drugRecord.getData().setMedicine(s.toString());
            }
        });
        binding.etDayFreq.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                drugRecord.getData().setDayFreq(s.toString());
            }
        });
        binding.etDayDosage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                drugRecord.getData().setTakeMedicineDose(s.toString());
            }
        });
        binding.etDayEvery.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                drugRecord.getData().setDayEvery(s.toString());
            }
        });

        // Occasional maps to "0" and frequent to "1"; any other checked id leaves frequencyType
        // unchanged.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_occasionally) {
                drugRecord.getData().setFrequencyType("0");
            } else if (checkedId == R.id.rb_frequently) {
                drugRecord.getData().setFrequencyType("1");
            }
        });

        binding.tvRecordTime.setOnClickListener(v -> showDateTimePicker());
        binding.tvStartDate.setOnClickListener(v -> showStartDatePicker());
        binding.tvEndDate.setOnClickListener(v -> showEndDatePicker());
        binding.tvUnit.setOnClickListener(v -> showUnitPicker());

        binding.tvSave.setOnClickListener(v -> uploadRecord());
        binding.toolbar.setOnBackListener(v -> finish());
    }

    /**
     * Copies the record's file names and appends null; for a new record with no files this yields
     * the one-element list [null]. getFileList skips that entry because TextUtils.isEmpty(null) is
     * true.
     */
    private List<String> getPictureList() {
        List<String> pictureList = new ArrayList<>();
        pictureList.addAll(drugRecord.getData().getFileList());
        pictureList.add(null);
        return pictureList;
    }

    /**
     * Converts each configured DrugUsage into a ChoiceItem of id and name, keeping configuration
     * order.
     */
    private List<ChoiceItem> getDrugUsageOptions() {
        List<ChoiceItem> optionList = new ArrayList<>();
        List<Configure.DrugUsage> usageList = ConfigureHelper.getConfigure().getDrugUsage();
        for (Configure.DrugUsage usage : usageList) {
            optionList.add(new ChoiceItem(usage.getUsageId(), usage.getUsageName()));
        }

        return optionList;
    }

    /**
     * The max date is now, so no future record time can be chosen.
     */
    private void showDateTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        // Milliseconds become a string of whole seconds by integer division, e.g.
                        // 90500 ms is stored as "90".
                        drugRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                })
                .build();

        dialog.show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * Same seconds conversion as the record time; this picker sets no max date.
     */
    private void showStartDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog.Builder()
                .setOnDateSetListener((calendar, year, monthOfYear, dayOfMonth) -> {
                    binding.tvStartDate.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                    drugRecord.getData().setStartDate(String.valueOf(calendar.getTimeInMillis() / 1000));
                })
                .build();

        dialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    private void showEndDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog.Builder()
                .setOnDateSetListener((calendar, year, monthOfYear, dayOfMonth) -> {
                    binding.tvEndDate.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                    drugRecord.getData().setEndDate(String.valueOf(calendar.getTimeInMillis() / 1000));
                })
                .build();

        dialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * The option's toString value becomes both the label text and the stored doseUnit.
     */
    private void showUnitPicker() {
        SingleWheelViewDialog dialog = new SingleWheelViewDialog.Builder()
                .setOptions(ConfigureHelper.getConfigure().getMedDoseUnit())
                .setOnSelectedListener((option, position) -> {
                    binding.tvUnit.setText(option.toString());
                    drugRecord.getData().setDoseUnit(option.toString());
                })
                .build();

        dialog.show(getSupportFragmentManager(), "GeneralWheelViewDialog");
    }

    /**
     * Fields are checked in a fixed order and the first missing one shows its toast and returns
     * false. The date comparison runs only after both dates passed the emptiness checks, so
     * parseLong gets a value; e.g. start "200", end "100" is rejected, while equal dates pass
     * because before is strict.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(this.drugRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择用药时间");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getMedicine())) {
            Toaster.showShort("请选择药品名称");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getFrequencyType())) {
            Toaster.showShort("请选择用药频次");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getDayEvery())) {
            Toaster.showShort("请选择用药计量");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getDayFreq())) {
            Toaster.showShort("请选择用药计量");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getTakeMedicineDose())) {
            Toaster.showShort("请选择用药计量");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getDoseUnit())) {
            Toaster.showShort("请选择计量单位");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getStartDate())) {
            Toaster.showShort("请选择开始用药时间");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getEndDate())) {
            Toaster.showShort("请选择结束用药时间");
            return false;
        } else if (new Date(Long.parseLong(drugRecord.getData().getEndDate()) * 1000)
                .before(new Date(Long.parseLong(drugRecord.getData().getStartDate()) * 1000))) {
            Toaster.showShort("开始时间不能大于结束时间！");
            return false;
        } else if (TextUtils.isEmpty(this.drugRecord.getData().getUsage())) {
            Toaster.showShort("请选择服用方法");
            return false;
        }

        return true;
    }

    /**
     * Turns each adapter path into a File, skipping null or empty entries such as the trailing
     * null.
     */
    private List<File> getFileList() {
        List<File> fileList = new ArrayList<>();
        List<String> dataSource = adapter.getDataSource();
        for (String path : dataSource) {
            if (!TextUtils.isEmpty(path)) {
                fileList.add(new File(path));
            }
        }
        return fileList;
    }

    /**
     * Nothing is uploaded unless checkInput passes; the loading state set here is cleared in both
     * callbacks.
     */
    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            List<File> fileList = getFileList();

            // Clearing first means a repeated save replaces the names rather than appending to
            // them, and the record then lists bare file names instead of full paths.
            drugRecord.getData().getFileList().clear();
            for (File file : fileList) {
                drugRecord.getData().getFileList().add(file.getName());
            }

            // The zip is built on the calling thread from the JSON and the picked files before the
            // upload starts.
            File zipFile = UploadHelper.createHealthDataZip(this, "other_med", new Gson().toJson(drugRecord), fileList);
            CdmRep.getInstance().uploadHealthData("other_med", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse recordResponse) {
                    // The zip is deleted in both the success and the failure branch.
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

        // Logged on every tap of save, including taps that checkInput rejects.
        TraceHelper.normalClickTrace(this, "119");
    }

    /**
     * Shows the server's RecordResponse in a dialog after a successful upload.
     */
    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog dialog = RecordSuccessDialog.newInstance(recordResponse);
        dialog.show(getSupportFragmentManager(), "RecordSuccessDialog");
    }

    /**
     * 照片选择结果回调
     */
    private final OnResultCallbackListener<LocalMedia> resultCallback = new OnResultCallbackListener<LocalMedia>() {
        // Each result is inserted at index 0, so in a batch the later pick ends up first and every
        // picture stays ahead of the trailing null entry.
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            for (LocalMedia media : result) {
                adapter.insertItem(media.getAvailablePath(), 0);
            }
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * Receives the photo strip's requests to add, remove and preview pictures.
     */
    private class PictureAddListenerImp implements PictureAddAdapter.PictureAddListener {

        @Override
        public void onSelectPicture() {
            // Opens an image-only gallery; picks come back through resultCallback, which inserts
            // them into the adapter.
            PictureSelector.create(RecordDrugActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(1)//单选or多选
                    .setImageEngine(GlideLoadEngine.getGlideEngine())
                    .setCompressEngine(ImageCompressEngine.getCompressEngin())
                    .setPermissionDescriptionListener(PermissionDescListener.getDescrListener())
                    .forResult(resultCallback);
        }

        @Override
        public void onRemovePicture(String picture) {
            // Removing from the adapter is what drops the picture from the next upload, since
            // getFileList reads the adapter.
            adapter.deleteItem(picture);

            List<String> fileList = drugRecord.getData().getFileList();
            for (int i = 0; i < fileList.size(); i++) {
                String path = fileList.get(i);
                if (path.equals(picture)) {
                    fileList.remove(path);
                }
            }
        }

        @Override
        public void onBrowsePicture(String picture) {
            // Opens the tapped picture path in BigPictureDialog.
            BigPictureDialog bigPictureDialog = BigPictureDialog.newInstance(picture);
            bigPictureDialog.show(getSupportFragmentManager(), "BigPictureDialog");
        }
    }
}
