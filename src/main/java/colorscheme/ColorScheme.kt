/*
 * Every property is a val that is read from its source when the ColorScheme is built, so later
 * changes to a token object are not seen until a new ColorScheme is made. Each nested group takes
 * only the sources it reads. Most groups read ColorTokens alone; Buttons and Palette also read
 * UuxColors, Palette also reads StoplightColors, and BrandPrimary reads only UuxColors. The groups
 * do not read each other, so the order in which they are built does not matter.
 */
package colorscheme

import androidx.compose.ui.graphics.Color
import theme.ColorTokens
import theme.StoplightColors
import theme.ThemeColors
import theme.UuxColors

/**
 * The colours that the components read through Q2Theme.colorScheme, grouped the way the
 * components name them. Every value comes from one resolved token of the four theme colour
 * classes, so it carries that token's ordered refs and default.
 */
class ColorScheme(
    val themeColors: ThemeColors,
    val uuxColors: UuxColors,
    val tokens: ColorTokens,
    val stoplight: StoplightColors,
) {
    val colors = Colors(tokens)
    val buttons = Buttons(tokens, uuxColors)
    val palette = Palette(tokens, uuxColors, stoplight)
    val componentColors = ComponentColors(tokens)
    val authListSelect = AuthListSelect(tokens)
    val text = Text(tokens)
    /**
     * textSubdued is a single colour rather than a group, and it uses the same token as
     * Buttons.disabledContent.
     */
    val textSubdued: Color = tokens.textTranslucent
    val q2 = Q2(tokens)
    val brandPrimary = BrandPrimary(uuxColors)
    val base = Base(tokens)
    val loginColors = LoginColors(tokens)
    val inputColors = InputColors(tokens)
    val authMobile = AuthMobile(tokens)

    /**
     * General screen colours for the status bar, dividers, flexible text and links, and the parts
     * of a system notification.
     */
    class Colors(t: ColorTokens) {
        // authNavBarBg is also read by Palette.surface and Base.authBottomSheetHeaderBackground,
        // so changing that token recolours all three.
        val statusBarColor = t.authNavBarBg
        val dividerColor = t.divider
        val textColor = t.flexTextContrast
        val linkColor = t.flexTextLinkContrast
        val systemNotificationBgColor = t.sysNotificationBg
        val systemNotificationTextColor = t.sysNotificationContrast
        val systemNotificationIconAndStripColor = t.sysNotificationAccent
        val systemNotificationDropShadowColor = t.sysNotificationDropShadow
        val systemNotificationCloseButtonColor = t.sysNotificationControl
    }

    /**
     * Covers three button kinds (primary, negative and text), each in a plain and an auth set,
     * with background, content and border for the resting and pressed states. The plain primary
     * set has no resting border, and the biometrics button has no border at all.
     */
    class Buttons(t: ColorTokens, u: UuxColors) {
        val primaryBackground = t.btnPrimaryBg
        val primaryContent = t.btnPrimaryContrast
        val primaryPressedBackground = t.btnPrimaryPressedBg
        val primaryPressedContent = t.btnPrimaryPressedContrast
        val primaryPressedBorder = t.btnPrimaryPressedBorder
        val negativeBackground = t.btnNegativeBg
        val negativeContent = t.btnNegativeContrast
        val negativeBorder = t.btnNegativeBorder
        val negativePressedBackground = t.btnNegativePressedBg
        val negativePressedContent = t.btnNegativePressedContrast
        val negativePressedBorder = t.btnNegativePressedBorder
        val textBackground = t.btnTextBg
        val textContent = t.btnTextContrast
        val textBorder = t.btnTextBorder
        val textPressedBackground = t.btnTextPressedBg
        val textPressedContent = t.btnTextPressedContrast
        val textPressedBorder = t.btnTextPressedBorder
        val authPrimaryBackground = t.authBtnPrimaryBg
        val authPrimaryContent = t.authBtnPrimaryContrast
        val authPrimaryBorder = t.authBtnPrimaryBorder
        val authPrimaryPressedBackground = t.authBtnPrimaryPressedBg
        val authPrimaryPressedContent = t.authBtnPrimaryPressedContrast
        val authPrimaryPressedBorder = t.authBtnPrimaryPressedBorder
        val authNegativeBackground = t.authBtnNegativeBg
        val authNegativeContent = t.authBtnNegativeContrast
        val authNegativeBorder = t.authBtnNegativeBorder
        val authNegativePressedBackground = t.authBtnNegativePressedBg
        val authNegativePressedContent = t.authBtnNegativePressedContrast
        val authNegativePressedBorder = t.authBtnNegativePressedBorder
        val authTextBackground = t.authBtnTextBg
        val authTextContent = t.authBtnTextContrast
        val authTextBorder = t.authBtnTextBorder
        val authTextPressedBackground = t.authBtnTextPressedBg
        val authTextPressedContent = t.authBtnTextPressedContrast
        val authTextPressedBorder = t.authBtnTextPressedBorder

        // The biometrics button: resting, pressed and disabled.
        val background = t.authBtnBiometricsBg
        /**
         * content is the resting content colour of the biometrics button and goes with background.
         */
        val content = t.authBtnBiometricsContrast
        /**
         * This is the only button colour that comes from UuxColors instead of a token.
         */
        val disabledBackground = u.baseGray2
        val disabledContent = t.textTranslucent
        /**
         * primaryContainer reads the same token as background. The secondary pair reads the
         * pressed biometrics tokens, so in this naming "secondary" means the pressed look.
         */
        val primaryContainer = t.authBtnBiometricsBg
        val secondaryContainer = t.authBtnBiometricsPressedBg
        val secondaryContent = t.authBtnBiometricsPressedContrast
    }

    /**
     * Colours for the auth navigation bar, avatar, sheets and dialogs, and the footer links of
     * FooterLinkList.
     */
    class Palette(t: ColorTokens, u: UuxColors, s: StoplightColors) {
        /**
         * primary is the same UuxColors value that BrandPrimary uses for its progress indicator.
         */
        val primary = u.primary
        val surface = t.authNavBarBg
        val onSurface = t.authAndroidNavBarControl
        val outline = t.authNavBarDivider
        val titleText = t.authNavBarTitle
        val avatarBackground = t.authAvatarBg
        val avatarIcon = t.authAvatarIcon
        val sheetBackground = t.authSheetBg
        val dialogBackground = t.authModalBg
        /**
         * dialogIcon is the only value taken from StoplightColors, and it uses the warning colour.
         */
        val dialogIcon = s.stoplightWarning
        val dialogText = t.textPlain
        val linkText = t.authFooterLinkText
        val linkIcon = t.authFooterLinkIcon
        val linkBackground = t.authFooterLinkBg
        val linkBorder = t.authFooterLinkBorder
        /**
         * Footer links have their own bottom border, plus a separate divider drawn from the border
         * of the link container.
         */
        val linkBottomBorder = t.authFooterLinkBottomBorder
        val linkDivider = t.authFooterLinksContainerBorder
        val linkPressedBackground = t.authFooterLinkPressedBg
    }

    /**
     * Radio buttons in a plain and an auth set, followed by message colours. The default message
     * reads the error tokens, so a default message looks like an error message.
     */
    class ComponentColors(t: ColorTokens) {
        val radioButtonBorder = t.radioBtnUnselectedBorder
        val radioButtonSelectedBorder = t.radioBtnSelectedBorder
        val radioButtonUnselected = t.radioBtnUnselectedBg
        val radioButtonSelected = t.radioBtnSelectedBg
        val radioButtonSelectedControl = t.radioBtnSelectedControl
        val authRadioButtonBorder = t.authRadioBtnUnselectedBorder
        val authRadioButtonSelectedBorder = t.authRadioBtnSelectedBorder
        val authRadioButtonUnselected = t.authRadioBtnUnselectedBg
        val authRadioButtonSelected = t.authRadioBtnSelectedBg
        val authRadioButtonSelectedControl = t.authRadioBtnSelectedControl
        val defaultMessageBackground = t.messageErrorBg
        val defaultMessageText = t.messageErrorContrast
        val defaultMessageIconAndStrip = t.messageErrorAccent
        val defaultMessageDropShadow = t.messageDropShadow
        /**
         * The close button reuses the message's contrast token, so it always matches the message
         * text; the auth message at authMessageCloseButton does the same.
         */
        val defaultMessageCloseButton = t.messageErrorContrast
        val authMessageBackground = t.authMessageErrorBg
        val authMessageText = t.authMessageErrorContrast
        val authMessageIconAndStrip = t.authMessageErrorAccent
        val authMessageDropShadow = t.authMessageDropShadow
        val authMessageCloseButton = t.authMessageErrorContrast
    }

    /**
     * Colours for the tiles of the auth selection list: background, divider, radio control, the
     * selected user's label, the biometrics icon and label, and the pressed background.
     */
    class AuthListSelect(t: ColorTokens) {
        val tileBg = t.authSelectItemBg
        val tileDivider = t.authSelectItemDivider
        val radioSelector = t.authSelectItemControl
        val selectedLabel = t.authSelectItemUserLabel
        val tileIcon = t.authSelectItemBiometricsIcon
        val tileText = t.authSelectItemBiometricsLabel
        val tileBgPressed = t.authSelectItemBgPressed
    }

    class Text(t: ColorTokens) {
        /**
         * textPlain is also used by Palette.dialogText.
         */
        val primary = t.textPlain
    }

    class Q2(t: ColorTokens) {
        /**
         * backgroundScreen reads the same token as LoginColors.loginBackground.
         */
        val backgroundScreen = t.authLoginBg
        val colorSurface = t.authLogoObjectBg
        val colorPrimaryStroke = t.authLogoObjectBorder
    }

    class BrandPrimary(u: UuxColors) {
        /**
         * The progress indicator and its track both come from UuxColors: the track from primaryL5
         * and the indicator from primary.
         */
        val progressIndicator = u.primary
        val progressTrack = u.primaryL5
    }

    /**
     * Bottom sheet parts and checkboxes, in a plain set and an auth set. For example, the plain
     * sheet header reads navBarBg and the auth header reads authNavBarBg.
     */
    class Base(t: ColorTokens) {
        val bottomSheetDragHandle = t.dragHandle
        val bottomSheetHeaderBackground = t.navBarBg
        val bottomSheetHeaderDivider = t.navBarDivider
        val bottomSheetContentBackground = t.sheetBg
        val bottomSheetFooterBackground = t.persistentFooterBg
        val bottomSheetFooterDivider = t.persistentFooterDivider
        val authBottomSheetDragHandle = t.authDragHandle
        val authBottomSheetHeaderBackground = t.authNavBarBg
        val authBottomSheetHeaderDivider = t.authNavBarDivider
        val authBottomSheetContentBackground = t.authSheetBg
        val authBottomSheetFooterBackground = t.authPersistentFooterBg
        val authBottomSheetFooterDivider = t.authPersistentFooterDivider
        val checkboxCheckmark = t.checkboxChecked
        val checkboxCheckedFill = t.checkboxCheckedOuterFill
        val checkboxFill = t.checkboxOuterFill
        val checkboxCheckedOuterStroke = t.checkboxCheckedOuterStroke
        val checkboxOuterStroke = t.checkboxOuterStroke
        val checkboxLabelText = t.checkboxLabel
        val authCheckboxCheckmark = t.authCheckboxChecked
        val authCheckboxCheckedFill = t.authCheckboxCheckedOuterFill
        val authCheckboxFill = t.authCheckboxOuterFill
        val authCheckboxCheckedOuterStroke = t.authCheckboxCheckedOuterStroke
        val authCheckboxOuterStroke = t.authCheckboxOuterStroke
        val authCheckboxLabelText = t.authCheckboxLabel
    }

    class LoginColors(t: ColorTokens) {
        val loginBackground = t.authLoginBg
        /**
         * The login container has two border colours, one for a top-only border and one for a full
         * outline.
         */
        val loginContainerTopBorder = t.authLoginObjectTopBorder
        val loginContainerFullBorder = t.authLoginObjectBorder
        val fdicObjectText = t.fdicText
    }

    /** The user-selector input field. */
    class InputColors(t: ColorTokens) {
        /**
         * These are the resting colours of the user-selector field; only the background changes
         * when it is pressed.
         */
        val textColor = t.authInputText
        val caretIconColor = t.authInputControl
        val inputBackgroundColor = t.authInputBg
        val borderColor = t.authInputBorder
        val pressedBackground = t.authInputBgPressed
    }

    /**
     * Colours for the two compliance texts that ComplianceType tells apart, upper and lower. The
     * two FontWeightColor values read the same tokens as the matching container colours.
     */
    class AuthMobile(t: ColorTokens) {
        val complianceUpperTextTextColor = t.authUpperComplianceText
        val complianceLowerTextTextColor = t.authLowerComplianceText
        val complianceUpperTextContainerColor = t.authUpperComplianceBg
        val complianceLowerTextContainerColor = t.authLowerComplianceBg
        val complianceUpperTextFontWeightColor = t.authUpperComplianceBg
        val complianceLowerTextFontWeightColor = t.authLowerComplianceBg
        /**
         * The logo container uses the simple variant of the upper compliance background.
         */
        val complianceLogoContainerColor = t.authUpperComplianceBgSimple
    }
}
