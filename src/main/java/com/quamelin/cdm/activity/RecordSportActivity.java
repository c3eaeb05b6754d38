/*
 * Lets the user record one exercise session by picking a date, one sport type and one duration,
 * then uploads it. initView creates the SportRecord and fills two grids from the loaded
 * configuration, with five columns for types and three for durations. initListener then hooks
 * selection callbacks that mark the chosen cell and copy its option name into sportRecord.
 * uploadRecord runs checkInput, zips the record's JSON and posts it under the "sport" type,
 * clearing the loading state and the zip in either callback.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quamelin.cdm.adapter.SportTimeAdapter;
import com.quamelin.cdm.adapter.SportTypeAdapter;
import com.quamelin.cdm.databinding.ActivityRecordSportBinding;
import com.quamelin.cdm.dialog.DatePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.ChoiceItem;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.entity.SportRecord;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.helper.GridSpaceDecoration;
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
import java.util.Date;
import java.util.List;

public class RecordSportActivity extends BaseActivity {

    private ActivityRecordSportBinding binding;
    private SportTypeAdapter sportTypeAdapter;
    private SportTimeAdapter sportTimeAdapter;
    /**
     * Shared by all listeners; its data holds the record time in seconds, a list of sport types
     * and a duration string.
     */
    private SportRecord sportRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordSportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come first, since initListener attaches to the adapters it creates.
        initView();
        initListener();
    }

    private void initView() {
        sportRecord = new SportRecord();

        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        // Shows the starting record time held by the new SportRecord, read as a seconds timestamp
        // string.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(sportRecord.getData().getRecordTime()));

        binding.rvSportType.setNestedScrollingEnabled(false);
        // The decoration's second argument equals the grid's column count, here five for sport
        // types.
        binding.rvSportType.addItemDecoration(new GridSpaceDecoration(8, 5));
        binding.rvSportType.setLayoutManager(new GridLayoutManager(this, 5));
        // Options are built from the configuration in its list order; an empty list gives an empty
        // grid, and checkInput then rejects the save for a missing type.
        sportTypeAdapter = new SportTypeAdapter(getSportTypeOptions());
        binding.rvSportType.setAdapter(sportTypeAdapter);

        binding.rvSportTime.setNestedScrollingEnabled(false);
        // Same setup as the type grid, but with three columns, matching the decoration's second
        // argument.
        binding.rvSportTime.addItemDecoration(new GridSpaceDecoration(8, 3));
        binding.rvSportTime.setLayoutManager(new GridLayoutManager(this, 3));
        sportTimeAdapter = new SportTimeAdapter(getSportTimeOptions());
        binding.rvSportTime.setAdapter(sportTimeAdapter);
    }

    private void initListener() {
        sportTypeAdapter.setOperateListener(data -> {
            // notifyDataSetChanged rebinds every cell so the old selection loses its highlight and
            // the new one gains it.
            sportTypeAdapter.setCurrentItem(data);
            sportTypeAdapter.notifyDataSetChanged();
            // The list is cleared before adding, so it never holds more than one type even though
            // it is a list; picking "A" then "B" leaves only "B".
            sportRecord.getData().getSportType().clear();
            sportRecord.getData().getSportType().add(data.getOptionName());
        });
        sportTimeAdapter.setOperateListener(data -> {
            sportTimeAdapter.setCurrentItem(data);
            sportTimeAdapter.notifyDataSetChanged();
            // Duration is a single string, so each pick simply overwrites the previous one.
            sportRecord.getData().setSportTime(data.getOptionName());
        });
        binding.tvRecordTime.setOnClickListener(view -> showDatePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private List<ChoiceItem> getSportTypeOptions() {
        List<ChoiceItem> list = new ArrayList<>();
        // Each type keeps both its id and its display name, while duration options below carry
        // only a name.
        for (Configure.SportType sportType : ConfigureHelper.getConfigure().getSportType()) {
            list.add(new ChoiceItem(sportType.getId(), sportType.getSportType()));
        }
        return list;
    }

    private List<ChoiceItem> getSportTimeOptions() {
        List<ChoiceItem> list = new ArrayList<>();
        for (Configure.SportTime sportTime : ConfigureHelper.getConfigure().getSportTime()) {
            list.add(new ChoiceItem(sportTime.getSportTime()));
        }
        return list;
    }

    private void showDatePicker() {
        DatePickerDialog picker = new DatePickerDialog();
        picker.show(getSupportFragmentManager(), "DatePickerDialog");
        // The listener is set right after show; it only runs later on a user pick, when it is
        // already in place.
        picker.setOnDateSetListener((calendar, year, month, day) -> {
            binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
            // Stored in whole seconds, as milliseconds divided by 1000.
            sportRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
        });
    }

    /**
     * Returns false with a toast at the first failed rule, checking in order: date present, not in
     * the future, a type chosen, a duration chosen.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(sportRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择运动日期");
            return false;
        }

        // Converts the stored seconds back to milliseconds for the comparison, so "1700000000"
        // becomes 1700000000000 ms and is rejected if that is later than now.
        if (new Date().before(new Date(Long.parseLong(sportRecord.getData().getRecordTime()) * 1000))) {
            Toaster.showShort("运动时间不能大于当前时间！");
            return false;
        }

        if (sportRecord.getData().getSportType().size() == 0) {
            Toaster.showShort("请选择运动方式");
            return false;
        }

        if (TextUtils.isEmpty(sportRecord.getData().getSportTime())) {
            Toaster.showShort("请选择运动时长");
            return false;
        }

        return true;
    }

    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            // The JSON of the whole record goes into the zip with no attachments, under the same
            // "sport" key used for the upload.
            File file = UploadHelper.createHealthDataZip(this, "sport", new Gson().toJson(sportRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("sport", file, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    // The zip is removed after success and on the failure path.
                    FileUtil.deleteDirWithFile(file, false);
                    // Loading was switched on before the request, so each callback must turn it
                    // off.
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String errorInfo) {
                    FileUtil.deleteDirWithFile(file, false);
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }
        // Runs on every save click, whether or not the input passed.
        TraceHelper.normalClickTrace(this, "125");
    }

    private void showRecordSuccessDialog(RecordResponse response) {
        RecordSuccessDialog.newInstance(response).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
