package com.gc.vtms.cn.http;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpCallback<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
