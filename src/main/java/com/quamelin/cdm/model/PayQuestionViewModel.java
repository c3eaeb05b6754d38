/*
 * Fetches the common questions shown before buying a product, keyed by pLevel and pCode, and keeps
 * the result in one LiveData. getQuestions loads only when nothing is stored, while loadQuestions
 * always requests. The inherited requesting flag is true from the call until either callback runs.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.FAQ;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品购买前常见的问题。
 */
public class PayQuestionViewModel extends BaseViewModel {
    private final MutableLiveData<PayQuestion> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<PayQuestion> getQuestions(int pLevel, String pCode) {
        // Once a value is stored, the arguments of later calls are ignored, so switching to
        // another product needs loadQuestions.
        if (mutableLiveData.getValue() == null) loadQuestions(pLevel, pCode, true);
        return mutableLiveData;
    }

    public void loadQuestions(int pLevel, String pCode, boolean showLoading) {
        requesting = true;
        loadingIndicate.setValue(showLoading);

        CdmRep.getInstance().getPayQuestion(pLevel, pCode, new ResultCallback<PayQuestion>() {
            @Override
            public void onResponse(PayQuestion response) {
                requesting = false;
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                requesting = false;
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }

    public static class PayQuestion {
        /**
         * There is no SerializedName, so Gson matches this field to the JSON key of the same name.
         * getQAList returns a stored empty list when the key is absent.
         */
        private List<FAQ> common_questions_answers;

        public List<FAQ> getQAList() {
            if (common_questions_answers == null) common_questions_answers = new ArrayList<>();
            return common_questions_answers;
        }

    }
}
