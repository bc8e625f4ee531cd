/*
 * Maps each subscriber class to the EventBus handler methods that should be called on it, so
 * registration can read them from this table instead of scanning the class reflectively. A static
 * block fills one HashMap with a SimpleSubscriberInfo per class, each listing method names paired
 * with the event type that method takes. putIndex files each entry under its subscriber class, and
 * getSubscriberInfo looks a class up by exact key. Because the table is fixed, any handler method
 * that is added, renamed or given a different event type needs its entry here changed to match.
 */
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

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * All instances share the same static table, so creating more than one adds no extra state.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Holds 21 entries, one per subscriber class, because a second put for the same class would
     * replace the first.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Filled during class initialisation, which completes before any caller can reach
        // getSubscriberInfo, and only read afterwards.
        SUBSCRIBER_INDEX = new HashMap<>();
        // Each SubscriberMethodInfo pairs a method name with its single parameter type, and
        // EventBus resolves that name on the subscriber class with exactly that parameter, so the
        // two must match the real method. MainActivity has three methods named onEvent, told apart
        // only by their event types WebNavigationEvent, TranslucentStatusBarEvent and DrawerEvent.
        // The two-argument form leaves EventBus defaults: delivery on the posting thread, priority
        // 0, not sticky.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onShowLoadingEvent", ShowLoadingEvent.class), new SubscriberMethodInfo("onUpdateUnreadCountEvent", UpdateUnreadCountEvent.class), new SubscriberMethodInfo("onDownloadEvent", DownloadEvent.class), new SubscriberMethodInfo("onLoginEvent", LoginEvent.class), new SubscriberMethodInfo("onFailedLoginResponseEvent", FailedLoginResponseEvent.class), new SubscriberMethodInfo("storeJavascriptEvent", StoreEventBasedJavascriptEvent.class), new SubscriberMethodInfo("stopShowingFirstLoadSpinner", FirstPageLoadedEvent.class), new SubscriberMethodInfo("onUUXFullyLoaded", UUXFullyLoadedEvent.class), new SubscriberMethodInfo("onEvent", WebNavigationEvent.class), new SubscriberMethodInfo("onEvent", TranslucentStatusBarEvent.class), new SubscriberMethodInfo("onEvent", DrawerEvent.class), new SubscriberMethodInfo("onAnimationEvent", AnimationEvent.class), new SubscriberMethodInfo("toggleBrowserNavigationView", BrowserNavigationBarToggleEvent.class), new SubscriberMethodInfo("onThemeRefreshEvent", ThemeRefreshEvent.class)}));
        // LoginEvent is also taken by MainActivity and LoginStateController, so one posted
        // LoginEvent reaches registered instances of all three classes. FailedLoginResponseEvent
        // likewise goes to MainActivity, LoginFragment, PinAccountCaptureFragment and
        // BiometricsCaptureFragment.
        putIndex(new SimpleSubscriberInfo(LoginFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodInfo("showStandardLogin", ShowStandardLoginEvent.class), new SubscriberMethodInfo("onPinLoginFailure", PinLoginFailureEvent.class), new SubscriberMethodInfo("onTouchLoginAfterPasswordChange", BiometricsAuthenticationErrorEvent.class), new SubscriberMethodInfo("onFailedLoginResponseEvent", FailedLoginResponseEvent.class), new SubscriberMethodInfo("onLoginEvent", LoginEvent.class), new SubscriberMethodInfo("onPINValidated", PINValidatedEvent.class)}));
        putIndex(new SimpleSubscriberInfo(LoginView.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onRememberUserEvent", RememberUserEvent.class)}));
        // No other class in this table subscribes to ShowPinCodeKeyboardEvent or PINLockoutEvent.
        putIndex(new SimpleSubscriberInfo(PinCodeView.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("showKeyboard", ShowPinCodeKeyboardEvent.class), new SubscriberMethodInfo("onPinLockoutEvent", PINLockoutEvent.class)}));
        // BackButtonPressedEvent is taken both here and by WebFragment, so one back-press event
        // reaches whichever of the two are registered.
        putIndex(new SimpleSubscriberInfo(DepositResultsFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("proceedWithErrorsFinished", ProceedWithDepositEvent.class), new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodInfo("OnBackButtonPressedEvent", BackButtonPressedEvent.class)}));
        // Both biometric events are shared with BiometricsCaptureFragment, and the error event
        // also goes to LoginFragment.
        putIndex(new SimpleSubscriberInfo(KeychainExtension.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onTouchAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class), new SubscriberMethodInfo("onTouchAuthenticationFailure", BiometricsAuthenticationErrorEvent.class)}));
        putIndex(new SimpleSubscriberInfo(LoginStateController.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onLoginEvent", LoginEvent.class)}));
        // handleThemeRefresh recurs across the fragments. Together with MainActivity's
        // onThemeRefreshEvent, ten classes in this table take ThemeRefreshEvent.
        putIndex(new SimpleSubscriberInfo(PinEnrollFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new SimpleSubscriberInfo(AccountSelectionDialogFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onAccountsLoaded", AccountsLoadedEvent.class)}));
        // ShowSubViewEvent and CloseSubViewEvent are taken both here and by MenuExtension.
        putIndex(new SimpleSubscriberInfo(NavigationManager.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("showSubView", ShowSubViewEvent.class), new SubscriberMethodInfo("closeSubView", CloseSubViewEvent.class)}));
        putIndex(new SimpleSubscriberInfo(Q2WebChromeClient.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("receivedPermissionsEvent", PermissionsResultEvent.class)}));
        putIndex(new SimpleSubscriberInfo(WebUiClient.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onWebViewHistoryChanged", WebViewHistoryChangeEvent.class)}));
        putIndex(new SimpleSubscriberInfo(BiometricsConfigurationFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new SimpleSubscriberInfo(PinAccountCaptureFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("errorOnAuthentication", PinAccountAuthenticationErrorEvent.class), new SubscriberMethodInfo("authenticationSuccess", PinAccountAuthenticationSuccessEvent.class), new SubscriberMethodInfo("onFailedLoginResponse", FailedLoginResponseEvent.class), new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        // Freezing and unfreezing use separate event types, so each is posted and handled on its
        // own.
        putIndex(new SimpleSubscriberInfo(WebFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onRunJavascriptEvent", RunJavascriptEvent.class), new SubscriberMethodInfo("freezeOnline", FreezeOnlineEvent.class), new SubscriberMethodInfo("unFreezeOnline", UnFreezeOnlineEvent.class), new SubscriberMethodInfo("onBackPressed", BackButtonPressedEvent.class)}));
        putIndex(new SimpleSubscriberInfo(BiometricsEnrollFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        putIndex(new SimpleSubscriberInfo(BiometricsCaptureFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("errorOnAuthentication", BiometricsAuthenticationErrorEvent.class), new SubscriberMethodInfo("onFailedLoginResponse", FailedLoginResponseEvent.class), new SubscriberMethodInfo("onAuthenticationSuccess", BiometricsAuthenticationSuccessEvent.class), new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        // This onEvent takes DrawerEvent, the same type as one of MainActivity's onEvent methods,
        // so both receive each posted DrawerEvent.
        putIndex(new SimpleSubscriberInfo(MenuExtension.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEvent", DrawerEvent.class), new SubscriberMethodInfo("onShowSubViewEvent", ShowSubViewEvent.class), new SubscriberMethodInfo("onCloseSubViewEvent", CloseSubViewEvent.class)}));
        // WebNavigationEvent also reaches MainActivity. The front and back check images arrive as
        // two distinct event types with separate handlers.
        putIndex(new SimpleSubscriberInfo(MrdcValidator.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEvent", WebNavigationEvent.class), new SubscriberMethodInfo("capturedFrontOfCheck", ProcessFrontImage.class), new SubscriberMethodInfo("capturedBackOfCheck", ProcessBackImage.class)}));
        putIndex(new SimpleSubscriberInfo(PinCaptureFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class)}));
        // In this table, AccountSelectedEvent, ImageProcessingResultEvent, ClearFocusEvent and
        // RDCCheckImagesReceivedEvent go only to DepositFragment.
        putIndex(new SimpleSubscriberInfo(DepositFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("handleThemeRefresh", ThemeRefreshEvent.class), new SubscriberMethodInfo("onClearFocusEvent", ClearFocusEvent.class), new SubscriberMethodInfo("handleSubmission", ImageProcessingResultEvent.class), new SubscriberMethodInfo("onAccountSelected", AccountSelectedEvent.class), new SubscriberMethodInfo("onRDCCheckImagesReceivedEvent", RDCCheckImagesReceivedEvent.class)}));
    }

    /**
     * Uses the descriptor's own subscriber class as the key, so an entry cannot be filed under a
     * class other than the one it describes.
     */
    private static void putIndex(SubscriberInfo descriptor) {
        SUBSCRIBER_INDEX.put(descriptor.getSubscriberClass(), descriptor);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Matches the exact class only. A subclass of an indexed class, or a null argument, finds
        // nothing and gets null, and EventBus then scans that class itself.
        SubscriberInfo descriptor = SUBSCRIBER_INDEX.get(subscriberClass);
        if (descriptor != null) {
            return descriptor;
        }
        return null;
    }
}
