/*
 * convert trims and lowercases the input, then picks a parser by its prefix; parseHex and parseRgb
 * both build a Color from integer channels in 0..255, and parseRgb gets its channels from channel
 * and its alpha from alpha.
 */
package converter

import androidx.compose.ui.graphics.Color
import theme.ColorConverter

/**
 * Parses the CSS colour strings of the theme JSON: #RGB, #RGBA, #RRGGBB, #RRGGBBAA (CSS order,
 * alpha last), rgb(r, g, b), rgba(r, g, b, a) with a as 0..1 or a percentage, and "transparent".
 * Anything else gives null.
 */
class DefaultColorConverter : ColorConverter {

    override fun convert(value: String): Color? {
        val v = value.trim().lowercase()
        return when {
            v == "transparent" -> Color.Transparent
            v.startsWith("#") -> parseHex(v.substring(1))
            // The body ends at the first ')', so "rgb(1,2,3)x" parses as "1,2,3", and an input
            // with no ')' uses the whole rest of the string.
            v.startsWith("rgba(") || v.startsWith("rgb(") -> parseRgb(v.substringAfter('(').substringBefore(')'))
            else -> null
        }
    }

    private fun parseHex(hex: String): Color? {
        if (!hex.all { it in '0'..'9' || it in 'a'..'f' }) return null
        val full = when (hex.length) {
            // Each digit is doubled for short forms, e.g. "f0a" becomes "ff00aa".
            3, 4 -> hex.map { "$it$it" }.joinToString("")
            6, 8 -> hex
            else -> return null
        }
        val r = full.substring(0, 2).toInt(16)
        val g = full.substring(2, 4).toInt(16)
        val b = full.substring(4, 6).toInt(16)
        // Without a fourth pair, alpha is 255, fully opaque.
        val a = if (full.length == 8) full.substring(6, 8).toInt(16) else 255
        return Color(r, g, b, a)
    }

    private fun parseRgb(body: String): Color? {
        val parts = body.split(',').map { it.trim() }
        if (parts.size !in 3..4) return null
        // The return inside map leaves parseRgb, so one bad channel makes the whole colour null.
        val rgb = parts.take(3).map { channel(it) ?: return null }
        val alpha = if (parts.size == 4) alpha(parts[3]) ?: return null else 1f
        // Alpha is rounded to the nearest step, e.g. 0.5 gives 127.5 + 0.5 = 128.
        return Color(rgb[0], rgb[1], rgb[2], (alpha * 255 + 0.5f).toInt())
    }

    private fun channel(s: String): Int? {
        // A percentage is scaled by 2.55, so 50% gives 127.5, which rounds to 128; results outside
        // 0..255 give null.
        val n = if (s.endsWith("%")) s.dropLast(1).toFloatOrNull()?.let { it * 2.55f } else s.toFloatOrNull()
        return n?.takeIf { it in 0f..255f }?.let { (it + 0.5f).toInt().coerceAtMost(255) }
    }

    private fun alpha(s: String): Float? {
        val n = if (s.endsWith("%")) s.dropLast(1).toFloatOrNull()?.div(100f) else s.toFloatOrNull()
        return n?.takeIf { it in 0f..1f }
    }
}
