package com.talvaro;

/**
 * HTML端的回调, 由initJava的调用方传入
 */
public interface a_2 {

    /**
     * 广告获得奖励时调用
     */
    void a();
}
