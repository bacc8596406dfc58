package com.gc.vtms.cn.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogUtils {

    /**
     * 带自定义内容的对话框：确定、取消
     */
    public static AlertDialog.Builder createViewDialog(Context context, String title, View view, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setCancelable(cancelable)
                .setPositiveButton("确定", positiveListener)
                .setNegativeButton("取消", null);
    }

    /**
     * 确认对话框
     */
    public static AlertDialog.Builder buildConfirmDialog(Context context, String title, String message, String positive, String negative,
                                                         boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                                         DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener);
    }

    /**
     * 列表选择对话框
     */
    public static AlertDialog.Builder buildChoiceDialog(Context context, String title, String[] items, String negative,
                                                        DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .setNegativeButton(negative, null);
    }
}
