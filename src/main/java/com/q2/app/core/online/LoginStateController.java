package com.q2.app.core.online;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Where the user stands in signing in: whether the online-banking page has shown its login page,
 * whether it has reached its landing page (signed in), and the last login action of the app.
 */
public class LoginStateController {

    private static LoginStateController instance;

    private boolean uuxLoadedLoginPage;
    private boolean uuxReachedLanding;
    private LoginEvent.LoginAction loginAction;

    public static synchronized LoginStateController getInstance() {
        if (instance == null) {
            instance = new LoginStateController();
            ObserverBus.getInstance().registerToDefault(instance);
        }
        return instance;
    }

    /** The page shows its login page: the user is signed out of it. */
    public synchronized void setUUXLoadedLoginPage() {
        uuxLoadedLoginPage = true;
        uuxReachedLanding = false;
        loginAction = null;
    }

    /** The page shows its landing page: the user is signed in to it. */
    public synchronized void setUUXReachedLanding() {
        uuxReachedLanding = true;
    }

    public synchronized boolean hasUUXLoadedLoginPage() {
        return uuxLoadedLoginPage;
    }

    public synchronized boolean hasUUXReachedLanding() {
        return uuxReachedLanding;
    }

    public synchronized LoginEvent.LoginAction getLoginAction() {
        return loginAction;
    }

    @Subscribe
    public synchronized void onLoginEvent(LoginEvent event) {
        loginAction = event.getAction();
        if (loginAction == LoginEvent.LoginAction.FAILED) {
            uuxReachedLanding = false;
        }
    }
}
