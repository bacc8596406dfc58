package com.gc.vtms.cn.media.image;

import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface ImageLoader {
    /**
     * 加载图片
     *
     * @param view imageview对象
     * @param path 本地图片地址
     */
    void loadImage(ImageView view, String path);
}
