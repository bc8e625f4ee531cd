package com.q2.app.modules.inboundsso.theme

/** Dimension helpers for View code. */
object Dimens {
    /**
     * A size in pixels as a whole pixel count, rounded to nearest; a non-zero size is never less
     * than one pixel (the rule of TypedValue.complexToDimensionPixelSize).
     */
    fun toPixelSize(pixels: Float): Int {
        val size = (pixels + if (pixels >= 0) 0.5f else -0.5f).toInt()
        return when {
            size != 0 -> size
            pixels == 0f -> 0
            pixels > 0 -> 1
            else -> -1
        }
    }
}
