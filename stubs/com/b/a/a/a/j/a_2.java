package com.b.a.a.a.j;

import android.app.Activity;

/**
 * Stand-in for an ad SDK module that starts with the activity: logs that it started.
 */
public class a_2 {

    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void a(Activity activity) {
        com.b.a.a.a_2.c("module started: " + activity.getLocalClassName());
    }
}
