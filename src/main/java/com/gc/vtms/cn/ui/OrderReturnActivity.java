/*
 * Lets a user photograph return-receipt images, upload them one at a time, and submit them with
 * optional courier details for the order whose id arrives in the "order" intent extra. Tapping the
 * add icon checks camera permission and opens the camera with an output URI under imageDir. Luban
 * compresses the captured file into cacheDir, the result goes to the main-thread handler as
 * message 20, and returnPresenter uploads it. Each successful upload appends the server's path to
 * imagePaths, and the grid loads that path from the server. The delete icon posts message 10 to
 * remove a path. Commit checks the form, sends the joined paths through submitPresenter, and
 * closes the screen on success.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.gc.vtms.cn.bean.OrderReurnBean;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.callback.ResultCallback;
import com.gc.vtms.cn.presenter.ImageUploader;
import com.gc.vtms.cn.presenter.ReceiptPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.util.UpperCaseTransformation;
import com.gc.vtms.cn.view.CommitListener;
import com.gc.vtms.cn.view.ImageUploadView;

import java.io.File;
import java.text.DateFormat;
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

public class OrderReturnActivity extends BaseActivity implements ImageUploadView,CommitListener,EasyPermissions.PermissionCallbacks{
    /**
     * Shows imagePaths in a four-column grid. After every add or delete it is handed imagePaths
     * itself, so that list decides both what is shown and what gets submitted.
     */
    private ImageAdapter imageAdapter;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.img_recyclerview)
    RecyclerView mImageRecyclerview;

    @Bind(R.id.iv_add)
    ImageView ivAdd;

    @Bind(R.id.boxname)
    CheckBox isSelExpress;

    @Bind(R.id.expressname)
    TextView expressname;

    @Bind(R.id.orderno)
    EditText orderno;

    @Bind(R.id.et_remark)
    EditText etRemark;

    /**
     * Both directories are fixed under external storage when the activity object is built. Camera
     * shots go to imageDir, and Luban's compressed copies go to cacheDir.
     */
    private String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/gccache/";

    /**
     * Holds the server-side paths returned by uploads, not local files. While this list is empty,
     * commit is blocked.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * returnPresenter is an ImageUploader and submitPresenter is a ReceiptPresenter. Both report
     * back through this activity's callback methods.
     */
    private QueryCallback returnPresenter;
    private ResultCallback submitPresenter;

    private String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_return;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs first, so the directories exist (or the permission prompt is up) before a photo can
        // be taken.
        saveToFileByPermission();
        // If the extra is missing, orderId is null, and that null is still passed to both upload
        // and submit.
        orderId = getIntent().getStringExtra("order");
        Logger2.logInfo("---------",orderId+"--");

        orderno.setTransformationMethod(new UpperCaseTransformation());
        textTitle.setText("提交回单");
        textLeft.setVisibility(View.VISIBLE);

        returnPresenter = new ImageUploader(this,this);
        submitPresenter = new ReceiptPresenter(this,this);

        imageAdapter = new ImageAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        mImageRecyclerview.setLayoutManager(gridLayoutManager);
        mImageRecyclerview.setAdapter(imageAdapter);

        // Checking the box clears the courier name and number and greys them out, so commit skips
        // their checks. Unchecking the box enables the fields again but leaves them empty.
        isSelExpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    expressname.setEnabled(false);
                    orderno.setEnabled(false);
                    expressname.setText("");
                    orderno.setText("");
                    expressname.setBackgroundColor(getResources().getColor(R.color.bg_color));
                    orderno.setBackgroundColor(getResources().getColor(R.color.bg_color));
                }else {
                    expressname.setEnabled(true);
                    orderno.setEnabled(true);
                    expressname.setBackgroundColor(getResources().getColor(R.color.white));
                    orderno.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.text_left, R.id.iv_add,  R.id.btn_commit})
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

                // When the box is checked, both fields were cleared earlier, so empty strings are
                // submitted for the name and the number.
                String name = expressname.getText().toString();
                // Uppercased before sending, so a typed "ab12" is submitted as "AB12".
                String expressForm = orderno.getText().toString().toUpperCase();
                if (!isSelExpress.isChecked()) {
                    //没勾选自己上门
                    if (CommonUtils.isBlank(name)) {
                        showToast("请填写快递公司");
                        return;
                    }
                    if (CommonUtils.isBlank(expressForm)) {
                        showToast("请填写快递单号");
                        return;
                    }
                }
                // This check comes after the courier checks, so an empty form with no images shows
                // the courier message first.
                if (imagePaths.size() == 0){
                    showToast("请上传图片");
                    return;
                }
                // Sends the order id, the joined server paths, the courier fields and the remark.
                // The screen stays open until showResult reports the outcome.
                submitPresenter.saveReceipt(orderId, CommonUtils.join(imagePaths),name,expressForm,etRemark.getText().toString());

                break;
        }
    }


    /**
     * EasyPermissions calls this method again once request code 1 is granted, so the directories
     * are created on that second pass.
     */
    @AfterPermissionGranted(1)
    public void saveToFileByPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both storage permissions must be held. If either one is missing, both are requested
        // together.
        if (EasyPermissions.hasPermissions(this, perms)) {
            createImageDirs();
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限", 1, perms);
        }
    }

    private void createImageDirs() {
        //判断sd卡是否存在
        String sdState = Environment.getExternalStorageState();
        // Without mounted storage, no directories are made and nothing is reported. The results of
        // mkdirs are not checked either.
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File imageFile = new File(imageDir);
        if (!imageFile.exists()) {
            imageFile.mkdirs();//根据指定的文件名创建文件夹
        }

        File imageCache = new File(cacheDir);
        if (!imageCache.exists()) {
            imageCache.mkdirs();//根据指定的文件名创建文件夹
        }
    }

    /**
     * Request code 3 makes EasyPermissions run this method again after camera permission is
     * granted, so the capture starts straight away.
     */
    @AfterPermissionGranted(3)
    public void cameraTask() {

        if (hasCameraPermission()) {
            DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
            // File names have one-second resolution in the pattern IMG_yyyyMMdd_HHmmss.jpg, so two
            // shots taken in the same second get the same file name.
            String imgName = "IMG_" + df.format(new Date()) + ".jpg";
            File imgpath = new File(imageDir, imgName);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("----FileProvider--");
                photoUri = FileProvider.getUriForFile(this,
                        "com.gc.vtms.cn.provider",
                        imgpath);
            }else{
                photoUri = Uri.fromFile(imgpath);
                System.out.println("----Uri--");
            }
            // The camera writes into photoUri and does not return a path of its own, so
            // onActivityResult reads this field back.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, 12);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    3, Manifest.permission.CAMERA);
        }
    }

    /**
     * Set on each capture and kept in the saved instance state, because it is the only link
     * between launching the camera and handling its result.
     */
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
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                System.out.println("---"+photoUri.getEncodedPath());
                String path = photoUri.getEncodedPath();
                if (resultCode == RESULT_CANCELED) {
                    // 取消事件
                    return;
                }
                if (path.contains("external_storage_root")) {
                    handleImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + photoUri.getEncodedPath().replace("/external_storage_root", ""));
                }else {
                    handleImagePath(photoUri.getEncodedPath());
                }
                break;



        }
    }

    public void handleImagePath(final String path) {
        compressImage(path);
    }

    private void compressImage(String path) {
        // ignoreBy(100) leaves files under about 100 KB uncompressed. Output goes to cacheDir, and
        // the result is posted to the handler instead of being uploaded here.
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
                        // Uploading through the handler makes it run on the thread that created
                        // the handler, whichever thread Luban reports on.
                        Message message = handler.obtainMessage();
                        message.what = 20;
                        message.obj = file.getPath();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed compression only shows a toast: the photo is not uploaded and
                        // imagePaths stays unchanged.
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
        // Opens the system settings dialog only when a permission was denied permanently. After an
        // ordinary denial, the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onImageUploaded(ImgInfo data, boolean success, String message) {
        // data.getData() is the server-side path. It later builds the preview URL and goes into
        // the submitted list.
        if (success) {
            imagePaths.add(data.getData());
            imageAdapter.setData(imagePaths);
        } else {
            showToast(message);
        }

    }

    @Override
    public void showReceiptList(OrderReurnBean data, boolean success, String message) {
    }

    @Override
    public void showResult(boolean success, String message) {
        // On success the screen closes. On failure the form and the image list stay, so the user
        // can retry commit.
        if (success) {
            showToast("提交成功");
            finish();
        } else {
            showToast(message);
        }
    }

    class ImageAdapter extends BaseRecyclerAdapter<String> {

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_image, parent, false));
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder holder, final String path, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Builds, for example, "<server>/app/imagePicView?token=<t>&path=<p>". The token falls
            // back to an empty string when none is stored.
            String url = CommonUtils.getServerUrl() +"/app/imagePicView?token="+ BaseApplication.getString("token","")+"&path="+path;
            loadImage(url, imageViewHolder.image);

            imageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is posted as message 10 instead of done inline, so the list changes
                    // after this click handler has returned.
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    msg.obj = path;
                    handler.sendMessage(msg);
                }
            });
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView deleteButton;
            ImageView image;

            ImageViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.iv_img);
                deleteButton = (ImageView) view.findViewById(R.id.img_del);
            }
        }
    }



    public void loadImage(String url, ImageView imageView) {
        // A new random signature gives every load a new cache key, so Glide fetches the image
        // again each time a row binds instead of reusing a cached copy for the same URL.
        Glide.with(this).load(url)
                .placeholder(R.mipmap.empty_photo)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .dontAnimate().into(imageView);

    }


    /**
     * Created while the activity is being built, so its messages run on that thread. Message 10
     * deletes a path and message 20 uploads a compressed file.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://删除图片

                    String path = (String) msg.obj;
                    // List.remove(Object) drops only the first equal entry, so when a path appears
                    // twice, one tap deletes one copy.
                    imagePaths.remove(path);

                    imageAdapter.setData(imagePaths);
                    break;
                case 20://上传压缩后的图片
                    String photoStr = (String) msg.obj;
                    System.out.println("----photoStr-----"+photoStr);
                    // The remark as it stands at upload time is sent with each photo, apart from
                    // the remark that commit sends later.
                    returnPresenter.uploadPhoto(orderId,photoStr, etRemark.getText().toString());
                    break;

            }
        }
    };
}
