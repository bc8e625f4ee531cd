/*
 * Hosts the Compose login screen inside a Fragment and connects it to LoginViewModel. The view
 * model is created lazily through a factory from MorannonModule.instance, a repository built by
 * Q2AuthRepositoryFactory, and a BiometricAuthenticator. The factory calls requireContext(), so
 * the view model must not be touched before the fragment is attached. UI events travel from
 * LoginScreen's callbacks into view-model methods, and uiState flows back to redraw the screen.
 */
package com.q2.app.modules.authentication.morannon.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.q2.app.modules.authentication.morannon.MorannonModule
import com.q2.app.modules.authentication.morannon.biometrics.BiometricAuthenticator
import com.q2.app.modules.authentication.morannon.data.repositories.Q2AuthRepositoryFactory
import com.q2.sdk_interfaces.authentication.AuthenticationModule

/**
 * The native module's login UI. Its LoginResponse goes to the host as a fragment result under
 * AuthenticationModule.ResultKeys. The view model, and with it the mobile web service client, is
 * made with the view, once the host has pointed the client at the service.
 */
class LoginFragment : Fragment() {

    /**
     * Through by viewModels, the same instance survives configuration changes. The initializer
     * runs only when no stored instance exists yet.
     */
    private val viewModel: LoginViewModel by viewModels {
        viewModelFactory {
            initializer {
                val module = MorannonModule.instance
                LoginViewModel(
                    module,
                    Q2AuthRepositoryFactory().create(requireContext(), module.userRepository),
                    BiometricAuthenticator(BiometricManager.from(requireContext())),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // A null value is skipped, so no result is posted until a response exists.
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                setFragmentResult(
                    AuthenticationModule.ResultKeys.keyFragmentResult,
                    bundleOf(AuthenticationModule.ResultKeys.keyLoginResponse to it),
                )
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes LoginScreen each time uiState emits a new value.
                val uiState by viewModel.uiState.collectAsState()
                // Inside apply, this refers to the ComposeView, so the biometric callbacks pass
                // this@LoginFragment. Accepting enrollment calls biometricsEnrollmentFinished with
                // true, and cancelling calls it with false.
                LoginScreen(
                    uiState = uiState,
                    onLoginIdChange = viewModel::onLoginIdChange,
                    onPasswordChange = viewModel::onPasswordChange,
                    onSaveLoginIdChecked = viewModel::onSaveLoginIdChecked,
                    onEnableBiometricsChecked = viewModel::onEnableBiometricsChecked,
                    onLoginButtonClicked = { viewModel.login() },
                    onBiometricsButtonClick = { viewModel.loginWithBiometrics(this@LoginFragment) },
                    onBiometricsEnrollmentClick = { viewModel.biometricsEnrollmentFinished(true, this@LoginFragment) },
                    onBiometricsEnrollmentCancelRequest = { viewModel.biometricsEnrollmentFinished(false, this@LoginFragment) },
                )
            }
        }
    }

    /**
     * Lets the host push an error text into the view model, which then shows it through uiState.
     */
    fun showErrorMessage(errorMessage: String) {
        viewModel.receivedUiErrorMessage(errorMessage)
    }
}
