/*
 * Shows medication history under three tabs: the last 7 days, the last 31 days, and a start date
 * picked in a dialog. Each tab keeps its own start Calendar, page number and cached result.
 * DrugHistoryViewModel loads one page for a start date, and updateView files it under the selected
 * tab: page 1 replaces the cache and later pages append to it. Switching tabs shows the cache when
 * there is one and loads otherwise. Pull-to-refresh restarts a tab at page 1, and load-more
 * requests the next page.
 */
package com.quamelin.cdm.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.DrugHistoryAdapter;
import com.quamelin.cdm.databinding.ActivityDrugHistoryBinding;
import com.quamelin.cdm.dialog.DatePickerDialog;
import com.quamelin.cdm.helper.LinearItemDecoration;
import com.quamelin.cdm.model.DrugHistoryViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.Objects;

public class DrugHistoryActivity extends BaseActivity {

    private ActivityDrugHistoryBinding binding;
    private DrugHistoryViewModel viewModel;
    private DrugHistoryAdapter historyAdapter;
    /**
     * Per-tab page numbers, starting at 1. Refresh sets them back to 1, and load-more increments
     * them before the request.
     */
    private int lastWeekPage = 1, lastMonthPage = 1, customsDatePage = 1;
    private Calendar lastWeekDate, lastMonthDate, customsDate;
    /**
     * A null cache means that tab has no data yet, which makes selecting the tab start a load.
     * customsDate likewise stays null until a date is picked.
     */
    private DrugHistoryViewModel.DrugHistory lastWeekRecords, lastMonthRecords, customsDateRecords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrugHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init();

        lastWeekDate = Calendar.getInstance();
        lastMonthDate = Calendar.getInstance();
        // Both offsets are taken from the moment of creation. For example, created on the 20th of
        // a month, the week tab starts on the 13th.
        lastWeekDate.add(Calendar.DATE, -7);
        lastMonthDate.add(Calendar.DATE, -31);

        binding.rvDrugHistory.setNestedScrollingEnabled(false);
        binding.rvDrugHistory.addItemDecoration(new LinearItemDecoration(this));
        binding.rvDrugHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDrugHistory.setAdapter(historyAdapter = new DrugHistoryAdapter());

        viewModel = new ViewModelProvider(this).get(DrugHistoryViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getMutableLiveData().observe(this, this::updateView);

        // The first request is for the week range at page 1. The boolean is true here and on tab
        // or date changes, and false for refresh and load-more.
        viewModel.loadDrugHistoryRecord(lastWeekDate, lastWeekPage, true);
    }

    private void initListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both summary texts are cleared first, so the previous tab's values are not shown
                // while this tab waits for data.
                binding.otherAdvTimes.setText("");
                binding.docAdvPunctuality.setText("");
                switch (tab.getPosition()) {
                    case 0:
                        if (lastWeekRecords != null) {
                            historyAdapter.refreshData(lastWeekRecords.getDrugDetail());
                            binding.otherAdvTimes.setText(lastWeekRecords.getOtherAdvTimes());
                            binding.docAdvPunctuality.setText(lastWeekRecords.getDocAdvPunctuality());
                        } else {
                            // With no cache, the tab's current page is requested. Because this tab
                            // is now selected, updateView stores the result under it.
                            viewModel.loadDrugHistoryRecord(lastWeekDate, lastWeekPage, true);
                        }
                        break;
                    case 1:
                        if (lastMonthRecords != null) {
                            historyAdapter.refreshData(lastMonthRecords.getDrugDetail());
                            binding.otherAdvTimes.setText(lastMonthRecords.getOtherAdvTimes());
                            binding.docAdvPunctuality.setText(lastMonthRecords.getDocAdvPunctuality());
                        } else {
                            viewModel.loadDrugHistoryRecord(lastMonthDate, lastMonthPage, true);
                        }
                        break;
                    case 2:
                        // The custom tab shows its cache first and then always opens the date
                        // dialog. It reloads only if a different day is picked there.
                        if (customsDateRecords != null) {
                            historyAdapter.refreshData(customsDateRecords.getDrugDetail());
                            binding.otherAdvTimes.setText(customsDateRecords.getOtherAdvTimes());
                            binding.docAdvPunctuality.setText(customsDateRecords.getDocAdvPunctuality());
                        }
                        showTimeDialog();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the custom tab again reopens the dialog so its start date can be
                // changed; the other tabs ignore reselection.
                if (tab.getPosition() == 2) {
                    showTimeDialog();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.refreshLayout.finishRefresh(500);
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    // The assignment inside the argument resets the page to 1 before the call, so
                    // the next load-more asks for page 2.
                    viewModel.loadDrugHistoryRecord(lastWeekDate, lastWeekPage = 1, false);
                    break;
                case 1:
                    viewModel.loadDrugHistoryRecord(lastMonthDate, lastMonthPage = 1, false);
                    break;
                case 2:
                    viewModel.loadDrugHistoryRecord(customsDate, customsDatePage = 1, false);
                    break;
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            binding.refreshLayout.finishLoadMore(500);
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    // The pre-increment means that from page 1 this requests page 2 and leaves the
                    // counter at 2. updateView reads that value to decide to append.
                    viewModel.loadDrugHistoryRecord(lastWeekDate, ++lastWeekPage, false);
                    break;
                case 1:
                    viewModel.loadDrugHistoryRecord(lastMonthDate, ++lastMonthPage, false);
                    break;
                case 2:
                    viewModel.loadDrugHistoryRecord(customsDate, ++customsDatePage, false);
                    break;
            }
        });

        binding.tvQuickRecord.setOnClickListener(v -> {
            startActivity(new Intent(this, RecordDrugActivity.class));
            TraceHelper.normalClickTrace(this, "120");
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void updateView(DrugHistoryViewModel.DrugHistory data) {
        // Both indicators are closed on every delivery, whichever gesture started the load.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (data != null) {
            binding.otherAdvTimes.setText(data.getOtherAdvTimes());
            binding.docAdvPunctuality.setText(data.getDocAdvPunctuality());

            // Without a last-medicine entry, the three last-record views keep what they showed
            // before. Each name and dose is prefixed with a fixed label, and the time is shown as
            // yyyy/MM/dd HH:mm.
            if (data.getLastMedicine() != null) {
                binding.tvMedicationName.setText(String.format("药品名称：%1$s", data.getLastMedicine().getMedicine()));
                binding.tvCurrentDosage.setText(String.format("当次计量：%1$s", data.getLastMedicine().getTakeMedicineDose()));
                binding.tvLastRecordTime.setText(TimeUtil.timeStampSecond2Date(data.getLastMedicine().getTakeMedicineTime(), "yyyy/MM/dd HH:mm"));
            }

            // The cache to update is chosen by the tab selected when the data arrives. Page 1, or
            // an empty cache, replaces the cache object; a later page appends its details to the
            // cached list. For example, with lastWeekPage at 3 the third page joins pages 1 and 2,
            // and the adapter gets the whole list.
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    if (lastWeekPage == 1 || lastWeekRecords == null) {
                        lastWeekRecords = data;
                    } else if (lastWeekPage > 1) {
                        lastWeekRecords.getDrugDetail().addAll(data.getDrugDetail());
                    }
                    historyAdapter.refreshData(lastWeekRecords.getDrugDetail());
                    break;
                case 1:
                    if (lastMonthPage == 1 || lastMonthRecords == null) {
                        lastMonthRecords = data;
                    } else if (lastMonthPage > 1) {
                        lastMonthRecords.getDrugDetail().addAll(data.getDrugDetail());
                    }
                    historyAdapter.refreshData(lastMonthRecords.getDrugDetail());
                    break;
                case 2:
                    if (customsDatePage == 1 || customsDateRecords == null) {
                        customsDateRecords = data;
                    } else if (customsDatePage > 1) {
                        customsDateRecords.getDrugDetail().addAll(data.getDrugDetail());
                    }
                    historyAdapter.refreshData(customsDateRecords.getDrugDetail());
                    break;
            }
        }
    }

    private void showTimeDialog() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
        // The picker opens on customsDate and receives the current time as its maximum date.
        builder.setCurrentDate(customsDate)
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateSetListener((view, year, month, dayOfMonth) -> {
                    // Only a different day reloads, replacing customsDate and resetting the page
                    // to 1. The tab label is set either way, to the chosen date over a second line
                    // of fixed text.
                    if (!calendarEquals(view, customsDate)) {
                        customsDate = view;
                        viewModel.loadDrugHistoryRecord(view, customsDatePage = 1, true);
                    }
                    String dateString = TimeUtil.timeStampMillisecond2Date(view.getTimeInMillis(), "yyyy/MM/dd\n至今");
                    Objects.requireNonNull(binding.tabLayout.getTabAt(2)).setText(dateString);
                })
                .build().show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Only year, month and day are compared, so 9:00 and 18:00 on the same date count as equal. A
     * null on either side returns false, so the first pick, made while customsDate is null, always
     * loads.
     */
    private boolean calendarEquals(Calendar calendar1, Calendar calendar2) {
        if (calendar1 != null && calendar2 != null) {
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                    calendar1.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
        }
        return false;
    }
}
