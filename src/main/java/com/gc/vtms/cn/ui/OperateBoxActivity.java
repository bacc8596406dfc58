/*
 * Lets a user edit and submit a container's data for a task: a four-character box number prefix, a
 * seven-character number part, a box type picked on a separate screen, a remark and photos. Each
 * photo is taken with the camera into the image folder, compressed into the cache folder and
 * uploaded through queryCallback. The path string returned by each upload is kept in imagePaths,
 * which feeds both the thumbnail grid and the final submit. Compression results, thumbnail
 * deletions and box type picks all come back as messages to one main-thread handler. Submit
 * validates the fields and hands everything to submitCallback, whose success result closes the
 * screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.callback.SubmitCallback;
import com.gc.vtms.cn.presenter.FilePathPresenter;
import com.gc.vtms.cn.presenter.ImageUploader;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.util.UpperCaseTransformation;
import com.gc.vtms.cn.view.CommitListener;
import com.gc.vtms.cn.view.FilePathView;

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

public class OperateBoxActivity extends BaseActivity implements FilePathView, CommitListener,EasyPermissions.PermissionCallbacks{
	
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_left)
    TextView textLeft;

    @Bind(R.id.box_no)
    EditText mBoxNo;
    @Bind(R.id.box_nonum)
    EditText mBoxNoNum;
    @Bind(R.id.boxtype)
    TextView mBoxType;

    @Bind(R.id.img_recyclerview)
    RecyclerView mImageRecyclerview;
    /**
     * Shows imagePaths as thumbnails; setData is called again after every change to that list.
     */
    private ImageAdapter imageAdapter;

    private String taskId;
    private String boxTypeCode;//箱型码
    /**
     * Only the value "背箱" unlocks the box number and box type fields in initViews.
     */
    private String operateType;//操作类型，如背箱

    /**
     * Output URI of the latest camera request; onActivityResult reads the photo location from it,
     * which is why it is saved and restored across recreation.
     */
    Uri photoUri;
    /**
     * Raw camera photos go to imageDir and compressed copies to cacheDir; createDirectories makes
     * both once storage permission is held.
     */
    private String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gccache/";

    private QueryCallback queryCallback;
    private SubmitCallback submitCallback;

    /**
     * Photo path strings in display order: first the pieces of boxInfo's comma-separated file
     * path, then the path returned by each upload. Submit joins them and refuses to send when the
     * list is empty.
     */
    private List<String> imagePaths=new ArrayList<>();

	private GeneralDataBean.DataBean boxTypeData=new GeneralDataBean.DataBean();
	private TaskBoxBean.DataBean boxInfo = new TaskBoxBean.DataBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_box_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Storage permission is checked first so the folders exist before any photo is taken; if
        // permission has to be requested, @AfterPermissionGranted(1) runs saveToFileByPermission
        // again once it is granted.
        saveToFileByPermission();
        Bundle bundle = getIntent().getExtras();
        // The intent extras must carry a serialized "info" box plus "id" and "box_type" strings;
        // boxInfo is replaced by the passed box.
        boxInfo = (TaskBoxBean.DataBean) bundle.getSerializable("info");
        taskId = bundle.getString("id");
        operateType = bundle.getString("box_type");
        Logger2.logInfo("---------",taskId+"--");
        // The transformation only affects how the prefix is displayed; the text is upper-cased
        // again at submit time.
        mBoxNo.setTransformationMethod(new UpperCaseTransformation());

        textTitle.setText("提交集装箱信息");
        textLeft.setVisibility(View.VISIBLE);
        
        queryCallback = new ImageUploader(this, this);
        submitCallback = new FilePathPresenter(this, this);
        imageAdapter = new ImageAdapter(this);
        // Four thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mImageRecyclerview.setLayoutManager(layoutManager);
        mImageRecyclerview.setAdapter(imageAdapter);

        // A stored number is split after its fourth character, e.g. "ABCU1234567" fills the prefix
        // field with "ABCU" and the number field with "1234567".
        if(!CommonUtils.isBlank(boxInfo.getNo())){
        	mBoxNo.setText(boxInfo.getNo().substring(0,4));
        	mBoxNoNum.setText(boxInfo.getNo().substring(4,boxInfo.getNo().length()));
        }
        mBoxNo.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				   
				// Once the prefix reaches four characters, focus moves to the number field so the
				// whole box number can be typed in one go.
				if(s.toString().length()==4)
				{
					mBoxNoNum.requestFocus();					
				}
				
			}
		});
        mBoxType.setText(CommonUtils.emptyIfBlank(boxInfo.getTypeName()));
        mEtRemark.setText(CommonUtils.emptyIfBlank(boxInfo.getRemarks()));
        // The type code comes from the stored box and is replaced only by a pick from the type
        // screen; submit checks this code, not the displayed name.
        boxTypeCode = boxInfo.getType();
        
        String path = boxInfo.getFilePath();
        if(!CommonUtils.isBlank(path))
        {
        	// One list entry per comma-separated piece, e.g. "a.jpg,b.jpg" gives two thumbnails.
        	String[] strs = path.split(",");
            for(int i=0;i<strs.length;i++) {
            	imagePaths.add(strs[i]);
            }
            imageAdapter.setData(imagePaths);
        }
        
        if("背箱".equals(operateType))//背箱信息可以进行编辑
        {
        	mBoxNo.setEnabled(true);
        	mBoxNoNum.setEnabled(true);
        	mBoxType.setEnabled(true);
        	//打开输入框编辑
        	mBoxNo.setFocusable(true);
        	mBoxNo.setFocusableInTouchMode(true);
        	mBoxNo.requestFocus();
        	// Keeps the soft keyboard shown so the prefix field, focused just above, can be typed
        	// into at once.
        	this.getWindow().setSoftInputMode(   
        			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); 
        }
        else {
        	// For any other operate type, the box number and type stay as loaded; the remark and
        	// the photos can still be changed.
        	mBoxNo.setEnabled(false);
        	mBoxNoNum.setEnabled(false);
        	mBoxType.setEnabled(false);
        }
        
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Handles the four clicks wired by the binder; each case hides the keyboard first.
     */
    @OnClick({R.id.text_left, R.id.iv_add, R.id.boxtype,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                hideKeyboard(OperateBoxActivity.this);
                finish();
                break;
            case R.id.iv_add:
                hideKeyboard(OperateBoxActivity.this);
                // Either launches the camera or asks for camera permission, depending on what is
                // already granted.
                cameraTask();
                break;
            case R.id.boxtype:
            {
                hideKeyboard(OperateBoxActivity.this);                
                Intent intent = new Intent();
    			intent.setClass(this, GeneralDataActivity.class);
    			Bundle bundle = new Bundle();
    			bundle.putString("title", "箱型");
    			bundle.putString("typename", mBoxType.getText().toString());
    			intent.putExtras(bundle);
    			// Request code 22 routes the picker's result to the box type branch of
    			// onActivityResult; the current name is passed as "typename".
    			startActivityForResult(intent, 22);
            }            
                break;
            case R.id.btn_commit:
                hideKeyboard(OperateBoxActivity.this);
        		// Both parts are upper-cased here, so lower-case input is submitted in capitals.
        		String boxNoPart = mBoxNo.getText().toString().toUpperCase();
        		String boxNoNumPart = mBoxNoNum.getText().toString().toUpperCase();
        		// Checks run in order and the first failure shows a toast and stops: a non-blank
        		// prefix needs exactly four characters, a non-blank number part needs seven, both
        		// parts filled requires a type code, and at least one photo is required. Blank
        		// parts skip their checks, so an empty box number with one photo still submits.
        		if(!CommonUtils.isBlank(boxNoPart) && boxNoPart.length()!=4) {
        			showToast("箱号格式错误");
        		}else if(!CommonUtils.isBlank(boxNoNumPart) && boxNoNumPart.length()!=7) {
        			showToast("箱号格式错误");
        		}else if(!CommonUtils.isBlank(boxNoPart) && !CommonUtils.isBlank(boxNoNumPart) && CommonUtils.isBlank(boxTypeCode)) {
        			showToast("请选择箱型");
        		}else if(imagePaths.size()==0)
                {
               	 showToast("请上传图片");
                }
        		else{
	            	// The box number is sent as prefix plus number part, e.g. "ABCU" and "1234567"
	            	// give "ABCU1234567". The outcome arrives in onFilePathUpdateResult.
	            	submitCallback.updateFilePath(taskId, boxNoPart+boxNoNumPart, boxTypeCode, 
		                    CommonUtils.join(imagePaths), mEtRemark.getText()
		                    .toString());
                }
                break;
        }
    }

	/**
	 * Request code 1 links the storage permission result to this method through the annotation.
	 */
	@AfterPermissionGranted(1)
    public void saveToFileByPermission()
    {
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, params)) {
           createDirectories(); 
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限", 1, params);
        }
    }
    
    private void createDirectories()
    {
    	// Without mounted external storage, no folder is created.
    	if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File imgDir = new File(imageDir);
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }

        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
    }

    @AfterPermissionGranted(3)
    public void cameraTask() {
        if (hasCameraPermission()) {
            // Names the photo "IMG_" plus the current time in yyyyMMdd_HHmmss form plus ".jpg", so
            // names differ only from one second to the next.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date date = new Date();
            String filename = "IMG_" + format.format(date) + ".jpg";

            File imageFile = new File(imageDir, filename);

            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            
          //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { 
            	System.out.println("----FileProvider--"); 
                // From Android N on, passing a file URI to another app is rejected, so a content
                // URI from the FileProvider with this authority is used; older versions get a
                // plain file URI.
                photoUri = FileProvider.getUriForFile(this, "com.gc.vtms.cn.provider", imageFile);
                } else {     

            	photoUri = Uri.fromFile(imageFile);
            	System.out.println("----Uri--"); 
                }         
            
            // The camera writes the full image to photoUri, and onActivityResult works from that
            // URI rather than from the returned intent.
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(photoIntent, 12);
        } else {
            // If the user grants the permission, @AfterPermissionGranted(3) runs cameraTask again,
            // so the camera opens without a second tap.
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
        // Brings back the URI saved before recreation, so the camera result can still be located.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12://相机
                System.out.println("---" + photoUri.getEncodedPath());
                String path = photoUri.getEncodedPath();

                //resultCode  Activity.RESULT_OK值为-1  需要判断
                if (resultCode == RESULT_CANCELED) {
                    // Only a cancelled result stops here; any other result code goes on to
                    // compression.
                    return;
                }

                // A path containing the external_storage_root segment is mapped onto the external
                // storage directory, e.g. "/external_storage_root/gcimg/IMG_1.jpg" becomes the
                // storage root plus "/gcimg/IMG_1.jpg". Other paths, such as a file URI's absolute
                // path, are used as they are.
                if (path.contains("external_storage_root")) {
                    onPhotoPath(Environment.getExternalStorageDirectory().getAbsolutePath() + photoUri.getEncodedPath().replace("/external_storage_root", ""));
                } else {
                    onPhotoPath(photoUri.getEncodedPath());
                }
                break;
            case 22://箱型
			{
				// Leaving the picker without a choice gives null data, and the current type is
				// kept.
				if (data == null) {
					return;
				}
				Bundle bundle = data.getExtras();
				GeneralDataBean.DataBean typeBean = (GeneralDataBean.DataBean) bundle
						.getSerializable("info");

				if (typeBean == null) {
					return;
				}
				
				// The picked type goes to the handler as message 21, which sets both the displayed
				// name and boxTypeCode.
				Message message = handler.obtainMessage();
				message.what = 21;
				message.obj = typeBean;
				handler.sendMessage(message);

			}

		break;
        }
    }

    public void onPhotoPath(String filePath) {
        compressPhoto(filePath);
    }

    private void compressPhoto(String filePath) {
        // ignoreBy(100) leaves files under 100 KB uncompressed, and output goes to cacheDir. On
        // success the compressed path is posted as message 20 to start the upload; on failure only
        // a toast appears and the photo is not added.
        Luban.with(this).load(filePath).ignoreBy(100).setTargetDir(cacheDir).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Message message = handler.obtainMessage();
                message.what = 20;
                message.obj = file.getPath();
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        }).launch();
    }


    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA);
    }

    /**
     * Created on the main thread together with the activity, so its messages run there. Message 20
     * uploads a compressed file together with the current remark, 10 removes a thumbnail's path,
     * and 21 applies a picked box type.
     */
    public Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
	            case 20:
	                String photoStr = (String) msg.obj;
	                System.out.println("----photoStr-----"+photoStr);
	                queryCallback.uploadPhoto(taskId,photoStr, mEtRemark.getText().toString());
	                break;
	
	            case 10:
	                String filePath = (String) msg.obj;
	                // remove(Object) drops only the first equal entry, so one of two identical
	                // paths stays.
	                imagePaths.remove(filePath);
	                imageAdapter.setData(imagePaths);
	                break;
	                
	            case 21://箱型
		    		boxTypeData = (GeneralDataBean.DataBean) msg.obj;
		    		mBoxType.setText(boxTypeData.getParaName());
		    		boxTypeCode = boxTypeData.getParaCode();
		    		break;
            }
        }
    };


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied; otherwise
        // nothing happens and the next attempt asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onImageUploaded(ImgInfo imgInfo, boolean success, String msg) {
        if (success) {
            // The path stored is the one returned in the upload result, not the local file's,
            // which is why thumbnails load through the server URL.
            imagePaths.add(imgInfo.getData());
            imageAdapter.setData(imagePaths);

        } else {
            showToast(msg);
        }
    }

    @Override
    public void onFilePathUpdateResult(boolean success, String msg) {
        if (success) {
            showToast("提交成功");
            // Success closes the screen; on failure the entered data stays so the user can submit
            // again.
            finish();
        } else {
            showToast(msg);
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
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // The image URL is the server base plus the stored "token" (empty if none) plus the
            // path, appended as is.
            final String url = CommonUtils.getServerUrl()+"/app/imagePicView?token="+BaseApplication.getString("token", "")+"&path="+path;
                    
            loadImage(url, viewHolder.imageView);
            
            // Deletion is posted as message 10, so the list change and the adapter refresh run
            // through the handler.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    message.obj = path;
                    handler.sendMessage(message);
                }
            });
            
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(OperateBoxActivity.this, PreviewPhotoActivity.class);
					Bundle bundle = new Bundle();
					// The preview screen receives the same URL under "name".
					bundle.putString("name", url);
					intent.putExtras(bundle);
					OperateBoxActivity.this.startActivity(intent);
					
				}
			});
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView deleteButton;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                deleteButton = (ImageView) itemView.findViewById(R.id.img_del);
            }
        }
    }
    public void loadImage(String imgPath, final ImageView imageView) {
        // A new random signature gives every load a fresh cache key, so Glide fetches the image
        // again instead of reusing a cached copy; the placeholder shows until it arrives.
        Glide.with(this).load(imgPath).placeholder(R.mipmap.empty_photo).signature(new StringSignature(UUID.randomUUID().toString())).dontAnimate().into(imageView);
    }
}
