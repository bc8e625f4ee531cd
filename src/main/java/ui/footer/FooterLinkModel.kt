/*
 * One footer link parsed from JSON by parseFooterLinks.
 */
package ui.footer

data class FooterLinkModel(
    val displayName: String,
    val link: String,
    val linkType: LinkType,
    val target: LinkTarget,
    val linkRedirectUri: LinkRedirectUri?
)
