package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    protected final MutableLiveData<Boolean> loadingIndicate = new MutableLiveData<>();
    
    public MutableLiveData<Boolean> getLoadingIndicate() {
        return loadingIndicate;
    }
    
    /**
     * Unset counts as not loading; the null check avoids unboxing a null Boolean.
     */
    public boolean isLoadingData() {
        return loadingIndicate.getValue() != null && loadingIndicate.getValue();
    }

    /**
     * True from a request until its reply, whether or not the loading indicator shows. Set by the
     * paged loads whose refresh and load-more wait for a running request.
     */
    protected boolean requesting;

    public boolean isRequesting() {
        return requesting;
    }
}
