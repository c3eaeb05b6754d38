/*
 * Shows a paged list of transcripts, together with a banner for buying the service. The page field
 * holds the last page requested. It is reset to 1 when a report is made, when the service becomes
 * available and on refresh, and it is incremented on load-more. Every load waits until
 * viewModel.isRequesting is false. updateView reads page to decide whether the result replaces or
 * extends the list. It also marks the end of paging when a page comes back empty, and it fills in
 * the banner and the report button. The view model's loading flag toggles a cover over the list.
 */
package com.quamelin.cdm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityMyTranscriptBinding;
import com.quamelin.cdm.databinding.ItemMyTranscriptBinding;
import com.quamelin.cdm.entity.Service;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.MyTranscriptViewModel;
import com.quamelin.cdm.observable.BpServiceFunObservable;
import com.quamelin.cdm.trace.TraceHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyTranscriptActivity extends BaseActivity {

    private ActivityMyTranscriptBinding binding;
    private MyTranscriptViewModel viewModel;
    private TranscriptAdapter adapter;
    /**
     * The page number starts at 1. The listeners write it before each request and updateView reads
     * it when the result comes back, so it must already hold the requested page by then.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTranscriptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        binding.rvTranscript.addItemDecoration(new VerticalDecoration(10, 17));
        binding.rvTranscript.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTranscript.setAdapter(adapter = new TranscriptAdapter());

        viewModel = new ViewModelProvider(this).get(MyTranscriptViewModel.class);
        // The first observation is made with page 1, the field's starting value.
        viewModel.getMutableLiveData(page).observe(this, this::updateView);
        viewModel.getLoadingIndicate().observe(this, loading -> {
            // INVISIBLE, not GONE, keeps the cover's space in the layout while it is hidden.
            binding.transcriptCover.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        });
    }

    private void initListener() {
        BpServiceFunObservable.getInstance().getMakeReportLiveData().observe(this, made -> {
            // A newly made report restarts the list from page 1, so the new transcript can show
            // up.
            if (made && !viewModel.isRequesting()) {
                page = 1;
                viewModel.loadMyTranscript(page, false);
            }
        });

        BpServiceFunObservable.getInstance().getBpServiceLiveData().observe(this, available -> {
            // Service availability also reloads from page 1, which refreshes the purchase banner
            // along with the list.
            if (available && !viewModel.isRequesting()) {
                page = 1;
                viewModel.loadMyTranscript(page, false);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator stops after 500 ms even when no request starts because
                // one is already running.
                binding.refreshLayout.finishLoadMore(500);
                // The pre-increment requests the next page, so from page 1 this asks for page 2.
                // Nothing starts while a load is already running.
                if (!viewModel.isRequesting()) {
                    viewModel.loadMyTranscript(++page, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh(500);
                if (!viewModel.isRequesting()) {
                    // The assignment inside the call both resets the field and passes 1.
                    // updateView then takes the refreshData branch.
                    viewModel.loadMyTranscript(page = 1, false);
                }
            }
        });

        binding.tvBpTranscript.setOnClickListener(view -> {
            startActivity(new Intent(this, BpTranscriptActivity.class));
            // The click is traced after the transcript screen starts.
            TraceHelper.normalClickTrace(this, "186");
        });

        binding.tvBuyService.setOnClickListener(view -> {
            startActivity(new Intent(this, BpPaymentInfoActivity.class));
            TraceHelper.normalClickTrace(this, "185");
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void updateView(MyTranscriptViewModel.TranscriptInfo transcriptInfo) {
        Service bpService = transcriptInfo.getBpService();
        // Without a service object the purchase banner is hidden. With one, its text and button
        // label come from that object.
        if (bpService == null) {
            binding.llBuyServer.setVisibility(View.GONE);
        } else {
            binding.llBuyServer.setVisibility(View.VISIBLE);
            binding.tvExpireDate.setText(transcriptInfo.getBpService().getText());
            binding.tvBuyService.setText(transcriptInfo.getBpService().getBtnText());
        }

        // Page 1 replaces the list through refreshData. Any later page goes to insertList, so a
        // result for page 3 is handed to insertList.
        if (page == 1)
            adapter.refreshData(transcriptInfo.getTranscriptList());
        else adapter.insertList(transcriptInfo.getTranscriptList());
        binding.tvNoTranscript.setText(transcriptInfo.getPageText());
        // An empty page turns off load-more, so asking for page 2 and getting 0 items stops
        // further paging. An empty first page does the same.
        binding.refreshLayout.setNoMoreData(transcriptInfo.getTranscriptList().size() == 0);
        // This is checked after the new rows are added, so the empty text appears only when no
        // page has any rows.
        binding.tvNoTranscript.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        binding.tvBpTranscript.setVisibility(transcriptInfo.isReportBtn() ? View.VISIBLE : View.GONE);
    }

    private class TranscriptAdapter extends FunRecyclerViewAdapter<MyTranscriptViewModel.Transcript> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemMyTranscriptBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, MyTranscriptViewModel.Transcript entity, int position) {
            if (viewBinding instanceof ItemMyTranscriptBinding) {
                ItemMyTranscriptBinding binding = (ItemMyTranscriptBinding) viewBinding;

                binding.tvReportTime.setText(entity.getTitle());
                binding.tvQueryTime.setText(entity.getSubTitle());
                // INVISIBLE keeps space for the new-item marker, so rows line up whether or not
                // they show it.
                binding.ivNewTip.setVisibility(entity.isNew() ? View.VISIBLE : View.INVISIBLE);

                binding.getRoot().setOnClickListener(view -> {
                    startActivity(WebActivity.newIntent(view.getContext(), entity.getClickTitle(), entity.getClickUrl()));
                    // The outer activity is used as the context, because this inner class's own
                    // binding shadows the activity's.
                    TraceHelper.itemClickTrace(MyTranscriptActivity.this, "79", entity.getEventId());
                });

                binding.getRoot().setOnTouchListener((v, event) -> {
                    // Touching a row moves focus to its title. Returning false leaves the event
                    // unconsumed, so the click listener still fires.
                    binding.tvReportTime.requestFocus();
                    return false;
                });
            }
        }
    }
}
