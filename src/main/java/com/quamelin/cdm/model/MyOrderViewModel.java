/*
 * Loads the user's order list from the repository into a LiveData and defines the Gson-mapped
 * types that list is built from. getMutableLiveData starts the first load only while no value has
 * arrived. loadMyOrder is public, so a caller can force a refresh that replaces the whole value.
 * Order turns its raw JSON fields into values ready for display: an empty string in place of null,
 * and View visibility constants derived from its flag and button title.
 */
package com.quamelin.cdm.model;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class MyOrderViewModel extends BaseViewModel {
    private final MutableLiveData<OrderInfo> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<OrderInfo> getMutableLiveData() {
        if (mutableLiveData.getValue() == null) {
            loadMyOrder();
        }
        return mutableLiveData;
    }

    /**
     * Each successful response replaces the whole OrderInfo, while a failure only shows a toast
     * and keeps any list already published. No loading indicator is switched on or off here.
     */
    public void loadMyOrder() {
        CdmRep.getInstance().getMyOrder(new ResultCallback<OrderInfo>() {
            @Override
            public void onResponse(OrderInfo response) {
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                Toaster.showShort(errorInfo);
            }
        });
    }

    /**
     * Gson fills orderList from the "order_list" key. When that key is absent, getOrderList
     * creates an empty list and stores it, so adapters can iterate without a null check and items
     * added later stay in this object.
     */
    public static class OrderInfo {
        @SerializedName("order_list")
        private List<Order> orderList;

        public List<Order> getOrderList() {
            if (orderList == null) {
                orderList = new ArrayList<>();
            }
            return orderList;
        }
    }

    public static class Order {
        @SerializedName("is_give")
        private boolean is_give;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("order_type")
        private String orderType;
        @SerializedName("btn_url")
        private String btnUrl;
        @SerializedName("btn_title")
        private String btnTitle;
        @SerializedName("detail_url")
        private String detailUrl;
        @SerializedName("expiration_date")
        private String expireDate;
        @SerializedName("order_status")
        private String orderStatus;
        @SerializedName("service_title")
        private String serviceTitle;
        @SerializedName("price")
        private String servicePrice;
        @SerializedName("service_thumb")
        private String serviceThumb;
        @SerializedName("service_sku_title")
        private String serviceSkuTitle;

        /**
         * INVISIBLE rather than GONE keeps the view's space in the layout, so rows keep the same
         * shape whether or not is_give is set.
         */
        public int getGivenVisible() {
            return is_give ? View.VISIBLE : View.INVISIBLE;
        }

        /**
         * The button shows only when btn_title is non-empty. A null or "" title hides it but still
         * reserves its space.
         */
        public int getButtonVisible() {
            return TextUtils.isEmpty(btnTitle) ? View.INVISIBLE : View.VISIBLE;
        }

        /**
         * This getter and the String getters after it map a missing JSON field (null) to "", so
         * views can bind them directly.
         */
        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public String getOrderType() {
            return orderType == null ? "" : orderType;
        }

        public String getBtnUrl() {
            return btnUrl == null ? "" : btnUrl;
        }

        public String getBtnTitle() {
            return btnTitle == null ? "" : btnTitle;
        }

        public String getDetailUrl() {
            return detailUrl == null ? "" : detailUrl;
        }

        public String getExpireDate() {
            return expireDate == null ? "" : expireDate;
        }

        public String getOrderStatus() {
            return orderStatus == null ? "" : orderStatus;
        }

        public String getServiceTitle() {
            return serviceTitle == null ? "" : serviceTitle;
        }

        public String getServicePrice() {
            return servicePrice == null ? "" : servicePrice;
        }

        public String getServiceThumb() {
            return serviceThumb == null ? "" : serviceThumb;
        }

        public String getServiceSkuTitle() {
            return serviceSkuTitle == null ? "" : serviceSkuTitle;
        }
    }
}
