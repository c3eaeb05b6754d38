/*
 * Builds a health-education study screen from one HealthEduStudy value that a view model
 * publishes. onCreate inflates the binding, then initView observes the view model's content, and
 * initListener wires the clicks. Each time the content is delivered, updateView fills two subject
 * grids, two banners and two shortcut cards, and hides any section that has no data. Each shortcut
 * card stores its route link in its view tag, and the click listeners from initListener read that
 * tag back to route. Tapping a grid item routes to the subject's link and records a click trace.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityHealthEduStudyBinding;
import com.quamelin.cdm.databinding.ItemHealthEduSubjectBinding;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.GridSpaceDecoration;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.model.HealthEduStudyViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.widget.banner.BannerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HealthEduStudyActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView and initListener run, so every later method can rely on
     * it being set.
     */
    private ActivityHealthEduStudyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthEduStudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The view model is scoped to this activity, and the observer only calls updateView while
        // the activity is at least started, so views are filled only when they can be shown.
        HealthEduStudyViewModel viewModel = new ViewModelProvider(this)
                .get(HealthEduStudyViewModel.class);
        viewModel.getHealthEduContent()
                .observe(this, this::updateView);
    }

    private void initListener() {
        // The tag holds a String only after updateView has stored a subject link, so any earlier
        // click, or one with a non-String tag, is ignored.
        binding.clTodayStudy.setOnClickListener(v -> {
            if (v.getTag() instanceof String)
                RouteHelper.route(v.getContext(), v.getTag());
        });
        // Same tag-based routing as the today card, using the link updateView stored for "my
        // subject".
        binding.clMySubject.setOnClickListener(v -> {
            if (v.getTag() instanceof String)
                RouteHelper.route(v.getContext(), v.getTag());
        });
        binding.toolbar.setOnBackListener((v) -> finish());
    }

    /**
     * Runs on every emission of the observed content, so each call sets up both grids and both
     * banners again from the new value.
     */
    private void updateView(HealthEduStudyViewModel.HealthEduStudy healthEduStudy) {
        binding.rvEduSubject.setNestedScrollingEnabled(false);
        // Both subject lists use a two-column grid; nested scrolling is turned off so the grid
        // scrolls with the page instead of on its own.
        binding.rvEduSubject.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvEduSubject.addItemDecoration(new GridSpaceDecoration(10, 2));
        binding.rvEduSubject.setAdapter(new SubjectAdapter(healthEduStudy.getSystemSubject()));
        // The grid and its section title are hidden together, so an empty system-subject list
        // leaves no orphan heading; the same rule is applied to the other subjects below.
        binding.rvEduSubject.setVisibility(healthEduStudy.getSystemSubject().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvEduSubject.setVisibility(healthEduStudy.getSystemSubject().size() > 0 ? View.VISIBLE : View.GONE);

        binding.rvOtherSubject.setNestedScrollingEnabled(false);
        binding.rvOtherSubject.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvOtherSubject.addItemDecoration(new GridSpaceDecoration(10, 2));
        binding.rvOtherSubject.setAdapter(new SubjectAdapter(healthEduStudy.getOtherSubject()));
        binding.rvOtherSubject.setVisibility(healthEduStudy.getOtherSubject().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvOtherSubject.setVisibility(healthEduStudy.getOtherSubject().size() > 0 ? View.VISIBLE : View.GONE);

        // A banner click routes to the ad's URL; the callback has a return value, so it returns
        // null after routing.
        binding.topBanner.setBannerAdapter(new BannerAdapter<>(4, healthEduStudy.getTopAd(), item -> {
            RouteHelper.route(this, item.getAdUrl());
            return null;
        }));
        // An empty ad list hides the whole banner.
        binding.topBanner.setVisibility(healthEduStudy.getTopAd().size() > 0 ? View.VISIBLE : View.GONE);
        binding.midBanner.setBannerAdapter(new BannerAdapter<>(4, healthEduStudy.getMiddleAd(), item -> {
            RouteHelper.route(this, item.getAdUrl());
            return null;
        }));
        binding.midBanner.setVisibility(healthEduStudy.getMiddleAd().size() > 0 ? View.VISIBLE : View.GONE);

        // A card is shown only when the view model supplies that subject, and otherwise it is
        // removed from the layout.
        if (healthEduStudy.getTodaySubject() != null) {
            HealthEduStudyViewModel.HealthEduSubject subject = healthEduStudy.getTodaySubject();
            binding.clTodayStudy.setVisibility(View.VISIBLE);
            binding.clTodayStudy.setTag(subject.getLink());
            binding.tvTodayStudyTitle.setText(subject.getTitle());
            binding.tvTodayStudySubTitle.setText(subject.getSubTitle());
            AsyncLoadImage.loadImage(binding.ivTodayStudy, subject.getIcon(), R.drawable.ic_today_study);
        } else {
            binding.clTodayStudy.setVisibility(View.GONE);
        }

        if (healthEduStudy.getMySubject() != null) {
            HealthEduStudyViewModel.HealthEduSubject subject = healthEduStudy.getMySubject();
            binding.clMySubject.setVisibility(View.VISIBLE);
            binding.clMySubject.setTag(subject.getLink());
            binding.tvMySubjectTitle.setText(subject.getTitle());
            binding.tvMySubjectSubTitle.setText(subject.getSubTitle());
            // The count is used as text, and equals is called on it, so it is expected to be
            // non-null; a count of exactly "0" hides the badge.
            binding.tvMySubjectCount.setText(subject.getCount());
            binding.tvMySubjectCount.setVisibility(subject.getCount().equals("0") ? View.GONE : View.VISIBLE);
            // ic_my_subject is passed alongside the icon URL as the fallback drawable for this
            // card.
            AsyncLoadImage.loadImage(binding.ivMySubject, subject.getIcon(), R.drawable.ic_my_subject);
        } else {
            binding.clMySubject.setVisibility(View.GONE);
        }
        // The cover image is always hidden once content arrives.
        binding.ivStudyCover.setVisibility(View.GONE);
    }

    /**
     * An inner, non-static class, because it uses the activity's layout inflater and passes the
     * activity to the click trace.
     */
    private class SubjectAdapter extends FunRecyclerViewAdapter<HealthEduStudyViewModel.HealthEduSubject> {

        public SubjectAdapter(List<HealthEduStudyViewModel.HealthEduSubject> subjectList) {
            super(subjectList);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemHealthEduSubjectBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, HealthEduStudyViewModel.HealthEduSubject entity, int position) {
            // Guards the cast, since the base adapter hands back the generic ViewBinding created
            // in getViewBinding.
            if (viewBinding instanceof ItemHealthEduSubjectBinding) {
                ItemHealthEduSubjectBinding itemBinding = (ItemHealthEduSubjectBinding) viewBinding;
                AsyncLoadImage.loadImage(itemBinding.ivSubject, entity.getIcon());
                itemBinding.tvSubject.setText(entity.getTitle());
                itemBinding.getRoot().setOnClickListener((v) -> {
                    RouteHelper.route(v.getContext(), entity.getLink());
                    // After routing, the click is reported with the fixed id "109" and the
                    // subject's code.
                    TraceHelper.itemClickTrace(HealthEduStudyActivity.this, "109", entity.getCode());
                });
            }
        }
    }
}
