/*
 * A FrameLayout that measures itself as a square. It does this by handing one side's measure spec
 * to the superclass for both width and height. Every constructor reads the squareMode attribute,
 * defaulting to 3, before any measuring happens. onMeasure then chooses the governing side from
 * that mode.
 */
package com.gc.vtms.cn.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gc.vtms.cn.R;

/**
 * 以宽或者高为基准设置相同值的UI布局
 * */
public class SquareLayout extends FrameLayout {

    /**
     * 控制边长值
     * 值为1时：以宽为主，即宽与高相等， 值为2时：以高为主，即高与宽相等，
     * 其他值（默认3）：以较小的一边为主
     */
    private int mode;

    public SquareLayout(Context context) {
        super(context);
        // Without an attribute set, obtainStyledAttributes falls back to defaults, so mode becomes
        // 3.
        readAttributes(context, null, 0, 0);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout, defStyleAttr, defStyleRes);
        // Any value other than 1 or 2 selects the smaller-side rule in onMeasure, not only 3.
        mode = typedArray.getInt(R.styleable.SquareLayout_squareMode, 3);
        typedArray.recycle();
    }

    /**
     * 固定控件宽高
     *
     * @param widthMeasureSpec  父布局传递过来的宽度
     * @param heightMeasureSpec 父布局传递过来的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使得宽等于高
        if (mode == 1) {
            //重新赋值高度
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (mode == 2) {//使得高等于宽
            //重新赋值宽度
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {//以较小的一边为准，为0的一边不参与比较
            // getSize ignores the spec mode. A spec such as UNSPECIFIED with size 0 therefore
            // counts as zero, and the other side is used instead.
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            final int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // If both sizes are 0, this branch wins and the width spec is used for both sides.
            if (height == 0) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                return;
            }
            if (width == 0) {
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                return;
            }
            // Example: specs of 400 wide and 300 high pass the 300-high spec for both sides,
            // giving 300x300. Equal sizes use the width spec. The chosen spec's mode is copied
            // along with its size.
            if (width > height) {
                //重新赋值宽度
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            } else {
                //重新赋值高度
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        }
    }
}
