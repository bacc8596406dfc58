/*
 * Declares getBillCost, a request keyed by a dispatch id string.
 */
package com.gc.vtms.cn.callback;

public interface LoadCallback {

    void getBillCost(String dispatchId);
}
