package com.quamelin.cdm.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelin.cdm.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes a divider below each item, except the last and positions passed to jumpPositions.
 * Setters take dp, convert to px and return this for chaining.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;

    private int dividerStrokeWidth;
    private int itemOffsetsLeft;
    private int itemOffsetsRight;
    private int dividerMarginLeft;
    private int dividerMarginRight;
    private List<Integer> jumpPositionList;

    private final Path dividerPath;
    private final Paint pathPaint;

    /**
     * Defaults are a 1dp stroke in #F0F0F0 with no offsets or margins.
     */
    public LinearItemDecoration(Context context) {
        this.context = context;
        this.dividerStrokeWidth = DensityUtil.dip2Px(1);
        this.jumpPositionList = new ArrayList<>();

        dividerPath = new Path();
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(dividerStrokeWidth);
        pathPaint.setColor(Color.parseColor("#F0F0F0"));
    }

    public LinearItemDecoration itemOffsets(int left, int right) {
        this.itemOffsetsLeft = DensityUtil.dip2Px(left);
        this.itemOffsetsRight = DensityUtil.dip2Px(right);
        return this;
    }

    public LinearItemDecoration dividerMargin(int left, int right) {
        this.dividerMarginLeft = DensityUtil.dip2Px(left);
        this.dividerMarginRight = DensityUtil.dip2Px(right);
        return this;
    }

    /**
     * The paint's stroke width is also the bottom gap reserved in getItemOffsets, so changing it
     * keeps line thickness and gap equal.
     */
    public LinearItemDecoration dividerHeight(float height) {
        this.dividerStrokeWidth = DensityUtil.dip2Px(height);
        pathPaint.setStrokeWidth(dividerStrokeWidth);
        return this;
    }

    public LinearItemDecoration dividerColor(@ColorInt int color) {
        pathPaint.setColor(color);
        return this;
    }

    public LinearItemDecoration pathEffect(PathEffect effect) {
        pathPaint.setPathEffect(effect);
        return this;
    }

    /**
     * Positions are appended, so repeated calls accumulate. Duplicates don't matter because only
     * contains() reads the list.
     */
    public LinearItemDecoration jumpPositions(@NonNull int[] jumpPositions) {
        if (jumpPositionList == null)
            jumpPositionList = new ArrayList<>();
        for (int jumpPosition : jumpPositions) {
            jumpPositionList.add(jumpPosition);
        }
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = itemOffsetsLeft;
        outRect.right = itemOffsetsRight;
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        int maxPosition = state.getItemCount() - 1;
        // 最后一个跳过、指定跳过的将不会绘制分割线
        if (jumpPositionList.contains(childLayoutPosition) || childLayoutPosition == maxPosition) {
            outRect.bottom = 0;
        } else {
            // The cast drops any fractional pixel of the stroke width.
            outRect.bottom = (int) pathPaint.getStrokeWidth();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) return;

        int left = parent.getPaddingLeft();
        int right = parent.getPaddingRight();
        // The last attached child never gets a line, and with no children the loop doesn't run.
        int itemCount = parent.getChildCount() - 1;   // 跳过最后一个

        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            int leftDecorationWidth = layoutManager.getLeftDecorationWidth(child);
            int rightDecorationWidth = layoutManager.getRightDecorationWidth(child);
            int bottomDecorationHeight = layoutManager.getBottomDecorationHeight(child);

            int startX = left + leftDecorationWidth + dividerMarginLeft;
            // Both ends move inward by parent padding, the item's own left/right offsets and the
            // divider margins. Here "right" is a padding amount, not a coordinate.
            int stopX = parent.getWidth() - rightDecorationWidth - right - dividerMarginRight;
            // Centres the stroke in the reserved bottom gap. Example: bottom 300, gap 2 gives
            // centerY 301.
            int centerY = (child.getBottom() + child.getBottom() + bottomDecorationHeight) / 2;
            dividerPath.reset();
            dividerPath.moveTo(startX, centerY);
            dividerPath.lineTo(stopX, centerY);
            c.drawPath(dividerPath, pathPaint);
        }
    }
}
