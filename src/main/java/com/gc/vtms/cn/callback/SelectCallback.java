/*
 * Declares getPayList, a request that takes a month date string.
 */
package com.gc.vtms.cn.callback;

public interface SelectCallback {

    void getPayList(String monthDate);
}
