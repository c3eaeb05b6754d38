/*
 * Asks the user whether the device is new or old; either choice records it through CgmHelper and
 * closes the screen.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quamelin.cdm.databinding.ActivityDeviceChangeBinding
import com.quamelin.cdm.helper.CgmHelper

class DeviceChangeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceChangeBinding.inflate(layoutInflater)
        // An outside tap does not close the screen, so it is not dismissed by an accidental touch
        // before a choice is made.
        setFinishOnTouchOutside(false)
        setContentView(binding.root)

        initListener()
    }

    private fun initListener() {
        binding.tvNewDevice.setOnClickListener {
            CgmHelper.setNewDevice()
            finish()
        }
        binding.tvOldDevice.setOnClickListener {
            CgmHelper.setOldDevice()
            finish()
        }
    }
}
