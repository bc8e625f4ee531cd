/*
 * Renders an optional HTML compliance message inside a rounded, themed box that fades in when text
 * is present and fades out when it is null or blank. The ComplianceType argument picks, for each
 * of UPPER and LOWER, a corner radius, text colour, inner and outer fill, padding and alignment
 * from AppTheme, read on each recomposition. Alignment comes from a theme string that
 * parseTextAlign maps to a TextAlign, falling back to a per-type default. The message is parsed as
 * HTML into an AnnotatedString and drawn in body3 with a fixed line height.
 */
package app.compliance.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.q2.q2_ui_components_v2.theme.AppTheme

import ui.testing.testTag

/**
 * A null text both hides the box and skips the Text; a blank non-null text is still composed but
 * kept hidden by the visibility flag.
 */
@Composable
fun AuthComplianceText(
    text: String?,
    complianceType: ComplianceType,
    testTag: String,
    modifier: Modifier = Modifier
    ) {
    // Starts visible and is remembered across recompositions; it follows whether there is text.
    var isShown by remember { mutableStateOf(true) }
    // Nothing to show: keep the text hidden until text arrives.
    isShown = !text.isNullOrBlank()

    // Each when below is exhaustive over ComplianceType, so adding a new type will not compile
    // until every one of these values has a branch for it.
    val cornerRadius = when (complianceType) {
        ComplianceType.UPPER -> {
            AppTheme.dimensions.complianceUpperTextHeight
        }
        ComplianceType.LOWER -> {
            AppTheme.dimensions.complianceLowerTextHeight
        }
    }

    val textColor = when (complianceType) {
        ComplianceType.UPPER -> {
            AppTheme.colorScheme.authMobile.complianceUpperTextTextColor
        }
        ComplianceType.LOWER -> {
            AppTheme.colorScheme.authMobile.complianceLowerTextTextColor
        }
    }

    val background = when (complianceType) {
        ComplianceType.UPPER -> {
            AppTheme.colorScheme.authMobile.complianceUpperTextContainerColor
        }
        ComplianceType.LOWER -> {
            AppTheme.colorScheme.authMobile.complianceLowerTextContainerColor
        }
    }

    val outerBackground = when (complianceType) {
        ComplianceType.UPPER -> {
            AppTheme.colorScheme.authMobile.complianceUpperTextFontWeightColor
        }
        ComplianceType.LOWER -> {
            AppTheme.colorScheme.authMobile.complianceLowerTextFontWeightColor
        }
    }

    // The theme's text-size dimension is used here as the padding on all four sides of the
    // message.
    val contentPadding = when(complianceType) {
        ComplianceType.UPPER -> {
            AppTheme.dimensions.complianceUpperTextSize
        }
        ComplianceType.LOWER -> {
            AppTheme.dimensions.complianceLowerTextSize
        }
    }

    // A missing or unrecognised theme string falls back to Center for UPPER and End for LOWER.
    val textAlign = when(complianceType) {
        ComplianceType.UPPER -> {
            parseTextAlign(AppTheme.data.mobAuthUpperComplianceTextAlignment, TextAlign.Center)
        }
        ComplianceType.LOWER -> {
            parseTextAlign(AppTheme.data.mobAuthLowerComplianceTextAlignment, TextAlign.End)
        }
    }

    // Because isShown is reassigned from text on every recomposition, a change from blank to
    // non-blank text fades the box in, and the reverse fades it out.
    AnimatedVisibility(
        visible = isShown,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Clip comes before background so the fill follows the rounded corners; the corner radius
        // is the `cornerRadius` value chosen above.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .background(outerBackground)
                .testTag(testTag),
        ) {
            // This column paints the type's container colour over the outer fill, which shows only
            // where the column does not cover the box; the box's clip keeps both inside the
            // rounded corners.
            Column(modifier = Modifier.background(background)) {
                // Padding is applied inside the coloured column, so the container colour also
                // fills the padded margin around the text.
                Column(modifier = Modifier.padding(contentPadding).fillMaxWidth()) {
                    text?.let {
                        // Only the line height of body3 is overridden to 22sp; every other style
                        // value of body3 is kept.
                        Text(
                            text = AnnotatedString.fromHtml(it),
                            modifier = Modifier.fillMaxWidth(),
                            color = textColor,
                            textAlign = textAlign,
                            style = AppTheme.typography.body3.copy(
                                lineHeight = 22.sp
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Matches case-insensitively, so "Right" and "RIGHT" both give TextAlign.Right; any other value,
 * including null, "left" or "end", returns default, e.g. ("left", TextAlign.End) gives End.
 */
private fun parseTextAlign(alignString: String?, default: TextAlign) : TextAlign {
    return when {
        alignString?.lowercase() == "center" -> {
            TextAlign.Center
        }
        alignString?.lowercase() == "right" -> {
            TextAlign.Right
        }
        else -> default
    }

}
