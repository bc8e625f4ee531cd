package app.bridge

/** Labels reports made outside a bridge session. */
object AppInfo {
    fun label(): String = DateUtils.formatNow()
}
