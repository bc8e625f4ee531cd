package com.q2.app.core;

import com.q2.app.core.events.core.AnimationEvent;
import com.q2.app.core.events.core.BackButtonPressedEvent;
import com.q2.app.core.events.core.BrowserNavigationBarToggleEvent;
import com.q2.app.core.events.core.ClearFocusEvent;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.FirstPageLoadedEvent;
import com.q2.app.core.events.core.FreezeOnlineEvent;
import com.q2.app.core.events.core.PermissionsResultEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.core.ShowLoadingEvent;
import com.q2.app.core.events.core.StoreEventBasedJavascriptEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.core.UnFreezeOnlineEvent;
import com.q2.app.core.events.core.UpdateUnreadCountEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.login.PINLockoutEvent;
import com.q2.app.core.events.login.PINValidatedEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationErrorEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationSuccessEvent;
import com.q2.app.core.events.login.PinLoginFailureEvent;
import com.q2.app.core.events.login.RememberUserEvent;
import com.q2.app.core.events.login.ShowPinCodeKeyboardEvent;
import com.q2.app.core.events.login.ShowStandardLoginEvent;
import com.q2.app.core.events.mrdc.AccountSelectedEvent;
import com.q2.app.core.events.mrdc.AccountsLoadedEvent;
import com.q2.app.core.events.mrdc.ImageProcessingResultEvent;
import com.q2.app.core.events.mrdc.ProceedWithDepositEvent;
import com.q2.app.core.events.mrdc.ProcessBackImage;
import com.q2.app.core.events.mrdc.ProcessFrontImage;
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent;
import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;
import com.q2.app.core.events.network.DownloadEvent;
import com.q2.app.core.events.network.TranslucentStatusBarEvent;
import com.q2.app.core.events.network.UUXFullyLoadedEvent;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.events.network.WebViewHistoryChangeEvent;
import com.q2.app.core.managers.NavigationManager;
import com.q2.app.core.mrdc.AccountSelectionDialogFragment;
import com.q2.app.core.mrdc.DepositFragment;
import com.q2.app.core.mrdc.DepositResultsFragment;
import com.q2.app.core.mrdc.MrdcValidator;
import com.q2.app.core.online.LoginStateController;
import com.q2.app.core.online.Q2WebChromeClient;
import com.q2.app.core.online.WebFragment;
import com.q2.app.core.online.WebUiClient;
import com.q2.app.core.ui.LoginFragment;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.ui.login.BiometricsCaptureFragment;
import com.q2.app.core.ui.login.BiometricsConfigurationFragment;
import com.q2.app.core.ui.login.BiometricsEnrollFragment;
import com.q2.app.core.ui.login.PinAccountCaptureFragment;
import com.q2.app.core.ui.login.PinCaptureFragment;
import com.q2.app.core.ui.login.PinEnrollFragment;
import com.q2.app.core.views.LoginView;
import com.q2.app.core.views.PinCodeView;
import com.q2.app.core.web.KeychainExtension;
import com.q2.app.core.web.MenuExtension;

import java.util.HashMap;
import java.util.Map;

import eventindex.IndexedSubscriberDescriptor;
import eventindex.SubscriberDescriptor;
import eventindex.SubscriberIndex;
import eventindex.SubscriberMethodDescriptor;

/**
 * Precomputed lookup from a subscriber class to the handler methods it declares and the event type
 * each takes. Handlers are named by string, so renaming a handler, removing it or changing its
 * parameter type does not update this table. The matching entry here must be edited by hand.
 */
public class EventBusIndex implements SubscriberIndex {
    /**
     * Written only in the static initializer and only read afterwards. Class initialization makes
     * the filled map visible to every thread, so the plain HashMap needs no locking as long as
     * nothing writes to it later.
     */
    private static final Map<Class<?>, SubscriberDescriptor> SUBSCRIBER_INDEX;

    static {
        HashMap hashMap = new HashMap();
        SUBSCRIBER_INDEX = hashMap;
        // A name may repeat with different event types. MainActivity has three onEvent handlers,
        // for WebNavigationEvent, TranslucentStatusBarEvent and DrawerEvent, so a handler is
        // identified by name and event type together, not by name alone.
        putIndex(new IndexedSubscriberDescriptor(MainActivity.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onShowLoadingEvent", ShowLoadingEvent.class), new SubscriberMethodDescriptor("onUpdateUnreadCountEvent", UpdateUnreadCountEvent.class), new SubscriberMethodDescriptor("onDownloadEvent", DownloadEvent.class), new SubscriberMethodDescriptor("onLoginEvent", LoginEvent.class), new SubscriberMethodDescriptor("onFailedLoginResponseEvent", FailedLoginResponseEvent.class), new SubscriberMethodDescriptor("storeJavascriptEvent", StoreEventBasedJavascriptEvent.class), new SubscriberMethodDescriptor("stopShowingFirstLoadSpinner", FirstPageLoadedEvent.class), new SubscriberMethodDescriptor("onUUXFullyLoaded", UUXFullyLoadedEvent.class), new SubscriberMethodDescriptor("onEvent", WebNavigationEvent.class), new SubscriberMethodDescriptor("onEvent", TranslucentStatusBarEvent.class), new SubscriberMethodDescriptor("onEvent", DrawerEvent.class), new SubscriberMethodDescriptor("onAnimationEvent", AnimationEvent.class), new SubscriberMethodDescriptor("toggleBrowserNavigationView", BrowserNavigationBarToggleEvent.class), new SubscriberMethodDescriptor("onThemeRefreshEvent", ThemeRefreshEvent.class)}));
        // Several events have more than one subscriber. LoginEvent also reaches MainActivity and
        // LoginStateController, and FailedLoginResponseEvent also reaches MainActivity,
        // PinAccountCaptureFragment and BiometricsCaptureFragment.
        // BiometricsAuthenticationErrorEvent goes here to onTouchLoginAfterPasswordChange as well
        // as to KeychainExtension and BiometricsCaptureFragment.
        putIndex(new IndexedSubscriberDescriptor(LoginFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodDescriptor("showStandardLogin", ShowStandardLoginEvent.class), new SubscriberMethodDescriptor("onPinLoginFailure", PinLoginFailureEvent.class), new SubscriberMethodDescriptor("onTouchLoginAfterPasswordChange", BiometricsAuthenticationErrorEvent.class), new SubscriberMethodDescriptor("onFailedLoginResponseEvent", FailedLoginResponseEvent.class), new SubscriberMethodDescriptor("onLoginEvent", LoginEvent.class), new SubscriberMethodDescriptor("onPINValidated", PINValidatedEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(LoginView.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onRememberUserEvent", RememberUserEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(PinCodeView.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("showKeyboard", ShowPinCodeKeyboardEvent.class), new SubscriberMethodDescriptor("onPinLockoutEvent", PINLockoutEvent.class)}));
        // BackButtonPressedEvent maps here to OnBackButtonPressedEvent with a capital O, and in
        // WebFragment to onBackPressed. Each string must match the declared method name exactly,
        // case included.
        putIndex(new IndexedSubscriberDescriptor(DepositResultsFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("proceedWithErrorsFinished", ProceedWithDepositEvent.class), new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodDescriptor("OnBackButtonPressedEvent", BackButtonPressedEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(KeychainExtension.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onTouchAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class), new SubscriberMethodDescriptor("onTouchAuthenticationFailure", BiometricsAuthenticationErrorEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(LoginStateController.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onLoginEvent", LoginEvent.class)}));
        // ThemeRefreshEvent goes to handleThemeRefresh in many classes here. Renaming that method
        // means changing each of those entries.
        putIndex(new IndexedSubscriberDescriptor(PinEnrollFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(AccountSelectionDialogFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onAccountsLoaded", AccountsLoadedEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(NavigationManager.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("showSubView", ShowSubViewEvent.class), new SubscriberMethodDescriptor("closeSubView", CloseSubViewEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(Q2WebChromeClient.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("receivedPermissionsEvent", PermissionsResultEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(WebUiClient.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onWebViewHistoryChanged", WebViewHistoryChangeEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(BiometricsConfigurationFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(PinAccountCaptureFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("errorOnAuthentication", PinAccountAuthenticationErrorEvent.class), new SubscriberMethodDescriptor("authenticationSuccess", PinAccountAuthenticationSuccessEvent.class), new SubscriberMethodDescriptor("onFailedLoginResponse", FailedLoginResponseEvent.class), new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(WebFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onRunJavascriptEvent", RunJavascriptEvent.class), new SubscriberMethodDescriptor("freezeOnline", FreezeOnlineEvent.class), new SubscriberMethodDescriptor("unFreezeOnline", UnFreezeOnlineEvent.class), new SubscriberMethodDescriptor("onBackPressed", BackButtonPressedEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(BiometricsEnrollFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(BiometricsCaptureFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("errorOnAuthentication", BiometricsAuthenticationErrorEvent.class), new SubscriberMethodDescriptor("onFailedLoginResponse", FailedLoginResponseEvent.class), new SubscriberMethodDescriptor("onAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class), new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        // DrawerEvent also reaches MainActivity, and ShowSubViewEvent and CloseSubViewEvent also
        // reach NavigationManager.
        putIndex(new IndexedSubscriberDescriptor(MenuExtension.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onEvent", DrawerEvent.class), new SubscriberMethodDescriptor("onShowSubViewEvent", ShowSubViewEvent.class), new SubscriberMethodDescriptor("onCloseSubViewEvent", CloseSubViewEvent.class)}));
        // WebNavigationEvent also reaches MainActivity.
        putIndex(new IndexedSubscriberDescriptor(MrdcValidator.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("onEvent", WebNavigationEvent.class), new SubscriberMethodDescriptor("capturedFrontOfCheck", ProcessFrontImage.class), new SubscriberMethodDescriptor("capturedBackOfCheck", ProcessBackImage.class)}));
        putIndex(new IndexedSubscriberDescriptor(PinCaptureFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new IndexedSubscriberDescriptor(DepositFragment.class, true, new SubscriberMethodDescriptor[]{new SubscriberMethodDescriptor("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodDescriptor("onClearFocusEvent", ClearFocusEvent.class), new SubscriberMethodDescriptor("handleSubmission", ImageProcessingResultEvent.class), new SubscriberMethodDescriptor("onAccountSelected", AccountSelectedEvent.class), new SubscriberMethodDescriptor("onRDCCheckImagesReceivedEvent", RDCCheckImagesReceivedEvent.class)}));
    }

    private static void putIndex(SubscriberDescriptor descriptor) {
        // A second descriptor for the same class replaces the first, so each class needs exactly
        // one entry that lists all of its handlers.
        SUBSCRIBER_INDEX.put(descriptor.subscriberClass(), descriptor);
    }

    @Override
    public SubscriberDescriptor getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class. A subclass of a listed class gets null here, just like any
        // class that is not listed.
        SubscriberDescriptor descriptor = SUBSCRIBER_INDEX.get(subscriberClass);
        if (descriptor != null) {
            return descriptor;
        }
        return null;
    }
}
