/*
 * Adapter for the media grid, with two cell kinds chosen by media type. Items of type 0 use the
 * camera layout and bind no data. All other items get an image cell with the picture, a selection
 * mask and a check box. Images load through the ImageLoader passed to the constructor. Glide
 * requests on recycled image cells are cleared. getItemViewType and onBindItem both test
 * getMediaType() == 0, so the two must stay in step or the holder cast fails.
 */
package com.gc.vtms.cn.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.media.image.ImageLoader;
import com.gc.vtms.cn.media.model.MediaItem;

/**
 * MediaItem Adapter
 */
public class MediaAdapter extends BaseRecyclerAdapter<MediaItem> {

    /**
     * When true, bound image cells hide their check box. Because no refresh is triggered, only
     * cells bound after the change reflect it.
     */
    private boolean checkBoxHidden;
    private ImageLoader imageLoader;


    public MediaAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        // This loader is used for every image cell without a null check, so it must be non-null.
        this.imageLoader = imageLoader;
    }

    public void setCheckBoxHidden(boolean hidden) {
        this.checkBoxHidden = hidden;
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = getItem(position);
        // 媒体类型为0的条目使用拍照布局
        return item.getMediaType() == 0 ? 0 : 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageViewHolder) {
            // Clearing the pending load stops a late result from landing in a cell that has been
            // reused for another item.
            Glide.clear(((ImageViewHolder) holder).image);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CameraViewHolder(layoutInflater.inflate(R.layout.item_list_cam, parent, false));
        } else {
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_list_image, parent, false));
        }
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, MediaItem item, final int pos) {
        if (item.getMediaType() != 0) {
            final ImageViewHolder imgHolder = (ImageViewHolder) holder;
            // The selected state drives both the check box's selected look and whether the mask
            // covers the image.
            imgHolder.checkBox.setSelected(item.isSelected());
            imgHolder.mask.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            imageLoader.loadImage(imgHolder.image, item.getPath());
            imgHolder.checkBox.setVisibility(checkBoxHidden ? View.GONE : View.VISIBLE);
        }
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView checkBox;
        View mask;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            checkBox = (ImageView) itemView.findViewById(R.id.cb_selected);
            mask = itemView.findViewById(R.id.lay_mask);
        }
    }

    private static class CameraViewHolder extends RecyclerView.ViewHolder {
        CameraViewHolder(View itemView) {
            super(itemView);
        }
    }

}
