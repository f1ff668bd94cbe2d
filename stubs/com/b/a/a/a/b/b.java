package com.b.a.a.a.b;

/**
 * Stand-in for the ad SDK's result callback.
 */
public interface b {

    /** success */
    void a(int adType);

    /** fail */
    void b(int adType);

    /** no data */
    void c(int adType);

    /** playing */
    void d(int adType);

    /** limit reached */
    void e(int adType);
}
