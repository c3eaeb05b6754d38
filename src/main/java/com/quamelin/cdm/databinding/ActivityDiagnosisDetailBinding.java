/*
 * Gives typed access to the diagnosis detail layout's ConstraintLayout root and six required
 * views. Either inflate overload builds R.layout.activity_diagnosis_detail and passes the root to
 * bind, which resolves each id under it before calling the private constructor. The first missing
 * id ends bind with a NullPointerException naming it.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityDiagnosisDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDiagnosisCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDiagnosis;

    @NonNull
    public final TextView tvWiki;

    /**
     * Three parameters are TextViews, so their order must match bind's final call exactly; a swap
     * still compiles but binds the wrong views.
     */
    private ActivityDiagnosisDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDiagnosisCover, @NonNull RecyclerView recyclerView,
            @NonNull CustomTitleBar toolbar, @NonNull TextView tvDetail,
            @NonNull TextView tvDiagnosis, @NonNull TextView tvWiki) {
        this.rootView = rootView;
        this.ivDiagnosisCover = ivDiagnosisCover;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDetail = tvDetail;
        this.tvDiagnosis = tvDiagnosis;
        this.tvWiki = tvWiki;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiagnosisDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned for bind; parent only
        // supplies layout params, and attachToParent true needs a non-null parent because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.activity_diagnosis_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiagnosisDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Because id is set before each lookup, the error names the first missing view in this
        // order: iv_diagnosis_cover, recycler_view, toolbar, tv_detail, tv_diagnosis, tv_wiki.
        missingId: {
            id = R.id.iv_diagnosis_cover;
            ImageView ivDiagnosisCover = ViewBindings.findChildViewById(rootView, id);
            if (ivDiagnosisCover == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Here this id must be a CustomTitleBar, while the diet detail binding maps the same
            // id to an appcompat Toolbar; this works because each binding searches only under its
            // own root.
            CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_diagnosis;
            TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
            if (tvDiagnosis == null) {
                break missingId;
            }

            id = R.id.tv_wiki;
            TextView tvWiki = ViewBindings.findChildViewById(rootView, id);
            if (tvWiki == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws ClassCastException after
            // every lookup has passed.
            return new ActivityDiagnosisDetailBinding((ConstraintLayout) rootView, ivDiagnosisCover,
                    recyclerView, toolbar, tvDetail, tvDiagnosis, tvWiki);
        }
        // Reached only through a break; getResourceName gives the readable package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
