/*
 * Runs a keyword search and publishes the resulting question list, replacing any earlier result on
 * each successful search. Nothing loads until searchKeyword is called. The loading indicator is
 * always shown and is cleared in both callbacks. A failure keeps the previous results and shows a
 * toast.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.SearchQuestion;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.util.List;

/**
 * 搜索
 */
public class SearchResultViewModel extends BaseViewModel {
    private final MutableLiveData<List<SearchQuestion>> searchResultList = new MutableLiveData<>();

    public MutableLiveData<List<SearchQuestion>> getSearchResult() {
        return searchResultList;
    }

    public void searchKeyword(String keyword) {
        loadingIndicate.setValue(true);
        CdmRep.getInstance().getSearchResult(keyword, new ResultCallback<List<SearchQuestion>>() {
            @Override
            public void onResponse(List<SearchQuestion> response) {
                loadingIndicate.setValue(false);
                searchResultList.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }
}
