// Stand-in for the EasySolutions (DetectID) fraud-check SDK: no fraud service runs here, so it
// never blocks an action.
package com.q2.app.q2_modules.mob_modules.easysol

object EasyManager : IEasyManager {
    override fun shouldEasySolutionsBlockActionContinuation(username: String): EasySolutionsResult =
        EasySolutionsResult(actionBlocked = false)
}
