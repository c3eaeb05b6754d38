/*
 * Backs a consultation screen with two feeds: a consult count polled from CdmRep every ten seconds
 * on a Timer thread, and a list of FAQ entries fetched for the question ID given at construction.
 * Each feed starts on the first read of its LiveData while that holds no value. onCleared cancels
 * the timer, so polling stops when the ViewModel is cleared. The nested Factory supplies that ID,
 * since the constructor needs it.
 */
package com.quamelin.cdm.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.entity.ConsultShowFAQ;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConsultShowViewModel extends BaseViewModel {
    private final Timer timer = new Timer();
    private final MutableLiveData<String> numberLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ConsultShowFAQ>> faqLiveData = new MutableLiveData<>();
    private final String questionId;
    
    public ConsultShowViewModel(String questionId) {
        this.questionId = questionId;
    }
    
    public MutableLiveData<String> getNumberLiveData() {
        if (numberLiveData.getValue() == null) {
            startTimer();
        }
        return numberLiveData;
    }
    
    public MutableLiveData<List<ConsultShowFAQ>> getFAQLiveData() {
        if (faqLiveData.getValue() == null) {
            loadRenalQuestion();
        }
        return faqLiveData;
    }
    
    private void startTimer() {
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                loadConsultNumber();
            }
        }, 0, 1000 * 10);
    }
    
    private void loadConsultNumber() {
        CdmRep.getInstance().getConsultNumber(new ResultCallback<String>() {
            @Override
            public void onResponse(String s) {
                numberLiveData.setValue(s);
            }
            
            // Poll failures are ignored, so the last count stays in place and the next tick
            // requests again.
            @Override
            public void onFailure(String s) {
            
            }
        });
    }
    
    private void loadRenalQuestion() {
        loadingIndicate.setValue(true);
        CdmRep.getInstance().getRenalQuestion(questionId, new ResultCallback<List<ConsultShowFAQ>>() {
            @Override
            public void onResponse(List<ConsultShowFAQ> consultShowFAQS) {
                loadingIndicate.setValue(false);
                faqLiveData.setValue(consultShowFAQS);
            }
            
            @Override
            public void onFailure(String s) {
                loadingIndicate.setValue(false);
                Toaster.showShort(s);
            }
        });
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        // After cancel the Timer accepts no new tasks, so startTimer must not run once the
        // ViewModel is cleared.
        timer.cancel();
    }
    
    public static class Factory implements ViewModelProvider.Factory {

        private final String questionId;

        public Factory(String questionId) {
            this.questionId = questionId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            try {
                // getConstructor finds only a public constructor taking a single String, so this
                // factory works only for classes that declare one.
                return (T) modelClass.getConstructor(String.class).newInstance(questionId);
            } catch (Exception exp) {
                exp.printStackTrace();
                throw new RuntimeException("can not create an instance of " + modelClass, exp);
            }
        }
    }
}
