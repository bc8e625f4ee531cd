package app.bridge

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The current time as a stamp, e.g. 20240131142501123; a bridge session's id. */
    fun formatNow(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
}
