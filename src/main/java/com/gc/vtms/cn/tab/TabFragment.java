/*
 * Runs the bottom navigation bar and swaps the content fragment for each tab. initViews draws a
 * white background with a divider line and gives each of the four buttons its icon, title and
 * fragment class. attach must run after the views exist and before any tab click, because it
 * stores the context, FragmentManager and container id that switching uses; it then clears other
 * fragments and selects the first tab. Clicks flow from onViewClicked to selectTab, which updates
 * selection, and then to switchFragment, which detaches the old fragment and adds or re-attaches
 * the new one.
 */
package com.gc.vtms.cn.tab;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.ui.CostFragment;
import com.gc.vtms.cn.ui.CurrentFragment;
import com.gc.vtms.cn.ui.MessageFragment;
import com.gc.vtms.cn.ui.UserCenterFragment;
import com.gc.vtms.cn.widget.PaddedRectShape;

import java.util.List;

/**
 * 底部导航栏，管理各Tab对应的Fragment
 */
public class TabFragment extends BaseFragment {
    @Bind(R.id.nav_item_currrent)
    TabButton navItemCurrrent;
    @Bind(R.id.nav_item_old)
    TabButton navItemOld;
    @Bind(R.id.nav_item_user_center)
    TabButton navItemUserCenter;
    @Bind(R.id.nav_item_cost)
    TabButton navItemCost;

    private TabButton currentTab;
    private int containerId;
    private Context context;
    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_navigation;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // 设置带顶部分割线的背景
        ShapeDrawable line = new ShapeDrawable(new PaddedRectShape(new RectF(0, 1, 0, 0)));
        line.getPaint().setColor(getResources().getColor(R.color.divider_color));

        // LayerDrawable draws layers in array order, so the divider shape is painted over the
        // white fill.
        Drawable background = new LayerDrawable(new Drawable[]{
                new ColorDrawable(getResources().getColor(R.color.white)),
                line
        });

        view.setBackgroundDrawable(background);

        // 为每一个Tab按钮设置图标、文字和内容
        navItemCurrrent.setContent(R.drawable.tab_icon_current, R.string.tab_name_current,CurrentFragment.class);
        navItemCost.setContent(R.drawable.tab_icon_cost, R.string.tab_name_cost, CostFragment.class);
        navItemOld.setContent(R.drawable.tab_icon_old, R.string.tab_name_message,MessageFragment.class);
        navItemUserCenter.setContent(R.drawable.tab_icon_user_center, R.string.tab_name_user_center, UserCenterFragment.class);
    }

    @OnClick({R.id.nav_item_cost, R.id.nav_item_old, R.id.nav_item_currrent, R.id.nav_item_user_center})
    public void onViewClicked(View view) {
    // All four bound ids are TabButtons; the check just guards the cast.
    if(view instanceof  TabButton){
        selectTab( (TabButton)view);
    }
}


    /**
     * 处理Tab点击事件
     *
     * @param tab 被点击的Tab
     */
    private void selectTab(TabButton tab) {
        // Stays null on the first selection, so switchFragment then only adds a fragment.
        TabButton old = null;

        if (currentTab != null) {
            old = currentTab;

            if (old == tab) { //不响应同一个fragment的请求
                return;
            }
            old.setSelected(false);
        }
        tab.setSelected(true);
        switchFragment(old, tab);
        // Updated after switching, so switchFragment still receives the previous tab as from.
        currentTab = tab;
    }

    /**
     * fragment的切换
     *
     * @param from 原来的Tab
     * @param to   新的Tab
     */
    private void switchFragment(TabButton from, TabButton to) {
        FragmentTransaction trans = fragmentManager.beginTransaction();

        if (from != null && from.getFragment() != null) {
            // Detach keeps the fragment in the manager but tears down its view, so returning to
            // the tab re-attaches the same instance.
            trans.detach(from.getFragment());
        }
        if (to != null) {
            if (to.getFragment() == null) {
                // Created once per tab without arguments and tagged with the class name; storing
                // it on the button makes the next selection take the attach branch.
                Fragment toFragment = Fragment.instantiate(context, to.getClx().getName(), null);
                trans.add(containerId, toFragment, to.getTag());
                to.setFragment(toFragment);
            } else {
                trans.attach(to.getFragment());
            }
        }
        // commit is asynchronous, so the change is applied later on the main thread.
        trans.commit();
    }
    /**
     * 删除遗留的，无用的fragments
     */
    private void removeStaleFragments() {

        FragmentTransaction trans = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();

        if (trans == null || fragments == null || fragments.size() == 0) {
            return;
        }

        boolean done = false;

        for (Fragment fragment : fragments) {
            // Keeps this navigation fragment itself and skips null entries that the returned list
            // may hold.
            if (fragment != this && fragment != null) {
                trans.remove(fragment);
                done = true;
            }
        }

        if (done) {
            // commitNow removes the stale fragments synchronously, before attach queues the first
            // tab's add.
            trans.commitNow();
        }
    }

    /**
     * 初始化数据
     * @param context 上下文
     * @param fragmentManager 用于切换Fragment的管理器
     * @param containerId 放置Fragment的容器id
     */
    public void attach(Context context,FragmentManager fragmentManager,int containerId){
        this.context = context;
        this.fragmentManager=fragmentManager;
        this.containerId=containerId;
        // 删除其它Fragment,防止重复
        removeStaleFragments();
        //显示主界面
        selectTab(navItemCurrrent);
    }
}
