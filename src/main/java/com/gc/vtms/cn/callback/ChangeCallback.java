/*
 * Declares getPeccancyList, a request that takes a month date string.
 */
package com.gc.vtms.cn.callback;

public interface ChangeCallback {

    void getPeccancyList(String monthDate);
}
