/*
 * Builds a theme's named Compose Color tokens, each from one call to resolveColor or getUuxColor
 * inherited from BaseThemeColors. A resolveColor call gets a Color literal and an ordered list of
 * ColorRef entries. Each entry is a MobRef, UuxRef, ThemeRef or ConstantRef that wraps a key
 * string. getUuxColor instead gets a literal and one bare key string. Many tokens come in pairs:
 * an auth-prefixed field whose list opens with a mobAuth key, and a plain field whose list opens
 * with the matching mob key. A maintainer changing a key chain often has to find and edit both
 * calls.
 */
package theme

import androidx.compose.ui.graphics.Color
import converter.DefaultColorConverter
import org.json.JSONObject

/**
 * Theme color tokens built on top of BaseThemeColors. Every public field is one color, computed once while
 * the object is being constructed, from the JSON and converter passed to the BaseThemeColors constructor.
 * json may be null, and this class passes it on without checking it. When no converter is given, a
 * new DefaultColorConverter is used. Kotlin runs the BaseThemeColors constructor first and then these
 * initializers from top to bottom, so every resolveColor and getUuxColor call below runs after the
 * base has received json and colorConverter. Each field is a Color val, so a later change to the
 * JSON never reaches a token; build a new ColorTokens to pick up new values. No initializer reads
 * another field of this class, so fields can be reordered freely. If one ever reads a field
 * declared below it, it will see 0 instead of the resolved color, because that field has not been
 * initialized yet.
 */
class ColorTokens(json: JSONObject?, colorConverter: ColorConverter = DefaultColorConverter()) :
    BaseThemeColors(json = json, colorConverter = colorConverter) {

    /**
     * 0xFFEEEDF6 is larger than Int.MAX_VALUE, so it is a Long literal and selects Compose's
     * Color(Long), which reads the low 32 bits as 0xAARRGGBB: alpha 0xFF (opaque), red 0xEE, green
     * 0xED, blue 0xF6. The list starts at the most specific key, mobAuthBtnBiometricsPressedBg,
     * then passes the generic mobBtnTextPressedBg and two uux keys. Its last three entries, with
     * the same default, are exactly what btnTextPressedBg passes.
     */
    val authBtnBiometricsPressedBg: Color = resolveColor( Color(0xFFEEEDF6)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsPressedBg")
            ,ColorRef.MobRef("mobBtnTextPressedBg")
            ,ColorRef.UuxRef("uux-color-base-primary2")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )

    /**
     * Unlike the pressed variant above, this list has a single uux entry, uux-color-base-a0, while
     * the default stays opaque 0xFFEEEDF6. btnTextBg passes this list without its first key, but
     * its default 0x00FFFFFF has alpha 0, so the two calls differ in both the first key and the
     * literal.
     */
    val authBtnBiometricsBg: Color = resolveColor( Color(0xFFEEEDF6)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsBg")
            ,ColorRef.MobRef("mobBtnTextBg")
            ,ColorRef.UuxRef("uux-color-base-a0")
        )
    )

    /**
     * Three MobRef keys come before the uux entries: the biometrics key, the auth text-button key
     * and the generic text-button key. The default 0xFF0079C1 is opaque with red 0x00, green 0x79
     * and blue 0xC1. The non-pressed contrast below has the same shape, default and uux keys, with
     * Pressed dropped from each mob key.
     */
    val authBtnBiometricsPressedContrast: Color = resolveColor( Color(0xFF0079C1)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsPressedContrast")
            ,ColorRef.MobRef("mobAuthBtnTextPressedContrast")
            ,ColorRef.MobRef("mobBtnTextPressedContrast")
            ,ColorRef.UuxRef("uux-color-base-primary-text")
            ,ColorRef.UuxRef("uux-color-primary")
        )
    )

    /**
     * authBtnTextContrast, further down, also passes mobAuthBtnTextContrast, the second key here.
     * After it, that call passes a ThemeRef and only uux-color-primary, so the two lists share
     * that one key and then diverge.
     */
    val authBtnBiometricsContrast: Color = resolveColor( Color(0xFF0079C1)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsContrast")
            ,ColorRef.MobRef("mobAuthBtnTextContrast")
            ,ColorRef.MobRef("mobBtnTextContrast")
            ,ColorRef.UuxRef("uux-color-base-primary-text")
            ,ColorRef.UuxRef("uux-color-primary")
        )
    )

    /**
     * authFooterLinkLabel and authFooterLinkText below differ only in their MobRef key. Both end
     * at uux-color-text with the opaque default 0xFF4D4D4D, where each RGB channel is 0x4D, or 77
     * of 255.
     */
    val authFooterLinkLabel: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )

    val authFooterLinkText: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkText")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )

    /**
     * Differs from the label and text tokens above only in its uux key, uux-color-primary instead
     * of uux-color-text; the default stays 0xFF4D4D4D.
     */
    val authFooterLinkIcon: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkIcon")
            ,ColorRef.UuxRef("uux-color-primary")
        )
    )

    /**
     * Five entries: three mob keys that widen from footer link to auth cell to any cell, then
     * uux-color-base-gray1 and uux-color-gray11. authListSelectItemPressedBg also passes
     * mobCellPressedBg and uux-color-base-gray1, but it ends at uux-color-gray14 with default
     * 0xFFF2F2F2. The two pressed backgrounds share a middle and differ at both ends.
     */
    val authFooterLinkPressedBg: Color = resolveColor( Color(0xFFCCCCCC)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkPressedBg")
            ,ColorRef.MobRef("mobAuthCellPressedBg")
            ,ColorRef.MobRef("mobCellPressedBg")
            ,ColorRef.UuxRef("uux-color-base-gray1")
            ,ColorRef.UuxRef("uux-color-gray11")
        )
    )

    /**
     * This call pairs the default 0xFF777777 with uux-color-gray8, as sysNotificationControl and
     * checkboxOuterStroke do. colorGray8 further down pairs the same uux key with 0xFF808080.
     * Defaults are chosen per token, not per uux key, so changing one literal does not change the
     * others.
     */
    val authFooterLinkControl: Color = resolveColor( Color(0xFF777777)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    /**
     * Three entries: mobAuthMessageAccent, mobStoplightError, uux-color-status-alert. Unlike
     * messageErrorAccent and authMessageErrorAccent, no ConstantRef follows the uux key, so
     * CONST_STOPLIGHT_ALERT is not in this list.
     */
    val authMessageAccent: Color = resolveColor( Color(0xFFD20A0A)
        ,listOf(
            ColorRef.MobRef("mobAuthMessageAccent")
            ,ColorRef.MobRef("mobStoplightError")
            ,ColorRef.UuxRef("uux-color-status-alert")
        )
    )

    /**
     * Two entries, a mob key then uux-color-text, with the 0xFF4D4D4D default. The success,
     * warning and error contrast tokens below repeat this exact shape, each with its own mob key.
     */
    val messageContrast: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * Default 0xFFFAE6E6 is opaque with red 0xFA, green 0xE6 and blue 0xE6. authMessageErrorBg
     * passes the same default and the same second and third entries, mobStoplightErrorBg and
     * uux-color-base, behind its own first key.
     */
    val authMessageBg: Color = resolveColor(Color(0xFFFAE6E6)
        ,listOf(
            ColorRef.MobRef("mobAuthMessageBg")
            ,ColorRef.MobRef("mobStoplightErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * getUuxColor takes a default Color and one key string instead of a ColorRef list. Here the
     * key is the bare string mobMessageDropShadow, not wrapped in MobRef or UuxRef.
     * sysNotificationDropShadow makes a call with identical arguments.
     */
    val messageDropShadow: Color = getUuxColor(Color(0xFFFAE6E6), "mobMessageDropShadow")
    /**
     * ConstantRef sits last, after the uux key, so the constant-named ref is the final entry before
     * the default. The same layout is used for the warning and error accents below.
     */
    val messageSuccessAccent: Color = resolveColor( Color(0xFF0E8A00)
        ,listOf(
            ColorRef.MobRef("mobMessageSuccessAccent"),
            ColorRef.UuxRef("uux-color-status-success"),
            ColorRef.ConstantRef("CONST_STOPLIGHT_SUCCESS")
        )
    )
    val messageSuccessContrast: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageSuccessContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The success, warning and error backgrounds all default to opaque white 0xFFFFFFFF and end at
     * uux-color-base, and none of them passes a stoplight key. The auth message background above
     * instead defaults to 0xFFFAE6E6 and passes mobStoplightErrorBg.
     */
    val messageSuccessBg: Color = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageSuccessBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Default 0xFFC35500 is opaque with red 0xC3, green 0x55 and blue 0x00. The same literal is
     * the default for sysNotificationAccent, authSysNotificationAccent and stoplightWarning, so a
     * change to the warning default has to be made in each of those calls.
     */
    val messageWarningAccent: Color = resolveColor( Color(0xFFC35500)
        ,listOf(
            ColorRef.MobRef("mobMessageWarningAccent")
            ,ColorRef.UuxRef("uux-color-status-warn")
            ,ColorRef.ConstantRef("CONST_STOPLIGHT_WARNING")
        )
    )
    val messageWarningContrast: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageWarningContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val messageWarningBg: Color = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Default 0xFFD20A0A (opaque; red 0xD2, green 0x0A, blue 0x0A) is also used by
     * authMessageAccent, authMessageErrorAccent, inlineMessageErrorAccent and the input error
     * border tokens. inlineMessageErrorAccent passes this same list except for its first key.
     */
    val messageErrorAccent: Color = resolveColor( Color(0xFFD20A0A)
        ,listOf(
            ColorRef.MobRef("mobMessageErrorAccent")
            ,ColorRef.UuxRef("uux-color-status-alert")
            ,ColorRef.ConstantRef("CONST_STOPLIGHT_ALERT")
        )
    )
    val messageErrorContrast: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageErrorContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val messageErrorBg: Color = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Four entries: the notification key, mobStoplightWarning, the uux status key and the
     * constant. stoplightWarning further down passes the second and fourth of these with nothing
     * between them. authSysNotificationAccent repeats this list with only its first key changed.
     */
    val sysNotificationAccent: Color = resolveColor( Color(0xFFC35500)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationAccent")
            ,ColorRef.MobRef("mobStoplightWarning")
            ,ColorRef.UuxRef("uux-color-status-warn")
            ,ColorRef.ConstantRef("CONST_STOPLIGHT_WARNING")
        )
    )
    /**
     * Default 0xFFF9EEE5 is opaque with red 0xF9, green 0xEE and blue 0xE5. authSysNotificationBg
     * passes the same default and the same mobStoplightWarningBg then uux-color-base tail.
     */
    val sysNotificationBg: Color = resolveColor( Color(0xFFF9EEE5)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationBg")
            ,ColorRef.MobRef("mobStoplightWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val sysNotificationContrast: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val sysNotificationControl: Color = resolveColor( Color(0xFF777777)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    /**
     * Takes the same key string, mobMessageDropShadow, and the same default as messageDropShadow.
     * This call passes no key specific to notifications.
     */
    val sysNotificationDropShadow: Color = getUuxColor(Color(0xFFFAE6E6), "mobMessageDropShadow")
    val checkboxOuterStroke: Color = resolveColor( Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobCheckboxOuterStroke")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )
    val checkboxOuterFill: Color = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobCheckboxOuterFill")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val checkboxLabel: Color = resolveColor( Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobCheckboxLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The default is 0xFF00619A and the last entry is uux-color-primary-d2. The middle key here is
     * mobAuthControlContrast, while checkboxCheckedOuterFill below and
     * authCheckboxCheckedOuterStroke both pass mobAuthControlTintPressed in that slot. The plain
     * and auth strokes therefore pass different middle keys.
     */
    val checkboxCheckedOuterStroke: Color = resolveColor( Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobCheckboxCheckedOuterStroke")
            ,ColorRef.MobRef("mobAuthControlContrast")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val checkboxCheckedOuterFill: Color = resolveColor( Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobCheckboxCheckedOuterFill")
            ,ColorRef.MobRef("mobAuthControlTintPressed")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    /**
     * Defaults to opaque white 0xFFFFFFFF with uux-color-base. authCheckboxChecked repeats this
     * shape with its auth key in front.
     */
    val checkboxChecked: Color = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobCheckboxChecked")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Pairs the default 0xFF005587 with uux-color-primary-d3, as authBiometricsEnabledPressed and
     * flexTextLinkContrast also do. colorPrimaryD3 passes the same uux key with a different
     * default, 0xFF6E8C9E.
     */
    val biometricsEnabledPressed: Color = resolveColor( Color(0xFF005587)
        ,listOf(ColorRef.MobRef("mobBiometricsEnabledPressed")
            ,ColorRef.UuxRef("uux-color-primary-d3")
        )
    )

    /**
     * The longest error-accent list: the auth key, the plain messageErrorAccent key,
     * mobStoplightError, the uux status key and the constant. It holds every entry of
     * messageErrorAccent's list in the same relative order, with the auth key and
     * mobStoplightError added.
     */
    val authMessageErrorAccent: Color = resolveColor(Color(0xFFD20A0A)
        , listOf(ColorRef.MobRef("mobAuthMessageErrorAccent")
            , ColorRef.MobRef("mobMessageErrorAccent")
            , ColorRef.MobRef("mobStoplightError")
            , ColorRef.UuxRef("uux-color-status-alert")
            , ColorRef.ConstantRef("CONST_STOPLIGHT_ALERT")
        )
    )
    /**
     * Default 0xFF404040 (each channel 0x40, 64 of 255) has lower channel values than the
     * 0xFF4D4D4D used by the other message contrasts. The list ends at uux-color-gray5 rather than
     * uux-color-text. flexTextContrast and textContrastGray5 share this default and the
     * mobTextContrast then uux-color-gray5 tail.
     */
    val authMessageErrorContrast: Color = resolveColor(Color(0xFF404040)
        ,listOf(ColorRef.MobRef("mobAuthMessageErrorContrast")
            ,ColorRef.MobRef("mobAuthTextContrast")
            ,ColorRef.MobRef("mobTextContrast")
            ,ColorRef.UuxRef("uux-color-gray5")
        )
    )
    val authMessageErrorBg: Color = resolveColor(Color(0xFFFAE6E6)
        ,listOf(ColorRef.MobRef("mobAuthMessageErrorBg")
            ,ColorRef.MobRef("mobStoplightErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Calls getUuxColor with the bare key mobAuthMessageDropShadow. authMessageDropShadowSecondary
     * makes the same call with the same default, so both fields get identical arguments.
     */
    val authMessageDropShadow: Color = getUuxColor(Color(0xFFFAE6E6),"mobAuthMessageDropShadow")
    val authSysNotificationAccent: Color = resolveColor(Color(0xFFC35500)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationAccent")
            ,ColorRef.MobRef("mobStoplightWarning")
            ,ColorRef.UuxRef("uux-color-status-warn")
            ,ColorRef.ConstantRef("CONST_STOPLIGHT_WARNING")
        )
    )
    /**
     * Same default and same two-key tail as sysNotificationBg, with mobAuthSysNotificationBg in
     * front in place of the plain notification key.
     */
    val authSysNotificationBg: Color = resolveColor(Color(0xFFF9EEE5)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationBg")
            ,ColorRef.MobRef("mobStoplightWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )

    val authSysNotificationContrast: Color = resolveColor(Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val authSysNotificationControl: Color = resolveColor(Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )
    val authMessageDropShadowSecondary: Color = getUuxColor(Color(0xFFFAE6E6), "mobAuthMessageDropShadow")
    val authCheckboxOuterStroke: Color = resolveColor(Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxOuterStroke")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    val authCheckboxOuterFill: Color = resolveColor(Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxOuterFill")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val authCheckboxLabel: Color = resolveColor(Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val authCheckboxCheckedOuterStroke: Color = resolveColor(Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxCheckedOuterStroke")
            ,ColorRef.MobRef("mobAuthControlTintPressed")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    /**
     * Only two entries. Unlike checkboxCheckedOuterFill and authCheckboxCheckedOuterStroke, this
     * list has no mobAuthControlTintPressed key between the auth key and uux-color-primary-d2.
     */
    val authCheckboxCheckedOuterFill: Color = resolveColor(Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxCheckedOuterFill")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val authCheckboxChecked: Color = resolveColor(Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxChecked")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val authBiometricsEnabledPressed: Color = resolveColor(
        Color(0xFF005587)
        , listOf(ColorRef.MobRef("mobAuthBiometricsEnabledPressed")
            , ColorRef.UuxRef("uux-color-primary-d3")
        )
    )
    /**
     * The list holds a single UuxRef and no MobRef, so the only key passed for this token is
     * uux-color-text. text and textPlainSecondary make the same call with the same default.
     */
    val textPlain: Color = resolveColor(Color(0xFF4D4D4D)
        , listOf(ColorRef.UuxRef("uux-color-text"))
    )
    /**
     * 0xC44D4D4D has alpha 0xC4 = 196, so 196/255 ≈ 0.77 opacity, over the same 0x4D gray channels
     * as the opaque text default. textA passes the same key, uux-color-textA, with the opaque
     * default 0xFF4D4D4D. textTranslucentSecondary repeats this call exactly.
     */
    val textTranslucent: Color = resolveColor(Color(0xC44D4D4D), listOf(ColorRef.UuxRef("uux-color-textA")))
    /**
     * 0x00FFFFFF fits in an Int, so this call selects Compose's Color(Int) overload. Both
     * overloads read ARGB, which gives alpha 0 over white RGB channels. A six-digit literal such
     * as 0xFFFFFF would likewise get alpha 0, so an opaque default needs the leading FF byte.
     * baseTranslucentSecondary repeats this call.
     */
    val baseTranslucent: Color = resolveColor(Color(0x00FFFFFF), listOf(ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * The first entry here is a ThemeRef wrapping mobCellSurfaceBg. cellSurfaceBgSecondary and
     * cellSurfaceBgPlain pass the same key wrapped in a MobRef, with the same default and uux key,
     * so the ref type is the only difference between these calls.
     */
    val cellSurfaceBg: Color = resolveColor(Color(0xFFFFFFFF)
        , listOf(ColorRef.ThemeRef("mobCellSurfaceBg")
            , ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * persistentFooterBgSecondary makes the identical call, and authPersistentFooterBg changes
     * only the first key to the mobAuth one.
     */
    val persistentFooterBg: Color = resolveColor(Color(0xFFFFFFFF)
        , listOf(ColorRef.MobRef("mobPersistentFooterBg")
            , ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Uses the same default and uux key, 0xFFCCCCCC and uux-color-gray11, as navBarShadow,
     * dragHandle and both persistent footer dividers. Changing the literal here does not touch
     * those calls.
     */
    val divider: Color = resolveColor(
        Color(0xFFCCCCCC)
        , listOf(
            ColorRef.MobRef("mobDivider")
            , ColorRef.UuxRef("uux-color-gray11")
        )
    )
    /**
     * The colorX tokens from here to colorBase, and colorGray11 further down, each pass two
     * entries: a mobColor key and then the uux key with the matching suffix, for example
     * mobColorPrimaryD5 then uux-color-primary-d5.
     */
    val colorPrimaryD5: Color = resolveColor(
        Color(0xFF003D61)
        , listOf(
            ColorRef.MobRef("mobColorPrimaryD5")
            , ColorRef.UuxRef("uux-color-primary-d5")
        )
    )
    val colorPrimaryD3: Color = resolveColor(
        Color(0xFF6E8C9E)
        , listOf(
            ColorRef.MobRef("mobColorPrimaryD3")
            , ColorRef.UuxRef("uux-color-primary-d3")
        )
    )
    val colorGray8: Color = resolveColor(
        Color(0xFF808080)
        , listOf(
            ColorRef.MobRef("mobColorGray8")
            , ColorRef.UuxRef("uux-color-gray8")
        )
    )
    val colorText: Color = resolveColor(
        Color(0xFF4D4D4D)
        , listOf(
            ColorRef.MobRef("mobColorText")
            , ColorRef.UuxRef("uux-color-text")
        )
    )
    val colorPrimary: Color = resolveColor(
        Color(0xFF0079C1)
        , listOf(ColorRef.MobRef("mobColorPrimary"),ColorRef.UuxRef("uux-color-primary")))
    val colorBase: Color = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobColorBase"),ColorRef.UuxRef("uux-color-base")))
    val sheetBg: Color = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobSheetBg"),ColorRef.UuxRef("uux-color-base")))
    val authSheetBg: Color = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthSheetBg"),ColorRef.UuxRef("uux-color-base")))
    val authAvatarIcon: Color = resolveColor(
        Color(0xFF0079C1)
        ,listOf(ColorRef.MobRef("mobAuthAvatarIcon"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * Color(0) is the Int overload with every bit zero, which is fully transparent black. It is
     * not equal to the 0x00FFFFFF default that tokens such as btnTextBg use. Color equality
     * compares all channels, and the RGB bits differ even though both values have alpha 0.
     */
    val authFooterLinksContainerBg: Color = resolveColor(Color(0)
        ,listOf(ColorRef.MobRef("mobAuthFooterLinksContainerBg"),ColorRef.UuxRef("uux-color-base-a0")))
    val authFooterLinksContainerBorder: Color = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthFooterLinksContainerBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * This call and authLoginObjectBorder below each pass a single MobRef and no UuxRef. Apart
     * from that one key, the only other value each call gets is its literal.
     */
    val loginObjectBgTransparency: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobLoginObjectBgTransparency")))
    val authLoginObjectBorder: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthLoginObjectBorder")))
    val authLoginBg: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthLoginBg"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * Three entries: mobAuthLoginBg2, the generic mobBgLevel1, then uux-color-base. The default is
     * opaque white rather than the 0xFF0079C1 of authLoginBg above.
     */
    val authLoginBg2: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginBg2"),ColorRef.MobRef("mobBgLevel1"),ColorRef.UuxRef("uux-color-base")))
    /**
     * A ThemeRef with an app- prefixed key sits between the mob key and the uux key. This plain
     * token passes the ThemeRef app-authBtnPrimaryBg, the same one the auth token on the next line
     * passes, so the two lists differ only in their first key.
     */
    val btnPrimaryBg: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnPrimaryBg"),ColorRef.ThemeRef("app-authBtnPrimaryBg"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnPrimaryBg: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnPrimaryBg"),ColorRef.ThemeRef("app-authBtnPrimaryBg"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * There is no UuxRef in this list. After the mob key, only the ThemeRef
     * app-authBtnPrimaryContrast is passed, along with the opaque white default. The pressed
     * contrasts further down add uux-color-base as a third entry.
     */
    val btnPrimaryContrast: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast")))
    val authBtnPrimaryContrast: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast")))
    /**
     * Color(0) here is transparent black. authBtnPrimaryPressedBorder passes 0x00FFFFFF,
     * transparent white. Both have alpha 0, but they are different Color values.
     */
    val authBtnPrimaryBorder: Color = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthBtnPrimaryBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * Default 0xFF006DAE with uux-color-primary-d1. This token and the auth one on the next line
     * are the only two in this class that pass the d1 key.
     */
    val btnPrimaryPressedBg: Color = resolveColor(Color(0xFF006DAE),listOf(ColorRef.MobRef("mobBtnPrimaryPressedBg"),ColorRef.UuxRef("uux-color-primary-d1")))
    val authBtnPrimaryPressedBg: Color = resolveColor(Color(0xFF006DAE),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedBg"),ColorRef.UuxRef("uux-color-primary-d1")))
    val btnPrimaryPressedContrast: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryPressedContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast"),ColorRef.UuxRef("uux-color-base")))
    val authBtnPrimaryPressedContrast: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast"),ColorRef.UuxRef("uux-color-base")))
    val btnPrimaryPressedBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnPrimaryPressedBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnNegativeBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnNegativeBg"),ColorRef.UuxRef("uux-color-base")))
    val btnNegativeBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnNegativeBg"),ColorRef.UuxRef("uux-color-base")))
    /**
     * The auth negative-button contrast and border pass uux-color-base-primary-text before
     * uux-color-primary. The plain btnNegativeContrast and btnNegativeBorder pass only
     * uux-color-primary.
     */
    val authBtnNegativeContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativeContrast"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativeContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativeContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnNegativeBorder: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativeBorder"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativeBorder: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativeBorder"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnNegativePressedBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val btnNegativePressedBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobBtnNegativePressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    /**
     * Unlike the other auth negative-button tokens, this one passes a ThemeRef,
     * app-authBtnTextContrast, in its middle slot and has no uux-color-base-primary-text key.
     */
    val authBtnNegativePressedContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedContrast"),ColorRef.ThemeRef("app-authBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativePressedContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativePressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnNegativePressedBorder: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedBorder"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativePressedBorder: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativePressedBorder"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnTextBg: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextBg"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextBg: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextBg"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnTextContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnTextContrast"),ColorRef.ThemeRef("app-AuthBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnTextContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnTextBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnTextPressedBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val btnTextPressedBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobBtnTextPressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    /**
     * Three entries ending at uux-color-base, with an opaque white default. The middle key,
     * mobAuthLoginSurfaceBg, is also the third entry of authLogoObjectBg.
     */
    val authFooterLinkBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthFooterLinkBg"),ColorRef.MobRef("mobAuthLoginSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val authFooterLinkBorder: Color = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthFooterLinkBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authFooterLinkBottomBorder: Color = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthFooterLinkBottomBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * Five entries. authUpperComplianceBgSimple on the next line passes the same default and this
     * list without mobAuthGroupedBgLevel2 and mobGroupedBgLevel2, so only this field gets the
     * grouped-background keys.
     */
    val authUpperComplianceBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthUpperComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.MobRef("mobAuthGroupedBgLevel2"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")))
    val authUpperComplianceBgSimple: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthUpperComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    val authUpperComplianceText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthUpperComplianceText"),ColorRef.UuxRef("uux-color-text")))
    val authBtnTextPressedBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * Matches authUpperComplianceBgSimple, default included, except for its first key.
     */
    val authLowerComplianceBg: Color = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthLowerComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    val authLowerComplianceText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthLowerComplianceText"),ColorRef.UuxRef("uux-color-text")))
    /**
     * Its arguments are identical to those of authBtnTextPressedBorder, three lines up, and
     * authBtnTextPressedBorderAlt below repeats them again. Each field is computed by its own
     * call, so changing one call's key or default leaves the other two as they were.
     */
    val authBtnTextPressedBorderSecondary: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * Passes only a MobRef, with no uux key. The default matches textContrastGray5, 0xFF404040,
     * while fdicText on the next line defaults to opaque black 0xFF000000.
     */
    val fdicLogo: Color = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobFDICLogo")))
    val fdicText: Color = resolveColor(Color(0xFF000000),listOf(ColorRef.MobRef("mobFDICText")))
    val textContrastGray5: Color = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobTextContrast"),ColorRef.UuxRef("uux-color-gray5")))
    val authBtnTextPressedContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnTextPressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnTextPressedContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnTextPressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnTextPressedBorderAlt: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextPressedBorder: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * 0x1A0079C1 is below Int.MAX_VALUE, so it is an Int literal and selects Color(Int). Its alpha
     * byte 0x1A = 26 gives about 26/255 ≈ 0.10 opacity over the 0x0079C1 channels, which
     * authAvatarIcon passes as opaque.
     */
    val authAvatarBg: Color = resolveColor(Color(0x1A0079C1),listOf(ColorRef.MobRef("mobAuthAvatarBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val persistentFooterBgSecondary: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobPersistentFooterBg"),ColorRef.UuxRef("uux-color-base")))
    val authPersistentFooterBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthPersistentFooterBg"),ColorRef.UuxRef("uux-color-base")))
    val persistentFooterDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobPersistentFooterDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val authPersistentFooterDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthPersistentFooterDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val colorGray11: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobColorGray11"),ColorRef.UuxRef("uux-color-gray11")))
    /**
     * Four entries, running from the auth nav bar key to the nav bar key, then the generic
     * mobControlContrast and uux-color-gray8. androidNavBarControl passes this list without its
     * first key and with the same default. androidNavBarControlSecondary passes only
     * mobAndroidNavBarControl and uux-color-gray8, with default 0xFF808080.
     */
    val authAndroidNavBarControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthAndroidNavBarControl"),ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    val authNavBarBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthNavBarBg"),ColorRef.MobRef("mobNavBarBg"),ColorRef.MobRef("mobHeaderBg"),ColorRef.UuxRef("uux-color-base")))
    val authNavBarTitle: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthNavBarTitle"),ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")))
    /**
     * The trailing semicolons on this line and several later ones are optional in Kotlin and have
     * no effect on the property.
     */
    val authDragHandle: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthDragHandle"),ColorRef.MobRef("mobDragHandle"),ColorRef.UuxRef("uux-color-gray11")));
    val authNavBarDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthNavBarDivider"),ColorRef.MobRef("mobNavBarDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    /**
     * Default 0xFF666666 with uux-color-gray7. androidNavBarControlPressed, further down, ends
     * with the same mobControlContrastPressed and uux-color-gray7 keys but defaults to 0xFFCCCCCC.
     */
    val authAndroidNavBarPressedControl: Color = resolveColor(Color(0xFF666666),listOf(ColorRef.MobRef("mobAuthAndroidNavBarPressedControl"),ColorRef.MobRef("mobAndroidNavBarPressedControl"),ColorRef.MobRef("mobControlContrastPressed"),ColorRef.UuxRef("uux-color-gray7")));
    val androidNavBarControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")));
    /**
     * authNavBarBg passes this same list with mobAuthNavBarBg in front. In both calls, mobHeaderBg
     * comes after the nav bar key.
     */
    val navBarBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobNavBarBg"),ColorRef.MobRef("mobHeaderBg"),ColorRef.UuxRef("uux-color-base")));
    val navBarTitle: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")));
    val dragHandle: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobDragHandle"),ColorRef.UuxRef("uux-color-gray11")));
    /**
     * authNavBarDivider repeats this list behind mobAuthNavBarDivider. Both pass mobDivider, the
     * first key of the plain divider token, before uux-color-gray11.
     */
    val navBarDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobNavBarDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    val navBarShadow: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobNavBarShadow"),ColorRef.UuxRef("uux-color-gray11")));
    val androidNavBarControlPressed: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAndroidNavBarControlPressed"),ColorRef.MobRef("mobControlContrastPressed"),ColorRef.UuxRef("uux-color-gray7")));
    /**
     * There is no UuxRef here: the list is mobToggleActive and then the ThemeRef
     * app-toggleSwitchOnBg, with 0xFF0079C1 as the default.
     */
    val toggleActive: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobToggleActive"),ColorRef.ThemeRef("app-toggleSwitchOnBg")));
    val authBiometricsEnabledContrast: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBiometricsEnabledContrast"),ColorRef.UuxRef("uux-color-primary")));
    /**
     * modalBg on the next line passes the same default and this list without mobAuthModalBg.
     */
    val authModalBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthModalBg"),ColorRef.MobRef("mobModalBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")));
    val modalBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobModalBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")));
    /**
     * There is no uux key between the mob key and the constant. Other warning chains insert
     * uux-color-status-warn at this point.
     */
    val stoplightWarning: Color = resolveColor(Color(0xFFC35500),listOf(ColorRef.MobRef("mobStoplightWarning"),ColorRef.ConstantRef("CONST_STOPLIGHT_WARNING")));
    /**
     * Passes the ThemeRef app-inputText in its middle slot, the same ThemeRef that inputValue
     * passes. authInputLabelSecondary instead passes mobAuthInputLabel then mobInputLabel, with no
     * ThemeRef.
     */
    val authInputLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputLabel"),ColorRef.ThemeRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val authInputControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthInputControl"),ColorRef.UuxRef("uux-color-gray8")));
    /**
     * Default 0xFFF2F2F2 (each channel 0xF2, 242 of 255) with uux-color-gray14.
     * authInputPressedBg, later on, is a separate token with a name that differs only in word
     * order; it has different keys and the default 0xFFF9EEE5.
     */
    val authInputBgPressed: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthInputBgPressed"),ColorRef.MobRef("mobAuthCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")));
    val inputValue: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputValue"),ColorRef.ThemeRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputControl"),ColorRef.UuxRef("uux-color-gray8")));
    /**
     * Three entries with the ThemeRef app-inputBg in the middle. inputBgPlain passes the same
     * mobInputBg and uux-color-base, with the same default, but without the ThemeRef.
     */
    val inputBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputBg"),ColorRef.ThemeRef("app-inputBg"),ColorRef.UuxRef("uux-color-base")));
    val inputBorder: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputBorder"),ColorRef.ThemeRef("app-inputBorder"),ColorRef.UuxRef("uux-color-gray8")));
    val authSelectItemBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthSelectItemBg"),ColorRef.MobRef("mobAuthCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")));
    val authSelectItemDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthSelectItemDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    val authSelectItemControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthSelectItemControl"),ColorRef.UuxRef("uux-color-primary")));
    val authSelectItemUserLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthSelectItemUserLabel"),ColorRef.UuxRef("uux-color-text")));
    val authSelectItemBiometricsIcon: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthSelectItemBiometricsIcon"),ColorRef.UuxRef("uux-color-primary")));
    val authSelectItemBiometricsLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthSelectItemBiometricsLabel"),ColorRef.UuxRef("uux-color-textA")));
    /**
     * Four entries, from the select-item key through mobAuthCellSurfaceBgPressed and
     * mobCellSurfaceBgPressed to uux-color-gray14. authInputBgPressed shares the second key, and
     * cellSurfaceBgPressed passes exactly the last two entries with the same 0xFFF2F2F2 default.
     */
    val authSelectItemBgPressed: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthSelectItemBgPressed"),ColorRef.MobRef("mobAuthCellSurfaceBgPressed"),ColorRef.MobRef("mobCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")));
    val cellSurfaceBgSecondary: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val cellSurfaceBgPressed: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")))
    val textA: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-textA")))
    val primary: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.UuxRef("uux-color-primary")))
    val text: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-text")))
    val textTranslucentSecondary: Color = resolveColor(Color(0xC44D4D4D),listOf(ColorRef.UuxRef("uux-color-textA")))
    val controlChevron: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobControlChevron"),ColorRef.UuxRef("uux-color-gray8")))
    /**
     * Same arguments as controlChevron on the line above, computed by a separate call.
     */
    val controlChevronSecondary: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobControlChevron"),ColorRef.UuxRef("uux-color-gray8")))
    val imageCaptureBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobImageCaptureBg"),ColorRef.UuxRef("uux-color-base")))
    /**
     * This call and the two image-capture border tokens below pass a single MobRef. Unlike
     * imageCaptureBg, they have no uux key.
     */
    val imageCaptureIcon: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobImageCaptureIcon")))
    val imageCaptureBorder: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobImageCaptureBorder")))
    val imageCaptureErrorBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobImageCaptureErrorBorder")))
    /**
     * Five entries, ending in two uux keys: uux-color-base-gray1, then uux-color-gray14.
     * sheetGroupedBg passes the same default and this list without mobAuthSheetGroupedBg.
     */
    val authSheetGroupedBg: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthSheetGroupedBg"),ColorRef.MobRef("mobSheetGroupedBg"),ColorRef.MobRef("mobGroupedBgLevel1"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    /**
     * Each auth list-select token from here through authListSelectItemPressedBg, except the icon,
     * has a plain listSelectItem twin further down. The twin has the same default and this list
     * without its first mobAuth key. An edit to a shared key chain therefore has to be made in
     * both places.
     */
    val authListSelectItemBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthListSelectItemBg"),ColorRef.MobRef("mobListSelectItemBg"),ColorRef.MobRef("mobCellBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")))
    val authListSelectItemDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthListSelectItemDivider"),ColorRef.MobRef("mobListSelectItemDivider"),ColorRef.MobRef("mobCellDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val authListSelectItemLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthListSelectItemLabel"),ColorRef.MobRef("mobListSelectItemLabel"),ColorRef.MobRef("mobCellLabel"),ColorRef.UuxRef("uux-color-text")))
    val authListSelectItemIcon: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthListSelectItemIcon"),ColorRef.UuxRef("uux-color-primary")))
    val authListSelectItemText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthListSelectItemText"),ColorRef.MobRef("mobListSelectItemText"),ColorRef.MobRef("mobcellText"),ColorRef.UuxRef("uux-color-text")))
    val authListSelectItemControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthListSelectItemControl"),ColorRef.MobRef("mobListSelectItemControl"),ColorRef.MobRef("mobCellControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val authListSelectItemPressedBg: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthListSelectItemPressedBg"),ColorRef.MobRef("mobListSelectItemPressedBg"),ColorRef.MobRef("mobCellPressedBg"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    val sheetGroupedBg: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobSheetGroupedBg"),ColorRef.MobRef("mobGroupedBgLevel1"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    val listSelectItemBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobListSelectItemBg"),ColorRef.MobRef("mobCellBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")))
    val listSelectItemDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobListSelectItemDivider"),ColorRef.MobRef("mobCellDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val listSelectItemLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobListSelectItemLabel"),ColorRef.MobRef("mobCellLabel"),ColorRef.UuxRef("uux-color-text")))
    val listSelectItemIcon: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobListSelectItemIcon"),ColorRef.UuxRef("uux-color-primary")))
    val listSelectItemText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobListSelectItemText"),ColorRef.MobRef("mobcellText"),ColorRef.UuxRef("uux-color-text")))
    val listSelectItemControl: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobListSelectItemControl"),ColorRef.MobRef("mobCellControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val listSelectItemPressedBg: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobListSelectItemPressedBg"),ColorRef.MobRef("mobCellPressedBg"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    /**
     * Each of the five auth radio-button tokens from here on has a plain radioBtn twin below it.
     * The twin has the same default and the same list without its first mobAuth key.
     */
    val authRadioBtnUnselectedBorder: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthRadioBtnUnselectedBorder"),ColorRef.MobRef("mobRadioBtnUnselectedBorder"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    val authRadioBtnUnselectedBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthRadioBtnUnselectedBg"),ColorRef.MobRef("mobRadioBtnUnselectedBg"),ColorRef.UuxRef("uux-color-base")))
    val authRadioBtnSelectedBorder: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedBorder"),ColorRef.MobRef("mobRadioBtnSelectedBorder"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val authRadioBtnSelectedBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedBg"),ColorRef.MobRef("mobRadioBtnSelectedBg"),ColorRef.UuxRef("uux-color-base")))
    val authRadioBtnSelectedControl: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedControl"),ColorRef.MobRef("mobRadioBtnSelectedControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val radioBtnUnselectedBorder: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobRadioBtnUnselectedBorder"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    val radioBtnUnselectedBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobRadioBtnUnselectedBg"),ColorRef.UuxRef("uux-color-base")))
    val radioBtnSelectedBorder: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobRadioBtnSelectedBorder"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val radioBtnSelectedBg: Color = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobRadioBtnSelectedBg"),ColorRef.UuxRef("uux-color-base")))
    val radioBtnSelectedControl: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobRadioBtnSelectedControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * Each auth input token from here through authInputText passes its mobAuth key and then
     * exactly the list of the plain input token with the same suffix, which are defined from
     * inputBgPlain on, with the same default.
     */
    val authInputBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputBg"),ColorRef.MobRef("mobInputBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputBorder: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthInputBorder"),ColorRef.MobRef("mobInputBorder"),ColorRef.UuxRef("uux-color-gray8")))
    val authInputPressedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputPressedBg"),ColorRef.MobRef("mobInputPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val authInputPressedBorder: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputPressedBorder"),ColorRef.MobRef("mobInputPressedBorder"),ColorRef.UuxRef("uux-color-gray7")))
    val authInputFocusedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputFocusedBg"),ColorRef.MobRef("mobInputFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputFocusedBorder: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputFocusedBorder"),ColorRef.MobRef("mobInputFocusedBorder"),ColorRef.UuxRef("uux-color-focus")))
    val authInputErrorBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorBg"),ColorRef.MobRef("mobInputErrorBg"),ColorRef.UuxRef("uux-color-base")))
    /**
     * There is no UuxRef and no ConstantRef: the list stops at mobStoplightError, unlike the error
     * accents, which go on to uux-color-status-alert.
     */
    val authInputErrorBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorBorder"),ColorRef.MobRef("mobInputErrorBorder"),ColorRef.MobRef("mobStoplightError")))
    val authInputErrorPressedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorPressedBg"),ColorRef.MobRef("mobInputErrorPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val authInputErrorPressedBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorPressedBorder"),ColorRef.MobRef("mobInputErrorPressedBorder"),ColorRef.MobRef("mobStoplightErrorContrast")))
    val authInputErrorFocusedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorFocusedBg"),ColorRef.MobRef("mobInputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputErrorFocusedBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorFocusedBorder"),ColorRef.MobRef("mobInputErrorFocusedBorder"),ColorRef.MobRef("mobStoplightError")))
    val authInputLabelSecondary: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputLabel"),ColorRef.MobRef("mobInputLabel"),ColorRef.UuxRef("uux-color-text")))
    val authInputText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputText"),ColorRef.MobRef("mobInputText"),ColorRef.UuxRef("uux-color-text")))
    val authInputPasswordControl: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthInputPasswordControl"),ColorRef.UuxRef("uux-color-primary")))
    val authInputPressedPasswordControl: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthInputPressedPasswordControl"),ColorRef.UuxRef("uux-color-primary-d2")))
    val inputBgPlain: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputBg"),ColorRef.UuxRef("uux-color-base")))
    val inputBorderPlain: Color = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputBorder"),ColorRef.UuxRef("uux-color-gray8")))
    val inputPressedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val inputPressedBorder: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputPressedBorder"),ColorRef.UuxRef("uux-color-gray7")))
    val inputFocusedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val inputFocusedBorder: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputFocusedBorder"),ColorRef.UuxRef("uux-color-focus")))
    val inputErrorBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorBg"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorBorder"),ColorRef.MobRef("mobStoplightError")))
    val inputErrorPressedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorPressedBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorPressedBorder"),ColorRef.MobRef("mobStoplightErrorContrast")))
    val inputErrorFocusedBg: Color = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorFocusedBorder: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorFocusedBorder"),ColorRef.MobRef("mobStoplightError")))
    val inputLabel: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputLabel"),ColorRef.UuxRef("uux-color-text")))
    val inputText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputText"),ColorRef.UuxRef("uux-color-text")))
    val inlineMessageErrorAccent: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInlineMessageErrorAccent"),ColorRef.UuxRef("uux-color-status-alert"),ColorRef.ConstantRef("CONST_STOPLIGHT_ALERT")))
    val authInlineMessageErrorContrast: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInlineMessageErrorContrast"),ColorRef.MobRef("mobInlineMessageErrorContrast"),ColorRef.UuxRef("uux-color-status-alert")))
    val inputPasswordControl: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobInputPasswordControl"),ColorRef.UuxRef("uux-color-primary")))
    val inputPressedPasswordControl: Color = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobInputPressedPasswordControl"),ColorRef.UuxRef("uux-color-primary-d2")))
    /**
     * Four entries. Its second key, mobAuthLoginObjectBg, is the first key of authLoginObjectBg
     * two lines down.
     */
    val authLogoObjectBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLogoObjectBg"),ColorRef.MobRef("mobAuthLoginObjectBg"),ColorRef.MobRef("mobAuthLoginSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val authLogoObjectBorder: Color = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthLogoObjectBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authLoginObjectBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginObjectBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    /**
     * authLoginObjectTopBorderSecondary on the next line passes the same list with an opaque white
     * default, 0xFFFFFFFF, instead of 0xFFCCCCCC. The two fields differ only in the literal.
     */
    val authLoginObjectTopBorder: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthLoginObjectTopBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authLoginObjectTopBorderSecondary: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginObjectTopBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val listDivider: Color = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobListDivider"),ColorRef.UuxRef("mobDivider")))
    val cellSurfaceBgPlain: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val cellSurfacePressedBg: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfacePressedBg"),ColorRef.UuxRef("uux-color-gray14")))
    val inputLabelDerived: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputLabel"),ColorRef.MobRef("app-inputLabel"),ColorRef.UuxRef("uux-color-text")));
    val inputPrefix: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputPrefix"),ColorRef.MobRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputControlAlt: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.ThemeRef("mobInputConrol"),ColorRef.UuxRef("uux-color-8")));
    val cellSurfacePressedBgSecondary: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.ThemeRef("mobCellSurfacePressedBg"),ColorRef.UuxRef("uux-color-gray14")));
    val inputPlaceholderText: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputPlaceholderText"),ColorRef.MobRef("app-inputPlaceholderText"),ColorRef.UuxRef("uux-color-textA")));
    val inputBgSecondary: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputBg"),ColorRef.MobRef("app-inputBg"),ColorRef.UuxRef("uux-color-base")));
    val inputBorderSecondary: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.ThemeRef("mobInputBorder"),ColorRef.MobRef("app-inputBorder"),ColorRef.UuxRef("uux-color-gray8")));
    val inputFocusedBgSecondary: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputFocusedBg"),ColorRef.MobRef("app-inputFocusedBg"),ColorRef.UuxRef("uux-color-base")));
    /**
     * The default 0xFF0066CC appears only here in this class, and this list has no uux key.
     */
    val inputFocusedBorderDerived: Color = resolveColor(Color(0xFF0066CC),listOf(ColorRef.ThemeRef("mobInputFocusedBorder"),ColorRef.MobRef("app-inputFocusedBorder")));
    val inputTextDerived: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputText"),ColorRef.MobRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputErrorBgDerived: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputErrorBg"),ColorRef.MobRef("app-inputErrorBg"),ColorRef.UuxRef("uux-color-base")));
    val inputErrorBorderDerived: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.ThemeRef("mobInputErrorBorder"),ColorRef.UuxRef("mobStoplightError")));
    val inputErrorFocusedBgDerived: Color = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputErrorFocusedBg"),ColorRef.MobRef("app-inputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")));
    val inputErrorFocusedBorderDerived: Color = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.ThemeRef("mobInputErrorFocusedBorder"),ColorRef.UuxRef("app-inputErrorFocusedBorder")));
    /**
     * Same default and list as navBarTitle, computed by a separate call.
     */
    val navBarTitleSecondary: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")));
    val androidNavBarControlSecondary: Color = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.UuxRef("uux-color-gray8")));
    val textPlainSecondary: Color = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-text")));
    val baseTranslucentSecondary: Color = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.UuxRef("uux-color-base-a0")));
    val flexTextContrast: Color = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobFlexTextContrast"),ColorRef.MobRef("mobTextContrast"),ColorRef.UuxRef("uux-color-gray5")));
    /**
     * Passes mobLinkContrast before uux-color-primary-d3. link on the next line passes a different
     * uux key, uux-color-link, with the default 0xFF0079C1 and no mob key.
     */
    val flexTextLinkContrast: Color = resolveColor(Color(0xFF005587),listOf(ColorRef.MobRef("mobFlexTextLinkContrast"),ColorRef.MobRef("mobLinkContrast"),ColorRef.UuxRef("uux-color-primary-d3")));
    val link: Color = resolveColor(Color(0xFF0079C1),listOf(ColorRef.UuxRef("uux-color-link")));
    /**
     * A ThemeRef wraps mobGroupedBg, followed by uux-color-gray14 with the 0xFFF2F2F2 default. The
     * grouped-sheet and pressed tokens above also use that literal.
     */
    val groupedBg: Color = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.ThemeRef("mobGroupedBg"),ColorRef.UuxRef("uux-color-gray14")))
}
