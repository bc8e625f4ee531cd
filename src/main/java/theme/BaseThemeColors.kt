/*
 * Reads colors from an optional theme JSON object that is split into named sections, and turns the
 * string values into Color through the injected converter. lookupColor is the single path every
 * getter uses, and it turns a missing theme, section or key, or a conversion exception, into null.
 * getColor dispatches on the kind of ColorRef, resolveColor tries a list of refs in order, and
 * getUuxColor picks the section from the concrete subclass and falls back to a supplied default.
 * Subclasses call getUuxColor from their property initializers, which run after this constructor
 * has stored json and the converter.
 */
package theme

import androidx.compose.ui.graphics.Color
import logging.Logger
import org.json.JSONObject

public sealed class BaseThemeColors(
    json: JSONObject?,
    private val colorConverter: ColorConverter,
) {
    private val json: JSONObject? = json

    /** Lookup a color in the theme JSON */
    public fun lookupColor(
        section: String,
        key: String,
    ): Color? {
        // getJSONObject and getString throw when an entry is absent, and this catch turns those
        // errors into a null result.
        return try {
            val theme = json ?: return null
            val value =
                theme
                    .getJSONObject(section)
                    .getString(key)
            colorConverter.convert(value)
        } catch (e: Exception) {
            null
        }
    }

    public fun getConstantColor(key: String): Color? =
        lookupColor(
            "constants",
            key,
        )

    /** Lookup a color by name in the mob part of the theme. */
    public fun getMobColor(key: String): Color? =
        lookupColor(
            "mob",
            key,
        )

    /** Lookup a color by name in the uux palette part of the theme. */
    public fun getPaletteColor(key: String): Color? =
        lookupColor(
            "palettevars",
            key,
        )

    /** Lookup a color by name in the direct uux theme part of the theme. */
    public fun getThemeColor(key: String): Color? =
        lookupColor(
            "themevars",
            key,
        )

    public fun getColor(colorRef: ColorRef): Color? {
        // The lambda runs only when json is null; it logs through Logger.error, and then
        // requireNotNull throws IllegalArgumentException.
        requireNotNull(json) {
            Logger.error(
                NullPointerException(),
                "theme must not be null to call this function. " +
                    "Callers must check that theme is not null first.",
            )
        }
        var color: Color? = null
        val key = colorRef
        // lookupColor catches its own exceptions, so the getters return null instead of throwing;
        // a null result means no match and is not logged.
        try {
            val lookupKey = key.key
            // Example: a ColorRef.UuxRef whose key is "uux-color-primary" reads palettevars, then
            // uux-color-primary.
            when (key) {
                is ColorRef.MobRef -> {
                    color = getMobColor(lookupKey)
                }

                is ColorRef.UuxRef -> {
                    color = getPaletteColor(lookupKey)
                }

                is ColorRef.ThemeRef -> {
                    color = getThemeColor(lookupKey)
                }

                is ColorRef.ConstantRef -> {
                    color = getConstantColor(lookupKey)
                }
            }
        } catch (e: Exception) {
            Logger.error(
                e,
                "Failed to parse $key",
            )
        }

        return color
    }

    public fun getUuxColor(
        defaultValue: Color,
        runtimeColor: String,
    ): Color {
        var value = defaultValue
        // With no theme, the default is returned at once and nothing is logged.
        if (json == null) {
            return value
        }
        try {
            // The section comes from the runtime subclass; UuxColors.primary, for example, looks
            // up palettevars, then uux-color-primary, and keeps its default when that lookup gives
            // null.
            when (this) {
                is ColorTokens -> {
                    value = getMobColor(runtimeColor) ?: return value
                }

                is UuxColors -> {
                    value = getPaletteColor(runtimeColor) ?: return value
                }

                is ThemeColors -> {
                    value = getThemeColor(runtimeColor) ?: return value
                }

                is StoplightColors -> {
                    value = getConstantColor(runtimeColor) ?: return value
                }
            }
        } catch (e: Exception) {
            Logger.error(
                e,
                "Failed to parse $runtimeColor from uux theme",
            )
        }

        return value
    }

    public fun resolveColor(
        defaultValue: Color,
        refs: List<ColorRef>,
    ): Color {
        if (json == null) {
            return defaultValue
        }
        var maybeColor: Color? = null
        // Refs are tried in list order and the first non-null color wins; an empty list yields
        // defaultValue. The null check on json above means getColor's requireNotNull never fails
        // from here.
        for (ref in refs) {
            maybeColor = getColor(ref)
            if (maybeColor != null) {
                break
            }
        }

        return maybeColor ?: defaultValue
    }
}
