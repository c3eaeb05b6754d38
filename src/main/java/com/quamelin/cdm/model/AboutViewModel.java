/*
 * Loads the about-page entries from HmpRep and exposes them through LiveData, with the inherited
 * loading flag following the request. getMutableLiveData starts loadAboutCompany only while no
 * value has arrived. On success the callback clears the flag and publishes the parsed
 * AboutCompany; on failure it clears the flag, shows the error as a toast and leaves the value
 * untouched. TitleInfo and AboutCompany are the Gson-mapped shape of the reply.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

public class AboutViewModel extends BaseViewModel {
    
    private final MutableLiveData<AboutCompany> mutableLiveData = new MutableLiveData<>();
    
    public MutableLiveData<AboutCompany> getMutableLiveData() {
        // A failed load leaves the value null, so the next call to this getter tries again; once a
        // reply has been stored, this getter makes no further request.
        if (mutableLiveData.getValue() == null) {
            loadAboutCompany(true);
        }
        return mutableLiveData;
    }
    
    public void loadAboutCompany(boolean isShowLoading) {
        // Passing false still sets the flag to false before the request, so a silent reload never
        // shows the indicator.
        loadingIndicate.setValue(isShowLoading);
        HmpRep.getAboutCompany(new ResultCallback<AboutCompany>() {
            @Override
            public void onResponse(AboutCompany response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }
            
            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }
    
    public static class TitleInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("phone")
        private String phone;
        @SerializedName("url")
        private String url;
        
        /**
         * Each getter turns a missing JSON key into an empty string, so views can bind it without
         * null checks.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getPhone() {
            return phone == null ? "" : phone;
        }
        
        public String getUrl() {
            return url == null ? "" : url;
        }
    }
    
    public static class AboutCompany {
        @SerializedName("faq")
        private TitleInfo question;
        @SerializedName("company_profile")
        private TitleInfo company;
        @SerializedName("agreement")
        private TitleInfo agreement;
        @SerializedName("disclaimer")
        private TitleInfo disclaimer;
        @SerializedName("contact_us")
        private TitleInfo contactUs;
        @SerializedName("feedback")
        private TitleInfo feedback;
        @SerializedName("introduction")
        private TitleInfo function;
        @SerializedName("version_number")
        private TitleInfo version;
        @SerializedName("logoff")
        private TitleInfo logoff;
        
        /**
         * Unlike TitleInfo's strings, these getters return null when the reply lacks the matching
         * key, so callers must check before reading.
         */
        public TitleInfo getQuestion() {
            return question;
        }
        
        public TitleInfo getCompany() {
            return company;
        }
        
        public TitleInfo getAgreement() {
            return agreement;
        }
        
        public TitleInfo getDisclaimer() {
            return disclaimer;
        }
        
        public TitleInfo getContactUs() {
            return contactUs;
        }
        
        public TitleInfo getFeedback() {
            return feedback;
        }
        
        public TitleInfo getFunction() {
            return function;
        }
        
        public TitleInfo getVersion() {
            return version;
        }
        
        public TitleInfo getLogoff() {
            return logoff;
        }
    }
}
