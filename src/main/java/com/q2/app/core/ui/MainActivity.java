package com.q2.app.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.q2.app.core.R;
import com.q2.app.core.controllers.authentication.AuthenticationController;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.AnimationEvent;
import com.q2.app.core.events.core.BackButtonPressedEvent;
import com.q2.app.core.events.core.BrowserNavigationBarToggleEvent;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.FirstPageLoadedEvent;
import com.q2.app.core.events.core.PermissionsResultEvent;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.core.StoreEventBasedJavascriptEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.core.UpdateUnreadCountEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.network.DownloadEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.app.core.events.network.UUXFullyLoadedEvent;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.online.LoginStateController;
import com.q2.app.core.online.WebFragment;
import com.q2.app.core.online.WebStackManager;
import com.q2.app.core.mrdc.DepositFragment;
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent;
import com.q2.app.core.ui.biometrics_settings.BiometricsSettingsActivity;
import com.q2.app.core.utils.Utils;
import com.q2.app.modules.authentication.morannon.MorannonModule;
import com.q2.app.modules.authentication.morannon.login.LoginFragment;
import com.q2.app.modules.inboundsso.InboundSSOModule;
import com.q2.app.modules.inboundsso.eventbus.CoreEventBus;
import com.q2.app.modules.inboundsso.eventbus.Event;
import com.q2.app.modules.inboundsso.pre_login.PreLoginFragment;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.q2_modules.AppSdkUtils;
import com.q2.app.ws.ServiceBuilder;
import com.q2.q2_ui_components.utils.SecureStorage;
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl;
import com.q2.sdk_interfaces.authentication.AuthenticationModule;
import com.q2.sdk_interfaces.authentication.LoginResponse;

import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The app's main screen: it hosts the online-banking web view and the login UI, which join it
 * with their own pieces. LauncherActivity starts it.
 */
public class MainActivity extends BaseActivity {

    /** The running main screen, set in onCreate. */
    public static MainActivity mInstance;

    /** The tag of the authentication module's login UI while it is shown. */
    private static final String LOGIN_UI_TAG = "login_ui";

    /** The online-banking page's route after sign-in. */
    private static final String LANDING_PAGE_ROUTE = "#/landingpage";

    /** The online-banking page, shown under the rest of the screen. */
    public static WebFragment webFrag;

    /** The "shortcuts" action (settings) that opens the biometrics settings. */
    public static final String BIOMETRICS_SETTINGS_SHORTCUT = "biometrics_settings";

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the authentication module first: a login UI that Android restores reads what it sets up
        SdkModuleStore.INSTANCE.getAuthModule();
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_main);
        // Loads the theme (cached, else the shipped default) for every themed screen.
        MainActivityViewModel viewModel = new ViewModelProvider(this,
                new MainActivityViewModel.MainActivityViewModelFactory(new ThemeRepositoryImpl(getApplicationContext())))
                .get(MainActivityViewModel.class);
        viewModel.initializeAppComponents(getApplicationContext());
        if (savedInstanceState == null) {
            webFrag = new WebFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.web_fragment_container, webFrag).commitNow();
        } else {
            webFrag = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment_container);
        }
        ServiceBuilder.initialize(this);
        listenForAuthenticationResult();
        if (savedInstanceState == null) {
            showLoginUiUntilSignedIn();
        }
        ObserverBus.getInstance().registerToDefault(this);
        openShortcut(getIntent());
    }

    @Override
    protected void onDestroy() {
        ObserverBus.getInstance().unregisterFromDefault(this);
        super.onDestroy();
    }

    /** The authentication module's login UI returns its LoginResponse as a fragment result. */
    private void listenForAuthenticationResult() {
        getSupportFragmentManager().setFragmentResultListener(
                AuthenticationModule.ResultKeys.keyFragmentResult, this, (requestKey, result) -> {
                    LoginResponse loginResponse = result.getParcelable(AuthenticationModule.ResultKeys.keyLoginResponse);
                    if (loginResponse != null) {
                        new AuthenticationController(new SecureStorage(this)).onAuthenticationCompleted(loginResponse);
                    }
                });
    }

    /** While no one is signed in, the authentication module's login UI covers the page. */
    private void showLoginUiUntilSignedIn() {
        AuthenticationModule authModule = SdkModuleStore.INSTANCE.getAuthModule();
        androidx.fragment.app.Fragment loginUi = authModule instanceof InboundSSOModule
                ? PreLoginFragment.newInstance(((InboundSSOModule) authModule).getSdkUtils())
                : authModule instanceof MorannonModule ? new LoginFragment() : null;
        if (loginUi != null
                && LoginStateController.getInstance().getLoginAction() != LoginEvent.LoginAction.SUCCESS) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment_container, loginUi, LOGIN_UI_TAG)
                    .commitNow();
        }
    }

    /** The login UI makes way for the page, e.g. for a page that the login UI presents in the web view. */
    public void removeLoginUi() {
        androidx.fragment.app.Fragment loginUi = getSupportFragmentManager().findFragmentByTag(LOGIN_UI_TAG);
        if (loginUi != null) {
            getSupportFragmentManager().beginTransaction().remove(loginUi).commitAllowingStateLoss();
        }
    }

    /** Starts a check deposit: the configured MRDC camera module captures the required sides. */
    public void startCheckDeposit(String requiredCheckCapture) {
        DepositFragment deposit = (DepositFragment) getSupportFragmentManager().findFragmentByTag(DepositFragment.TAG);
        if (deposit == null) {
            deposit = new DepositFragment();
            getSupportFragmentManager().beginTransaction().add(deposit, DepositFragment.TAG).commitNow();
        }
        deposit.startDeposit(requiredCheckCapture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DepositFragment.CAMERA_REQUEST_CODE && data != null) {
            ObserverBus.getInstance().postToDefault(new RDCCheckImagesReceivedEvent(DepositFragment.toLegacyResult(data)));
        }
    }

    /** Opens the screen of the launcher shortcut whose action LauncherActivity handed on. */
    private void openShortcut(Intent intent) {
        if (BIOMETRICS_SETTINGS_SHORTCUT.equals(intent.getStringExtra(LauncherActivity.SHORTCUT_ACTION))) {
            startActivity(new Intent(this, BiometricsSettingsActivity.class)
                    .putExtra("sdkUtils", new AppSdkUtils(null)));
        }
    }

    /**
     * The system back goes back in the page, or closes its pop-up window, while it can; else it
     * brings back the login UI that made way for a page while no one is signed in; else as usual.
     */
    @Override
    public void onBackPressed() {
        if (WebFragment.mWebView != null
                && (WebFragment.mWebView.canGoBack() || WebStackManager.get(this).getWebViewStack().size() > 1)) {
            ObserverBus.getInstance().postToDefault(new BackButtonPressedEvent());
        } else if (getSupportFragmentManager().findFragmentByTag(LOGIN_UI_TAG) == null
                && LoginStateController.getInstance().getLoginAction() != LoginEvent.LoginAction.SUCCESS) {
            showLoginUiUntilSignedIn();
        } else {
            super.onBackPressed();
        }
    }

    /** The way back into the app (app://<package>/open/, e.g. after the online enrolment) tells the login UI. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null && "app".equals(intent.getData().getScheme())) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> CoreEventBus.INSTANCE.publish(Event.AppRedirect.INSTANCE, continuation));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ObserverBus.getInstance().postToDefault(new PermissionsResultEvent(requestCode));
    }

    // The bus handlers that EventBusIndex lists for this screen. The parts that act on them (the
    // loading view, the login UI, the menu) join the screen with their own work.

    /** The loading view: a progress indicator over the screen while shown. */
    @Subscribe
    public void onShowLoadingEvent(ShowLoadingEvent event) {
        runOnUiThread(() -> {
            View loadingView = findViewById(R.id.loading_view);
            loadingView.setVisibility(Boolean.TRUE.equals(event.getShow()) ? View.VISIBLE : View.GONE);
            loadingView.bringToFront();
        });
    }

    @Subscribe
    public void onUpdateUnreadCountEvent(UpdateUnreadCountEvent event) {
    }

    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
    }

    /** Once signed in, the online-banking page goes on to its landing page. */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event.getAction() == LoginEvent.LoginAction.SUCCESS) {
            runOnUiThread(() -> {
                removeLoginUi();
                if (WebFragment.mWebView != null) {
                    WebFragment.mWebView.loadUrl(Utils.constructUrl(this) + LANDING_PAGE_ROUTE);
                }
            });
        }
    }

    /** A refused logon: the login UI shows the generic login error, and the user can sign in again. */
    @Subscribe
    public void onFailedLoginResponseEvent(FailedLoginResponseEvent event) {
        runOnUiThread(() -> {
            androidx.fragment.app.Fragment loginUi = getSupportFragmentManager().findFragmentByTag(LOGIN_UI_TAG);
            String message = getString(R.string._t_mob_android_login_generic_error);
            if (loginUi instanceof PreLoginFragment) {
                ((PreLoginFragment) loginUi).showErrorMessage(message);
            } else if (loginUi instanceof LoginFragment) {
                ((LoginFragment) loginUi).showErrorMessage(message);
            }
        });
    }

    @Subscribe
    public void storeJavascriptEvent(StoreEventBasedJavascriptEvent event) {
    }

    @Subscribe
    public void stopShowingFirstLoadSpinner(FirstPageLoadedEvent event) {
    }

    @Subscribe
    public void onUUXFullyLoaded(UUXFullyLoadedEvent event) {
    }

    /** The page back on its login page after a sign-in (signed out): the login UI shows again, as at start. */
    @Subscribe
    public void onEvent(WebNavigationEvent event) {
        if ("login".equals(event.getUrl()) && getSupportFragmentManager().findFragmentByTag(LOGIN_UI_TAG) == null) {
            runOnUiThread(this::showLoginUiUntilSignedIn);
        }
    }

    @Subscribe
    public void onEvent(TranslucentStatusBarEvent event) {
    }

    @Subscribe
    public void onEvent(DrawerEvent event) {
    }

    @Subscribe
    public void onAnimationEvent(AnimationEvent event) {
    }

    @Subscribe
    public void toggleBrowserNavigationView(BrowserNavigationBarToggleEvent event) {
    }

    @Subscribe
    public void onThemeRefreshEvent(ThemeRefreshEvent event) {
    }
}
