package com.b.a.a.a.h;

/**
 * Stand-in for the ad SDK's ad settings.
 */
public class f {

    private static final f instance = new f();

    /** the server's flag that every ad type earns the reward */
    public boolean c_3;

    public static f a() {
        return instance;
    }

    /** whether a video is ready: once the SDK has a current activity */
    public boolean c() {
        return com.b.a.a.a.a_2.a() != null;
    }
}
