/*
 * Shows a product introduction web page and bridges it to native sharing and purchase screens.
 * Callers build the launch Intent with one of the newIntent overloads, which store a JSON string
 * under ARG_PARAMS. onCreate then runs initView, which parses that JSON into RouteParams and loads
 * the product URL, and after it initListener. The listeners need routeParams for the sample button
 * and the binding for everything else.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.databinding.ActivityProductIntroduceBinding;
import com.quamelin.cdm.helper.ShareHelper;
import com.quamelin.cdm.trace.TraceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.gyf.immersionbar.ImmersionBar;

// 商品介绍页面
public class ProductIntroduceActivity extends BaseActivity {

	/**
	 * Extra key shared by both newIntent overloads and initView; if they differ the page finds no
	 * parameters.
	 */
	private static final String ARG_PARAMS = "params76";
	private ActivityProductIntroduceBinding binding;
	private RouteParams routeParams;

	/**
	 * Takes a ready JSON string, whose keys must match the SerializedName values in RouteParams.
	 */
	public static Intent newIntent(Context context, String params) {
		Intent intent = new Intent(context, ProductIntroduceActivity.class);
		intent.putExtra(ARG_PARAMS, params);
		return intent;
	}

	/**
	 * Builds that JSON itself, e.g. productTitle is stored under navigationbar_title and initView
	 * maps it back to RouteParams.productTitle.
	 */
	public static Intent newIntent(Context context, String productUrl, String productTitle, String sampleUrl, String sampleTitle) {
		JsonObject params = new JsonObject();
		params.addProperty("url", productUrl);
		params.addProperty("sample_url", sampleUrl);
		params.addProperty("sample_title", sampleTitle);
		params.addProperty("navigationbar_title", productTitle);
		Intent intent = new Intent(context, ProductIntroduceActivity.class);
		intent.putExtra(ARG_PARAMS, GsonUtils.toJson(params));
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityProductIntroduceBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();
		initListener();
	}

	private void initView() {
		// A failure anywhere in this block, such as unparsable params, is only printed, leaving
		// routeParams null and the page without title or URL.
		try {
			ImmersionBar.with(this)
					.titleBar(binding.toolbar)
					.statusBarDarkFont(true)
					.init();

			routeParams = GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams.class);
			// Enabled before loadUrl so the first page load already has DOM storage.
			binding.webView.getSettings().setDomStorageEnabled(true);
			binding.toolbar.setToolbarTitle(routeParams.productTitle);
			binding.webView.loadUrl(routeParams.productUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Each bridge handler parses the page's JSON payload and uses an empty string for any missing
	 * key. It then calls ShareHelper and logs a click trace with its own id and the WebView's
	 * current URL. No handler answers through callBackFunction.
	 */
	private void initListener() {
		// 微信文本分享
		binding.webView.registerHandler("shareTextToWeChat", (data, callBackFunction) -> {
			// The text share passes the raw data string on unparsed.
			ShareHelper.shareTextToWeChat(data);
			TraceHelper.itemClickTrace(this, "65", binding.webView.getUrl());
		});

		// 微信图片分享
		binding.webView.registerHandler("shareImageToWeChat", (data, callBackFunction) -> {
			JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
			String image = jsonObject.has("image") ? jsonObject.get("image").getAsString() : "";
			String thumbImage = jsonObject.has("thumbImage") ? jsonObject.get("thumbImage").getAsString() : "";
			ShareHelper.shareImageToWeChat(image, thumbImage);
			TraceHelper.itemClickTrace(this, "66", binding.webView.getUrl());
		});

		// 微信链接分享
		binding.webView.registerHandler("shareUrlToWeChat", (data, callBackFunction) -> {
			JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
			String url = jsonObject.has("url") ? jsonObject.get("url").getAsString() : "";
			String title = jsonObject.has("title") ? jsonObject.get("title").getAsString() : "";
			String thumbImage = jsonObject.has("thumbImage") ? jsonObject.get("thumbImage").getAsString() : "";
			String description = jsonObject.has("description") ? jsonObject.get("description").getAsString() : "";
			ShareHelper.shareUrlToWeChat(url, title, thumbImage, description);
			TraceHelper.itemClickTrace(this, "64", binding.webView.getUrl());
		});

		// 微信小程序分享
		binding.webView.registerHandler("pushToWeChatMiniProgram", (data, callBackFunction) -> {
			JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
			String userName = jsonObject.has("userName") ? jsonObject.get("userName").getAsString() : "";
			String path = jsonObject.has("path") ? jsonObject.get("path").getAsString() : "";
			ShareHelper.shareMiniProgram(path, userName);
			TraceHelper.itemClickTrace(this, "76", binding.webView.getUrl());
		});

		// 跳转购买血压报告
		binding.webView.registerHandler("pushToPurchaseBloodPressureReport", (data, callBackFunction) -> {
			// Unlike the buy button below, this path also finishes the introduction page.
			startActivity(new Intent(this, BpPaymentInfoActivity.class));
			finish();
		});

		// 点击报告样本
		binding.tvQuerySample.setOnClickListener(view -> {
			// Uses the sample title and URL parsed in initView.
			startActivity(WebActivity.newIntent(this, routeParams.sampleTitle, routeParams.sampleUrl));
			TraceHelper.normalClickTrace(this, "192");
		});

		// 点击购买服务
		binding.tvBuyService.setOnClickListener(view -> {
			startActivity(new Intent(this, BpPaymentInfoActivity.class));
			TraceHelper.normalClickTrace(this, "193");
		});

		// 下拉刷新网页
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> { binding.webView.reload(); refreshLayout.finishRefresh(500); });
		binding.toolbar.setOnBackListener(view -> finish());
	}


	/**
	 * Gson target for the params JSON. The field names differ from the JSON keys, so the
	 * SerializedName values are what must match newIntent.
	 */
	private static class RouteParams {
		@SerializedName("url")
		private String productUrl;
		@SerializedName("navigationbar_title")
		private String productTitle;
		@SerializedName("sample_url")
		private String sampleUrl;
		@SerializedName("sample_title")
		private String sampleTitle;
	}
}
