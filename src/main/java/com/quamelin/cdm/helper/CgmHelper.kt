/*
 * Checks whether Bluetooth and location are on and whether the needed permissions are held, asks
 * for them through launchers the caller registers, and starts the CGM SDK and a sensor. The
 * permission check and the request pick the same permission set for the running Android version. A
 * successful SDK start can be announced over EventBus; SDK start failures are only logged, while
 * sensor setup failures are shown as toasts.
 */
package com.quamelin.cdm.helper

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.hjq.toast.Toaster
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.event.CgmSdkInitSuccess
import com.zenlator.cgmlib.CgmManager
import com.zenlator.cgmlib.inter.Callback
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Bluetooth/location checks and the CGM SDK start. Android 12+ needs the Bluetooth permissions,
 * older versions the location ones.
 */
object CgmHelper {

    /**
     * A getter, so CQSSApplication.context is read at each use rather than once when the object is
     * built.
     */
    private val context: Context get() = CQSSApplication.context

    private val btPermissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    private val locPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun btEnabled(): Boolean {
        // Gives false when there is no Bluetooth service or no adapter, as well as when the
        // adapter is off.
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter?.isEnabled == true
    }

    fun gpsEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    fun checkBtPermissions(): Boolean {
        // API 31 (S) and above check BLUETOOTH_SCAN and BLUETOOTH_CONNECT; lower levels check both
        // location permissions; every permission in the chosen set must be granted.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) btPermissions else locPermissions
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun requireBtPermissions(newLauncher: ActivityResultLauncher<Array<String>>, oldLauncher: ActivityResultLauncher<Array<String>>) {
        // Only one of the two launchers is launched, with the same set checkBtPermissions tests on
        // this version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) newLauncher.launch(btPermissions) else oldLauncher.launch(locPermissions)
    }

    /**
     * The SDK's licence check decides; only on success is CgmSdkInitSuccess posted, and only when
     * isNotify is set.
     */
    fun startInitCgm(isNotify: Boolean) {
        CgmManager.getInstance().init(context, AppConstant.CGM_KEY, object : Callback {
            override fun onSuccess() {
                if (isNotify) EventBus.getDefault().post(CgmSdkInitSuccess())
            }

            override fun onFailure(code: Int) {
                Log.e("CgmHelper", CgmCode.getErrorMsg(code))
            }
        })
    }

    fun setNewDevice() {
        // Differs from setOldDevice only in the boolean passed to newSensor; both pass the current
        // time and share sensorCallback.
        CgmManager.getInstance().newSensor(true, Date(), sensorCallback)
    }

    fun setOldDevice() {
        CgmManager.getInstance().newSensor(false, Date(), sensorCallback)
    }

    /**
     * Success is ignored; a failure code is turned into text by CgmCode and shown as a short
     * toast.
     */
    private val sensorCallback = object : Callback {
        override fun onSuccess() {
        }

        override fun onFailure(code: Int) {
            Toaster.showShort(CgmCode.getErrorMsg(code))
        }
    }
}
