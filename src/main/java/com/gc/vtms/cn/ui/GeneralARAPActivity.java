/*
 * Lets the user pick between two fixed entries, payable and receivable, and returns the choice to
 * the caller. initViews builds the two-item list, shows it under the title from the extras and
 * preselects the entry whose name equals the "typename" extra. A row tap changes selectedItem and
 * the highlight, and both buttons finish with result code 5.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.GeneralDataAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应收应付
 */
public class GeneralARAPActivity extends BaseActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.gd_recyclerview)
    RecyclerView mGDRecyclerview;

    private String title;
    private String typeName;

    private GeneralDataAdapter adapter;

    /**
     * Starts as an empty entry, so a blank name means nothing has been chosen; confirming in that
     * state only shows a toast.
     */
    private GeneralDataBean.DataBean selectedItem = new GeneralDataBean.DataBean();

    private List<GeneralDataBean.DataBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_data;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        typeName = bundle.getString("typename"); //应收或应付

        adapter = new GeneralDataAdapter(this);
        mGDRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mGDRecyclerview.setAdapter(adapter);
        textTitle.setText(title);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                selectedItem = items.get(position);
                adapter.setSelectedPosition(position);
            }
        });

        GeneralDataBean.DataBean payable = new GeneralDataBean.DataBean();
        payable.setParaName("应付");
        // The codes are -1 for payable and 1 for receivable; the preselection and the blank check
        // compare names, not codes.
        payable.setParaCode("-1");

        GeneralDataBean.DataBean receivable = new GeneralDataBean.DataBean();
        receivable.setParaName("应收");
        receivable.setParaCode("1");

        items.add(payable);
        items.add(receivable);
        adapter.setData(items);
        List<String> names = new ArrayList<>();
        for (GeneralDataBean.DataBean b : items) {
            names.add(b.getParaName());
            if (typeName.equals(b.getParaName())) {
                selectedItem = b;
            }
        }
        // Example: typename 应收 gives names [应付, 应收] and index 1, and selectedItem becomes the
        // receivable entry. A name that matches neither entry passes -1 and leaves selectedItem
        // empty.
        adapter.setSelectedPosition(names.indexOf(typeName));
    }

    @OnClick({R.id.text_right, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.text_left: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Back returns result 5 with a null "info", so the caller gets the same code for
                // cancel and confirm and must check the extra.
                bundle.putSerializable("info", null);
                intent.putExtras(bundle);
                setResult(5, intent);
                finish();
                break;
            }


            case R.id.text_right: {

                if (CommonUtils.isBlank(selectedItem.getParaName())) {
                    showToast("您未选择" + title);
                    return;
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Confirm sends the whole selected entry, code and name, as the serialized
                    // "info" extra.
                    bundle.putSerializable("info", selectedItem);
                    intent.putExtras(bundle);
                    setResult(5, intent);
                    finish();
                }

                break;
            }
        }
    }
}
