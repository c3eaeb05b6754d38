/*
 * Shows a nutrition-management screen built from one NutConfiguredMenus object that the view model
 * publishes through LiveData. updateView shows or hides the tip cards, the indicator list and the
 * meal list from that object. The activity registers on EventBus in initListener and unregisters
 * in onDestroy. A RefreshNutManager event or a pull-to-refresh asks the view model to reload, and
 * the result comes back through the same observer. Buttons get their navigation data as view tags
 * set in updateView, so their click handlers read those tags when tapped.
 */
package com.quamelin.cdm.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityNutritionBinding;
import com.quamelin.cdm.databinding.ItemNutIndicatorBinding;
import com.quamelin.cdm.databinding.ItemNutMealModifyBinding;
import com.quamelin.cdm.databinding.ItemNutMealRecordBinding;
import com.quamelin.cdm.dialog.DoubleBtnTipDialog1;
import com.quamelin.cdm.dialog.NutIndicatorDetailDialog;
import com.quamelin.cdm.dialog.NutRecordBmiDialog;
import com.quamelin.cdm.entity.NutConfiguredMenus;
import com.quamelin.cdm.entity.NutIndicator;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.event.RefreshNutManager;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.im.database.Message;
import com.quamelin.cdm.model.NutritionViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.DensityUtil;
import com.quamelin.cdm.utils.common.MobilUtil;
import com.quamelin.cdm.utils.common.SpannableUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public class NutritionManageActivity extends BaseActivity {
    private ActivityNutritionBinding binding;
    private NutritionViewModel viewModel;
    /**
     * Kept as fields so updateView can push each new emission into the same adapters that initView
     * attached.
     */
    private NutIndicatorAdapter indicatorAdapter;
    private NutMealListAdapter mealListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutritionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView creates the view model that the refresh listener and the event handler in
        // initListener call, so it runs first.
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(RefreshNutManager refresh) {
        // Guards against an event arriving before initView has assigned the view model.
        if (viewModel != null) {
            viewModel.loadConfiguredMenus(false);
        }
    }

    private void initView() {
        // Light status-bar icons match the transparent toolbar; the scroll listener switches back
        // to this state when scrollY is 255 or less.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
        binding.rvComponent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComponent.addItemDecoration(new VerticalDecoration(4, 16));
        binding.rvComponent.setAdapter(indicatorAdapter = new NutIndicatorAdapter());
        binding.rvTodayDiet.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTodayDiet.addItemDecoration(new VerticalDecoration(10, 17));
        binding.rvTodayDiet.setAdapter(mealListAdapter = new NutMealListAdapter());
        viewModel = new ViewModelProvider(this).get(NutritionViewModel.class);
        // Every emission re-renders the whole screen through updateView.
        viewModel.getMutableLiveData().observe(this, this::updateView);
    }

    private void initListener() {
        EventBus.getDefault().register(this);
        binding.toolbar.setOnBackListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(l -> {
            // The header closes after 500 ms whatever the request does; new data reaches the
            // screen only through the LiveData observer.
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadConfiguredMenus(false);
        });
        binding.tvCompleteButton.setOnClickListener(v -> {
            // The tag is set in updateView only when nutRequirements is present, so with no params
            // the tap does nothing.
            if (v.getTag() instanceof NutConfiguredMenus.NutritionTip.Requirements.ButtonParams) {
                NutConfiguredMenus.NutritionTip.Requirements.ButtonParams buttonParams = (NutConfiguredMenus.NutritionTip.Requirements.ButtonParams) v.getTag();
                startActivity(HealthEduSubjectActivity.newIntent(v.getContext(),
                        buttonParams.getTitle(),
                        buttonParams.getCode()));
                // The string passed to normalClickTrace identifies which control was tapped; each
                // control here uses its own value.
                TraceHelper.normalClickTrace(this, "206");
            }
        });
        binding.tvUnCompleteButton.setOnClickListener(v -> {
            new NutRecordBmiDialog().show(getSupportFragmentManager(), "NutRecordBmiDialog");
            TraceHelper.normalClickTrace(this, "205");

        });
        binding.tvBmiUpdate.setOnClickListener(v -> {
            new NutRecordBmiDialog().show(getSupportFragmentManager(), "NutRecordBmiDialog");
            TraceHelper.normalClickTrace(this, "207");
        });
        binding.tvIndicatorMore.setOnClickListener(v -> {
            new NutIndicatorDetailDialog().show(getSupportFragmentManager(), "NutIndicatorDetailDialog");
            TraceHelper.normalClickTrace(this, "209");
        });
        binding.tvEvaluation.setOnClickListener(v -> {
            if (v.getTag() instanceof NutConfiguredMenus.EvaluationLink) {
                NutConfiguredMenus.EvaluationLink label = (NutConfiguredMenus.EvaluationLink) v.getTag();
                startActivity(WebActivity.newIntent(v.getContext(), label.getLabel(), label.getUrl()));
                TraceHelper.normalClickTrace(this, "210");
            }
        });
        binding.tvContactButton.setOnClickListener(v -> {
            try {
                // The contact text is snapshot into a bitmap larger than the view by padding on
                // both axes. The canvas is shifted by half of it, which gives an even margin. For
                // example, with padding 60 and a 300x100 view, the bitmap is 360x160 and the text
                // is drawn at (30,30).
                int padding = DensityUtil.dip2Px(20);
                int width = binding.tvContactContent.getWidth() + padding;
                int height = binding.tvContactContent.getHeight() + padding;
                // A random UUID name means each tap writes a new file instead of overwriting an
                // earlier snapshot.
                File imgFile = new File(MobilUtil.INSTANCE.getDiskFileDir("picture"), UUID.randomUUID().toString() + ".jpg");
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(padding / 2f, padding / 2f);
                // drawColor fills the whole bitmap regardless of the translate. The margin and any
                // transparent pixels therefore come out white in the JPEG, which has no alpha
                // channel.
                canvas.drawColor(Color.WHITE);
                binding.tvContactContent.draw(canvas);
                // try-with-resources closes the stream, so the file is fully written before its
                // URI is handed to the chat screen.
                try (FileOutputStream out = new FileOutputStream(imgFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // The bitmap is not used after compression, so its pixel memory is released here.
                bitmap.recycle();
                NutConfiguredMenus.NutritionTip.Requirements.ButtonParams buttonParams = (NutConfiguredMenus.NutritionTip.Requirements.ButtonParams) v.getTag();
                // The message is built from the last UserInfo row stored by LitePal. The
                // conversation id comes from the tag set in updateView and is also parsed with
                // Integer.valueOf to open the chat room.
                Message sendMessage = Message.create(LitePal.findLast(UserInfo.class));
                sendMessage.setMsgType(3);
                sendMessage.setConvId(buttonParams.getConvId());
                sendMessage.setLocalMediaUri(Uri.fromFile(imgFile).toString());
                startActivity(ChatRoomActivity.newIntent(this, Integer.valueOf(buttonParams.getConvId()), sendMessage));
                TraceHelper.normalClickTrace(this, "208");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The cast selects the NestedScrollView listener overload. Past 255 px of scroll, the
        // toolbar becomes opaque white with black content and dark status-bar icons; otherwise it
        // returns to transparent. ImmersionBar is re-initialised on every scroll callback.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 255) {
                binding.toolbar.setThemeColor(Color.BLACK);
                binding.toolbar.setBackgroundColor(Color.WHITE);
                ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
            } else {
                binding.toolbar.setThemeColor(Color.WHITE);
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false).init();
            }
        });
    }

    /**
     * Each optional section gets its text and tag only when its data is non-null, and its
     * visibility is set afterwards. A section that becomes null is hidden but keeps the text and
     * tag from an earlier emission.
     */
    private void updateView(NutConfiguredMenus entity) {
        NutConfiguredMenus.NutritionTip tip = entity.getNutritionTip();
        if (tip.getBmiRequirements() != null) {
            NutConfiguredMenus.NutritionTip.Requirements requirements = tip.getBmiRequirements();
            binding.tvUnCompleteTitle.setText(requirements.getTitle());
            binding.tvUnCompleteContent.setText(requirements.getContent());
            binding.tvUnCompleteButton.setText(requirements.getButtonLabel());
        }
        binding.clUnComplete.setVisibility(tip.getBmiRequirements() != null ? View.VISIBLE : View.GONE);
        if (tip.getNutRequirements() != null) {
            NutConfiguredMenus.NutritionTip.Requirements requirements = tip.getNutRequirements();
            binding.tvCompleteTitle.setText(requirements.getTitle());
            binding.tvCompleteContent.setText(requirements.getContent());
            binding.tvCompleteButton.setText(requirements.getButtonLabel());
            binding.tvCompleteButton.setTag(requirements.getButtonParams());
        }
        binding.clComplete.setVisibility(tip.getNutRequirements() != null ? View.VISIBLE : View.GONE);
        if (tip.getBmiInfo() != null) {
            NutConfiguredMenus.NutritionTip.Requirements requirements = tip.getBmiInfo();
            binding.tvBmiTitle.setText(requirements.getTitle());
            binding.tvBmiDetail.setText(requirements.getContent());
            binding.tvBmiUpdate.setText(requirements.getButtonLabel());
        }
        binding.clBmiInfo.setVisibility(tip.getBmiInfo() != null ? View.VISIBLE : View.GONE);
        if (tip.getContactDoctor() != null) {
            NutConfiguredMenus.NutritionTip.Requirements requirements = tip.getContactDoctor();
            binding.tvContactContent.setText(requirements.getContent());
            binding.tvContactButton.setText(requirements.getButtonLabel());
            binding.tvContactButton.setTag(requirements.getButtonParams());
        }
        binding.clContactInfo.setVisibility(tip.getContactDoctor() != null ? View.VISIBLE : View.GONE);
        if (entity.getEvaluationLink() != null) {
            binding.tvEvaluation.setTag(entity.getEvaluationLink());
            binding.tvEvaluation.setText(entity.getEvaluationLink().getLabel());
        }
        binding.tvEvaluation.setVisibility(entity.getEvaluationLink() != null ? View.VISIBLE : View.GONE);
        // The flag is set before refreshData so rows rebound by the refresh read the new value.
        indicatorAdapter.setHasRecipe(entity.getHasRecipe());
        indicatorAdapter.refreshData(entity.getIndicators());
        binding.tvReference.setText(entity.getIndicatorsReference());
        binding.tvNutState.setVisibility(entity.getHasRecipe() ? View.VISIBLE : View.GONE);
        binding.tvReference.setVisibility(entity.getHasRecipe() ? View.VISIBLE : View.GONE);
        binding.tvIndicatorMore.setVisibility(entity.getHasRecipe() ? View.VISIBLE : View.GONE);
        // The count is taken after NutIndicatorAdapter has filtered to concerned indicators. The
        // header and detail rows hide when none are concerned, even if the entity has indicators.
        binding.llIndicatorTitle.setVisibility(indicatorAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        binding.llIndicatorDetail.setVisibility(indicatorAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mealListAdapter.refreshData(entity.getConfiguredMenus());
        // The header reads "今日饮食" (today's diet) when a meal is selected, or "选择套餐" (choose a meal
        // plan) otherwise. The record tip shows only in the second case.
        binding.tvTodayDiet.setText(isSelectedMeal(entity) ? "今日饮食" : "选择套餐");
        binding.tvRecordTip.setVisibility(isSelectedMeal(entity) ? View.GONE : View.VISIBLE);
        // The cover is hidden on every update, regardless of the entity.
        binding.ivNutCover.setVisibility(View.GONE);
    }

    /**
     * Returns true at the first menu whose isHidden is not 1. For example, values [1,1,0] give
     * true, and an empty list gives false. The same value picks the row layout in
     * NutMealListAdapter.
     */
    private boolean isSelectedMeal(NutConfiguredMenus entity) {
        for (NutConfiguredMenus.ConfiguredMenu menu : entity.getConfiguredMenus()) {
            if (menu.getMenu().getIsHidden() != 1) {
                return true;
            }
        }
        return false;
    }

    private class NutIndicatorAdapter extends FunRecyclerViewAdapter<NutIndicator> {
        private boolean hasRecipe;

        public void setHasRecipe(boolean hasRecipe) {
            this.hasRecipe = hasRecipe;
        }

        @Override
        public void refreshData(List<NutIndicator> dataSource) {
            List<NutIndicator> concernedList = new ArrayList<>();
            for (NutIndicator val : dataSource) {
                if (val.getIsConcerned()) {
                    concernedList.add(val);
                }
            }
            super.refreshData(concernedList);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutIndicatorBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, NutIndicator entity, int position) {
            if (viewBinding instanceof ItemNutIndicatorBinding) {
                ItemNutIndicatorBinding binding = (ItemNutIndicatorBinding) viewBinding;
                // The per-row state text follows the hasRecipe flag set before the last refresh.
                binding.tvNutState.setVisibility(hasRecipe ? View.VISIBLE : View.GONE);
                binding.tvNutName.setText(entity.getName());
                binding.tvNutIntake.setText(entity.getActualText());
                binding.tvNutState.setText(entity.getIntakeText());
                Drawable drawable = binding.getRoot().getBackground();
                // Both colours default to color_FFFFFF. An intakeType other than "1", "2" or "3"
                // keeps those defaults for the text and the background tint.
                int bgColor = getResources().getColor(R.color.color_FFFFFF);
                int sColor = getResources().getColor(R.color.color_FFFFFF);
                switch (entity.getIntakeType()) {
                    case "1":
                        bgColor = getResources().getColor(R.color.color_FFF1E1);
                        sColor = getResources().getColor(R.color.color_FFB618);
                        break;
                    case "2":
                        bgColor = getResources().getColor(R.color.color_FFFFFF);
                        sColor = getResources().getColor(R.color.color_666666);
                        break;
                    case "3":
                        bgColor = getResources().getColor(R.color.color_FFF1F1);
                        sColor = getResources().getColor(R.color.color_FF5D5D);
                        break;
                }
                binding.tvNutName.setTextColor(sColor);
                binding.tvNutIntake.setTextColor(sColor);
                binding.tvNutState.setTextColor(sColor);
                // SRC_ATOP paints bgColor only over the background's opaque pixels, so the
                // drawable's shape, such as rounded corners, is kept while its colour changes.
                drawable.setColorFilter(new PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    private class NutMealListAdapter extends FunRecyclerViewAdapter<NutConfiguredMenus.ConfiguredMenu> {


        @Override
        public int getItemViewType(int position) {
            NutConfiguredMenus.ConfiguredMenu entity = getItem(position);
            return entity.getMenu().getIsHidden();
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {

            if (viewType == 1) {
                return ItemNutMealRecordBinding.inflate(getLayoutInflater(), parent, false);
            } else {
                return ItemNutMealModifyBinding.inflate(getLayoutInflater(), parent, false);
            }
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, NutConfiguredMenus.ConfiguredMenu entity, int position) {
            NutConfiguredMenus.MealMenu menu = entity.getMenu();
            if (viewBinding instanceof ItemNutMealRecordBinding) {
                ItemNutMealRecordBinding binding = (ItemNutMealRecordBinding) viewBinding;
                AsyncLoadImage.loadImage(binding.ivMealLogo, entity.getIcon());
                binding.tvMealType.setText(entity.getLabel());
                // A hidden slot opens meal selection for that menu, traced with the menu's time.
                viewBinding.getRoot().setOnClickListener(view -> {
                    startActivity(NutSelectMealActivity.newIntent(view.getContext(), entity.getMenu()));
                    TraceHelper.itemClickTrace(NutritionManageActivity.this, "89", menu.getTime());
                });
            } else if (viewBinding instanceof ItemNutMealModifyBinding) {
                ItemNutMealModifyBinding binding = (ItemNutMealModifyBinding) viewBinding;
                AsyncLoadImage.loadImage(binding.ivMealLogo, entity.getIcon());
                // The outer logo uses the slot's icon and the inner one uses the chosen menu's
                // icon, rounded and with ic_nut_meal_default passed as the fallback drawable.
                AsyncLoadImage.loadImageRound(binding.mealDetail.ivMealLogo, menu.getIcon(), 5, R.drawable.ic_nut_meal_default);
                binding.tvMealType.setText(entity.getLabel());
                binding.mealDetail.tvMealName.setText(menu.getName());
                binding.mealDetail.tvMealDes.setText(SpannableUtil.decodeString(menu.getDesc()));
                // Each nutrition tag is shown by its name.
                binding.mealDetail.lvKeyPoint.setLabels(menu.getNutTags(), (label, index, data) -> data.getName());
                binding.tvMealDelete.setOnClickListener(view -> {
                    // Confirming deletes by the menu's time, not its id, through the view model.
                    // The confirm text inserts the slot label into the format string. The trace
                    // call uses the menu id.
                    new DoubleBtnTipDialog1.Builder().setMainContent(String.format("是否删除%1$s？", entity.getLabel())).setConfirmListener(() -> viewModel.deleteNutritionMeal(menu.getTime(), true)).build().show(getSupportFragmentManager(), "DoubleBtnDialog");
                    TraceHelper.itemClickTrace(NutritionManageActivity.this, "91", menu.getMenuId());
                });
                viewBinding.getRoot().setOnClickListener(view -> {
                    // Custom menus open their detail screen by time. System menus open by menuId
                    // with an empty second argument.
                    if (menu.getIsCustom()) {
                        startActivity(NutCusMealDetailActivity.newIntent(view.getContext(), menu.getTime()));
                    } else {
                        startActivity(NutSysMealDetailActivity.newIntent(view.getContext(), menu.getMenuId(), ""));
                    }
                    TraceHelper.itemClickTrace(NutritionManageActivity.this, "90", menu.getMenuId());
                });
            }
        }
    }
}
