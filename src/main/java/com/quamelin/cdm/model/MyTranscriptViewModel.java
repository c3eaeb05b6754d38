/*
 * Fetches one page of transcript entries from the repository and publishes it through a LiveData,
 * while the inherited requesting flag and loadingIndicate track the call. The first
 * getMutableLiveData call loads the given page with the indicator shown. Later pages go through
 * loadMyTranscript directly, and each response replaces the previous value instead of adding to
 * it. TranscriptInfo and Transcript are the Gson mappings of the response.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.Service;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class MyTranscriptViewModel extends BaseViewModel {
    private final MutableLiveData<TranscriptInfo> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<TranscriptInfo> getMutableLiveData(int page) {
        if (mutableLiveData.getValue() == null) {
            loadMyTranscript(page, true);
        }
        return mutableLiveData;
    }

    public void loadMyTranscript(int page, boolean isShow) {
        // requesting is set before the call and cleared in both callbacks, so code that reads it
        // can tell whether a fetch is still running. Passing isShow as false lets a refresh run
        // without showing the indicator.
        requesting = true;
        loadingIndicate.setValue(isShow);
        CdmRep.getInstance().getMyTranscript(page, new ResultCallback<TranscriptInfo>() {
            @Override
            public void onResponse(TranscriptInfo response) {
                // Both outcomes clear the flag and the indicator first, so a failed page never
                // leaves the indicator on.
                requesting = false;
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                requesting = false;
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }

    public static class TranscriptInfo {
        @SerializedName("report_btn")
        private boolean reportBtn;
        /**
         * bpService stays null when the response has no "pb_service" object. Unlike the text and
         * list getters, its getter supplies no default.
         */
        @SerializedName("pb_service")
        private Service bpService;
        @SerializedName("page_text")
        private String pageText;
        @SerializedName("list")
        private List<Transcript> transcriptList;

        public boolean isReportBtn() {
            return reportBtn;
        }

        public Service getBpService() {
            return bpService;
        }

        public String getPageText() {
            return pageText == null ? "" : pageText;
        }

        /**
         * A missing "list" key becomes an empty list, created on first read and kept, so later
         * calls return that same list.
         */
        public List<Transcript> getTranscriptList() {
            if (transcriptList == null) {
                transcriptList = new ArrayList<>();
            }
            return transcriptList;
        }
    }

    public static class Transcript {
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("click_title")
        private String clickTitle;
        @SerializedName("click_url")
        private String clickUrl;
        @SerializedName("is_new")
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }

        public String getEventId() {
            return eventId == null ? "" : eventId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        public String getClickTitle() {
            return clickTitle == null ? "" : clickTitle;
        }

        public String getClickUrl() {
            return clickUrl == null ? "" : clickUrl;
        }
    }
}
