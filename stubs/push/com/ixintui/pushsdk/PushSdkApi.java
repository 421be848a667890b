// Stand-in for the ixintui push SDK, which cannot be had here: register() answers as the
// service does, with a register result broadcast carrying a token made for this app.
package com.ixintui.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushSdkApi {

    /**
     * Sends the result straight to the app's own package, where PushReceiver stores the token
     * as push_addition.
     */
    public static void register(Context context, int appKey, String channel, String appVersion) {
        String token = context.getPackageName() + "-" + appKey + "-" + UUID.randomUUID();
        Intent intent = new Intent("com.ixintui.action.RESULT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.ixintui.COMMAND", "register");
        intent.putExtra("com.ixintui.CODE", 0);
        intent.putExtra("com.ixintui.ADDITION", token);
        context.sendBroadcast(intent);
    }
}
