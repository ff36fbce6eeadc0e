package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clean.CleanUtils;

import com.tranquility.apparatus.R;

/**
 * Result screen after a clean: shows the function title (extra "title") and the cleaned bytes
 * (extra "data").
 */
public class WechatCleanResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_size)).setText(CleanUtils.formatSizeWithDecimal(getIntent().getLongExtra("data", 0L)));
    }

    /** The result's action: back to where the clean started. */
    public static void onResultAction(WechatCleanResultActivity activity) {
        activity.finish();
    }
}
