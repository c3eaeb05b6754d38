/*
 * Shows and edits a custom meal for one time period: food rows, an editable meal name, an
 * edit/cancel toggle, select-all and delete controls, and a save button. Data comes from the
 * activity-scoped NutSelectMealViewModel, whose customize LiveData drives updateView; updateView
 * stores the nut token and time period that later clicks reuse. The edit state lives only in
 * tvEditState's label text, which the click handlers, the text watcher and the row binder all
 * read. Setup runs on the first resume through BaseLazyFragment, initView before initListener, and
 * outside refreshes arrive as RefreshNutCustomize events posted by refreshData.
 */
package com.quamelin.cdm.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.NutMealCustomizeActivity;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.FragmentNutCustomizeBinding;
import com.quamelin.cdm.databinding.ItemNutFoodDetailDiyBinding;
import com.quamelin.cdm.entity.NutCustomizeFood;
import com.quamelin.cdm.event.RefreshNutCustomize;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.NutSelectMealViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.AnimatorUtil;
import com.quamelin.cdm.utils.common.DensityUtil;
import com.quamelin.cdm.utils.common.FastClickFilter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NutCustomizeFragment extends BaseLazyFragment {

    private FragmentNutCustomizeBinding binding;
    /**
     * nutToken starts empty and is only filled by updateView, so clicks before the first config
     * arrives send an empty token.
     */
    private String timePeriod = "", nutToken = "";
    private NutSelectMealViewModel viewModel;
    private NutDiyAdapter diyAdapter;
    /**
     * Pixel Y positions of the save button: y is 10dp (shown) and dy is 60dp (slid down); set in
     * initView and used by every slide animation.
     */
    private float y, dy;

    /**
     * The period is stored under "timePeriod" and read back with requireArguments in initView, so
     * instances must be created here.
     */
    public static NutCustomizeFragment newInstance(String timePeriod) {
        NutCustomizeFragment targetFragment = new NutCustomizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("timePeriod", timePeriod);
        targetFragment.setArguments(bundle);
        return targetFragment;
    }

    /**
     * Posts on the default EventBus, so only instances registered between their first onResume and
     * onDestroyView receive it. With the default posting thread mode, the subscriber calls
     * LiveData.setValue on the caller's thread, so this must be called on the main thread.
     */
    public static void refreshData(NutSelectMealViewModel.CustomizeConfig customizeConfig) {
        EventBus.getDefault().post(new RefreshNutCustomize(customizeConfig));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNutCustomizeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initListener, so the fragment stops receiving refresh
        // events once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(RefreshNutCustomize event) {
        // Routes the pushed config through the shared LiveData, so it reaches updateView like a
        // loaded one. viewModel is set in initView, which runs before initListener registers this
        // subscriber.
        viewModel.getCustomizeLiveData().setValue(event.customizeConfig);
    }

    @Override
    public void initView() {
        // Any exception is only printed, leaving the remaining steps undone; for example,
        // viewModel would stay null.
        try {
            y = DensityUtil.dip2Px(10);
            dy = DensityUtil.dip2Px(60);
            binding.rvComponent.addItemDecoration(new VerticalDecoration(10, 17));
            binding.rvComponent.setLayoutManager(new LinearLayoutManager(requireActivity()));
            binding.rvComponent.setAdapter(diyAdapter = new NutDiyAdapter());

            // Scoped to the activity, so sibling fragments under the same activity share this
            // instance and its LiveData.
            viewModel = new ViewModelProvider(requireActivity()).get(NutSelectMealViewModel.class);
            viewModel.getCustomizeLiveData().observe(getViewLifecycleOwner(), this::updateView);
            // timePeriod is taken from the arguments inside the call; updateView later overwrites
            // it with the period from the returned config.
            viewModel.loadCustomizeMenu(timePeriod = requireArguments().getString("timePeriod"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // Registration happens here, on the first resume, rather than in onCreateView.
        EventBus.getDefault().register(this);

        binding.tvAddFood.setOnClickListener(v -> {
            if (!FastClickFilter.filter()) return;
            // An empty food id is passed for a new food; row clicks pass the existing food's id
            // instead.
            startActivity(NutMealCustomizeActivity.newIntent(getContext(), nutToken, ""));
            TraceHelper.normalClickTrace(this, "212");
        });

        //保存套餐
        binding.tvConfirmMeal.setOnClickListener(v -> {
            if (!FastClickFilter.filter()) return;
            // The name is trimmed, so whitespace-only input counts as empty and shows the prompt
            // to enter a meal name.
            String name = binding.etFoodName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toaster.showShort("请输入套餐名称");
            } else {
                viewModel.confirmMeal(name, nutToken, true);
            }
            TraceHelper.normalClickTrace(this, "213");
        });

        //编辑与取消
        binding.tvEditState.setOnClickListener(v -> {
            if (!FastClickFilter.filter()) return;
            // A label of 编辑 (Edit) means the list is not in edit mode; clicking it enters edit
            // mode and relabels the button 取消 (Cancel).
            if (binding.tvEditState.getText().toString().equals("编辑")) {
                binding.tvEditState.setText("取消");
                // In edit mode, the save button copies the bottom bar's visibility as it was
                // before this click, then slides down from y to dy.
                binding.tvConfirmMeal.setVisibility(binding.flBottomBar.getVisibility());
                ObjectAnimator.ofFloat(binding.tvConfirmMeal, "Y", y, dy).start();
                TraceHelper.normalClickTrace(this, "214");
            } else {
                binding.tvEditState.setText("编辑");
                binding.tvConfirmMeal.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(binding.tvConfirmMeal, "Y", dy, y).start();
                TraceHelper.normalClickTrace(this, "215");
            }
            // The bottom bar is shown in both directions, and the full rebind lets each row show
            // or hide its checkbox for the new mode.
            binding.flBottomBar.setVisibility(View.VISIBLE);
            diyAdapter.notifyDataSetChanged();
        });

        //编辑状态下，修改名称允许保存自定义模板
        binding.etFoodName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This only runs outside edit mode. updateView's setText also fires it, but
                // updateView sets the bar visibility afterwards, so the isModified flag has the
                // final say.
                if (binding.tvEditState.getText().toString().equals("编辑")) {
                    binding.flBottomBar.setVisibility(View.VISIBLE);
                    binding.tvConfirmMeal.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(binding.tvConfirmMeal, "Y", dy, y).start();
                }
            }
        });

        binding.checkBoxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //更新适配器数据状态
            if (!binding.rvComponent.isComputingLayout()) {
                for (NutCustomizeFood food : diyAdapter.getDataSource()) {
                    food.setChecked(isChecked);
                }
                diyAdapter.notifyDataSetChanged();
            }

            if (isChecked) {
                TraceHelper.normalClickTrace(this, "216");
            }
        });

        //移出组件
        binding.tvDeleteAll.setOnClickListener(v -> {
            if (!FastClickFilter.filter()) return;
            // Collects the ids of every checked row; the request body also carries the token and
            // the url_version field.
            JsonArray ids = new JsonArray();
            for (NutCustomizeFood food : diyAdapter.getDataSource()) {
                if (food.isChecked()) {
                    ids.add(food.getId());
                }
            }
            // When nothing is ticked, a toast asks the user to tick dishes to delete and no
            // request is made.
            if (ids.isEmpty()) {
                Toaster.showShort("请勾选需要删除的菜品");
            } else {
                JsonObject body = new JsonObject();
                body.add("ids", ids);
                body.addProperty("nut_token", nutToken);
                body.addProperty("url_version", "1");
                viewModel.deleteFood(body, true);
            }
            TraceHelper.normalClickTrace(this, "217");
        });

        //触摸隐藏键盘
        binding.rvComponent.setOnTouchListener((v, event) -> {
            // Hides the keyboard on the first touch of the list; without a window token, the view
            // is detached and nothing is done.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Returning false leaves the touch unconsumed, so scrolling and row clicks still work.
            return false;
        });
    }

    /**
     * getNutFoods must be non-null, since its size is read without a check.
     */
    private void updateView(NutSelectMealViewModel.CustomizeConfig customizeConfig) {
        nutToken = customizeConfig.getNutToken();
        timePeriod = customizeConfig.getTimePeriod();
        diyAdapter.refreshData(customizeConfig.getNutFoods());
        binding.etFoodName.setText(customizeConfig.getMealName());
        // Moves the cursor to the end of the freshly set name.
        binding.etFoodName.setSelection(binding.etFoodName.length());

        //保存菜单按钮显示隐藏
        binding.flBottomBar.setVisibility(customizeConfig.getIsModified() ? View.VISIBLE : View.GONE);
        // The customize area and the edit toggle appear only when there is at least one food.
        binding.clCustomize.setVisibility(customizeConfig.getNutFoods().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvEditState.setVisibility(customizeConfig.getNutFoods().size() > 0 ? View.VISIBLE : View.GONE);
        // Whenever there are foods or unsaved changes, the screen drops back to non-edit mode and
        // the save button slides up to y.
        if (customizeConfig.getIsModified() || customizeConfig.getNutFoods().size() > 0) {
            binding.tvEditState.setText("编辑");
            binding.tvConfirmMeal.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(binding.tvConfirmMeal, "Y", dy, y).start();
        }
    }

    /**
     * Binds food rows; it reads the outer binding's label to decide the row layout and updates the
     * outer select-all and delete controls.
     */
    private class NutDiyAdapter extends FunRecyclerViewAdapter<NutCustomizeFood> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutFoodDetailDiyBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding itemBinding, NutCustomizeFood entity, int position) {
            if (itemBinding instanceof ItemNutFoodDetailDiyBinding) {
                ItemNutFoodDetailDiyBinding binding = (ItemNutFoodDetailDiyBinding) itemBinding;

                //基础数据的绑定
                AsyncLoadImage.loadImageRound(binding.ivFoodLogo, entity.getIcon(), 3, R.drawable.ic_nut_meal_default);
                // Clearing the old listener first stops a recycled row's previous listener (tied
                // to another food) from firing on the setChecked below.
                binding.checkBox.setOnCheckedChangeListener(null);
                binding.checkBox.setChecked(entity.isChecked());
                binding.tvFoodName.setText(entity.getName());
                binding.tvDescription.setText(entity.getBrief());
                binding.tvContentWeight.setText(entity.getWeightText());

                //处理编辑与取消状态下不同的界面布局与动画
                if (NutCustomizeFragment.this.binding.tvEditState.getText().toString().equals("编辑")) {
                    // Outside edit mode the checkbox is hidden; in edit mode it runs the scale-in
                    // animation with the argument 300.
                    binding.checkBox.setVisibility(View.GONE);
                } else {
                    AnimatorUtil.setViewScaleIn(binding.checkBox, 300);
                }

                //设置勾选状态监听
                binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The food is updated before the scan, so the loop sees the new state. If any
                    // food differs, the delete button is marked selected and the select-all box is
                    // left alone; only when all match does select-all follow. Example: with three
                    // foods, ticking the last unticked one sets select-all to checked.
                    entity.setChecked(isChecked);
                    for (NutCustomizeFood food : diyAdapter.getDataSource()) {
                        if ((isChecked && !food.isChecked()) || (!isChecked && food.isChecked())) {
                            NutCustomizeFragment.this.binding.tvDeleteAll.setSelected(true);
                            return;
                        }
                    }
                    NutCustomizeFragment.this.binding.tvDeleteAll.setSelected(isChecked);
                    NutCustomizeFragment.this.binding.checkBoxAll.setChecked(isChecked);
                });

                //组件的点击事件
                binding.getRoot().setOnClickListener(v -> {
                    if (!FastClickFilter.filter()) return;
                    // A visible checkbox means edit mode, so a row tap toggles it (firing the
                    // listener above); otherwise the tap opens this food in the customize screen.
                    if (binding.checkBox.getVisibility() == View.VISIBLE) {
                        binding.checkBox.setChecked(!binding.checkBox.isChecked());
                    } else {
                        startActivity(NutMealCustomizeActivity.newIntent(getContext(), nutToken, entity.getId()));
                        TraceHelper.itemClickTrace(NutCustomizeFragment.this, "94", entity.getId());
                    }
                });
            }
        }
    }
}
