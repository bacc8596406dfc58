/*
 * Declares getSysTime, a request with no arguments.
 */
package com.gc.vtms.cn.callback;

public interface RefreshCallback {

    void getSysTime();
}
