/*
 * Declares getPenaltiesList, a request that takes a month date string.
 */
package com.gc.vtms.cn.callback;

public interface DeleteCallback {

    void getPenaltiesList(String monthDate);
}
