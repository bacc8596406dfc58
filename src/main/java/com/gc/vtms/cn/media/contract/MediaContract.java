/*
 * Pairs a media view, which only shows or hides progress, with a presenter that is given that view
 * and then loads local media or opens the camera.
 */
package com.gc.vtms.cn.media.contract;

/**
 * 契约接口实现mvp设计模式
 */
public interface MediaContract {
    interface MediaView {
        /**
         * 显示进度条
         */
        void showProgress();

        /**
         * 隐藏进度条
         */
        void hideProgress();
    }

    interface MediaPresenter {
        /**
         * 绑定view
         *
         * @param view 要绑定的视图
         */
        void attachView(MediaView view);

        /**
         * 加载本地媒体
         */
        void loadMedia();

        /**
         * 跳转相机
         */
        void requestCamera();

    }
}
