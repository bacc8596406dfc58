/*
 * Loads the driver's mileage and saves a mileage reading with an optional photo, relaying each
 * server reply to the view. requestSettings and saveSetting are the entry points and queue POST
 * requests under codes 1 and 4. The callbacks map those codes to handler messages 2 or 3 for the
 * load and 5 or 6 for the save, carrying the body or the error text. The handler parses bodies
 * into MileageBean or RequestBean and calls the matching view method. Either failure is only
 * logged and toasted.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.MileageBean;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.SettingsCallback;
import com.gc.vtms.cn.view.MileageView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;

/**
 * @描述 我的里程Presenter
 */
public class MileagePresenter implements HttpCallback<String>, SettingsCallback {

    private MileageView view;

    /**
     * Passed to RequestManager for both requests and used as the toast context for failures.
     */
    private BaseActivity activity;

    public MileagePresenter(BaseActivity activity, MileageView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 请求里程
     */
    private void requestMileage() {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getMileageByDriverId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        // Code 1 lets the callbacks tell this load apart from the photo save queued under 4.
        RequestManager.getInstance().add(activity, 1, request, this, true, false);
    }

    /**
     * 请求保存照片
     */
    private void requestSavePhoto(String mileage, String photoPath) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/savePhoto", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("mileage", mileage);
        // Both branches add a photo field. A blank path such as "" sends an empty string, while
        // any other path uploads that file.
        if(CommonUtils.isBlank(photoPath)) {
            request.add("photo", "");
        } else {
            File userFile = new File(photoPath);
            // FileBinary wraps the file so NoHttp sends its contents as a file part of the
            // request.
            request.add("photo", new FileBinary(userFile));
        }
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Each code is routed to its own message pair so the handler can tell which request
        // answered; other codes are ignored.
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = response.get();
            handler.sendMessage(message);
        } else if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 5;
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
        } else if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 6;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void requestSettings() {
        requestMileage();
    }

    @Override
    public void saveSetting(String mileage, String photoPath) {
        requestSavePhoto(mileage, photoPath);
    }

    /**
     * Bound through the no-argument constructor to the Looper of the thread that creates the
     * presenter, so view and toast calls run there rather than on the thread delivering the HTTP
     * callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 2:
                    result = (String) msg.obj;
                    Logger2.logInfo("--success--success--", result);
                    MileageBean mileageBean = BaseApplication.gson.fromJson(result, MileageBean.class);
                    if(mileageBean.isSuccess()) {
                        // On success the whole bean goes to the view with an empty message;
                        // otherwise the view gets null and the server's message.
                        view.showMileage(mileageBean, true, "");
                    } else {
                        view.showMileage(null, false, mileageBean.getMessage());
                    }
                    break;
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
                case 5:
                    result = (String) msg.obj;
                    Logger2.logInfo("--photosuccess--success--", result);
                    RequestBean requestBean = BaseApplication.gson.fromJson(result, RequestBean.class);
                    if(requestBean.isSuccess()) {
                        view.showPhotoResult(requestBean, true, "");
                    } else {
                        view.showPhotoResult(null, false, requestBean.getMessage());
                    }
                    break;
                case 6:
                    result = (String) msg.obj;
                    Logger2.logInfo("--phototfail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
            }
        }
    };
}
