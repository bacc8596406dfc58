/*
 * Holds media picker settings read through getters: single or multiple selection, a count limit,
 * the paths already chosen, and the callback that receives the final choice.
 */
package com.gc.vtms.cn.media.image;

import java.util.List;

/**
 * 选择图片配置
 */

public final class PickerConfig {
    /**
     * Receives the chosen paths as a plain array, not as a list like selectedPaths.
     */
    private ResultCallback callback;
    /**
     * 是否多选，默认单选
     */
    private boolean multiple;
    /**
     * 最大数量,默认为0
     */
    private int maxCount;
    /**
     * 已被选中的图片
     */
    private List<String> selectedPaths;


    public ResultCallback getCallback() {
        return callback;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * 回调接口
     */
    public interface ResultCallback {

        /**
         * 选择结果回调
         *
         * @param paths 结果集合
         */
        void onResult(String[] paths);

    }
}
