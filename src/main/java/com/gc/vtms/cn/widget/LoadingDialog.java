package com.gc.vtms.cn.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 全局等待框，同一时间只有一个
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void showLoading(Context context, String message) {
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void setCancelable(boolean cancelable, DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(listener);
        }
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // 所在界面已关闭
                }
            }
            dialog = null;
        }
    }
}
