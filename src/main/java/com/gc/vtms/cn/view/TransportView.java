package com.gc.vtms.cn.view;

public interface TransportView extends OrderView {
}
