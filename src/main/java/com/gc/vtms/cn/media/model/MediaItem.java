/*
 * Describes one media file by type, path, thumbnail, title, album name and add time, plus a
 * mutable selection flag; equals compares the file path alone.
 */
package com.gc.vtms.cn.media.model;

import java.io.Serializable;

public class MediaItem implements Serializable {
    /**
     * 媒体类型
     */
    private int mediaType;

    /**
     * 存储路径
     */
    private String path;
    /**
     * 缩略图path
     */
    private String thumbnailPath;

    /**
     * 文件名
     */
    private String title;

    /**
     * 是否被选中
     */
    private boolean selected;

    /**
     * 文件夹的名称
     */
    private String albumName;

    private long dateAdded;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selection is not part of equals, so toggling it does not change how list lookups such as
     * contains find this item.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    @Override
    public boolean equals(Object object) {
        // This also rejects null, since null is not an instance of any type.
        if (!(object instanceof MediaItem)) {
            return false;
        } else {
            // This item's path must be set before comparing; items with equal path strings match
            // even if their title or thumbnail differ.
            return path.equals(((MediaItem) object).getPath());
        }
    }
}
