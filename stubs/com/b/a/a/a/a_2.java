package com.b.a.a.a;

import android.app.Activity;
import android.widget.Toast;

import com.b.a.a.a.b.b;

/**
 * Stand-in for the ad SDK's front: keeps the current activity, shows toasts on it, and plays
 * every ad as if it was watched to its end. No ad network is reached.
 */
public class a_2 {

    private static Activity activity;

    public static void a(Activity current) {
        activity = current;
    }

    public static Activity a() {
        return activity;
    }

    public static void a(final String msg) {
        final Activity current = activity;
        current.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(current, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void c() {
        com.b.a.a.a_2.c("banner closed");
    }

    public static void a(int adType, b callback) {
        if (activity == null) {
            callback.b(adType);
            return;
        }
        callback.d(adType);
        callback.a(adType);
    }
}
