package com.okta.webauthenticationui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class RedirectActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getData() may be null, and it is forwarded unchanged in that case.
        startActivity(ForegroundActivity.Companion.redirectIntent(this, getIntent().getData()));
        // Finishing right after forwarding keeps this activity off the back stack.
        finish();
    }
}
