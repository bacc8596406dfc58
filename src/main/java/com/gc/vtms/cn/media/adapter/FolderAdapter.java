/*
 * Adapter for the folder list. Each row shows the value of getFolderId, the folder's item count in
 * parentheses, and a cover image loaded through an optional ImageLoader. Rows are inflated from
 * item_list_folder and bound through BaseRecyclerAdapter's onCreateItemViewHolder and onBindItem
 * hooks.
 */
package com.gc.vtms.cn.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.media.image.ImageLoader;
import com.gc.vtms.cn.media.model.MediaFolder;

/**
 * Folder Adapter
 */
public class FolderAdapter extends BaseRecyclerAdapter<MediaFolder> {


    private ImageLoader imageLoader;

    public FolderAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(layoutInflater.inflate(R.layout.item_list_folder, parent, false));
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, MediaFolder item, int position) {
        final FolderViewHolder folderHolder = (FolderViewHolder) holder;
        folderHolder.nameText.setText(item.getFolderId());
        // A folder holding 12 items shows "(12)". getItems() must return a non-null list here.
        folderHolder.countText.setText(String.format("(%s)", item.getItems().size()));
        // Without a loader, the cover view is left as it was from the holder's previous binding.
        if (null != imageLoader) {
            imageLoader.loadImage(folderHolder.cover, item.getCoverPath());
        }
    }

    private static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView nameText;
        TextView countText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_folder);
            nameText = (TextView) itemView.findViewById(R.id.tv_folder_name);
            countText = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }

    /**
     * A loader set later only affects rows bound after the call, because nothing is refreshed
     * here.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
