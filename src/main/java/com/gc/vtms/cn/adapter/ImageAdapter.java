/*
 * Shows server-side image paths as thumbnails and opens a full preview when one is tapped.
 * onCreateItemViewHolder inflates item_image into an ImageViewHolder. onBindItem turns each path
 * string into a request URL, passes it to loadImage for Glide to fetch into the row, and sets a
 * click that starts PreviewPhotoActivity with that same URL.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.ui.PreviewPhotoActivity;
import com.gc.vtms.cn.util.CommonUtils;

import java.util.UUID;

/**
 * description ： 图片适配器
 */
public class ImageAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Used both by Glide in loadImage and to start the preview activity from item clicks.
     */
    private Context mContext;

    public ImageAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, String path, int position) {
        ImageViewHolder imgHolder = (ImageViewHolder) holder;
        // The URL joins the server base, the stored token and the path as given. For example, path
        // a/b.jpg ends the URL in &path=a/b.jpg. It is final so the click listener below can
        // capture it.
        final String url = CommonUtils.getServerUrl() + "/app/imagePicView?token=" + BaseApplication.getString("token", "") + "&path=" + path;
        loadImage(url, imgHolder.image);

        // Every bound row hides its delete button, so this list only displays images.
        imgHolder.deleteButton.setVisibility(View.GONE);

        imgHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, PreviewPhotoActivity.class);
                Bundle bundle = new Bundle();
                // The preview screen receives the full request URL under the "name" key, not the
                // bare path.
                bundle.putString("name", url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(layoutInflater.inflate(R.layout.item_image, parent, false));
    }


    public void loadImage(String url, ImageView image) {
        // a random signature keeps Glide from serving a cached copy
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.empty_photo)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .centerCrop()
                .into(image);
    }

    /**
     * Holds the image and delete-button views, looked up once per inflated item_image row.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image, deleteButton;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.img_del);
        }
    }
}
