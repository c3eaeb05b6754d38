/*
 * Draws a row of gray dots, one per page, and a white dot with a radius 2 px larger that slides
 * over them. moveTo stores the page index and scroll fraction and only repaints. setCount also
 * requests a new layout, because the measured width depends on the count.
 */
package com.quamelin.cdm.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * <pre>
 * desc   : 轮播图的导航栏
 * </pre>
 */

public class BannerIndicator extends View {

    private int mCount = 1;//圆点的个数
    private int mSpaces = 10;//圆点之间的间隔
    private int mRadius = 10;//圆点的半径
    private int mPosition = 0;//当前圆点的位置
    private float mOffset = 0f;//偏移量

    private Paint mPaint;

    /**
     * 2·10 + 10 = 30 is the distance between neighboring dot centers, computed once from the
     * defaults.
     */
    private final int mCenterDistance = 2 * mRadius + mSpaces;//两个圆心之间的距离

    public BannerIndicator(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. With 3 dots the width is 2·10·3 + 4·10 = 100 and the
        // height is 40. Gray dot i sits at x = (2i+1)·10 + (i+1)·10, which gives 20, 50 and 80,
        // all at y = 20.
        int width = 2 * mRadius * mCount + (mCount + 1) * mSpaces;
        int height = 2 * mRadius + 2 * mSpaces;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrayPoint(canvas);
        drawWhitePoint(canvas);
    }

    //画所有的灰色的圆点
    private void drawGrayPoint(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle((2 * i + 1) * mRadius + (i + 1) * mSpaces,
                    mSpaces + mRadius, mRadius, mPaint);
        }
    }

    //画一个会移动的白色的小点
    private void drawWhitePoint(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        // Page 1 at offset 0.5 gives 50 + 30·0.5 = 65, halfway to the next dot.
        canvas.drawCircle((mPosition * 2 + 1) * mRadius + (mPosition + 1) * mSpaces + mCenterDistance * mOffset,
                mSpaces + mRadius, mRadius + 2, mPaint);
    }

    //根据ViewPager的移动距离来判断小点的移动
    public void moveTo(int position, float offset) {
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    //小点的总的数目
    public void setCount(int count) {
        mCount = count;
        requestLayout();
    }
}
