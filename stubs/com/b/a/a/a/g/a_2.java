package com.b.a.a.a.g;

/**
 * Stand-in for the ad SDK's statistics event.
 */
public class a_2 {

    int type;
    String time;
    long timestamp;

    public void a(int type) {
        this.type = type;
    }

    public void d(String time) {
        this.time = time;
    }

    public void d(long timestamp) {
        this.timestamp = timestamp;
    }
}
