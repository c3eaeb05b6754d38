/*
 * Runs the screen that builds a blood pressure report image for a chosen day range, alongside a
 * FAQ list and a service panel loaded through BpTranscriptViewModel. onCreate inflates the binding
 * and then calls initView, which reads the JSON route parameters, observes the view model and
 * starts the first load, and then initListener, which wires the clicks and records the button's
 * laid-out size. Tapping the button checks both picked days, shrinks the button with a spinner
 * (startAnimator) and calls makeBpTranscript. Every outcome of that request calls stopAnimator, so
 * the button grows back to its recorded size.
 */
package com.quamelin.cdm.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityBpTranscriptBinding;
import com.quamelin.cdm.databinding.ItemBpTranscriptFaqBinding;
import com.quamelin.cdm.dialog.BpTranscriptTipDialog;
import com.quamelin.cdm.dialog.DatePickerDialog;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.fragment.MineFragment;
import com.quamelin.cdm.fragment.ServiceFragment;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.helper.ViewWrapper;
import com.quamelin.cdm.model.BpTranscriptViewModel;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.observable.BpServiceFunObservable;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FileUtil;
import com.quamelin.cdm.utils.common.MobilUtil;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.quamelin.cdm.widget.download.OkHttpDownUtil;
import com.quamelin.cdm.widget.download.SimpleCallback;
import com.google.gson.annotations.SerializedName;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class BpTranscriptActivity extends BaseActivity {

    private ActivityBpTranscriptBinding binding;
    /**
     * Intent extra key that newIntent writes and initView reads back as the JSON route parameters.
     */
    private static final String ARG_PARAMS = "params78";

    private BpTranscriptViewModel viewModel;
    /**
     * Both days are null until picked, and each picker sets its time of day to midnight.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private RouteParams routeParams;

    /**
     * The params string is stored as-is and parsed by Gson into RouteParams in initView.
     */
    public static Intent newIntent(Context context, String params) {
        Intent intent = new Intent(context, BpTranscriptActivity.class);
        intent.putExtra(ARG_PARAMS, params);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBpTranscriptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
        // The JSON is parsed before the view model loads, because fromPageId is the argument to
        // every loadBpTranscript call.
        routeParams = GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams.class);
        viewModel = new ViewModelProvider(this).get(BpTranscriptViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getMutableLiveData().observe(this, this::updateView);
        // The first load passes true, while later reloads from initListener pass false.
        viewModel.loadBpTranscript(routeParams.fromPageId, true);
    }

    private void initListener() {
        // A shared observable can ask this screen to reload, and the request is skipped while the
        // view model is already loading.
        BpServiceFunObservable.getInstance().getBpServiceLiveData().observe(this, refresh -> {
            if (refresh && !viewModel.isLoadingData()) {
                viewModel.loadBpTranscript(routeParams.fromPageId, false);
            }
        });
        // The button's laid-out size is stored once in view tags and the listener then removes
        // itself, so the width changes made by the animation are never recorded. Measured width
        // goes under R.id.maxValue and measured height under R.id.minValue.
        binding.flTranscript.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.flTranscript.setTag(R.id.maxValue, binding.flTranscript.getMeasuredWidth());
                binding.flTranscript.setTag(R.id.minValue, binding.flTranscript.getMeasuredHeight());
                binding.flTranscript.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Checks run in order (start set, end set, start not after end), and only the first
        // failure is shown. A spinner alpha of 0 means no request is animating, which keeps a
        // second tap from starting a second request. The click trace is sent on every tap, whether
        // or not the checks pass.
        binding.flTranscript.setOnClickListener(v -> {
            if (startCalendar == null) {
                Toaster.showShort("请选择开始时间");
            } else if (endCalendar == null) {
                Toaster.showShort("请选择结束时间");
            } else if (startCalendar.after(endCalendar)) {
                Toaster.showShort("开始时间不能晚于结束时间！");
            } else if (binding.spinKitView.getAlpha() == 0F){
                makeBpTranscript();
            }
            TraceHelper.normalClickTrace(this, "189");
        });
        // Both links route to the URL stored in the view's tag by updateView, so they do nothing
        // useful before the first data arrives.
        binding.tvHistory.setOnClickListener(v -> RouteHelper.route(this, v.getTag()));
        binding.tvBuyService.setOnClickListener(v -> RouteHelper.route(this, v.getTag()));
        binding.tvStartDate.setOnClickListener(v -> showStartDatePicker());
        binding.tvEndDate.setOnClickListener(v -> showEndDatePicker());
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Runs on every emission of the view model's data. The decoration count check keeps repeated
     * updates from stacking spacing, while the layout manager and adapter are replaced each time.
     */
    private void updateView(BpTranscriptViewModel.BpTranscriptInfo info) {
        binding.tvHistory.setText(info.getRecordTitle());
        binding.tvHistory.setTag(info.getRecordUrl());
        binding.tvExpireDate.setText(info.getbPService().getText());
        binding.tvBuyService.setText(info.getbPService().getBtnText());
        binding.tvBuyService.setTag(info.getbPService().getUrl());
        if (binding.rvTranscriptFaq.getItemDecorationCount() == 0) {
            binding.rvTranscriptFaq.addItemDecoration(new VerticalDecoration(10));
        }
        binding.rvTranscriptFaq.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTranscriptFaq.setAdapter(new BpTranscriptAdapter(info.getFaqList()));
    }

    /**
     * The start picker opens on the current start day, and today is the latest day it allows.
     */
    private void showStartDatePicker() {
        new DatePickerDialog.Builder().setTitle("开始时间")
            .setCurrentDate(startCalendar)
            .setMaxDate(Calendar.getInstance().getTimeInMillis())
            .setOnDateSetListener((calendar, year, month, dayOfMonth) -> {
                // The picked Calendar is kept and reset to midnight, so the after() checks compare
                // whole days only. For example, a start picked at 15:30 on the same day as the end
                // becomes 00:00 and is not after it.
                startCalendar = calendar;
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                binding.tvStartDate.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                // Only a warning is shown here, and the order is enforced again when the button is
                // tapped.
                if (endCalendar != null) {
                    if (startCalendar.after(endCalendar)) {
                        Toaster.showShort("开始时间不能晚于结束时间！");
                    }
                }
            })
            .build().show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Mirrors showStartDatePicker for the end day, using its own warning text.
     */
    private void showEndDatePicker() {
        new DatePickerDialog.Builder().setTitle("结束时间").setCurrentDate(endCalendar)
            .setMaxDate(Calendar.getInstance().getTimeInMillis())
            .setOnDateSetListener((calendar, year, month, dayOfMonth) -> {
                endCalendar = calendar;
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.MILLISECOND, 0);
                endCalendar.set(Calendar.HOUR_OF_DAY, 0);

                binding.tvEndDate.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis(), "yyyy/MM/dd"));
                if (startCalendar != null) {
                    if (startCalendar.after(endCalendar)) {
                        Toaster.showShort("结束时间不能早于开始时间！");
                    }
                }
            })
            .build().show(getSupportFragmentManager(), "DatePickerDialog");

    }

    /**
     * Fades in the spinner and fades out the label while the button's width goes from its recorded
     * width to its recorded height, with all three running together. It needs the tags set by the
     * global layout listener in initListener.
     */
    private void startAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        int min = (int) binding.flTranscript.getTag(R.id.minValue);
        int max = (int) binding.flTranscript.getTag(R.id.maxValue);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.spinKitView, "alpha", 0F, 1F);
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(binding.tvTranscript, "alpha", 1F, 0F);
        ObjectAnimator width = ObjectAnimator.ofInt(new ViewWrapper(binding.flTranscript), "width", max, min);
        animatorSet.playTogether(alpha, textAlpha, width);
        animatorSet.start();
    }

    /**
     * Reverses startAnimator. After it runs, the spinner alpha returns to 0, which lets the click
     * handler start another request.
     */
    private void stopAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        int min = (int) binding.flTranscript.getTag(R.id.minValue);
        int max = (int) binding.flTranscript.getTag(R.id.maxValue);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.spinKitView, "alpha", 1F, 0F);
        ObjectAnimator textAlpha = ObjectAnimator.ofFloat(binding.tvTranscript, "alpha", 0F, 1F);
        ObjectAnimator width = ObjectAnimator.ofInt(new ViewWrapper(binding.flTranscript), "width", min, max);
        animatorSet.playTogether(alpha, textAlpha, width);
        animatorSet.start();
    }

    /**
     * Posts to a Handler on the calling thread's Looper to open the downloaded file full-screen.
     * It then sets the make-report flag and refreshes the three fragments.
     */
    private void viewTranscript(File file) {
        new Handler().post(() -> {
            startActivity(BigPictureActivity.newIntent(BpTranscriptActivity.this,
                "血压成绩单", file.getPath()));
            BpServiceFunObservable.getInstance().getMakeReportLiveData().setValue(true);
            ServiceFragment.refreshData();
            HomeFragment.refreshData();
            MineFragment.refreshData();
        });
    }

    /**
     * The response is handled in one of three ways. Tips info takes priority and shows a dialog.
     * Otherwise a non-empty image URL is downloaded into the disk file dir, named by FileUtil from
     * the URL, and then shown. If neither is present, only the animation stops. Each branch and
     * each failure callback calls stopAnimator.
     */
    private void makeBpTranscript() {
        startAnimator();
        CdmRep.getInstance().makeBpTranscript(startCalendar, endCalendar, new ResultCallback<BpTranscript>() {
            @Override
            public void onResponse(BpTranscript bpTranscript) {
                if (bpTranscript.getTipsInfo() != null) {
                    TipsInfo tipsInfo = bpTranscript.getTipsInfo();
                    BpTranscriptTipDialog
                        .newInstance(tipsInfo.getTitle(), tipsInfo.getSubTitle(), tipsInfo.getDesc())
                        .show(getSupportFragmentManager(), "");
                    stopAnimator();
                } else if (!TextUtils.isEmpty(bpTranscript.getImageUrl())) {
                    File file = new File(MobilUtil.INSTANCE.getDiskFileDir(), FileUtil.getFileName(bpTranscript.getImageUrl()));
                    OkHttpDownUtil.renewalDownload(bpTranscript.getImageUrl(), file, new SimpleCallback() {
                        @Override
                        public void onSuccess(File file) {
                            // The view opens before the animation reverses, and both run in the
                            // download success callback.
                            viewTranscript(file);
                            stopAnimator();
                        }

                        @Override
                        public void onFailure(Exception ex) {
                            Toaster.showShort("获取报告超时，请在“我的成绩单”中查看详情");
                            stopAnimator();
                        }
                    });
                } else {
                    stopAnimator();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toaster.showShort(msg);
                stopAnimator();
            }
        });
    }

    /**
     * Gson fills fromPageId from the from_page_id key of the route JSON.
     */
    static class RouteParams {
        @SerializedName(value = "from_page_id")
        private String fromPageId;
    }

    /**
     * One row per FAQ entry shows the title and the button text, and tapping the row routes to
     * that entry's button URL.
     */
    private class BpTranscriptAdapter extends FunRecyclerViewAdapter<BpTranscriptViewModel.BpFAQ> {
        public BpTranscriptAdapter(List<BpTranscriptViewModel.BpFAQ> list) {
            super(list);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemBpTranscriptFaqBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding binding, BpTranscriptViewModel.BpFAQ entity, int adapterPosition) {
            // The type check guards the cast, so a binding of any other type leaves the row
            // unbound.
            if (binding instanceof ItemBpTranscriptFaqBinding) {
                ItemBpTranscriptFaqBinding viewBinding = (ItemBpTranscriptFaqBinding) binding;
                viewBinding.tvFaqTitle.setText(entity.getTitle());
                viewBinding.tvFaqDetails.setText(entity.getBtnText());
                viewBinding.getRoot().setOnClickListener(v -> {
                    RouteHelper.route(BpTranscriptActivity.this, entity.getBtnUrl());
                });
            }
        }
    }

    /**
     * The response body for makeBpTranscript, filled by Gson from the image_url and tips_info
     * keys.
     */
    private static class BpTranscript {

        @SerializedName(value = "image_url")
        private String imageUrl;
        @SerializedName(value = "tips_info")
        private TipsInfo tipsInfo;

        public String getImageUrl() {
            return imageUrl;
        }

        public TipsInfo getTipsInfo() {
            return tipsInfo;
        }
    }

    /**
     * Each getter returns an empty string in place of null, so the tip dialog never receives a
     * null text.
     */
    private static class TipsInfo implements Serializable {
        @SerializedName(value = "desc")
        private String desc;
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "sub_title")
        private String subTitle;

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }
    }
}
