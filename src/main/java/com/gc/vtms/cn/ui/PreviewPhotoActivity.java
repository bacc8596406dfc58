/*
 * Shows one photo full screen. The source string arrives as the "name" intent extra, Glide decodes
 * it to a bitmap, and a tap on the image closes the screen. A progress bar stays up until the load
 * finishes either way.
 */
package com.gc.vtms.cn.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.widget.TouchImageView;

public class PreviewPhotoActivity extends BaseActivity {
    private String photoName;
    private TouchImageView photoView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The extra is passed unchanged to Glide's load(String), which accepts a file path, URI or
        // URL string.
        photoName=getIntent().getStringExtra("name");
        Logger2.logInfo("----",photoName);
        photoView= (TouchImageView) findViewById(R.id.photoview);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadImage(photoView, photoName);

    }
    // Loads the photo as a bitmap; the progress bar is hidden once it arrives or fails
    private void loadImage(final ImageView srcImg, String photoName) {
        // asBitmap with a SimpleTarget hands over the decoded bitmap instead of letting Glide fill
        // the view, so the callbacks can also switch the progress bar and the image's visibility.
        Glide.with(this).load(photoName).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                srcImg.setImageBitmap(resource);
                progressBar.setVisibility(View.GONE);
                srcImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
                // On failure the image view is not made visible here; only the toast tells the
                // user.
                showToast("图片加载失败");
            }
        });
    }



    @Override
    protected void initData() {
        super.initData();

    }
}
