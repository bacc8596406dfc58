/*
 * Feeds an ExpandableListView with pay slips. Each PayRollBean is a group row showing its period
 * title, and the entries of its getPayList() become child rows that itemise the pay components.
 * Both row kinds use the convertView-plus-tag holder pattern: a layout is inflated only when no
 * recycled view is offered, and otherwise the holder stored in the view's tag is reused. Group
 * rows switch between an icon and the net-pay text according to whether they are expanded. The
 * list given to the constructor is kept by reference, and every index from the list view addresses
 * it directly.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.bean.PayRollBean;
import com.gc.vtms.cn.util.CommonUtils;

import java.util.List;

public class PayRollAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group count comes from this list's size, and each group's child count comes from the size of
     * its getPayList().
     */
    private List<PayRollBean> payRolls;

    public PayRollAdapter(Context context, List<PayRollBean> payRolls) {
        this.context = context;
        this.payRolls = payRolls;
    }


    @Override
    public int getGroupCount() {
        return payRolls.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose pay list is empty has zero children and expands to nothing.
        return payRolls.get(groupPosition).getPayList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return payRolls.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return payRolls.get(groupPosition).getPayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, for groups here and for children below.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PayGroupHolder payGroupHolder;
        // A layout is inflated only when no view is offered for reuse. The holder saved with
        // setTag spares repeated findViewById calls when the row is recycled.
        if (convertView == null) {
            payGroupHolder = new PayGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_group, null);
            payGroupHolder.payTime = (TextView) convertView.findViewById(R.id.paytime);
            payGroupHolder.payRoll = (TextView) convertView.findViewById(R.id.payroll);
            payGroupHolder.payIcon = (TextView) convertView.findViewById(R.id.icon);
            convertView.setTag(payGroupHolder);
        } else {
            payGroupHolder = (PayGroupHolder) convertView.getTag();
        }
        // Expanded rows hide the icon and show net pay as 实发工资: ￥ followed by getPayMoney().
        // Collapsed rows show the icon and hide the pay text. Both branches set both views,
        // because a recycled row may arrive in either state.
        if (isExpanded) {
            payGroupHolder.payIcon.setVisibility(View.GONE);
            payGroupHolder.payRoll.setVisibility(View.VISIBLE);
            payGroupHolder.payRoll.setText("实发工资: ￥" + payRolls.get(groupPosition).getPayMoney());
        } else {
            payGroupHolder.payIcon.setVisibility(View.VISIBLE);
            payGroupHolder.payRoll.setVisibility(View.GONE);
        }
        // The period title is set in every state, after the expansion branch.
        payGroupHolder.payTime.setText("时间: " + payRolls.get(groupPosition).getTitle());
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only display figures and cannot be selected.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PayInfoHolder payInfoHolder;
        if (convertView == null) {
            payInfoHolder = new PayInfoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_info, null);
            payInfoHolder.baseSalary = (TextView) convertView.findViewById(R.id.paybase);
            payInfoHolder.seniority = (TextView) convertView.findViewById(R.id.payworkyear);
            payInfoHolder.oilReward = (TextView) convertView.findViewById(R.id.payoil);
            payInfoHolder.fullService = (TextView) convertView.findViewById(R.id.payfull);
            payInfoHolder.shouldSalary = (TextView) convertView.findViewById(R.id.paymoney);
            payInfoHolder.profit = (TextView) convertView.findViewById(R.id.payprofit);
            payInfoHolder.postAllowance = (TextView) convertView.findViewById(R.id.payallowance);
            payInfoHolder.substituteDriver = (TextView) convertView.findViewById(R.id.payrelay);
            payInfoHolder.deductedInsurance = (TextView) convertView.findViewById(R.id.payss);
            payInfoHolder.personalIncomeTax = (TextView) convertView.findViewById(R.id.paytax);
            convertView.setTag(payInfoHolder);
        } else {
            payInfoHolder = (PayInfoHolder) convertView.getTag();
        }
        // All ten values are strings read from the same child bean at groupPosition and
        // childPosition.
        String baseSalary = payRolls.get(groupPosition).getPayList().get(childPosition).getBaseSalary();
        String seniority = payRolls.get(groupPosition).getPayList().get(childPosition).getSeniority();
        String oilReward = payRolls.get(groupPosition).getPayList().get(childPosition).getOilReward();
        String fullService = payRolls.get(groupPosition).getPayList().get(childPosition).getFullService();
        String shouldSalary = payRolls.get(groupPosition).getPayList().get(childPosition).getShouldSalary();
        String profit = payRolls.get(groupPosition).getPayList().get(childPosition).getProfit();
        String postAllowance = payRolls.get(groupPosition).getPayList().get(childPosition).getPostAllowance();
        String substituteDriver = payRolls.get(groupPosition).getPayList().get(childPosition).getSubstituteDriver();
        String deductedInsurance = payRolls.get(groupPosition).getPayList().get(childPosition).getDeductedInsurance();
        String personalIncomeTax = payRolls.get(groupPosition).getPayList().get(childPosition).getPersonalIncomeTax();
        // A non-blank value gets a space and ￥ in front, so 3000 becomes " ￥3000". A blank value
        // clears the text, so a reused row never shows the previous slip's figure.
        payInfoHolder.baseSalary.setText(CommonUtils.isBlank(baseSalary) ? "" : " ￥" + baseSalary);
        payInfoHolder.seniority.setText(CommonUtils.isBlank(seniority) ? "" : " ￥" + seniority);
        payInfoHolder.oilReward.setText(CommonUtils.isBlank(oilReward) ? "" : " ￥" + oilReward);
        payInfoHolder.fullService.setText(CommonUtils.isBlank(fullService) ? "" : " ￥" + fullService);
        payInfoHolder.shouldSalary.setText(CommonUtils.isBlank(shouldSalary) ? "" : " ￥" + shouldSalary);
        payInfoHolder.profit.setText(CommonUtils.isBlank(profit) ? "" : " ￥" + profit);
        payInfoHolder.postAllowance.setText(CommonUtils.isBlank(postAllowance) ? "" : " ￥" + postAllowance);
        payInfoHolder.substituteDriver.setText(CommonUtils.isBlank(substituteDriver) ? "" : " ￥" + substituteDriver);
        payInfoHolder.deductedInsurance.setText(CommonUtils.isBlank(deductedInsurance) ? "" : " ￥" + deductedInsurance);
        payInfoHolder.personalIncomeTax.setText(CommonUtils.isBlank(personalIncomeTax) ? "" : " ￥" + personalIncomeTax);

        return convertView;

    }

    /**
     * Views of one group row, cached in that row's tag.
     */
    class PayGroupHolder {
        public TextView payTime;
        public TextView payRoll;
        public TextView payIcon;
    }

    /**
     * Views of one child row, one TextView per pay component, cached in that row's tag.
     */
    class PayInfoHolder {
        public TextView baseSalary;
        public TextView seniority;
        public TextView oilReward;
        public TextView fullService;
        public TextView shouldSalary;
        public TextView profit;
        public TextView postAllowance;
        public TextView substituteDriver;
        public TextView deductedInsurance;
        public TextView personalIncomeTax;

    }
}
