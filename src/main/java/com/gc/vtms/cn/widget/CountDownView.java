/*
 * A circular countdown "跳过" (skip) button: a clockwise green arc from the top, covered by a white
 * disc so only the ring shows, with the label drawn over it. Each run() call adds 2 degrees,
 * redraws, and reposts itself until 360 degrees is reached. It then calls the finish listener.
 */
package com.gc.vtms.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import com.gc.vtms.cn.util.CommonUtils;

public class CountDownView extends View implements Runnable {

    public interface OnFinishListener {
        void onFinish();
    }

    private Paint ringPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();

    /**
     * The total sweep time in seconds; run() waits durationSeconds*1000/180 ms per step, which is
     * 27 ms for the default 5 after integer division.
     */
    private int durationSeconds = 5;
    private OnFinishListener listener;

    protected float textBaseline;

    private int sweepAngle;
    private RectF arcBounds;
    private boolean stopped;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始化圆环画笔
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(CommonUtils.dpToPx(context, 2.0F));
        ringPaint.setColor(0xFF24CF5F);
        // 白色画笔
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xFFFFFFFF);
        // 文字画笔
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(CommonUtils.dpToPx(context, 12.0F));

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The offset added to h/3 in onDraw to set the label's vertical position.
        textBaseline = fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are taken from the size at the first draw only, so later size or padding
        // changes don't move the arc.
        if (arcBounds == null) {
            arcBounds = new RectF();
            arcBounds.left = getPaddingLeft();
            arcBounds.top = getPaddingTop();
            arcBounds.right = getWidth() - getPaddingRight();
            arcBounds.bottom = getHeight() - getPaddingBottom();
        }
        int w = getWidth();
        int h = getHeight();
        // The disc is 1 dp smaller than the padded half-width, so it covers the wedge's straight
        // edges but leaves the stroked arc visible; only the left padding is used.
        int radius = (w - getPaddingLeft() * 2) / 2 - CommonUtils.dpToPx(getContext(), 1.0F);
        canvas.drawArc(arcBounds, -90, sweepAngle, true, ringPaint);
        canvas.drawCircle(w / 2, h / 2, radius, circlePaint);
        canvas.drawText("跳过", w / 2 - getTextX(), h / 3 + textBaseline, textPaint);
    }
    
    @Override
    public void run() {
        // Returning without reposting ends the callback chain.
        if (stopped) {
            sweepAngle = 0;
            return;
        }
        // 每步 2 度，共 180 步走完一圈
        sweepAngle += 2;
        invalidate();
        // At exactly 360 the listener fires once and nothing more is posted.
        if (sweepAngle < 360) {
            postDelayed(this, durationSeconds * 1000 / 180);
        } else if (listener != null) {
            listener.onFinish();
        }
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Half the label's measured width, so the text is centred on w/2.
     */
    private float getTextX() {
        Rect rect = new Rect();
        textPaint.getTextBounds("跳过", 0, "跳过".length(), rect);
        return rect.width() / 2;
    }
}
