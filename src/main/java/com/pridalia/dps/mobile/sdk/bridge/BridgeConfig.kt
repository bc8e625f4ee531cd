package com.pridalia.dps.mobile.sdk.bridge

/**
 * The payments SDK's configuration: the payments page's URL, the institution, product and
 * language header it is opened with, and the texts of the permission dialogs (pd_contact,
 * pd_camera, pd_gallery, each with a title and a message).
 */
class BridgeConfig(
    val serviceUrl: String,
    val instId: String,
    val product: String,
    val acceptLanguageHeader: String,
    val brandValues: Map<String, Map<String, String>>,
    val backgroundColor: String = "#FFFFFF",
    val loaderColor: String = "#1565C0",
    val title: String? = ""
) {
    val url: String
        get() = serviceUrl

    var flag: Boolean = false
        private set

    fun k(flag: Boolean): BridgeConfig {
        this.flag = flag
        return this
    }

    fun getDialogTexts(): Map<String, Any?> = brandValues
}
