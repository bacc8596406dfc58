/*
 * Shows a past order's details and goods on one screen, toggling by radio selection between a
 * scroll view of address and contact text and a goods list. initViews reads the order id, type and
 * type name from the intent extras and sets up the title and buttons. initData attaches the goods
 * adapter and asks the presenter for the order, whose answer arrives in onOrderResult and fills
 * the views and the shared goodsList. A location path, reached through the message handler's
 * second message, checks permissions, starts a Baidu LocationClient and sends the fix to the
 * presenter as a task status update. onStatusUpdateResult then reloads the order and stops
 * location. Clicks open stop, receipt and exception screens built from the last loaded order.
 */
package com.gc.vtms.cn.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.GoodsAdapter;
import com.gc.vtms.cn.adapter.LocationReceiver;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.TransportView;
import com.gc.vtms.cn.presenter.ActivityTransportPresenter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 历史订单详情
 */

public class OrderInfoHistoryActivity extends BaseActivity implements TransportView, EasyPermissions.PermissionCallbacks  {

    @Bind(R.id.rg_info)
    RadioGroup mRGInfo;

    @Bind(R.id.orderno)
    TextView mOrderNo;
    @Bind(R.id.btn_receipt)
    Button mBtnRec;
    @Bind(R.id.btn_submit_ex)
    Button mBtnEx;
    @Bind(R.id.ordertype)
    TextView mOrderType;

    @Bind(R.id.startaddr)
    TextView      mStartAddr;
    @Bind(R.id.endaddr)
    TextView      mEndAddr;
    @Bind(R.id.startlinker)
    TextView      mStartLinker;
    @Bind(R.id.startplace)
    TextView      mStartPlace;
    @Bind(R.id.startlinkerphone)
    TextView      mStartLinkerPhone;
    @Bind(R.id.endplace)
    TextView      mEndPlace;
    @Bind(R.id.endlinkername)
    TextView      mEndLinkerName;
    @Bind(R.id.linkerphone)
    TextView      mLinkerPhone;
    @Bind(R.id.addrlistlay)
    RelativeLayout addrlistlay;

    @Bind(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerview;
    @Bind(R.id.infolay)
    NestedScrollView mInfoLay;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.lay_operation)
    LinearLayout layOperation;


    /**
     * Shared by onOrderResult and the adapter: the same list object is cleared and refilled on
     * each load. The goods tab reads its size to decide whether to show the empty toast.
     */
    private List<TaskOrderBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced only by a successful order result; the click
     * handlers read its data, so they see the last successful load.
     */
    private TaskOrderBean order = new TaskOrderBean();
    private ItemCallback                                presenter;
    private String orderId;
    private String orderType;
    private GoodsAdapter goodsAdapter;
    private String typeName;
    private static final int REQUEST_LOCATION_PERM = 0x100;
    private LocationClient         locationClient;
    private AlertDialog            dialog          = null;
    /**
     * Filled as strings from the last location fix in handleLocation and passed to
     * updateTaskStatus.
     */
    private String                 latitude;
    private String                 longitude;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("id");
        orderType = bundle.getString("type");
        typeName = bundle.getString("typename");
        Logger2.logInfo("------------","----"+orderId);
        // Set before the listener is attached, so the initial visibility is set by hand below
        // rather than by the callback.
        mRGInfo.check(R.id.rb_base);

        mInfoLay.setVisibility(View.VISIBLE);
        textLeft.setVisibility(View.VISIBLE);
        mBtnRec.setVisibility(View.VISIBLE);
        mBtnEx.setVisibility(View.VISIBLE);
        textTitle.setText("订单详情");
        mBtnRec.setText("查看回单");
        mBtnEx.setText("查看异常记录");

        // The info view starts visible and the goods list hidden, matching the checked base radio
        // button.
        mGoodsRecyclerview.setVisibility(View.GONE);
        mRGInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_base:
                        mInfoLay.setVisibility(View.VISIBLE);
                        mGoodsRecyclerview.setVisibility(View.GONE);
                        break;
                    case R.id.rb_goods:
                        // An empty list still switches to the goods view; the toast only tells the
                        // user there is nothing in it.
                        if (goodsList.size() == 0){
                            showToast("无货物信息");
                        }
                        mInfoLay.setVisibility(View.GONE);
                        mGoodsRecyclerview.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        goodsAdapter = new GoodsAdapter(this);
        mGoodsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRecyclerview.setAdapter(goodsAdapter);
        presenter = new ActivityTransportPresenter(this, this);
        // The result comes back through onOrderResult, which fills the views and goodsList; until
        // then order holds the empty bean.
        presenter.getTransports(orderId,orderType);
    }

    /**
     * Message 1 updates the task status with empty coordinates at once. Message 2 goes through the
     * permission check and location first, so handleLocation sends the coordinates to the same
     * update.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    presenter.updateTaskStatus(orderId, "", "");
                    break;
                case 2:
                    requestLocationPermission();
                    break;
            }
        }
    };

    /**
     * With all three permissions held, location starts right away. Otherwise EasyPermissions asks
     * for them under REQUEST_LOCATION_PERM, and once they are all granted the annotation calls
     * this method again, which then starts location.
     */
    @AfterPermissionGranted(REQUEST_LOCATION_PERM)
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限",
                    REQUEST_LOCATION_PERM, perms);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // stopLocation nulls the client, so each start after a stop builds a fresh client and
        // registers a new listener.
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.start();
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(new LocationReceiver(){
                @Override
                public void onReceiveLocation(BDLocation location) {
                    super.onReceiveLocation(location);
                    handleLocation(location);
                }
            });
        }
        // Options are applied each time initLocationClient runs, even when the client already
        // exists: high accuracy mode, bd09ll coordinates and an address in the result.
        LocationClientOption           option         = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型：百度经纬度坐标
        option.setScanSpan(0);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setIsNeedLocationDescribe(false);//不需要地址描述
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
    }

    /**
     * Stops location and returns on the listed error types and on any type code of 501 or more.
     * Otherwise, when a network is available, it logs the address parts and sends the coordinates
     * to the presenter. Example: an offline result with no network shows the network error toast
     * and stops, while the same result with a network falls through to the update.
     */
    private void handleLocation(BDLocation location) {
        int locType = location.getLocType();
        Logger2.logInfo("---LocType--",""+locType);
        switch (locType) {
            case BDLocation.TypeOffLineLocation:
                // 离线定位结果只在有网络时继续处理
                if (!CommonUtils.isNetworkAvailable()) {
                    showToast(getString(R.string.tip_network_error));
                    stopLocation();
                    return;
                }
                break;
            case BDLocation.TypeServerError:
                stopLocation();
                return;
            case BDLocation.TypeCriteriaException:
                stopLocation();
                return;
            case BDLocation.TypeNetWorkException:
                stopLocation();
                return;
        }
        // This check runs after the switch, so types not named there still stop here when their
        // code is 501 or greater.
        if (locType >= 501) {
            stopLocation();
            return;
        }
        // Without a network the fix is dropped and location stops, so no status update is sent.
        if (CommonUtils.isNetworkAvailable()) {
            String addr = location.getAddrStr();//获取详细地址信息
            String country = location.getCountry();//获取国家
            String province = location.getProvince();//获取省份
            String city = location.getCity();//获取城市
            String district = location.getDistrict();//获取区县
            String street = location.getStreet();//获取街道信息
            // Concatenating with an empty string turns the doubles into their decimal text for the
            // presenter.
            latitude = location.getLatitude()+"";
            longitude = location.getLongitude()+"";
            Logger2.logInfo("--addr--",addr);
            Logger2.logInfo("--country--",country);
            Logger2.logInfo("--province--",province);
            Logger2.logInfo("--city--",city);
            Logger2.logInfo("--district--",district);
            Logger2.logInfo("--street--",street);
            Logger2.logInfo("--latitude--",latitude);
            Logger2.logInfo("--longitude--",longitude);
            // The answer comes back in onStatusUpdateResult, which stops location whatever the
            // outcome.
            presenter.updateTaskStatus(orderId,latitude,longitude);

        } else {
            stopLocation();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger2.logInfo("--onPermissionsGranted--",""+perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger2.logInfo("--onPermissionsDenied--",""+perms.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the method marked for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        Logger2.logInfo("--onPermissionsDenied--",""+permissions.length);
    }

    /**
     * Can be called when no client exists or when it is already stopped; it always leaves
     * locationClient null, so the next startLocation builds a new one.
     */
    private void stopLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = null;
    }

    @OnClick({R.id.btn_receipt, R.id.btn_submit_ex,R.id.text_left,R.id.addrlistlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addrlistlay:
                // A null or empty stop list shows a toast and opens nothing; otherwise the whole
                // order bean is passed on as a serializable extra.
                if (order.getData().getDistributionList() == null || order.getData().getDistributionList().size() == 0){
                    showToast("暂无途径地信息");
                    return;
                }
                Intent intent=new Intent();
                intent.setClass(this, DistributionListActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("order",order);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_receipt:
                Intent intent1=new Intent();
                intent1.setClass(this, CheckOrderReturnActivity.class);
                Bundle bundle1=new Bundle();
                // The receipt screen gets the order number under the key order, with history set
                // to true; the exception screen below uses the key orderno instead.
                bundle1.putString("order",order.getData().getOrderNo());
                bundle1.putBoolean("history", true);
                intent1.putExtras(bundle1);
                startActivity(intent1);

                break;
            case R.id.btn_submit_ex:
                Intent intent2=new Intent();
                intent2.setClass(this, CheckOrderExActivity.class);
                Bundle bundle2=new Bundle();
                bundle2.putSerializable("orderno",order.getData().getOrderNo());
                bundle2.putBoolean("history", true);
                intent2.putExtras(bundle2);
                startActivity(intent2);

                break;
            case R.id.text_left:
                finish();
                break;
        }
    }

    @Override
    public void onStatusUpdateResult(boolean success, String msg) {
        if (success) {
            showToast("操作成功");
            // On success the order is fetched again so the views show the updated status; either
            // way location is stopped.
            presenter.getTransports(orderId,orderType);
            stopLocation();
        } else{
            // A blank message from the presenter is replaced by a generic failure toast.
            showToast(CommonUtils.isBlank(msg) ? "操作失败！" : msg);
            stopLocation();
        }
    }

    @Override
    public void onOrderResult(TaskOrderBean taskOrderBean, boolean success, String msg) {
        // The list is emptied first so a reload never appends to goods from an earlier result.
        if (goodsList.size() > 0){
            goodsList.clear();
        }
        if (success){
            order = taskOrderBean;
            mOrderNo.setText("订单号: "+taskOrderBean.getData().getOrderNo());
            mOrderType.setText(taskOrderBean.getData().getTastStatusOther());

            mStartAddr.setText(taskOrderBean.getData().getOrigins());
            mEndAddr.setText(taskOrderBean.getData().getDestinations());

            mStartPlace.setText(taskOrderBean.getData().getStartPlace());
            mStartLinker.setText(taskOrderBean.getData().getStartLinker());
            mStartLinkerPhone.setText(taskOrderBean.getData().getStartTelephone());

            mEndPlace.setText(taskOrderBean.getData().getEndPlace());
            mEndLinkerName.setText(taskOrderBean.getData().getEndLinker());
            mLinkerPhone.setText(taskOrderBean.getData().getEndTelephone());

            if (taskOrderBean.getData().getGoodsList() != null && taskOrderBean.getData().getGoodsList().size() > 0) {
                goodsList.addAll(taskOrderBean.getData().getGoodsList());
                // The adapter receives the same goodsList instance every time, whether empty or
                // filled.
                goodsAdapter.setData(goodsList);
            }else {
                if (goodsList.size() > 0){
                    goodsList.clear();
                }
                goodsAdapter.setData(goodsList);
            }
        }else {
            showToast(msg);
            if (goodsList.size() > 0){
                goodsList.clear();
            }
            goodsAdapter.setData(goodsList);
            mBtnRec.setVisibility(View.GONE);
            mBtnEx.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running location request when the screen is destroyed.
        stopLocation();
    }

    @Override
    public void onBoxResult(TaskBoxBean bean, boolean success, String msg) {

    }
}
