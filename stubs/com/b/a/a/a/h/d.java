package com.b.a.a.a.h;

/**
 * Stand-in for the ad SDK's share state.
 */
public class d {

    /** shares made today */
    public static int a;

    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    /** whether a share can still be made today */
    public boolean c() {
        return a == 0;
    }
}
