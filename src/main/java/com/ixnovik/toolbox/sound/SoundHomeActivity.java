package com.ixnovik.toolbox.sound;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registered host of the second sound-meter page (SoundHomeFragment), which nothing in the app
 * shows: the page fills the window, as a home page does. Started by an intent (the README's start
 * command names it).
 */
public final class SoundHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SoundHomeFragment())
                    .commitNow();
        }
    }
}
