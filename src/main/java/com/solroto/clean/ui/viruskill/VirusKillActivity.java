package com.solroto.clean.ui.viruskill;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Smallest version of the virus-kill screen, which the security finish screen's recommendation cards start by
 * class; its own developers fill it in and register it.
 */
public class VirusKillActivity extends AppCompatActivity {
}
