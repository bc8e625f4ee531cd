/*
 * Builds a palette of Compose colors for one theme as read-only properties, each set once while
 * the object is constructed and never reassigned. The nullable JSON object and the color converter
 * go only to the BaseThemeColors constructor, which Kotlin runs before any property initializer
 * below. When the converter is omitted, each construction creates a fresh DefaultColorConverter.
 * Every property after themePrimary comes from one getUuxColor call given a hard-coded Color and
 * one key string. themePrimary instead goes through resolveColor with a hard-coded Color and an
 * ordered list of two references. No initializer here reads another property, and keys are grouped
 * by the prefixes theme-, app-, desktop-, tablet- and phone-, with navIconColor as the one key
 * without a prefix.
 */
package theme

import androidx.compose.ui.graphics.Color
import converter.DefaultColorConverter
import org.json.JSONObject

/**
 * Theme colors, each resolved by its key with a built-in default color.
 */
class ThemeColors(
    json: JSONObject?,
    colorConverter: ColorConverter = DefaultColorConverter(),
) : BaseThemeColors(json, colorConverter) {
    /**
     * Only this property uses resolveColor, which receives the hard-coded Color first and then a
     * list holding a ThemeRef for "theme-primary" ahead of a UuxRef for "uux-color-primary". The
     * list is passed in the order written, so swapping or dropping an entry changes what
     * resolveColor is given. The literal 0xFF0079C1 is repeated, not shared: themeInfo,
     * appLinkColor, appBtnPrimaryBg and many others spell it out again, so changing it here leaves
     * them as they are.
     */
    val themePrimary: Color = resolveColor(
        Color(0xFF0079C1),
        listOf(
            ColorRef.ThemeRef("theme-primary"),
            ColorRef.UuxRef("uux-color-primary"),
        ),
    )
    /**
     * From here on each property is one getUuxColor call, hard-coded Color first and key string
     * second. The key is its own string literal, so renaming the Kotlin property never changes the
     * key it passes, and changing a key means editing the string. These initializers run after the
     * BaseThemeColors constructor has returned, so base-class code run during that constructor
     * cannot observe these values yet.
     */
    val themeSuccess: Color = getUuxColor(Color(0xFF0E8A00), "theme-success")
    val themeWarning: Color = getUuxColor(Color(0xFFC35500), "theme-warning")
    val themeDanger: Color = getUuxColor(Color(0xFFD20A0A), "theme-danger")
    val themeInfo: Color = getUuxColor(Color(0xFF0079C1), "theme-info")
    /**
     * The four text colors start from the same literals as the status colors above, for example
     * 0xFF0E8A00 for both themeSuccess and themeSuccessText, yet each pair passes different keys,
     * so nothing in this class ties a text color to its status color.
     */
    val themeSuccessText: Color = getUuxColor(Color(0xFF0E8A00), "theme-successText")
    val themeWarningText: Color = getUuxColor(Color(0xFFC35500), "theme-warningText")
    val themeDangerText: Color = getUuxColor(Color(0xFFD20A0A), "theme-dangerText")
    val themeInfoText: Color = getUuxColor(Color(0xFF0079C1), "theme-infoText")
    /**
     * Among the contrast colors only themeWarningContrast is hard-coded to 0xFF0D0D0D, the same
     * literal as appTextColor; the success, danger and info contrasts are hard-coded to
     * 0xFFFFFFFF.
     */
    val themeSuccessContrast: Color = getUuxColor(Color(0xFFFFFFFF), "theme-successContrast")
    val themeWarningContrast: Color = getUuxColor(Color(0xFF0D0D0D), "theme-warningContrast")
    val themeDangerContrast: Color = getUuxColor(Color(0xFFFFFFFF), "theme-dangerContrast")
    val themeInfoContrast: Color = getUuxColor(Color(0xFFFFFFFF), "theme-infoContrast")
    /**
     * The app- keys start here and run to appOverpanelFooterBg. Compose reads a Long such as
     * 0xFF556851 as ARGB with alpha in the top byte, so 0xFF means fully opaque; appBgColor is the
     * only property hard-coded to this value.
     */
    val appBgColor: Color = getUuxColor(Color(0xFF556851), "app-bgColor")
    val appTextColor: Color = getUuxColor(Color(0xFF0D0D0D), "app-textColor")
    val appContentBorder: Color = getUuxColor(Color(0xFFCCCCCC), "app-contentBorder")
    val appContentDarkShadows: Color = getUuxColor(Color(0xFFB3B3B3), "app-contentDarkShadows")
    /**
     * appContentBg and appContentInnerBg are both hard-coded to 0xFFFFFFFF but are requested under
     * different keys, so editing one literal or key does not affect the other.
     */
    val appContentBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-contentBg")
    val appContentInnerBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-contentInnerBg")
    val appContentBgContrast: Color = getUuxColor(Color(0xFF4D4D4D), "app-contentBgContrast")
    /**
     * The link group pairs a base color with a hover color: appLinkColor 0xFF0079C1 with
     * appLinkHover 0xFF004974, and the desaturated pair 0xFFCCCCCC with 0xFF999999, while
     * appDisabledLinkColor has no hover counterpart.
     */
    val appLinkColor: Color = getUuxColor(Color(0xFF0079C1), "app-linkColor")
    val appLinkHover: Color = getUuxColor(Color(0xFF004974), "app-linkHover")
    val appLinkDesaturatedColor: Color = getUuxColor(Color(0xFFCCCCCC), "app-linkDesaturatedColor")
    val appLinkDesaturatedHover: Color = getUuxColor(Color(0xFF999999), "app-linkDesaturatedHover")
    val appDisabledLinkColor: Color = getUuxColor(Color(0xFF808080), "app-disabledLinkColor")
    /**
     * The app-auth colors overlap the generic app colors only in part: appAuthBtnPrimaryBg and
     * appAuthBtnPrimaryHoverBg use the same literals as appBtnPrimaryBg and appBtnPrimaryHoverBg,
     * 0xFF0079C1 and 0xFF006BA8, while appAuthInputBorder is 0xFFDEDEDE against 0xFF808080 for
     * appInputBorder.
     */
    val appAuthBorder: Color = getUuxColor(Color(0xFFDEDEDE), "app-authBorder")
    val appAuthInputBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-authInputBg")
    val appAuthInputText: Color = getUuxColor(Color(0xFF262626), "app-authInputText")
    val appAuthInputPlaceholderText: Color = getUuxColor(Color(0xFF4D4D4D), "app-authInputPlaceholderText")
    val appAuthInputBorder: Color = getUuxColor(Color(0xFFDEDEDE), "app-authInputBorder")
    val appAuthBtnPrimaryBg: Color = getUuxColor(Color(0xFF0079C1), "app-authBtnPrimaryBg")
    val appAuthBtnPrimaryContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-authBtnPrimaryContrast")
    val appAuthBtnPrimaryHoverBg: Color = getUuxColor(Color(0xFF006BA8), "app-authBtnPrimaryHoverBg")
    val appAuthContentBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-authContentBg")
    val appAuthHeaderBg: Color = getUuxColor(Color(0xFF0079C1), "app-authHeaderBg")
    val appAuthLinkColor: Color = getUuxColor(Color(0xFF0079C1), "app-authLinkColor")
    val appAuthLinkHover: Color = getUuxColor(Color(0xFF01A0FF), "app-authLinkHover")
    val appAuthLinkActive: Color = getUuxColor(Color(0xFF008DE1), "app-authLinkActive")
    /**
     * appBrandingBarContrast and appBrandingBarSubtext share 0xFF2E2E2E; the tablet- and phone-
     * branding bar properties further down repeat all three of these literals.
     */
    val appBrandingBarBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-brandingBarBg")
    val appBrandingBarContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-brandingBarContrast")
    val appBrandingBarSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "app-brandingBarSubtext")
    /**
     * Default buttons use one literal, 0xFFE1E1E1, for both hover and active backgrounds against
     * 0xFFEAEAEA at rest, and 0xFF2E2E2E for the contrast in all three states; the appWidgetButton
     * properties later repeat the rest and hover values.
     */
    val appBtnDefaultActiveBg: Color = getUuxColor(Color(0xFFE1E1E1), "app-btnDefaultActiveBg")
    val appBtnDefaultActiveContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-btnDefaultActiveContrast")
    val appBtnDefaultBg: Color = getUuxColor(Color(0xFFEAEAEA), "app-btnDefaultBg")
    val appBtnDefaultContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-btnDefaultContrast")
    val appBtnDefaultHoverBg: Color = getUuxColor(Color(0xFFE1E1E1), "app-btnDefaultHoverBg")
    val appBtnDefaultHoverContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-btnDefaultHoverContrast")
    /**
     * 0x00FFFFFF fits in an Int, so Compose's Int overload of Color is used; it also reads the
     * value as ARGB, and the top byte 0x00 makes this hard-coded background fully transparent. The
     * same literal recurs for appTabBorderColor, appNavBorderColor, the three nav child-menu
     * border colors and the tablet- and phone- negative auth button backgrounds.
     */
    val appBtnNegativeBg: Color = getUuxColor(Color(0x00FFFFFF), "app-btnNegativeBg")
    val appBtnNegativeHoverBg: Color = getUuxColor(Color(0xFFE1E1E1), "app-btnNegativeHoverBg")
    /**
     * appBtnNegativeContrast at rest is 0xFF003D61, while the hover and active contrasts are
     * 0xFF2E2E2E, the same value as the default button contrasts.
     */
    val appBtnNegativeContrast: Color = getUuxColor(Color(0xFF003D61), "app-btnNegativeContrast")
    val appBtnNegativeHoverContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-btnNegativeHoverContrast")
    val appBtnNegativeActiveBg: Color = getUuxColor(Color(0xFFE1E1E1), "app-btnNegativeActiveBg")
    val appBtnNegativeActiveContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-btnNegativeActiveContrast")
    /**
     * appBtnPrimaryContrast and appBtnPrimaryHoverContrast are both 0xFFFFFFFF; only the
     * background changes on hover, from 0xFF0079C1 to 0xFF006BA8.
     */
    val appBtnPrimaryBg: Color = getUuxColor(Color(0xFF0079C1), "app-btnPrimaryBg")
    val appBtnPrimaryContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-btnPrimaryContrast")
    val appBtnPrimaryHoverBg: Color = getUuxColor(Color(0xFF006BA8), "app-btnPrimaryHoverBg")
    val appBtnPrimaryHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-btnPrimaryHoverContrast")
    /**
     * The tab colors mix opaque, partly transparent and fully transparent literals:
     * appTabBorderColor is 0x00FFFFFF while its selected and hover variants are the opaque
     * 0xFF0079C1.
     */
    val appTabColor: Color = getUuxColor(Color(0xFF4D4D4D), "app-tabColor")
    val appTabColorHover: Color = getUuxColor(Color(0xFF0079C1), "app-tabColorHover")
    /**
     * The alpha byte 0xC4 is 196 of 255, roughly 77% opacity, making this the only literal in the
     * class that is neither fully opaque (0xFF) nor fully transparent (0x00).
     */
    val appTabColorHoverText: Color = getUuxColor(Color(0xC44D4D4D), "app-tabColorHoverText")
    val appTabColorSelected: Color = getUuxColor(Color(0xFF0079C1), "app-tabColorSelected")
    val appTabBorderColor: Color = getUuxColor(Color(0x00FFFFFF), "app-tabBorderColor")
    val appTabBorderColorSelected: Color = getUuxColor(Color(0xFF0079C1), "app-tabBorderColorSelected")
    val appTabBorderColorHover: Color = getUuxColor(Color(0xFF0079C1), "app-tabBorderColorHover")
    /**
     * appTabContainerBorder at 0xFFE6E6E6 shares its literal only with appToggleSwitchNubBg.
     */
    val appTabContainerBorder: Color = getUuxColor(Color(0xFFE6E6E6), "app-tabContainerBorder")
    /**
     * The dark datatable colors use 0xFF0079C1 for both the border and the header row background,
     * and 0xFFFFFFFF for both the header and title row contrasts, so those two texts start equal.
     */
    val appDatatableDarkBorderColor: Color = getUuxColor(Color(0xFF0079C1), "app-datatableDarkBorderColor")
    val appDatatableDarkHeaderRowBg: Color = getUuxColor(Color(0xFF0079C1), "app-datatableDarkHeaderRowBg")
    val appDatatableDarkHeaderRowContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-datatableDarkHeaderRowContrast")
    val appDatatableDarkSelectedRowBg: Color = getUuxColor(Color(0xFFD9E1E6), "app-datatableDarkSelectedRowBg")
    val appDatatableDarkTitleRowBg: Color = getUuxColor(Color(0xFF003D61), "app-datatableDarkTitleRowBg")
    val appDatatableDarkTitleRowContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-datatableDarkTitleRowContrast")
    val appDatatableDarkTitleRowLinkColor: Color = getUuxColor(Color(0xFFBEE1F6), "app-datatableDarkTitleRowLinkColor")
    /**
     * The input group has a normal state, a focused state and an alternate style;
     * appInputFocusBorder and appInputFocusGlow share 0xFF0079C1, while appInputAltBorder and
     * appInputAltText share 0xFFCCCCCC.
     */
    val appInputBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-inputBg")
    val appInputBorder: Color = getUuxColor(Color(0xFF808080), "app-inputBorder")
    val appInputText: Color = getUuxColor(Color(0xFF262626), "app-inputText")
    val appInputPlaceholderText: Color = getUuxColor(Color(0xFF666666), "app-inputPlaceholderText")
    val appInputFocusBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-inputFocusBg")
    val appInputFocusBorder: Color = getUuxColor(Color(0xFF0079C1), "app-inputFocusBorder")
    val appInputFocusGlow: Color = getUuxColor(Color(0xFF0079C1), "app-inputFocusGlow")
    val appInputAltFocusBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-inputAltFocusBg")
    val appInputAltBorder: Color = getUuxColor(Color(0xFFCCCCCC), "app-inputAltBorder")
    val appInputAltText: Color = getUuxColor(Color(0xFFCCCCCC), "app-inputAltText")
    val appInputAltPlaceholderText: Color = getUuxColor(Color(0xFF999999), "app-inputAltPlaceholderText")
    /**
     * Warning, error and success input states each repeat one literal across focus background,
     * border and glow, for example 0xFFC35500 three times for warning; the warning text is
     * 0xFF0D0D0D, while the error and success texts are 0xFFFFFFFF.
     */
    val appInputWarningText: Color = getUuxColor(Color(0xFF0D0D0D), "app-inputWarningText")
    val appInputWarningFocusBg: Color = getUuxColor(Color(0xFFC35500), "app-inputWarningFocusBg")
    val appInputWarningFocusBorder: Color = getUuxColor(Color(0xFFC35500), "app-inputWarningFocusBorder")
    val appInputWarningFocusGlow: Color = getUuxColor(Color(0xFFC35500), "app-inputWarningFocusGlow")
    val appInputErrorText: Color = getUuxColor(Color(0xFFFFFFFF), "app-inputErrorText")
    /**
     * appInputErrorBorder is hard-coded to 0xFFBA0909, distinct from the 0xFFD20A0A used by the
     * three error focus properties, so the unfocused and focused error borders start different.
     */
    val appInputErrorBorder: Color = getUuxColor(Color(0xFFBA0909), "app-inputErrorBorder")
    val appInputErrorFocusBg: Color = getUuxColor(Color(0xFFD20A0A), "app-inputErrorFocusBg")
    val appInputErrorFocusBorder: Color = getUuxColor(Color(0xFFD20A0A), "app-inputErrorFocusBorder")
    val appInputErrorFocusGlow: Color = getUuxColor(Color(0xFFD20A0A), "app-inputErrorFocusGlow")
    val appInputSuccessText: Color = getUuxColor(Color(0xFFFFFFFF), "app-inputSuccessText")
    val appInputSuccessFocusBg: Color = getUuxColor(Color(0xFF0E8A00), "app-inputSuccessFocusBg")
    val appInputSuccessFocusBorder: Color = getUuxColor(Color(0xFF0E8A00), "app-inputSuccessFocusBorder")
    val appInputSuccessFocusGlow: Color = getUuxColor(Color(0xFF0E8A00), "app-inputSuccessFocusGlow")
    /**
     * The login ad link uses 0xFFFFFFFF for both its color and its hover, so with these hard-coded
     * values hover brings no visible change; the link container and the compliance logo container
     * both use 0xFF0079C1.
     */
    val appLoginAdLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "app-loginAdLinkColor")
    val appLoginAdLinkContainerBg: Color = getUuxColor(Color(0xFF0079C1), "app-loginAdLinkContainerBg")
    val appLoginAdLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "app-loginAdLinkHover")
    val appLoginComplianceLogoContainerBg: Color = getUuxColor(Color(0xFF0079C1), "app-loginComplianceLogoContainerBg")
    /**
     * appNavAltChildMenuHoverBg and its text color, 0xFFFFFFFF and 0xFF262626, are repeated by the
     * tablet- and phone- alternate child menu properties.
     */
    val appNavAltChildMenuHoverBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-navAltChildMenuHoverBg")
    val appNavAltChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF262626), "app-navAltChildMenuHoverTextColor")
    /**
     * appNavbarBadgeBg, 0xFF9DDD4F, is the only property hard-coded to that value, paired with the
     * 0xFF2E2E2E contrast used across buttons and sidebars.
     */
    val appNavbarBadgeBg: Color = getUuxColor(Color(0xFF9DDD4F), "app-navbarBadgeBg")
    val appNavbarBadgeContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-navbarBadgeContrast")
    val appNavBgColor: Color = getUuxColor(Color(0xFFFFFFFF), "app-navBgColor")
    /**
     * appNavBorderColor and appNavChildMenuBorderColor are both the transparent Int literal
     * 0x00FFFFFF; the tablet- and phone- nav groups copy the child-menu border but have no
     * property for the top-level nav border.
     */
    val appNavBorderColor: Color = getUuxColor(Color(0x00FFFFFF), "app-navBorderColor")
    val appNavChildMenuBgColor: Color = getUuxColor(Color(0xFFF2F2F2), "app-navChildMenuBgColor")
    /**
     * Child menu highlight and hover share background 0xFFE4E4E4 and text 0xFF006BA8, while plain
     * child menu text is 0xFF0071B3; top-level nav highlight and hover likewise share 0xFFF2F2F2
     * and 0xFF0071B3.
     */
    val appNavChildMenuHighlightBg: Color = getUuxColor(Color(0xFFE4E4E4), "app-navChildMenuHighlightBg")
    val appNavChildMenuHighlightTextColor: Color = getUuxColor(Color(0xFF006BA8), "app-navChildMenuHighlightTextColor")
    val appNavChildMenuHoverBg: Color = getUuxColor(Color(0xFFE4E4E4), "app-navChildMenuHoverBg")
    val appNavChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF006BA8), "app-navChildMenuHoverTextColor")
    val appNavChildMenuTextColor: Color = getUuxColor(Color(0xFF0071B3), "app-navChildMenuTextColor")
    val appNavChildMenuBorderColor: Color = getUuxColor(Color(0x00FFFFFF), "app-navChildMenuBorderColor")
    val appNavHighlightBg: Color = getUuxColor(Color(0xFFF2F2F2), "app-navHighlightBg")
    val appNavHightlightTextColor: Color = getUuxColor(Color(0xFF0071B3), "app-navHightlightTextColor")
    val appNavHoverBg: Color = getUuxColor(Color(0xFFF2F2F2), "app-navHoverBg")
    val appNavHoverTextColor: Color = getUuxColor(Color(0xFF0071B3), "app-navHoverTextColor")
    val appNavTextColor: Color = getUuxColor(Color(0xFF0079C1), "app-navTextColor")
    val appQuickTipsBg: Color = getUuxColor(Color(0xFFF2F2F2), "app-quickTipsBg")
    val appQuickTipsContrast: Color = getUuxColor(Color(0xFF0071B3), "app-quickTipsContrast")
    /**
     * The selected account tile pairs a 0xFFBAC9D1 background with a 0xFF0079C1 border; both are
     * single-key lookups with no state variants.
     */
    val appSelectedAccountTileBg: Color = getUuxColor(Color(0xFFBAC9D1), "app-selectedAccountTileBg")
    val appSelectedAccountTileBorder: Color = getUuxColor(Color(0xFF0079C1), "app-selectedAccountTileBorder")
    /**
     * The sidebar states clicked, highlight and hover all start from 0xFFF2F2F2 with text and
     * subtext 0xFF2E2E2E, so their hard-coded values are identical; appSidebarBorder equals
     * appSidebarBg at 0xFFFFFFFF.
     */
    val appSidebarBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-sidebarBg")
    val appSidebarBorder: Color = getUuxColor(Color(0xFFFFFFFF), "app-sidebarBorder")
    val appSidebarClicked: Color = getUuxColor(Color(0xFFF2F2F2), "app-sidebarClicked")
    val appSidebarClickedSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarClickedSubtext")
    val appSidebarClickedText: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarClickedText")
    val appSidebarHighlight: Color = getUuxColor(Color(0xFFF2F2F2), "app-sidebarHighlight")
    val appSidebarHighlightSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarHighlightSubtext")
    val appSidebarHighlightText: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarHighlightText")
    val appSidebarHover: Color = getUuxColor(Color(0xFFF2F2F2), "app-sidebarHover")
    val appSidebarHoverSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarHoverSubtext")
    val appSidebarHoverText: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarHoverText")
    val appSidebarPanelBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-sidebarPanelBg")
    val appSidebarTextColor: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarTextColor")
    val appSidebarWidgetBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-sidebarWidgetBg")
    val appSidebarWidgetContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-sidebarWidgetContrast")
    val appSidebarWidgetTitleBg: Color = getUuxColor(Color(0xFFF2F2F2), "app-sidebarWidgetTitleBg")
    /**
     * The stacked sidebar widget swaps its colors on hover: a 0xFFFFFFFF background with
     * 0xFF0079C1 contrast at rest becomes a 0xFF0079C1 background with 0xFFFFFFFF contrast.
     */
    val appStackedSidebarWidgetBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-stackedSidebarWidgetBg")
    /**
     * Its top byte 0x00 makes this literal fully transparent; the lower bytes 0x52555B have no
     * visible effect while alpha is zero.
     */
    val appStackedSidebarWidgetBorder: Color = getUuxColor(Color(0x0052555B), "app-stackedSidebarWidgetBorder")
    val appStackedSidebarWidgetContrast: Color = getUuxColor(Color(0xFF0079C1), "app-stackedSidebarWidgetContrast")
    val appStackedSidebarWidgetHoverBg: Color = getUuxColor(Color(0xFF0079C1), "app-stackedSidebarWidgetHoverBg")
    val appStackedSidebarWidgetHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-stackedSidebarWidgetHoverContrast")
    /**
     * Toggle switch on and off backgrounds differ, 0xFF0079C1 against 0xFF4D4D4D, while both
     * contrasts are 0xFFFFFFFF and the nub has its own key.
     */
    val appToggleSwitchOnBg: Color = getUuxColor(Color(0xFF0079C1), "app-toggleSwitchOnBg")
    val appToggleSwitchOnContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-toggleSwitchOnContrast")
    val appToggleSwitchOffBg: Color = getUuxColor(Color(0xFF4D4D4D), "app-toggleSwitchOffBg")
    val appToggleSwitchOffContrast: Color = getUuxColor(Color(0xFFFFFFFF), "app-toggleSwitchOffContrast")
    val appToggleSwitchNubBg: Color = getUuxColor(Color(0xFFE6E6E6), "app-toggleSwitchNubBg")
    val appWidgetButtonBg: Color = getUuxColor(Color(0xFFEAEAEA), "app-widgetButtonBg")
    val appWidgetButtonContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-widgetButtonContrast")
    val appWidgetButtonHoverBg: Color = getUuxColor(Color(0xFFE1E1E1), "app-widgetButtonHoverBg")
    val appWidgetButtonHoverContrast: Color = getUuxColor(Color(0xFF2E2E2E), "app-widgetButtonHoverContrast")
    /**
     * The overpanel iframe background 0xFF999999 and border 0xFFCCCCCC use the same literals as
     * appLinkDesaturatedHover and appLinkDesaturatedColor.
     */
    val appOverpanelBg: Color = getUuxColor(Color(0xFFFFFFFF), "app-overpanelBg")
    val appOverpanelIframeBg: Color = getUuxColor(Color(0xFF999999), "app-overpanelIframeBg")
    val appOverpanelIframeBorderColor: Color = getUuxColor(Color(0xFFCCCCCC), "app-overpanelIframeBorderColor")
    val appOverpanelText: Color = getUuxColor(Color(0xFF262626), "app-overpanelText")
    val appOverpanelHoverText: Color = getUuxColor(Color(0xFF0D0D0D), "app-overpanelHoverText")
    val appOverpanelFooterBg: Color = getUuxColor(Color(0xFFF2F2F2), "app-overpanelFooterBg")
    /**
     * Each desktop- property hard-codes the same literal as the app- property with the matching
     * suffix, for example 0xFF0079C1 for both desktopNavTextColor and appNavTextColor, but passes
     * its own key.
     */
    val desktopAuthLinkColor: Color = getUuxColor(Color(0xFF0079C1), "desktop-authLinkColor")
    val desktopLoginAdLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "desktop-loginAdLinkColor")
    val desktopLoginAdLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "desktop-loginAdLinkHover")
    val desktopNavHightlightTextColor: Color = getUuxColor(Color(0xFF0071B3), "desktop-navHightlightTextColor")
    val desktopNavHoverTextColor: Color = getUuxColor(Color(0xFF0071B3), "desktop-navHoverTextColor")
    val desktopNavTextColor: Color = getUuxColor(Color(0xFF0079C1), "desktop-navTextColor")
    /**
     * navIconColor starts from 0xFF0079C1, the same literal as appNavTextColor, yet is requested
     * under its own key.
     */
    val navIconColor: Color = getUuxColor(Color(0xFF0079C1), "navIconColor")
    /**
     * The tablet- branding bar repeats the app- branding bar literals and adds
     * tabletBrandingBarBorder at 0xFFFFFFFF, which equals the bar background.
     */
    val tabletBrandingBarBg: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-brandingBarBg")
    val tabletBrandingBarContrast: Color = getUuxColor(Color(0xFF2E2E2E), "tablet-brandingBarContrast")
    val tabletBrandingBarSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "tablet-brandingBarSubtext")
    val tabletBrandingBarBorder: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-brandingBarBorder")
    /**
     * The branding bar button starts at 0xFF0079C1 with 0xFFFFFFFF contrast, but hover and active
     * both switch to 0xFFE1E1E1 with contrast 0xFF4D4D4D; the phone- branding bar button
     * properties repeat these six literals.
     */
    val tabletBrandingBarButtonBg: Color = getUuxColor(Color(0xFF0079C1), "tablet-brandingBarButtonBg")
    val tabletBrandingBarButtonContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-brandingBarButtonContrast")
    val tabletBrandingBarButtonHoverBg: Color = getUuxColor(Color(0xFFE1E1E1), "tablet-brandingBarButtonHoverBg")
    val tabletBrandingBarButtonHoverContrast: Color = getUuxColor(Color(0xFF4D4D4D), "tablet-brandingBarButtonHoverContrast")
    val tabletBrandingBarButtonActiveBg: Color = getUuxColor(Color(0xFFE1E1E1), "tablet-brandingBarButtonActiveBg")
    val tabletBrandingBarButtonActiveContrast: Color = getUuxColor(Color(0xFF4D4D4D), "tablet-brandingBarButtonActiveContrast")
    /**
     * The tablet- nav properties, like the phone- nav properties further down, hard-code the same
     * literals as the app- nav properties with matching names, from 0xFFFFFFFF for the background
     * to 0xFF262626 for the alternate child-menu hover text.
     */
    val tabletNavBgColor: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-navBgColor")
    val tabletNavTextColor: Color = getUuxColor(Color(0xFF0079C1), "tablet-navTextColor")
    val tabletNavHighlightBg: Color = getUuxColor(Color(0xFFF2F2F2), "tablet-navHighlightBg")
    val tabletNavHightlightTextColor: Color = getUuxColor(Color(0xFF0071B3), "tablet-navHightlightTextColor")
    val tabletNavHoverBg: Color = getUuxColor(Color(0xFFF2F2F2), "tablet-navHoverBg")
    val tabletNavHoverTextColor: Color = getUuxColor(Color(0xFF0071B3), "tablet-navHoverTextColor")
    val tabletNavChildMenuBgColor: Color = getUuxColor(Color(0xFFF2F2F2), "tablet-navChildMenuBgColor")
    val tabletNavChildMenuTextColor: Color = getUuxColor(Color(0xFF0071B3), "tablet-navChildMenuTextColor")
    val tabletNavChildMenuHighlightBg: Color = getUuxColor(Color(0xFFE4E4E4), "tablet-navChildMenuHighlightBg")
    val tabletNavChildMenuHighlightTextColor: Color = getUuxColor(Color(0xFF006BA8), "tablet-navChildMenuHighlightTextColor")
    val tabletNavChildMenuHoverBg: Color = getUuxColor(Color(0xFFE4E4E4), "tablet-navChildMenuHoverBg")
    val tabletNavChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF006BA8), "tablet-navChildMenuHoverTextColor")
    val tabletNavChildMenuBorderColor: Color = getUuxColor(Color(0x00FFFFFF), "tablet-navChildMenuBorderColor")
    val tabletNavAltChildMenuHoverBg: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-navAltChildMenuHoverBg")
    val tabletNavAltChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF262626), "tablet-navAltChildMenuHoverTextColor")
    /**
     * tabletAuthHeaderBg uses 0xFF0079C1 like appAuthHeaderBg, whereas phoneAuthHeaderBg is
     * 0xFFFFFFFF; among properties with matching names, this is the one literal where the tablet-
     * and phone- groups differ.
     */
    val tabletAuthHeaderBg: Color = getUuxColor(Color(0xFF0079C1), "tablet-authHeaderBg")
    val tabletAuthBorder: Color = getUuxColor(Color(0xFFDEDEDE), "tablet-authBorder")
    val tabletAuthContentBg: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authContentBg")
    /**
     * tabletAuthErrorText and tabletAuthSuccessText copy themeDanger's 0xFFD20A0A and
     * themeSuccess's 0xFF0E8A00 as literals, not as references, so changing the theme status
     * colors leaves these untouched.
     */
    val tabletAuthTextColor: Color = getUuxColor(Color(0xFF262626), "tablet-authTextColor")
    val tabletAuthErrorText: Color = getUuxColor(Color(0xFFD20A0A), "tablet-authErrorText")
    val tabletAuthSuccessText: Color = getUuxColor(Color(0xFF0E8A00), "tablet-authSuccessText")
    val tabletAuthInputBg: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authInputBg")
    val tabletAuthInputText: Color = getUuxColor(Color(0xFF262626), "tablet-authInputText")
    val tabletAuthInputPlaceholderText: Color = getUuxColor(Color(0xFF4D4D4D), "tablet-authInputPlaceholderText")
    val tabletAuthInputBorder: Color = getUuxColor(Color(0xFFDEDEDE), "tablet-authInputBorder")
    val tabletAuthLinkColor: Color = getUuxColor(Color(0xFF0079C1), "tablet-authLinkColor")
    val tabletAuthLinkHover: Color = getUuxColor(Color(0xFF01A0FF), "tablet-authLinkHover")
    val tabletAuthLinkActive: Color = getUuxColor(Color(0xFF008DE1), "tablet-authLinkActive")
    /**
     * Each auth button state has a background, a contrast and a border key. Hover and active
     * backgrounds are both 0xFF003D61, but the hover border is 0xFF005587 while the active border
     * is 0xFF003D61, so only the border separates those two states here.
     */
    val tabletAuthBtnBg: Color = getUuxColor(Color(0xFFCCCCCC), "tablet-authBtnBg")
    val tabletAuthBtnContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnContrast")
    val tabletAuthBtnBorder: Color = getUuxColor(Color(0xFFB3B3B3), "tablet-authBtnBorder")
    val tabletAuthBtnHoverBg: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnHoverBg")
    val tabletAuthBtnHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnHoverContrast")
    val tabletAuthBtnHoverBorder: Color = getUuxColor(Color(0xFF005587), "tablet-authBtnHoverBorder")
    val tabletAuthBtnActiveBg: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnActiveBg")
    val tabletAuthBtnActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnActiveContrast")
    val tabletAuthBtnActiveBorder: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnActiveBorder")
    /**
     * The primary auth button is 0xFF0079C1 at rest with border 0xFF006DAE, 0xFF006BA8 on hover
     * and 0xFF003D61 when active; its hover and active borders match the plain auth button's,
     * 0xFF005587 and 0xFF003D61.
     */
    val tabletAuthBtnPrimaryBg: Color = getUuxColor(Color(0xFF0079C1), "tablet-authBtnPrimaryBg")
    val tabletAuthBtnPrimaryContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnPrimaryContrast")
    val tabletAuthBtnPrimaryBorder: Color = getUuxColor(Color(0xFF006DAE), "tablet-authBtnPrimaryBorder")
    val tabletAuthBtnPrimaryHoverBg: Color = getUuxColor(Color(0xFF006BA8), "tablet-authBtnPrimaryHoverBg")
    val tabletAuthBtnPrimaryHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnPrimaryHoverContrast")
    val tabletAuthBtnPrimaryHoverBorder: Color = getUuxColor(Color(0xFF005587), "tablet-authBtnPrimaryHoverBorder")
    val tabletAuthBtnPrimaryActiveBg: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnPrimaryActiveBg")
    val tabletAuthBtnPrimaryActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnPrimaryActiveContrast")
    val tabletAuthBtnPrimaryActiveBorder: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnPrimaryActiveBorder")
    /**
     * The negative button starts transparent at 0x00FFFFFF with a 0xFFD9D9D9 border; hover uses
     * 0xFF4D6473 for both background and border, and active keeps that border but switches the
     * background to 0xFF859EAD.
     */
    val tabletAuthBtnNegativeBg: Color = getUuxColor(Color(0x00FFFFFF), "tablet-authBtnNegativeBg")
    val tabletAuthBtnNegativeContrast: Color = getUuxColor(Color(0xFF003D61), "tablet-authBtnNegativeContrast")
    val tabletAuthBtnNegativeBorder: Color = getUuxColor(Color(0xFFD9D9D9), "tablet-authBtnNegativeBorder")
    val tabletAuthBtnNegativeHoverBg: Color = getUuxColor(Color(0xFF4D6473), "tablet-authBtnNegativeHoverBg")
    val tabletAuthBtnNegativeHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnNegativeHoverContrast")
    val tabletAuthBtnNegativeHoverBorder: Color = getUuxColor(Color(0xFF4D6473), "tablet-authBtnNegativeHoverBorder")
    val tabletAuthBtnNegativeActiveBg: Color = getUuxColor(Color(0xFF859EAD), "tablet-authBtnNegativeActiveBg")
    val tabletAuthBtnNegativeActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-authBtnNegativeActiveContrast")
    val tabletAuthBtnNegativeActiveBorder: Color = getUuxColor(Color(0xFF4D6473), "tablet-authBtnNegativeActiveBorder")
    /**
     * Privacy link active and hover share 0xFF0D0D0D against 0xFF666666 at rest, the same literals
     * the phone- privacy link properties use.
     */
    val tabletLoginPrivacyLinkColor: Color = getUuxColor(Color(0xFF666666), "tablet-loginPrivacyLinkColor")
    val tabletLoginPrivacyLinkActive: Color = getUuxColor(Color(0xFF0D0D0D), "tablet-loginPrivacyLinkActive")
    val tabletLoginPrivacyLinkHover: Color = getUuxColor(Color(0xFF0D0D0D), "tablet-loginPrivacyLinkHover")
    /**
     * For the ad link and the prelogon link below, color and hover are both 0xFFFFFFFF and only
     * active differs, at 0xFF01A0FF, the same literal as tabletAuthLinkHover.
     */
    val tabletLoginAdLinkContainerBg: Color = getUuxColor(Color(0xFF0079C1), "tablet-loginAdLinkContainerBg")
    val tabletLoginAdLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-loginAdLinkColor")
    val tabletLoginAdLinkActive: Color = getUuxColor(Color(0xFF01A0FF), "tablet-loginAdLinkActive")
    val tabletLoginAdLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-loginAdLinkHover")
    val tabletLoginPrelogonLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-loginPrelogonLinkColor")
    val tabletLoginPrelogonLinkActive: Color = getUuxColor(Color(0xFF01A0FF), "tablet-loginPrelogonLinkActive")
    val tabletLoginPrelogonLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "tablet-loginPrelogonLinkHover")
    /**
     * phoneHeaderBg and the customer name holder properties have no tablet- counterpart; the
     * holder border, 0xFFCCCCCC, matches appContentBorder.
     */
    val phoneHeaderBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-headerBg")
    val phoneBrandingBarBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-brandingBarBg")
    val phoneBrandingBarContrast: Color = getUuxColor(Color(0xFF2E2E2E), "phone-brandingBarContrast")
    val phoneBrandingBarSubtext: Color = getUuxColor(Color(0xFF2E2E2E), "phone-brandingBarSubtext")
    val phoneCustomerNameHolderBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-customerNameHolderBg")
    val phoneCustomerNameHolderBorder: Color = getUuxColor(Color(0xFFCCCCCC), "phone-customerNameHolderBorder")
    val phoneCustomerNameHolderContrast: Color = getUuxColor(Color(0xFF2E2E2E), "phone-customerNameHolderContrast")
    val phoneBrandingBarButtonBg: Color = getUuxColor(Color(0xFF0079C1), "phone-brandingBarButtonBg")
    val phoneBrandingBarButtonContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-brandingBarButtonContrast")
    val phoneBrandingBarButtonHoverBg: Color = getUuxColor(Color(0xFFE1E1E1), "phone-brandingBarButtonHoverBg")
    val phoneBrandingBarButtonHoverContrast: Color = getUuxColor(Color(0xFF4D4D4D), "phone-brandingBarButtonHoverContrast")
    val phoneBrandingBarButtonActiveBg: Color = getUuxColor(Color(0xFFE1E1E1), "phone-brandingBarButtonActiveBg")
    val phoneBrandingBarButtonActiveContrast: Color = getUuxColor(Color(0xFF4D4D4D), "phone-brandingBarButtonActiveContrast")
    val phoneNavBgColor: Color = getUuxColor(Color(0xFFFFFFFF), "phone-navBgColor")
    val phoneNavTextColor: Color = getUuxColor(Color(0xFF0079C1), "phone-navTextColor")
    val phoneNavHighlightBg: Color = getUuxColor(Color(0xFFF2F2F2), "phone-navHighlightBg")
    val phoneNavHightlightTextColor: Color = getUuxColor(Color(0xFF0071B3), "phone-navHightlightTextColor")
    val phoneNavHoverBg: Color = getUuxColor(Color(0xFFF2F2F2), "phone-navHoverBg")
    val phoneNavHoverTextColor: Color = getUuxColor(Color(0xFF0071B3), "phone-navHoverTextColor")
    val phoneNavChildMenuBgColor: Color = getUuxColor(Color(0xFFF2F2F2), "phone-navChildMenuBgColor")
    val phoneNavChildMenuTextColor: Color = getUuxColor(Color(0xFF0071B3), "phone-navChildMenuTextColor")
    val phoneNavChildMenuHighlightBg: Color = getUuxColor(Color(0xFFE4E4E4), "phone-navChildMenuHighlightBg")
    val phoneNavChildMenuHighlightTextColor: Color = getUuxColor(Color(0xFF006BA8), "phone-navChildMenuHighlightTextColor")
    val phoneNavChildMenuHoverBg: Color = getUuxColor(Color(0xFFE4E4E4), "phone-navChildMenuHoverBg")
    val phoneNavChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF006BA8), "phone-navChildMenuHoverTextColor")
    val phoneNavChildMenuBorderColor: Color = getUuxColor(Color(0x00FFFFFF), "phone-navChildMenuBorderColor")
    val phoneNavAltChildMenuHoverBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-navAltChildMenuHoverBg")
    val phoneNavAltChildMenuHoverTextColor: Color = getUuxColor(Color(0xFF262626), "phone-navAltChildMenuHoverTextColor")
    /**
     * The button group uses 0xFFEBEBEB for both its active background and its border, against
     * 0xFFFFFFFF at rest; no other property is hard-coded to 0xFFEBEBEB.
     */
    val phoneButtonGroupBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-buttonGroupBg")
    val phoneButtonGroupActiveBg: Color = getUuxColor(Color(0xFFEBEBEB), "phone-buttonGroupActiveBg")
    val phoneButtonGroupBorder: Color = getUuxColor(Color(0xFFEBEBEB), "phone-buttonGroupBorder")
    val phoneButtonGroupContrast: Color = getUuxColor(Color(0xFF4D4D4D), "phone-buttonGroupContrast")
    /**
     * From here through phoneLoginPrelogonLinkHover, the phone- auth and login properties
     * hard-code the same literals as their tablet- namesakes, apart from this header background.
     */
    val phoneAuthHeaderBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authHeaderBg")
    val phoneAuthBorder: Color = getUuxColor(Color(0xFFDEDEDE), "phone-authBorder")
    val phoneAuthContentBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authContentBg")
    val phoneAuthTextColor: Color = getUuxColor(Color(0xFF262626), "phone-authTextColor")
    val phoneAuthErrorText: Color = getUuxColor(Color(0xFFD20A0A), "phone-authErrorText")
    val phoneAuthSuccessText: Color = getUuxColor(Color(0xFF0E8A00), "phone-authSuccessText")
    val phoneAuthInputBg: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authInputBg")
    val phoneAuthInputText: Color = getUuxColor(Color(0xFF262626), "phone-authInputText")
    val phoneAuthInputPlaceholderText: Color = getUuxColor(Color(0xFF4D4D4D), "phone-authInputPlaceholderText")
    val phoneAuthInputBorder: Color = getUuxColor(Color(0xFFDEDEDE), "phone-authInputBorder")
    val phoneAuthLinkColor: Color = getUuxColor(Color(0xFF0079C1), "phone-authLinkColor")
    val phoneAuthLinkHover: Color = getUuxColor(Color(0xFF01A0FF), "phone-authLinkHover")
    val phoneAuthLinkActive: Color = getUuxColor(Color(0xFF008DE1), "phone-authLinkActive")
    /**
     * Each phone- literal is its own constant, so editing a tablet- value above does not update
     * the matching phone- value here, and the reverse also holds.
     */
    val phoneAuthBtnBg: Color = getUuxColor(Color(0xFFCCCCCC), "phone-authBtnBg")
    val phoneAuthBtnContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnContrast")
    val phoneAuthBtnBorder: Color = getUuxColor(Color(0xFFB3B3B3), "phone-authBtnBorder")
    val phoneAuthBtnHoverBg: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnHoverBg")
    val phoneAuthBtnHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnHoverContrast")
    val phoneAuthBtnHoverBorder: Color = getUuxColor(Color(0xFF005587), "phone-authBtnHoverBorder")
    val phoneAuthBtnActiveBg: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnActiveBg")
    val phoneAuthBtnActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnActiveContrast")
    val phoneAuthBtnActiveBorder: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnActiveBorder")
    val phoneAuthBtnPrimaryBg: Color = getUuxColor(Color(0xFF0079C1), "phone-authBtnPrimaryBg")
    val phoneAuthBtnPrimaryContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnPrimaryContrast")
    val phoneAuthBtnPrimaryBorder: Color = getUuxColor(Color(0xFF006DAE), "phone-authBtnPrimaryBorder")
    val phoneAuthBtnPrimaryHoverBg: Color = getUuxColor(Color(0xFF006BA8), "phone-authBtnPrimaryHoverBg")
    val phoneAuthBtnPrimaryHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnPrimaryHoverContrast")
    val phoneAuthBtnPrimaryHoverBorder: Color = getUuxColor(Color(0xFF005587), "phone-authBtnPrimaryHoverBorder")
    val phoneAuthBtnPrimaryActiveBg: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnPrimaryActiveBg")
    val phoneAuthBtnPrimaryActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnPrimaryActiveContrast")
    val phoneAuthBtnPrimaryActiveBorder: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnPrimaryActiveBorder")
    val phoneAuthBtnNegativeBg: Color = getUuxColor(Color(0x00FFFFFF), "phone-authBtnNegativeBg")
    val phoneAuthBtnNegativeContrast: Color = getUuxColor(Color(0xFF003D61), "phone-authBtnNegativeContrast")
    val phoneAuthBtnNegativeBorder: Color = getUuxColor(Color(0xFFD9D9D9), "phone-authBtnNegativeBorder")
    val phoneAuthBtnNegativeHoverBg: Color = getUuxColor(Color(0xFF4D6473), "phone-authBtnNegativeHoverBg")
    val phoneAuthBtnNegativeHoverContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnNegativeHoverContrast")
    val phoneAuthBtnNegativeHoverBorder: Color = getUuxColor(Color(0xFF4D6473), "phone-authBtnNegativeHoverBorder")
    val phoneAuthBtnNegativeActiveBg: Color = getUuxColor(Color(0xFF859EAD), "phone-authBtnNegativeActiveBg")
    val phoneAuthBtnNegativeActiveContrast: Color = getUuxColor(Color(0xFFFFFFFF), "phone-authBtnNegativeActiveContrast")
    val phoneAuthBtnNegativeActiveBorder: Color = getUuxColor(Color(0xFF4D6473), "phone-authBtnNegativeActiveBorder")
    val phoneLoginPrivacyLinkColor: Color = getUuxColor(Color(0xFF666666), "phone-loginPrivacyLinkColor")
    val phoneLoginPrivacyLinkActive: Color = getUuxColor(Color(0xFF0D0D0D), "phone-loginPrivacyLinkActive")
    val phoneLoginPrivacyLinkHover: Color = getUuxColor(Color(0xFF0D0D0D), "phone-loginPrivacyLinkHover")
    val phoneLoginAdLinkContainerBg: Color = getUuxColor(Color(0xFF0079C1), "phone-loginAdLinkContainerBg")
    val phoneLoginAdLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "phone-loginAdLinkColor")
    val phoneLoginAdLinkActive: Color = getUuxColor(Color(0xFF01A0FF), "phone-loginAdLinkActive")
    val phoneLoginAdLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "phone-loginAdLinkHover")
    val phoneLoginPrelogonLinkColor: Color = getUuxColor(Color(0xFFFFFFFF), "phone-loginPrelogonLinkColor")
    val phoneLoginPrelogonLinkActive: Color = getUuxColor(Color(0xFF01A0FF), "phone-loginPrelogonLinkActive")
    val phoneLoginPrelogonLinkHover: Color = getUuxColor(Color(0xFFFFFFFF), "phone-loginPrelogonLinkHover")
    /**
     * phoneLoginImgLoadBackgroundColor and phoneSplashScreenBackground have no tablet- or app-
     * counterpart, and their literals, 0xFF82AC10 and 0xFFCEF109, appear nowhere else in this
     * class.
     */
    val phoneLoginImgLoadBackgroundColor: Color = getUuxColor(Color(0xFF82AC10), "phone-loginImgLoadBackgroundColor")
    /**
     * A property added after this one is initialized after all those above, so it may read any of
     * them, whereas reading a property declared later would see it before its initializer has run.
     */
    val phoneSplashScreenBackground: Color = getUuxColor(Color(0xFFCEF109), "phone-splashScreenBackground")
}
