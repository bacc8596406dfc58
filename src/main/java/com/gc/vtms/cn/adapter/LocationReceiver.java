package com.gc.vtms.cn.adapter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/*
 * 类 名：LocationReceiver
 *
 * 描 述：百度定位监听（不处理定位结果）
 */
public class LocationReceiver implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
    }
}
