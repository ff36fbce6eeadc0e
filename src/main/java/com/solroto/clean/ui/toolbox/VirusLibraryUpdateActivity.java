package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

/**
 * Virus library update from the security grid: the app ships no library to download, so it shows
 * the update's result page (106) in its place.
 */
public final class VirusLibraryUpdateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewCleanSecurityFinishPlusActivity.Companion.start(this, 106, true);
        finish();
    }
}
