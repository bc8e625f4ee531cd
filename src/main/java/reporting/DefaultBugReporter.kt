package reporting

import com.bugsnag.android.Bugsnag

/** Reports to Bugsnag, which the application starts. */
object DefaultBugReporter : BugReporter {
    override fun log(message: String) = Bugsnag.leaveBreadcrumb(message)

    override fun notifyError(e: Exception) = Bugsnag.notify(e)
}
