/*
 * Builds the finish screen in onCreate. It sets the title from the intent, then attaches a
 * CleanFinishPresenter and asks its model for the next recommendation. It either fills the card's
 * views from that item or hides the card. The presenter is detached again in onDestroy.
 */
package com.solroto.clean.ui.finish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tranquility.apparatus.R;

import app.clean3.RecmedItemModel;
import clean.finish.CleanFinishPresenter;
import mvp.MvpView;

/**
 * The clean finish screen, which the software check, the junk clean and the short-video cleaners
 * start with the extra "title": the finished function's title and the next recommendation card
 * (CleanItemProvider through CleanFinishPresenter), hidden when none is due.
 */
public class NewCleanFinishPlusActivity extends AppCompatActivity implements MvpView {
    public CleanFinishPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clean_finish_plus);
        ((TextView) findViewById(R.id.tv_title)).setText(getFunctionTitle());
        mPresenter = new CleanFinishPresenter();
        // The view is attached before the model is read and is detached in onDestroy.
        mPresenter.attachView(this);
        RecmedItemModel item = mPresenter.model.nextItem();
        // A null item hides the whole card, and the return skips every fill below.
        if (item == null) {
            findViewById(R.id.ll_card).setVisibility(View.GONE);
            return;
        }
        ((ImageView) findViewById(R.id.iv_card_top)).setImageResource(item.topIcon);
        ((TextView) findViewById(R.id.tv_card_title)).setText(item.title);
        ((TextView) findViewById(R.id.tv_card_content1)).setText(item.content1);
        ((TextView) findViewById(R.id.tv_card_content2)).setText(item.content2);
        ((ImageView) findViewById(R.id.iv_card_image)).setImageResource(item.imageIcon);
        ((TextView) findViewById(R.id.tv_card_button)).setText(item.buttonText);
    }

    @Override
    protected void onDestroy() {
        // mPresenter is null only if onCreate stopped before assigning it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public String getFunctionTitle() {
        // A missing extra gives null, which the next line turns into an empty string.
        String title = getIntent().getStringExtra("title");
        return title != null ? title : "";
    }
}
