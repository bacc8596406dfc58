package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.widget.DialogUtils;

import java.util.List;

/**
 * 类 名：Distribution Adapter
 * <p>
 * 描 述：配送地址RecyclerView适配器模式
 */
public class DistributionAdapter extends BaseRecyclerAdapter<TaskOrderBean.DataBean.DistributionListBean> {

    private Context mContext;

    public DistributionAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final TaskOrderBean.DataBean.DistributionListBean data, int position) {
        DistributionViewHolder distributionViewHolder = (DistributionViewHolder) holder;

        if (data == null) {
            return;
        }

        //送货地址
        distributionViewHolder.addressName.setText(data.getLocationName());
        //联系人
        distributionViewHolder.contactName.setText(data.getLinker());
        //联系电话
        distributionViewHolder.phone.setText(data.getTelephone());

        //点击地址导航
        distributionViewHolder.addressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String latitude = data.getLatitude();
                String longitude = data.getLongitude();
                if (!CommonUtils.isBlank(latitude) && !CommonUtils.isBlank(longitude)) {
                    navigate(latitude, longitude);
                }
            }
        });

    }

    /*
     * 按已安装的地图应用导航，多个时弹框选择
     */
    public void navigate(final String latitude, final String longitude) {
        List<String> mapApps = CommonUtils.findInstalledMapApps(mContext);
        if (mapApps.size() == 0) {
            return;
        }

        if (mapApps.size() == 1) {
            if (mapApps.contains("百度地图")) {
                openBaiduMap(latitude, longitude);
            } else {
                if (mapApps.contains("高德地图")) {
                    openAmap(latitude, longitude);
                }
            }
        } else {
            String[] items = mContext.getResources().getStringArray(R.array.map_item);
            DialogUtils.buildChoiceDialog(mContext, "请选择", items, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) { //百度地图
                                openBaiduMap(latitude, longitude);
                            } else { //高德地图
                                openAmap(latitude, longitude);
                            }
                        }
                    }).show();
        }
    }

    /*
     * 唤醒百度地图
     */
    public void openBaiduMap(String latitude, String longitude) {
        String address = latitude + "," + longitude;
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/marker?location=" + address + "&title=Marker&content=makeamarker&traffic=on"
                + "&src=andr.baidu.openAPIdemo"));
        mContext.startActivity(intent);
    }

    /*
     * 唤醒高德地图
     */
    public void openAmap(String latitude, String longitude) {
        String gcjLat = "" + CommonUtils.toMapLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)).latitude;
        String gcjLon = "" + CommonUtils.toMapLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)).longitude;
        Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=样例物流&poiname=abc&lat=" + gcjLat + "&lon=" + gcjLon + "&dev=0");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        mIntent.setPackage("com.autonavi.minimap");
        mContext.startActivity(mIntent);
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DistributionViewHolder(layoutInflater.inflate(R.layout.item_distribution, parent, false));
    }

    /*
     * View视图布局
     */
    private static class DistributionViewHolder extends RecyclerView.ViewHolder {
        //送货地址
        TextView addressName;
        //联系人
        TextView contactName;
        //电话
        TextView phone;

        DistributionViewHolder(View itemView) {
            super(itemView);
            this.addressName = itemView.findViewById(R.id.addrname);
            this.contactName = itemView.findViewById(R.id.addrpeople);
            this.phone = itemView.findViewById(R.id.addrphone);
        }
    }
}
