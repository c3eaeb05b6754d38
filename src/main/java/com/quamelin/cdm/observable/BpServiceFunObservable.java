/*
 * Keeps one process-wide instance holding two boolean LiveData channels, so any screen can post to
 * or observe them through getInstance.
 */
package com.quamelin.cdm.observable;

import androidx.lifecycle.MutableLiveData;

public class BpServiceFunObservable {

    private static volatile BpServiceFunObservable mInstance = null;

    protected MutableLiveData<Boolean> bpServiceLiveData = new MutableLiveData<>();

    protected MutableLiveData<Boolean> makeReportLiveData = new MutableLiveData<>();

    public static BpServiceFunObservable getInstance() {
        if (mInstance == null) {
            synchronized (BpServiceFunObservable.class) {
                if (mInstance == null) {
                    mInstance = new BpServiceFunObservable();
                }
            }
        }
        return mInstance;
    }

    public MutableLiveData<Boolean> getBpServiceLiveData() {
        return bpServiceLiveData;
    }

    public MutableLiveData<Boolean> getMakeReportLiveData() {
        return makeReportLiveData;
    }

    /**
     * After clear, the next getInstance builds a fresh instance with new LiveData, so observers on
     * the old objects stop receiving values.
     */
    public static void clear() {
        mInstance = null;
    }

}
