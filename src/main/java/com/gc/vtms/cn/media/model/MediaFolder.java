/*
 * Groups media items under a folder id, a display name and a cover image path; two folders are
 * equal when their names match ignoring case.
 */
package com.gc.vtms.cn.media.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaFolder implements Serializable {
    private String folderId;
    private String name;
    private String coverPath;
    /**
     * Created empty so getItems does not return null on a new folder; callers add items to the
     * returned list directly.
     */
    private ArrayList<MediaItem> items = new ArrayList<>();

    public String getFolderId() {
        return folderId;
    }


    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * 按名称比较，忽略大小写
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!(o instanceof MediaFolder)) {
            return false;
        }
        MediaFolder other = (MediaFolder) o;
        // If either name is null, the folders are equal only when both names are null.
        if (other.getName() == null || name == null) {
            return other.getName() == name;
        }
        // For example "Camera" and "camera" compare equal; the ids, covers and items are not
        // compared.
        return other.getName().toLowerCase().equals(name.toLowerCase());
    }

}
