/*
 * Models an order detail response read by Gson, with each nested type mapped from snake_case JSON
 * keys. The outer class groups a top summary, three title/link entries, two title/left/right rows
 * and a benefits block with its list. String getters in the nested types turn a missing value into
 * an empty string, and list getters turn one into an empty list. The outer getters return nested
 * objects as parsed, so they are null when a key is absent. OrderTop also turns its fields into
 * Android View visibility constants.
 */
package com.quamelin.cdm.entity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail {
    @SerializedName("hasee")
    private TitleLink hasee;
    @SerializedName("faq")
    private TitleLink faq;
    @SerializedName("bottom_btn")
    private TitleLink bottomBtn;
    @SerializedName("express_info")
    private ExpressInfo expressInfo;
    /**
     * Reuses the ExpressInfo shape of title, left and right, so the same getters serve both the
     * express and the order block.
     */
    @SerializedName("order_info")
    private ExpressInfo orderInfo;
    @SerializedName("order_top")
    private OrderTop orderTop;
    @SerializedName("service_benefits")
    private ServiceBenefits serviceBenefits;

    public OrderTop getOrderTop() {
        return orderTop;
    }

    /**
     * Exposes the hasee field. Unlike the nested string getters, this and the other outer getters
     * can return null when the key was missing.
     */
    public TitleLink getHotLine() {
        return hasee;
    }

    public TitleLink getFaq() {
        return faq;
    }

    public TitleLink getBottomBtn() {
        return bottomBtn;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public ServiceBenefits getServiceBenefits() {
        return serviceBenefits;
    }

    public ExpressInfo getOrderInfo() {
        return orderInfo;
    }

    public static class OrderTop {
        @SerializedName("btn_title")
        private String btnTitle;
        @SerializedName("btn_url")
        private String btnUrl;
        @SerializedName("order_status")
        private String orderStatus;
        @SerializedName("service_title")
        private String serviceTitle;
        /**
         * The JSON key is price, not service_price, so servicePrice stays empty if the server
         * sends another name.
         */
        @SerializedName("price")
        private String servicePrice;
        @SerializedName("service_thumb")
        private String serviceThumb;
        @SerializedName("service_sku_title")
        private String serviceSkuTitle;
        @SerializedName("expiration_date")
        private String expireDate;
        /**
         * Read by both isGive and getGivenVisible. When the key is absent it keeps the default
         * false, which hides the given marker.
         */
        @SerializedName("is_give")
        private boolean is_give;

        public boolean isGive() {
            return is_give;
        }

        public String getBtnTitle() {
            return btnTitle == null ? "" : btnTitle;
        }

        public String getBtnUrl() {
            return btnUrl == null ? "" : btnUrl;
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

        public String getExpireDate() {
            return expireDate == null ? "" : expireDate;
        }

        /**
         * Hiding uses INVISIBLE rather than GONE, so the view still keeps its space in the layout.
         */
        public int getGivenVisible() {
            return is_give ? View.VISIBLE : View.INVISIBLE;
        }

        /**
         * Checks the raw btnTitle, so a null or empty title hides the button. A title of a single
         * space is not empty and shows it.
         */
        public int getBuyAgainVisible() {
            return TextUtils.isEmpty(btnTitle) ? View.INVISIBLE : View.VISIBLE;
        }
    }

    /**
     * Shared by the hasee, faq and bottom button entries. Each getter maps a null to an empty
     * string, so a missing link reads as "".
     */
    public static class TitleLink {
        @SerializedName("title")
        private String title;
        @SerializedName("link")
        private String link;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getLink() {
            return link == null ? "" : link;
        }
    }

    public static class ExpressInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("left")
        private String left;
        @SerializedName("right")
        private String right;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getLeft() {
            return left == null ? "" : left;
        }

        public String getRight() {
            return right == null ? "" : right;
        }
    }

    public static class ServiceBenefits {
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("equity_list")
        private List<EquityRight> equityList;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        /**
         * When equity_list is absent, a new empty list is returned on each call and not stored.
         * Items added to it are therefore lost.
         */
        public List<EquityRight> getEquityList() {
            return equityList == null ? new ArrayList<>() : equityList;
        }
    }

    public static class EquityRight {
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
