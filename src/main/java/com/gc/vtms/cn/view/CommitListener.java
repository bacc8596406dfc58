package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.ImgInfo;

public interface CommitListener {

    void onImageUploaded(ImgInfo imgInfo, boolean success, String message);
}
