/*
 * A single request with no arguments, which DriverListPresenter implements to load the driver
 * list.
 */
package com.gc.vtms.cn.callback;

public interface DriverListCallback {

    void requestDriverList();
}
