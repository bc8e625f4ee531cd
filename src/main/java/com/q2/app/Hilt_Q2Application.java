package com.q2.app;

import com.q2.app.core.CoreApplication;

import components.ComponentHolder;
import components.ComponentProvider;
import injection.ApplicationInjector;
import modules.ContextModule;
import util.Casts;

public abstract class Hilt_Q2Application extends CoreApplication {

    public final ComponentHolder componentHolder = new ComponentHolder(new ComponentProvider() {
        @Override
        public Object get() {
            return AppComponent.builder().appModule(new ContextModule(Hilt_Q2Application.this)).build();
        }
    });

    public boolean injected = false;

    public final ComponentHolder componentManager() {
        return this.componentHolder;
    }

    public final Object generatedComponent() {
        return componentManager().component();
    }

    // Injects this application once, before the base class is created.
    public void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs, so a reentrant call or a failed inject is never
        // retried.
        this.injected = true;
        ((ApplicationInjector) generatedComponent()).inject((Q2Application) Casts.uncheckedCast(this));
    }

    @Override
    public void onCreate() {
        // Injection must come before super.onCreate() so that injected fields are set when the
        // base class starts.
        injectIfNecessary();
        super.onCreate();
    }
}
