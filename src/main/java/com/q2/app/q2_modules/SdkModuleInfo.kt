package com.q2.app.q2_modules

/**
 * What identifies an SDK module: its name, its identifier, the class to create and the package
 * (group) of its dependency, if known.
 */
data class SdkModuleInfo(
    val name: String,
    val identifier: String,
    val classPath: String,
    val pkg: String?
)
