package theme

/**
 * A reference to one colour key in one section of the theme JSON. The subclass picks the section
 * (see BaseThemeColors.getColor): mob, palettevars, themevars or constants.
 */
sealed class ColorRef(val key: String) {
    class MobRef(key: String) : ColorRef(key)
    class UuxRef(key: String) : ColorRef(key)
    class ThemeRef(key: String) : ColorRef(key)
    class ConstantRef(key: String) : ColorRef(key)

    override fun toString(): String = "${javaClass.simpleName}($key)"
}
