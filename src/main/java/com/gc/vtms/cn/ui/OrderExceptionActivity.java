/*
 * Collects and submits an exception report for one order. initViews reads the order number, asks
 * for storage permission to create the photo and cache folders, and sets up a four-column image
 * grid and two presenters. The type picker returns through request 11. Camera shots return through
 * request 22, are compressed by Luban into the cache folder and then uploaded. Each server path
 * returned by the upload is kept in photoPaths and shown. Type choice, compressed files and
 * deletions all pass through handler message codes 12, 20 and 10. Commit sends the remark, type
 * code and joined paths, and a successful result closes the screen.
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
import android.widget.Button;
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
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.ImgInfo;
import com.gc.vtms.cn.bean.OrderExBean;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.presenter.ImageUploader;
import com.gc.vtms.cn.presenter.OrderExceptionPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.CommitListener;
import com.gc.vtms.cn.view.OrderExceptionView;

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

public class OrderExceptionActivity extends BaseActivity implements OrderExceptionView, CommitListener, EasyPermissions.PermissionCallbacks {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.extype)
    TextView mType;
    @Bind(R.id.img_recyclerview)
    RecyclerView imgRecyclerview;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    private QueryCallback photoPresenter;
    /**
     * Camera output goes here; ensureDirs creates it once storage permission is granted.
     */
    private String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    /**
     * Luban writes compressed copies here before upload.
     */
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gccache/";
    /**
     * Set in cameraTask and read when the camera returns; it is saved across recreation because
     * the camera intent carries no image back.
     */
    Uri photoUri;
    private ImageAdapter imageAdapter;
    /**
     * Holds paths returned by the server after upload, not local files. They are joined for commit
     * and removed one equal string at a time on delete.
     */
    private List<String> photoPaths = new ArrayList<>();
    private OrderExceptionPresenter submitPresenter;
    /**
     * Stays null until a type arrives through handler message 12; commit is refused while it is
     * blank.
     */
    private String typeCode;
    private String orderNo;
    private GeneralDataBean.DataBean selectedType = new GeneralDataBean.DataBean();

    @Override
    protected void initViews() {
        super.initViews();
        orderNo = getIntent().getStringExtra("orderno");
        Logger2.logInfo("---------", orderNo+"--");
        // Runs before any photo is taken so the folders exist. With @AfterPermissionGranted(1) the
        // method runs again once the user grants.
        saveToFileByPermission();
        textTitle.setText("提交订单异常");
        textLeft.setVisibility(View.VISIBLE);
        imageAdapter = new ImageAdapter(this);
        photoPresenter = new ImageUploader(this, this);
        submitPresenter = new OrderExceptionPresenter(this, this);

        // Four thumbnails per row.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        imgRecyclerview.setLayoutManager(glm);
        imgRecyclerview.setAdapter(imageAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_exception;
    }

    @OnClick({R.id.text_left, R.id.btn_commit, R.id.extype,R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                hideKeyboard(OrderExceptionActivity.this);
                finish();
                break;
            case R.id.extype:
                hideKeyboard(OrderExceptionActivity.this);
                // 选择 订单异常类型
                Intent intent = new Intent();
                intent.setClass(this,GeneralDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "订单异常类型");
                // The type name currently shown is sent along with the picker request.
                bundle.putString("typename", mType.getText().toString());
                intent.putExtras(bundle);
                // Request code 11 is matched in onActivityResult.
                startActivityForResult(intent, 11);
                break;
            case R.id.btn_commit:
                hideKeyboard(OrderExceptionActivity.this);
                if (CommonUtils.isBlank(typeCode)){
                    showToast("请选择异常类型");
                    return;
                }
                //提交异常
                submitPresenter.saveException(etRemark.getText().toString(), "1", orderNo, typeCode, CommonUtils.join(photoPaths));
                break;
            case R.id.iv_add:
                hideKeyboard(OrderExceptionActivity.this);
                cameraTask();
                break;
        }
    }

    /**
     * Request code 1 matches the requestPermissions call below, which lets EasyPermissions rerun
     * this method on grant.
     */
    @AfterPermissionGranted(1)
    public void saveToFileByPermission() {
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, params)) {
            ensureDirs();
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限", 1, params);
        }

    }

    private void ensureDirs() {
        // Returns without creating anything when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //sdcard 不可用
            return;
        }
        File photoFile = new File(photoDir);

        // mkdirs also creates missing parents; its boolean result is not checked.
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }

        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
    }

    /**
     * Request code 3 ties the camera permission grant back to this method.
     */
    @AfterPermissionGranted(3)
    public void cameraTask() {
        if (hasCameraPermission()) {
            // The name resolves to the second, for example IMG_yyyyMMdd_HHmmss.jpg filled from the
            // current time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String fileName = "IMG_" + sdf.format(new Date()) + ".jpg";
            File outFile = new File(photoDir, fileName);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("----FileProvider--");
                photoUri = FileProvider.getUriForFile(this, "com.gc.vtms.cn.provider", outFile);
            } else {
                photoUri = Uri.fromFile(outFile);
                System.out.println("----Uri--");
            }

            // With EXTRA_OUTPUT the camera writes the full image to this location, so the result
            // reads photoUri rather than the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, 22);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    3, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相机打开期间本页可能被系统回收重建，回来时还要用拍照地址
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getParcelable gives null if nothing was saved under "photoUri".
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                // 选异常类型
                if (data == null) {
                    return;
                }
                // The picker returns its choice as a Serializable under "info".
                GeneralDataBean.DataBean operType = (GeneralDataBean.DataBean) data.getExtras().getSerializable("info");
                if (operType == null) {
                    return;
                }
                // The chosen type is applied through handler message 12 rather than here.
                Message msg2 = handler.obtainMessage();
                msg2.what = 12;
                msg2.obj = operType;
                handler.sendMessage(msg2);
                break;
            case 22:
                // 照相机回调
                System.out.println("---" + photoUri.getEncodedPath());

                // The path is read before the cancel check, so photoUri must already be set or
                // restored.
                String path = photoUri.getEncodedPath();
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                if (path.contains("external_storage_root")) {
                    String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                            photoUri.getEncodedPath().replace("/external_storage_root", "");
                    handlePhotoPath(realPath);
                } else {
                    handlePhotoPath(photoUri.getEncodedPath());
                }
                break;
        }
    }

    /**
     * Public entry point that only starts compression; upload follows from the compress callback.
     */
    public void handlePhotoPath(String path) {
        compressPhoto(path);
    }

    private void compressPhoto(String path) {
        // Luban leaves files under 100 KB uncompressed and writes results to cacheDir. launch runs
        // the work asynchronously, and onSuccess hands the output path to handler message 20 for
        // upload.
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
                        Message fileMsg = handler.obtainMessage();
                        fileMsg.what = 20;
                        fileMsg.obj = file.getPath();
                        handler.sendMessage(fileMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only shows a toast; nothing is uploaded and
                        // photoPaths is unchanged.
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
        // Only a permanent denial opens the system settings dialog; an ordinary denial does
        // nothing more here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void showExceptionList(OrderExBean orderExBean, boolean isSuccess, String message) {

    }

    @Override
    public void onImageUploaded(ImgInfo imgInfo, boolean isSuccess, String message) {
        // 弹出图片上传的结果
        if (isSuccess) {
            // The server path is appended, and the same list is handed to the adapter again to
            // refresh the grid.
            photoPaths.add(imgInfo.getData());
            imageAdapter.setData(photoPaths);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showResult(boolean isSuccess, String message) {
        // Success closes the screen; failure keeps the input so the user can retry.
        if (isSuccess) {
            showToast("提交成功");
            finish();
        } else {
            showToast(message);
        }
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity and runs
     * messages there. Codes: 10 deletes a photo, 12 applies the chosen type, 20 uploads a
     * compressed file.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // 删除图片
                    String path = (String) msg.obj;
                    // Removes only from the local list that commit will send; nothing is deleted
                    // on the server.
                    photoPaths.remove(path);
                    imageAdapter.setData(photoPaths);
                    break;
                case 12:
                    // 选择异常类型
                    GeneralDataBean.DataBean operType = (GeneralDataBean.DataBean) msg.obj;
                    selectedType = operType;
                    mType.setText(operType.getParaName());
                    typeCode = operType.getParaCode();
                    break;
                case 20:
                    // 上传图片
                    String photoStr = (String) msg.obj;
                    System.out.println("----photoStr-----" + photoStr);
                    // The upload sends the remark text as it stands at this moment, not the text
                    // entered later.
                    photoPresenter.uploadPhoto(orderNo, photoStr, etRemark.getText().toString());
                    break;
            }
        }
    };

    /**
     * Inner class so item delete buttons can reach the activity's handler.
     */
    class ImageAdapter extends BaseRecyclerAdapter<String> {
        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder h, final String data, int position) {
            ImageViewHolder holder = (ImageViewHolder) h;
            // Thumbnails load from the server by path with the stored token, for example
            // serverUrl/app/imagePicView?token=T&path=P.
            String url = CommonUtils.getServerUrl() + "/app/imagePicView?token=" + BaseApplication.getString("token", "") + "&path=" + data;
            loadImage(url, holder.imageView);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    // Posts this item's server path; the handler removes it by string equality.
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            });
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_image, parent, false));
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView deleteButton;

            ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                deleteButton = (ImageView) itemView.findViewById(R.id.img_del);
            }
        }
    }

    public void loadImage(String url, ImageView iv) {
        // A fresh random signature gives every load a new cache key, so Glide fetches the image
        // again on each bind. The placeholder shows meanwhile.
        Glide.with(OrderExceptionActivity.this)
                .load(url)
                .placeholder(R.mipmap.empty_photo)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .dontAnimate()
                .into(iv);
    }
}
