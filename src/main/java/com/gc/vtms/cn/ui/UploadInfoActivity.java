/*
 * Lets the user attach camera photos and a remark to a record and submit them. initViews reads the
 * record id, title, remark and comma-separated existing paths from the intent and fills a
 * four-column grid. Tapping the add icon checks camera permission and launches the camera with an
 * output file under imageDir. The result is compressed by Luban into cacheDir, handler message 20
 * passes it to photoPresenter for upload, and onImageUploaded adds the returned path to
 * selectedImages. The commit button sends selectedImages and the remark through commitPresenter,
 * choosing the call by title, and onCommitResult closes the page on success.
 */
package com.gc.vtms.cn.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.ImgInfo;
import com.gc.vtms.cn.callback.EditCallback;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.presenter.ImageUploader;
import com.gc.vtms.cn.presenter.RecordSubmitter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.CommitListener;
import com.gc.vtms.cn.view.PhotoUploadView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadInfoActivity extends BaseActivity implements PhotoUploadView, CommitListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_recyclerview)
    RecyclerView mImageRecyclerview;
    /**
     * All four come from the starting intent; title also decides which submit call the commit
     * button makes.
     */
    private String recordId, title,remark,filePaths;
    /**
     * Takes compressed photos for upload and reports back through onImageUploaded.
     */
    private QueryCallback photoPresenter;
    /**
     * Sends the finished record and reports back through onCommitResult.
     */
    private EditCallback commitPresenter;
    private UploadImageAdapter imageAdapter;
    /**
     * Both folders sit under external storage and are created by createImageDirs once storage
     * permission is held. imageDir receives camera output and cacheDir receives Luban's compressed
     * copies.
     */
    private String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gccache/";
    /**
     * Holds paths that the adapter turns into server image URLs. It starts with the split "file"
     * extra and grows by one entry for each successful upload.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Set by cameraTask before the camera opens and read in onActivityResult, so it must outlive
     * the camera round trip.
     */
    Uri captureUri;

    @Override
    protected void initViews() {
        super.initViews();

        // Requested first so the folders exist before the camera writes into imageDir. Without
        // permission, a dialog is shown and the folders are made only after a grant.
        saveToFileByPermission();
        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        remark = intent.getStringExtra("remark");
        // Example: a "file" extra of "a.jpg,b.jpg" yields two list entries and two grid cells,
        // while a blank extra leaves the list empty and the adapter untouched.
        filePaths = intent.getStringExtra("file");
        Logger2.logInfo("---------", recordId + "--");
        textTitle.setText(title);
        textLeft.setVisibility(View.VISIBLE);
        photoPresenter = new ImageUploader(this, this);
        commitPresenter = new RecordSubmitter(this, this);
        imageAdapter = new UploadImageAdapter(this);
        // Four cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mImageRecyclerview.setLayoutManager(manager);
        mImageRecyclerview.setAdapter(imageAdapter);
        mEtRemark.setText(remark);
        if(!CommonUtils.isBlank(filePaths)){
            String[] files=filePaths.split(",");
            for(int i=0;i<files.length;i++){
                selectedImages.add(files[i]);
            }
            imageAdapter.setData(selectedImages);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_info;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.text_left, R.id.iv_add, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                hideKeyboard(this);
                finish();
                break;
            case R.id.iv_add:
                hideKeyboard(this);
                cameraTask();
                break;
            case R.id.btn_commit:
                hideKeyboard(this);
                // Any other title, including a null one, goes to handlePeccancy.
                if ("上传".equals(title)) {
                    // The remark is read from the edit box at tap time, so edits made after the
                    // page opened are sent.
                    commitPresenter.uploadMaintenance(recordId, CommonUtils.join(selectedImages), mEtRemark.getText().toString());
                } else {
                    commitPresenter.handlePeccancy(recordId, CommonUtils.join(selectedImages), mEtRemark.getText().toString());

                }
                break;
        }
    }

    @AfterPermissionGranted(1)
    public void saveToFileByPermission() {
        // Code 1 ties this request to the @AfterPermissionGranted(1) annotation, so
        // EasyPermissions can run this method again once both permissions are granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            createImageDirs();
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限", 1, perms);
        }
    }

    private void createImageDirs() {
        // Returns without creating anything when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File imageFolder = new File(imageDir);
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }
        File cacheFolder = new File(cacheDir);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }
    }

    @AfterPermissionGranted(3)
    public void cameraTask() {
        if (hasCameraPermission()) {
            // The file name follows IMG_yyyyMMdd_HHmmss.jpg in the device's local time.
            String photoName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File file = new File(imageDir, photoName);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("----FileProvider--");
                 captureUri= FileProvider.getUriForFile(this, "com.gc.vtms.cn.provider", file);

            } else {
                captureUri = Uri.fromFile(file);
                System.out.println("----Uri--");
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            // Request code 12 is the value onActivityResult checks for a camera result.
            startActivityForResult(captureIntent, 12);
        } else {
            // Code 3 matches @AfterPermissionGranted(3), so cameraTask can run again after the
            // camera permission is granted.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    3, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相机打开期间本页可能被系统回收重建，回来时还要用拍照地址
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the value saved above; without it, captureUri would be null when the camera
        // returns to a recreated page.
        captureUri = savedInstanceState.getParcelable("captureUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 12 is handled; any other result leaves the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                System.out.println("---" + captureUri.getEncodedPath());
                String imageUri=captureUri.getEncodedPath();
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // FileProvider paths are mapped back onto the external storage directory
                if(imageUri.contains("external_storage_root")){
                    // Example: an encoded path of "/external_storage_root/gcimg/IMG_a.jpg" becomes
                    // the external storage root plus "/gcimg/IMG_a.jpg".
                    handleImagePath(Environment.getExternalStorageDirectory().getAbsolutePath()+captureUri.getEncodedPath().replace("/external_storage_root",""));
                }else{
                    handleImagePath(captureUri.getEncodedPath());
                }
            }
        }

    }

    /**
     * Takes the absolute path of a captured photo; compression and upload then continue
     * asynchronously.
     */
    public void handleImagePath(String path) {
        compressImage(path);
    }

    private void compressImage(String path) {
        // Luban writes the compressed copy into cacheDir and reports the resulting file through
        // the listener below.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed path is handed to handler as message 20 instead of being
                        // uploaded here, so the upload call runs from the main thread's queue.
                        Message msg = handler.obtainMessage();
                        msg.what = 20;
                        msg.obj = file.getPath();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded and selectedImages stays as it was.
                        showToast("图片压缩失败");
                    }
                }).launch();
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog, because the system will no longer
        // prompt; a plain denial does nothing until the next request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onImageUploaded(ImgInfo info, boolean success, String message) {
        if (success) {
            // The path returned by the upload is appended, and resetting the adapter shows its
            // thumbnail in the grid.
            selectedImages.add(info.getData());
            imageAdapter.setData(selectedImages);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onCommitResult(boolean success, String message) {
        if (success) {
            showToast("提交成功");
            // The page closes only on success, so after a failure the photos and remark stay on
            // screen for another try.
            finish();
        } else {
            showToast(message);
        }
    }

    // 10: remove a deleted image from the list, 20: upload a compressed photo
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 10:
                    String deletePath = (String) msg.obj;
                    // remove(Object) drops only the first equal entry, so a path listed twice
                    // needs two deletions.
                    selectedImages.remove(deletePath);
                    imageAdapter.setData(selectedImages);
                    break;
                case 20:
                    String photoStr = (String) msg.obj;
                    System.out.println("----photoStr-----" + photoStr);
                    // Each photo is sent with recordId and the remark text as it stands at that
                    // moment.
                    photoPresenter.uploadPhoto(recordId,photoStr,mEtRemark.getText().toString());
                    break;
            }
        }
    };

    /**
     * Shows selectedImages as thumbnails loaded from the server, each with a delete button that
     * asks the activity's handler to remove that path.
     */
    class UploadImageAdapter extends BaseRecyclerAdapter<String> {

        public UploadImageAdapter(Context context) {
            super(context);
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView image,deleteButton;

            ImageViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_img);
                deleteButton=(ImageView)itemView.findViewById(R.id.img_del);
            }
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The item_image layout must contain iv_img and img_del, which the holder looks up.
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_image, parent, false));
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder holder, final String item, int position) {
            ImageViewHolder ivh = (ImageViewHolder) holder;
            // Example: item "x/1.jpg" loads serverUrl + "/app/imagePicView?token=" + the stored
            // token + "&path=x/1.jpg"; when no token is stored, the token part is empty.
            String url = CommonUtils.getServerUrl() + "/app/imagePicView?token=" + BaseApplication.getString("token", "") + "&path=" + item;
            loadImage(url, ivh.image);
            ivh.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    // item is final and captured per bind, so each button removes the path it was
                    // bound with.
                    msg.obj =item;
                    handler.sendMessage(msg);
                }
            });
        }
    }
    /**
     * A fresh random signature on each call gives Glide a new cache key, so every bind fetches the
     * image again rather than reusing a cached copy. empty_photo shows until the image arrives.
     */
    public void loadImage(String path, ImageView view) {
        Glide.with(this)
                .load(path)
                .placeholder(R.mipmap.empty_photo)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .dontAnimate()
                .into(view);
    }
}
