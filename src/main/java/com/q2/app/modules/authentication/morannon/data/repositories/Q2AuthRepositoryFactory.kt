/*
 * Wires a Q2AuthRepositoryImpl from a login service built over ServiceCalls, a LoginErrorsService,
 * the EasyManager object and the caller's UserRepository.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

import android.content.Context

import com.q2.app.modules.authentication.morannon.data.service.LoginErrorsService
import com.q2.app.modules.authentication.morannon.data.service.NativeLoginService
import com.q2.app.q2_modules.mob_modules.easysol.EasyManager
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCalls

class Q2AuthRepositoryFactory {
    /**
     * Each call builds fresh service objects, while the user repository and EasyManager are shared
     * with the caller.
     */
    fun create(context: Context, userRepository: UserRepository): Q2AuthRepository {
        val calls = ServiceBuilder.getMainService().create(ServiceCalls::class.java)
        // The login service gets its own LoginErrorsService, separate from the instance handed to
        // the repository below.
        val nativeLoginService = NativeLoginService(calls, LoginErrorsService(context))
        val loginErrorsService = LoginErrorsService(context)

        return Q2AuthRepositoryImpl(
            nativeLoginService,
            loginErrorsService,
            EasyManager,
            userRepository
        )
    }
}
