/*
 * Requests the transcript page for a given source page ID from CdmRep and publishes the reply
 * through LiveData, with the inherited loading flag covering the request. Unlike the other
 * screens' getters, getMutableLiveData never starts a load, so callers must invoke
 * loadBpTranscript themselves. Each such call issues a new request, and a successful reply
 * replaces the stored value. Failures clear the flag and toast the message, leaving the last value
 * in place.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class BpTranscriptViewModel extends BaseViewModel {
    private final MutableLiveData<BpTranscriptInfo> mutableLiveData = new MutableLiveData<>();
    
    public MutableLiveData<BpTranscriptInfo> getMutableLiveData() {
        return mutableLiveData;
    }
    
    public void loadBpTranscript(String fromPageId, boolean isShowLoading) {
        loadingIndicate.setValue(isShowLoading);
        // fromPageId is passed through as given, with no check on it here.
        CdmRep.getInstance().getBpTranscript(fromPageId, new ResultCallback<BpTranscriptInfo>() {
            @Override
            public void onResponse(BpTranscriptInfo response) {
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
    
    public static class BpTranscriptInfo {
        @SerializedName("record_title")
        private String recordTitle;
        @SerializedName("record_url")
        private String recordUrl;
        @SerializedName("pb_service")
        private BpService bPService;
        @SerializedName("faq_list")
        private List<BpFAQ> faqList;
        
        public String getRecordTitle() {
            return recordTitle == null ? "" : recordTitle;
        }
        
        public String getRecordUrl() {
            return recordUrl == null ? "" : recordUrl;
        }
        
        /**
         * A missing service object is replaced by an empty one and stored, so its getters then
         * return empty strings and the caller needs no null check.
         */
        public BpService getbPService() {
            if (bPService == null) {
                bPService = new BpService();
            }
            return bPService;
        }
        
        public List<BpFAQ> getFaqList() {
            // The empty list is kept in the field, so an absent faq_list yields the same empty
            // instance on every call.
            if (faqList == null) {
                faqList = new ArrayList<>();
            }
            return faqList;
        }
    }
    
    public static class BpService {
        @SerializedName("url")
        private String url;
        @SerializedName("text")
        private String text;
        @SerializedName("btn_text")
        private String btnText;
        
        public String getUrl() {
            return url == null ? "" : url;
        }
        
        public String getText() {
            return text == null ? "" : text;
        }
        
        public String getBtnText() {
            return btnText == null ? "" : btnText;
        }
    }
    
    public static class BpFAQ {
        @SerializedName("title")
        private String title;
        @SerializedName("btn_url")
        private String btnUrl;
        @SerializedName("btn_text")
        private String btnText;
        
        /**
         * Each FAQ entry's getters return empty strings for absent keys, so a row with only a
         * title still binds.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }
        
        public String getBtnUrl() {
            return btnUrl == null ? "" : btnUrl;
        }
        
        public String getBtnText() {
            return btnText == null ? "" : btnText;
        }
    }
    
}
