/*
 * Gathers device details into DeviceInfo records: OS version and its code name, SIM operator
 * codes, manufacturer, product and screen size, plus the connected Wi-Fi network name. Each
 * collector builds a fresh record and returns it. The Context-taking collectors return null when
 * given no context. collectDeviceInfo calls getDisplaySize to fill its size field.
 */
package app.bridge

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

object DeviceInfoCollector {

    @Throws(IllegalAccessException::class)
    fun collectBuildInfo(): DeviceInfo? {
        val result = DeviceInfo()

        val fields = Build.VERSION_CODES::class.java.fields

        // name of the VERSION_CODES constant matching the running SDK level
        fields.filterTo(ArrayList()) {
            // getInt reads each public VERSION_CODES constant statically. When several match the
            // SDK level, the last one seen sets the name; when none match, name keeps its default.
            it.getInt(Build.VERSION_CODES::class.java) == Build.VERSION.SDK_INT
        }.forEach { field -> result.name = field.name }

        result.release = Build.VERSION.RELEASE
        // Always returns a record, despite the nullable return type.
        return result
    }

    fun collectSimInfo(context: Context?): DeviceInfo? {
        if (context == null) return null

        val result = DeviceInfo()

        val mTelephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)!!
        val simOperator = mTelephonyManager.simOperator
        if (!TextUtils.isEmpty(simOperator)) {
            result.name = mTelephonyManager.simOperatorName
            // The operator string is MCC followed by MNC, e.g. "310260" gives mcc "310" and mnc
            // "260". When it is empty, all three fields keep their defaults.
            result.mcc = simOperator.substring(0, 3)
            result.mnc = simOperator.substring(3)
        }
        return result
    }

    fun collectDeviceInfo(context: Context?): DeviceInfo? {
        if (context == null) return null

        val result = DeviceInfo()

        result.name = Build.MANUFACTURER
        result.product = Build.PRODUCT

        val size = getDisplaySize(context)
        val sizeText = StringBuilder()
        sizeText.append("")
        sizeText.append(size.width.toString())
        sizeText.append("")
        sizeText.append(size.height.toString())
        // Width and height are joined with empty pieces between them, e.g. 1080 and 2400 give
        // "10802400".
        result.displaySize = sizeText.toString()

        return result
    }

    fun getWifiSsid(context: Context?): String? {
        if (context == null) return null

        // Location permission and location services both gate the lookup; if either is missing,
        // the result is an empty string rather than null.
        if (PermissionHelper.isLocationPermissionGranted(context) && PermissionHelper.isLocationEnabled(context)) {
            // the service name is stored encoded
            val wifiManager = context.getSystemService(
                StringCipher.decode(
                    if (((StringCipher.seed() * 4) % StringCipher.seed() == 0)) "" else StringCipher.decode("", 75),
                    62
                )
            ) as WifiManager?
            val connectionInfo = wifiManager!!.connectionInfo
            // Only a fully completed supplicant association yields a name; any other state returns
            // an empty string.
            if (connectionInfo.supplicantState == SupplicantState.COMPLETED) {
                return connectionInfo.ssid.replace("", "")
            }
            return ""
        }
        return ""
    }

    fun getDisplaySize(context: Context): ScreenSize {

        var result = ScreenSize();
        val mWidthPixels: Number
        val mHeightPixels: Number

        // From Android R on, real metrics cover the whole display. Older levels use the default
        // display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val mDisplay = context.display
            val displayMetrics = DisplayMetrics()
            mDisplay!!.getRealMetrics(displayMetrics)
            mWidthPixels = displayMetrics.widthPixels
            mHeightPixels = displayMetrics.heightPixels
        } else {
            val mWindowManager =
                context.getSystemService(StringDecoder.decode(4, if (((StringDecoder.seed() * 4) % StringDecoder.seed() == 0)) "" else StringDecoder.decode(9, ""))) as WindowManager?
            val mDisplay = mWindowManager!!.defaultDisplay
            val displayMetrics = DisplayMetrics()
            mDisplay.getMetrics(displayMetrics)
            mWidthPixels = displayMetrics.widthPixels
            mHeightPixels = displayMetrics.heightPixels
        }

        result.height = mHeightPixels
        result.width = mWidthPixels

        return result
    }
}
