package com.solroto.clean.tool.wechat.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Smallest version of the chat-app clean home, which the security finish screen's recommendation cards start by
 * class; its own developers fill it in and register it.
 */
public class WechatCleanHomeActivity extends AppCompatActivity {
}
