/*
 * Builds the application's dependency component. builder() returns a new AppComponentBuilder;
 * appModule rejects a null context module and returns the same builder so calls can chain; build()
 * returns a fresh AppComponentImpl typed as BaseAppComponent.
 */
package com.q2.app;

import dagger.internal.Preconditions;

import injection.BaseAppComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class AppComponent {

    public static final class AppComponentBuilder {

        public AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(ApplicationContextModule contextModule) {
            Preconditions.checkNotNull(contextModule);
            return this;
        }

        public BaseAppComponent build() {
            return new AppComponentImpl();
        }
    }

    public static final class AppComponentImpl extends BaseAppComponent {

        /**
         * Refers back to the instance itself and is set in the constructor.
         */
        public final AppComponentImpl appComponentImpl;

        public AppComponentImpl() {
            this.appComponentImpl = this;
        }

        @Override
        public void inject(Q2Application q2Application) {
        }
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }
}
