/*
 * Fetches the membership payment page data from CdmRep and publishes it through LiveData, with the
 * inherited loading flag following the request. The reply nests as BpPaymentInfo, which holds a
 * top ServiceRights and a ServiceInfo; ServiceInfo holds a list of ServicePackage entries, each
 * with its own ServiceRights. The string getters replace missing keys with empty strings. The list
 * getter and the package-rights getter create and keep empty objects, so views reading a package
 * never meet null. Only the two object getters of BpPaymentInfo can still return null.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class BpPaymentViewModel extends BaseViewModel {
    private final MutableLiveData<BpPaymentInfo> mutableLiveData = new MutableLiveData<>();
    
    public MutableLiveData<BpPaymentInfo> getMutableLiveData() {
        // Only a call made while no data has arrived triggers a request; a failure keeps the value
        // null, so a later call tries again.
        if (mutableLiveData.getValue() == null) {
            loadBpPaymentInfo(true);
        }
        return mutableLiveData;
    }
    
    public void loadBpPaymentInfo(boolean isShowLoading) {
        // A false argument still resets the indicator before the request, so callers refreshing in
        // the background get no indicator.
        loadingIndicate.setValue(isShowLoading);
        CdmRep.getInstance().getBpPaymentInfo(new ResultCallback<BpPaymentInfo>() {
            @Override
            public void onResponse(BpPaymentInfo response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }
            
            @Override
            public void onFailure(String errorInfo) {
                // The previous value is kept on failure, so observers still hold the last
                // successful reply while the toast shows.
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }
    
    public static class BpPaymentInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("membership_text")
        private String membershipText;
        @SerializedName("service_info_top")
        private ServiceRights topInfo;
        @SerializedName("service_info")
        private ServiceInfo serviceInfo;
        /**
         * Primitive booleans default to false when the key is absent, so a reply missing either
         * key makes its getter return false.
         */
        @SerializedName("alipay")
        private boolean aliPay;
        @SerializedName("wechat")
        private boolean wxPay;
        
        public boolean isAliPay() {
            return aliPay;
        }
        
        public boolean isWxPay() {
            return wxPay;
        }
        
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getProductId() {
            return productId == null ? "" : productId;
        }
        
        public String getMembershipText() {
            return membershipText == null ? "" : membershipText;
        }
        
        /**
         * These two getters return null when the reply has no such object, unlike the lazily
         * filled getters below.
         */
        public ServiceRights getTopInfo() {
            return topInfo;
        }
        
        public ServiceInfo getServiceInfo() {
            return serviceInfo;
        }
    }
    
    public static class ServiceInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;
        @SerializedName("sku_list")
        private List<ServicePackage> servicePackages;
        
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getText() {
            return text == null ? "" : text;
        }
        
        public List<ServicePackage> getServicePackages() {
            // The empty list is stored in the field, so later calls return the same instance and
            // items added to it persist.
            if (servicePackages == null) {
                servicePackages = new ArrayList<>();
            }
            return servicePackages;
        }
    }
    
    public static class ServicePackage {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("bag_text")
        private String bagText;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("pay_text")
        private String payText;
        /**
         * Prices arrive as strings and are returned unparsed, so any formatting is exactly what
         * the server sends.
         */
        @SerializedName("vip_price")
        private String vipPrice;
        @SerializedName("pay_price")
        private String payPrice;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("equity")
        private ServiceRights serviceRights;
        
        public String getId() {
            return id == null ? "" : id;
        }
        
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getBagText() {
            return bagText == null ? "" : bagText;
        }
        
        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }
        
        public String getPayText() {
            return payText == null ? "" : payText;
        }
        
        public String getVipPrice() {
            return vipPrice == null ? "" : vipPrice;
        }
        
        public String getPayPrice() {
            return payPrice == null ? "" : payPrice;
        }
        
        public String getOriginalPrice() {
            return originalPrice == null ? "" : originalPrice;
        }
        
        public ServiceRights getServiceRights() {
            // As with the list above, a missing equity object is replaced once and kept, so
            // repeated calls return one shared instance.
            if (serviceRights == null) {
                serviceRights = new ServiceRights();
            }
            return serviceRights;
        }
    }
    
    public static class ServiceRights {
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }
    }
}
