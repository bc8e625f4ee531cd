package q3

/** The payments SDK's configuration under the name the payments screen uses. */
typealias b_2 = sdkconfig.BridgeConfig
