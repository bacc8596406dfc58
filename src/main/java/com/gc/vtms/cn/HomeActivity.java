package com.gc.vtms.cn;

import android.content.Intent;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.MileageBean;
import com.gc.vtms.cn.bean.PostMileageInfo;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.presenter.MileagePresenter;
import com.gc.vtms.cn.tab.TabFragment;
import com.gc.vtms.cn.ui.MileageActivity;
import com.gc.vtms.cn.view.MileageView;

/**
 * 主页：底部导航栏和各Tab的内容
 */
public class HomeActivity extends BaseActivity implements MileageView {

    private static final int REQUEST_MILEAGE = 3;

    private MileagePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        super.initViews();
        TabFragment tabFragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tab_fragment);
        tabFragment.attach(this, getSupportFragmentManager(), R.id.fl_content);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new MileagePresenter(this, this);
        if ("true".equals(BaseApplication.getString("isfirst", ""))) {
            presenter.requestSettings();
        }
    }

    @Override
    public void showMileage(MileageBean mileageBean, boolean success, String message) {
        String mileage = "";
        if (success) {
            if (mileageBean.getData() != null && mileageBean.getData().getGpsMileage() != null) {
                mileage = mileageBean.getData().getGpsMileage();
            }
        } else {
            showToast(message);
        }
        Intent intent = new Intent(this, MileageActivity.class);
        intent.putExtra("mileage", mileage);
        startActivityForResult(intent, REQUEST_MILEAGE);
    }

    @Override
    public void showPhotoResult(RequestBean requestBean, boolean success, String message) {
        showToast(success ? "提交成功" : message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MILEAGE && resultCode == 4 && data != null) {
            PostMileageInfo info = (PostMileageInfo) data.getSerializableExtra("info");
            presenter.saveSetting(info.getMileage(), info.getImgname());
        }
    }
}
