/*
 * Creates a new diet entry, or shows an existing one read-only with an option to delete it,
 * depending on whether the launching intent carries a JSON "record" extra. In create mode, the
 * meal radio group, the dosage text watcher and the food picker dialog each write into the shared
 * dietRecord. Save validates it, zips its JSON and uploads it the same way as the other record
 * screens. The food tree that the picker needs arrives asynchronously from DietDetailViewModel, so
 * the picker stays inert until that data has loaded. Delete asks for confirmation and then removes
 * the record on the server, refreshing the diet detail list on success.
 */
package com.quamelin.cdm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityRecordDietBinding;
import com.quamelin.cdm.dialog.DietCategoryDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.DietRecord;
import com.quamelin.cdm.entity.FoodsCategory;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.model.DietDetailViewModel;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;

/**
 * 录入饮食
 */
public class RecordDietActivity extends BaseActivity {
    private ActivityRecordDietBinding binding;

    /**
     * Either a fresh record or one deserialised from the intent; every listener mutates this one
     * instance.
     */
    private DietRecord dietRecord;

    /**
     * Stays null until the view model's LiveData first emits; popDietDialog checks for this.
     */
    private FoodsCategory foodsCategory;

    /**
     * Passing a record through this intent switches the screen into read-only mode, because
     * initView branches on the presence of the "record" extra.
     */
    public static Intent newIntent(Context context, DietRecord dietRecord) {
        Intent intent = new Intent(context, RecordDietActivity.class);
        intent.putExtra("record", new Gson().toJson(dietRecord));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordDietBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The listeners are registered after initView restores an existing record, so calling
        // setChecked and setText there does not trigger onTimeChanged or the text watcher.
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        if (!getIntent().hasExtra("record")) {
            dietRecord = new DietRecord();
            // Only create mode makes Save visible; the read-only branch instead disables every
            // input and shows Delete.
            binding.btnSave.setVisibility(View.VISIBLE);
        } else {
            dietRecord = new Gson().fromJson(getIntent().getStringExtra("record"), DietRecord.class);
            binding.rbBreakfast.setEnabled(false);
            binding.rbLunch.setEnabled(false);
            binding.rbDinner.setEnabled(false);
            binding.rbSnacks.setEnabled(false);
            binding.etDosage.setEnabled(false);
            binding.tvDietaryCategory.setEnabled(false);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.tvDietaryCategory.setText(dietRecord.getData().getFood());
            binding.etDosage.setText(String.format("%1$s", dietRecord.getData().getAmount()));
            // Meal names are stored as these Chinese labels, which must match the strings written
            // by onTimeChanged. An unknown value leaves no button checked.
            switch (dietRecord.getData().getMealOfTheDay()) {
                case "早餐":
                    binding.rbBreakfast.setChecked(true);
                    break;
                case "午餐":
                    binding.rbLunch.setChecked(true);
                    break;
                case "晚餐":
                    binding.rbDinner.setChecked(true);
                    break;
                case "加餐":
                    binding.rbSnacks.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        DietDetailViewModel viewModel = new ViewModelProvider(this).get(DietDetailViewModel.class);
        viewModel.getFoodsCategory().observe(this, foodsCategory -> {
            this.foodsCategory = foodsCategory;
        });
    }

    private void initListener() {
        binding.etDosage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text with no numeric parsing; checkInput only rejects an empty
                // amount.
                dietRecord.getData().setAmount(s.toString());
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(this::onTimeChanged);
        binding.tvDietaryCategory.setOnClickListener(this::popDietDialog);
        binding.btnDelete.setOnClickListener(view -> deleteDialog());
        binding.btnSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private void onTimeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_breakfast) {
            dietRecord.getData().setMealOfTheDay("早餐");
        } else if (checkedId == R.id.rb_lunch) {
            dietRecord.getData().setMealOfTheDay("午餐");
        } else if (checkedId == R.id.rb_dinner) {
            dietRecord.getData().setMealOfTheDay("晚餐");
        } else if (checkedId == R.id.rb_snacks) {
            dietRecord.getData().setMealOfTheDay("加餐");
        }
    }

    /**
     * Taps before the food categories have loaded are silently ignored.
     */
    private void popDietDialog(View view) {
        if (foodsCategory != null) {
            DietCategoryDialog dialog = new DietCategoryDialog();
            dialog.setDataSource(foodsCategory.getBaseGroup());
            dialog.setFoodSelectedListener((groupIndex, childIndex, foodIndex, foodString) -> {
                try {
                    binding.tvDietaryCategory.setText(foodString);
                    dietRecord.getData().setFood(foodString);
                    // Resolves the id through three index levels (base group, group, food). The
                    // name is set before this lookup, so if the lookup throws, the new name stays
                    // but the food id keeps its previous value, and the exception is only printed.
                    dietRecord.getData().setFoodId(foodsCategory.getBaseGroup().get(groupIndex).getGroup().get(childIndex).getFoods().get(foodIndex).getFoodId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.show(getSupportFragmentManager(), "DietCategoryDialog");
        }
    }

    /**
     * Stops at the first missing field in meal, food, amount order, showing one prompt; foodId
     * itself is not checked.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(dietRecord.getData().getMealOfTheDay())) {
            Toaster.showShort("请选择用餐时间");
            return false;
        }
        if (TextUtils.isEmpty(dietRecord.getData().getFood())) {
            Toaster.showShort("请选择食物名称");
            return false;
        }
        if (TextUtils.isEmpty(dietRecord.getData().getAmount())) {
            Toaster.showShort("请选择食物用量");
            return false;
        }
        return true;
    }

    private void deleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除饮食？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // No loading state is shown during deletion. On failure the screen stays open
                    // with the error message, and on success the diet list is refreshed before the
                    // screen closes.
                    CdmRep.getInstance().deleteDiet(dietRecord, new ResultCallback<JsonElement>() {
                        @Override
                        public void onResponse(JsonElement response) {
                            Toaster.showShort("删除成功");
                            DietDetailActivity.refreshData();
                            finish();
                        }

                        @Override
                        public void onFailure(String errorInfo) {
                            Toaster.showShort(errorInfo);
                        }
                    });
                })
                .create()
                .show();
    }

    /**
     * Follows the same zip, upload and cleanup sequence as the BMI screen. On success it
     * additionally refreshes the diet detail list and leaves this screen open behind the success
     * dialog.
     */
    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            File dir = UploadHelper.createHealthDataZip(this,
                    "diet", new Gson().toJson(dietRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("diet", dir, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    FileUtil.deleteDirWithFile(dir, false);
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    DietDetailActivity.refreshData();
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String errorInfo) {
                    FileUtil.deleteDirWithFile(dir, false);
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }

        // Logged on every save tap, including ones that fail validation.
        TraceHelper.normalClickTrace(this, "121");
    }

    private void showRecordSuccessDialog(RecordResponse response) {
        RecordSuccessDialog.newInstance(response).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
