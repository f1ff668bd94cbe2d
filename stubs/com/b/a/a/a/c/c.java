package com.b.a.a.a.c;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's session: logs its start and end.
 */
public class c {

    public static void a(Activity activity) {
        com.b.a.a.a_2.c("session start: " + activity.getLocalClassName());
    }

    public static void a() {
        com.b.a.a.a_2.c("session end");
    }
}
