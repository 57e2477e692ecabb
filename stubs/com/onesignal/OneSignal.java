// Stand-in for com.onesignal:OneSignal (not served here): push set-up that only keeps the context
// and app id, so the app runs without the push service.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
