package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.BillListBean;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 类 名：BillList Adapter
 * <p>
 * 描 述：账单RecyclerView适配器模式
 */
public class BillListAdapter extends BaseRecyclerAdapter<BillListBean.DataBean> {

    private Context mContext;

    /*
     * 构造
     */
    public BillListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final BillListBean.DataBean data, int position) {
        BillViewHolder billViewHolder = (BillViewHolder) holder;
        //结算单位
        billViewHolder.companyName.setText("结算单位：" + data.getUnitName());
        //业务清账状态
        billViewHolder.reviewStatus.setText("11".equals(data.getReviewerFlag()) ? "未审核" : "审核");
        if ("11".equals(data.getReviewerFlag())) {
            billViewHolder.reviewStatus.setTextColor(mContext.getResources().getColor(R.color.text_type_color));
        } else {
            billViewHolder.reviewStatus.setTextColor(mContext.getResources().getColor(R.color.hint_color));
        }
        //收付款
        billViewHolder.paymentType.setText("1".equals(data.getPaymentType()) ? "应收" : "应付");
        //费用合计
        billViewHolder.costName.setText(data.getCostNamestr());
        //单价
        billViewHolder.price.setText("￥" + data.getPrice());
        //金额合计
        billViewHolder.total.setText("￥" + data.getAmount());
        //收件数
        billViewHolder.packageCount.setText(data.getPkgsNum());
        //审核人员
        billViewHolder.reviewer.setText(CommonUtils.emptyIfBlank(data.getReviewer()));
        //审核日期
        billViewHolder.reviewDate.setText(CommonUtils.emptyIfBlank(data.getReviewerDate()));
        //财务清账日期*
        billViewHolder.journalistDate.setText(CommonUtils.emptyIfBlank(data.getJournalistDate()));
        //业务清账日期
        if (CommonUtils.isBlank(data.getBusinessDate())) {
            billViewHolder.businessContainer.setVisibility(View.GONE);
            billViewHolder.businessDate.setText(CommonUtils.emptyIfBlank(data.getBusinessDate()));
        } else {
            billViewHolder.businessContainer.setVisibility(View.VISIBLE);
            billViewHolder.businessDate.setText(CommonUtils.emptyIfBlank(data.getBusinessDate()));
        }
        //图片
        if (CommonUtils.isBlank(data.getFilePath())) {
            billViewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            billViewHolder.imageContainer.setVisibility(View.VISIBLE);

            ImageAdapter imageAdapter = new ImageAdapter(mContext);
            GridLayoutManager imageLayoutManager = new GridLayoutManager(mContext, 4);
            billViewHolder.imageList.setLayoutManager(imageLayoutManager);
            billViewHolder.imageList.setAdapter(imageAdapter);
            imageAdapter.setData(CommonUtils.splitCommas(data.getFilePath()));
        }
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(layoutInflater.inflate(R.layout.item_bill, parent, false));
    }

    /*
     * View视图布局
     */
    private static class BillViewHolder extends RecyclerView.ViewHolder {
        //结算单位
        TextView companyName;
        //业务清账状态
        TextView reviewStatus;
        //收付款
        TextView paymentType;
        //费用合计
        TextView costName;
        //单价
        TextView price;
        //金额合计
        TextView total;
        //收件数
        TextView packageCount;
        //审核人员
        TextView reviewer;
        //审核日期
        TextView reviewDate;
        //财务清账
        TextView journalistDate;
        //业务清账
        TextView businessDate;
        //图片
        RecyclerView imageList;
        //图片
        LinearLayout imageContainer;
        //业务清账
        LinearLayout businessContainer;

        BillViewHolder(View itemView) {
            super(itemView);
            this.companyName = itemView.findViewById(R.id.billcompany);
            this.reviewStatus = itemView.findViewById(R.id.btype);
            this.paymentType = itemView.findViewById(R.id.billarap);
            this.packageCount = itemView.findViewById(R.id.billnum);
            this.costName = itemView.findViewById(R.id.billtype);
            this.price = itemView.findViewById(R.id.price);
            this.total = itemView.findViewById(R.id.billtotal);
            this.imageList = itemView.findViewById(R.id.img_recyclerview);
            this.imageContainer = itemView.findViewById(R.id.lay_re);
            this.businessContainer = itemView.findViewById(R.id.lay_business);
            this.reviewer = itemView.findViewById(R.id.reviewer);
            this.reviewDate = itemView.findViewById(R.id.reviewerdate);
            this.journalistDate = itemView.findViewById(R.id.journalistDate);
            this.businessDate = itemView.findViewById(R.id.businessdate);
        }
    }
}
