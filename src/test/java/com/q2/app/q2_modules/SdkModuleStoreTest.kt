/*
 * Feeds settings JSON to SdkModuleStore.initialize and checks two things: the SDK modules it
 * builds, and the legacy modules it hands on to MobModuleStore. The factory lambda gives each
 * module a FakeSdkUtils that holds that module's config, so a test can read back which config a
 * module was made with. Both stores are reached statically, so each test initializes them itself
 * instead of relying on a setUp.
 */
package com.q2.app.q2_modules

import android.app.Activity
import com.q2.app.q2_modules.mob_modules.MobModuleStore
import com.q2.app.q2_modules.mob_modules.ModuleTypes
import com.q2.sdk_interfaces.LifeCycleModule
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A UI module that is also told of sign-ins. */
class TestUIModule(val sdkUtils: SdkUtils) : UIModule, LifeCycleModule {
    /**
     * Counts onUserAuthSuccess calls, so a test can see that the sign-in broadcast reached this
     * module and how often.
     */
    var signIns = 0
    override fun start(activity: Activity?, data: JSONObject?, activityRequestCode: Int) = Unit
    override fun stop() = Unit
    override fun onUserAuthSuccess() {
        signIns++
    }
}

/** A legacy push module. */
class TestLegacyPushModule

@RunWith(RobolectricTestRunner::class)
class SdkModuleStoreTest {

    /**
     * Parses the settings string and initializes the store with it; every test calls this before
     * its first lookup.
     */
    private fun initialize(settings: String) =
        SdkModuleStore.initialize({ config -> FakeSdkUtils(config) }, JSONObject(settings))

    @Test
    fun uiModuleIsMadeOnceWithTheSdkUtilsOfItsConfig() {
        // The class path comes from the Kotlin class at runtime, so the store can instantiate
        // TestUIModule by name and hand it the SdkUtils made for identifier "push-ui".
        initialize("""{"sdkModules": [{"name": "pushEnrollment", "identifier": "push-ui", "classPath": "${TestUIModule::class.java.name}"}]}""")

        val module = SdkModuleStore.getUIModule("pushEnrollment") as TestUIModule

        assertEquals("push-ui", (module.sdkUtils as FakeSdkUtils).config!!.identifier)
        // A second lookup by the same name returns the same instance, so the module is built once
        // and then reused.
        assertSame(module, SdkModuleStore.getUIModule("pushEnrollment"))
        // TestUIModule is also a LifeCycleModule, so the broadcast reaches it; a count of exactly
        // 1 shows it was told once, not once per lookup.
        SdkModuleStore.lifeCycleModuleOnUserAuthSuccess()
        assertEquals(1, module.signIns)
    }

    /**
     * An entry with enabled false is not made available, so looking it up by name throws
     * ClassNotFoundException instead of returning null.
     */
    @Test(expected = ClassNotFoundException::class)
    fun aDisabledUiModuleIsNotFound() {
        initialize("""{"sdkModules": [{"name": "pushEnrollment", "enabled": false, "classPath": "${TestUIModule::class.java.name}"}]}""")

        SdkModuleStore.getUIModule("pushEnrollment")
    }

    @Test
    fun theLegacyModulesOfTheSettingsReplaceThoseOfMobModuleStore() {
        initialize("""{"modules": [{"name": "oldPush", "moduleType": "push", "classPath": "${TestLegacyPushModule::class.java.name}", "enabled": true}]}""")
        // The second initialize replaces the first one's legacy modules in MobModuleStore rather
        // than adding to them, so oldPush is no longer enabled afterwards.
        initialize("""{"modules": [{"name": "push", "moduleType": "push", "classPath": "${TestLegacyPushModule::class.java.name}", "enabled": true}]}""")

        val store = MobModuleStore.getInstance()
        assertTrue(store.isModuleEnabled("push"))
        assertFalse(store.isModuleEnabled("oldPush"))
        // Any::class.java only asks for some instance; the PUSH type must now resolve to the class
        // of the module named push.
        assertTrue(store.getModuleByType(Any::class.java, ModuleTypes.PUSH) is TestLegacyPushModule)
    }
}
