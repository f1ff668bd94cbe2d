package com.b.a.a.a.g;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's statistics server: logs the event instead of sending it.
 */
public class b {

    public static void a(Activity activity, a_2 event) {
        com.b.a.a.a_2.c("statistics event " + event.type + " at " + event.time + " (" + event.timestamp + ")");
    }
}
