/*
 * Declares submitForm, which takes nine strings, from the dispatch id through the business date.
 */
package com.gc.vtms.cn.callback;

public interface FormCallback {

    void submitForm(String dispatchId, String paymentUnit, String paymentType, String costName, String pkgsNum, String price, String amount, String filePath, String businessDate);
}
