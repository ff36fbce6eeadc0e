/*
 * Handles callbacks from the push SDK's intent service, of which only three do anything. A new
 * client id is logged and saved as "getui_cid" in the "global" preferences, where other code can
 * read it. Command results are only logged. A notification click is passed to the handler stored
 * in the static ViewClickBinder.clickHandler, and it is dropped if no handler is set. The
 * remaining callbacks are left empty on purpose.
 */
package com.solroto.push;

import common.SharedPrefs;
import common.ViewClickBinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import callback.NotificationClickHandler;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public final class GetuiIntentService extends GTIntentService {

  /**
   * 透传消息, 不做处理.
   */
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
  }

  /**
   * 接收 cid 并保存到 global 配置.
   */
  @Override
  public void onReceiveClientId(Context context, String clientid) {
    Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    SharedPreferences sp = SharedPrefs.getPreferences(context, "global");
    SharedPreferences.Editor editor = sp.edit();
    // A later id from the SDK overwrites this key, so only the latest client id is kept.
    editor.putString("getui_cid", clientid);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // the callback does not block on file I/O.
    editor.apply();
  }

  /**
   * cid 离线上线通知
   */
  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  /**
   * 各种事件处理回执
   */
  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
  }

  /**
   * 通知到达
   */
  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
  }

  /**
   * 通知点击, 交给已注册的点击处理.
   */
  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    // The static field is read once into a local, so the null check and the call use the same
    // handler even if another thread clears the field in between.
    final NotificationClickHandler clickHandler = ViewClickBinder.clickHandler;
    if (clickHandler != null) {
      clickHandler.invoke(context, msg);
    }
  }

  /**
   * 接收个推服务进程 pid
   */
  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }
}
