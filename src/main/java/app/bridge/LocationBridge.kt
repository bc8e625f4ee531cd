package app.bridge

import android.Manifest
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

class LocationBridge(val fragment: BridgeFragment, val locationCallback: JsCallback) :LocationBridgeInterface,
    LocationListener {

    var locationManager: LocationManager?= fragment.requireContext().getSystemService(LocationManager::class.java)

    val locationSettingsLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
        onSettingsResult(this, activityResult)
    }

    val permissionsLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(this, permissions)
    }

    val appSettingsLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        onPermissionResult(this, it)
    }

    companion object {
        private fun onSettingsResult(this0: LocationBridge, activityResult: ActivityResult) {
            if (this0.locationManager!!.isProviderEnabled(StringDecoder.b(49, ""))) {
                this0.requestLocationPermission()
            }
        }

        private fun onPermissionsResult(this0: LocationBridge, permissions:  Map<String, Boolean>){
            if (PermissionHelper.isLocationPermissionGranted(this0.fragment.requireContext())) {
                this0.fragment.showMessage(StringDecoder.b(195, ""))
                if (PermissionHelper.ensureLocationEnabled(
                        this0.locationManager!!,
                        this0.fragment,
                        this0.locationSettingsLauncher
                    )
                ) {
                    this0.requestLocationPermission()
                }
            } else {
                PermissionHelper.requestLocationPermissions(
                    this0.fragment,
                    107,
                    this0.appSettingsLauncher
                )
            }
        }

        private fun onPermissionResult(this0: LocationBridge, activityResult: ActivityResult) {
            if (PermissionHelper.isLocationPermissionGranted(this0.fragment.requireContext())) {
                if (PermissionHelper.ensureLocationEnabled(this0.locationManager!!, this0.fragment, this0.locationSettingsLauncher)) {
                    this0.requestLocationPermission()
                }
            }
        }

        private fun sendLocation(this0: LocationBridge, location: JSONObject){
            if (this0.fragment.view != null) {
                try {
                    this0.locationCallback.invoke(
                        "${StringDecoder.b(94, "")}$location${StringDecoder.b(8, "")}"
                    )
                } catch (_: Exception) {
                }
            }
        }
    }


    fun requestLocationPermission() {
        // The result of the second check is not used.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), StringCipher.b("", 961)) != 0) {
            ContextCompat.checkSelfPermission(fragment.requireContext(), StringCipher.b("", 62))
        }
    }

    @JavascriptInterface
    override fun getLocation() {
        fragment.requireActivity().runOnUiThread {
            permissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    override fun onLocationChanged(location: Location) {
        val output = JSONObject().apply {
            put(StringCipher.b("", 885), location.latitude)
            put(StringCipher.b("", 32), location.longitude)
        }
        locationManager!!.removeUpdates(this@LocationBridge)
        Handler(Looper.getMainLooper()).postDelayed({ sendLocation(this, output) }, 1000)
    }
}
