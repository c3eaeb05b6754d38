/*
 * Hosts a keyword search whose container first shows a tips fragment and then a results fragment.
 * Both the search button and the tips fragment, through the OnSearchListener callback, funnel into
 * onSearch. onSearch either re-queries a visible results fragment or swaps one in on the back
 * stack. The text field only drives the visibility of the clear icon.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityRenalSearchBinding;
import com.quamelin.cdm.fragment.SearchResultFragment;
import com.quamelin.cdm.fragment.SearchTipFragment;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.trace.TraceHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

public class RenalSearchActivity extends BaseActivity implements SearchTipFragment.OnSearchListener {
    private ActivityRenalSearchBinding binding;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Registers the listener on every attached tips fragment, including one the fragment
        // manager restores after recreation, so tips can always trigger onSearch.
        if (fragment instanceof SearchTipFragment) {
            ((SearchTipFragment) fragment).setSearchListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRenalSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    @Override
    public void onSearch(String word) {
        KeyboardUtils.hideSoftInput(this);
        // Empty input, including an untouched field, only shows a toast and leaves the container
        // unchanged.
        if (TextUtils.isEmpty(word)) {
            Toaster.showShort("请输入关键字");
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // A results fragment already on screen is reused and re-queried, so repeated searches
            // do not stack more entries.
            if (fragment instanceof SearchResultFragment) {
                ((SearchResultFragment) fragment).searchKeyword(word);
            } else {
                // Otherwise the tips are replaced by a new results fragment, and the change goes
                // on the back stack so Back returns to the tips.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                        .replace(R.id.fragment_container, SearchResultFragment.newInstance(word))
                        .addToBackStack(null).commit();
            }
        }
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Adds the tips only when the container is empty, so a fragment restored on recreation is
        // kept rather than replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SearchTipFragment())
                    .commit();
        }
    }

    private void initListener() {
        binding.ivClear.setOnClickListener(v -> {
            binding.etKeyword.setText("");
            TraceHelper.normalClickTrace(this, "88");
        });
        binding.tvSearch.setOnClickListener(v -> {
            String word = binding.etKeyword.getText().toString();
            onSearch(word);
            // The typed word is traced even when it is empty and rejected by onSearch.
            TraceHelper.itemClickTrace(this, "44", word);
        });
        binding.etKeyword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text appears.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
