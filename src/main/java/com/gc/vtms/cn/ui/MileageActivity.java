/*
 * Lets the user enter a mileage, optionally attach a photo, and hand both back to the caller. On
 * start it checks storage permissions and creates the photo and cache folders. Tapping the image
 * opens the camera, which writes to a timestamped file in photoDir. onActivityResult turns the
 * saved URI back into a file path, and Luban compresses that file into cacheDir. The compressed
 * path comes back through handler, is stored in imagePath and shown in the image view. Submit
 * packs mileage and imagePath into a PostMileageInfo result.
 */
package com.gc.vtms.cn.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PostMileageInfo;
import com.gc.vtms.cn.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 填写里程
 */
public class MileageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.mileage)
    EditText mMileage;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * photoDir holds full camera shots and cacheDir their compressed copies; both sit under the
     * external storage root.
     */
    private String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gccache/";
    /**
     * Set only by handler after a successful compression, so a submit without a photo sends a null
     * image name.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_mileage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BaseApplication.putString("isfirst","");

        // Storage access is requested first so the folders exist before a photo is written; after
        // a grant, @AfterPermissionGranted(1) reruns this method.
        saveToFileByPermission();
        String mileage = getIntent().getStringExtra("mileage");
        mMileage.setText(mileage);
        // The "mileage" extra must be present; the cursor is placed after the prefilled text.
        mMileage.setSelection(mileage.length());
    }

    @Override
    protected void initData() {
        super.initData();
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @OnClick({R.id.bt_submit, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                hideKeyboard(this);
                // Only the mileage is required; the photo is optional.
                if (CommonUtils.isBlank(mMileage.getText().toString())) {
                    showToast("请填写里程");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                PostMileageInfo info = new PostMileageInfo();
                info.setMileage(mMileage.getText().toString());
                info.setImgname(imagePath);
                bundle.putSerializable("info", info);
                intent.putExtras(bundle);
                // The caller receives result code 4 with the PostMileageInfo under "info".
                setResult(4, intent);
                finish();
                break;

            case R.id.iv_add:
                //判断照相机权限
                cameraTask();
                break;
        }
    }

    @AfterPermissionGranted(1)
    public void saveToFileByPermission() {
        //判断文件夹权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            createDirectories();
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限", 1, perms);
        }

    }

    private void createDirectories() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File file = new File(photoDir);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @AfterPermissionGranted(3)
    public void cameraTask() {
        if (hasCameraPermission()) {
            // The timestamp has only second resolution, so two shots taken in the same second get
            // the same file name.
            String now = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + now + ".jpg";
            File outFile = new File(photoDir, fileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("----FileProvider--");
                photoUri = FileProvider.getUriForFile(this, "com.gc.vtms.cn.provider", outFile);
            } else {
                photoUri = Uri.fromFile(outFile);
                System.out.println("----Uri--");
            }
            // With EXTRA_OUTPUT the camera writes the image to this URI, so the result intent
            // carries no picture and photoUri is needed later to find the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 12);
        } else {
            // If the user grants the camera permission, @AfterPermissionGranted(3) calls
            // cameraTask again.
            EasyPermissions.requestPermissions(MileageActivity.this, getString(R.string.rationale_camera), 3, Manifest.permission.CAMERA);
        }
    }

    Uri photoUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相机打开期间本页可能被系统回收重建，回来时还要用拍照地址
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring the URI lets onActivityResult still locate the photo after the page has been
        // recreated.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 12) {
            System.out.println("---" + photoUri.getEncodedPath());
            String path = photoUri.getEncodedPath();
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            // A FileProvider URI path such as "/external_storage_root/gcimg/IMG_x.jpg" becomes the
            // storage root plus "/gcimg/IMG_x.jpg". A file URI already holds an absolute path and
            // is used as it is.
            if (path.contains("external_storage_root")) {
                handlePhotoPath(Environment.getExternalStorageDirectory().getAbsolutePath() + photoUri.getEncodedPath().replace("/external_storage_root", ""));
            } else {
                handlePhotoPath(photoUri.getEncodedPath());
            }
        }
    }

    public void handlePhotoPath(String photoPath) {
        compressImage(photoPath);
    }

    private void compressImage(String photoPath) {
        Luban.with(this)
                .load(photoPath)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Posting to handler moves the update of imagePath and the image view onto
                        // the handler's thread.
                        Message message = handler.obtainMessage();
                        message.what = 20;
                        message.obj = file.getPath();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showToast("图片压缩失败");
                    }
                })
                .launch();

    }

    /**
     * Created during construction without a looper argument, so it runs on the main thread, where
     * views may be touched.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    String photopath = (String) msg.obj;
                    System.out.println("----photoStr-----" + photopath);
                    imagePath = photopath;
                    Glide.with(MileageActivity.this)
                            .load(photopath)
                            .placeholder(R.mipmap.ic_img_add)
                            .signature(new StringSignature(UUID.randomUUID().toString()))
                            .dontAnimate()
                            .into(mIvAdd);
                    break;
            }
        }
    };

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; otherwise the user can simply tap
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is consumed, back included, so the screen is left only through submit.
        return true;
    }
}
