package com.solroto.clean.ui.finish;

import androidx.appcompat.app.AppCompatActivity;

import mvp.MvpView;

/**
 * Smallest version of the clean finish screen, which the software check (and the short-video
 * cleaners) start with the extra "title"; the clean-finish developers own and build it
 * (CleanFinishPresenter, CleanItemProvider).
 */
public class NewCleanFinishPlusActivity extends AppCompatActivity implements MvpView {
    public String getFunctionTitle() {
        String title = getIntent().getStringExtra("title");
        return title != null ? title : "";
    }
}
