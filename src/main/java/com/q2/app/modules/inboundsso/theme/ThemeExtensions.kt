/*
 * Applies app color theming to buttons: each theme function sets the text color, recolors a
 * button-shape GradientDrawable loaded from resources, and hands that shape to addRippleAnim.
 * addRippleAnim wraps the shape in a RippleDrawable and installs it as the view background. Colors
 * arrive as strings parsed by Color.parseColor, so any malformed color string throws
 * IllegalArgumentException.
 */
package com.q2.app.modules.inboundsso.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Button

import com.q2.app.modules.inboundsso.R
import com.q2.q2_ui_components.theme.AppColors

import androidx.core.content.ContextCompat

/**
 * Requires ripple_animation_content to be a RippleDrawable; otherwise the cast throws
 * ClassCastException.
 */
fun View.addRippleAnim(baseDrawable: GradientDrawable, rippleColor: String) {
    (ContextCompat.getDrawable(context, R.drawable.ripple_animation_content) as RippleDrawable).run {
        val pressed = intArrayOf(android.R.attr.state_pressed)
        // The ripple color is tied only to the pressed state.
        val rippleColorState = ColorStateList(arrayOf(pressed), intArrayOf(Color.parseColor(rippleColor)))

        setColor(rippleColorState)
        // Adding the shape as a layer makes the button fill part of the ripple drawable, so
        // assigning it as background replaces any earlier background.
        addLayer(baseDrawable)
        background = this
    }
}

fun Button.themePrimaryButton(
    appColors: AppColors,
    backgroundColor: String = appColors.mobColorPrimary,
    textColor: String = appColors.submitButtonTextColor,
    rippleColor: String = appColors.mobColorPrimaryD5
) {
    setTextColor(Color.parseColor(textColor))
    (ContextCompat.getDrawable(context, R.drawable.inbound_button_background_primary) as GradientDrawable).run {
        setColor(Color.parseColor(backgroundColor))
        addRippleAnim(this, rippleColor)
    }
}

fun Button.themeSecondaryButton(
    appColors: AppColors,
    backgroundColor: String = appColors.mobColorBase,
    textColor: String = appColors.mobColorPrimary,
    strokeColor: String = appColors.mobColorPrimary,
    rippleColor: String = appColors.mobColorPrimary
) {
    setTextColor(Color.parseColor(textColor))
    (ContextCompat.getDrawable(context, R.drawable.inbound_button_background_secondary) as GradientDrawable).run {
        setColor(Color.parseColor(backgroundColor))
        // The outline width is one dp, converted to pixels for the current display density before
        // being passed to Dimens.toPixelSize.
        setStroke(
            Dimens.toPixelSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            ),
            Color.parseColor(strokeColor)
        )
        // Dropping the leading '#' and prefixing the alpha turns "#RRGGBB" into "#1ARRGGBB", so
        // rippleColor must be in six-digit #RRGGBB form for parseColor to accept it.
        addRippleAnim(this, "#1A${rippleColor.substring(1)}") // append 10% alpha value to rippleColor
    }
}

fun Button.themeTextButton(
    appColors: AppColors,
    backgroundColor: String = appColors.mobColorBase,
    textColor: String = appColors.mobColorPrimary,
    rippleColor: String = appColors.mobColorPrimary
) {
    setTextColor(Color.parseColor(textColor))
    (ContextCompat.getDrawable(context, R.drawable.inbound_button_background_text) as GradientDrawable).run {
        setColor(Color.parseColor(backgroundColor))
        // Uses the same alpha prefixing as the secondary button; this style differs in its
        // background resource and has no stroke.
        addRippleAnim(this, "#1A${rippleColor.substring(1)}") // append 10% alpha value to rippleColor
    }
}
