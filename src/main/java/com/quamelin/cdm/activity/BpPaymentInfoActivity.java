/*
 * Shows a payment page for service packages. A BpPaymentViewModel supplies a BpPaymentInfo, and
 * updateView fills the header, the package list, the price area and the payment tabs. The inner
 * PackageAdapter draws each package and, on tap, swaps the shared servicePackage field and the
 * price details. The confirm button then pays for that package's id through WxPay or AliPay,
 * whichever tab is selected. The productId from the data is passed on to the pay-questions screen.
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
import com.quamelin.cdm.databinding.ActivityBpPaymentInfoBinding;
import com.quamelin.cdm.databinding.ItemServicePackageBinding;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.BpPaymentViewModel;
import com.quamelin.cdm.pay.AliPay;
import com.quamelin.cdm.pay.WxPay;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.AnimatorUtil;
import com.quamelin.cdm.utils.common.FastClickFilter;
import com.quamelin.cdm.utils.common.SpannableUtil;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;

public class BpPaymentInfoActivity extends BaseActivity {
    private ActivityBpPaymentInfoBinding binding;
    private PackageAdapter packageAdapter;
    /**
     * Set from the payment info in updateView; until then the pay-questions screen receives an
     * empty string.
     */
    private String productId = "";

    /**
     * The currently chosen package, shared by updateView, the adapter's highlight and tap handler,
     * and the confirm button. The adapter compares it by reference, so it must be the same object
     * as an item in the list.
     */
    private BpPaymentViewModel.ServicePackage servicePackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBpPaymentInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        binding.rvServicePackage.addItemDecoration(new VerticalDecoration(10, 16));
        binding.rvServicePackage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvServicePackage.setAdapter(packageAdapter = new PackageAdapter());
        BpPaymentViewModel viewModel = new ViewModelProvider(this).get(BpPaymentViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getMutableLiveData().observe(this, this::updateView);
    }

    private void initListener() {
        binding.tvServiceProtocol.setHyperLinkClickListener((title, url) -> {
            startActivity(WebActivity.newIntent(this, title, url));
            TraceHelper.itemClickTrace(this, "84", url);
        });
        binding.tvPayQuestions.setOnClickListener(view -> {
            JsonObject params = new JsonObject();
            params.addProperty("productID", productId);
            startActivity(PayQuestionActivity.newIntent(view.getContext(), params.toString()));
        });
        binding.ivConfirm.setOnClickListener(view -> {
            // When FastClickFilter.filter() returns false, the tap is ignored before any payment
            // starts.
            if (!FastClickFilter.filter())
                return;
            if (binding.tvWxPay.isSelected()) {
                // With no package chosen yet, an empty id is passed. If neither tab is selected,
                // nothing is paid, but the trace below is still recorded.
                new WxPay(this).pay(servicePackage != null ? servicePackage.getId() : "");
            } else if (binding.tvAliPay.isSelected()) {
                new AliPay(this).pay(servicePackage != null ? servicePackage.getId() : "");
            }
            TraceHelper.normalClickTrace(this, "191");
        });
        // The two tabs act as a pair: selecting one clears the other, and the confirm button reads
        // these selected states.
        binding.tvWxPay.setOnClickListener(view -> {
            binding.tvWxPay.setSelected(true);
            binding.tvAliPay.setSelected(false);
        });
        binding.tvAliPay.setOnClickListener(view -> {
            binding.tvWxPay.setSelected(false);
            binding.tvAliPay.setSelected(true);
        });
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private void updateView(BpPaymentViewModel.BpPaymentInfo paymentInfo) {
        productId = paymentInfo.getProductId();
        // WxPay is selected when isWxPay() is true, otherwise AliPay; each tab's visibility is set
        // separately at the end.
        if (paymentInfo.isWxPay()) {
            binding.tvWxPay.setSelected(true);
            binding.tvAliPay.setSelected(false);
        } else {
            binding.tvWxPay.setSelected(false);
            binding.tvAliPay.setSelected(true);
        }
        if (paymentInfo.getTopInfo() != null) {
            BpPaymentViewModel.ServiceRights topInfo = paymentInfo.getTopInfo();
            binding.tvServiceTitle.setText(topInfo.getTitle());
            binding.tvExpireDate.setText(topInfo.getSubTitle());
        }
        // The list must be non-null and hold at least one package. The first package then becomes
        // the default choice, and its prices and rights fill the summary. If the list is empty,
        // servicePackage keeps any earlier value.
        if (paymentInfo.getServiceInfo() != null && paymentInfo.getServiceInfo().getServicePackages().size() > 0) {
            BpPaymentViewModel.ServiceInfo serviceInfo = paymentInfo.getServiceInfo();
            packageAdapter.refreshData(serviceInfo.getServicePackages());
            servicePackage = serviceInfo.getServicePackages().get(0);
            binding.tvProductRights.setText(serviceInfo.getTitle());
            binding.tvProductPackages.setText(serviceInfo.getText());
            binding.tvPayPrice.setText(servicePackage.getPayPrice());
            binding.tvPriceDifference.setText(servicePackage.getPayText());
            binding.tvRightsTitle.setText(servicePackage.getServiceRights().getTitle());
            binding.tvRightsDescribe.setText(servicePackage.getServiceRights().getSubTitle());
            // The difference line is hidden when the pay text is empty, the same test
            // onPackageClicked uses to animate it.
            binding.tvPriceDifference.setVisibility(TextUtils.isEmpty(servicePackage.getPayText()) ? View.GONE : View.VISIBLE);
        }

        binding.toolbar.setToolbarTitle(paymentInfo.getTitle());
        binding.tvServiceProtocol.setHyperLinkText(paymentInfo.getMembershipText());
        binding.tvWxPay.setVisibility(paymentInfo.isWxPay() ? View.VISIBLE : View.GONE);
        binding.tvAliPay.setVisibility(paymentInfo.isAliPay() ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner, non-static class, so it can read and replace servicePackage and reach the
     * activity's binding.
     */
    private class PackageAdapter extends FunRecyclerViewAdapter<BpPaymentViewModel.ServicePackage> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemServicePackageBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, BpPaymentViewModel.ServicePackage entity, int position) {
            if (viewBinding instanceof ItemServicePackageBinding) {
                ItemServicePackageBinding binding = (ItemServicePackageBinding) viewBinding;
                binding.tvPackageName.setText(entity.getTitle());
                binding.tvPriceSave.setText(entity.getSubTitle());
                binding.tvActualPrice.setText(entity.getVipPrice());
                binding.tvServiceGiving.setText(entity.getBagText());
                binding.tvOriginPrice.setText(SpannableUtil.strike(String.format("原价 ¥%1$s", entity.getOriginalPrice())));

                binding.tvPriceSave.setVisibility(TextUtils.isEmpty(entity.getSubTitle()) ? View.GONE : View.VISIBLE);
                binding.tvServiceGiving.setVisibility(TextUtils.isEmpty(entity.getBagText()) ? View.GONE : View.VISIBLE);
                binding.tvOriginPrice.setVisibility(TextUtils.isEmpty(entity.getOriginalPrice()) ? View.GONE : View.VISIBLE);
                // Reference equality: only the exact object held in servicePackage is drawn as
                // selected.
                binding.getRoot().setSelected(entity == servicePackage);
                binding.getRoot().setOnClickListener(view -> onPackageClicked(entity));
            }
        }

        private void onPackageClicked(BpPaymentViewModel.ServicePackage p) {
            // Tapping the package already selected does nothing. Otherwise the price and rights
            // update first, then the field changes, and notifyDataSetChanged rebinds every row so
            // the old highlight clears and the new one appears.
            if (p != servicePackage) {
                binding.tvPayPrice.setText(p.getPayPrice());
                binding.tvRightsTitle.setText(p.getServiceRights().getTitle());
                binding.tvRightsDescribe.setText(p.getServiceRights().getSubTitle());
                if (TextUtils.isEmpty(p.getPayText())) {
                    // The difference line scales out over 300 ms when the new package has no pay
                    // text, leaving its old text in place. Otherwise it gets the new text and
                    // scales in.
                    AnimatorUtil.setViewScaleOut(binding.tvPriceDifference, 300L);
                } else {
                    binding.tvPriceDifference.setText(p.getPayText());
                    AnimatorUtil.setViewScaleIn(binding.tvPriceDifference, 300L);
                }
                servicePackage = p;
                notifyDataSetChanged();
            }
        }
    }
}
