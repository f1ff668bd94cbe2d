package com.b.a.a.a.h;

/**
 * Stand-in for the ad SDK's five-star rating prompt: logs the request.
 */
public class e {

    private static final e instance = new e();

    public static e a() {
        return instance;
    }

    public void b() {
        com.b.a.a.a_2.c("rating prompt requested");
    }
}
