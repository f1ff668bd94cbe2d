package com.b.a.a;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's log: writes to android.util.Log under the started activity's package name.
 */
public class a_2 {

    private static String tag = "sdk";

    public static void a(Activity activity) {
        tag = activity.getPackageName();
    }

    public static void a(String msg) {
        Log.d(tag, msg);
    }

    public static void c(String msg) {
        Log.i(tag, msg);
    }

    public static void a(Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
