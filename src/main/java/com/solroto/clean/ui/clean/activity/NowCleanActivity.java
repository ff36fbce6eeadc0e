package com.solroto.clean.ui.clean.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Smallest version of the one-tap clean screen, which the security finish screen's recommendation cards start by
 * class; its own developers fill it in and register it.
 */
public class NowCleanActivity extends AppCompatActivity {
}
