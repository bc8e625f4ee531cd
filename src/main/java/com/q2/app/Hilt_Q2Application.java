/*
 * Creates the application's dependency component on demand and injects the application into it at
 * startup. componentHolder wraps a supplier that builds the component through AppComponent's
 * builder, passing a context module made from this application. onCreate runs injectIfNecessary
 * before the base class's onCreate, and the injected flag limits injection to the first call.
 */
package com.q2.app;

import com.q2.app.core.CoreApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import injection.ApplicationInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Q2Application extends CoreApplication {

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().appModule(new ApplicationContextModule(Hilt_Q2Application.this)).build();
        }
    });

    public boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentHolder;
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects this application once, before the base class is created.
    public void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // Set before the inject call, so if inject throws, later calls still return early without
        // retrying.
        this.injected = true;
        ((ApplicationInjector) generatedComponent()).inject((Q2Application) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
