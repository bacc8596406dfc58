/*
 * A bottom-tab view that inflates an icon and a title into itself and ties them to a fragment
 * class. setContent fills both and derives a tag from the class name, and the owner later stores
 * the created fragment here. Selection is passed to both children so their selected-state
 * resources switch together.
 */
package com.gc.vtms.cn.tab;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.vtms.cn.R;

public class TabButton extends FrameLayout {
    /**
     * Null until the owner creates the tab's fragment; TabFragment uses null to choose between
     * adding and re-attaching.
     */
    private Fragment fragment = null;

    private TextView title;
    private ImageView icon;
    private Class<?> clx;
    private String tag;

    public TabButton(Context context) {
        super(context);
        initView();
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this frame and
        // findViewById can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.tab_item, this, true);
        icon = (ImageView) findViewById(R.id.tab_icon);
        title = (TextView) findViewById(R.id.tab_title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setSelected(selected);
        title.setSelected(selected);
    }

    /**
     * @param res    图标资源
     * @param strRes 标题资源
     * @param clx    对应的Fragment类
     */
    public void setContent(@DrawableRes int res, @StringRes int strRes, Class<?> clx) {
        icon.setImageResource(res);
        title.setText(strRes);
        this.clx = clx;
        // clx must be non-null; for CostFragment.class the tag becomes
        // com.gc.vtms.cn.ui.CostFragment, which is later used as the fragment tag.
        this.tag = this.clx.getName();
    }

    /**
     * 获取对应的Fragment类
     */
    public Class<?> getClx() {
        return clx;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the string tag instead of the View's tag object; it is null until setContent runs.
     */
    @Override
    public String getTag() {
        return tag;
    }
}
