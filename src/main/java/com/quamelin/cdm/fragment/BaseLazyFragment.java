/*
 * Base fragment that defers view setup to the first onResume, running initView and then
 * initListener once per instance, and records a page trace on every resume and pause.
 */
package com.quamelin.cdm.fragment;

import androidx.fragment.app.Fragment;

import com.quamelin.cdm.activity.BaseActivity;
import com.quamelin.cdm.trace.TraceHelper;

public class BaseLazyFragment extends Fragment {

    private boolean isInitialized;

    @Override
    public void onResume() {
        super.onResume();
        if (!isInitialized) {
            initView();
            initListener();
            isInitialized = true;
        }
        TraceHelper.enterPageTrace(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TraceHelper.leavePageTrace(this);
    }


    public void initView() {
    }

    public void initListener() {
    }

    public void changeLoading(boolean show) {
        // The call is forwarded only when the host is a BaseActivity; when detached, getActivity
        // is null, the instanceof check fails and nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeLoading(show);
        }
    }

}
