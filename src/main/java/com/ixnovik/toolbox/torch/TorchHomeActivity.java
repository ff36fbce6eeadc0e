package com.ixnovik.toolbox.torch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registered host of the torch page, which nothing in the app shows: the page fills the window,
 * as a home page does. Started by an intent (the README's start command names it).
 */
public final class TorchHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TorchHomeFragment())
                    .commitNow();
        }
    }
}
