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

import app.clean2.WhiteListManager;
import mvp.MvpView;

/**
 * White list: the installed apps saved in a white list; the extra "module" picks the list
 * ("white_list", the default: the install white list; any other: the software white list).
 */
public class WhiteListSpeedManageActivity extends RxAppCompatActivity implements MvpView {
    public WhiteListManager mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_list);
        ((TextView) findViewById(R.id.tv_title)).setText("白名单");
        String module = getIntent().getStringExtra("module");
        mPresenter = new WhiteListManager(this);
        mPresenter.attachView(this);
        mPresenter.reloadWhiteList(module != null ? module : "white_list");
    }

    public void refData() {
        List<String> rows = new ArrayList<>();
        for (AppInfoBean app : mPresenter.appList) {
            rows.add(app.name + "  " + app.packageName);
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
