/*
 * Shows the user's orders in a pull-to-refresh list. Orders are loaded through MyOrderViewModel,
 * whose LiveData feeds updateView; loads start when BpServiceFunObservable reports the service as
 * available and no load is already running, and again on every pull-to-refresh. updateView swaps
 * the adapter's data, hides the loading cover and shows the empty-state text when there are no
 * rows. Each row and its action button open a URL from the order through RouteHelper.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityMyOrderBinding;
import com.quamelin.cdm.databinding.ItemMyOrderBinding;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.MyOrderViewModel;
import com.quamelin.cdm.observable.BpServiceFunObservable;
import com.gyf.immersionbar.ImmersionBar;

public class MyOrderActivity extends BaseActivity {

    private ActivityMyOrderBinding binding;
    private MyOrderViewModel viewModel;
    private MyOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because the listeners set up in initListener dereference the
        // viewModel created there.
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        binding.rvMyOrder.addItemDecoration(new VerticalDecoration(10, 17));
        binding.rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so that updateView can feed it each new order list.
        binding.rvMyOrder.setAdapter(adapter = new MyOrderAdapter());

        // The ViewModel is scoped to this activity, so it outlives a configuration change and the
        // observer then gets the last value again.
        viewModel = new ViewModelProvider(this).get(MyOrderViewModel.class);
        viewModel.getMutableLiveData().observe(this, this::updateView);
    }

    private void initListener() {
        BpServiceFunObservable.getInstance().getBpServiceLiveData().observe(this, available -> {
            // Skipping the call while isLoadingData is true stops a repeated availability signal
            // from starting overlapping loads.
            if (available && !viewModel.isLoadingData()) {
                viewModel.loadMyOrder();
            }
        });

        binding.refreshLayout.setOnRefreshListener(layout -> {
            // This ends the refresh spinner after 500 ms, whatever happens to the load. Unlike the
            // availability observer, this load runs without checking isLoadingData.
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadMyOrder();
        });

        binding.toolbar.setOnBackListener(view -> {
            finish();
        });
    }

    private void updateView(MyOrderViewModel.OrderInfo orderInfo) {
        adapter.refreshData(orderInfo.getOrderList());
        // The cover is hidden on the first result and nothing in this class shows it again.
        binding.orderCover.setVisibility(View.GONE);
        // The count is read after refreshData, so it reflects the new list. For example, an empty
        // order list leaves 0 items, and tvNoOrder becomes visible.
        binding.tvNoOrder.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class MyOrderAdapter extends FunRecyclerViewAdapter<MyOrderViewModel.Order> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemMyOrderBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, MyOrderViewModel.Order entity, int position) {
            // The base adapter hands over a plain ViewBinding. Any other binding type is left
            // unbound.
            if (viewBinding instanceof ItemMyOrderBinding) {
                ItemMyOrderBinding binding = (ItemMyOrderBinding) viewBinding;

                AsyncLoadImage.loadImageRound(binding.ivService, entity.getServiceThumb(), 5);
                binding.tvServiceTitle.setText(entity.getServiceTitle());
                binding.tvExpireDate.setText(entity.getExpireDate());
                binding.tvServicePrice.setText(entity.getServicePrice());
                binding.tvOrderStatus.setText(entity.getOrderStatus());
                binding.tvServicePackage.setText(entity.getServiceSkuTitle());
                // getGivenVisible and getButtonVisible are passed straight to setVisibility, so
                // they must return View visibility constants.
                binding.ivGiven.setVisibility(entity.getGivenVisible());
                binding.tvButton.setText(entity.getBtnTitle());
                binding.tvButton.setVisibility(entity.getButtonVisible());
                // TextUtils.isEmpty treats null and "" alike, so the button is selected only when
                // it has a URL to route to.
                binding.tvButton.setSelected(!TextUtils.isEmpty(entity.getBtnUrl()));

                // The listeners are set again on every bind, so a recycled row always routes to
                // the URLs of the order it now shows.
                binding.tvButton.setOnClickListener(view -> RouteHelper.route(view.getContext(), entity.getBtnUrl()));
                binding.getRoot().setOnClickListener(view -> RouteHelper.route(view.getContext(), entity.getDetailUrl()));
            }
        }

    }

}
