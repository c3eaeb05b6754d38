/*
 * Lets the user pick a food material by browsing a two-pane category menu or by typing a search
 * keyword, then returns the chosen material to the caller as an activity result.
 * NutMaterialViewModel feeds root categories to the left list and a flat list of header and
 * material rows to the right list through LiveData. The two lists follow each other both ways:
 * left-menu clicks scroll the right list, and user drags on the right list move the left focus.
 * The shared fields focusCategory, enableLeftScroll and enableLeftHide coordinate this. Typing
 * queries LitePal into an overlay list, and a pick from either list opens a weight dialog whose
 * confirmation sets the result and finishes.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityNutSelectMaterialBinding;
import com.quamelin.cdm.databinding.ItemNutLeftMainMenuBinding;
import com.quamelin.cdm.databinding.ItemNutLeftSubMenuBinding;
import com.quamelin.cdm.databinding.ItemNutRightMainMenuBinding;
import com.quamelin.cdm.databinding.ItemNutRightSubMenuBinding;
import com.quamelin.cdm.dialog.NutMaterialEvaluateDialog;
import com.quamelin.cdm.entity.FoodMaterial;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.model.NutMaterialViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.AnimatorUtil;
import com.quamelin.cdm.utils.common.SpannableUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class NutSelectMaterialActivity extends BaseActivity {
    private ActivityNutSelectMaterialBinding binding;
    /**
     * When true, no root row is drawn as selected and no sub-menu is expanded; set while a search
     * keyword is present and toggled by clicking the already focused root.
     */
    private boolean enableLeftHide;
    /**
     * Gates right-to-left syncing in SubMenuScrollListener: set true when the user starts dragging
     * the right list, cleared by left-menu clicks so their programmatic scrolls do not move the
     * focus.
     */
    private boolean enableLeftScroll;
    /**
     * Root category currently expanded on the left; stays null until the first left row is bound,
     * which then adopts that row's category.
     */
    private NutMaterialViewModel.RootCategory focusCategory;
    private LeftMenuAdapter leftMenuAdapter;
    private RightMenuAdapter rightMenuAdapter;
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityNutSelectMaterialBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // initView must run first: SubMenuScrollListener, created in initListener, reads
        // rvRightMenu's layout manager in its constructor, and that is only set in initView.
        initView();
        initListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused EditText hides the keyboard. The event still goes to super,
        // so the touched view keeps working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideInput(ev)) {
            InputMethodManager helper = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                helper.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        ImmersionBar.with(this).titleBarMarginTop(this.binding.toolbar).statusBarDarkFont(true).init();
        this.binding.rvLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        this.leftMenuAdapter = new LeftMenuAdapter();
        this.binding.rvLeftMenu.setAdapter(this.leftMenuAdapter);
        this.binding.rvRightMenu.setLayoutManager(new LinearLayoutManager(this));
        this.rightMenuAdapter = new RightMenuAdapter();
        this.binding.rvRightMenu.setAdapter(this.rightMenuAdapter);
        this.binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        this.searchResultAdapter = new SearchResultAdapter();
        this.binding.rvSearchResult.setAdapter(this.searchResultAdapter);
        // Observers are attached only after all three adapters exist, because each callback calls
        // refreshData on one of them.
        NutMaterialViewModel nutMaterialViewModel = new ViewModelProvider(this).get(NutMaterialViewModel.class);
        nutMaterialViewModel.getFirstCategory().observe(this, this::onFirstCategoryChanged);
        nutMaterialViewModel.getFoodWrapper().observe(this, this::onFoodWrapperChanged);
        nutMaterialViewModel.getLoadingIndicate().observe(this, this::changeLoading);
    }

    private void onFirstCategoryChanged(List<NutMaterialViewModel.RootCategory> it) {
        this.leftMenuAdapter.refreshData(it);
    }

    private void onFoodWrapperChanged(List<NutMaterialViewModel.FoodWrapper> it) {
        this.rightMenuAdapter.refreshData(it);
    }

    private void initListener() {
        this.binding.toolbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutSelectMaterialActivity.this.onBackClick(view);
            }
        });
        // The listener captures the right list's LinearLayoutManager and its current first visible
        // position at construction.
        this.binding.rvRightMenu.addOnScrollListener(new SubMenuScrollListener());
        this.binding.etMaterial.addTextChangedListener(new EditTextChangeWatcher());
        this.binding.etMaterial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return NutSelectMaterialActivity.this.onMaterialInputTouch(view, motionEvent);
            }
        });
        this.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutSelectMaterialActivity.this.onCancelClick(view);
            }
        });
        this.binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutSelectMaterialActivity.this.onClearClick(view);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns false on every path, so the EditText still handles the touch itself (focus, cursor,
     * keyboard); ACTION_DOWN only records click trace "227".
     */
    private boolean onMaterialInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TraceHelper.normalClickTrace(this, "227");
            return false;
        }
        return false;
    }

    /**
     * Hides the search overlay but leaves the typed keyword in etMaterial, so the clear button
     * stays visible and the left menu stays collapsed.
     */
    private void onCancelClick(View v) {
        AnimatorUtil.setViewScaleOut(this.binding.llSearchResult, 300L);
        TraceHelper.normalClickTrace(this, "228");
    }

    private void onClearClick(View v) {
        // Setting empty text fires EditTextChangeWatcher.afterTextChanged with an empty keyword.
        // That re-enables the left menu and hides the clear button and the overlay, so no extra UI
        // work is needed here.
        this.binding.etMaterial.setText("");
        this.binding.etMaterial.clearFocus();
        TraceHelper.normalClickTrace(this, "229");
    }

    /**
     * A root category scrolls to its first sub-category; this assumes getCategoryList is
     * non-empty, since get(0) throws otherwise.
     */
    private int getTargetPosition(NutMaterialViewModel.RootCategory rootCategory) {
        return getTargetPosition(rootCategory.getCategoryList().get(0));
    }

    /**
     * When the target header is at or below the first visible row, the list is scrolling down. A
     * smooth scroll there stops once the target appears at the bottom, so aiming up to 8 rows past
     * the header brings the header further up. Example: header at 40 with 12 materials and first
     * visible row 10 gives 48; with first visible row 50 it gives 40.
     */
    private int getTargetPosition(NutMaterialViewModel.SubCategory category) {
        LinearLayoutManager manager = (LinearLayoutManager) this.binding.rvRightMenu.getLayoutManager();
        int firstIndex = category.getThirdIndex();
        int itemCount = category.getFoodMaterialList().size();
        int firstVisiblePosition = Objects.requireNonNull(manager).findFirstVisibleItemPosition();
        if (firstVisiblePosition <= firstIndex) {
            return firstIndex + Math.min(itemCount, 8);
        }
        return firstIndex;
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window
     * rectangle. The activity receives window coordinates, so getX/getY compare directly with
     * getLocationInWindow.
     */
    private boolean isShouldHideInput(MotionEvent event) {
        View focusView = getCurrentFocus();
        if (focusView instanceof EditText) {
            int[] location = {0, 0};
            focusView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = focusView.getWidth() + left;
            int bottom = focusView.getHeight() + top;
            RectF rectF = new RectF(left, top, right, bottom);
            if (rectF.contains(event.getX(), event.getY())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the weight dialog for this material. Confirming returns id, name and weight as extras
     * with RESULT_OK and closes the picker.
     */
    private void onSelectMaterial(FoodMaterial material) {
        // Trace "100" is recorded before the dialog opens; the dialog is given the material id and
        // an empty second argument.
        TraceHelper.itemClickTrace(this, "100", material.getMaterialId());
        NutMaterialEvaluateDialog dialog = NutMaterialEvaluateDialog.newInstance(material.getMaterialId(), "");
        dialog.show(getSupportFragmentManager(), "NutMaterialEvaluateDialog");
        // The listener is attached after show; only a confirmation reaches it, so dismissing the
        // dialog keeps the picker open with no result set.
        dialog.setConfirmListener((id, name, weight) -> {
            TraceHelper.itemClickTrace(this, "101", id);
            Intent intent = new Intent();
            intent.putExtra("materialId", id);
            intent.putExtra("materialName", name);
            intent.putExtra("materialWeight", weight);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Lists LitePal search results as flat FoodMaterial rows, reusing the right menu's material
     * row layout; every row opens the weight dialog.
     */
    private class SearchResultAdapter extends FunRecyclerViewAdapter<FoodMaterial> {
        private SearchResultAdapter() {
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutRightSubMenuBinding.inflate(NutSelectMaterialActivity.this.getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, final FoodMaterial entity, int position) {
            if (viewBinding instanceof ItemNutRightSubMenuBinding) {
                ItemNutRightSubMenuBinding subBinding = (ItemNutRightSubMenuBinding) viewBinding;
                subBinding.tvSubMenu.setText(entity.getMaterialName());
                subBinding.tvSubMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchResultAdapter.this.onItemClick(entity, view);
                    }
                });
            }
        }

        private void onItemClick(FoodMaterial entity, View v) {
            NutSelectMaterialActivity.this.onSelectMaterial(entity);
        }
    }

    /**
     * Right-hand list mixing category headers and material rows from the ViewModel's flat
     * FoodWrapper list.
     */
    private class RightMenuAdapter extends FunRecyclerViewAdapter<NutMaterialViewModel.FoodWrapper> {
        private RightMenuAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // A wrapper with no FoodMaterial is a category header (type 0); every other wrapper is
            // a material row (type 1). Headers get no click listener, so only type 1 rows reach
            // onItemClick with a non-null material.
            return getItem(position).getFoodMaterial() == null ? 0 : 1;
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return ItemNutRightMainMenuBinding.inflate(NutSelectMaterialActivity.this.getLayoutInflater(), parent, false);
            }
            return ItemNutRightSubMenuBinding.inflate(NutSelectMaterialActivity.this.getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, final NutMaterialViewModel.FoodWrapper entity, int position) {
            if (viewBinding instanceof ItemNutRightMainMenuBinding) {
                ((ItemNutRightMainMenuBinding) viewBinding).tvMenuCategory.setText(entity.getItemTitle());
            } else if (viewBinding instanceof ItemNutRightSubMenuBinding) {
                ItemNutRightSubMenuBinding subBinding = (ItemNutRightSubMenuBinding) viewBinding;
                subBinding.tvSubMenu.setText(entity.getItemTitle());
                subBinding.tvSubMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RightMenuAdapter.this.onItemClick(entity, view);
                    }
                });
            }
        }

        private void onItemClick(NutMaterialViewModel.FoodWrapper entity, View v) {
            NutSelectMaterialActivity.this.onSelectMaterial(entity.getFoodMaterial());
        }
    }

    /**
     * Left list with one row per root category. The focused row, unless enableLeftHide is set,
     * expands inline with one sub-menu view per sub-category.
     */
    private class LeftMenuAdapter extends FunRecyclerViewAdapter<NutMaterialViewModel.RootCategory> {
        private LeftMenuAdapter() {
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutLeftMainMenuBinding.inflate(NutSelectMaterialActivity.this.getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, final NutMaterialViewModel.RootCategory entity, int position) {
            if (viewBinding instanceof ItemNutLeftMainMenuBinding) {
                // The first row bound while focusCategory is null becomes the focus, so on first
                // layout the top visible category starts expanded.
                NutSelectMaterialActivity.this.focusCategory = (NutSelectMaterialActivity.this.focusCategory == null ? entity : NutSelectMaterialActivity.this.focusCategory);
                boolean selected = entity == NutSelectMaterialActivity.this.focusCategory && !NutSelectMaterialActivity.this.enableLeftHide;
                final ItemNutLeftMainMenuBinding mainBinding = (ItemNutLeftMainMenuBinding) viewBinding;
                mainBinding.getRoot().setSelected(selected);
                // Rows are recycled, so sub-menu views from a previous bind must be removed before
                // the expanded row inflates its own, or they would pile up.
                mainBinding.llMenuContainer.removeAllViews();
                mainBinding.tvMenuCategory.setText(entity.getRootCategoryName());
                mainBinding.tvMenuCategory.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
                mainBinding.tvMenuCategory.setTextColor(NutSelectMaterialActivity.this.getResources().getColor(selected ? R.color.color_333333 : R.color.color_666666));
                if (selected) {
                    for (final NutMaterialViewModel.SubCategory subCategory : entity.getCategoryList()) {
                        // Inflated with attachToRoot true, so each sub-menu view is added straight
                        // into llMenuContainer in category order.
                        ItemNutLeftSubMenuBinding subBinding = ItemNutLeftSubMenuBinding.inflate(NutSelectMaterialActivity.this.getLayoutInflater(), mainBinding.llMenuContainer, true);
                        subBinding.tvSubMenu.setText(subCategory.getSubCategoryName());
                        // Only the sub-category matching the root's selected index gets a
                        // background. The last one uses the rounded variant and the others use the
                        // normal one: with 4 sub-categories, index 3 gets the rounded background
                        // and index 1 the normal one.
                        if (subCategory.getSecondIndex() == entity.getSelectedIndex()) {
                            if (subCategory.getSecondIndex() < entity.getCategoryList().size() - 1) {
                                subBinding.getRoot().setBackgroundResource(R.drawable.nut_left_menu_sub_item_bg_normal);
                            } else {
                                subBinding.getRoot().setBackgroundResource(R.drawable.nut_left_menu_sub_item_bg_round);
                            }
                        }
                        subBinding.tvSubMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LeftMenuAdapter.this.onSubMenuClick(subCategory, view);
                            }
                        });
                    }
                }
                mainBinding.tvMenuCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LeftMenuAdapter.this.onMainMenuClick(entity, view);
                    }
                });
            }
        }

        /**
         * The target is computed before any state changes, from the sub-category and the current
         * scroll position. Syncing is turned off so header rows passed during the smooth scroll do
         * not overwrite the clicked selection. The whole left list is rebound to move the
         * highlight.
         */
        private void onSubMenuClick(NutMaterialViewModel.SubCategory subCategory, View v) {
            int secondIndex = subCategory.getSecondIndex();
            int position = NutSelectMaterialActivity.this.getTargetPosition(subCategory);
            NutSelectMaterialActivity.this.enableLeftScroll = false;
            NutSelectMaterialActivity.this.focusCategory.setSelectedIndex(secondIndex);
            NutSelectMaterialActivity.this.leftMenuAdapter.notifyDataSetChanged();
            NutSelectMaterialActivity.this.binding.rvRightMenu.smoothScrollToPosition(position);
            AnimatorUtil.setViewScaleOut(NutSelectMaterialActivity.this.binding.llSearchResult, 300L);
        }

        /**
         * Clicking the focused root only toggles its expanded state. Clicking another root moves
         * focus to it, resets its selection to the first sub-category and scrolls the right list
         * there. The search overlay is hidden either way.
         */
        private void onMainMenuClick(NutMaterialViewModel.RootCategory entity, View v) {
            if (entity == NutSelectMaterialActivity.this.focusCategory) {
                NutSelectMaterialActivity.this.enableLeftHide = !NutSelectMaterialActivity.this.enableLeftHide;
                NutSelectMaterialActivity.this.leftMenuAdapter.notifyItemChanged(entity.getLayoutIndex());
            } else {
                int preIndex = NutSelectMaterialActivity.this.focusCategory.getLayoutIndex();
                int nextIndex = entity.getLayoutIndex();
                // Layout indices are used as left adapter positions. Example: moving from root 1
                // to root 3 with a target of 200 jumps to 140 and then smooth-scrolls the last 60
                // rows; moving back up uses 260.
                int position = NutSelectMaterialActivity.this.getTargetPosition(entity);
                // Jump close to the target first so the smooth scroll only covers a short distance
                int jumpPosition = preIndex < nextIndex ? position - 60 : position + 60;
                NutSelectMaterialActivity.this.enableLeftHide = false;
                NutSelectMaterialActivity.this.enableLeftScroll = false;
                NutSelectMaterialActivity.this.focusCategory = entity;
                entity.setSelectedIndex(0);
                NutSelectMaterialActivity.this.focusCategory.setSelectedIndex(0);
                NutSelectMaterialActivity.this.leftMenuAdapter.notifyItemChanged(preIndex);
                NutSelectMaterialActivity.this.leftMenuAdapter.notifyItemChanged(nextIndex);
                NutSelectMaterialActivity.this.binding.rvRightMenu.scrollToPosition(jumpPosition);
                NutSelectMaterialActivity.this.binding.rvRightMenu.smoothScrollToPosition(position);
            }
            AnimatorUtil.setViewScaleOut(NutSelectMaterialActivity.this.binding.llSearchResult, 300L);
        }
    }

    /**
     * Moves the left-menu focus to match the header row at the top of the right list while the
     * user scrolls it.
     */
    private class SubMenuScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager linearLayoutManager;
        /**
         * Position of the header row that last changed the focus, so a header that stays at the
         * top does not trigger a rebind on every scroll frame.
         */
        private int visiblePosition;

        public SubMenuScrollListener() {
            RecyclerView.LayoutManager layoutManager = NutSelectMaterialActivity.this.binding.rvRightMenu.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                this.linearLayoutManager = (LinearLayoutManager) NutSelectMaterialActivity.this.binding.rvRightMenu.getLayoutManager();
                this.visiblePosition = this.linearLayoutManager.findFirstVisibleItemPosition();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The top row's wrapper carries the indices of its root (firstIndex, used as a left
            // adapter position) and its sub-category (secondIndex).
            int position = this.linearLayoutManager.findFirstVisibleItemPosition();
            NutMaterialViewModel.FoodWrapper material = NutSelectMaterialActivity.this.rightMenuAdapter.getItem(position);
            if (NutSelectMaterialActivity.this.enableLeftScroll && material.isHeader() && this.visiblePosition != position) {
                NutSelectMaterialActivity.this.focusCategory = NutSelectMaterialActivity.this.leftMenuAdapter.getItem(material.getFirstIndex());
                NutSelectMaterialActivity.this.focusCategory.setSelectedIndex(material.getSecondIndex());
                // The left list is scrolled to the new root before the full rebind, so the
                // expanded row comes into view.
                NutSelectMaterialActivity.this.binding.rvLeftMenu.scrollToPosition(NutSelectMaterialActivity.this.focusCategory.getLayoutIndex());
                NutSelectMaterialActivity.this.leftMenuAdapter.notifyDataSetChanged();
                this.visiblePosition = position;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only a user drag re-enables syncing; it stays on until a left-menu click clears it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                NutSelectMaterialActivity.this.enableLeftScroll = true;
            }
        }
    }

    private class EditTextChangeWatcher extends SimpleTextWatcher {
        private EditTextChangeWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // The keyword is trimmed, so whitespace-only input counts as empty and collapses
                // the search UI.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    NutSelectMaterialActivity.this.enableLeftHide = false;
                    NutSelectMaterialActivity.this.leftMenuAdapter.notifyDataSetChanged();
                    AnimatorUtil.setViewScaleOut(NutSelectMaterialActivity.this.binding.ivClear, 500L);
                    AnimatorUtil.setViewScaleOut(NutSelectMaterialActivity.this.binding.llSearchResult, 300L);
                } else {
                    // A non-empty keyword collapses the left menu and shows the clear button and
                    // result overlay; the listing is refreshed below on every change.
                    NutSelectMaterialActivity.this.enableLeftHide = true;
                    NutSelectMaterialActivity.this.leftMenuAdapter.notifyDataSetChanged();
                    AnimatorUtil.setViewScaleIn(NutSelectMaterialActivity.this.binding.ivClear, 500L);
                    AnimatorUtil.setViewScaleIn(NutSelectMaterialActivity.this.binding.llSearchResult, 300L);
                }
                if (!TextUtils.isEmpty(keyword)) {
                    // Fuzzy pattern: every typed character separated by wildcards, e.g. "%a%b%"
                    StringBuilder builder = new StringBuilder("%");
                    char[] chars = keyword.toCharArray();
                    for (char item : chars) {
                        builder.append(item);
                        builder.append("%");
                    }
                    String resultTipPattern = "与{#2DD178&“%1$s”}相关";
                    String defaultTipPattern = "未找到与{#FF3C3C&“%1$s”}相关信息";
                    String resultTip = String.format(resultTipPattern, keyword);
                    String defaultTip = String.format(defaultTipPattern, keyword);
                    // The pattern matches any materialNameSpell containing the typed characters in
                    // that order, with anything in between, so "ab" also matches a spell like
                    // "xaxbx".
                    NutSelectMaterialActivity.this.searchResultAdapter.refreshData(LitePal.where("materialNameSpell like ?", builder.toString()).find(FoodMaterial.class));
                    // The red "not found" tip is shown only when the query returned zero rows;
                    // otherwise the green tip is shown. Both embed the trimmed keyword.
                    NutSelectMaterialActivity.this.binding.tvResultTip.setText(SpannableUtil.decodeString(NutSelectMaterialActivity.this.searchResultAdapter.getItemCount() <= 0 ? defaultTip : resultTip));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
