/*
 * Loads the common questions for a survey type code into one LiveData. The fetch runs
 * automatically on a getSurveyQuestionList call while nothing is stored, or on demand through
 * loadSurveyQuestionList. The typeCode of later get calls is ignored once a list is stored.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.SurveyQuestion;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;

import java.util.List;

/**
 * 调查问卷的常见问题
 */
public class SurveyFaqViewModel extends BaseViewModel {
    private final MutableLiveData<List<SurveyQuestion>> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SurveyQuestion>> getSurveyQuestionList(String typeCode) {
        if (mutableLiveData.getValue() == null) loadSurveyQuestionList(typeCode, true);
        return mutableLiveData;
    }

    public void loadSurveyQuestionList(String typeCode, boolean showLoading) {
        loadingIndicate.setValue(showLoading);

        CdmRep.getInstance().getSurveyRecord(typeCode, new ResultCallback<List<SurveyQuestion>>() {
            @Override
            public void onResponse(List<SurveyQuestion> response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                // Failure only hides the indicator. No toast is shown and the stored list stays as
                // it was, which is null if nothing has loaded yet.
                loadingIndicate.setValue(false);
            }
        });
    }
}
