/*
 * Records one blood glucose reading and uploads it. initView creates the BloodGluRecord, presets
 * it to the before-meal state and sizes the ruler from the configured before-meal range. From then
 * on the meal-state radio group and the ruler feed updateBgRulerView, which writes the value into
 * the record and recolours the card. The date picker writes the time in seconds. Saving validates
 * the record, zips its JSON, uploads it and refreshes the archive and home fragments on success.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityRecordBgBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.BloodGluRecord;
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

// 血糖记录界面
public class RecordBloodGluActivity extends BaseActivity {
	/**
	 * These strings are stored verbatim as the record's time type.
	 */
	private static final String BEFORE = "餐前";
	private static final String AFTER = "餐后";
	private static final String RANDOM = "随机";

	private ActivityRecordBgBinding binding;
	private BloodGluRecord bloodGluRecord;
	/**
	 * Range for the checked meal state. updateBgRulerView reads it for colour and comment, so it
	 * must be switched before that method is called again.
	 */
	private Configure.PhysiologyRange.RulerRange rulerRange;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRecordBgBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();
		initListener();
	}

	private void initView() {
		bloodGluRecord = new BloodGluRecord();
		// Preset so the time type matches the range loaded below and checkInput's time-type check
		// passes without a tap.
		bloodGluRecord.getData().setTimeType(BEFORE);
		ImmersionBar.with(this)
				.titleBar(binding.toolbar)
				.statusBarDarkFont(true)
				.init();

		rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBgBefore();
		// The ruler's min and max are set only here, from the before-meal range; switching meal
		// state later changes only colour and comment.
		binding.bgRulerView.setDefaultValue(rulerRange.getMinValue(), rulerRange.getMaxValue(), rulerRange.getDefaultValue());
		binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(bloodGluRecord.getData().getRecordTime()));
	}

	private void initListener() {
		// Each branch sets the time type and range, then re-evaluates the ruler's current value,
		// so the colour and comment follow the new range without moving the ruler.
		binding.rgBg.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.rb_before) {
				bloodGluRecord.getData().setTimeType(BEFORE);
				rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBgBefore();
				updateBgRulerView(binding.bgRulerView.getCurrentValue());
			} else if (checkedId == R.id.rb_after) {
				bloodGluRecord.getData().setTimeType(AFTER);
				rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBgAfter();
				updateBgRulerView(binding.bgRulerView.getCurrentValue());
			} else {
				bloodGluRecord.getData().setTimeType(RANDOM);
				rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBgRandom();
				updateBgRulerView(binding.bgRulerView.getCurrentValue());
			}
		});

		binding.bgRulerView.setOnValueChangeListener(this::updateBgRulerView);

		binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());

		binding.tvSave.setOnClickListener(view -> uploadRecord());

		binding.toolbar.setOnBackListener(view -> finish());
	}

	/**
	 * getIntColor runs first, so if it throws nothing is updated; the error is only printed. The
	 * value is kept as the float's string form, e.g. 5.6f becomes "5.6", and the same text is
	 * shown. Until this runs, the record holds whatever value BloodGluRecord starts with.
	 */
	private void updateBgRulerView(float value) {
		try {
			int intColor = rulerRange.getIntColor(value);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
			bloodGluRecord.getData().setValue(String.valueOf(value));
			binding.tvBgValue.setText(String.valueOf(value));
			binding.tvBgComment.setText(rulerRange.getComment(value));
			binding.clBg.getBackground().setColorFilter(filter);
			binding.bgRulerView.setIndicatorLineColor(intColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The max date is now, so no future time can be picked.
	 */
	private void showDateTimePicker() {
		new DateTimePickerDialog.Builder()
				.setMaxDate(Calendar.getInstance().getTimeInMillis())
				.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
					@Override
					public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
						binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
						// Stored in whole seconds: 90,500 ms is stored as "90".
						bloodGluRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
					}

					@Override
					public void onCancelSet() {
					}
				}).build().show(getSupportFragmentManager(), "DateTimePickerDialog");
	}

	/**
	 * Checks run in order, and the first empty field shows its toast and stops the save.
	 */
	private boolean checkInput() {
		if (TextUtils.isEmpty(bloodGluRecord.getData().getRecordTime())) {
			Toaster.showShort("请选择测量时间");
			return false;
		}

		if (TextUtils.isEmpty(bloodGluRecord.getData().getTimeType())) {
			Toaster.showShort("请选择测量状态");
			return false;
		}

		if (TextUtils.isEmpty(bloodGluRecord.getData().getValue())) {
			Toaster.showShort("请选择血糖值");
			return false;
		}

		return true;
	}

	private void uploadRecord() {
		if (checkInput()) {
			changeLoading(true);
			// The zip holds the whole record as JSON under type "glucose" with no extra files.
			// Both callbacks delete it and clear the loading state.
			File zip = UploadHelper.createHealthDataZip(this, "glucose", new Gson().toJson(bloodGluRecord), new ArrayList<>());
			CdmRep.getInstance().uploadHealthData("glucose", zip, new ResultCallback<RecordResponse>() {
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
		TraceHelper.normalClickTrace(this, "105");
	}

	private void showRecordSuccessDialog(RecordResponse recordResponse) {
		RecordSuccessDialog.newInstance(recordResponse).show(getSupportFragmentManager(), "RecordSuccessDialog");
	}
}
