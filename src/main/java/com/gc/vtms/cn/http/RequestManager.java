package com.gc.vtms.cn.http;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.widget.LoadingDialog;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 请求队列：在后台线程执行请求，在主线程回调结果
 */
public class RequestManager {

    private static RequestManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RequestManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * @param canCancel   等待框可取消，取消时同时取消请求
     * @param showLoading 是否显示等待框
     */
    public <T> void add(BaseActivity activity, final int what, final Request<T> request, final HttpCallback<T> callback, boolean canCancel, final boolean showLoading) {
        if (showLoading) {
            LoadingDialog.showLoading(activity, "加载中...");
            LoadingDialog.setCancelable(canCancel, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    request.cancel();
                }
            });
        }
        execute(what, request, callback, showLoading);
    }

    public <T> void add(int what, Request<T> request, HttpCallback<T> callback, boolean canCancel, boolean showLoading) {
        execute(what, request, callback, false);
    }

    private <T> void execute(final int what, final Request<T> request, final HttpCallback<T> callback, final boolean dismissLoading) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<T> executed = request.execute();
                // 空白或不是 JSON 对象的回复（如错误页面）按失败处理，不交给解析
                final Response<T> response = executed.getException() == null && !isJsonObject(executed.get())
                        ? new Response<T>(null, new IOException("服务器返回的数据无法解析")) : executed;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dismissLoading) {
                            LoadingDialog.dismissLoading();
                        }
                        if (request.isCanceled()) {
                            return;
                        }
                        if (response.getException() == null) {
                            callback.onSucceed(what, response);
                        } else {
                            callback.onFailed(what, response);
                        }
                    }
                });
            }
        });
    }

    private static boolean isJsonObject(Object body) {
        try {
            return body instanceof String && new JsonParser().parse((String) body).isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
