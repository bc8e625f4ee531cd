package theme

import androidx.compose.ui.graphics.Color

/** Turns one colour value of the theme JSON into a Compose colour; null when it is not a colour. */
interface ColorConverter {
    fun convert(value: String): Color?
}
