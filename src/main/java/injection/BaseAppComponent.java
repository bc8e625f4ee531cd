package injection;

import dagger.hilt.internal.GeneratedComponent;

/** Base of the app's singleton component (what Hilt generates for it): it injects the application. */
public abstract class BaseAppComponent implements ApplicationInjector, GeneratedComponent {
}
