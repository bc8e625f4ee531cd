package reporting

import com.bugsnag.android.Bugsnag

/** An error the app reports to Bugsnag as handled. */
class ErrorReport(private val message: String) {
    fun report() = Bugsnag.notify(Exception(message))
}
