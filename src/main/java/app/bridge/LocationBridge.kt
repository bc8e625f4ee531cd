/*
 * Lets a WebView's JavaScript ask for the device location and get it back through a JsCallback.
 * getLocation launches a two-permission request on the UI thread; the companion callbacks recheck
 * the grant through PermissionHelper and either show a message and go on to
 * requestLocationPermission when location is enabled, or hand off to the app-settings and
 * location-settings launchers. onLocationChanged turns a fix into a JSON object with two
 * coordinates, unregisters this listener, and after one second sendLocation wraps the JSON in
 * decoded text and passes it to the callback if the fragment still has a view.
 */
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

    /**
     * Nullable, yet every use applies !!, so a missing service throws at the first callback that
     * touches it.
     */
    var locationManager: LocationManager?= fragment.requireContext().getSystemService(LocationManager::class.java)

    /**
     * All three launchers are registered while the bridge is constructed, because AndroidX
     * requires registerForActivityResult to be called before the fragment is started.
     */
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
        /**
         * On return from location settings, the flow continues only if the provider is now
         * enabled; otherwise nothing further happens.
         */
        private fun onSettingsResult(bridge: LocationBridge, activityResult: ActivityResult) {
            if (bridge.locationManager!!.isProviderEnabled(StringDecoder.b(49, ""))) {
                bridge.requestLocationPermission()
            }
        }

        /**
         * The returned map is ignored; the grant is re-read from the context instead. When denied,
         * the fragment, request code 107 and the app-settings launcher are handed to
         * PermissionHelper.
         */
        private fun onPermissionsResult(bridge: LocationBridge, permissions:  Map<String, Boolean>){
            if (PermissionHelper.isLocationPermissionGranted(bridge.fragment.requireContext())) {
                bridge.fragment.showMessage(StringDecoder.b(195, ""))
                if (PermissionHelper.ensureLocationEnabled(
                        bridge.locationManager!!,
                        bridge.fragment,
                        bridge.locationSettingsLauncher
                    )
                ) {
                    bridge.requestLocationPermission()
                }
            } else {
                PermissionHelper.requestLocationPermissions(
                    bridge.fragment,
                    107,
                    bridge.appSettingsLauncher
                )
            }
        }

        /**
         * Runs after returning from app settings; unlike the permission callback it shows no
         * message and does nothing if access is still denied.
         */
        private fun onPermissionResult(bridge: LocationBridge, activityResult: ActivityResult) {
            if (PermissionHelper.isLocationPermissionGranted(bridge.fragment.requireContext())) {
                if (PermissionHelper.ensureLocationEnabled(bridge.locationManager!!, bridge.fragment, bridge.locationSettingsLauncher)) {
                    bridge.requestLocationPermission()
                }
            }
        }

        /**
         * A null view means the fragment's view was destroyed during the delay, so the result is
         * dropped; any exception thrown by the callback is swallowed.
         */
        private fun sendLocation(bridge: LocationBridge, location: JSONObject){
            if (bridge.fragment.view != null) {
                try {
                    bridge.locationCallback.invoke(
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

    /**
     * JavaScript interface methods run on a WebView background thread, so the launcher is started
     * from the UI thread.
     */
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
        // Unregistering here stops further fixes from reaching this listener, so each registration
        // yields one reply.
        locationManager!!.removeUpdates(this@LocationBridge)
        // The one-second post runs on the main looper, and sendLocation's view check covers a
        // fragment torn down in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({ sendLocation(this, output) }, 1000)
    }
}
