/*
 * Declares getExceptionList, a request keyed by an order number string.
 */
package com.gc.vtms.cn.callback;

public interface MessageCallback {

    void getExceptionList(String orderNo);
}
