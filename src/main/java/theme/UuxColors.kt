/*
 * Exposes the palette as plain Color properties, each the result of one getUuxColor call that
 * pairs a fallback Color with a palettevars key; for a UuxColors instance, getUuxColor takes the
 * getPaletteColor branch. No initializer reads another property, so each value falls back on its
 * own, a theme can override any subset, and the order of the declarations does not change the
 * results. Defaults are Compose ARGB longs whose top byte is alpha, which is how the -a variants
 * get their transparency. With a null json, every property takes its default.
 */
package theme

import androidx.compose.ui.graphics.Color
import converter.DefaultColorConverter
import org.json.JSONObject

/** Uux palette colors read from the theme's palette variables, with built-in defaults. */
public class UuxColors internal constructor(
    json: JSONObject?,
    colorConverter: ColorConverter = DefaultColorConverter(),
) : BaseThemeColors(json, colorConverter) {
    /**
     * Every property is resolved once at construction from palettevars and is never read again. A
     * different theme needs a new instance. These initializers can read json and the converter
     * because the BaseThemeColors constructor has already stored them.
     */
    public val top: Color = getUuxColor(Color(0xFF0D0D0D), "uux-color-top")
    /**
     * base defaults to opaque white and top to near-black; the base-a and top-a variants further
     * down reuse these RGB values with lower alpha, but they have their own keys, so overriding
     * base or top in a theme does not change them.
     */
    public val base: Color = getUuxColor(Color(0xFFFFFFFF), "uux-color-base")
    public val text: Color = getUuxColor(Color(0xFF4D4D4D), "uux-color-text")
    /**
     * Same RGB default as text, with alpha 0xC4 (196 of 255, about 77% opaque). The key must match
     * exactly, including the capital A, because JSON key lookups are case-sensitive.
     */
    public val textA: Color = getUuxColor(Color(0xC44D4D4D), "uux-color-textA")
    public val primaryText: Color =
        getUuxColor(Color(0xFFFFFFFF), "uux-color-primary-text")
    public val secondaryText: Color =
        getUuxColor(Color(0xFF141414), "uux-color-secondary-text")
    public val secondaryTextAlt: Color =
        getUuxColor(Color(0xFF141414), "uux-color-secondary-text")
    /**
     * The gray defaults lighten step by step, from black for gray to 0xF2F2F2 for gray14; because
     * each step falls back on its own, a theme that sets only some steps can leave the ramp out of
     * order.
     */
    public val gray: Color = getUuxColor(Color(0xFF000000), "uux-color-gray")
    public val gray1: Color = getUuxColor(Color(0xFF0D0D0D), "uux-color-gray1")
    public val gray2: Color = getUuxColor(Color(0xFF1A1A1A), "uux-color-gray2")
    public val gray3: Color = getUuxColor(Color(0xFF262626), "uux-color-gray3")
    public val gray4: Color = getUuxColor(Color(0xFF333333), "uux-color-gray4")
    public val gray5: Color = getUuxColor(Color(0xFF404040), "uux-color-gray5")
    /**
     * Its default equals text's RGB, but it is read from a separate key, so a theme can set the
     * two apart.
     */
    public val gray6: Color = getUuxColor(Color(0xFF4D4D4D), "uux-color-gray6")
    public val gray7: Color = getUuxColor(Color(0xFF666666), "uux-color-gray7")
    public val gray8: Color = getUuxColor(Color(0xFF888888), "uux-color-gray8")
    public val gray9: Color = getUuxColor(Color(0xFF999999), "uux-color-gray9")
    public val gray10: Color = getUuxColor(Color(0xFFB3B3B3), "uux-color-gray10")
    public val gray11: Color = getUuxColor(Color(0xFFCCCCCC), "uux-color-gray11")
    public val gray12: Color = getUuxColor(Color(0xFFD9D9D9), "uux-color-gray12")
    public val gray13: Color = getUuxColor(Color(0xFFE6E6E6), "uux-color-gray13")
    public val gray14: Color = getUuxColor(Color(0xFFF2F2F2), "uux-color-gray14")
    /**
     * The primary ramp runs from D5, the darkest default, through primary to L5, the lightest; the
     * D and L steps are separate keys and are not computed from primary, so changing primary in a
     * theme leaves the other steps at their own values.
     */
    public val primaryD5: Color =
        getUuxColor(Color(0xFF003D61), "uux-color-primary-d5")
    public val primaryD4: Color =
        getUuxColor(Color(0xFF004974), "uux-color-primary-d4")
    public val primaryD3: Color =
        getUuxColor(Color(0xFF005587), "uux-color-primary-d3")
    public val primaryD2: Color =
        getUuxColor(Color(0xFF00619A), "uux-color-primary-d2")
    public val primaryD1: Color =
        getUuxColor(Color(0xFF006DAE), "uux-color-primary-d1")
    /**
     * Its default equals statusInfo's and StoplightColors.stoplightInfo's, but each of those is
     * read from a different key, and stoplightInfo from the constants section, so a theme can make
     * them differ.
     */
    public val primary: Color = getUuxColor(Color(0xFF0079C1), "uux-color-primary")
    public val primaryL1: Color = getUuxColor(Color(0xFF008DE1), "uux-color-primary-l1")
    public val primaryL2: Color = getUuxColor(Color(0xFF01A0FF), "uux-color-primary-l2")
    public val primaryL3: Color = getUuxColor(Color(0xFF21ACFF), "uux-color-primary-l3")
    public val primaryL4: Color = getUuxColor(Color(0xFF41B8FF), "uux-color-primary-l4")
    public val primaryL5: Color = getUuxColor(Color(0xFF61C4FF), "uux-color-primary-l5")
    /**
     * Same D5-to-L5 layout as the primary ramp, with every step read from its own key.
     */
    public val secondaryD5: Color =
        getUuxColor(Color(0xFF4D6473), "uux-color-secondary-d5")
    public val secondaryD4: Color =
        getUuxColor(Color(0xFF5C798A), "uux-color-secondary-d4")
    public val secondaryD3: Color =
        getUuxColor(Color(0xFF6E8C9E), "uux-color-secondary-d3")
    public val secondaryD2: Color =
        getUuxColor(Color(0xFF859EAD), "uux-color-secondary-d2")
    public val secondaryD1: Color =
        getUuxColor(Color(0xFF9CB0BD), "uux-color-secondary-d1")
    public val secondary: Color =
        getUuxColor(Color(0xFFB3C3CC), "uux-color-secondary")
    public val secondaryL1: Color =
        getUuxColor(Color(0xFFBBC9D1), "uux-color-secondary-l1")
    public val secondaryL2: Color =
        getUuxColor(Color(0xFFC2CFD6), "uux-color-secondary-l2")
    public val secondaryL3: Color =
        getUuxColor(Color(0xFFC9D5DB), "uux-color-secondary-l3")
    public val secondaryL4: Color =
        getUuxColor(Color(0xFFD1DBE0), "uux-color-secondary-l4")
    public val secondaryL5: Color =
        getUuxColor(Color(0xFFD9E1E6), "uux-color-secondary-l5")
    /**
     * Even the darkest tertiary default is lighter than primary's, and the steps above tertiary
     * differ only slightly, for example L1 0xEBF6FC against L5 0xF4FAFE.
     */
    public val tertiaryD5: Color =
        getUuxColor(Color(0xFF1C91D6), "uux-color-tertiary-d5")
    public val tertiaryD4: Color =
        getUuxColor(Color(0xFF3DA7E6), "uux-color-tertiary-d4")
    public val tertiaryD3: Color =
        getUuxColor(Color(0xFF68BAEB), "uux-color-tertiary-d3")
    public val tertiaryD2: Color =
        getUuxColor(Color(0xFF93CEF1), "uux-color-tertiary-d2")
    public val tertiaryD1: Color =
        getUuxColor(Color(0xFFBEE1F6), "uux-color-tertiary-d1")
    public val tertiary: Color = getUuxColor(Color(0xFFE8F5FC), "uux-color-tertiary")
    public val tertiaryL1: Color =
        getUuxColor(Color(0xFFEBF6FC), "uux-color-tertiary-l1")
    public val tertiaryL2: Color =
        getUuxColor(Color(0xFFEDF7FD), "uux-color-tertiary-l2")
    public val tertiaryL3: Color =
        getUuxColor(Color(0xFFEFF8FD), "uux-color-tertiary-l3")
    public val tertiaryL4: Color =
        getUuxColor(Color(0xFFF1F9FD), "uux-color-tertiary-l4")
    public val tertiaryL5: Color =
        getUuxColor(Color(0xFFF4FAFE), "uux-color-tertiary-l5")
    public val baseGray1: Color =
        getUuxColor(Color(0xFFF3F3F3), "uux-color-base-gray1")
    public val baseGray2: Color =
        getUuxColor(Color(0xFFE7E7E7), "uux-color-base-gray2")
    public val basePrimary1: Color =
        getUuxColor(Color(0xFFF6F6FA), "uux-color-base-primary1")
    public val basePrimary2: Color =
        getUuxColor(Color(0xFFEEEDF6), "uux-color-base-primary2")
    /**
     * The alpha byte sets how transparent the white is: a0 uses 0x00 (fully transparent), a1 0x40
     * (64 of 255, about 25%), a2 0x80 (128, about 50%) and a3 0xBF (191, about 75%).
     */
    public val baseA0: Color =
        getUuxColor(Color(0x00FFFFFF), "uux-color-base-a0")
    public val baseA1: Color =
        getUuxColor(Color(0x40FFFFFF), "uux-color-base-a1")
    public val baseA2: Color =
        getUuxColor(Color(0x80FFFFFF), "uux-color-base-a2")
    public val baseA3: Color =
        getUuxColor(Color(0xBFFFFFFF), "uux-color-base-a3")
    /**
     * Same pattern over top's RGB, with alphas 0x00, 0x59 (89 of 255, about 35%), 0x99 (153, 60%)
     * and 0xD9 (217, 85%).
     */
    public val topA0: Color = getUuxColor(Color(0x000D0D0D), "uux-color-top-a0")
    public val topA1: Color =
        getUuxColor(Color(0x590D0D0D), "uux-color-top-a1")
    public val topA2: Color =
        getUuxColor(Color(0x990D0D0D), "uux-color-top-a2")
    public val topA3: Color =
        getUuxColor(Color(0xD90D0D0D), "uux-color-top-a3")
    /**
     * The default equals topA2's, but scrim reads its own key, so a theme that changes topA2
     * leaves scrim alone.
     */
    public val scrim: Color = getUuxColor(Color(0x990D0D0D), "uux-color-scrim")
    /**
     * The status defaults repeat the StoplightColors defaults, but these are read from palettevars
     * and those from constants, so each set follows its own section of the theme.
     */
    public val statusInfo: Color = getUuxColor(Color(0xFF0079C1), "uux-color-status-info")
    public val statusSuccess: Color = getUuxColor(Color(0xFF0E8A00), "uux-color-status-success")
    public val statusWarn: Color = getUuxColor(Color(0xFFC35500), "uux-color-status-warn")
    public val statusAlert: Color = getUuxColor(Color(0xFFD20A0A), "uux-color-status-alert")
    public val focus: Color = getUuxColor(Color(0xFF33B4FF), "uux-color-focus")
    /**
     * Each of the twelve accents has an L1, a base and a D1 entry, each looked up on its own; none
     * is derived from another, so a theme must supply all three to change an accent completely.
     */
    public val accent1L1: Color =
        getUuxColor(Color(0xFFE77474), "uux-color-accent-1-l1")
    public val accent1: Color = getUuxColor(Color(0xFFE05252), "uux-color-accent-1")
    public val accent1D1: Color =
        getUuxColor(Color(0xFFB62020), "uux-color-accent-1-d1")
    public val accent2L1: Color =
        getUuxColor(Color(0xFFE7AD74), "uux-color-accent-2-l1")
    public val accent2: Color = getUuxColor(Color(0xFFE09952), "uux-color-accent-2")
    public val accent2D1: Color =
        getUuxColor(Color(0xFFB66B20), "uux-color-accent-2-d1")
    public val accent3L1: Color =
        getUuxColor(Color(0xFFE7E774), "uux-color-accent-3-l1")
    public val accent3: Color = getUuxColor(Color(0xFFE0E052), "uux-color-accent-3")
    public val accent3D1: Color =
        getUuxColor(Color(0xFFB6B620), "uux-color-accent-3-d1")
    public val accent4L1: Color =
        getUuxColor(Color(0xFFADE774), "uux-color-accent-4-l1")
    public val accent4: Color = getUuxColor(Color(0xFF99E052), "uux-color-accent-4")
    public val accent4D1: Color =
        getUuxColor(Color(0xFF6BB620), "uux-color-accent-4-d1")
    public val accent5L1: Color =
        getUuxColor(Color(0xFF74E774), "uux-color-accent-5-l1")
    public val accent5: Color = getUuxColor(Color(0xFF52E052), "uux-color-accent-5")
    public val accent5D1: Color =
        getUuxColor(Color(0xFF20B620), "uux-color-accent-5-d1")
    public val accent6L1: Color =
        getUuxColor(Color(0xFF74E7AD), "uux-color-accent-6-l1")
    public val accent6: Color = getUuxColor(Color(0xFF52E099), "uux-color-accent-6")
    public val accent6D1: Color =
        getUuxColor(Color(0xFF20B66B), "uux-color-accent-6-d1")
    public val accent7L1: Color =
        getUuxColor(Color(0xFF74E7E7), "uux-color-accent-7-l1")
    public val accent7: Color = getUuxColor(Color(0xFF52E0E0), "uux-color-accent-7")
    public val accent7D1: Color =
        getUuxColor(Color(0xFF20B6B6), "uux-color-accent-7-d1")
    public val accent8L1: Color =
        getUuxColor(Color(0xFF74ADE7), "uux-color-accent-8-l1")
    public val accent8: Color = getUuxColor(Color(0xFF5299E0), "uux-color-accent-8")
    public val accent8D1: Color =
        getUuxColor(Color(0xFF206BB6), "uux-color-accent-8-d1")
    public val accent9L1: Color =
        getUuxColor(Color(0xFF7474E7), "uux-color-accent-9-l1")
    public val accent9: Color = getUuxColor(Color(0xFF5252E0), "uux-color-accent-9")
    public val accent9D1: Color =
        getUuxColor(Color(0xFF2020B6), "uux-color-accent-9-d1")
    public val accent10L1: Color =
        getUuxColor(Color(0xFFAD74E7), "uux-color-accent-10-l1")
    public val accent10: Color = getUuxColor(Color(0xFF9952E0), "uux-color-accent-10")
    public val accent10D1: Color =
        getUuxColor(Color(0xFF6B20B6), "uux-color-accent-10-d1")
    public val accent11L1: Color =
        getUuxColor(Color(0xFFE774E7), "uux-color-accent-11-l1")
    public val accent11: Color = getUuxColor(Color(0xFFE052E0), "uux-color-accent-11")
    public val accent11D1: Color =
        getUuxColor(Color(0xFFB620B6), "uux-color-accent-11-d1")
    public val accent12L1: Color =
        getUuxColor(Color(0xFFE774AD), "uux-color-accent-12-l1")
    public val accent12: Color = getUuxColor(Color(0xFFE05299), "uux-color-accent-12")
    /**
     * This is the last lookup made at construction; a new palette color needs another property
     * here with its own key and default, and it is resolved in the same way.
     */
    public val accent12D1: Color =
        getUuxColor(Color(0xFFB6206B), "uux-color-accent-12-d1")
}
