/*
 * Requests customers, or parameters of a given type; DataPresenter implements both.
 */
package com.gc.vtms.cn.callback;

public interface DataCallback {

    void requestCustomers();

    void requestParas(String paraType);
}
