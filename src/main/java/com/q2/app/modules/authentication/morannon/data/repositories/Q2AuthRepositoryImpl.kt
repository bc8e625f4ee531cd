/*
 * Logs a user in by first checking with EasySolutions whether this username is blocked, then
 * calling the login service and mapping its result into a Q2AuthResult. Failures pass the server's
 * message through, except for the biometrics -193 case, which also un-enrolls the user before
 * returning a reset message. An Error result loses its details and becomes the generic message. A
 * success copies the response fields and adds the username.
 */
package com.q2.app.modules.authentication.morannon.data.repositories

import com.q2.app.modules.authentication.morannon.data.service.LoginErrorsService
import com.q2.app.modules.authentication.morannon.data.service.LoginService
import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserResult
import com.q2.app.modules.authentication.morannon.domain.models.AuthType
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.app.q2_modules.mob_modules.easysol.IEasyManager

import logging.Tagged

internal class Q2AuthRepositoryImpl(
    private val loginService: LoginService,
    private val errorsService: LoginErrorsService,
    private val easySolutions: IEasyManager,
    private val userRepository: UserRepository
) : Q2AuthRepository, Tagged by MorannonTagger("Q2AuthRepository") {
    override suspend fun login(username: String, password: String, type: AuthType): Q2AuthResult {
        // The block check runs before any network call, so a blocked user never reaches the login
        // service.
        if (easySolutions.shouldEasySolutionsBlockActionContinuation(username).actionBlocked) {
            logging.Logger.tag(logTag).debug("EasySolutions blocked login")
            return Q2AuthResult.Error(errorsService.securityBlockedMessage)
        }

        return when (val result = loginService.loginUser(username, password)) {
            is LogonUserResult.Failure -> when {
                // A biometrics login failing with -193 means the stored credentials are unusable.
                type == AuthType.Biometrics && result.errorCode == -193 -> {
                    // Un-enrollment is awaited before returning, so the repository is already
                    // updated when the caller gets the reset message.
                    userRepository.unEnrollFromBiometrics(username)
                    Q2AuthResult.Error(errorsService.biometricsResetMessage)
                }
                else -> Q2AuthResult.Error(result.errorMessage)
            }
            is LogonUserResult.Error -> Q2AuthResult.Error(errorsService.genericErrorMessage)
            is LogonUserResult.Success -> Q2AuthResult.Success(
                result.httpStatus,
                result.errorReturnCode,
                result.q2Token,
                result.responseBody,
                result.setCookies,
                username
            )
        }
    }
}
