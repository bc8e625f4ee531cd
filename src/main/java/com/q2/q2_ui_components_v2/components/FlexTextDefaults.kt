/*
 * Builds a pair of text and link colours for flexible text, taking the theme's colours for any
 * left out. The pair is held in a value class whose equality, hash and string form all use both
 * colours.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.q2.q2_ui_components_v2.theme.Q2Theme

public object FlexTextDefaults {
    // Each colour left out falls back to the theme's text or link colour.
    @Composable
    public fun defaultFlexTextColors(
        textColor: Color = Q2Theme.colorScheme.colors.textColor,
        linkColor: Color = Q2Theme.colorScheme.colors.linkColor,
    ): FlexTextColors {
        return FlexTextColors(textColor, linkColor)
    }
    public class FlexTextColors public constructor(textColor: Color, linkColor: Color) {
        public final val textColor: Color = textColor
        public final val linkColor: Color = linkColor

        /**
         * The same instance matches at once. Any other object matches only if it is a
         * FlexTextColors with an equal text colour and an equal link colour.
         */
        override fun equals(other: Any?): Boolean {
            if (!(this === other)) {
                if (other !is FlexTextColors) {
                    return false
                }
                if (textColor != other.textColor) {
                    return false
                }
                if (linkColor != other.linkColor) {
                    return false
                }
            }
            return true
        }

        /**
         * Combines both hashes as textHash * 31 + linkHash, so pairs that are equal under equals
         * get the same hash.
         */
        override fun hashCode(): Int {
            return textColor.hashCode() * 31 + linkColor.hashCode()
        }

        override fun toString(): String {
            return "FlexTextColors(textColor=" + textColor.toString() + ", linkColor=" + linkColor.toString() + ")"
        }
    }
}
