/*
 * Renders a placeholder avatar: a square ARGB bitmap holding an anti-aliased disc in a random
 * translucent color, with white initials centered on it when any are given. createAvatar converts
 * the requested size from density-independent units to pixels using the system display metrics.
 * toRoundedDrawable can then wrap that bitmap so it shows clipped to a circle.
 */
package app.bridge

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.DisplayMetrics
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.security.SecureRandom

object AvatarRenderer {
    fun createAvatar(size: Float, initials: String?): Bitmap {
        val sr = SecureRandom()

        // nextInt(256) returns 0 to 255 for each channel, so any RGB combination can come out.
        val r = sr.nextInt(256)
        val g = sr.nextInt(256)
        val b = sr.nextInt(256)
        val a = 100  // alpha 0-255

        val color = Color.argb(a, r, g, b)
        val textColor = Color.WHITE

        // Density-Independent Pixel
        val sizeInPx = size * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

        // Truncated toward zero, e.g. size 40 at densityDpi 480 gives 40 * 480 / 160 = 120 px.
        val squareSide = sizeInPx.toInt()
        val avatar = Bitmap.createBitmap(squareSide, squareSide, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(avatar)
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00) // reset canvas
        val circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.color = color
        canvas.drawCircle(sizeInPx / 2, sizeInPx / 2, sizeInPx / 2, circlePaint)

        if (!initials.isNullOrEmpty()) {
            val textPaint = Paint()
            textPaint.color = textColor
            textPaint.isAntiAlias = true
            // This equals the full diameter of the disc.
            textPaint.textSize = 2 * (sizeInPx / 2)
            val rect = Rect()
            textPaint.getTextBounds(initials, 0, initials.length, rect)
            // Text bounds are measured from the baseline, so subtracting their exact center puts
            // the glyphs' visual center on the circle's center.
            canvas.drawText(initials, sizeInPx/2 - rect.exactCenterX(), sizeInPx/2 - rect.exactCenterY(), textPaint)
        }

        return avatar
    }
    fun toRoundedDrawable(resources: Resources, bitmap: Bitmap) = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
        isCircular = true
    }
}
