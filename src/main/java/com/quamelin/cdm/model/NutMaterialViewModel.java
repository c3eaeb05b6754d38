/*
 * Builds a two-level category index over food materials: a list of root categories, and a flat
 * list of sub-category headers each followed by its materials. The materials come from the LitePal
 * table when it holds any rows, and otherwise from the repository. Either source passes through
 * the same steps: getSecondCategoryMap groups by sub-category, getFirstCategoryMap groups those by
 * root and writes their positions, and getFoodWrapperList flattens the result. The steps run in
 * that order because each one writes index fields that the next one reads. LinkedHashMap keeps
 * first-seen order throughout, so every position follows the input order.
 */
package com.quamelin.cdm.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.FoodMaterial;
import com.quamelin.cdm.entity.FoodMaterialList;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class NutMaterialViewModel extends BaseViewModel {
    private final MutableLiveData<List<FoodWrapper>> foodWrapper = new MutableLiveData<>();
    private final MutableLiveData<List<RootCategory>> firstCategory = new MutableLiveData<>();

    public NutMaterialViewModel() {
        initMaterialCategory();
    }

    public MutableLiveData<List<FoodWrapper>> getFoodWrapper() {
        return foodWrapper;
    }

    public MutableLiveData<List<RootCategory>> getFirstCategory() {
        return firstCategory;
    }

    /**
     * Runs from the constructor, so the index starts building as soon as the view model exists.
     * With stored rows, both LiveData values are set synchronously. Otherwise they stay empty
     * until the network response arrives, or for good if the request fails.
     */
    private void initMaterialCategory() {
        if (LitePal.count(FoodMaterial.class) == 0) {
            loadMaterialList();
        } else {
            convertMaterials();
        }
    }

    /**
     * The response list is converted directly. Nothing here saves it into the LitePal table that
     * initMaterialCategory counts.
     */
    private void loadMaterialList() {
        loadingIndicate.setValue(true);
        CdmRep.getInstance().getFoodMaterial(new ResultCallback<FoodMaterialList>() {
            @Override
            public void onResponse(FoodMaterialList response) {
                loadingIndicate.setValue(false);
                convertMaterials(response.getMaterialList());
            }

            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }

    private void convertMaterials() {
        Map<String, SubCategory> subCategoryMap = getSecondCategoryMap(LitePal.findAll(FoodMaterial.class));
        // Must run before getFoodWrapperList, because it sets each SubCategory's first and second
        // index, which the header wrappers copy.
        Map<String, RootCategory> rootCategoryMap = getFirstCategoryMap(subCategoryMap);

        firstCategory.setValue(new ArrayList<>(rootCategoryMap.values()));
        foodWrapper.setValue(getFoodWrapperList(subCategoryMap));
    }


    /**
     * Same steps as the overload above, applied to a list already in memory instead of every
     * stored row.
     */
    private void convertMaterials(List<FoodMaterial> materials) {
        Map<String, SubCategory> subCategoryMap = getSecondCategoryMap(materials);
        Map<String, RootCategory> rootCategoryMap = getFirstCategoryMap(subCategoryMap);

        firstCategory.setValue(new ArrayList<>(rootCategoryMap.values()));
        foodWrapper.setValue(getFoodWrapperList(subCategoryMap));
    }

    /**
     * Flattens the groups into one list in which each sub-category adds a header wrapper followed
     * by one wrapper per material. Example: sub-category A with materials a1 and a2, then B with
     * b1, gives [A-header, a1, a2, B-header, b1] at positions 0 to 4. A null map gives an empty
     * list.
     */
    private List<FoodWrapper> getFoodWrapperList(Map<String, SubCategory> subCategoryMap) {
        List<FoodWrapper> foodWrapperList = new ArrayList<>();
        if (subCategoryMap != null) {
            for (SubCategory subCategory : subCategoryMap.values()) {
                // The header's position is recorded before the header is added, so A gets third
                // index 0 and B gets 3. The header wrapper copies this value as its layoutIndex,
                // which maps a category to its header's row in the flat list.
                subCategory.setThirdIndex(foodWrapperList.size());
                foodWrapperList.add(new FoodWrapper(subCategory));
                for (FoodMaterial foodMaterial : subCategory.getFoodMaterialList()) {
                    foodWrapperList.add(new FoodWrapper(foodMaterial));
                }
            }
        }
        return foodWrapperList;
    }

    /**
     * Groups materials by sub-category id in first-seen order. The first material with a given id
     * creates the SubCategory, and later ones are appended to its list. A null id is grouped like
     * any other key, because LinkedHashMap accepts a null key.
     */
    private Map<String, SubCategory> getSecondCategoryMap(List<FoodMaterial> foodMaterials) {
        Map<String, SubCategory> subCategoryMap = new LinkedHashMap<>();
        if (foodMaterials != null) {
            for (FoodMaterial foodMaterial : foodMaterials) {
                String subCategoryId = foodMaterial.getSubCategoryId();
                if (subCategoryMap.containsKey(subCategoryId)) {
                    subCategoryMap.get(subCategoryId).getFoodMaterialList().add(foodMaterial);
                } else {
                    subCategoryMap.put(subCategoryId, new SubCategory(foodMaterial));
                }
            }
        }
        return subCategoryMap;
    }

    /**
     * Groups sub-categories by root id and writes each sub-category's position into it. Example:
     * S1 (root R1), S2 (R2), S3 (R1) gives R1 at layout index 0 with [S1, S3] and R2 at 1 with
     * [S2]. S1 gets first 0 and second 0, S2 gets first 1 and second 0, and S3 gets first 0 and
     * second 1.
     */
    private Map<String, RootCategory> getFirstCategoryMap(Map<String, SubCategory> subCategoryMap) {
        Map<String, RootCategory> rootCategoryMap = new LinkedHashMap<>();
        if (subCategoryMap != null) {
            for (SubCategory subCategory : subCategoryMap.values()) {
                String rootCategoryId = subCategory.getRootCategoryId();
                if (rootCategoryMap.containsKey(rootCategoryId)) {
                    rootCategoryMap.get(rootCategoryId).getCategoryList().add(subCategory);
                } else {
                    // The map's size before the put is the new root's position: 0 for the first
                    // root, 1 for the second. This matches its index in the list published to
                    // firstCategory.
                    rootCategoryMap.put(rootCategoryId, new RootCategory(subCategory, rootCategoryMap.size()));
                }
                subCategory.setFirstIndex(rootCategoryMap.get(rootCategoryId).getLayoutIndex());
                // The sub-category was just appended to its root's list, so that list's size minus
                // one is its position within it.
                subCategory.setSecondIndex(rootCategoryMap.get(rootCategoryId).getCategoryList().size() - 1);
            }
        }
        return rootCategoryMap;
    }

    /**
     * Holds the sub-categories of one root in input order, and takes its id and name from the
     * first of them on first read. Nothing in this class's steps sets selectedIndex, so it starts
     * at 0.
     */
    public static class RootCategory {
        private String rootCategoryId;
        private String rootCategoryName;
        private int layoutIndex;
        private int selectedIndex;
        private List<SubCategory> categoryList;

        /**
         * The constructor always adds a first sub-category, so get(0) in the getters below never
         * meets an empty list for roots built here.
         */
        public RootCategory(SubCategory subCategory, int layoutIndex) {
            setLayoutIndex(layoutIndex);
            getCategoryList().add(subCategory);
        }

        public int getLayoutIndex() {
            return layoutIndex;
        }

        public void setLayoutIndex(int layoutIndex) {
            this.layoutIndex = layoutIndex;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public String getRootCategoryId() {
            // Both null and "" trigger the lookup. The looked-up value is stored, so later reads
            // skip the lookup unless the stored value is itself empty.
            if (TextUtils.isEmpty(rootCategoryId)) {
                rootCategoryId = getCategoryList().get(0).getRootCategoryId();
            }
            return rootCategoryId;
        }

        public String getRootCategoryName() {
            if (TextUtils.isEmpty(rootCategoryName)) {
                rootCategoryName = getCategoryList().get(0).getRootCategoryName();
            }
            return rootCategoryName;
        }

        public List<SubCategory> getCategoryList() {
            if (categoryList == null) {
                categoryList = new ArrayList<>();
            }
            return categoryList;
        }
    }

    /**
     * One row of the flat list: either a header built from a SubCategory, carrying its first,
     * second and layout indices, or a material row carrying its FoodMaterial. Material rows leave
     * all three indices at 0, and header rows leave foodMaterial null.
     */
    public static class FoodWrapper {
        private int firstIndex;
        private int secondIndex;
        private int layoutIndex;
        private boolean isHeader;
        private String itemTitle;
        private FoodMaterial foodMaterial;

        public FoodWrapper(FoodMaterial material) {
            this.isHeader = false;
            this.foodMaterial = material;
            this.itemTitle = material.getMaterialName();
        }

        /**
         * Copies the indices as they are when it runs, so getFirstCategoryMap and the
         * setThirdIndex call must already have run.
         */
        public FoodWrapper(SubCategory subCategory) {
            isHeader = true;
            firstIndex = subCategory.getFirstIndex();
            secondIndex = subCategory.getSecondIndex();
            layoutIndex = subCategory.getThirdIndex();
            itemTitle = subCategory.getSubCategoryName();
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public int getLayoutIndex() {
            return layoutIndex;
        }

        public void setLayoutIndex(int layoutIndex) {
            this.layoutIndex = layoutIndex;
        }

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public int getSecondIndex() {
            return secondIndex;
        }

        public void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex;
        }

        public String getItemTitle() {
            return itemTitle == null ? "" : itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle == null ? "" : itemTitle;
        }

        public FoodMaterial getFoodMaterial() {
            return foodMaterial;
        }

        public void setFoodMaterial(FoodMaterial foodMaterial) {
            this.foodMaterial = foodMaterial;
        }
    }

    /**
     * A group of materials that share a sub-category id. firstIndex is the root's position,
     * secondIndex is the position within that root's list, and thirdIndex is the header's row in
     * the flat list. The id and name fields start unset and are read from the first material,
     * which the constructor always adds.
     */
    public static class SubCategory {
        private int firstIndex;
        private int secondIndex;
        private int thirdIndex;
        private String rootCategoryId;
        private String rootCategoryName;
        private String subCategoryId;
        private String subCategoryName;
        private List<FoodMaterial> foodMaterialList;

        public SubCategory(FoodMaterial foodMaterial) {
            getFoodMaterialList().add(foodMaterial);
        }

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public int getSecondIndex() {
            return secondIndex;
        }

        public void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex;
        }

        public int getThirdIndex() {
            return thirdIndex;
        }

        public void setThirdIndex(int thirdIndex) {
            this.thirdIndex = thirdIndex;
        }

        public String getRootCategoryId() {
            if (TextUtils.isEmpty(rootCategoryId)) {
                rootCategoryId = getFoodMaterialList().get(0).getRootCategoryId();
            }
            return rootCategoryId;
        }

        public String getRootCategoryName() {
            if (TextUtils.isEmpty(rootCategoryName)) {
                rootCategoryName = getFoodMaterialList().get(0).getRootCategoryName();
            }
            return rootCategoryName;
        }

        public String getSubCategoryId() {
            if (TextUtils.isEmpty(subCategoryId)) {
                subCategoryId = getFoodMaterialList().get(0).getSubCategoryId();
            }
            return subCategoryId;
        }

        public String getSubCategoryName() {
            if (TextUtils.isEmpty(subCategoryName)) {
                subCategoryName = getFoodMaterialList().get(0).getSubCategoryName();
            }
            return subCategoryName;
        }

        public List<FoodMaterial> getFoodMaterialList() {
            if (foodMaterialList == null) {
                foodMaterialList = new ArrayList<>();
            }
            return foodMaterialList;
        }
    }
}
