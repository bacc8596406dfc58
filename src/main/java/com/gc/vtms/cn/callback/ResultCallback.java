/*
 * Saves a receipt for an order, and lists the receipts of an order.
 */
package com.gc.vtms.cn.callback;

public interface ResultCallback {

    void saveReceipt(String orderNo, String img, String expressCompany, String expressForm, String remarks);

    void getReceiptList(String orderNo);
}
