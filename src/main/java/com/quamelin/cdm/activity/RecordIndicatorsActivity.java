/*
 * Lets the user enter a set of lab test results for one date and upload them. The rows come from
 * the configured lab report index list and are shown by HealthIndicatorsAdapter. A date picker
 * sets the record time as epoch seconds. On save only the time is required. The current adapter
 * rows are then copied into an IndicatorsRecord by index code, turned into JSON with Gson, zipped
 * by UploadHelper under the "med_test" type and sent with CdmRep. Both callbacks delete the zip
 * and clear the loading state; on success a result dialog is shown and the archive and home
 * fragments are refreshed.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.HealthIndicatorsAdapter;
import com.quamelin.cdm.databinding.ActivityRecordIndicatorsBinding;
import com.quamelin.cdm.dialog.DatePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.IndicatorsRecord;
import com.quamelin.cdm.entity.RecordResponse;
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
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordIndicatorsActivity extends BaseActivity {

    /**
     * Kept as a field so that getIndicatorsRecord can read the rows back from it at save time.
     */
    private HealthIndicatorsAdapter indicatorsAdapter;
    private ActivityRecordIndicatorsBinding binding;
    /**
     * Created in initView. Its time is set by the date picker, and its test fields are filled only
     * inside getIndicatorsRecord, just before upload.
     */
    private IndicatorsRecord indicatorsRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordIndicatorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        indicatorsRecord = new IndicatorsRecord();
        // With nested scrolling turned off, the list does not take part in a parent's nested
        // scroll.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(indicatorsAdapter = new HealthIndicatorsAdapter(getIndicators()));
        // Only the date is shown, in the pattern yyyy/MM/dd, although the record itself holds a
        // full seconds timestamp.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(indicatorsRecord.getData().getRecordTime(), "yyyy/MM/dd"));
    }

    private void initListener() {
        binding.tvRecordTime.setOnClickListener(view -> showDatePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    /**
     * Unlike the single-value screens, only the record time is checked here; the test values are
     * sent with no check of their own.
     */
    private void uploadRecord() {
        if (TextUtils.isEmpty(indicatorsRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
        } else {
            changeLoading(true);
            // Here the click trace is sent only after the time check passes, just before the zip
            // is built.
            TraceHelper.normalClickTrace(this, "123");
            // getIndicatorsRecord runs when this argument is evaluated, so the record reflects the
            // rows as they are at the moment of the tap.
            File zipFile = UploadHelper.createHealthDataZip(this, "med_test", getIndicatorsRecord(), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("med_test", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse recordResponse) {
                    // Deleting the zip in both callbacks removes the temporary file whether the
                    // upload succeeds or fails.
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    showRecordSuccessDialog(recordResponse);
                    // Both fragments are refreshed through static calls, after the success dialog
                    // has been shown.
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String message) {
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    Toaster.showShort(message);
                }
            });


        }
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog
                .Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateSetListener((calendar, year, month, day) -> {
                    binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                    // Stored in seconds, the unit the seconds formatter in initView expects. The
                    // division truncates, so 1700000000999 ms gives "1700000000".
                    indicatorsRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                })
                .build();
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog recordSuccessDialog = RecordSuccessDialog.newInstance(recordResponse);
        recordSuccessDialog.show(getSupportFragmentManager(), "RecordSuccessDialog");
    }

    /**
     * Reads the list from the global configure on each call; initView calls it once to seed the
     * adapter.
     */
    private List<Configure.Indicator> getIndicators() {
        return ConfigureHelper.getConfigure().getLisReportIndex();
    }

    /**
     * Copies each row's value into the record field that matches its index code, then returns the
     * whole record as Gson JSON. Codes are compared exactly and case-sensitively. A code with no
     * case is skipped, and if two rows share a code, the later row's value wins. A null code would
     * make the String switch throw NullPointerException.
     */
    private String getIndicatorsRecord() {
        for (Configure.Indicator indicator : indicatorsAdapter.getDataSource()) {
            switch (indicator.getIndexCode()) {
                // Each case writes one field; for example, a row with code "hba1c" and value "6.5"
                // sets the Hba1C field to "6.5".
                case "tc":
                    indicatorsRecord.getData().setMedTestTc(indicator.getIndexValue());
                    break;
                case "tg":
                    indicatorsRecord.getData().setMedTestTg(indicator.getIndexValue());
                    break;
                case "ldlc":
                    indicatorsRecord.getData().setMedTestLdlc(indicator.getIndexValue());
                    break;
                case "hdlc":
                    indicatorsRecord.getData().setMedTestHdlc(indicator.getIndexValue());
                    break;
                case "na":
                    indicatorsRecord.getData().setMedTestNa(indicator.getIndexValue());
                    break;
                case "k":
                    indicatorsRecord.getData().setMedTestK(indicator.getIndexValue());
                    break;
                case "ua":
                    indicatorsRecord.getData().setMedTestUa(indicator.getIndexValue());
                    break;
                case "scr":
                    indicatorsRecord.getData().setMedTestScr(indicator.getIndexValue());
                    break;
                case "fe":
                    indicatorsRecord.getData().setMedTestFe(indicator.getIndexValue());
                    break;
                case "ca":
                    indicatorsRecord.getData().setMedTestCa(indicator.getIndexValue());
                    break;
                case "p":
                    indicatorsRecord.getData().setMedTestP(indicator.getIndexValue());
                    break;
                case "hba1c":
                    indicatorsRecord.getData().setMedTestHba1C(indicator.getIndexValue());
                    break;
                // Codes such as "cys-c", "ast/got" and "24hupro" contain punctuation or start with
                // a digit, and each must match the configured code text character for character.
                case "cys-c":
                    indicatorsRecord.getData().setMedTestCysc(indicator.getIndexValue());
                    break;
                case "ucr":
                    indicatorsRecord.getData().setMedTestUcr(indicator.getIndexValue());
                    break;
                case "mdrd_egfr":
                    indicatorsRecord.getData().setMedTestMdrdEgfr(indicator.getIndexValue());
                    break;
                case "wbc":
                    indicatorsRecord.getData().setMedTestWbc(indicator.getIndexValue());
                    break;
                case "rbc":
                    indicatorsRecord.getData().setMedTestRbc(indicator.getIndexValue());
                    break;
                case "hb":
                    indicatorsRecord.getData().setMedTestHb(indicator.getIndexValue());
                    break;
                case "plt":
                    indicatorsRecord.getData().setMedTestPlt(indicator.getIndexValue());
                    break;
                case "24hupro":
                    indicatorsRecord.getData().setMedTest24Hupro(indicator.getIndexValue());
                    break;
                case "alb":
                    indicatorsRecord.getData().setMedTestAlb(indicator.getIndexValue());
                    break;
                case "glu":
                    indicatorsRecord.getData().setMedTestGlu(indicator.getIndexValue());
                    break;
                case "ast/got":
                    indicatorsRecord.getData().setMedTestAstgot(indicator.getIndexValue());
                    break;
                case "alb_scr":
                    indicatorsRecord.getData().setMedTestAlbScr(indicator.getIndexValue());
                    break;
                case "ferritin":
                    indicatorsRecord.getData().setMedTestFerritin(indicator.getIndexValue());
                    break;
                case "tibc":
                    indicatorsRecord.getData().setMedTestTibc(indicator.getIndexValue());
                    break;
                case "pth":
                    indicatorsRecord.getData().setMedTestPth(indicator.getIndexValue());
                    break;
                case "malb":
                    indicatorsRecord.getData().setMedTestMalb(indicator.getIndexValue());
                    break;
                case "bun":
                    indicatorsRecord.getData().setMedTestBun(indicator.getIndexValue());
                    break;
            }
        }
        // Fields whose codes never appear in the rows keep whatever value the new IndicatorsRecord
        // started with.
        return new Gson().toJson(indicatorsRecord);
    }
}
