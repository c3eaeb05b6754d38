/*
 * Lets the user edit a custom meal. On start it reads a meal id and token from the launching
 * intent, asks NutCusDetailViewModel for the meal's detail, and fills the name field, picture
 * strip, recommended-ingredient labels, cooking-method labels and one row per ingredient.
 * Ingredient rows are inflated straight into llMaterial, and each row's root tag holds its
 * material id. Recommended labels and the add button append rows, and a material picked in
 * NutSelectMaterialActivity lands on the row saved in focusItemBinding. On confirm the fields are
 * checked, packed into JSON and posted with ComRep, and a successful reply goes to
 * NutCustomizeFragment before the screen closes.
 */
package com.quamelin.cdm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityNutMealCustomizeBinding;
import com.quamelin.cdm.databinding.ItemNutFoodPictureBinding;
import com.quamelin.cdm.databinding.ItemNutMaterialItemBinding;
import com.quamelin.cdm.databinding.ItemNutMaterialLabelBinding;
import com.quamelin.cdm.dialog.BigPictureDialog;
import com.quamelin.cdm.dialog.NutMaterialEvaluateDialog;
import com.quamelin.cdm.entity.CookingMethod;
import com.quamelin.cdm.entity.NutMaterial;
import com.quamelin.cdm.fragment.NutCustomizeFragment;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.HorizontalDecoration;
import com.quamelin.cdm.model.NutCusDetailViewModel;
import com.quamelin.cdm.model.NutSelectMealViewModel;
import com.quamelin.cdm.network.ComRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.AnimatorUtil;
import com.quamelin.cdm.utils.common.ConvertUtil;
import com.quamelin.cdm.utils.common.FastClickFilter;
import com.quamelin.cdm.utils.selector.GlideLoadEngine;
import com.quamelin.cdm.utils.selector.ImageCompressEngine;
import com.quamelin.cdm.utils.selector.PermissionDescListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class NutMealCustomizeActivity extends BaseActivity {
    /**
     * Request code passed to PictureSelector.forResult and matched in onActivityResult to receive
     * the chosen image paths.
     */
    private static final int REQUEST_PICTURE = 0;
    /**
     * Request code for NutSelectMaterialActivity; its result is applied to the row held in
     * focusItemBinding.
     */
    private static final int REQUEST_MATERIAL = 1;
    private ActivityNutMealCustomizeBinding binding;
    /**
     * Row whose material pick is in progress, set by the name or weight click just before the
     * picker opens. onActivityResult writes into it and then clears it, so without it the result
     * would have no row to land on.
     */
    private ItemNutMaterialItemBinding focusItemBinding;
    private NutLabelAdapter labelAdapter;
    private FoodPictureAdapter pictureAdapter;
    /**
     * Replaced in initView by the intent extras, which are null if the extra is absent; both
     * values are sent back unchanged in the confirm request.
     */
    private String nutToken = "";
    private String mealId = "";

    /**
     * The extra keys written here must match the ones initView reads, or the detail load and the
     * post would get null ids.
     */
    public static Intent newIntent(Context context, String nutToken, String mealId){
        Intent intent = new Intent(context, NutMealCustomizeActivity.class);
        intent.putExtra("nutToken", nutToken);
        intent.putExtra("mealId", mealId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = ActivityNutMealCustomizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be set before initView and initListener, since both reach every view
        // through it.
        initView();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Because the gallery runs in single-selection mode, the list normally holds one path, and
        // it is handed to the picture adapter's refreshData.
        if(requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK){
            List<String> pathList = new ArrayList<>();
            for(LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                pathList.add(media.getAvailablePath());
            }
            pictureAdapter.refreshData(pathList);
        }else if(requestCode == REQUEST_MATERIAL && resultCode == Activity.RESULT_OK){
            // The id goes into the row's tag because checkMaterial, confirmMaterial and the weight
            // click all read the material id from there rather than from the text.
            if(data != null){
                String materialId = data.getStringExtra("materialId");
                String materialName = data.getStringExtra("materialName");
                String materialWeight = data.getStringExtra("materialWeight");
                if(focusItemBinding != null) {
                    focusItemBinding.getRoot().setTag(materialId);
                    focusItemBinding.tvName.setText(materialName);
                    focusItemBinding.tvWeight.setText(materialWeight);
                }
                focusItemBinding = null;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Only the first touch-down of a gesture is checked, so moves and lifts never close the
        // keyboard.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(isShouldHideInput(ev)) {
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void initView(){
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        AnimatorUtil.setLayoutScaleAnim(binding.llMaterial);

        // The adapters below are created before the observers are registered, because updateView
        // writes into both adapters as soon as data arrives.
        mealId = getIntent().getStringExtra("mealId");
        nutToken = getIntent().getStringExtra("nutToken");
        binding.rvMaterialLabel.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMaterialLabel.addItemDecoration(new HorizontalDecoration(10, 273));
        binding.rvMaterialLabel.setAdapter(labelAdapter = new NutLabelAdapter());
        binding.rvFoodPicture.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFoodPicture.setAdapter(pictureAdapter = new FoodPictureAdapter());

        NutCusDetailViewModel viewModel = new ViewModelProvider(this).get(NutCusDetailViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        // Each detail emission rebuilds the whole form in updateView.
        viewModel.getMutableLiveData().observe(this, this::updateView);
        viewModel.loadNutCustomizeDetail(mealId, nutToken, true);
    }

    private void initListener(){
        // The touch listener returns false so the EditText still handles the touch itself and
        // takes focus; the trace is only a side effect of the touch-down.
        binding.etFoodName.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                //输入始终触发
                TraceHelper.normalClickTrace(this, "218");
            }
            return false;
        });
        // Selected labels get white text and unselected ones grey. Only selection records the
        // cooking method's id in a trace.
        binding.lvCooking.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            label.setTextColor(isSelect ? Color.parseColor("#FFFFFF") : Color.parseColor("#666666"));
            if(isSelect) {
                String labelId = ((CookingMethod) data).getId();
                label.setTextColor(Color.parseColor("#FFFFFF"));
                TraceHelper.itemClickTrace(this, "97", labelId);
            }else{
                label.setTextColor(Color.parseColor("#666666"));
            }
        });
        binding.tvAddMaterial.setOnClickListener(v -> {
            if(FastClickFilter.filter()) {
                // Passing null appends an empty row with no tag, so its name or weight click opens
                // the material picker.
                addMaterialItem(null);
                TraceHelper.normalClickTrace(this, "221");
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if(FastClickFilter.filter()) {
                confirmMaterial();
                TraceHelper.normalClickTrace(this, "225");
            }
        });
        binding.ivSelectPicture.setOnClickListener(v -> {
            selectPicture();
            TraceHelper.normalClickTrace(this, "223");
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }

    private void updateView(NutCusDetailViewModel.NutCustomizeDetail detail){
        try{
            // All existing rows are removed first, so a repeated emission does not stack a second
            // copy of each ingredient row.
            binding.llMaterial.removeAllViews();
            binding.etFoodName.setText(detail.getNutFood().getName());
            pictureAdapter.refreshData(detail.getImagePathList());
            labelAdapter.refreshData(detail.getRecommendNutMaterials());
            binding.lvCooking.setLabels(detail.getNutFood().getCookingMethod(), (label, position, data) ->
                    ((CookingMethod) data).getName());
            // The tip row is shown only when at least one recommended material came back.
            binding.llMaterialTip.setVisibility(labelAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            // Every cooking method flagged active "1" is passed to setSelects in order, so on a
            // history edit the saved method starts selected.
            for(int i = 0;i < detail.getNutFood().getCookingMethod().size();i++){
                if(((CookingMethod) detail.getNutFood().getCookingMethod().get(i)).getIsActive().equals("1")){
                    //有默认烹饪方式，历史编辑
                    binding.lvCooking.setSelects(new int[]{i});
                }
            }
            for(NutMaterial material : detail.getNutFood().getNutMaterials()){
                addMaterialItem(material);
            }
            if(detail.getNutFood().getNutMaterials().isEmpty()){
                //没有食材则初始化默认食材条目
                addMaterialItem(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports whether a touch lies outside the focused EditText. For example, a field at window
     * position (20, 300) that is 200 wide and 50 high spans 20 to 220 across and 300 to 350 down,
     * so a touch at (100, 400) is outside and the method returns true. When focus is not on an
     * EditText it returns false and the keyboard stays.
     */
    private boolean isShouldHideInput(MotionEvent event) {
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            RectF rectF = new RectF(left, top, right, bottom);
            return !rectF.contains(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Inflates a row attached to llMaterial. When a material is given, the row is prefilled and
     * tagged with its id; with null the row starts blank and untagged. The click handlers capture
     * this row's binding, so each acts only on its own row.
     */
    private void addMaterialItem(NutMaterial material){
        final ItemNutMaterialItemBinding itemBinding =
                ItemNutMaterialItemBinding.inflate(getLayoutInflater(), binding.llMaterial, true);
        if(material != null){
            itemBinding.getRoot().setTag(material.getId());
            itemBinding.tvName.setText(material.getName());
            itemBinding.tvWeight.setText(material.getWeightUnit());
        }
        itemBinding.ivDeleteItem.setOnClickListener(v -> {
            // With one row left, the row is emptied and untagged instead of removed, so the list
            // always keeps a row to fill in.
            if(binding.llMaterial.getChildCount() == 1){
                //最后一个无法删除 用清空内容代替
                itemBinding.tvName.setText("");
                itemBinding.tvWeight.setText("");
                itemBinding.getRoot().setTag(null);
            }else{
                binding.llMaterial.removeView(itemBinding.getRoot());
                // The tag is still readable after removeView, so the trace can tell a blank row
                // from one holding a material.
                if(itemBinding.getRoot().getTag() == null){
                    TraceHelper.normalClickTrace(this, "222");
                }else{
                    TraceHelper.itemClickTrace(this, "95",
                            (String)itemBinding.getRoot().getTag());
                }
            }
        });
        itemBinding.tvName.setOnClickListener(v -> {
            if(FastClickFilter.filter()) {
                focusItemBinding = itemBinding;
                startActivityForResult(new Intent(this,
                        NutSelectMaterialActivity.class), REQUEST_MATERIAL);
                TraceHelper.normalClickTrace(this, "219");
            }
        });
        itemBinding.tvWeight.setOnClickListener(v -> {
            if(FastClickFilter.filter()) {
                focusItemBinding = itemBinding;
                // An untagged row has no material yet, so tapping the weight opens the picker
                // first, as tapping the name does.
                if(itemBinding.getRoot().getTag() == null){
                    startActivityForResult(new Intent(this,
                            NutSelectMaterialActivity.class), REQUEST_MATERIAL);
                    TraceHelper.normalClickTrace(this, "219");
                }else{
                    // The dialog gets the material id and the current weight with the 克 character
                    // removed. Its confirm callback updates only this row's weight text, leaving
                    // the name and tag as they were.
                    final NutMaterialEvaluateDialog dialog = NutMaterialEvaluateDialog.newInstance(
                            (String)itemBinding.getRoot().getTag(), itemBinding.tvWeight.getText().toString()
                                    .replace("克", ""));
                    dialog.show(getSupportFragmentManager(), "NutMaterialEvaluateDialog");
                    dialog.setConfirmListener((materialId, materialName, materialWeight) -> {
                        itemBinding.tvWeight.setText(materialWeight);
                        TraceHelper.itemClickTrace(this, "98", materialId);
                    });
                    TraceHelper.normalClickTrace(this, "220");
                }
            }
        });
    }

    private void selectPicture(){
        // Opens the gallery for one image; the result comes back through onActivityResult under
        // REQUEST_PICTURE.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideLoadEngine.getGlideEngine())
                .setCompressEngine(ImageCompressEngine.getCompressEngin())
                .setPermissionDescriptionListener(PermissionDescListener.getDescrListener())
                .forResult(REQUEST_PICTURE);
    }

    /**
     * Returns true as soon as any row has both a name and a weight, so one complete row is enough
     * even if other rows are blank.
     */
    private boolean checkMaterial(){
        for(int i = 0;i < binding.llMaterial.getChildCount();i++){
            final ItemNutMaterialItemBinding itemBinding =
                    ItemNutMaterialItemBinding.bind(binding.llMaterial.getChildAt(i));
            if(!TextUtils.isEmpty(itemBinding.tvName.getText()) &&
                    !TextUtils.isEmpty(itemBinding.tvWeight.getText())){
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: food name, then at least
     * one complete ingredient row, then a selected cooking method.
     */
    private void confirmMaterial(){
        if(TextUtils.isEmpty(binding.etFoodName.getText())){
            Toaster.showShort("请输入菜品名称");
        }else if(!checkMaterial()){
            Toaster.showShort("请完善食材信息");
        }else if(binding.lvCooking.getSelectedLabelData().isEmpty()){
            Toaster.showShort("请选择烹饪方式");
        }else {
            // The loading state turned on here is turned off in both the success and the failure
            // callback.
            changeLoading(true);
            JsonArray ingredients = new JsonArray();
            JsonObject postJson = new JsonObject();
            postJson.addProperty("id", mealId);
            postJson.addProperty("nut_token", nutToken);
            // When getBitmapBase64 returns null, Gson's addProperty stores JSON null for icon.
            postJson.addProperty("icon", getBitmapBase64(pictureAdapter));
            postJson.addProperty("name", binding.etFoodName.getText().toString());
            postJson.addProperty("cooking_method",
                    ((CookingMethod) binding.lvCooking.getSelectedLabelData().get(0)).getId());
            for (int i = 0; i < binding.llMaterial.getChildCount(); i++) {
                final ItemNutMaterialItemBinding itemBinding =
                        ItemNutMaterialItemBinding.bind(binding.llMaterial.getChildAt(i));
                // The same test as checkMaterial, so blank or half-filled rows are left out of the
                // ingredients array instead of failing the request.
                if (!TextUtils.isEmpty(itemBinding.tvName.getText()) &&
                        !TextUtils.isEmpty(itemBinding.tvWeight.getText())) {
                    final String materialId = (String) itemBinding.getRoot().getTag();
                    final String materialWeight = itemBinding.tvWeight.getText().toString();
                    final JsonObject materialInfo = new JsonObject();
                    materialInfo.addProperty("id", materialId);
                    // The weight is sent as the row's text with the 克 character removed.
                    materialInfo.addProperty("weight", materialWeight.replace("克", ""));
                    ingredients.add(materialInfo);
                }
            }
            postJson.add("ingredients", ingredients);
            postJson.addProperty("url_version", "1");
            ComRep.postEncryptJsonAsync(
                    "https://www.meal-app.example/app/index.php?option=com_nutrition&task=postCustomMeal&view=app",
                    postJson,
                    new ResultCallback<NutSelectMealViewModel.CustomizeConfig>() {
                @Override
                public void onResponse(NutSelectMealViewModel.CustomizeConfig customizeConfig){
                    changeLoading(false);
                    // A successful reply is pushed to NutCustomizeFragment before this screen
                    // closes; on failure the screen stays open and shows the error text.
                    NutCustomizeFragment.refreshData(customizeConfig);
                    finish();
                }

                @Override
                public void onFailure(String errInfo){
                    changeLoading(false);
                    Toaster.showShort(errInfo);
                }
            });
        }
    }

    /**
     * Only the first picture is used. It returns null when there is none or when its path begins
     * with "http", and otherwise returns the local file decoded and converted to Base64. Any
     * exception while decoding or converting is printed, and null is returned.
     */
    private String getBitmapBase64(FoodPictureAdapter adapter){
        try{
            if(adapter.getItemCount() == 0 || adapter.getItem(0).startsWith("http")){
                //无图或图片已上传后台则为空
                return null;
            }else {
                return ConvertUtil.bitmapToBase64(BitmapFactory.decodeFile(adapter.getItem(0)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings({"NullableProblems", "rawtypes"})
    private class NutLabelAdapter extends FunRecyclerViewAdapter<NutMaterial>{
        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType){
            return ItemNutMaterialLabelBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding binding, NutMaterial entity, int position){
            if(binding instanceof ItemNutMaterialLabelBinding){
                final ItemNutMaterialLabelBinding itemBinding = (ItemNutMaterialLabelBinding)binding;
                itemBinding.tvLabel.setText(entity.getName());
                itemBinding.tvLabel.setOnClickListener(v -> {
                    addMaterialItem(entity);
                    TraceHelper.itemClickTrace(NutMealCustomizeActivity.this,
                            "96", entity.getId());
                });
            }
        }
    }

    @SuppressWarnings({"NullableProblems", "rawtypes"})
    private class FoodPictureAdapter extends FunRecyclerViewAdapter<String>{
        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType){
            return ItemNutFoodPictureBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding binding, String entity, int position){
            if(binding instanceof ItemNutFoodPictureBinding){
                final ItemNutFoodPictureBinding itemBinding = (ItemNutFoodPictureBinding)binding;
                AsyncLoadImage.loadImageRound(itemBinding.ivPicture, entity,
                        4, R.drawable.ic_nut_meal_default);
                itemBinding.ivPicture.setOnClickListener(v -> {
                    final BigPictureDialog dialog = BigPictureDialog.newInstance(entity);
                    dialog.show(getSupportFragmentManager(), "BigPictureDialog");
                });
                itemBinding.tvCancel.setOnClickListener(v -> {
                    deleteItem(entity);
                    TraceHelper.normalClickTrace(NutMealCustomizeActivity.this, "224");
                });
            }
        }
    }
}
