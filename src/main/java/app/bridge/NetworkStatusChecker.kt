/*
 * Watches internet-capable Wi-Fi or cellular networks and reports when a network is ready, lost or
 * absent to a JavaScript callback, and gathers SIM, build and device details plus the Wi-Fi SSID
 * into one JSON message. checkNetworkStatus registers a fresh ConnectivityManager callback and
 * stores it in networkCallback, replacing the earlier one; a view-lifecycle observer also
 * unregisters it on destroy. Every report is posted to the main looper with a one-second delay, is
 * dropped if the fragment's view is gone by then, and has any exception from the callback
 * swallowed.
 */
package app.bridge

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONException
import org.json.JSONObject

class NetworkStatusChecker(
    private val fragment: BridgeFragment?,
    private val callback: JsCallback
): DeviceBridge {


    /**
     * Obtained once at construction; every register and unregister call in this class goes through
     * this same instance.
     */
    val connectivityManager = fragment?.requireContext()
        ?.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

    // The last check's callback, unregistered at the next check or when the fragment's view is destroyed
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        // Bound to the view lifecycle rather than the fragment's, which matches the fragment.view
        // checks that gate every report.
        fragment?.viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
                networkCallback = null
            }
        })
    }

    override fun checkNetworkStatus() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Each check gets its own callback with its own network set, so networks tracked by an
        // earlier check do not carry over.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Networks currently known to offer internet access
            private val networks = mutableSetOf<Network>()

            // Capabilities are queried again here, and a network without internet access is
            // neither tracked nor triggers a report.
            override fun onAvailable(network: Network) {
                val caps = connectivityManager.getNetworkCapabilities(network)
                if (caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    networks.add(network)
                    scheduleCheck()
                }
            }

            // Removing a network that was never tracked does nothing, but a report is still
            // scheduled, so it can post a loss report when the set is empty.
            override fun onLost(network: Network) {
                networks.remove(network)
                scheduleCheck()
            }

            // The choice is made when scheduling, not when the post runs, and nothing is
            // deduplicated: A available, then B available, then A lost posts three ready reports.
            private fun scheduleCheck() {
                if (networks.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { reportNetworkReady() }, 1000L)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { reportNetworkLost() }, 1000L)
                }
            }

            private fun reportNetworkReady() {
                if (fragment?.view == null) return
                try { callback.invoke(TextDecoder.decode("", 68)) } catch (_: Exception) {}
            }
            private fun reportNetworkLost() {
                if (fragment?.view == null) return
                try { callback.invoke(TextDecoder.decode("", 6)) } catch (_: Exception) {}
            }
        }
        // Unregistering the previous callback first keeps repeated checks from leaving several
        // callbacks registered at once.
        this.networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        this.networkCallback = networkCallback
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Runs independently of the network callback, so a no-network message may be posted
        // alongside ready or lost reports.
        if (!PermissionHelper.isNetworkAvailable(fragment?.requireContext())) {
            Handler(Looper.getMainLooper()).postDelayed(
                { notifyNoNetwork() }, 1000L)
        }
    }

    @Throws(IllegalAccessException::class, JSONException::class)
    override fun getDeviceInfo() {
        // Entries whose collector returns null are not kept, because JSONObject.put with a null
        // value removes that key.
        val combined = JSONObject().apply {
            put(
                StringDecoder.decode(475, ""),
                DeviceInfoCollector.collectSimInfo(fragment?.requireContext())
                    ?.let { ObjectJsonConverter.toJson(it) }
            )
            put(StringDecoder.decode(3009, ""),
                ObjectJsonConverter.toJson(
                    DeviceInfoCollector.collectBuildInfo()
                )
            )
            put(StringDecoder.decode(629, ""),
                DeviceInfoCollector.collectDeviceInfo(fragment?.requireContext())
                    ?.let { ObjectJsonConverter.toJson(it) }
            )
            put(StringDecoder.decode(5, ""),
                DeviceInfoCollector.getWifiSsid(fragment?.requireContext())
            )
        }

        // The data is collected right away, but it is only delivered one second later, if the view
        // still exists.
        Handler(Looper.getMainLooper()).postDelayed(
            { reportDeviceInfo(combined) }, 1000L)
    }

    private fun reportDeviceInfo(json: JSONObject) {
        if (fragment?.view == null) return
        try {
            // The JSON's string form is placed between two decoded fragments before it is passed
            // to the callback.
            callback.invoke("" + StringDecoder.decode(279, "") + json + StringDecoder.decode(-34, ""))
        } catch (_: Exception) {
        }
    }

    private fun notifyNoNetwork() {
        if (fragment?.view == null) return
        try {
            callback.invoke(StringDecoder.decode(841, ""))
        } catch (_: Exception) {
        }
    }
}
