package reporting

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

/** Leaves Bugsnag breadcrumbs, with metadata where the caller has some. */
object BugsnagReporter : BugReporter by DefaultBugReporter {
    fun leaveBreadcrumb(message: String, metadata: Map<String, Any>, type: BreadcrumbType) =
        Bugsnag.leaveBreadcrumb(message, metadata, type)
}
