package launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher of a settings screen that the bridge's permission dialogs open. */
typealias ActivityResultCallback = ActivityResultLauncher<Intent>
