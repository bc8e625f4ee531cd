/*
 * Each property is resolved once, during construction, through getUuxColor, which for this
 * subclass reads the constants section; a missing theme, a missing key or an unparsable value
 * leaves the default written beside that property.
 */
package theme

import androidx.compose.ui.graphics.Color
import converter.DefaultColorConverter
import org.json.JSONObject

/** Stoplight status colors read from the theme's constants, with built-in defaults. */
public class StoplightColors internal constructor(
    json: JSONObject?,
    colorConverter: ColorConverter = DefaultColorConverter(),
) : BaseThemeColors(json, colorConverter) {
    public val stoplightInfo: Color = getUuxColor(Color(0xFF0079C1), "CONST_STOPLIGHT_INFO")
    public val stoplightSuccess: Color = getUuxColor(Color(0xFF0E8A00), "CONST_STOPLIGHT_SUCCESS")
    public val stoplightWarning: Color = getUuxColor(Color(0xFFC35500), "CONST_STOPLIGHT_WARNING")
    public val stoplightAlert: Color = getUuxColor(Color(0xFFD20A0A), "CONST_STOPLIGHT_ALERT")
}
