/*
 * Lists installed apps as plain rows. onCreate attaches a SoftAppSizeLoader and calls
 * loadInstalledApps. The static onAppsLoaded forwards a list to updateData, which replaces mShown
 * and sets a new adapter whose rows add a size only when one is known.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.tranquility.apparatus.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean2.SoftAppSizeLoader;
import mvp.MvpView;

/** Software manager: the installed apps outside the white list, with sizes given usage access. */
public class SoftManageActivity extends RxAppCompatActivity implements MvpView {
    public SoftAppSizeLoader mPresenter;
    public final List<AppInfoBean> mShown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_list);
        ((TextView) findViewById(R.id.tv_title)).setText("软件管理");
        mPresenter = new SoftAppSizeLoader(this);
        mPresenter.attachView(this);
        mPresenter.loadInstalledApps();
    }

    /**
     * This static entry takes the activity explicitly and only forwards the list to it.
     */
    public static void onAppsLoaded(SoftManageActivity activity, List<AppInfoBean> apps) {
        activity.updateData(apps);
    }

    public void updateData(List<AppInfoBean> apps) {
        mShown.clear();
        mShown.addAll(apps);
        List<String> rows = new ArrayList<>();
        for (AppInfoBean app : apps) {
            // A packageSize of 0 or less shows the name alone; a positive one, such as 5242880,
            // appends the formatted size.
            rows.add(app.packageSize > 0 ? app.name + "  " + CleanUtils.formatSizeWithDecimal(app.packageSize) : app.name);
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
