/*
 * Holds the inbound SSO module's process-wide state: the SDK utilities, an optional UI
 * configuration, and one shared user-data behavior. Callers must assign sdkUtils before the first
 * read of dataSource, because the getter takes its application context from sdkUtils. The first
 * read of dataSource runs initDataSource and stores the result in _dataSource, and later reads
 * return that same instance. initDataSource can build either a multi-user or a single-user
 * behavior, but the getter always passes false. Logging identity is forwarded to an InboundTagger.
 */
package com.q2.app.modules.inboundsso

import android.content.Context
import androidx.room.Room
import com.google.gson.JsonArray
import com.q2.app.modules.inboundsso.biometrics.BiometricsDataStore
import com.q2.app.modules.inboundsso.data.InboundSSOPreferences
import com.q2.app.modules.inboundsso.data.oauth_user_storage.InboundSSOUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.MultiUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db.OAuthUserDatabase
import com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user.SingleUserBehavior
import com.q2.app.modules.inboundsso.data.oauth_user_storage.single_user.SingleUserStorage
import com.q2.app.modules.inboundsso.utils.InboundTagger
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.sdk_interfaces.SdkUtils
import logging.Logger
import logging.Tagged

object GlobalModuleComponents : Tagged {
    private val tagger = InboundTagger("GlobalModuleComponents")
    /**
     * Backing cache for dataSource. It is null until the first read of dataSource, and nothing in
     * this object sets it back to null.
     */
    private var _dataSource: InboundSSOUserBehavior? = null
    /**
     * Reading dataSource before this is assigned throws, because lateinit properties fail on
     * access while unset.
     */
    lateinit var sdkUtils: SdkUtils
    var uiConfiguration: JsonArray? = null

    /**
     * Builds a new behavior on each call. The multi-user branch opens the Room database
     * "oauth-use-db" and combines its DAO with preferences and a service client. The single-user
     * branch combines SingleUserStorage, a service client and BiometricsDataStore.
     */
    private fun initDataSource(applicationContext: Context, isMultiUser: Boolean): InboundSSOUserBehavior {
        return if (isMultiUser) {
            Logger.tag(logTag).log("Initializing MultiUserDataMediator")
            val db = Room.databaseBuilder(
                applicationContext,
                OAuthUserDatabase::class.java,
                "oauth-use-db"
            ).build()
            val oAuthUserDao = db.oAuthUserDao()
            val prefs = InboundSSOPreferences(applicationContext)
            val svc = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
            MultiUserBehavior(oAuthUserDao, prefs, svc)
        } else {
            Logger.tag(logTag).log("Initializing SingleUserDataMediator")
            val prefs = SingleUserStorage(applicationContext)
            val svc = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
            val bio = BiometricsDataStore(applicationContext)
            SingleUserBehavior(prefs, svc, bio)
        }
    }

    // Created on first access, always with single-user storage
    val dataSource: InboundSSOUserBehavior
        get() {
            if (_dataSource == null) {
                _dataSource = initDataSource(
                    sdkUtils.applicationContext,
                    false
                )
            }
            // The null check just above assigns a non-null value, so the non-null assertion holds
            // here.
            return _dataSource!!
        }

    /**
     * These three overrides return the values from the tagger created with
     * "GlobalModuleComponents".
     */
    override val logTag: String
        get() = tagger.logTag

    override val prefix: String
        get() = tagger.prefix

    override val suffix: String
        get() = tagger.suffix
}
