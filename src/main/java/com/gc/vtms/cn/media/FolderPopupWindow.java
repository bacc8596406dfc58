/*
 * A full-width drop-down popup that lists media folders in a RecyclerView. The adapter is supplied
 * after construction through setFolderAdapter, which also routes row clicks back to this window. A
 * row click reports the adapter's folder at that position to the FolderPopupListener. Attaching
 * and detaching the content view is reported through the same listener. A click that reaches the
 * content root itself dismisses the popup.
 */
package com.gc.vtms.cn.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.media.adapter.FolderAdapter;
import com.gc.vtms.cn.media.model.MediaFolder;

/**
 * 提供一个文件夹选择弹窗
 */
public class FolderPopupWindow extends PopupWindow implements View.OnAttachStateChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Constructor argument that listens for the popup events.
     */
    private FolderPopupListener listener;
    private RecyclerView recyclerView;
    private FolderAdapter adapter;

    @SuppressLint("InflateParams")
    FolderPopupWindow(Context context, FolderPopupListener listener) {
        // The layout is inflated without a parent, so the popup's own full-width, wrap-content
        // size governs it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_window_folder, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        // A non-null background is what lets outside touches dismiss a PopupWindow. The
        // transparent color leaves the layout's look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable lets the popup receive key events such as Back, which dismisses it.
        setFocusable(true);
        final View root = getContentView();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content view attaches when the popup is shown and detaches when it is dismissed, so
        // these callbacks track visibility.
        root.addOnAttachStateChangeListener(this);
        recyclerView = (RecyclerView) root.findViewById(R.id.rv_popup_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setFolderAdapter(FolderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Row clicks are handled by onItemClick below, which reads this adapter. This method must
        // therefore run before any row can be clicked.
        this.adapter.setOnItemClickListener(this);
    }

    /**
     * Android 7.0 及以上时，将弹窗高度限制为锚点底部到屏幕底部的距离后再显示
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上，高度取锚点可见区域底部到屏幕底部的距离
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: on a 1920-pixel-high screen with the anchor's visible bottom at 300, the
            // height becomes 1620, filling the space below the anchor.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (null != listener) listener.onPopupAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (null != listener) listener.onPopupDetached();
    }

    @Override
    public void onItemClick(int pos, long id) {
        if (listener != null) {
            // pos is the clicked adapter position, so the folder passed on is the one shown in
            // that row.
            listener.onFolderSelected(this, adapter.getItem(pos));
        }
    }

    /**
     * Callbacks invoked when the popup is attached to or detached from
     * the window, and when a folder is selected.
     */
    public interface FolderPopupListener {
        void onPopupAttached();

        void onPopupDetached();

        void onFolderSelected(FolderPopupWindow window, MediaFolder folder);
    }
}
