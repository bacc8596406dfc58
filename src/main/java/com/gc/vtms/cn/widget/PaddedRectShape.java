package com.gc.vtms.cn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 矩形边框：insets 的左、上、右、下给出各边线的宽度，如 (0, 1, 0, 0) 只画顶部分割线
 */
public class PaddedRectShape extends Shape {

    private final RectF insets;

    public PaddedRectShape(RectF insets) {
        this.insets = insets;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, insets.left, height, paint);
        canvas.drawRect(0, 0, width, insets.top, paint);
        canvas.drawRect(width - insets.right, 0, width, height, paint);
        canvas.drawRect(0, height - insets.bottom, width, height, paint);
    }
}
