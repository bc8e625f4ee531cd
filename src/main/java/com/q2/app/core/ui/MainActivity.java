package com.q2.app.core.ui;

import android.os.Bundle;

import com.q2.app.core.R;

/**
 * The app's main screen: it hosts the online-banking web view and the login UI, which join it
 * with their own pieces. LauncherActivity starts it.
 */
public class MainActivity extends BaseActivity {

    /** The running main screen, set in onCreate. */
    public static MainActivity mInstance;

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_main);
    }
}
