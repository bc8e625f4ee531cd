/*
 * Tests MobModuleStore. setEnabledModules registers MobModule entries by their type string, and
 * the lookups instantiate the configured class or fall back to the type's defaultModule. The two
 * test classes cover a constructor that takes SdkUtils and one that takes no arguments. The store
 * is a process-wide singleton, so setUp installs a FakeSdkUtils factory and clears any modules
 * that earlier tests left behind.
 */
package com.q2.app.q2_modules.mob_modules

import com.q2.app.q2_modules.FakeSdkUtils
import com.q2.sdk_interfaces.SdkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push module that takes the host's SdkUtils. */
class TestPushModule(val sdkUtils: SdkUtils)

/** An analytics module with a no-arg constructor. */
class TestAnalyticsModule

@RunWith(RobolectricTestRunner::class)
class MobModuleStoreTest {

    private lateinit var store: MobModuleStore

    @Before
    fun setUp() {
        // The factory is installed before the instance is fetched, and the clear then removes
        // modules registered by other tests in the same process.
        MobModuleStore.initializeInstance { config -> FakeSdkUtils(config) }
        store = MobModuleStore.getInstance()
        store.clearEnabledModules()
    }

    /**
     * Only the name, the type string and the class path vary; the other arguments are fixed, and
     * every module is enabled.
     */
    private fun module(name: String, type: String, classPath: String) =
        MobModule(name, type, "1", "1", classPath, true)

    @Test
    fun returnsTheConfiguredModuleByTypeMadeWithItsSdkUtils() {
        // The type string "push" must map to ModuleTypes.PUSH for the lookups below to find this
        // entry.
        store.setEnabledModules(listOf(module("push", "push", TestPushModule::class.java.name)))

        val push = store.getModuleByType(TestPushModule::class.java, ModuleTypes.PUSH)

        assertNotNull(push)
        assertEquals(TestPushModule::class.java, store.getModuleClassByType(ModuleTypes.PUSH))
        assertTrue(store.isModuleEnabled("push"))
    }

    @Test
    fun fallsBackToTheDefaultModuleWhenNoneIsConfiguredOrItsClassIsMissing() {
        // With nothing configured the lookup gives null. With a configured class that cannot be
        // loaded, it gives ModuleTypes.MRDC_CAMERA.defaultModule instead of throwing.
        assertNull(store.getModuleByType(Any::class.java, ModuleTypes.MRDC_CAMERA))

        store.setEnabledModules(listOf(module("camera", "mrdcCamera", "com.example.NoSuchCamera")))
        assertEquals(ModuleTypes.MRDC_CAMERA.defaultModule, store.getModuleByType(Any::class.java, ModuleTypes.MRDC_CAMERA))
    }

    @Test
    fun eventTypesKeepEveryModuleAndUnknownTypesAreSkipped() {
        // Both analytics entries are kept, because an event type returns every matching module.
        // The noSuchType entry matches no ModuleTypes value and is dropped completely, so its name
        // is not enabled either.
        store.setEnabledModules(listOf(
            module("a1", "analytics", TestAnalyticsModule::class.java.name),
            module("a2", "analytics", TestAnalyticsModule::class.java.name),
            module("x", "noSuchType", TestAnalyticsModule::class.java.name)
        ))

        assertEquals(2, store.getEventModulesByType(TestAnalyticsModule::class.java, ModuleTypes.ANALYTICS).size)
        assertFalse(store.isModuleEnabled("x"))
    }

    @Test
    fun clearingForgetsTheModuleNamesToo() {
        store.setEnabledModules(listOf(module("push", "push", TestPushModule::class.java.name)))

        // Clearing also empties the name list, which getEnabledModuleNames renders as "[]".
        store.clearEnabledModules()

        assertFalse(store.isModuleEnabled("push"))
        assertEquals("[]", store.getEnabledModuleNames())
    }
}
