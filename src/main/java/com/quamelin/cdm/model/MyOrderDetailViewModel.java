/*
 * Fetches one order's detail from the repository and exposes it as observable data. Every call
 * returns the same LiveData, and a request is made only while it holds no value, so a successful
 * response is kept for the life of the view model. A failure shows a short toast and leaves the
 * value null, so the next call sends the request again.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.OrderDetail;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

public class MyOrderDetailViewModel extends BaseViewModel {
    private final MutableLiveData<OrderDetail> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<OrderDetail> getMutableLiveData(String orderId) {
        if (mutableLiveData.getValue() == null) {
            loadMyOrderDetail(orderId);
        }
        return mutableLiveData;
    }

    private void loadMyOrderDetail(String orderId) {
        CdmRep.getInstance().getMyOrderDetail(orderId, new ResultCallback<OrderDetail>() {
            @Override
            public void onResponse(OrderDetail response) {
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                Toaster.showShort(errorInfo);
            }
        });
    }
}
