/*
 * Lets the user submit an SMS verification code for a username passed in when the screen is
 * opened. The caller supplies a JSON string through newIntent, and it is parsed into
 * RouteParams124 only when first needed. Tapping next hides the keyboard and checks that the code
 * is not empty. It then sends the username and code to VerifySmsCodeViewModel, whose loading and
 * result LiveData are observed in initView. A result routes onward through its link. onCreate must
 * inflate the binding before initView and initListener touch any views.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivityVerifySmsBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.VerifySmsCodeViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

class VerifySmsCodeActivity : BaseActivity() {

    private lateinit var binding: ActivityVerifySmsBinding
    private val viewModel: VerifySmsCodeViewModel by viewModels()

    /**
     * Parsed lazily, so the JSON is read only on the first verification attempt with a non-empty
     * code, not when the screen opens.
     */
    private val routeParams: RouteParams124 by lazy {
        (GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams124::class.java))
    }

    data class RouteParams124(@SerializedName("username") var userName: String = "")

    companion object {


        private const val ARG_PARAMS = "params124"
        /**
         * The params string is stored as-is, and routeParams later parses it as JSON shaped like
         * RouteParams124.
         */
        @JvmStatic
        fun newIntent(context: Context?, params: String?): Intent {
            val intent = Intent(context, VerifySmsCodeActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifySmsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initView()
        this.initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Both observers use the activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.loadingIndicate.observe(this) {
            this@VerifySmsCodeActivity.changeLoading(it)
        }
        viewModel.verifySmsLiveData.observe(this) {
            this@VerifySmsCodeActivity.processResult(it)
        }
    }


    private fun initListener() {
        binding.tvNext.setOnClickListener {
            this.verifyName()
        }
        binding.ivBack.setOnClickListener {
            this.finish()
        }
    }

    /**
     * 提交短信验证码校验
     */
    private fun verifyName() {
        KeyboardUtils.hideSoftInput(this)
        val smsCode = binding.etSmsCode.text.toString()
        // An empty field shows a toast and returns before the view model is called, so no request
        // goes out.
        if (TextUtils.isEmpty(smsCode)) {
            Toaster.showShort("请输入您收到的验证码")
            return
        }
        viewModel.verifySmsCode(routeParams.userName, smsCode)
    }

    /**
     * Only the result's link is used, and RouteHelper decides where it leads.
     */
    private fun processResult(result: VerifySmsCodeViewModel.VerifySmsEntity) {
        RouteHelper.route(this, result.link)
    }
}
