/*
 * Loads a page of common questions from CdmRep into LiveData. For the life of each request it sets
 * both the loading flag and the inherited requesting flag, so paged refresh and load-more can wait
 * for it.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.FAQ;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class ComQuestionViewModel extends BaseViewModel {
    private final MutableLiveData<ComQuestion> mutableLiveData = new MutableLiveData<>();
    
    public MutableLiveData<ComQuestion> getQuestions(int page) {
        // The page argument matters only for the first load; once a value exists, this returns the
        // stored data without requesting the given page.
        if (mutableLiveData.getValue() == null) {
            loadQuestions(page, true);
        }
        
        return mutableLiveData;
    }
    
    public void loadQuestions(int page, boolean isShowLoading) {
        requesting = true;
        loadingIndicate.setValue(isShowLoading);
        CdmRep.getInstance().getComQuestion(page, new ResultCallback<ComQuestion>() {
            @Override
            public void onResponse(ComQuestion comQuestion) {
                requesting = false;
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(comQuestion);
            }
            
            @Override
            public void onFailure(String errorInfo) {
                requesting = false;
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }
    
    public static class ComQuestion {
        /**
         * Without a SerializedName, Gson matches this field's exact name to the JSON key, so
         * renaming it breaks parsing.
         */
        private List<FAQ> common_questions_answers;
        
        public List<FAQ> getQAList() {
            if (common_questions_answers == null) {
                common_questions_answers = new ArrayList<>();
            }
            return common_questions_answers;
        }
    }
}
