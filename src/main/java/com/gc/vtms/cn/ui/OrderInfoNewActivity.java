/*
 * Shows one transport order and lets the driver move it to its next status. The order id and type
 * come from the intent extras; the presenter loads the order and hands it back through
 * onOrderResult. That callback fills the views and picks the action button label and confirm
 * prompt from the order's status code. Confirming sends a message to the handler, which either
 * updates the status with blank coordinates or first gets location permission and a single Baidu
 * location fix whose latitude and longitude are sent with the update. onStatusUpdateResult then
 * reloads the order and stops locating, while other taps open waypoint, exception or receipt
 * screens or an external map app.
 */
package com.gc.vtms.cn.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.gc.vtms.cn.presenter.ActivityTransportPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.OrderView;
import com.gc.vtms.cn.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's OrderView, so its results arrive in onOrderResult, onBoxResult and
 * onStatusUpdateResult, and as the EasyPermissions callback target for the location permission
 * request.
 */
public class OrderInfoNewActivity extends BaseActivity implements OrderView, EasyPermissions.PermissionCallbacks {


    @Bind(R.id.addrlistlay)
    RelativeLayout addrlistlay;
    @Bind(R.id.lay_operation)
    LinearLayout layOperation;
    @Bind(R.id.orderno)
    TextView mOrderNo;
    @Bind(R.id.ordertype)
    TextView mOrderType;

    @Bind(R.id.startaddr)
    TextView mStartAddr;
    @Bind(R.id.endaddr)
    TextView mEndAddr;


    @Bind(R.id.startplace)
    TextView mStartPlace;
    /// 联系人
    @Bind(R.id.startlinker)
    TextView mStartLinker;
    /// 启运联系电话
    @Bind(R.id.startlinkerphone)
    TextView mStartLinkerPhone;

    @Bind(R.id.endplace)
    TextView mEndPlace;
    /// 联系人
    @Bind(R.id.endlinkername)
    TextView mEndLinkerName;
    /// 目的地联系电话
    @Bind(R.id.linkerphone)
    TextView mLinkerPhone;

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.btn_receipt)
    Button mBtnRec;
    @Bind(R.id.btn_submit_ex)
    Button mBtnEx;

    @Bind(R.id.rg_info)
    RadioGroup mRGInfo;
    @Bind(R.id.infolay)
    NestedScrollView mInfoLay;
    @Bind(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerview;

    /**
     * Read from the intent extras and passed to getTransports on the first load and again after
     * every successful status update.
     */
    private String orderId;
    private String orderType;
    /**
     * Set in onOrderResult from the status code; showConfirmDialog also searches this text to
     * decide whether the update needs a location fix.
     */
    private String receiptPrompt;
    private GoodsAdapter goodsAdapter;

    /**
     * Null until startLocating builds it; stopLocating resets it to null, so each later fix uses a
     * freshly built client and listener.
     */
    private LocationClient locationClient;


    /**
     * Created in initData; used both to load the order and to send status updates.
     */
    private ItemCallback presenter;
    /**
     * The same list instance is handed to the adapter each time; it is cleared before every reload
     * so goods are not appended twice.
     */
    private List<TaskOrderBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the loaded order on success; the click handlers read
     * addresses, coordinates and the order number from it.
     */
    private TaskOrderBean orderBean = new TaskOrderBean();

    /**
     * Text forms of the coordinates from the last location fix, e.g. 31.23 becomes "31.23".
     */
    private String latitude;
    private String longitude;
    /**
     * Stored from the extras but not read anywhere else in this class.
     */
    private String orderTypeName;

    @Override
    protected void initViews() {
        super.initViews();

        // Expects the extras "id", "type" and "typename"; getExtras returns null if the activity
        // was started without extras.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("id");
        orderType= bundle.getString("type");
        orderTypeName = bundle.getString("typename");

        Logger2.logInfo("------------", "----" + orderId);

        // Starts on the base-info tab, with the goods list hidden until the goods tab is chosen.
        mRGInfo.check(R.id.rb_base);
        mInfoLay.setVisibility(View.VISIBLE);
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("订单详情");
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

                        // The goods tab still switches to the empty list; the toast only tells the
                        // user that there are no goods.
                        if (goodsList.size() == 0) {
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

        // The adapter must exist before the presenter request, because onOrderResult calls setData
        // on it.
        goodsAdapter = new GoodsAdapter(this);
        mGoodsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRecyclerview.setAdapter(goodsAdapter);

        // The activity is passed to the presenter as its view, so the load result comes back
        // through onOrderResult.
        presenter = new ActivityTransportPresenter(this, this);
        presenter.getTransports(orderId,orderType);
    }

    /**
     * EasyPermissions calls this method again once every permission of request 256 is granted, so
     * locating starts right after the user allows it.
     */
    @AfterPermissionGranted(256)
    private void requestLocationPermission() {
        // Phone-state permission is requested together with both location permissions; locating
        // starts only when all three are held.
        String[] params = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, params)) {
            // Have permission, do the thing!
            startLocating();
        } else {
            // Ask for the permissions
            EasyPermissions.requestPermissions(this, "需要定位权限", 256, params);

        }
    }

    private void startLocating() {
        // Builds the client only on first use or after stopLocating has cleared it.
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.start();
    }

    /**
     * 初始化定位客户端
     */
    private void initLocationClient() {
        if (locationClient == null) {
            //声明LocationClient类
            locationClient = new LocationClient(this);
            //注册监听函数
            locationClient.registerLocationListener(new LocationReceiver() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    super.onReceiveLocation(location);
                    handleLocation(location);
                }
            });
        }

        // Uses high accuracy, Baidu bd09ll coordinates and a scan span of 0, so each start yields
        // a single fix with address fields.
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置百度经纬度坐标
        option.setCoorType("bd09ll");
        // 设置为0，则代表单次定位，即仅定位一次
        option.setScanSpan(0);
        // 设置需要地址信息
        option.setIsNeedAddress(true);
        // 设置不需要地址描述
        option.setIsNeedLocationDescribe(false);
        option.SetIgnoreCacheException(false);


        locationClient.setLocOption(option);
    }

    /**
     * Called from the location listener. Server, network and criteria errors, and any type code of
     * 501 or above, stop the client without sending anything. An offline fix is accepted only
     * while the network is up; a network fix passes through.
     */
    private void handleLocation(BDLocation location) {
        Logger2.logInfo("---LocType--", location.getLocType() + "");
        switch (location.getLocType()) {
            case BDLocation.TypeOffLineLocation:
                // 离线定位
                if (!CommonUtils.isNetworkAvailable()) {
                    // 定位失败
                    showToast(getString(R.string.tip_network_error));
                    stopLocating();
                    return;
                }
                break;

            case BDLocation.TypeNetWorkLocation:
                // 网络定位
                break;

            case BDLocation.TypeServerError:
                // 服务端定位失败
                stopLocating();
                return;

            case BDLocation.TypeNetWorkException:
                // 没法联网
                stopLocating();
                return;

            case BDLocation.TypeCriteriaException:
                stopLocating();
                // 请检查仿真器设置和访问权限
                return;

        }

        if (location.getLocType() >= 501) {
            stopLocating();
            return;
        }

        // Checks the network again, because the status update below is a network call; when
        // offline, the fix is dropped and locating stops.
        if (CommonUtils.isNetworkAvailable()) {
            // 获取当前位置标识
            String addr = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            // 纬度
            latitude = location.getLatitude() + "";
            // 经度
            longitude = location.getLongitude() + "";


            Logger2.logInfo("--addr--", addr);
            Logger2.logInfo("--country--", country);
            Logger2.logInfo("--province--", province);
            Logger2.logInfo("--city--", city);
            Logger2.logInfo("--district--", district);
            Logger2.logInfo("--street--", street);
            Logger2.logInfo("--latitude--", latitude);
            Logger2.logInfo("--longitude--", longitude);


            // The only path by which coordinates reach the server. The reply arrives in
            // onStatusUpdateResult, which stops the client.
            presenter.updateTaskStatus(orderId, latitude, longitude);

        } else {
            stopLocating();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger2.logInfo("--onPermissionsGranted--", perms.size() + "");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger2.logInfo("--onPermissionsDenied--", perms.size() + "");
    }

    /**
     * Forwarding the result to EasyPermissions is what lets it call the grant/deny callbacks and
     * rerun requestLocationPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //调用 EasyPermissions 框架
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        Logger2.logInfo("--onPermissionsDenied--", permissions.length + "");
    }

    /**
     * 停止定位
     */
    private void stopLocating() {
        // Stops the client only if it is running, but clears the reference either way, so
        // onDestroy and repeated calls are harmless.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = null;
    }


    /**
     * Handles back, the action button, the exception/receipt button, both place labels and the
     * waypoint row.
     */
    @OnClick({R.id.text_left, R.id.btn_receipt, R.id.btn_submit_ex, R.id.startplace, R.id.endplace, R.id.addrlistlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.btn_receipt:
                showConfirmDialog(receiptPrompt);
                break;
            case R.id.addrlistlay:
                // Opens the waypoint screen only when the loaded order has at least one
                // distribution entry, and passes the whole order as a Serializable.
                if (orderBean.getData().getDistributionList() == null || orderBean.getData().getDistributionList().size() == 0) {
                    showToast("暂无途径地信息");
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, DistributionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderBean);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.btn_submit_ex:

                // The button label set in onOrderResult picks the target screen: "提交订单异常"
                // (statuses 20 to 40) opens the exception screen, any other label opens the
                // receipt screen; the two screens read the order number under different keys.
                if ("提交订单异常".equals(mBtnEx.getText().toString())) {

                    Intent sintent = new Intent();
                    sintent.setClass(this, CheckOrderExActivity.class);
                    Bundle sbundle = new Bundle();
                    sbundle.putSerializable("orderno", orderBean.getData().getOrderNo());
                    sbundle.putBoolean("history", false);
                    sintent.putExtras(sbundle);
                    startActivity(sintent);
                } else {
                    Intent sintent = new Intent();
                    sintent.setClass(this, CheckOrderReturnActivity.class);
                    Bundle sbundle = new Bundle();

                    sbundle.putString("order", orderBean.getData().getOrderNo());
                    sbundle.putBoolean("history", false);
                    sintent.putExtras(sbundle);
                    startActivity(sintent);
                }

                break;
            case R.id.startplace:
                // The map chooser opens only when both start coordinates are non-blank; otherwise
                // the tap does nothing.
                String lat = orderBean.getData().getStartLatitude();
                String lon = orderBean.getData().getStartLongitude();
                if (!CommonUtils.isBlank(lat) && !CommonUtils.isBlank(lon)) {
                    showMapChooser(lat, lon);
                }

                break;
            case R.id.endplace:
                String elat = orderBean.getData().getEndLatitude();
                String elon = orderBean.getData().getEndLongitude();
                if (!CommonUtils.isBlank(elat) && !CommonUtils.isBlank(elon)) {
                    showMapChooser(elat, elon);
                }
                break;
        }
    }


    /**
     * With no map app installed, a toast is shown. With exactly one, that app opens, and nothing
     * happens if the single entry matches neither name. With several, a dialog opens where choice
     * 0 opens Baidu Map and any other choice opens Amap.
     */
    public void showMapChooser(final String lat, final String lng) {

        List<String> list = CommonUtils.findInstalledMapApps(this);

        if (list.size() == 0) {
            showToast("请安装百度地图或者高德地图");
            return;
        }

        if (list.size() == 1) {
            if (list.contains("百度地图")) {
                openBaiduMap(lat, lng);
            } else if (list.contains("高德地图")) {
                openAmap(lat, lng);
            }
        } else {
            DialogUtils.buildChoiceDialog(this, "请选择", getResources().getStringArray(R.array.map_item), "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        openBaiduMap(lat, lng);
                    } else {
                        openAmap(lat, lng);
                    }
                }
            }).show();
        }


    }

    public void openBaiduMap(String lat, String lng) {
        // Baidu Map takes "lat,lng" as given, e.g. "31.2,121.4", with no coordinate conversion.
        String locationStr = lat + "," + lng;
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/marker?location=" + locationStr + "&title=Marker&content=makeamarker&traffic=on&src=andr.baidu.openAPIdemo"));
        startActivity(intent);
    }

    public void openAmap(String lat, String lng) {

        // Converts the coordinates with toMapLatLng before handing them to Amap. Coordinate text
        // that is not numeric makes parseDouble throw NumberFormatException.
        String slat = CommonUtils.toMapLatLng(Double.parseDouble(lat), Double.parseDouble(lng)).latitude + "";
        String slon = CommonUtils.toMapLatLng(Double.parseDouble(lat), Double.parseDouble(lng)).longitude + "";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=示例货运&poiname=abc&lat=" + slat + "&lon=" + slon + "&dev=0"));
        // Restricting the intent to the Amap package stops other apps from handling this URI.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    @Override
    public void onOrderResult(final TaskOrderBean order, boolean success, String msg) {

        // Cleared before both the success and failure branches so a reload never stacks goods onto
        // the previous order's list.
        if (goodsList.size() > 0) {
            goodsList.clear();
        }
        if (success) {

            orderBean = order;

            // 10 接单, 20 提货, 25 到达装货地, 30 送达, 35 到达卸货地, 40 签收
            if ("10".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("接  单");
                receiptPrompt = "您确定要接单吗？";
                mBtnEx.setVisibility(View.GONE);
            } else if ("20".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("提货确认");
                receiptPrompt = "您确定要提货吗？";
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交订单异常");
            } else if ("25".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("到达装货地");
                receiptPrompt = "您确定已到达装货地吗？";
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交订单异常");
            } else if ("30".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("送达确认");
                receiptPrompt = "您确定已送达吗？";
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交订单异常");
            } else if ("35".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("到达卸货地");
                receiptPrompt = "您确定已到达卸货地吗？";
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交订单异常");
            } else if ("40".equals(order.getData().getTastStatus())) {
                mBtnRec.setVisibility(View.VISIBLE);
                mBtnRec.setText("签  收");
                receiptPrompt = "您确定要签收吗？";
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交订单异常");
            } else {
                mBtnRec.setVisibility(View.GONE);
                mBtnEx.setVisibility(View.VISIBLE);
                mBtnEx.setText("提交回单");
            }


            mOrderNo.setText("订单号: " + order.getData().getOrderNo());
            mOrderType.setText(order.getData().getTastStatusOther());
            mStartAddr.setText(order.getData().getOrigins());
            mEndAddr.setText(order.getData().getDestinations());

            mStartPlace.setText(order.getData().getStartPlace());
            mStartLinker.setText(order.getData().getStartLinker());
            mStartLinkerPhone.setText(order.getData().getStartTelephone());

            mEndPlace.setText(order.getData().getEndPlace());
            mEndLinkerName.setText(order.getData().getEndLinker());
            mLinkerPhone.setText(order.getData().getEndTelephone());


            // A null or empty goods list still calls setData with the empty list, so the adapter
            // never keeps the previous order's goods.
            if (order.getData().getGoodsList() != null && order.getData().getGoodsList().size() > 0) {
                goodsList.addAll(order.getData().getGoodsList());
                goodsAdapter.setData(goodsList);
            } else {
                if (goodsList.size() > 0) {
                    goodsList.clear();
                }
                goodsAdapter.setData(goodsList);
            }
        } else {

            // On failure orderBean keeps its earlier value, but both action buttons are hidden so
            // no status update can start.
            showToast(msg);
            if (goodsList.size() > 0) {
                goodsList.clear();
            }
            goodsAdapter.setData(goodsList);

            mBtnRec.setVisibility(View.GONE);
            mBtnEx.setVisibility(View.GONE);
        }
    }

    /**
     * Box results from the presenter are not used by this screen.
     */
    @Override
    public void onBoxResult(TaskBoxBean bean, boolean success, String msg) {
    }

    /**
     * Both outcomes stop the client; only success reloads the order, which sets the next button
     * label and prompt.
     */
    @Override
    public void onStatusUpdateResult(boolean success, String message) {
        if (success) {
            showToast("操作成功");
            presenter.getTransports(orderId, orderType);
            stopLocating();
        } else {
            showToast(CommonUtils.isBlank(message) ? "操作失败！" : message);
            stopLocating();
        }
    }

    /**
     * Kept as a field so the button listeners can dismiss it; their own dialog parameter hides the
     * field, hence the qualified OrderInfoNewActivity.this.dialog.
     */
    private AlertDialog dialog = null;

    public void showConfirmDialog(final String message) {
        dialog = DialogUtils.buildConfirmDialog(this, "提示", message, "确定", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderInfoNewActivity.this.dialog.dismiss();
                // Only the status 20 prompt "您确定要提货吗？" and status 30 prompt "您确定已送达吗？" contain
                // these words, so only they ask for location; prompts such as the ones for 25 or
                // 40 update at once with blank coordinates.
                if (message.contains("提货") || message.contains("送达")) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderInfoNewActivity.this.dialog.dismiss();
            }
        }).show();
    }

    /**
     * Created on the main thread, so each message runs there after the dialog click has returned.
     * Message 1 updates the status without coordinates; message 2 starts the permission check and
     * location fix.
     */
    private Handler handler = new Handler() {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running fix so the listener does not call back into a destroyed activity.
        stopLocating();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderinfo;
    }
}
