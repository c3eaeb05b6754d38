/*
 * Shows three full-screen splash images in a ViewPager, opens ProtocolTipDialog every time the
 * activity is created, and moves on to LoginActivity only when the last image is tapped. The lazy
 * image list is shared by the adapter in initView and the click listener in initListener, so the
 * listener lands on the very view the pager displays.
 */
package com.quamelin.cdm.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.SplashViewAdapter
import com.quamelin.cdm.databinding.ActivitySplashBinding
import com.quamelin.cdm.dialog.ProtocolTipDialog
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val splashView by lazy {
        return@lazy arrayListOf<ImageView>().apply {
            add(ImageView(this@SplashActivity))
            add(ImageView(this@SplashActivity))
            add(ImageView(this@SplashActivity))
            this[0].setImageResource(R.drawable.splash_1)
            this[1].setImageResource(R.drawable.splash_2)
            this[2].setImageResource(R.drawable.splash_3)
            this.forEach { it.scaleType = ImageView.ScaleType.CENTER_CROP }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        binding.viewPager.adapter = SplashViewAdapter(splashView)
        ProtocolTipDialog().show(supportFragmentManager, "ProtocolTipDialog")
    }

    private fun initListener() {
        // Earlier pages take no taps; calling finish drops the splash from the back stack, so Back
        // from login does not return here.
        splashView.last().setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

}
