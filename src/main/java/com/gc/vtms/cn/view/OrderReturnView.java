package com.gc.vtms.cn.view;

public interface OrderReturnView extends ImageUploadView {
}
