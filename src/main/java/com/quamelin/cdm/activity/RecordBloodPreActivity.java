/*
 * Records one blood pressure reading, systolic and diastolic, and uploads it. initView creates the
 * BloodPreRecord and sizes two rulers from the configured ranges. Each ruler has its own update
 * method, which writes its value into the record and recolours its card. The date picker writes
 * the time in seconds. Saving validates only the time, zips the record JSON, uploads it under type
 * "bp" and refreshes the archive and home fragments on success.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordBpBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.BloodPreRecord;
import com.quamelin.cdm.entity.Configure;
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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

// 血压记录界面
public class RecordBloodPreActivity extends BaseActivity {
	private ActivityRecordBpBinding binding;
	private BloodPreRecord bloodPreRecord;
	/**
	 * Systolic and diastolic ranges are read once in initView and then used for colour and
	 * comment.
	 */
	private Configure.PhysiologyRange.RulerRange sbpRange;
	private Configure.PhysiologyRange.RulerRange dbpRange;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRecordBpBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();
		initListener();
	}

	private void initView() {
		bloodPreRecord = new BloodPreRecord();
		ImmersionBar.with(this)
				.titleBar(binding.toolbar)
				.statusBarDarkFont(true)
				.init();

		sbpRange = ConfigureHelper.getConfigure().getPhysiologyRange().getSbp();
		dbpRange = ConfigureHelper.getConfigure().getPhysiologyRange().getDbp();

		binding.sbpRulerView.setDefaultValue(sbpRange.getMinValue(), sbpRange.getMaxValue(), sbpRange.getDefaultValue());
		binding.dbpRulerView.setDefaultValue(dbpRange.getMinValue(), dbpRange.getMaxValue(), dbpRange.getDefaultValue());
		// Shows whatever record time BloodPreRecord starts with; the picker below replaces it.
		binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(bloodPreRecord.getData().getRecordTime()));
	}

	private void initListener() {

		binding.sbpRulerView.setOnValueChangeListener(this::updateSbpRulerView);

		binding.dbpRulerView.setOnValueChangeListener(this::updateDbpRulerView);

		binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());

		binding.tvSave.setOnClickListener(view -> uploadRecord());

		binding.toolbar.setOnBackListener(view -> finish());
	}

	/**
	 * getIntColor runs first, so if it throws nothing is updated; the error is only printed. The
	 * record keeps the float's text while the label shows it truncated, e.g. 120.7f is stored as
	 * "120.7" and shown as "120".
	 */
	private void updateSbpRulerView(float value) {
		try {
			int intColor = sbpRange.getIntColor(value);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
			bloodPreRecord.getData().setSbp(String.valueOf(value));
			binding.tvSbpValue.setText(String.valueOf((int) value));
			binding.tvSbpComment.setText(sbpRange.getComment(value));
			binding.clSbp.getBackground().setColorFilter(filter);
			binding.sbpRulerView.setIndicatorLineColor(intColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as the systolic method, applied to the diastolic range, field and views.
	 */
	private void updateDbpRulerView(float value) {
		try {
			int intColor = dbpRange.getIntColor(value);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
			bloodPreRecord.getData().setDbp(String.valueOf(value));
			binding.tvDbpValue.setText(String.valueOf((int) value));
			binding.tvDbpComment.setText(dbpRange.getComment(value));
			binding.clDbp.getBackground().setColorFilter(filter);
			binding.dbpRulerView.setIndicatorLineColor(intColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDateTimePicker() {
		new DateTimePickerDialog.Builder()
				.setMaxDate(Calendar.getInstance().getTimeInMillis())
				.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
					@Override
					public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
						binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
						// Stored in whole seconds: 90,500 ms is stored as "90".
						bloodPreRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
					}

					@Override
					public void onCancelSet() {
					}
				}).build().show(getSupportFragmentManager(), "DateTimePickerDialog");
	}

	/**
	 * Only the record time is checked; the systolic and diastolic fields are sent as they stand.
	 */
	private boolean checkInput() {
		if (TextUtils.isEmpty(bloodPreRecord.getData().getRecordTime())) {
			Toaster.showShort("请选择测量时间");
			return false;
		}
		return true;
	}

	private void uploadRecord() {
		if (checkInput()) {
			changeLoading(true);
			// The zip holds the whole record as JSON under type "bp" with no extra files. Both
			// callbacks delete it and clear the loading state, so the temporary file is removed on
			// either outcome.
			File zip = UploadHelper.createHealthDataZip(this, "bp", new Gson().toJson(bloodPreRecord), new ArrayList<>());
			CdmRep.getInstance().uploadHealthData("bp", zip, new ResultCallback<RecordResponse>() {
				@Override
				public void onResponse(RecordResponse response) {
					FileUtil.deleteDirWithFile(zip, false);
					changeLoading(false);
					showRecordSuccessDialog(response);
					ArchiveFragment.refreshData();
					HomeFragment.refreshData();
				}

				@Override
				public void onFailure(String errorInfo) {
					FileUtil.deleteDirWithFile(zip, false);
					changeLoading(false);
					Toaster.showShort(errorInfo);
				}
			});
		}

		// Sent on every save tap, including taps that fail validation.
		TraceHelper.normalClickTrace(this, "103");
	}

	private void showRecordSuccessDialog(RecordResponse recordResponse) {
		RecordSuccessDialog.newInstance(recordResponse).show(getSupportFragmentManager(), "RecordSuccessDialog");
	}
}
