/*
 * Runs a form for adding one cost entry to the business record whose id arrives in the launch
 * extras. The user picks a settlement company, an AR/AP entry and a cost type in other activities,
 * picks a date and time, types a quantity and a unit price (the total is filled in as their
 * product), and takes photos. Photos are compressed and then uploaded, and the returned server
 * paths collect in imagePaths, which the remote grid shows. Picker results, compressed files and
 * delete taps all arrive as messages to the shared handler, which updates the fields on the thread
 * that owns the views. Submit checks every field and then hands them to the presenter; photoUri
 * carries the camera file from cameraTask to onActivityResult, even if the activity is recreated
 * in between.
 */
package com.gc.vtms.cn.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.StringSignature;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.CompanyBean;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.ImgInfo;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.media.adapter.SelectedAdapter;
import com.gc.vtms.cn.callback.FormCallback;
import com.gc.vtms.cn.callback.QueryCallback;
import com.gc.vtms.cn.presenter.BillCostPresenter;
import com.gc.vtms.cn.presenter.ImageUploader;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.BillCostView;
import com.gc.vtms.cn.view.CommitListener;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Works as the view for the presenter and the uploader, which initViews builds with this activity.
 * Their outcomes come back through onImageUploaded and showResult, and EasyPermissions reports
 * through onPermissionsGranted and onPermissionsDenied.
 */
public class PostCostActivity extends BaseActivity implements BillCostView, CommitListener, SelectedAdapter.PickerCallback,
        EasyPermissions.PermissionCallbacks {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.company)
    TextView mCompany;
    @Bind(R.id.ar)
    TextView mAr;
    @Bind(R.id.costtype)
    TextView mCostType;
    @Bind(R.id.costdate)
    TextView mCostDate;
    @Bind(R.id.img_recyclerview)
    RecyclerView mImageRecyclerview;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_total)
    EditText etTotal;
    /**
     * Taken from the "id" extra and sent with each photo upload and with the final submit.
     */
    private String businessId;
    /**
     * Set only by handler message 24 after a company is picked; while it is blank, submit stops
     * with a toast.
     */
    private String customerId;
    private String costType;
    /**
     * Declared as the callback interface but holds an ImageUploader; compressed photos go out
     * through its uploadPhoto.
     */
    private QueryCallback imageUploader;
    private FormCallback billCostPresenter;
    /**
     * The one adapter attached to the grid; it shows the server paths in imagePaths.
     */
    private RemoteImageAdapter remoteAdapter;
    private LocalImageAdapter localAdapter;
    private SelectedAdapter selectedAdapter;
    @Bind(R.id.lay_posttime)
    RelativeLayout mPostTime;
    private int year;
    private int month;
    private int day;

    /**
     * Camera photos are written to imageDir at full size, and Luban writes the compressed copies
     * to cacheDir; createDirectories makes both once storage permission is held.
     */
    private String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gcimg/";
    private String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gccache/";
    /**
     * Holds server paths returned by successful uploads, not local files; submit requires at least
     * one and joins them into a single string.
     */
    private List<String> imagePaths = new ArrayList<>();  //图片
    /**
     * Set by handler message 26 when an AR/AP entry is chosen; submit requires it.
     */
    private String arCode;    //AR/AP代码
    /**
     * Both the cost-type selection (message 21) and the AR/AP selection (message 26) assign this
     * field, so it holds whichever was picked last.
     */
    private GeneralDataBean.DataBean generalData=new GeneralDataBean.DataBean();
    private CompanyBean.DataBean companyData=new CompanyBean.DataBean();
    private TaskBoxBean.DataBean taskBox=new TaskBoxBean.DataBean();

    /**
     * Code of the chosen cost type, set by message 21; submit requires it.
     */
    private String costTypeCode;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_cost;
    }

    /**
     * Checks storage permission first so the photo folders exist before any camera use. The launch
     * intent must carry extras, because getExtras() returns null otherwise and the next line would
     * throw.
     */
    @Override
    protected void initViews() {
        super.initViews();
        saveToFileByPermission();

        Bundle extras = getIntent().getExtras();
        businessId = extras.getString("id");
        costType = extras.getString("costtype");

        textTitle.setText("添加费用");
        textLeft.setVisibility(View.VISIBLE);

        selectedAdapter=new SelectedAdapter(this);
        imageUploader=new ImageUploader(this,this);
        billCostPresenter=new BillCostPresenter(this,this);
        remoteAdapter = new RemoteImageAdapter(this);
        localAdapter = new LocalImageAdapter(this);
        // Shows the uploaded images in rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mImageRecyclerview.setLayoutManager(gridLayoutManager);
        mImageRecyclerview.setAdapter(remoteAdapter);

        //获取当前系统日期
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Recomputes the total whenever the quantity changes; the price watcher below does the
        // same, so editing either field updates the total.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // If either field is blank, the total is cleared instead of being computed.
               if(CommonUtils.isBlank(etPrice.getText().toString())){
                   etTotal.setText("");
                   return ;
               }
                if(CommonUtils.isBlank(etNumber.getText().toString())){
                    etTotal.setText("");
                    return ;
                }
                // BigDecimal keeps the product exact, and its scale is the sum of the two inputs'
                // scales. For example, "2.5" times "4.00" shows "10.000". Partial input such as
                // "." or "-" throws NumberFormatException, which clears the total.
                try {
                    BigDecimal number=new BigDecimal(s.toString());
                    BigDecimal price=new BigDecimal(etPrice.getText().toString());
                    etTotal.setText(number.multiply(price).toString());
                } catch (NumberFormatException e) {
                    etTotal.setText("");
                }
            }
        });

        // Mirror of the quantity watcher: here the edited text is the price, and the quantity is
        // read from etNumber.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(CommonUtils.isBlank(etNumber.getText().toString())){
                    etTotal.setText("");
                    return ;
                }
                if(CommonUtils.isBlank(etPrice.getText().toString())){
                    etTotal.setText("");
                    return ;
                }
                try {
                    BigDecimal number=new BigDecimal(etNumber.getText().toString());
                    BigDecimal price=new BigDecimal(s.toString());
                    etTotal.setText(number.multiply(price).toString());
                } catch (NumberFormatException e) {
                    etTotal.setText("");
                }

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();


    }


    @OnClick({R.id.btn_commit, R.id.text_left,R.id.costdate,R.id.iv_add, R.id.company, R.id.costtype,R.id.ar})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            // The checks run in this order: company, AR/AP, cost type, date, quantity, price, at
            // least one uploaded image. The first one that fails shows a toast and stops the
            // submit. The total is not checked and is sent as it is shown.
            case R.id.btn_commit: //提交
                hideKeyboard(this);

                if(CommonUtils.isBlank(customerId)){
                    showToast("请选择结算单位");
                    return ;
                }

                if(CommonUtils.isBlank(arCode)){
                    showToast("请选择AR/AP");
                    return ;
                }

                if(CommonUtils.isBlank(costTypeCode)){
                    showToast("请选择结费用类别");
                    return ;
                }


                String costDate=mCostDate.getText().toString();
                if(CommonUtils.isBlank(costDate)){
                    showToast("请选择业务时间");
                    return ;
                }



                String billNumber=etNumber.getText().toString();
                String billPrice=etPrice.getText().toString();


                if(CommonUtils.isBlank(billNumber)){
                    showToast("请填写数量");
                    return ;
                }

                if(CommonUtils.isBlank(billPrice)){
                    showToast("请填写单价");
                    return ;
                }

                if(imagePaths.size()==0){
                    showToast("请上传图片");
                    return ;
                }

                 // The date goes in the form "yyyy-MM-dd HH:mm:00" built by showDateTimePicker;
                 // the outcome comes back in showResult.
                 billCostPresenter.submitForm(businessId,customerId,arCode,costTypeCode,billNumber,billPrice,etTotal.getText().toString(), CommonUtils.join(imagePaths),costDate);

                break;
            case R.id.iv_add: //上传图片
                hideKeyboard(this);
                cameraTask();
                break;
            case R.id.text_left:
                hideKeyboard(this);
                finish();
                break;
            // Each picker opens with its own request code (23 company, 25 AR/AP, 22 cost type),
            // which onActivityResult uses to route the result. The label currently shown is passed
            // under "typename".
            case R.id.company:// 结算单位
                hideKeyboard(this);
                intent=new Intent();
                intent.setClass(this,CompanyDataActivity.class);
                bundle=new Bundle();
                bundle.putString("title","结算单位");
                bundle.putString("typename",mCompany.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 23);
                break;

            case R.id.ar:// AR/AP
                hideKeyboard(this);
                intent=new Intent();
                intent.setClass(this,GeneralARAPActivity.class);
                bundle=new Bundle();
                bundle.putString("title", "AR/AP");
                bundle.putString("typename",mAr.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 25);

                break;

            case R.id.costtype:// 结费用名称
                hideKeyboard(this);
                intent=new Intent();
                intent.setClass(this,GeneralDataActivity.class);
                bundle=new Bundle();
                bundle.putString("title","费用名称");
                bundle.putString("typename",mCostType.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 22);
                break;

            case R.id.costdate:
                showDateTimePicker(mCostDate);
                break;

        }
    }


    /**
     * Chains two dialogs that share one StringBuffer. The date dialog appends "year-MM-dd" and
     * then opens the time dialog, which appends " HH:mm" and writes the text with ":00" added as
     * seconds.
     */
    private void showDateTimePicker( final TextView textView) {
        final StringBuffer buffer = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        final TimePickerDialog dialog = new TimePickerDialog(PostCostActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                buffer.append(" " + CommonUtils.twoDigits(hourOfDay) + ":" + CommonUtils.twoDigits(minute));
                textView.setText(buffer.toString() + ":00");
            }
        }, hour, minute, true);


        DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month values are zero-based, so one is added before padding; for example, index
                // 2 becomes "03", and hour 9 with minute 7 becomes " 09:07".
                buffer.append(year + "-" + CommonUtils.twoDigits((monthOfYear + 1)) + "-" + CommonUtils.twoDigits(dayOfMonth));
                dialog.show();
            }
        }, year, month, day);
        DatePicker datePicker = dateDialog.getDatePicker();

        // Only dates in the current month can be picked, from CommonUtils.getMonthStart to
        // getMonthEnd.
        datePicker.setMinDate(CommonUtils.getMonthStart(new Date()));
        datePicker.setMaxDate(CommonUtils.getMonthEnd(new Date()));
        dateDialog.show();

    }

    /**
     * EasyPermissions calls this method again when request code 1 is granted, so the folders still
     * get created after the user agrees to the prompt.
     */
    @AfterPermissionGranted(1)
    public void saveToFileByPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            createDirectories();
        } else {
            EasyPermissions.requestPermissions(this, "请授予保存图片权限",
                    1, perms);
        }


    }

    /**
     * Returns without doing anything if external storage is not mounted; folders that already
     * exist are left as they are.
     */
    private void createDirectories() {


        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return;

        File imageFile = new File(imageDir);
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }

        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

    }


    /**
     * Set by cameraTask and read when result 12 comes back. It is saved in the instance state, so
     * it survives the activity being recreated while the camera is open.
     */
    Uri photoUri;

    /**
     * The file name is stamped to the second, so photos taken in the same second share a name.
     * Without camera permission, the method asks under code 3, and the annotation runs it again
     * once the permission is granted.
     */
    @AfterPermissionGranted(3)
    public void cameraTask() {
        if (hasCameraPermission()) {
            String dateString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "IMG_" + dateString + ".jpg";
            File imageFile = new File(imageDir, fileName);
            Intent intent =
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                System.out.println("----FileProvider--");
                photoUri = FileProvider.getUriForFile(this, "com.gc.vtms.cn.provider", imageFile);
            } else {
                photoUri = Uri.fromFile(imageFile);
                System.out.println("----Uri--");
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoUri);
            startActivityForResult(intent, 12);

        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_camera),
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
        // Gives back the Uri saved before the activity was recreated, so case 12 in
        // onActivityResult can still find the photo.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    /**
     * Request code 12 is the camera; 22, 23 and 25 are the pickers. Each picker result is passed
     * to the handler rather than applied here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机拍照
            case 12:
                System.out.println("---" + photoUri.getEncodedPath());
                String encodePath = photoUri.getEncodedPath();
                if (resultCode == RESULT_CANCELED) {
                    return;
                }

                // A FileProvider Uri has the segment external_storage_root where the storage root
                // would be, so removing it and prefixing the real external storage directory gives
                // a file path. For example, /external_storage_root/gcimg/IMG_x.jpg becomes
                // <storage root>/gcimg/IMG_x.jpg. A file Uri's path is used as it is.
                if (encodePath.contains("external_storage_root")) {
                    handleImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + photoUri.getEncodedPath().replace("/external_storage_root", ""));
                } else {
                    handleImagePath(photoUri.getEncodedPath());
                }

                break;

            // Each picker returns its choice as a Serializable under "info". If there is no data,
            // as when the user backs out, or no entry, the result is ignored.
            case 22:   //费用名称
                if (data == null) {
                    return;
                }
                GeneralDataBean.DataBean typeData=(GeneralDataBean.DataBean) data.getExtras().getSerializable("info");
                if (typeData== null) {
                    return;
                }
                Message costTypeMessage = handler.obtainMessage();
                costTypeMessage.what=21;
                costTypeMessage.obj=typeData;
                handler.sendMessage(costTypeMessage);

                break;
            case 23:   //结算单位
                if (data == null) {
                    return;
                }
                CompanyBean.DataBean company=(CompanyBean.DataBean) data.getExtras().getSerializable("info");
                if (company== null) {
                    return;
                }
                Message companyMessage = handler.obtainMessage();
                companyMessage.what=24;
                companyMessage.obj=company;
                handler.sendMessage(companyMessage);
                break;


            case 25:   // AR/AP
                if (data == null) {
                    return;
                }
                GeneralDataBean.DataBean arapData=(GeneralDataBean.DataBean) data.getExtras().getSerializable("info");
                if (arapData== null) {
                    return;
                }
                Message arapMessage = handler.obtainMessage();
                arapMessage.what=26;
                arapMessage.obj=arapData;
                handler.sendMessage(arapMessage);
                break;

        }

    }

    /**
     * Goes straight to compression; the upload starts only when Luban reports success.
     */
    public void handleImagePath(String filePath) {
        compressImage(filePath);
    }

    // 压缩图片
    private void compressImage(String path) {
        // Luban's ignoreBy(100) leaves files under about 100 KB uncompressed, and writes its
        // output to cacheDir. On success the compressed file's path goes to the handler as message
        // 20; on failure a toast appears and nothing is uploaded.
        Luban.with(this)
                .load(path).ignoreBy(100)
                .setTargetDir(cacheDir)
                .setCompressListener(new OnCompressListener() {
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
                    public void onError(Throwable throwable) {
                        showToast("图片压缩失败");
                    }
                }).launch();
    }


    /**
     * Created with no Looper, so it uses the looper of the thread that builds the activity.
     * Message codes: 10 deletes an image, 20 uploads a compressed file, and 21, 24 and 26 apply
     * cost-type, company and AR/AP choices.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                //删除图片
                case 10:
                    String deleteImagePath = (String) msg.obj;
                    // Removes the first entry equal to the path; if the same path was added twice,
                    // one copy stays.
                    imagePaths.remove(deleteImagePath);
                    remoteAdapter.setData(imagePaths);
                    break;

                case 20: //上传图片
                    String photoStr = (String) msg.obj;
                    System.out.println("----photoStr-----" + photoStr);
                    // The upload result comes back later in onImageUploaded; only then is the path
                    // added to imagePaths.
                    imageUploader.uploadPhoto(businessId,photoStr,"");
                    break;

                case 21:   //费用名称
                    GeneralDataBean.DataBean typeData=(GeneralDataBean.DataBean)msg.obj;
                    generalData=typeData;
                    mCostType.setText(typeData.getParaName());
                    costTypeCode=typeData.getParaCode();
                    break;
                case 24:   //公司信息
                    CompanyBean.DataBean companyDataBean=(CompanyBean.DataBean)msg.obj;
                    companyData=companyDataBean;
                    mCompany.setText(companyDataBean.getFullName());
                    customerId=companyDataBean.getCustomerId();
                    break;
                case 26:    // AR/AP
                    GeneralDataBean.DataBean arapData=(GeneralDataBean.DataBean)msg.obj;
                    generalData=arapData;
                    mAr.setText(arapData.getParaName());
                    arCode=arapData.getParaCode();
                    break;

            }

        }
    };




    //判断hasCameraPermission
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a permanent denial opens the app settings dialog; an ordinary denial does nothing, and
     * the action can be tried again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onHolderReleased(RecyclerView.ViewHolder holder) {

    }

    @Override
    public RequestManager getRequestManager() {
        return null;
    }

    @Override
    public void onAddClick() {

    }

    /**
     * On success, info.getData() is taken as the server path, added to imagePaths and shown in the
     * grid; on failure the message is shown as a toast and nothing is added.
     */
    @Override
    public void onImageUploaded(ImgInfo info, boolean result, String msg) {

        if(result){
            imagePaths.add(info.getData());
            remoteAdapter.setData(imagePaths);
        }else{
            showToast(msg);
        }


    }

    /**
     * Closes the form only after a successful submit; on failure the entered values stay so the
     * user can try again.
     */
    @Override
    public void showResult(boolean result, String msg) {
         if(result){
             showToast("提交成功");
             finish();
         }else{
             showToast(msg);
         }

    }


    /**
     * A random UUID signature gives every load a new cache key, so Glide never reuses a cached
     * bitmap and always shows the file as it is now.
     */
    public void loadImage(File file, ImageView imageView) {
        Glide.with(this).load(file).placeholder(R.mipmap.empty_photo).signature(new
                StringSignature(UUID.randomUUID().toString()))
                .centerCrop()
                .into(imageView);
    }

    /**
     * Same no-cache signature as the file version, with no animation and no crop, for server
     * images.
     */
    public void loadImage(String url, ImageView imageView) {
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.empty_photo)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Shows server paths through the image view endpoint, with the stored token and the path added
     * as query parameters.
     */
    class RemoteImageAdapter extends BaseRecyclerAdapter<String> {

        public RemoteImageAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new RemoteImageAdapter.RemoteViewHolder(layoutInflater.inflate(R.layout.item_image,
                    parent, false));
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder viewHolder, String path, int i) {

            RemoteImageAdapter.RemoteViewHolder remoteViewHolder = (RemoteImageAdapter.RemoteViewHolder) viewHolder;
            String showUrl=CommonUtils.getServerUrl() + "/app/imagePicView?token=" + BaseApplication.getString("token", "") + "&path=" + path;
            loadImage(showUrl, remoteViewHolder.imageView);
            // The listener is set again on every bind because recycled holders keep the previous
            // item's path; the deletion itself happens in the handler under message 10.
            remoteViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    message.obj = path;
                    handler.sendMessage(message);
                }
            });
        }

        private class RemoteViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView deleteView;

            RemoteViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.iv_img);
                deleteView = (ImageView) view.findViewById(R.id.img_del);
            }
        }
    }



    /**
     * Shows local image files, with each item's delete button posting the same message 10 as the
     * remote grid.
     */
    class LocalImageAdapter extends BaseRecyclerAdapter<String> {

        public LocalImageAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder viewHolder, String path, int i) {
            LocalImageAdapter.LocalViewHolder localViewHolder = (LocalImageAdapter.LocalViewHolder) viewHolder;
            loadImage(new File(path), localViewHolder.imageView);
            localViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    message.obj = path;
                    handler.sendMessage(message);
                }
            });
        }

        private class LocalViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView deleteView;

            LocalViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.iv_content);
                deleteView = (ImageView) view.findViewById(R.id.iv_delete);
            }
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new LocalImageAdapter.LocalViewHolder(layoutInflater.inflate(R.layout.item_list_selecter,
                    parent, false));
        }


    }



}
