package com.gc.vtms.cn.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.vtms.cn.util.CommonUtils;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initViews(View view) {
    }

    protected void initData() {
    }

    public void showToast(String message) {
        CommonUtils.showToast(context, message);
    }

    /**
     * 内容留出状态栏的高度
     */
    public void setStatusBarPadding() {
        View view = getView();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (view != null && id > 0) {
            view.setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(id), view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
