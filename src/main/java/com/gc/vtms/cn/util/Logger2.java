package com.gc.vtms.cn.util;

import android.util.Log;

public class Logger2 {

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
