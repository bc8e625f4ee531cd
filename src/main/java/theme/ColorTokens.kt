package theme

import androidx.compose.ui.graphics.Color
import converter.DefaultColorConverter
import org.json.JSONObject

/**
 * Theme color tokens built on top of Colors. Every public field is one color, computed once while
 * the object is being constructed, from the JSON and converter passed to the Colors constructor.
 * json may be null, and this class passes it on without checking it. When no converter is given, a
 * new DefaultColorConverter is used. Kotlin runs the Colors constructor first and then these
 * initializers from top to bottom, so every resolveColor and getUuxColor call below runs after the
 * base has received json and colorConverter. Each field is a Long val, so a later change to the
 * JSON never reaches a token; build a new ColorTokens to pick up new values. No initializer reads
 * another field of this class, so fields can be reordered freely. If one ever reads a field
 * declared below it, it will see 0 instead of the resolved color, because that field has not been
 * initialized yet.
 */
class ColorTokens(json: JSONObject?, colorConverter: ColorConverter = DefaultColorConverter()) :
    Colors(json = json, colorConverter = colorConverter) {

    /**
     * Each token has the same shape: a Compose Color that serves as the default, then an ordered
     * list of refs. The list runs from the key that belongs to this one component
     * (mobAuthBtnBiometricsPressedBg), to the shared text-button key, and then to the broader uux
     * base keys. Keep new keys in that specific-to-general order. The default 0xFFEEEDF6 is larger
     * than Int.MAX_VALUE (0x7FFFFFFF), so it is a Long literal and goes to the Color(Long)
     * overload. That overload reads the low 32 bits as ARGB: alpha 0xFF (fully opaque), red 0xEE,
     * green 0xED, blue 0xF6.
     */
    val authBtnBiometricsPressedBg: Long = resolveColor( Color(0xFFEEEDF6)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsPressedBg")
            ,ColorRef.MobRef("mobBtnTextPressedBg")
            ,ColorRef.UuxRef("uux-color-base-primary2")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )

    /**
     * This is the resting counterpart of authBtnBiometricsPressedBg, with the same default but
     * different keys. Its chain ends at uux-color-base-a0 rather than at the primary2 and base
     * pair that the pressed state uses.
     */
    val authBtnBiometricsBg: Long = resolveColor( Color(0xFFEEEDF6)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsBg")
            ,ColorRef.MobRef("mobBtnTextBg")
            ,ColorRef.UuxRef("uux-color-base-a0")
        )
    )

    /**
     * This is a five-step chain: the biometrics-specific key, then the auth text-button key, the
     * generic text-button key, and the two primary keys last. A key added between two steps
     * changes which of them is consulted earlier.
     */
    val authBtnBiometricsPressedContrast: Long = resolveColor( Color(0xFF0079C1)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsPressedContrast")
            ,ColorRef.MobRef("mobAuthBtnTextPressedContrast")
            ,ColorRef.MobRef("mobBtnTextPressedContrast")
            ,ColorRef.MobRef("uux-color-base-primary-text")
            ,ColorRef.MobRef("uux-color-primary")
        )
    )

    /**
     * This mirrors authBtnBiometricsPressedContrast step for step, with each "Pressed" key
     * replaced by its resting key. Keep the two chains aligned when adding a key to either one.
     */
    val authBtnBiometricsContrast: Long = resolveColor( Color(0xFF0079C1)
        ,listOf(
            ColorRef.MobRef("mobAuthBtnBiometricsContrast")
            ,ColorRef.MobRef("mobAuthBtnTextContrast")
            ,ColorRef.MobRef("mobBtnTextContrast")
            ,ColorRef.MobRef("uux-color-base-primary-text")
            ,ColorRef.MobRef("uux-color-primary")
        )
    )

    val authFooterLinkLabel: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )

    val authFooterLinkText: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkText")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )

    val authFooterLinkIcon: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkIcon")
            ,ColorRef.UuxRef("uux-color-primary")
        )
    )

    /**
     * The pressed footer link falls back first to the auth cell-pressed key and then to the
     * generic cell-pressed key. A theme that only styles cells therefore still supplies a key for
     * this token.
     */
    val authFooterLinkPressedBg: Long = resolveColor( Color(0xFFCCCCCC)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkPressedBg")
            ,ColorRef.MobRef("mobAuthCellPressedBg")
            ,ColorRef.MobRef("mobCellPressedBg")
            ,ColorRef.UuxRef("uux-color-base-gray1")
            ,ColorRef.UuxRef("uux-color-gray11")
        )
    )

    val authFooterLinkControl: Long = resolveColor( Color(0xFF777777)
        ,listOf(
            ColorRef.MobRef("mobAuthFooterLinkControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    /**
     * The chain goes from the auth message key to the stoplight error key and then to the uux
     * status alert key. The error color appears under three names, in decreasing specificity.
     */
    val authMessageAccent: Long = resolveColor( Color(0xFFD20A0A)
        ,listOf(
            ColorRef.MobRef("mobAuthMessageAccent")
            ,ColorRef.MobRef("mobStoplightError")
            ,ColorRef.UuxRef("uux-color-status-alert")
        )
    )

    val messageContrast: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The default 0xFFFAE6E6 here is the same value that the drop-shadow tokens use as their
     * default.
     */
    val authMessageBg: Long = resolveColor(Color(0xFFFAE6E6)
        ,listOf(
            ColorRef.MobRef("mobAuthMessageBg")
            ,ColorRef.MobRef("mobStoplightErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * This takes a single key through getUuxColor instead of a ref list. It has no second key in
     * this class to fall back on, only the default.
     */
    val messageDropShadow: Long = getUuxColor(Color(0xFFFAE6E6), "mobMessageDropShadow")
    /**
     * ConstRef sits last, after the uux key, so the constant-named ref is the final entry before
     * the default. The same layout is used for the warning and error accents below.
     */
    val messageSuccessAccent: Long = resolveColor( Color(0xFF0E8A00)
        ,listOf(
            ColorRef.MobRef("mobMessageSuccessAccent"),
            ColorRef.UuxRef("uux-color-status-success"),
            ColorRef.ConstRef("CONST_STOPLIGHT_SUCCESS")
        )
    )
    val messageSuccessContrast: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageSuccessContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val messageSuccessBg: Long = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageSuccessBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * This matches messageSuccessAccent with the warning keys and CONST_STOPLIGHT_WARNING in place
     * of the success ones.
     */
    val messageWarningAccent: Long = resolveColor( Color(0xFFC35500)
        ,listOf(
            ColorRef.MobRef("mobMessageWarningAccent")
            ,ColorRef.UuxRef("uux-color-status-warning")
            ,ColorRef.ConstRef("CONST_STOPLIGHT_WARNING")
        )
    )
    val messageWarningContrast: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageWarningContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val messageWarningBg: Long = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * This matches messageSuccessAccent with the alert keys. CONST_STOPLIGHT_ALERT is also the
     * last ref of authMessageErrorAccent and inlineMessageErrorAccent.
     */
    val messageErrorAccent: Long = resolveColor( Color(0xFFD20A0A)
        ,listOf(
            ColorRef.MobRef("mobMessageErrorAccent")
            ,ColorRef.UuxRef("uux-color-status-alert")
            ,ColorRef.ConstRef("CONST_STOPLIGHT_ALERT")
        )
    )
    val messageErrorContrast: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobMessageErrorContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val messageErrorBg: Long = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobMessageErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * Unlike messageWarningAccent, this chain inserts mobStoplightWarning between its own key and
     * the uux key.
     */
    val sysNotificationAccent: Long = resolveColor( Color(0xFFC35500)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationAccent")
            ,ColorRef.MobRef("mobStoplightWarning")
            ,ColorRef.UuxRef("uux-color-status-warning")
            ,ColorRef.ConstRef("CONST_STOPLIGHT_WARNING")
        )
    )
    val sysNotificationBg: Long = resolveColor( Color(0xFFF9EEE5)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationBg")
            ,ColorRef.MobRef("mobStoplightWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val sysNotificationContrast: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val sysNotificationControl: Long = resolveColor( Color(0xFF777777)
        ,listOf(
            ColorRef.MobRef("mobSysNotificationControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    /**
     * This reads the same key ("mobMessageDropShadow") with the same default as messageDropShadow.
     * A theme cannot give the notification shadow a different color through this field.
     */
    val sysNotificationDropShadow: Long = getUuxColor(Color(0xFFFAE6E6), "mobMessageDropShadow")
    val checkboxOuterStroke: Long = resolveColor( Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobCheckboxOuterStroke")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )
    val checkboxOuterFill: Long = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobCheckboxOuterFill")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val checkboxLabel: Long = resolveColor( Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobCheckboxLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The checked stroke falls back to mobAuthControlContrast, while checkboxCheckedOuterFill
     * falls back to mobAuthControlTintPressed. Stroke and fill share only their last uux key and
     * their default.
     */
    val checkboxCheckedOuterStroke: Long = resolveColor( Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobCheckboxCheckedOuterStroke")
            ,ColorRef.MobRef("mobAuthControlContrast")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val checkboxCheckedOuterFill: Long = resolveColor( Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobCheckboxCheckedOuterFill")
            ,ColorRef.MobRef("mobAuthControlTintPressed")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val checkboxChecked: Long = resolveColor( Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobCheckboxChecked")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val biometricsEnabledPressed: Long = resolveColor( Color(0xFF005587)
        ,listOf(ColorRef.MobRef("mobBiometricsEnabledPressed")
            ,ColorRef.UuxRef("uux-color-primary-d3")
        )
    )

    /**
     * The chain names keys, not fields. It does not read messageErrorAccent; it repeats that
     * field's key as its second step, so both tokens see the same theme entry at that point.
     */
    val authMessageErrorAccent: Long = resolveColor(Color(0xFFD20A0A)
        , listOf(ColorRef.MobRef("mobAuthMessageErrorAccent")
            , ColorRef.MobRef("mobMessageErrorAccent")
            , ColorRef.MobRef("mobStoplightError")
            , ColorRef.UuxRef("uux-color-status-alert")
            , ColorRef.ConstRef("CONST_STOPLIGHT_ALERT")
        )
    )
    /**
     * The default is 0xFF404040, not the 0xFF4D4D4D used by most text tokens. The chain ends at
     * uux-color-gray5, the same key used by textContrastGray5 and flexTextContrast.
     */
    val authMessageErrorContrast: Long = resolveColor(Color(0xFF404040)
        ,listOf(ColorRef.MobRef("mobAuthMessageErrorContrast")
            ,ColorRef.MobRef("mobAuthTextContrast")
            ,ColorRef.MobRef("mobTextContrast")
            ,ColorRef.UuxRef("uux-color-gray5")
        )
    )
    val authMessageErrorBg: Long = resolveColor(Color(0xFFFAE6E6)
        ,listOf(ColorRef.MobRef("mobAuthMessageErrorBg")
            ,ColorRef.MobRef("mobStoplightErrorBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * This is a single-key lookup like messageDropShadow, but with the auth key
     * "mobAuthMessageDropShadow".
     */
    val authMessageDropShadow: Long = getUuxColor(Color(0xFFFAE6E6),"mobAuthMessageDropShadow")
    /**
     * This is the same layout as sysNotificationAccent with the auth key in front. Both continue
     * through mobStoplightWarning, so they match unless the auth key is set.
     */
    val authSysNotificationAccent: Long = resolveColor(Color(0xFFC35500)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationAccent")
            ,ColorRef.MobRef("mobStoplightWarning")
            ,ColorRef.UuxRef("uux-color-status-warning")
            ,ColorRef.ConstRef("CONST_STOPLIGHT_WARNING")
        )
    )
    val authSysNotificationBg: Long = resolveColor(Color(0xFFF9EEE5)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationBg")
            ,ColorRef.MobRef("mobStoplightWarningBg")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )

    val authSysNotificationContrast: Long = resolveColor(Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationContrast")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    val authSysNotificationControl: Long = resolveColor(Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobAuthSysNotificationControl")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )
    /**
     * This takes the same default and key as authMessageDropShadow. The two fields are separate
     * vals, so editing one call does not change the other.
     */
    val authMessageDropShadowSecondary: Long = getUuxColor(Color(0xFFFAE6E6), "mobAuthMessageDropShadow")
    val authCheckboxOuterStroke: Long = resolveColor(Color(0xFF777777)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxOuterStroke")
            ,ColorRef.UuxRef("uux-color-gray8")
        )
    )

    val authCheckboxOuterFill: Long = resolveColor(Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxOuterFill")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val authCheckboxLabel: Long = resolveColor(Color(0xFF4D4D4D)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxLabel")
            ,ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The checked stroke falls back to mobAuthControlTintPressed. authCheckboxCheckedOuterFill has
     * no middle step and goes straight to uux-color-primary-d2.
     */
    val authCheckboxCheckedOuterStroke: Long = resolveColor(Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxCheckedOuterStroke")
            ,ColorRef.MobRef("mobAuthControlTintPressed")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val authCheckboxCheckedOuterFill: Long = resolveColor(Color(0xFF00619A)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxCheckedOuterFill")
            ,ColorRef.UuxRef("uux-color-primary-d2")
        )
    )
    val authCheckboxChecked: Long = resolveColor(Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthCheckboxChecked")
            ,ColorRef.UuxRef("uux-color-base")
        )
    )
    val authBiometricsEnabledPressed: Long = resolveColor(
        Color(0xFF005587)
        , listOf(ColorRef.MobRef("mobAuthBiometricsEnabledPressed")
            , ColorRef.UuxRef("uux-color-primary-d3")
        )
    )
    /**
     * There is only one uux ref, so the default is the only alternative to uux-color-text.
     */
    val textPlain: Long = resolveColor(Color(0xFF4D4D4D)
        , listOf(ColorRef.UuxRef("uux-color-text"))
    )
    /**
     * This is the same RGB as textPlain with an alpha byte of 0xC4 = 196, which is 196 / 255 ≈
     * 0.77 opacity. 0xC44D4D4D is above Int.MAX_VALUE, so the Long overload is used.
     */
    val textTranslucent: Long = resolveColor(Color(0xC44D4D4D), listOf(ColorRef.UuxRef("uux-color-textA")))
    /**
     * 0x00FFFFFF fits in an Int, so Color(Int) is used. Its alpha byte is 0, so the default is
     * fully transparent even though the RGB bytes are all 0xFF.
     */
    val baseTranslucent: Long = resolveColor(Color(0x00FFFFFF), listOf(ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * The first ref is a ThemeRef, where most tokens start with a MobRef. The key text alone does
     * not choose the lookup; the wrapper type is part of the ref.
     */
    val cellSurfaceBg: Long = resolveColor(Color(0xFFFFFFFF)
        , listOf(ColorRef.ThemeRef("mobCellSurfaceBg")
            , ColorRef.UuxRef("uux-color-base")
        )
    )
    /**
     * persistentFooterBgSecondary repeats this exact default and chain as a separate field.
     */
    val persistentFooterBg: Long = resolveColor(Color(0xFFFFFFFF)
        , listOf(ColorRef.MobRef("mobPersistentFooterBg")
            , ColorRef.UuxRef("uux-color-base")
        )
    )
    val divider: Long = resolveColor(
        Color(0xFFCCCCCC)
        , listOf(
            ColorRef.MobRef("mobDivider")
            , ColorRef.UuxRef("uux-color-gray11")
        )
    )
    val colorPrimaryD5: Long = resolveColor(
        Color(0xFF003D61)
        , listOf(
            ColorRef.MobRef("mobColorPrimaryD5")
            , ColorRef.UuxRef("uux-color-primary-d5")
        )
    )
    val colorPrimaryD3: Long = resolveColor(
        Color(0xFF6E8C9E)
        , listOf(
            ColorRef.MobRef("mobColorPrimaryD3")
            , ColorRef.UuxRef("uux-color-primary-d3")
        )
    )
    val colorGray8: Long = resolveColor(
        Color(0xFF808080)
        , listOf(
            ColorRef.MobRef("mobColorGray8")
            , ColorRef.UuxRef("uux-color-gray8")
        )
    )
    val colorText: Long = resolveColor(
        Color(0xFF4D4D4D)
        , listOf(
            ColorRef.MobRef("mobColorText")
            , ColorRef.UuxRef("uux-color-text")
        )
    )
    /**
     * The chain has two refs and both name a primary key; the second is wrapped as a UuxRef.
     */
    val colorPrimary: Long = resolveColor(
        Color(0xFF0079C1)
        , listOf(ColorRef.MobRef("mobColorPrimary"),ColorRef.UuxRef("mob-color-primary")))
    val colorBase: Long = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobColorBase"),ColorRef.UuxRef("uux-color-base")))
    val sheetBg: Long = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobSheetBg"),ColorRef.UuxRef("uux-color-base")))
    val authSheetBg: Long = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthSheetBg"),ColorRef.UuxRef("uux-color-base")))
    val authAvatarIcon: Long = resolveColor(
        Color(0xFF0079C1)
        ,listOf(ColorRef.MobRef("mobAuthAvatarIcon"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * Color(0) uses the Int overload with every byte 0. That is alpha 0, so the default is fully
     * transparent.
     */
    val authFooterLinksContainerBg: Long = resolveColor(Color(0)
        ,listOf(ColorRef.MobRef("mobAuthFooterLinksContainerBg"),ColorRef.UuxRef("uux-color-base-a0")))
    val authFooterLinksContainerBorder: Long = resolveColor(
        Color(0xFFFFFFFF)
        ,listOf(ColorRef.MobRef("mobAuthFooterLinksContainerBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * This is a one-ref chain with no uux key behind it. If the mob key yields nothing, only the
     * default 0xFFFFFFFF remains.
     */
    val loginObjectBgTransparency: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobLoginObjectBgTransparency")))
    val authLoginObjectBorder: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthLoginObjectBorder")))
    val authLoginBg: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthLoginBg"),ColorRef.UuxRef("uux-color-primary")))
    val authLoginBg2: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginBg2"),ColorRef.MobRef("mobBgLevel1"),ColorRef.UuxRef("uux-color-base")))
    /**
     * The ThemeRef "app-authBtnPrimaryBg" also appears in authBtnPrimaryBg. A theme value under
     * that key can therefore feed both the generic and the auth primary button backgrounds.
     */
    val btnPrimaryBg: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnPrimaryBg"),ColorRef.ThemeRef("app-authBtnPrimaryBg"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnPrimaryBg: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnPrimaryBg"),ColorRef.ThemeRef("app-authBtnPrimaryBg"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * This chain ends at a ThemeRef and has no uux key. Compare btnPrimaryPressedContrast, which
     * adds uux-color-base as a third step.
     */
    val btnPrimaryContrast: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast")))
    val authBtnPrimaryContrast: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast")))
    /**
     * This is a transparent default (Color(0), alpha 0) followed by the transparent-base key
     * uux-color-base-a0, so both ends of the chain are transparent.
     */
    val authBtnPrimaryBorder: Long = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthBtnPrimaryBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnPrimaryPressedBg: Long = resolveColor(Color(0xFF006DAE),listOf(ColorRef.MobRef("mobBtnPrimaryPressedBg"),ColorRef.UuxRef("uux-color-primary-d1")))
    val authBtnPrimaryPressedBg: Long = resolveColor(Color(0xFF006DAE),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedBg"),ColorRef.UuxRef("uux-color-primary-d1")))
    val btnPrimaryPressedContrast: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryPressedContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast"),ColorRef.UuxRef("uux-color-base")))
    val authBtnPrimaryPressedContrast: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedContrast"),ColorRef.ThemeRef("app-authBtnPrimaryContrast"),ColorRef.UuxRef("uux-color-base")))
    /**
     * The default is transparent white (alpha byte 0x00). This is the same default that the
     * text-button borders use.
     */
    val btnPrimaryPressedBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnPrimaryPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnPrimaryPressedBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnPrimaryPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnNegativeBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthBtnNegativeBg"),ColorRef.UuxRef("uux-color-base")))
    val btnNegativeBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobBtnNegativeBg"),ColorRef.UuxRef("uux-color-base")))
    val authBtnNegativeContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativeContrast"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativeContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativeContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnNegativeBorder: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativeBorder"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativeBorder: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativeBorder"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * The auth and generic negative pressed backgrounds differ only in their first key. The two
     * uux fallbacks and the default are identical.
     */
    val authBtnNegativePressedBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val btnNegativePressedBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobBtnNegativePressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    /**
     * Only the auth variant inserts the ThemeRef "app-authBtnTextContrast".
     * btnNegativePressedContrast goes straight from its mob key to uux-color-primary.
     */
    val authBtnNegativePressedContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedContrast"),ColorRef.ThemeRef("app-authBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativePressedContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativePressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnNegativePressedBorder: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnNegativePressedBorder"),ColorRef.UuxRef("uux-color-base-primary-text"),ColorRef.UuxRef("uux-color-primary")))
    val btnNegativePressedBorder: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnNegativePressedBorder"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnTextBg: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextBg"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextBg: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextBg"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * The ThemeRef key here is "app-AuthBtnTextContrast", with a capital A. It is a different
     * string from "app-authBtnTextContrast" on authBtnNegativePressedContrast.
     */
    val authBtnTextContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnTextContrast"),ColorRef.ThemeRef("app-AuthBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnTextContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnTextContrast"),ColorRef.UuxRef("uux-color-primary")))
    val authBtnTextBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authBtnTextPressedBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val btnTextPressedBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobBtnTextPressedBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    val authFooterLinkBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthFooterLinkBg"),ColorRef.MobRef("mobAuthLoginSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val authFooterLinkBorder: Long = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthFooterLinkBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authFooterLinkBottomBorder: Long = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthFooterLinkBottomBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authUpperComplianceBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthUpperComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.MobRef("mobAuthGroupedBgLevel2"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.MobRef("uux-color-base")))
    /**
     * This shares the first two keys of authUpperComplianceBg but drops the grouped-background
     * steps and ends at uux-color-base.
     */
    val authUpperComplianceBgSimple: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthUpperComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    val authUpperComplianceText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthUpperComplianceText"),ColorRef.UuxRef("uux-color-text")))
    val authBtnTextPressedBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authLowerComplianceBg: Long = resolveColor(Color(0xFFEEEDF6),listOf(ColorRef.MobRef("mobAuthLowerComplianceBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    val authLowerComplianceText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthLowerComplianceText"),ColorRef.UuxRef("uux-color-text")))
    /**
     * This has the same default and refs as authBtnTextPressedBorder. Each copy is its own field,
     * so a change to one chain has to be made in both.
     */
    val authBtnTextPressedBorderSecondary: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val fdicLogo: Long = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobFDICLogo")))
    val fdicText: Long = resolveColor(Color(0xFF000000),listOf(ColorRef.MobRef("mobFDICText")))
    /**
     * This is the generic half of authMessageErrorContrast's chain, starting at mobTextContrast
     * with the same 0xFF404040 default.
     */
    val textContrastGray5: Long = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobTextContrast"),ColorRef.UuxRef("uux-color-gray5")))
    val authBtnTextPressedContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBtnTextPressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    val btnTextPressedContrast2: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobBtnTextPressedContrast"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * This is a third field with the same default and refs as authBtnTextPressedBorder.
     */
    val authBtnTextPressedBorderAlt: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobAuthBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val btnTextPressedBorder: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.MobRef("mobBtnTextPressedBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    /**
     * The alpha byte is 0x1A = 26, which is 26 / 255 ≈ 0.10 opacity. The default is therefore a
     * faint tint of its RGB value, 0x0079C1.
     */
    val authAvatarBg: Long = resolveColor(Color(0x1A0079C1),listOf(ColorRef.MobRef("mobAuthAvatarBg"),ColorRef.UuxRef("uux-color-base-primary2"),ColorRef.UuxRef("uux-color-base")))
    /**
     * This has the same default and chain as persistentFooterBg.
     */
    val persistentFooterBgSecondary: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobPersistentFooterBg"),ColorRef.UuxRef("uux-color-base")))
    val authPersistentFooterBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthPersistentFooterBg"),ColorRef.UuxRef("uux-color-base")))
    val persistentFooterDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobPersistentFooterDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val authPersistentFooterDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthPersistentFooterDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val colorGray11: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobColorGray11"),ColorRef.UuxRef("uux-color-gray11")))
    /**
     * The nav-bar chains share one pattern: the auth key, then the same role without "Auth", then
     * the shared control or header key, then a uux key. androidNavBarControl below is exactly this
     * chain minus its first step.
     */
    val authAndroidNavBarControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthAndroidNavBarControl"),ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    /**
     * The chain falls back from the nav bar keys to mobHeaderBg before reaching the uux base key.
     */
    val authNavBarBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthNavBarBg"),ColorRef.MobRef("mobNavBarBg"),ColorRef.MobRef("mobHeaderBg"),ColorRef.UuxRef("uux-color-base")))
    val authNavBarTitle: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthNavBarTitle"),ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")))
    val authDragHandle: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthDragHandle"),ColorRef.MobRef("mobDragHandle"),ColorRef.UuxRef("uux-color-gray11")));
    val authNavBarDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthNavBarDivider"),ColorRef.MobRef("mobNavBarDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    /**
     * The pressed control falls back to mobControlContrastPressed and then to uux-color-gray7, one
     * step past the resting control's gray8 key.
     */
    val authAndroidNavBarPressedControl: Long = resolveColor(Color(0xFF666666),listOf(ColorRef.MobRef("mobAuthAndroidNavBarPressedControl"),ColorRef.MobRef("mobAndroidNavBarPressedControl"),ColorRef.MobRef("mobControlContrastPressed"),ColorRef.UuxRef("uux-color-gray7")));
    val androidNavBarControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")));
    val navBarBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobNavBarBg"),ColorRef.MobRef("mobHeaderBg"),ColorRef.UuxRef("uux-color-base")));
    val navBarTitle: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")));
    val dragHandle: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobDragHandle"),ColorRef.UuxRef("uux-color-gray11")));
    val navBarDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobNavBarDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    val navBarShadow: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobNavBarShadow"),ColorRef.UuxRef("uux-color-gray11")));
    val androidNavBarControlPressed: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAndroidNavBarControlPressed"),ColorRef.MobRef("mobControlContrastPressed"),ColorRef.UuxRef("uux-color-gray7")));
    /**
     * The chain ends at a ThemeRef with no uux key behind it, so the default 0xFF0079C1 follows
     * "app-toggleSwitchOnBg" directly.
     */
    val toggleActive: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobToggleActive"),ColorRef.ThemeRef("app-toggleSwitchOnBg")));
    val authBiometricsEnabledContrast: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthBiometricsEnabledContrast"),ColorRef.UuxRef("uux-color-primary")));
    /**
     * modalBg below is this chain without its first key. The two differ only when mobAuthModalBg
     * is set.
     */
    val authModalBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthModalBg"),ColorRef.MobRef("mobModalBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")));
    val modalBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobModalBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")));
    /**
     * There is no uux key between the mob key and the constant. Other warning chains insert
     * uux-color-status-warning at this point.
     */
    val stoplightWarning: Long = resolveColor(Color(0xFFC35500),listOf(ColorRef.MobRef("mobStoplightWarning"),ColorRef.ConstRef("CONST_STOPLIGHT_WARNING")));
    val authInputLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputLabel"),ColorRef.ThemeRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val authInputControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthInputControl"),ColorRef.UuxRef("uux-color-gray8")));
    val authInputBgPressed: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthInputBgPressed"),ColorRef.MobRef("mobAuthCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")));
    val inputValue: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputValue"),ColorRef.ThemeRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputControl"),ColorRef.UuxRef("uux-color-gray8")));
    val inputBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputBg"),ColorRef.ThemeRef("app-inputBg"),ColorRef.UuxRef("uux-color-base")));
    val inputBorder: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputBorder"),ColorRef.ThemeRef("app-inputBorder"),ColorRef.UuxRef("uux-color-gray8")));
    val authSelectItemBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthSelectItemBg"),ColorRef.MobRef("mobAuthCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")));
    val authSelectItemDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthSelectItemDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")));
    val authSelectItemControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthSelectItemControl"),ColorRef.UuxRef("uux-color-primary")));
    val authSelectItemUserLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthSelectItemUserLabel"),ColorRef.UuxRef("uux-color-text")));
    val authSelectItemBiometricsIcon: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthSelectItemBiometricsIcon"),ColorRef.UuxRef("uux-color-primary")));
    val authSelectItemBiometricsLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthSelectItemBiometricsLabel"),ColorRef.UuxRef("uux-color-text-a")));
    /**
     * The pressed select item walks auth, auth cell, generic cell, and then two uux keys. A theme
     * that styles only cell surfaces still reaches this token.
     */
    val authSelectItemBgPressed: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthSelectItemBgPressed"),ColorRef.MobRef("mobAuthCellSurfaceBgPressed"),ColorRef.MobRef("mobCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")));
    /**
     * This has the same key, default and uux fallback as cellSurfaceBg, but wraps mobCellSurfaceBg
     * as a MobRef where cellSurfaceBg uses a ThemeRef.
     */
    val cellSurfaceBgSecondary: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val cellSurfaceBgPressed: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobCellSurfaceBgPressed"),ColorRef.UuxRef("uux-color-gray14")))
    val textA: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-text-a")))
    val primary: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.UuxRef("uux-color-primary")))
    val text: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-text")))
    /**
     * This has the same default and ref as textTranslucent, with alpha 0xC4 ≈ 0.77.
     */
    val textTranslucentSecondary: Long = resolveColor(Color(0xC44D4D4D),listOf(ColorRef.UuxRef("uux-color-textA")))
    val controlChevron: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobControlChevron"),ColorRef.UuxRef("uux-color-gray8")))
    /**
     * This has the same default and refs as controlChevron.
     */
    val controlChevronSecondary: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobControlChevron"),ColorRef.UuxRef("uux-color-gray8")))
    val imageCaptureBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobImageCaptureBg"),ColorRef.UuxRef("uux-color-base")))
    val imageCaptureIcon: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobImageCaptureIcon")))
    val imageCaptureBorder: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobImageCaptureBorder")))
    val imageCaptureErrorBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobImageCaptureErrorBorder")))
    /**
     * The chain ends with two uux keys: base-gray1 first, then gray14. sheetGroupedBg below
     * repeats this without the two auth-level keys.
     */
    val authSheetGroupedBg: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthSheetGroupedBg"),ColorRef.MobRef("mobSheetGroupedBg"),ColorRef.MobRef("mobGroupedBgLevel1"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    /**
     * The list-select chains go auth, then list-select, then cell, then grouped level, then uux.
     * The non-auth variants further down are the same chains with the first key removed.
     */
    val authListSelectItemBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthListSelectItemBg"),ColorRef.MobRef("mobListSelectItemBg"),ColorRef.MobRef("mobCellBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")))
    val authListSelectItemDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthListSelectItemDivider"),ColorRef.MobRef("mobListSelectItemDivider"),ColorRef.MobRef("mobCellDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val authListSelectItemLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthListSelectItemLabel"),ColorRef.MobRef("mobListSelectItemLabel"),ColorRef.MobRef("mobCellLabel"),ColorRef.UuxRef("uux-color-text")))
    val authListSelectItemIcon: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobAuthListSelectItemIcon"),ColorRef.UuxRef("uux-color-primary")))
    val authListSelectItemText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthListSelectItemText"),ColorRef.MobRef("mobListSelectItemText"),ColorRef.MobRef("mobcellText"),ColorRef.UuxRef("uux-color-text")))
    /**
     * After the cell control key, the chain passes through mobControlTint before
     * uux-color-primary. Controls here pick up the tint key, not the contrast key.
     */
    val authListSelectItemControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthListSelectItemControl"),ColorRef.MobRef("mobListSelectItemControl"),ColorRef.MobRef("mobCellControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val authListSelectItemPressedBg: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobAuthListSelectItemPressedBg"),ColorRef.MobRef("mobListSelectItemPressedBg"),ColorRef.MobRef("mobCellPressedBg"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    val sheetGroupedBg: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobSheetGroupedBg"),ColorRef.MobRef("mobGroupedBgLevel1"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    val listSelectItemBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobListSelectItemBg"),ColorRef.MobRef("mobCellBg"),ColorRef.MobRef("mobGroupedBgLevel2"),ColorRef.UuxRef("uux-color-base")))
    val listSelectItemDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobListSelectItemDivider"),ColorRef.MobRef("mobCellDivider"),ColorRef.MobRef("mobDivider"),ColorRef.UuxRef("uux-color-gray11")))
    val listSelectItemLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobListSelectItemLabel"),ColorRef.MobRef("mobCellLabel"),ColorRef.UuxRef("uux-color-text")))
    val listSelectItemIcon: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.MobRef("mobListSelectItemIcon"),ColorRef.UuxRef("uux-color-primary")))
    val listSelectItemText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobListSelectItemText"),ColorRef.MobRef("mobcellText"),ColorRef.UuxRef("uux-color-text")))
    val listSelectItemControl: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobListSelectItemControl"),ColorRef.MobRef("mobCellControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val listSelectItemPressedBg: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.MobRef("mobListSelectItemPressedBg"),ColorRef.MobRef("mobCellPressedBg"),ColorRef.UuxRef("uux-color-base-gray1"),ColorRef.UuxRef("uux-color-gray14")))
    /**
     * Unselected borders fall back to mobControlContrast, while selected borders and controls fall
     * back to mobControlTint. Keep that split when adding radio states.
     */
    val authRadioBtnUnselectedBorder: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthRadioBtnUnselectedBorder"),ColorRef.MobRef("mobRadioBtnUnselectedBorder"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    val authRadioBtnUnselectedBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthRadioBtnUnselectedBg"),ColorRef.MobRef("mobRadioBtnUnselectedBg"),ColorRef.UuxRef("uux-color-base")))
    val authRadioBtnSelectedBorder: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedBorder"),ColorRef.MobRef("mobRadioBtnSelectedBorder"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val authRadioBtnSelectedBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedBg"),ColorRef.MobRef("mobRadioBtnSelectedBg"),ColorRef.UuxRef("uux-color-base")))
    val authRadioBtnSelectedControl: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthRadioBtnSelectedControl"),ColorRef.MobRef("mobRadioBtnSelectedControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val radioBtnUnselectedBorder: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobRadioBtnUnselectedBorder"),ColorRef.MobRef("mobControlContrast"),ColorRef.UuxRef("uux-color-gray8")))
    val radioBtnUnselectedBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobRadioBtnUnselectedBg"),ColorRef.UuxRef("uux-color-base")))
    val radioBtnSelectedBorder: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobRadioBtnSelectedBorder"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    val radioBtnSelectedBg: Long = resolveColor(Color(0xFFFAE6E6),listOf(ColorRef.MobRef("mobRadioBtnSelectedBg"),ColorRef.UuxRef("uux-color-base")))
    val radioBtnSelectedControl: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobRadioBtnSelectedControl"),ColorRef.MobRef("mobControlTint"),ColorRef.UuxRef("uux-color-primary")))
    /**
     * The auth input chains put the auth key first, then the matching generic input key, then a
     * uux key. The plain input tokens lower down start at the generic key.
     */
    val authInputBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputBg"),ColorRef.MobRef("mobInputBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputBorder: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobAuthInputBorder"),ColorRef.MobRef("mobInputBorder"),ColorRef.UuxRef("uux-color-gray8")))
    val authInputPressedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputPressedBg"),ColorRef.MobRef("mobInputPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val authInputPressedBorder: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputPressedBorder"),ColorRef.MobRef("mobInputPressedBorder"),ColorRef.UuxRef("uux-color-gray7")))
    val authInputFocusedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputFocusedBg"),ColorRef.MobRef("mobInputFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputFocusedBorder: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputFocusedBorder"),ColorRef.MobRef("mobInputFocusedBorder"),ColorRef.UuxRef("uux-color-focus")))
    val authInputErrorBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorBg"),ColorRef.MobRef("mobInputErrorBg"),ColorRef.UuxRef("uux-color-base")))
    /**
     * This chain has no uux key. It ends at mobStoplightError, and only the default follows it.
     */
    val authInputErrorBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorBorder"),ColorRef.MobRef("mobInputErrorBorder"),ColorRef.MobRef("mobStoplightError")))
    val authInputErrorPressedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorPressedBg"),ColorRef.MobRef("mobInputErrorPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val authInputErrorPressedBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorPressedBorder"),ColorRef.MobRef("mobInputErrorPressedBorder"),ColorRef.MobRef("mobStoplightErrorContrast")))
    val authInputErrorFocusedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobAuthInputErrorFocusedBg"),ColorRef.MobRef("mobInputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val authInputErrorFocusedBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInputErrorFocusedBorder"),ColorRef.MobRef("mobInputErrorFocusedBorder"),ColorRef.MobRef("mobStoplightError")))
    val authInputLabelSecondary: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputLabel"),ColorRef.MobRef("mobInputLabel"),ColorRef.UuxRef("uux-color-text")))
    val authInputText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobAuthInputText"),ColorRef.MobRef("mobInputText"),ColorRef.UuxRef("uux-color-text")))
    /**
     * The default is opaque white (0xFFFFFFFF), while the pressed password control defaults to
     * 0xFF00619A with uux-color-primary-d2.
     */
    val authInputPasswordControl: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthInputPasswordControl"),ColorRef.UuxRef("uux-color-primary")))
    val authInputPressedPasswordControl: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobAuthInputPressedPasswordControl"),ColorRef.UuxRef("uux-color-primary-d2")))
    val inputBgPlain: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputBg"),ColorRef.UuxRef("uux-color-base")))
    val inputBorderPlain: Long = resolveColor(Color(0xFF777777),listOf(ColorRef.MobRef("mobInputBorder"),ColorRef.UuxRef("uux-color-gray8")))
    val inputPressedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val inputPressedBorder: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputPressedBorder"),ColorRef.UuxRef("uux-color-gray7")))
    val inputFocusedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val inputFocusedBorder: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputFocusedBorder"),ColorRef.UuxRef("uux-color-focus")))
    val inputErrorBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorBg"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorBorder"),ColorRef.MobRef("mobStoplightError")))
    val inputErrorPressedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorPressedBg"),ColorRef.UuxRef("uux-color-gray-1"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorPressedBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorPressedBorder"),ColorRef.MobRef("mobStoplightErrorContrast")))
    val inputErrorFocusedBg: Long = resolveColor(Color(0xFFF9EEE5),listOf(ColorRef.MobRef("mobInputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")))
    val inputErrorFocusedBorder: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInputErrorFocusedBorder"),ColorRef.MobRef("mobStoplightError")))
    val inputLabel: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputLabel"),ColorRef.UuxRef("uux-color-text")))
    val inputText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobInputText"),ColorRef.UuxRef("uux-color-text")))
    /**
     * The inline error accent skips mobStoplightError and goes from its own key to the uux alert
     * key and then the constant.
     */
    val inlineMessageErrorAccent: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobInlineMessageErrorAccent"),ColorRef.UuxRef("uux-color-status-alert"),ColorRef.ConstRef("CONST_STOPLIGHT_ALERT")))
    /**
     * The auth inline contrast reuses the alert key as its last step, so it can match
     * inlineMessageErrorAccent when neither mob key is set.
     */
    val authInlineMessageErrorContrast: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.MobRef("mobAuthInlineMessageErrorContrast"),ColorRef.MobRef("mobInlineMessageErrorContrast"),ColorRef.UuxRef("uux-color-status-alert")))
    val inputPasswordControl: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobInputPasswordControl"),ColorRef.UuxRef("uux-color-primary")))
    val inputPressedPasswordControl: Long = resolveColor(Color(0xFF00619A),listOf(ColorRef.MobRef("mobInputPressedPasswordControl"),ColorRef.UuxRef("uux-color-primary-d2")))
    /**
     * The logo background tries the auth login object key and then the login surface key before
     * the uux base key.
     */
    val authLogoObjectBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLogoObjectBg"),ColorRef.MobRef("mobAuthLoginObjectBg"),ColorRef.MobRef("mobAuthLoginSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val authLogoObjectBorder: Long = resolveColor(Color(0),listOf(ColorRef.MobRef("mobAuthLogoObjectBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authLoginObjectBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginObjectBg"),ColorRef.MobRef("mobAuthLoginSurfacesBg"),ColorRef.UuxRef("uux-color-base")))
    val authLoginObjectTopBorder: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobAuthLoginObjectTopBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val authLoginObjectTopBorderSecondary: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobAuthLoginObjectTopBorder"),ColorRef.UuxRef("uux-color-base-a0")))
    val listDivider: Long = resolveColor(Color(0xFFCCCCCC),listOf(ColorRef.MobRef("mobListDivider"),ColorRef.UuxRef("mobDivider")))
    val cellSurfaceBgPlain: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfaceBg"),ColorRef.UuxRef("uux-color-base")))
    val cellSurfacePressedBg: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.MobRef("mobCellSurfacePressedBg"),ColorRef.UuxRef("uux-color-gray-14")))
    val inputLabelDerived: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputLabel"),ColorRef.MobRef("app-inputLabel"),ColorRef.UuxRef("uux-color-text")));
    val inputPrefix: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputPrefix"),ColorRef.MobRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputControlAlt: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.ThemeRef("mobInputConrol"),ColorRef.UuxRef("uux-color-8")));
    val cellSurfacePressedBgSecondary: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.ThemeRef("mobCellSurfacePressedBg"),ColorRef.UuxRef("uux-gray-14")));
    val inputPlaceholderText: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputPlaceholderText"),ColorRef.MobRef("app-inputPlaceholderText"),ColorRef.UuxRef("uux-color-text-A")));
    val inputBgSecondary: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputBg"),ColorRef.MobRef("app-inputBg"),ColorRef.UuxRef("uux-color-base")));
    val inputBorderSecondary: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.ThemeRef("mobInputBorder"),ColorRef.MobRef("app-inputBorder"),ColorRef.UuxRef("uux-color-gray8")));
    val inputFocusedBgSecondary: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputFocusedBg"),ColorRef.MobRef("app-inputFocusedBg"),ColorRef.UuxRef("uux-color-base")));
    val inputFocusedBorderDerived: Long = resolveColor(Color(0xFF0066CC),listOf(ColorRef.ThemeRef("mobInputFocusedBorder"),ColorRef.MobRef("app-inputFocusedBorder")));
    val inputTextDerived: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.ThemeRef("mobInputText"),ColorRef.MobRef("app-inputText"),ColorRef.UuxRef("uux-color-text")));
    val inputErrorBgDerived: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputErrorBg"),ColorRef.MobRef("app-inputErrorBg"),ColorRef.UuxRef("uux-color-base")));
    val inputErrorBorderDerived: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.ThemeRef("mobInputErrorBorder"),ColorRef.UuxRef("mobStoplightError")));
    val inputErrorFocusedBgDerived: Long = resolveColor(Color(0xFFFFFFFF),listOf(ColorRef.ThemeRef("mobInputErrorFocusedBg"),ColorRef.MobRef("app-inputErrorFocusedBg"),ColorRef.UuxRef("uux-color-base")));
    val inputErrorFocusedBorderDerived: Long = resolveColor(Color(0xFFD20A0A),listOf(ColorRef.ThemeRef("mobInputErrorFocusedBorder"),ColorRef.UuxRef("app-inputErrorFocusedBorder")));
    val navBarTitleSecondary: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.MobRef("mobNavBarTitle"),ColorRef.UuxRef("uux-color-text")));
    /**
     * This is a shorter chain than androidNavBarControl. It skips mobControlContrast and defaults
     * to 0xFF808080 instead of 0xFF777777.
     */
    val androidNavBarControlSecondary: Long = resolveColor(Color(0xFF808080),listOf(ColorRef.MobRef("mobAndroidNavBarControl"),ColorRef.UuxRef("uux-color-gray8")));
    /**
     * This has the same default and single ref as textPlain.
     */
    val textPlainSecondary: Long = resolveColor(Color(0xFF4D4D4D),listOf(ColorRef.UuxRef("uux-color-text")));
    /**
     * This has the same transparent default and single ref as baseTranslucent.
     */
    val baseTranslucentSecondary: Long = resolveColor(Color(0x00FFFFFF),listOf(ColorRef.UuxRef("uux-color-base-a0")));
    /**
     * The flex text chain ends at the same mobTextContrast and uux-color-gray5 pair as
     * textContrastGray5, with one flex-specific key in front.
     */
    val flexTextContrast: Long = resolveColor(Color(0xFF404040),listOf(ColorRef.MobRef("mobFlexTextContrast"),ColorRef.MobRef("mobTextContrast"),ColorRef.UuxRef("uux-color-gray5")));
    /**
     * The link chain passes through the shared mobLinkContrast key before uux-color-primary-d3.
     */
    val flexTextLinkContrast: Long = resolveColor(Color(0xFF005587),listOf(ColorRef.MobRef("mobFlexTextLinkContrast"),ColorRef.MobRef("mobLinkContrast"),ColorRef.UuxRef("uux-color-primary-d3")));
    /**
     * This is a single uux key with no mob key in front, so only the link key and the default
     * apply.
     */
    val link: Long = resolveColor(Color(0xFF0079C1),listOf(ColorRef.UuxRef("uux-color-link")));
    val groupedBg: Long = resolveColor(Color(0xFFF2F2F2),listOf(ColorRef.ThemeRef("mobGroupedBg"),ColorRef.UuxRef("uux-color-gray-14")))
}
