package app.compliance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.q2.q2_ui_components_v2.theme.AppTheme

import logging.Logger

import ui.testing.testTag

import org.json.JSONObject

/**
 * Composable function for displaying a compliance logo.
 *
 * @param logoUrl The URL of the compliance logo.
 * @param accessibilityLabel The accessibility label for the logo.
 * @param testTag The test tag for identifying the logo in tests.
 * @param modifier The modifier for styling or other functionalities.
 */
@Composable
fun ComplianceLogo(logoUrl: String, accessibilityLabel: String, testTag: String, modifier: Modifier = Modifier) {

    // Padding comes before clip, so the 10dp vertical gap lies outside the rounded, coloured area.
    // Clip comes before background so the fill is rounded.
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 10.dp)
        .clip(RoundedCornerShape(AppTheme.dimensions.complianceLogoContainerHeight))
        .background(AppTheme.colorScheme.authMobile.complianceLogoContainerColor)
        .testTag(testTag)) {
        // The minimum height applies inside the 4dp padding, so the image area is at least 53dp
        // tall (45 + 4 + 4). Fit keeps the aspect ratio and shows the whole image.
        Image(
            painter = rememberAsyncImagePainter(logoUrl),
            contentDescription = accessibilityLabel,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(4.dp)
                .heightIn(min = 45.dp),
            contentScale = ContentScale.Fit
        )

    }
}

/**
 * Parses a JSON string, reads the compliance logos array under the titles key and returns its first value.
 *
 * @param json The JSON string containing the compliance logos.
 * @return The first value of the compliance logos array, or null when the input is empty, the array is missing or parsing fails.
 */
fun parseLogoUrl(json: String?) : String? {
    var logoString: String? = null

    if (!json.isNullOrEmpty()) {
        try {
            // A malformed string throws and is caught below. A missing or non-object "titles"
            // gives null.
            val titles = JSONObject(json).optJSONObject("titles")
            val logoArray = titles?.optJSONArray("complianceLogos")
            // An empty array yields an empty string, not null. A non-string first element is
            // returned in its string form.
            logoString = logoArray?.optString(0)
        } catch (e: Exception) {
            // On failure the error is logged and null is returned.
            Logger.error(e, "Unable to find a compliance logo url")
        }
    }
    return logoString
}
