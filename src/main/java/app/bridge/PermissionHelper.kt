/*
 * Groups Android permission, location and network checks with the dialogs and settings launches
 * that a BridgeFragment uses when access is missing. The check methods only query system services
 * and return booleans. sendDeviceStatus packs two of those checks into a JSONObject and hands it
 * to postJsonResult on the main thread after a delay. The three prompt methods read a stored
 * string through LocalizedStrings, then either show a rationale dialog or save a new value. Each
 * dialog is built inside a Runnable posted to the main looper, and its buttons route by request
 * code to an Intent launcher, a String launcher, or removal of the fragment.
 */
package app.bridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import androidx.core.text.HtmlCompat
import org.json.JSONObject
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * Compares ContextCompat.checkSelfPermission for a name from StringCipher.decode against
     * PERMISSION_GRANTED, so any other result, including denied, gives false.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringCipher.decode("", 165)) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same check as isLocationPermissionGranted, with the permission name taken from
     * StringDecoder.decode instead.
     */
    fun isFineLocationGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode(87, "")) == PackageManager.PERMISSION_GRANTED
    }

    fun isCameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same granted-or-not comparison, for the name from StringDecoder.decode(4, "").
     */
    fun isBackgroundLocationGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode(4, "")) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when either provider is enabled; the || short-circuits, so the second provider
     * is queried only when the first is off.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(StringDecoder.decode(4, "")) as LocationManager
        return manager.isProviderEnabled(StringDecoder.decode(117, "")) ||
                manager.isProviderEnabled(StringDecoder.decode(91, ""))
    }

    /**
     * A null context returns false before any system service is touched.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false

        val cm = context.getSystemService(StringDecoder.decode(3, "")) as ConnectivityManager
        // With no active network, or no capabilities for it, the elvis operator returns false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false

        // Any one of these seven transports counts as available. Having a transport does not by
        // itself mean the network has validated internet access.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
    }

    /**
     * Builds a three-key status object, with the third value fixed to true, and posts it to
     * callback one second later. Returns without sending anything if the fragment has no view or
     * if anything in the block throws.
     */
    fun sendDeviceStatus(fragment: BridgeFragment, callback: JsCallback) {
        try {
            // Checked before requireContext, which throws when the fragment is not attached.
            if (fragment.view == null) return

            val result = JSONObject().apply {
                put(StringCipher.decode("", 5), isBackgroundLocationGranted(fragment.requireContext()))
                put(StringCipher.decode("", 4), isFineLocationGranted(fragment.requireContext()))
                put(StringCipher.decode("", 2867), true)
            }

            // Checked again before scheduling. The delayed Runnable itself does not look at the
            // view.
            if (fragment.view == null) return

            // The Handler is bound to the main looper, so postJsonResult runs on the UI thread
            // whatever thread called this method, 1000 ms after scheduling.
            Handler(Looper.getMainLooper()).postDelayed({
                postJsonResult(callback, result)
            }, 1000)
        } catch (_: Exception) {
        }
    }

    /**
     * Concatenates two decoded strings around the compact JSON text from result.toString() and
     * passes the whole string to callback. Any exception from the call is swallowed.
     */
    fun postJsonResult(callback: JsCallback, result: JSONObject) {
        try {
            callback.invoke(
                StringDecoder.decode(125, "") +
                        result +
                        StringDecoder.decode(90, "")
            )
        } catch (_: Exception) {
        }
    }


    /**
     * Takes message before title, while the public wrapper takes title first and swaps them when
     * calling. It must run on the main thread, and it is only reached from the Runnable posted by
     * showAlertOnMainThread.
     */
    private fun showAlertDialog(
        activity: Activity,
        message: String,
        title: String,
        button: String
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)

        // An empty title leaves the dialog without a title.
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }

        // The click only reads builder.context, so pressing the button just closes the dialog
        // through the default AlertDialog behaviour.
        builder.setPositiveButton(button) { _, _ ->
            builder.context
        }

        builder.create().show()
    }


    fun showAlertOnMainThread(
        activity: Activity,
        title: String,
        message: String,
        button: String
    ) {
        // Posting lets callers use this from any thread. The dialog appears after the current
        // main-thread work finishes.
        Handler(Looper.getMainLooper()).post {
            showAlertDialog(activity, message, title, button)
        }
    }


    /**
     * onOkClick must be non-null for request codes 101–108 and 110, and skipClick for 3–6, because
     * the click handler dereferences them with !!. title and message must also be non-null,
     * because showRationaleDialog uses !! on them.
     */
    fun showRationaleDialogOnMainThread(
        fragment: BridgeFragment,
        title: String? = "",
        message: String? = "",
        button: String? = StringDecoder.decode(3, ""),
        settings: String? = "",
        requestCode: Int,
        onOkClick: ActivityResultLauncher<Intent>? = null,
        skipClick: ActivityResultLauncher<String>? = null
    ) {

        // The argument order changes here, with requestCode moving to third place, to match
        // showRationaleDialog's signature.
        Handler(Looper.getMainLooper()).post {
            showRationaleDialog(
                fragment,
                title,
                requestCode,
                message,
                button,
                settings,
                onOkClick,
                skipClick
            )
        }
    }


    private fun showRationaleDialog(
        fragment: BridgeFragment,
        title: String?,
        requestCode: Int,
        message: String?,
        button: String?,
        settings: String?,
        onOkClick: ActivityResultLauncher<Intent>?,
        skipClick: ActivityResultLauncher<String>?
    ) {
        // requireContext throws if the fragment has been detached by the time the posted Runnable
        // runs.
        val builder = AlertDialog.Builder(fragment.requireContext())

        // Without a usable title or message, fall back to the defaults for the request code
        val titleText = when {
            // Example: with an empty title and requestCode 4, the title comes from
            // StringDecoder.decode(54, ""). With requestCode 7 the title is null and none is set.
            title!!.isNotEmpty() && title != StringDecoder.decode(3, "") -> title

            requestCode == 3 -> StringDecoder.decode(121, "")

            requestCode == 4 -> StringDecoder.decode(54, "")

            requestCode == 5 || requestCode == 6 -> StringDecoder.decode(8, "")

            else -> null
        }

        titleText?.let { builder.setTitle(it) }

        // The per-code default messages go through HtmlCompat in compact mode, so their markup is
        // rendered as a styled Spanned rather than shown as raw text.
        val messageText: CharSequence? = when {
            message!!.isNotEmpty() && message != StringDecoder.decode(-1, "") -> message
            requestCode == 3 ->
                HtmlCompat.fromHtml(StringDecoder.decode(2257, ""), HtmlCompat.FROM_HTML_MODE_COMPACT)

            requestCode == 4 ->
                HtmlCompat.fromHtml(StringDecoder.decode(1711, ""), HtmlCompat.FROM_HTML_MODE_COMPACT)

            requestCode == 5 || requestCode == 6 ->
                HtmlCompat.fromHtml(StringDecoder.decode(93, ""), HtmlCompat.FROM_HTML_MODE_COMPACT)

            else -> null
        }

        messageText?.let { builder.setMessage(it) }

        // The positive button carries the button text, and its click is dispatched by request code
        // in handleRequestDialogClick.
        builder.setPositiveButton(button) { _, _ ->
            handleRequestDialogClick(
                requestCode,
                fragment,
                onOkClick,
                skipClick
            )
        }

        // The negative button carries the settings text and calls handleRationaleClick, which only
        // acts for request code 2.
        builder.setNegativeButton(settings) { _, _ ->
            handleRationaleClick(requestCode, fragment, builder)
        }

        builder.create().show()
    }

    // 101-108 and 110 open a settings screen through onOkClick; 3-6 report back through skipClick
    private fun handleRequestDialogClick(
        requestCode: Int,
        fragment: BridgeFragment,
        onOkClick: ActivityResultLauncher<Intent>?,
        skipClick: ActivityResultLauncher<String>?
    ) {
        when (requestCode) {
            101, 102, 103, 104, 105, 106, 107, 110 -> {

                // Codes 101–107 and 110 all open this app's details settings screen.
                openAppSettings(fragment, onOkClick!!)
            }

            108 -> {
                // 108 is the code ensureLocationEnabled passes, so a positive press on its dialog
                // opens location settings.
                openLocationSettings(onOkClick!!)
            }

            // Each of codes 3–6 launches skipClick with its own decoded string. Codes not listed
            // here, such as 2, do nothing on the positive button.
            3 -> {
                skipClick!!.launch(StringCipher.decode("", 60))
            }

            4 -> {
                skipClick!!.launch(StringCipher.decode("", 150))
            }

            5 -> {
                skipClick!!.launch(StringCipher.decode("", 561))
            }

            6 -> {
                skipClick!!.launch(StringCipher.decode("", 12))
            }
        }
    }

    private fun handleRationaleClick(
        requestCode: Int,
        fragment: BridgeFragment,
        builder: AlertDialog.Builder
    ) {
        // Code 2 removes this fragment through the activity's supportFragmentManager. commit()
        // schedules the removal instead of running it at once, and requireActivity throws if the
        // fragment is detached.
        if (requestCode == 2) {

            fragment.requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
        } else {

            // For other codes nothing happens beyond the dialog closing.
            builder.context
        }
    }


    /**
     * Acts only when shouldShowRequestPermissionRationale returns false. It then branches on a
     * stored string: an exact match shows a dialog titled with fragment.config.title, any other
     * non-empty value saves one pair, and an empty value saves another. callback becomes onOkClick
     * and skipClick stays null, so request codes 3–6 must not be passed here.
     */
    fun showPermissionRationale(
        fragment: BridgeFragment,
        requestCode: Int,
        callback: ActivityResultLauncher<Intent>
    ) {
        if (!fragment.shouldShowRequestPermissionRationale(
                StringDecoder.decode(4, "")
            )
        ) {
            val body = LocalizedStrings.loadString(
                fragment.requireContext(),
                StringDecoder.decode(105, "")
            )
            if (body.isNotEmpty() && body == StringDecoder.decode(92, "")) {
                val title = fragment.config.title
                val msg = StringDecoder.decode(6, "")
                val btn = StringDecoder.decode(473, "")
                val settingsBtn = StringDecoder.decode(-89, "")
                showRationaleDialogOnMainThread(
                    fragment,
                    title,
                    msg,
                    btn,
                    settingsBtn,
                    requestCode,
                    callback
                )
            } else if (body.isNotEmpty()) {
                LocalizedStrings.saveString(
                    StringDecoder.decode(5, ""),
                    StringDecoder.decode(3, ""),
                    fragment.requireContext()
                )
            } else {
                LocalizedStrings.saveString(
                    StringDecoder.decode(6, ""),
                    StringDecoder.decode(1197, ""),
                    fragment.requireContext()
                )
            }
        }
    }


    fun requestLocationPermissions(
        fragment: BridgeFragment,
        requestCode: Int,
        callback: ActivityResultLauncher<Intent>
    ) {
        val rationaleFine = fragment.shouldShowRequestPermissionRationale(
            StringCipher.decode("", 28)
        )
        val rationaleBg = fragment.shouldShowRequestPermissionRationale(
            StringCipher.decode("", 51)
        )

        // Proceeds when either rationale flag is false; it skips only when both are true.
        if (!rationaleFine || !rationaleBg) {
            val body = LocalizedStrings.loadString(
                fragment.requireContext(),
                StringCipher.decode("", 45)
            )
            // Unlike the other two prompts, this one shows the dialog when the stored value
            // differs from the decoded string, and the comparison ignores case.
            if (body.isNotEmpty() && !body.equals(StringCipher.decode("", -19), ignoreCase = true)) {
                val title = fragment.config.title
                val msg = StringCipher.decode("", 83)
                val btn = StringCipher.decode("", 65)
                val settingsBtn = StringCipher.decode("", 18)

                showRationaleDialogOnMainThread(
                    fragment,
                    title,
                    msg,
                    btn,
                    settingsBtn,
                    requestCode,
                    callback
                )
            } else if (body.isNotEmpty()) {
                LocalizedStrings.saveString(
                    StringCipher.decode("", 58),
                    StringCipher.decode("", 589),
                    fragment.requireContext()
                )
            } else {
                LocalizedStrings.saveString(
                    StringCipher.decode("", 1023),
                    StringCipher.decode("", 111),
                    fragment.requireContext()
                )
            }
        }
    }


    /**
     * Same three-branch shape as showPermissionRationale, with its own stored key and an exact,
     * case-sensitive match.
     */
    fun showPermissionSettingsPrompt(
        fragment: BridgeFragment,
        requestCode: Int,
        callback: ActivityResultLauncher<Intent>
    ) {
        if (!fragment.shouldShowRequestPermissionRationale(
                StringCipher.decode("", 4)
            )
        ) {
            val body = LocalizedStrings.loadString(
                fragment.requireContext(),
                StringCipher.decode("", 2021)
            )
            if (body.isNotEmpty() &&
                body == StringCipher.decode("", 7)
            ) {
                val title = fragment.config.title
                val msg = StringCipher.decode("", 1333)
                val btn = StringCipher.decode("", 6)
                val settingsBtn = StringCipher.decode("", -26)

                showRationaleDialogOnMainThread(
                    fragment,
                    title,
                    msg,
                    btn,
                    settingsBtn,
                    requestCode,
                    callback
                )
            } else if (body.isNotEmpty()) {
                LocalizedStrings.saveString(
                    StringCipher.decode("", 253),
                    StringCipher.decode("", 60),
                    fragment.requireContext()
                )
            } else {
                LocalizedStrings.saveString(
                    StringCipher.decode("", 30),
                    StringCipher.decode("", 9),
                    fragment.requireContext()
                )
            }
        }
    }

    /**
     * Returns true at once when the provider is enabled. Otherwise it queues a dialog with code
     * 108 and returns false before the user responds, so the caller learns the outcome only
     * through the launcher's result.
     */
    fun ensureLocationEnabled(
        manager: LocationManager,
        fragment: BridgeFragment,
        callback: ActivityResultLauncher<Intent>
    ): Boolean {
        return if (manager.isProviderEnabled(StringCipher.decode("", 132))) {
            true
        } else {
            val title = StringCipher.decode("", 77)
            val msg = StringCipher.decode("", 989)
            val btn = StringCipher.decode("", 93)

            // settings = btn puts this text on the negative button, while the positive button
            // keeps the default label from StringDecoder.decode(3, "").
            showRationaleDialogOnMainThread(
                fragment,
                title,
                msg,
                settings = btn,
                requestCode = 108,
                onOkClick = callback
            )
            false
        }
    }


    /**
     * Builds an Intent from a decoded action string and launches it. The result goes to whatever
     * callback the launcher was registered with.
     */
    fun openLocationSettings(callback: ActivityResultLauncher<Intent>) {
        Intent(StringCipher.decode("", 2205)).also {
            callback.launch(it)
        }
    }


    fun openAppSettings(fragment: BridgeFragment, callback: ActivityResultLauncher<Intent>) {
        val intent = Intent(StringCipher.decode("", 194)).apply {
            // The Uri has the decoded scheme, this app's package name as its scheme-specific part,
            // and no fragment.
            data = Uri.fromParts(StringCipher.decode("", 255), fragment.requireContext().packageName, null)
        }
        callback.launch(intent)
    }
}
