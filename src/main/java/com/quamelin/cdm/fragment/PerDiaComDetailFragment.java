/*
 * Shows the detail of one self-assessment comment: its date and three label lists (body, drainage
 * fluid, tube outlet abnormal), each joined into one line. The data is read once from the
 * activity-scoped PerDiaCommentViewModel's current value, with no observer, so later changes are
 * not shown. Setup runs in onActivityCreated, and the toolbar's back action finishes the host
 * activity.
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

import com.quamelin.cdm.activity.BaseActivity;
import com.quamelin.cdm.databinding.FragmentPerDiaCommentDetailBinding;
import com.quamelin.cdm.entity.PerDiaComment;
import com.quamelin.cdm.model.PerDiaCommentViewModel;
import com.quamelin.cdm.utils.common.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class PerDiaComDetailFragment extends Fragment {

    private FragmentPerDiaCommentDetailBinding binding;
    private BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        baseActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPerDiaCommentDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view binding already exists here, since onCreateView runs before onActivityCreated.
        initView();
        initListener();
    }

    private void initView() {
        StatusBarUtil.fitsSystemWindowsMargin(binding.toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        PerDiaCommentViewModel viewModel = new ViewModelProvider(requireActivity()).get(PerDiaCommentViewModel.class);
        PerDiaComment perDiaComment = viewModel.getMutableLiveData().getValue();
        // When the value or its comment is null, neither branch runs and the empty view keeps its
        // layout visibility.
        if (perDiaComment != null && perDiaComment.getComment() != null) {
            PerDiaComment.Comment comment = perDiaComment.getComment();
            // The details are shown when at least one of the three lists is non-empty; empty lists
            // still render as "no data" lines through getComment.
            if ((comment.getBody() != null && comment.getBody().size() > 0)
                    || (comment.getDrainageFluid() != null && comment.getDrainageFluid().size() > 0)
                    || (comment.getTubeOutletAbnormal() != null && comment.getTubeOutletAbnormal().size() > 0)) {

                binding.tvDate.setText(comment.getCommentTime());
                binding.tvBody.setText(getComment(comment.getBody()));
                binding.tvDrainageFluid.setText(getComment(comment.getDrainageFluid()));
                binding.tvTubeOutletAbnormal.setText(getComment(comment.getTubeOutletAbnormal()));

                binding.emptyList.setVisibility(View.GONE);
            } else {
                binding.emptyList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        binding.toolbar.setOnBackListener(view -> baseActivity.finish());
    }

    private String getComment(List<PerDiaComment.Option> options) {
        // Joins the labels with 、 after a "self-assessment result" prefix. Example: labels A and B
        // give 自评结果：A、B; a null or empty list gives 自评结果：暂无数据 ("no data yet").
        StringBuilder str = new StringBuilder("自评结果：");
        if (options != null) {
            for (PerDiaComment.Option body : options) {
                str.append(body.getLabel()).append("、");
            }
        }
        int index = str.lastIndexOf("、");
        // The prefix contains no 、, so index is -1 only when no label was added; otherwise it
        // points at the trailing separator, which is removed.
        if (index > 0) {
            str.delete(index, index + 1);
        } else {
            str.append("暂无数据");
        }
        return str.toString();
    }
}
