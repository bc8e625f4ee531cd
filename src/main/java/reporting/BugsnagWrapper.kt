package reporting

import com.bugsnag.android.Bugsnag

/** Reports a handled error; a seam over Bugsnag for the pre-login view model. */
interface BugsnagWrapper {
    fun notify(e: Throwable)
}

/** Reports to Bugsnag, which the application starts. */
object BugsnagWrapperImpl : BugsnagWrapper {
    override fun notify(e: Throwable) = Bugsnag.notify(e)
}
