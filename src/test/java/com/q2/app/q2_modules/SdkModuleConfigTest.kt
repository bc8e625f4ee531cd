/*
 * Checks how SdkModuleConfig.toModuleInfo derives pkg. The helper fixes every argument except the
 * include and the dependency path, so only those two drive the result.
 */
package com.q2.app.q2_modules

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkModuleConfigTest {

    private fun config(include: String?, dependencyPath: String?) =
        SdkModuleConfig("payments", "payments", "com.example.EntryPoint", JsonObject(), true, include, dependencyPath)

    @Test
    fun moduleInfoTakesThePackageFromTheIncludeElseTheDependencyPath() {
        // For an include such as com.example.payments:entry:1.0@aar, the part before the first
        // colon becomes pkg. With no include, the dependency path com.example.auth:sso:2.1 gives
        // com.example.auth.
        assertEquals("com.example.payments", config("com.example.payments:entry:1.0@aar", null).toModuleInfo().pkg)
        assertEquals("com.example.auth", config(null, "com.example.auth:sso:2.1").toModuleInfo().pkg)
        // An include with no colon yields a null pkg rather than the whole string.
        assertNull(config("local-module", null).toModuleInfo().pkg)
    }
}
