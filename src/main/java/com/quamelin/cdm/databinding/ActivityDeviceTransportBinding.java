/*
 * Binds the device transport layout's root ConstraintLayout and its sixteen required descendant
 * views to typed final fields, so callers do not have to look them up themselves. Both inflate
 * overloads build R.layout.activity_device_transport and pass the new root to bind. Callers that
 * already hold an inflated tree can call bind directly. bind resolves every id under that root in
 * a fixed order and calls the private constructor only after all of them are found. The first id
 * that cannot be resolved ends bind with a NullPointerException naming that resource.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.banner.BannerViewPager;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.MyStanderPlayer;

public final class ActivityDeviceTransportBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its ConstraintLayout type is guaranteed by the
     * cast at the end of bind, not by any lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, so it points at the
     * same view for the binding's whole life; a fresh inflation needs a fresh binding.
     */
    @NonNull
    public final BannerViewPager bottomBanner;

    @NonNull
    public final ConstraintLayout clComfortInfo;

    @NonNull
    public final ConstraintLayout clTransportStatus;

    @NonNull
    public final CustomTitleBar customTitle;

    @NonNull
    public final CardView cvPlayer;

    @NonNull
    public final ImageView ivTransportCar;

    @NonNull
    public final ImageView ivTransportCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvComfortTip;

    @NonNull
    public final TextView tvDeviceSubject;

    @NonNull
    public final TextView tvLogisticsLabel;

    @NonNull
    public final TextView tvLogisticsValue;

    @NonNull
    public final TextView tvRecommendMore;

    @NonNull
    public final TextView tvTransportTip;

    @NonNull
    public final MyStanderPlayer videoPlayer;

    /**
     * Arguments are positional, and six are TextViews, two ConstraintLayouts and two ImageViews,
     * so swapping same-typed ones compiles but binds the wrong views; this order must match both
     * the fields and the call at the end of bind.
     */
    private ActivityDeviceTransportBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager bottomBanner, @NonNull ConstraintLayout clComfortInfo,
            @NonNull ConstraintLayout clTransportStatus, @NonNull CustomTitleBar customTitle,
            @NonNull CardView cvPlayer, @NonNull ImageView ivTransportCar,
            @NonNull ImageView ivTransportCover, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvComfortTip,
            @NonNull TextView tvDeviceSubject, @NonNull TextView tvLogisticsLabel,
            @NonNull TextView tvLogisticsValue, @NonNull TextView tvRecommendMore,
            @NonNull TextView tvTransportTip, @NonNull MyStanderPlayer videoPlayer) {
        this.rootView = rootView;
        this.bottomBanner = bottomBanner;
        this.clComfortInfo = clComfortInfo;
        this.clTransportStatus = clTransportStatus;
        this.customTitle = customTitle;
        this.cvPlayer = cvPlayer;
        this.ivTransportCar = ivTransportCar;
        this.ivTransportCover = ivTransportCover;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvComfortTip = tvComfortTip;
        this.tvDeviceSubject = tvDeviceSubject;
        this.tvLogisticsLabel = tvLogisticsLabel;
        this.tvLogisticsValue = tvLogisticsValue;
        this.tvRecommendMore = tvRecommendMore;
        this.tvTransportTip = tvTransportTip;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root comes back detached and without parent layout
     * params, and the caller must add it somewhere.
     */
    @NonNull
    public static ActivityDeviceTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // needs, rather than parent; parent is passed only so layout params can be built for it.
        View root = inflater.inflate(R.layout.activity_device_transport, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views in a fixed order; a failed lookup breaks out of the labeled block to the
     * shared error path, while a complete set reaches the constructor.
     */
    @NonNull
    public static ActivityDeviceTransportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so after a break it still holds the failed id.
        // Example: if bottom_banner and cl_comfort_info are found but cl_transport_status is not,
        // id is R.id.cl_transport_status and only that name is reported, even if views further
        // down are missing too.
        missingId: {
            id = R.id.bottom_banner;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup; the result is cast to the declared type on
            // assignment, so an id used for a different widget class throws ClassCastException
            // here.
            BannerViewPager bottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (bottomBanner == null) {
                break missingId;
            }

            id = R.id.cl_comfort_info;
            ConstraintLayout clComfortInfo = ViewBindings.findChildViewById(rootView, id);
            if (clComfortInfo == null) {
                break missingId;
            }

            id = R.id.cl_transport_status;
            ConstraintLayout clTransportStatus = ViewBindings.findChildViewById(rootView, id);
            if (clTransportStatus == null) {
                break missingId;
            }

            id = R.id.custom_title;
            CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
            if (customTitle == null) {
                break missingId;
            }

            id = R.id.cv_player;
            CardView cvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (cvPlayer == null) {
                break missingId;
            }

            id = R.id.iv_transport_car;
            ImageView ivTransportCar = ViewBindings.findChildViewById(rootView, id);
            if (ivTransportCar == null) {
                break missingId;
            }

            id = R.id.iv_transport_cover;
            ImageView ivTransportCover = ViewBindings.findChildViewById(rootView, id);
            if (ivTransportCover == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_comfort_tip;
            TextView tvComfortTip = ViewBindings.findChildViewById(rootView, id);
            if (tvComfortTip == null) {
                break missingId;
            }

            id = R.id.tv_device_subject;
            TextView tvDeviceSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceSubject == null) {
                break missingId;
            }

            id = R.id.tv_logistics_label;
            TextView tvLogisticsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsLabel == null) {
                break missingId;
            }

            id = R.id.tv_logistics_value;
            TextView tvLogisticsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsValue == null) {
                break missingId;
            }

            id = R.id.tv_recommend_more;
            TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendMore == null) {
                break missingId;
            }

            id = R.id.tv_transport_tip;
            TextView tvTransportTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTransportTip == null) {
                break missingId;
            }

            id = R.id.video_player;
            MyStanderPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Needs rootView to be a ConstraintLayout; any other root type fails here with
            // ClassCastException even when all sixteen views were found.
            return new ActivityDeviceTransportBinding((ConstraintLayout) rootView, bottomBanner,
                    clComfortInfo, clTransportStatus, customTitle, cvPlayer, ivTransportCar,
                    ivTransportCover, recyclerView, scrollView, tvComfortTip, tvDeviceSubject,
                    tvLogisticsLabel, tvLogisticsValue, tvRecommendMore, tvTransportTip,
                    videoPlayer);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
