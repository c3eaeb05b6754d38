/*
 * Shows the editable comment record for one item: three two-column option grids, one per group
 * (body condition, drainage fluid and tube outlet abnormality), plus a confirm button and a back
 * button. The data comes from a ViewModel scoped to the host activity, so whatever the activity
 * stored there before this screen opens is what gets displayed. Setup runs in a fixed order when
 * the activity is created: build the adapters, fill them from the shared data, then attach
 * listeners. Check changes edit the comment's selection lists in place. Confirm converts those
 * lists into an upload object, posts it, and closes the activity only after the post succeeds.
 */
package com.quamelin.cdm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quamelin.cdm.activity.BaseActivity;
import com.quamelin.cdm.adapter.PerDiaCommentAdapter;
import com.quamelin.cdm.databinding.FragmentPerDiaCommentRecordBinding;
import com.quamelin.cdm.entity.PerDiaCmtUpload;
import com.quamelin.cdm.entity.PerDiaComment;
import com.quamelin.cdm.model.PerDiaCommentViewModel;
import com.quamelin.cdm.network.ComRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

public class PerDiaComRecordFragment extends Fragment {
    /**
     * Each of these three adapters backs one grid and reports check changes for one selection list
     * in the comment.
     */
    private PerDiaCommentAdapter conditionAdapter;
    private PerDiaCommentAdapter drainageAdapter;
    private PerDiaCommentAdapter catheterAdapter;
    /**
     * The value read from the activity-scoped LiveData; the listeners mutate its comment lists
     * directly, and confirm uploads them.
     */
    private PerDiaComment perDiaComment;
    private FragmentPerDiaCommentRecordBinding binding;
    private BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast throws ClassCastException unless the host is a BaseActivity, and the loading
        // and finish calls below depend on that reference.
        baseActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPerDiaCommentRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: updateView and initListener both use the adapters created in
        // initView, so running either one first would hit null adapters.
        initView();
        updateView();
        initListener();
    }

    private void initView() {
        StatusBarUtil.fitsSystemWindowsMargin(binding.toolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        conditionAdapter = new PerDiaCommentAdapter();
        // The grids are identical apart from their data: two columns with nested scrolling off, so
        // each grid lays out fully inside its parent and does not scroll on its own.
        binding.rvCondition.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvCondition.setNestedScrollingEnabled(false);
        binding.rvCondition.setAdapter(conditionAdapter);

        drainageAdapter = new PerDiaCommentAdapter();
        binding.rvDrainage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvDrainage.setNestedScrollingEnabled(false);
        binding.rvDrainage.setAdapter(drainageAdapter);

        catheterAdapter = new PerDiaCommentAdapter();
        binding.rvCatheter.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvCatheter.setNestedScrollingEnabled(false);
        binding.rvCatheter.setAdapter(catheterAdapter);
    }

    private void updateView() {
        // The ViewModel is scoped to the activity, not the fragment, so this reads data put there
        // by other code; the value can be null, and then every grid stays empty and non-editable.
        perDiaComment = new ViewModelProvider(requireActivity()).get(PerDiaCommentViewModel.class).getMutableLiveData().getValue();
        if (perDiaComment != null && perDiaComment.getComment() != null) {
            PerDiaComment.Comment comment = perDiaComment.getComment();
            // The one editable flag on the comment applies to all three groups alike.
            conditionAdapter.setEditable(comment.isEditable());
            drainageAdapter.setEditable(comment.isEditable());
            catheterAdapter.setEditable(comment.isEditable());

            // Saved selections are pushed only when a list has at least one entry, so an empty or
            // null list leaves the adapter's default selection in place.
            if (comment.getBody() != null && comment.getBody().size() != 0) {
                conditionAdapter.setSelectedOption(comment.getBody());
            }
            if (comment.getDrainageFluid() != null && comment.getDrainageFluid().size() != 0) {
                drainageAdapter.setSelectedOption(comment.getDrainageFluid());
            }
            if (comment.getTubeOutletAbnormal() != null && comment.getTubeOutletAbnormal().size() != 0) {
                catheterAdapter.setSelectedOption(comment.getTubeOutletAbnormal());
            }
        }
        // Each group gets its options only when both its config and its option list are present;
        // the selections were already set above, before the options load.
        if (perDiaComment != null && perDiaComment.getConfig() != null) {
            PerDiaComment.Configs config = perDiaComment.getConfig();
            if (config.getBody() != null && config.getBody().getOptions() != null) {
                conditionAdapter.refreshData(config.getBody().getOptions());
            }
            if (config.getDrainageFluid() != null && config.getDrainageFluid().getOptions() != null) {
                drainageAdapter.refreshData(config.getDrainageFluid().getOptions());
            }
            if (config.getTubeOutletAbnormal() != null && config.getTubeOutletAbnormal().getOptions() != null) {
                catheterAdapter.refreshData(config.getTubeOutletAbnormal().getOptions());
            }
        }
    }

    private void initListener() {
        // Keeps each selection list free of duplicates: add only if absent, remove on uncheck. The
        // three listeners assume perDiaComment and its comment are non-null, which updateView does
        // not guarantee; a null list takes no change.
        conditionAdapter.setOptionChangeListener((button, isChecked, option) -> {
            if (perDiaComment.getComment().getBody() == null) {
                return;
            }
            if (!isChecked) {
                perDiaComment.getComment().getBody().remove(option);
            } else {
                if (!perDiaComment.getComment().getBody().contains(option)) {
                    perDiaComment.getComment().getBody().add(option);
                }
            }
        });
        drainageAdapter.setOptionChangeListener((button, isChecked, option) -> {
            if (perDiaComment.getComment().getDrainageFluid() == null) {
                return;
            }
            if (!isChecked) {
                perDiaComment.getComment().getDrainageFluid().remove(option);
            } else {
                if (!perDiaComment.getComment().getDrainageFluid().contains(option)) {
                    perDiaComment.getComment().getDrainageFluid().add(option);
                }
            }
        });
        catheterAdapter.setOptionChangeListener((button, isChecked, option) -> {
            if (perDiaComment.getComment().getTubeOutletAbnormal() == null) {
                return;
            }
            if (!isChecked) {
                perDiaComment.getComment().getTubeOutletAbnormal().remove(option);
            } else {
                if (!perDiaComment.getComment().getTubeOutletAbnormal().contains(option)) {
                    perDiaComment.getComment().getTubeOutletAbnormal().add(option);
                }
            }
        });
        // Loading is switched on before the request. Both callbacks switch it off again, and only
        // a successful response closes the screen, so after a failure the user stays here with
        // their edits and can press confirm again.
        binding.btnConfirm.setOnClickListener(v -> {
            baseActivity.changeLoading(true);
            JsonObject jsonObject = convertParams(perDiaComment.getComment());
            // Logs the click with a fixed trace code before the upload starts, whatever the
            // upload's outcome.
            TraceHelper.normalClickTrace(baseActivity, "131");
            ComRep.postEncryptJsonAsync("https://www.host.example/cdm/index.php?option=com_pd&task=postComment&view=app", jsonObject, new ResultCallback<JsonElement>() {
                @Override
                public void onResponse(JsonElement response) {
                    // Shows a short success toast. The activity then finishes, which also closes
                    // this fragment.
                    Toaster.showShort("保存成功！");
                    baseActivity.changeLoading(false);
                    baseActivity.finish();
                }

                @Override
                public void onFailure(String errorInfo) {
                    // Shows the error text exactly as the network layer supplies it.
                    Toaster.showShort(errorInfo);
                    baseActivity.changeLoading(false);
                }
            });
        });

        binding.ivBack.setOnClickListener(v -> {
            // Closes the host without uploading; toggled choices stay only in the in-memory shared
            // object.
            baseActivity.finish();
        });
    }

    /**
     * Uploads only each option's value, not the whole option. For example, two checked body
     * options become a body list of their two values. A null comment gives an upload object with
     * no comment id. A null list uploads no values for that group.
     */
    private JsonObject convertParams(PerDiaComment.Comment comment) {
        PerDiaCmtUpload cmtUploadVO = new PerDiaCmtUpload();
        if (comment != null) {
            cmtUploadVO.setCommentId(comment.getCommentId());
            if (comment.getBody() != null) {
                for (PerDiaComment.Option option : comment.getBody()) {
                    cmtUploadVO.getBody().add(option.getValue());
                }
            }
            if (comment.getDrainageFluid() != null) {
                for (PerDiaComment.Option option : comment.getDrainageFluid()) {
                    cmtUploadVO.getDrainageFluid().add(option.getValue());
                }
            }
            if (comment.getTubeOutletAbnormal() != null) {
                for (PerDiaComment.Option option : comment.getTubeOutletAbnormal()) {
                    cmtUploadVO.getTubeOutletAbnormal().add(option.getValue());
                }
            }
        }
        // Gson serialises the plain upload object as a JSON object, which is why the cast to
        // JsonObject holds.
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(cmtUploadVO);
        return (JsonObject) jsonElement;
    }
}
