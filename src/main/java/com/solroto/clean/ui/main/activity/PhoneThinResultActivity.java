/*
 * Shows the app count and the combined size from a PackageSizeResultTask: onCreate attaches this
 * view and calls reload, and updateData writes both figures.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.clean.CleanUtils;
import app.clean2.PackageSizeResultTask;
import mvp.MvpView;

/** Phone slimming result: how many apps there are and how much they take together. */
public class PhoneThinResultActivity extends RxAppCompatActivity implements MvpView {
    public PackageSizeResultTask mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_thin_result);
        mPresenter = new PackageSizeResultTask(this);
        mPresenter.attachView(this);
        mPresenter.reload();
    }

    /**
     * count is shown with a unit suffix, and total is a raw byte count formatted by
     * formatSizeWithDecimal.
     */
    public void updateData(int count, long total) {
        ((TextView) findViewById(R.id.tv_app_count)).setText(count + "个应用");
        ((TextView) findViewById(R.id.tv_total_size)).setText(CleanUtils.formatSizeWithDecimal(total));
    }
}
