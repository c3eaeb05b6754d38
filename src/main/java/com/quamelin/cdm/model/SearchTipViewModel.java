/*
 * Loads the search suggestion data the first time getSearchTipData is called and keeps it in one
 * LiveData for later calls. The fetch is private, so nothing outside can refresh a stored value. A
 * failure leaves the value null, so the next get call tries again.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.SearchTipData;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

/**
 * 搜索提示
 */
public class SearchTipViewModel extends BaseViewModel {
    private final MutableLiveData<SearchTipData> searchTipData = new MutableLiveData<>();

    public MutableLiveData<SearchTipData> getSearchTipData() {
        if (searchTipData.getValue() == null) loadSearchTipData();
        return searchTipData;
    }

    private void loadSearchTipData() {
        loadingIndicate.setValue(true);

        CdmRep.getInstance().getSearchTipData(new ResultCallback<SearchTipData>() {
            @Override
            public void onResponse(SearchTipData response) {
                loadingIndicate.setValue(false);
                searchTipData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }
}
