package com.gc.vtms.cn.callback;

public interface ItemCallback {

    void onCreate(String refer, String parent, String fileName);

    void onUpdate(String position, String dragItemPos);

    void onRemove(String item, String position);
}
