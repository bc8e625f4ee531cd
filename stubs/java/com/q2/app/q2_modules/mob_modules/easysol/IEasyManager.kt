// Stand-in: the app's wrapper over the EasySolutions (DetectID) fraud-check SDK, which cannot be
// had here. Only the member that the native login calls.
package com.q2.app.q2_modules.mob_modules.easysol

interface IEasyManager {
    /** Asks the fraud check whether the user's action may go on. */
    fun shouldEasySolutionsBlockActionContinuation(username: String): EasySolutionsResult
}

/** The fraud check's answer: actionBlocked stops the action. */
data class EasySolutionsResult(val actionBlocked: Boolean)
