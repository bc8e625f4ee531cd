package com.q2.app.core.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.q2.app.core.ui.LauncherActivity

/**
 * The app's dynamic launcher shortcuts, from the "shortcuts" settings (id, label, action). Each
 * starts LauncherActivity with ACTION_VIEW and the extra shortcut_action, which it hands on to
 * MainActivity.
 */
object ShortCuts {
    private const val TAG = "ShortCuts"

    /** Installs the shortcuts; false when they could not be installed. */
    @JvmStatic
    fun createShortcuts(context: Context): Boolean {
        return try {
            val items = Settings.getInstance().getAllSettings(context).optJSONArray("shortcuts")
            val shortcuts = (0 until (items?.length() ?: 0)).map { index ->
                val item = items!!.getJSONObject(index)
                val intent = Intent(context, LauncherActivity::class.java)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra(LauncherActivity.SHORTCUT_ACTION, item.getString("action"))
                ShortcutInfoCompat.Builder(context, item.getString("id"))
                    .setShortLabel(item.getString("label"))
                    .setIntent(intent)
                    .build()
            }
            ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
        } catch (e: Exception) {
            Log.e(TAG, "Unable to install the shortcuts", e)
            false
        }
    }
}
