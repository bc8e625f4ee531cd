package reporting

/**
 * Error reporting as the biometrics code uses it: breadcrumb messages and handled errors.
 */
interface BugReporter {
    fun log(message: String)
    fun notifyError(e: Exception)
}
