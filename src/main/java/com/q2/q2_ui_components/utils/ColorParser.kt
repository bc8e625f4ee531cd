package com.q2.q2_ui_components.utils

import com.q2.q2_ui_components.widgets.system_notification.SystemNotification

/** Parses the theme's colour strings for View-based screens. */
object ColorParser {
    /** The colour of a string such as "#F9FAFB"; white when it cannot be parsed. */
    fun getColorFromColorString(color: String): Int = SystemNotification.getColorFromColorString(color)
}
