package com.q2.app.core.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.q2.app.core.R;
import com.q2.q2_ui_components_v2.theme.repository.ThemeRepositoryImpl;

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
        // Loads the theme (cached, else the shipped default) for every themed screen.
        MainActivityViewModel viewModel = new ViewModelProvider(this,
                new MainActivityViewModel.MainActivityViewModelFactory(new ThemeRepositoryImpl(getApplicationContext())))
                .get(MainActivityViewModel.class);
        viewModel.initializeAppComponents(getApplicationContext());
    }
}
