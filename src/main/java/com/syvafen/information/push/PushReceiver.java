/*
 * Handles broadcasts from a push service by branching on the intent action. Incoming messages are
 * only logged. Command results are logged, and a successful registration's addition string is
 * saved under "push_addition" through the shared preference helper. Notification clicks go through
 * parseOpenUrl to pull a URL from the message JSON, and WebActivity is started with it under the
 * "weburl" extra only when that URL is non-empty.
 */
package com.syvafen.information.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.syvafen.information.WebActivity;
import com.syvafen.information.util.SharedPreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送广播接收Receiver
 */
public class PushReceiver extends BroadcastReceiver {

    public static final String TAG = "PushReceiver";
    @Override
    public void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();

        // Actions are matched exactly; any other action passes through every branch with no
        // effect.
        if (action.equals("com.ixintui.action.MESSAGE")) {
            // 消息接收
            String message = intent.getStringExtra("com.ixintui.MESSAGE");
            String extra = intent.getStringExtra("com.ixintui.ADDITION");
            Log.d(TAG, "message received, msg is: " + message + "extra: " + extra);


        } else if (action.equals("com.ixintui.action.RESULT")) {
            // 结果返回
            String command = intent.getStringExtra("com.ixintui.COMMAND");
            // A missing code extra defaults to 0, so it is treated as success.
            int code = intent.getIntExtra("com.ixintui.CODE", 0);
            if (code != 0) {
                // 操作失败
                String error = intent.getStringExtra("com.ixintui.ERROR");
                Log.d(TAG, "command is: " + command + " result error: " + error);
            } else {
                // 操作成功
                Log.d(TAG, "command is: " + command + "result OK");

                String addition = intent.getStringExtra("com.ixintui.ADDITION");
                // Only a successful "register" result with a non-null addition writes to
                // preferences, and the new value replaces any stored earlier.
                if ("register".equals(command)) {
                    if (addition != null) {
                        Log.d(TAG, "result extra: " + addition);
                        SharedPreferenceHelper spHelper = SharedPreferenceHelper.getInstance(context);

                        // 注册成功，设置push addition
                        spHelper.putValue("push_addition", addition);

                    }
                }

            }
        } else if (action.equals("com.ixintui.action.notification.CLICK")) {
            // 通知点击
            String msg = intent.getStringExtra("com.ixintui.MESSAGE");
            Log.d(TAG, "notification click received, msg is: " + msg);

            //用户自定义打开的url
            String openUrl = parseOpenUrl(msg);
            if (!TextUtils.isEmpty(openUrl)) {
                Intent _open_intent = new Intent(context, WebActivity.class);
                _open_intent.putExtra("weburl", openUrl);
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                _open_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(_open_intent);
            }

        }
    }

    /**
     * 从消息中解析出自定义跳转url值
     */
    private String parseOpenUrl(String msg){
        // With this empty default, an empty message, a parse failure, a missing key or an empty
        // inner extra all give no URL, and the caller then opens nothing.
        String url = "";
        try {
            if (!TextUtils.isEmpty(msg)) {
                JSONObject jsonObject = new JSONObject(msg);
                // getString throws when "extra" is absent, and the catch below turns that into the
                // empty result; the extra text is then parsed as a second JSON object.
                String extra = jsonObject.getString("extra");
                if (!TextUtils.isEmpty(extra)) {
                    jsonObject = new JSONObject(extra);
                    // optString gives "" when "open_url" is missing, so this path never returns
                    // null.
                    url = jsonObject.optString("open_url");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }
}
