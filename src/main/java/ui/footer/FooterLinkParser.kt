/*
 * Turns a JSON array of UI elements into footer link models. parseFooterLinks picks the last
 * object whose "type" is "footerLinks", reads its "items" array and maps each item to a
 * FooterLinkModel. An item that fails to parse is logged under TAG and dropped, so one bad item
 * does not empty the list. A null array, no footer object or an unreadable "items" gives an empty
 * list.
 */
package ui.footer

import android.content.res.Resources
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import logging.Logger

private const val TAG = "Inbound_UIConfig"

fun parseFooterLinks(
    uiElements: JsonArray?,
    resources: Resources,
    packageName: String
): List<FooterLinkModel> {
    if (uiElements == null) return emptyList()
    val footerObject = findFooterObject(uiElements)
    return footerObject?.let { parseItems(footerObject, resources, packageName) } ?: emptyList()
}

/**
 * Returns the last element of [uiElements] whose type is "footerLinks".
 */
private fun findFooterObject(uiElements: JsonArray): JsonObject? {
    return uiElements.lastOrNull { isFooterLinks(it) }?.asJsonObject
}

private fun isFooterLinks(element: JsonElement): Boolean {
    // Non-object elements are skipped without logging.
    if (!element.isJsonObject) return false

    val uiObject = element.asJsonObject
    return try {
        // A missing or non-string "type" throws here, and that is logged and treated as not a
        // footer. The match is case-sensitive.
        uiObject["type"].asString.equals("footerLinks")
    } catch (e: Exception) {
        Logger.tag(TAG).error(e, "Unable to extract type from $element")
        false
    }
}

private fun parseItems(
    footerObject: JsonObject,
    resources: Resources,
    packageName: String
): List<FooterLinkModel> {
    val items: JsonArray = try {
        // A non-array "items" throws, is logged, and makes the whole footer empty.
        footerObject.getAsJsonArray("items")
    } catch (e: Exception) {
        Logger.tag(TAG).error(e, "Error accessing ui element 'items'")
        return emptyList()
    }

    return items.mapNotNull {
        parseFooterLink(
            element = it,
            resources = resources,
            packageName = packageName
        )
    }
}

private fun parseFooterLink(
    element: JsonElement,
    resources: Resources,
    packageName: String,
): FooterLinkModel? {
    return try {
        // A missing field, an unknown linkType or target, or a malformed redirect throws, so only
        // this item is dropped.
        val footerLinkObject = element.asJsonObject
        val displayName = footerLinkObject["displayName"].asString
        FooterLinkModel(
            displayName = resolveString(displayName, resources, packageName),
            link = footerLinkObject["link"].asString,
            linkType = parseLinkType(footerLinkObject),
            target = parseTarget(footerLinkObject),
            linkRedirectUri = parseRedirectUri(footerLinkObject)
        )
    } catch (e: Exception) {
        Logger.tag(TAG).error(e, "Error parsing footer link")
        null
    }
}

/**
 * Matching is exact and case-sensitive. Any other value throws IllegalArgumentException, which
 * parseFooterLink catches.
 */
private fun parseLinkType(linkObject: JsonObject): LinkType {
    val linkTypeAsString = linkObject["linkType"].asString
    return when (linkTypeAsString) {
        "appLink" -> LinkType.APP_LINK
        "url" -> LinkType.URL
        "email" -> LinkType.EMAIL
        "phone" -> LinkType.PHONE
        else -> throw IllegalArgumentException(
            "$linkTypeAsString is not a valid ${LinkType::class}"
        )
    }
}

private fun parseTarget(linkObject: JsonObject): LinkTarget {
    val linkTargetAsString = linkObject["target"].asString
    return when (linkTargetAsString) {
        "self" -> LinkTarget.SELF
        "popup" -> LinkTarget.POPUP
        "browser" -> LinkTarget.BROWSER
        else -> throw IllegalArgumentException(
            "$linkTargetAsString is not a valid ${LinkTarget::class}"
        )
    }
}

/**
 * An absent key gives null. A present value that is not an object, including JSON null, throws.
 */
fun parseRedirectUri(footerItem: JsonObject): LinkRedirectUri? =
    footerItem["linkRedirectUri"]?.asJsonObject?.run {
        LinkRedirectUri(key = this["key"].asString, value = this["value"].asString)
    }


/**
 * Returns the string resource named [name] if it exists, else [name] itself.
 */
private fun resolveString(name: String, resources: Resources, packageName: String): String {
    // getIdentifier returns 0 when no such string resource exists. Example: a name that matches a
    // resource gives its text, while "Contact us" comes back as is.
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) {
        resources.getString(id)
    } else {
        name
    }
}
