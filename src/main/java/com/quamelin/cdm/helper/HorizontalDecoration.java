/*
 * Adds horizontal gaps around RecyclerView items, with a bit mask choosing which gaps apply. START
 * puts a left gap before the first item, MID a right gap after every item except the last, and END
 * a right gap after the last. DEFAULT sets all three, so every item gets a right gap and the first
 * also gets a left gap.
 */
package com.quamelin.cdm.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamelin.cdm.utils.common.DensityUtil;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    public static final int START = 0x100;
    public static final int MID = 0x10;
    public static final int END = 0x1;
    public static final int DEFAULT = START | MID | END;

    private int model;
    private final int space;

    public HorizontalDecoration(int spaceDp) {
        this(spaceDp, DEFAULT);
    }

    public HorizontalDecoration(int spaceDp, int decorationModel) {
        // Converted to pixels once here; every offset uses this one value.
        space = DensityUtil.dip2Px(spaceDp);
        model = decorationModel;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int maxSize;
        if (parent.getAdapter() == null) {
            maxSize = state.getItemCount();
        } else {
            maxSize = parent.getAdapter().getItemCount();
        }
        // maxSize is now the last index: 5 items give 4. With no items it is -1.
        --maxSize;

        if ((model & START) != 0 && position == 0) {
            outRect.left = space;
        }
        // Example with 3 items and START|MID: item 0 gets left and right, item 1 gets right, and
        // item 2 gets nothing because END is not set.
        if ((model & MID) != 0 && position != maxSize) {
            outRect.right = space;
        }
        if ((model & END) != 0 && position == maxSize) {
            outRect.right = space;
        }
    }

}
