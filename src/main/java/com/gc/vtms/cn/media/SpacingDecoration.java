/*
 * Adds the same spacing to all four sides of every item, so neighbouring items end up twice that
 * far apart. For example, 8 px per side gives a 16 px gap.
 */
package com.gc.vtms.cn.media;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public  class SpacingDecoration extends RecyclerView.ItemDecoration {


        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        }
    }
