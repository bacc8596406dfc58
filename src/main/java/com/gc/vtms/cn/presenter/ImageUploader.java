package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.ImgInfo;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.CommitListener;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;

/**
 * @描述 图片上传Presenter
 */
public class ImageUploader implements HttpCallback<String>, QueryCallback {

    private CommitListener view;

    private BaseActivity activity;

    public ImageUploader(BaseActivity activity, CommitListener view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 上传照片
     */
    private void requestUpload(String id, String localPath, String remark) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/savePhoto", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("photo", new FileBinary(new File(localPath)));
        request.add("id", id);
        request.add("remark", remark);
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = response.get();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void uploadPhoto(String id, String localPath, String remark) {
        requestUpload(id, localPath, remark);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 2:
                    result = (String) msg.obj;
                    Logger2.logInfo("--uploadsuccess--success--", result);
                    ImgInfo info = BaseApplication.gson.fromJson(result, ImgInfo.class);
                    if(info.isSuccess()) {
                        view.onImageUploaded(info, true, info.getMessage());
                    } else {
                        view.onImageUploaded(info, false, info.getMessage());
                    }
                    break;
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--uploadfail--fail--", result);
                    view.onImageUploaded(null, false, result);
                    break;
            }
        }
    };
}
