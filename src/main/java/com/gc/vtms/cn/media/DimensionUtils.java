/*
 * Converts a density-independent value to pixels using the display metrics of the given resources.
 */
package com.gc.vtms.cn.media;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {

    /**
     * dp转换成px
     */
    public static float dipToPx(Resources resources, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.getDisplayMetrics());
    }

}
