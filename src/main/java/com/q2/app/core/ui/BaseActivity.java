package com.q2.app.core.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities. */
public class BaseActivity extends AppCompatActivity {

    /** True when this activity is the root of its task, i.e. no other instance of the app lies below it. */
    public boolean isLastInstance() {
        return isTaskRoot();
    }
}
