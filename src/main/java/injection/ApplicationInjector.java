package injection;

import com.q2.app.Q2Application;

/** Injects the application's fields (what Hilt generates as the application's injector). */
public interface ApplicationInjector {
    void inject(Q2Application application);
}
