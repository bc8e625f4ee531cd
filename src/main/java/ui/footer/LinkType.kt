package ui.footer

/** What a footer link opens: an app screen, a web page, a mail or a phone call. */
enum class LinkType { APP_LINK, URL, EMAIL, PHONE }

/** Where a URL footer link opens: in the app's web view, the over-browser, or the system browser. */
enum class LinkTarget { SELF, POPUP, BROWSER }

/**
 * The redirect that ends a footer link's over-browser: key names which one it is ("success" or
 * "cancel"), value is the URI.
 */
data class LinkRedirectUri(val key: String, val value: String) {
    val successUri: String?
        get() = value.takeIf { key.equals("success", true) || key.equals("successUri", true) }
    val cancelUri: String?
        get() = value.takeIf { key.equals("cancel", true) || key.equals("cancelUri", true) }
}
