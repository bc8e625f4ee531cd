package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.m_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.f0_2
import com.q2.q2_ui_components_v2.theme.Q2Theme

public object FlexTextDefaults {
    public fun defaultFlexTextColors(
        textColor: Long,
        linkColor: Long,
        composer: m_2,
        changed: Int,
        defaults: Int
    ): FlexTextColors {
        composer.S(-238322949)
        var copiedTextColor = textColor
        var copiedLinkColor = linkColor
        // Bit 0 of defaults replaces textColor with the theme's text color, and bit 1 replaces
        // linkColor. A passed value is ignored when its bit is set.
        if (defaults and 1 != 0) {
            copiedTextColor = Q2Theme.getColorScheme(composer, 6).colors.textColor
        }
        if (defaults and 2 != 0) {
            copiedLinkColor = Q2Theme.getColorScheme(composer, 6).colors.linkColor
        }
        if (p_2.H()) {
            p_2.Q(
                -238322949,
                changed,
                -1,
                "com.q2.q2_ui_components_v2.components.FlexTextDefaults.defaultFlexTextColors (FlexText.kt:223)"
            )
        }
        // A new instance is built on every call. Callers relying on equality get a value-based
        // comparison, not identity.
        val composer2 = FlexTextColors(copiedTextColor, copiedLinkColor)
        if (p_2.H()) {
            p_2.P()
        }
        composer.H()
        return composer2
    }
    public class FlexTextColors public constructor(textColor: Long, linkColor: Long) {
        public final val textColor: Long = textColor
        public final val linkColor: Long = linkColor

        /**
         * Equal when both colors match field by field, so two separately built instances with the
         * same colors count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (!(this === other)) {
                if (other !is FlexTextColors) {
                    return false
                }
                val otherColors = other
                if (!f0_2.n(textColor, otherColors.textColor)) {
                    return false
                }
                if (!f0_2.n(linkColor, otherColors.linkColor)) {
                    return false
                }
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the same two fields that equals checks, so equal instances always share a
            // hash code.
            return f0_2.t(textColor) * 31 + f0_2.t(linkColor)
        }

        override fun toString(): String {
            return "FlexTextColors(textColor=" + f0_2.u(textColor) + ", linkColor=" + f0_2.u(linkColor) + ")"
        }
    }
}
