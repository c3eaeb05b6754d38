/*
 * Loads the health-education page content once through CdmRep and publishes it through LiveData.
 * The load is private and runs only from getHealthEduContent while no value is held, so callers of
 * this class cannot force a refresh. HealthEduStudy groups banner lists and subject lists, with
 * BannerItem supplying banner images through BaseBanner. Getters return empty strings or lists for
 * missing data, except the two single-subject getters.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.widget.banner.BaseBanner;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class HealthEduStudyViewModel extends BaseViewModel {

    private final MutableLiveData<HealthEduStudy> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<HealthEduStudy> getHealthEduContent() {
        // A failure or null reply leaves the value null, so the next call tries again.
        if (mutableLiveData.getValue() == null) {
            loadHealthEduContent();
        }
        return mutableLiveData;
    }

    private void loadHealthEduContent() {
        loadingIndicate.setValue(true);
        CdmRep.getInstance().getHealthEduContent(new ResultCallback<HealthEduStudy>() {
            @Override
            public void onResponse(HealthEduStudy response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                // The indicator is turned off before the toast, and no value is set.
                Toaster.showShort(errorInfo);
            }
        });
    }

    /**
     * A banner entry. imageUrl feeds BaseBanner from file_url, so it returns the same value as
     * getFileUrl.
     */
    public static class BannerItem implements BaseBanner {

        @SerializedName("ad_id")
        private String adId;

        @SerializedName("ad_url")
        private String adUrl;

        @SerializedName("file_url")
        private String fileUrl;

        @Override
        public String imageUrl() {
            return fileUrl != null ? fileUrl : "";
        }

        public String getAdId() {
            return adId != null ? adId : "";
        }

        public String getAdUrl() {
            return adUrl != null ? adUrl : "";
        }

        public String getFileUrl() {
            return fileUrl != null ? fileUrl : "";
        }
    }

    public static class HealthEduStudy {

        @SerializedName("top_ad")
        private List<BannerItem> topAd;

        @SerializedName("middle_ad")
        private List<BannerItem> middleAd;

        @SerializedName("system_subject")
        private List<HealthEduSubject> systemSubject;

        @SerializedName("other_subject")
        private List<HealthEduSubject> otherSubject;

        @SerializedName("my_subject")
        private HealthEduSubject healthEduSubject;

        @SerializedName("today_subject")
        private HealthEduSubject todayEduSubject;

        public HealthEduSubject getTodaySubject() {
            // May return null when the key is absent, as may getMySubject.
            return todayEduSubject;
        }

        public HealthEduSubject getMySubject() {
            return healthEduSubject;
        }

        public List<BannerItem> getTopAd() {
            // The empty list is stored, so the same instance is returned afterwards. The other
            // list getters work the same way.
            if (topAd == null) {
                topAd = new ArrayList<>();
            }
            return topAd;
        }

        public List<BannerItem> getMiddleAd() {
            if (middleAd == null) {
                middleAd = new ArrayList<>();
            }
            return middleAd;
        }

        public List<HealthEduSubject> getSystemSubject() {
            if (systemSubject == null) {
                systemSubject = new ArrayList<>();
            }
            return systemSubject;
        }

        public List<HealthEduSubject> getOtherSubject() {
            if (otherSubject == null) {
                otherSubject = new ArrayList<>();
            }
            return otherSubject;
        }
    }

    /**
     * One subject tile. count is kept as a string, and every getter gives an empty string when a
     * value is missing.
     */
    public static class HealthEduSubject {

        @SerializedName("code")
        private String code;

        @SerializedName("link")
        private String link;

        @SerializedName("count")
        private String count;

        @SerializedName("title")
        private String title;

        @SerializedName("icon")
        private String icon;

        @SerializedName("sub_title")
        private String subTitle;

        public String getCode() {
            return code != null ? code : "";
        }

        public String getLink() {
            return link != null ? link : "";
        }

        public String getIcon() {
            return icon != null ? icon : "";
        }

        public String getCount() {
            return count != null ? count : "";
        }

        public String getTitle() {
            return title != null ? title : "";
        }

        public String getSubTitle() {
            return subTitle != null ? subTitle : "";
        }

        /**
         * True only when count is exactly the string "0". For example, "0" gives true, "3" gives
         * false, and a missing count reads as "" and gives false.
         */
        public boolean getVisible() {
            return getCount().equals("0");
        }
    }
}
