/*
 * Hosts a two-page meal chooser for one meal of a configured menu: a recommendation page and a
 * customization page, both built for the meal's time passed in through newIntent. The tab labels
 * and the ViewPager follow each other: clicking a label selects its page, and selecting a page
 * restyles both labels. Back navigation asks the shared NutSelectMealViewModel whether custom
 * changes are unsaved and offers to save them. A FinishNutSelectMeal event posted on EventBus
 * closes the activity.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityNutSelectMealBinding;
import com.quamelin.cdm.dialog.DoubleBtnTipDialog1;
import com.quamelin.cdm.entity.NutConfiguredMenus;
import com.quamelin.cdm.event.FinishNutSelectMeal;
import com.quamelin.cdm.fragment.NutCustomizeFragment;
import com.quamelin.cdm.fragment.NutRecommendFragment;
import com.quamelin.cdm.helper.DepthTransformer;
import com.quamelin.cdm.model.NutSelectMealViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NutSelectMealActivity extends BaseActivity {
    private ActivityNutSelectMealBinding binding;
    private NutConfiguredMenus.MealMenu mealMenu;
    private NutSelectMealViewModel viewModel;

    /**
     * The MealMenu is stored under "patientMenu" and read back with getSerializableExtra in
     * initView; the activity needs it to build its pages.
     */
    public static Intent newIntent(Context context, NutConfiguredMenus.MealMenu patientMenu) {
        Intent intent = new Intent(context, NutSelectMealActivity.class);
        intent.putExtra("patientMenu", patientMenu);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityNutSelectMealBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A null config (nothing loaded yet) or an unmodified one allows a plain back. Otherwise a
        // dialog appears: cancel finishes without saving, and confirm only hands the config to the
        // ViewModel without finishing here.
        NutSelectMealViewModel.CustomizeConfig configValue = this.viewModel.getCustomizeLiveData().getValue();
        if (configValue == null || !configValue.getIsModified()) {
            super.onBackPressed();
        } else {
            new DoubleBtnTipDialog1.Builder().setMainContent("您的自定义套餐已修改，是否保存？")
                    .setCancelListener(this::finish)
                    .setConfirmListener(() -> this.viewModel.confirmMeal(configValue))
                    .build().show(getSupportFragmentManager(), "DoubleBtnDialog");
        }
    }

    @Subscribe
    public void onMessageEvent(FinishNutSelectMeal e) {
        finish();
    }

    private void initView() {
        ImmersionBar.with(this).titleBarMarginTop(this.binding.toolbar).statusBarDarkFont(true).init();
        // The meal menu must be read before MealPagerAdapter is built, because the adapter's
        // constructor calls getTime on it.
        this.mealMenu = (NutConfiguredMenus.MealMenu) getIntent().getSerializableExtra("patientMenu");
        this.binding.viewPager.setPageTransformer(true, new DepthTransformer());
        this.binding.viewPager.setAdapter(new MealPagerAdapter(getSupportFragmentManager()));
        // ViewModelProvider with this activity as owner gives the same NutSelectMealViewModel
        // instance that onBackPressed reads.
        this.viewModel = new ViewModelProvider(this).get(NutSelectMealViewModel.class);
        this.viewModel.getLoadingIndicate().observe(this, this::onLoadingChanged);
    }

    private void onLoadingChanged(Boolean loading) {
        // While the cover is still shown, loading toggles only the cover. Once the first load ends
        // (false hides it), later loads use the shared loading indicator.
        if (this.binding.ivMealCover.getVisibility() == View.INVISIBLE) {
            changeLoading(loading);
        } else {
            this.binding.ivMealCover.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void initListener() {
        EventBus.getDefault().register(this);
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through onBackPressed so the unsaved-changes prompt also
                // applies to it.
                NutSelectMealActivity.this.onBackPressed();
            }
        });
        this.binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        this.binding.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutSelectMealActivity.this.onRecommendClick(view);
            }
        });
        this.binding.tvCustomDiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutSelectMealActivity.this.onCustomDiyClick(view);
            }
        });
    }

    private void onRecommendClick(View v) {
        this.binding.viewPager.setCurrentItem(0);
    }

    private void onCustomDiyClick(View v) {
        this.binding.viewPager.setCurrentItem(1);
    }

    /**
     * Holds exactly two pages in fixed order: 0 is recommendations and 1 is customization.
     * onRecommendClick, onCustomDiyClick and onPageSelected all rely on these indices.
     */
    private class MealPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public MealPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed. Both fragments are created up front, in page order.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>();
            this.fragments.add(NutRecommendFragment.newInstance(NutSelectMealActivity.this.mealMenu.getTime()));
            this.fragments.add(NutCustomizeFragment.newInstance(NutSelectMealActivity.this.mealMenu.getTime()));
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        private PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 shows the recommend label at 18, bold and dark, and the customize label at
            // 16, normal and grey; any other position swaps the two styles.
            if (position == 0) {
                NutSelectMealActivity.this.binding.tvCustomDiy.setTextSize(16.0f);
                NutSelectMealActivity.this.binding.tvCustomDiy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                NutSelectMealActivity.this.binding.tvCustomDiy.setTextColor(NutSelectMealActivity.this.getResources().getColor(R.color.color_999999));
                NutSelectMealActivity.this.binding.tvRecommend.setTextSize(18.0f);
                NutSelectMealActivity.this.binding.tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                NutSelectMealActivity.this.binding.tvRecommend.setTextColor(NutSelectMealActivity.this.getResources().getColor(R.color.color_333333));
                return;
            }
            NutSelectMealActivity.this.binding.tvCustomDiy.setTextSize(18.0f);
            NutSelectMealActivity.this.binding.tvCustomDiy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            NutSelectMealActivity.this.binding.tvCustomDiy.setTextColor(NutSelectMealActivity.this.getResources().getColor(R.color.color_333333));
            NutSelectMealActivity.this.binding.tvRecommend.setTextSize(16.0f);
            NutSelectMealActivity.this.binding.tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            NutSelectMealActivity.this.binding.tvRecommend.setTextColor(NutSelectMealActivity.this.getResources().getColor(R.color.color_999999));
        }
    }
}
