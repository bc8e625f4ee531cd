package com.q2.app.core.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.q2.app.core.utils.Settings
import com.q2.app.core.utils.ShortCuts

/**
 * Entry activity: installs the shortcuts, loads the settings and forwards the launch
 * (including a shortcut action or the extras) to MainActivity.
 */
class LauncherActivity : BaseActivity() {

    companion object {
        const val TAG = "LauncherActivity"
        const val SHORTCUT_ACTION = "shortcut_action"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failed shortcut install is only logged; the launch still goes on.
        if(!ShortCuts.createShortcuts(this)) {
            Log.e(TAG, "LauncherActivity.onCreate: Error installing shortcuts")
        }

        val intent: Intent? = intent
        // An instance that is not the last one never starts MainActivity; only a launcher MAIN
        // start finishes it, and other starts leave it open.
        if (!isLastInstance) {
            val action: String? = intent!!.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                // a launcher start that is not the last instance is finished
                finish()
            }
        } else {
          //only the last instance continues and sets up the app

            // initialize the settings
            Settings.getInstance().getAllSettings(this)

            // Settings are loaded before this check, so they are read even when there is no intent
            // to forward.
            if (intent == null) {
                finish()
                return
            }

            // start MainActivity
            val i = Intent(this, MainActivity::class.java)

            // get the intent action
            val action: String? = intent.action

            // get the shortcut action if any
            var shortcutAction: String? = intent.getStringExtra(SHORTCUT_ACTION)

            // detect shortcut
            if (Intent.ACTION_VIEW == action && shortcutAction != null) {
                // Only an ACTION_VIEW start carries the shortcut action on; in that case its other
                // extras are dropped.
                i.putExtra(SHORTCUT_ACTION, shortcutAction)
            } else if (intent.extras != null) {
                i.putExtras(intent.extras!!)
            }

            startActivity(i)
            // Finishing after the start keeps this activity out of the back stack.
            finish()

        }
    }
}
