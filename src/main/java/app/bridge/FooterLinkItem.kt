/*
 * Holds six nullable string fields describing a footer link and gives the class its own toString,
 * which joins each field's value with text produced by StringDecoder.decode and ends with a
 * closing parenthesis.
 */
package app.bridge

data class FooterLinkItem(
   var label: String? = null,
   var href: String? = null,
   var iconName: String? = null,
   var ariaLabel: String? = null,
   var label2: String? = null,
   var target: String? = null
) {
    /**
     * Replaces the generated data-class toString; any field that is still null is appended as the
     * text "null", because StringBuilder.append writes that for a null String.
     */
    override fun toString(): String {
        return StringBuilder().apply {
                append(StringDecoder.decode(6, ""))
                append(label)
                append(StringDecoder.decode(13 * 15, ""))
                append(href)
                append(StringDecoder.decode(942 / 219, ""))
                append(iconName)
                append(StringDecoder.decode(4 + 3, ""))
                append(ariaLabel)
                append(StringDecoder.decode(779 / 174, ""))
                append(label2)
                append(StringDecoder.decode(40 + 36, ""))
                append(target)
                append(')')
            }.toString()
    }
}
