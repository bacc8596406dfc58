/*
 * Shows a container record passed in the intent: the whole box number in one field, the box type
 * name, the remark and a photo grid built from the comma-separated file path. Apart from the views
 * set up in initViews, only the back text is handled, and it closes the screen.
 */
package com.gc.vtms.cn.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.ImageAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.util.UpperCaseTransformation;

import java.util.ArrayList;
import java.util.List;

public class OperateBoxHistoryActivity extends BaseActivity {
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
    @Bind(R.id.boxtype)
    TextView mBoxType;

    @Bind(R.id.img_recyclerview)
    RecyclerView mImageRecyclerview;
    private ImageAdapter imageAdapter;

    private String taskId;
    private String boxTypeCode;//箱型码


    private List<String> imagePaths=new ArrayList<>();

	private GeneralDataBean.DataBean boxTypeData=new GeneralDataBean.DataBean();
	private TaskBoxBean.DataBean boxInfo = new TaskBoxBean.DataBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_box_history;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The intent must carry a serialized "info" box; the "id" string is only logged.
        Bundle bundle = getIntent().getExtras();
        boxInfo = (TaskBoxBean.DataBean) bundle.getSerializable("info");
        taskId = bundle.getString("id");
        Logger2.logInfo("---------",taskId+"--");
        mBoxNo.setTransformationMethod(new UpperCaseTransformation());

        textTitle.setText("提交集装箱信息");
        textLeft.setVisibility(View.VISIBLE);

        imageAdapter = new ImageAdapter(this);
        // Four thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mImageRecyclerview.setLayoutManager(layoutManager);
        mImageRecyclerview.setAdapter(imageAdapter);

        // Unlike the edit screen, the number is not split. When a number was stored, the cursor is
        // placed after its last character; a blank number skips setSelection.
        mBoxNo.setText(CommonUtils.emptyIfBlank(boxInfo.getNo()));
        if(!CommonUtils.isBlank(boxInfo.getNo())){
        	mBoxNo.setSelection(boxInfo.getNo().length());
        }
             
        mBoxType.setText(CommonUtils.emptyIfBlank(boxInfo.getTypeName()));
        mEtRemark.setText(CommonUtils.emptyIfBlank(boxInfo.getRemarks()));
        boxTypeCode = boxInfo.getType();
        
        String path = boxInfo.getFilePath();
        if(!CommonUtils.isBlank(path))
        {
        	// One thumbnail per comma-separated piece, e.g. "a.jpg,b.jpg" gives two.
        	String[] strs = path.split(",");
            for(int i=0;i<strs.length;i++) {
            	imagePaths.add(strs[i]);
            }
            imageAdapter.setData(imagePaths);
        }

        
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Only the back text is bound for clicks here, so this method sees no other id.
     */
    @OnClick({ R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the keyboard before closing so it doesn't stay on screen over the previous
            // page.
            case R.id.text_left:
                hideKeyboard(OperateBoxHistoryActivity.this);
                finish();
                break;
                   
            
        }
    }
}
