package com.q2.app.core.mrdc;

import android.os.Handler;
import android.os.Looper;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.mrdc.ProcessBackImage;
import com.q2.app.core.events.mrdc.ProcessFrontImage;
import com.q2.app.core.events.network.WebNavigationEvent;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.Settings;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.q2_modules.mob_modules.MobModule;
import com.q2.app.q2_modules.mob_modules.MobModuleStore;

import org.greenrobot.eventbus.Subscribe;

/**
 * Starts the native module that the page's navigation goes to: the route of the check camera module
 * starts a check deposit on MainActivity when the settings turn the native deposit on (nativeMrdc),
 * the route of a UI module in the settings starts that module. CoreApplication registers the one
 * instance on the app bus; the handlers are those EventBusIndex lists.
 */
public class MrdcValidator {

    /** A deposit started from the page captures both sides of the check. */
    private static final String FRONT_AND_BACK_CAPTURE = "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_and_back_capture";

    private static final MrdcValidator INSTANCE = new MrdcValidator();

    public static void register() {
        ObserverBus.getInstance().registerToDefault(INSTANCE);
    }

    /**
     * The module starts once the page's load is handled, so the page's own hiding of the loading
     * view comes before a module shows it.
     */
    @Subscribe
    public void onEvent(WebNavigationEvent event) {
        String url = event.getUrl();
        if (url.contains("#/")) {
            String route = url.substring(url.indexOf("#/") + 2);
            new Handler(Looper.getMainLooper()).post(() -> startModuleOfRoute(route));
        }
    }

    private void startModuleOfRoute(String route) {
        MainActivity main = MainActivity.getInstance();
        MobModule module = MobModuleStore.getInstance().getModuleByRoute(route);
        if (module == null) {
            SdkModuleStore.INSTANCE.startUIModuleForRoute(route, main);
        } else if ("mrdcCamera".equals(module.moduleType)
                && Settings.getInstance().getAllSettings(main).optBoolean("nativeMrdc")) {
            main.startCheckDeposit(FRONT_AND_BACK_CAPTURE);
        }
    }

    @Subscribe
    public void capturedFrontOfCheck(ProcessFrontImage event) {
    }

    @Subscribe
    public void capturedBackOfCheck(ProcessBackImage event) {
    }
}
