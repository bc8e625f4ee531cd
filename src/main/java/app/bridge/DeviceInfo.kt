package app.bridge

/** One group of device facts (SIM, OS build or device) sent to the page. */
class DeviceInfo {
    var name: String? = null
    var release: String? = null
    var mcc: String? = null
    var mnc: String? = null
    var product: String? = null
    var displaySize: String? = null
}
