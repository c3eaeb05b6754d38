/*
 * Item decoration that shares each gap between neighbouring cells of a row and puts a top gap
 * above every row after the first.
 */
package com.quamelin.cdm.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamelin.cdm.utils.common.DensityUtil;

/**
 * Equal gaps between the cells of a grid with spanCount columns; none on the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridSpaceDecoration(int spaceDp, int spanCount) {
        space = DensityUtil.dip2Px(spaceDp);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With space 30 px and spanCount 3: column 0 gets left 0, right 20; column 1 left 10,
        // right 10; column 2 left 20, right 0, so each inner gap is 30 and each cell gives up 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
