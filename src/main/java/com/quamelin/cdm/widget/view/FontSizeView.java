/*
 * A horizontal font-size slider with totalLattice + 1 evenly spaced stops. A small "A" labels the
 * first stop, "标准" labels DEFAULT_LEVEL and a large "A" labels the last. onSizeChanged lays out
 * the stops, and both onDraw and onTouchEvent read them, so a layout pass must come first.
 * Dragging moves the circle freely between the end stops. On release the circle snaps to the
 * nearest stop, that index is stored in currentLevel and reported to the listener. A cancel
 * returns the circle to currentLevel.
 */
package com.quamelin.cdm.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quamelin.cdm.R;
import com.quamelin.cdm.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * description: 字体大小设置的自定义 View
 * </pre>
 */

public class FontSizeView extends View {

    private final static int DEFAULT_LEVEL = 2;//默认 “标准” 字号对应的坐标

    /**
     * This is an index into points, and every use reads points with it, so it must lie between 0
     * and totalLattice.
     */
    private int currentLevel = DEFAULT_LEVEL;//当前的字号位置坐标

    private int lineWidth = 1;//横线大小
    private int circleRadius = 35;//圆半径
    private int totalLattice = 5;//总格数
    private int smallASize = 14;//小字号
    private int standerSize = 16;//标准字号
    private int bigASize = 28;//大字号

    private int lineColor = Color.BLACK;//横线颜色
    private int textColor = Color.BLACK;//字的颜色
    private int circleColor = -1;//圆颜色

    private Paint mLinePaint;
    private Paint mSmallATextPaint;//小 A 画笔
    private Paint mStanderTextPaint;//标准 文字画笔
    private Paint mBigATextPaint;//大 A 画笔
    private Paint mCirclePaint;//圆画笔

    private float circleX;//实时滑动点的 X 坐标
    private float circleY;

    private float smallATextWidth;//字符串的宽度
    private float standerTextWidth;
    private float bigATextWidth;

    private float halfLatticeWidth;//每一格宽度的一半

    private final List<Point> points = new ArrayList<>();

    private OnChangeCallbackListener onChangeCallbackListener;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //转换成真机上的像素值
        lineWidth = DensityUtil.dip2Px(lineWidth);
        circleRadius = DensityUtil.dip2Px(circleRadius);

        initCustomAttr(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        //描绘线
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(lineColor);
        mLinePaint.setStrokeWidth(lineWidth);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //小 A 文本
        mSmallATextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallATextPaint.setColor(textColor);
        mSmallATextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSmallATextPaint.setTextSize(DensityUtil.sp2Px(smallASize));
        // The label widths are measured once here and used in onDraw to center each label over its
        // stop.
        smallATextWidth = mSmallATextPaint.measureText("A");
        //标准文本
        mStanderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStanderTextPaint.setColor(textColor);
        mStanderTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStanderTextPaint.setTextSize(DensityUtil.sp2Px(standerSize));
        standerTextWidth = mStanderTextPaint.measureText("标准");
        //大 A 画笔
        mBigATextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigATextPaint.setColor(textColor);
        mBigATextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBigATextPaint.setTextSize(DensityUtil.sp2Px(bigASize));
        bigATextWidth = mBigATextPaint.measureText("A");
        //圆
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(circleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setShadowLayer(2, 1, 1, Color.GRAY);
        // Software rendering is used so that the circle's shadow layer is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
    }

    private void initCustomAttr(Context context, AttributeSet attrs) {
        // Each value is read by its index in the styleable array. A missing attribute keeps the
        // field's current value, and currentLevel falls back to DEFAULT_LEVEL.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        textColor = typedArray.getColor(8, textColor);
        lineColor = typedArray.getColor(4, lineColor);
        circleColor = typedArray.getColor(1, circleColor);

        lineWidth = typedArray.getDimensionPixelSize(5, lineWidth);
        circleRadius = typedArray.getDimensionPixelSize(2, circleRadius);
        totalLattice = typedArray.getInteger(9, totalLattice);

        smallASize = typedArray.getInteger(6, smallASize);
        standerSize = typedArray.getInteger(7, standerSize);
        bigASize = typedArray.getInteger(0, bigASize);

        currentLevel = typedArray.getInteger(3, DEFAULT_LEVEL);

        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division leaves any remainder unused on the right. Example: w = 1080,
        // circleRadius = 105 and 5 lattices give (1080 − 210) / 5 = 174. The stops are at x = 105,
        // 279, 453, 627, 801 and 975, and halfLatticeWidth is 87. The end stops sit one radius in
        // from each edge, so the circle fits.
        int latticeWidth = (w - circleRadius * 2) / totalLattice;//每一格（包含线）的宽度
        //算出该 View 每一格的坐标点
        points.clear();
        for (int i = 0; i <= totalLattice; i++) {
            Point point = new Point();
            point.set(circleRadius + latticeWidth * i, (int) circleY);
            points.add(point);
        }
        circleY = (float) h / 2;
        // Puts the slider back at the stored level, including a level set through setFontSizeLevel
        // before layout.
        circleX = points.get(currentLevel).x;
        halfLatticeWidth = latticeWidth / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //标识小 A
        canvas.drawText("A", points.get(0).x - smallATextWidth / 2, circleY - 50, mSmallATextPaint);
        //标识标准
        canvas.drawText("标准", points.get(DEFAULT_LEVEL).x - standerTextWidth / 2, circleY - 50, mStanderTextPaint);
        //标识大 A
        canvas.drawText("A", points.get(points.size() - 1).x - bigATextWidth / 2, circleY - 50, mBigATextPaint);
        //画整体的横向线
        canvas.drawLine(points.get(0).x, circleY, points.get(points.size() - 1).x, circleY, mLinePaint);
        //画每一份的分割线
        for (Point point : points) {
            // Ticks reach 20 px above and below the line. They are drawn before the circle, so the
            // circle covers the tick at its stop.
            canvas.drawLine(point.x, circleY - 20, point.x, circleY + 20, mLinePaint);
        }
        //画移动滑块
        canvas.drawCircle(circleX, circleY, circleRadius, mCirclePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //滑块不能移出两端的边界
        circleX = event.getX();
        // Every event returns true, so the view keeps the gesture and gets MOVE and UP after DOWN.
        // The clamp keeps the circle between the first and last stops.
        if (circleX < points.get(0).x) {
            circleX = points.get(0).x;
        } else if (circleX > points.get(points.size() - 1).x) {
            circleX = points.get(points.size() - 1).x;
        }
        //当滑动完成后，吸附到最近的一个横线的中心点上
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //根据滑块距离吸附到对应的点
            currentLevel = getNearestPosition(circleX);
            // With the stops above, a release at x = 370 gives |279 − 370| = 91 > 87 and |453 −
            // 370| = 83 ≤ 87, so the level is 2. The listener is called on each release, even when
            // the level did not change.
            if (currentLevel != -1) {
                circleX = points.get(currentLevel).x;
            }
            //字体大小改变的回调
            if (onChangeCallbackListener != null) {
                onChangeCallbackListener.onFontSizeSelected(currentLevel);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            //手势被取消时，滑块回到当前字号的位置
            circleX = points.get(currentLevel).x;
        }
        invalidate();
        return true;
    }

    /**
     * 找到滑块最近的直线位置
     *
     * @param top 滑块的中心位置
     */
    private int getNearestPosition(float top) {
        // Scans from the left and returns the first stop within half a lattice of the given x, or
        // -1 if there is none.
        for (Point point : points) {
            // A release exactly halfway between two stops takes the left one.
            if (Math.abs(point.x - top) <= halfLatticeWidth) {
                return points.indexOf(point);
            }
        }
        return -1;
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.onChangeCallbackListener = listener;
    }

    //设置字号
    public void setFontSizeLevel(int fontSizeLevel) {
        // circleX, which places the slider, follows currentLevel here once the points are laid out,
        // and is reassigned from it in onSizeChanged or on release.
        currentLevel = fontSizeLevel;
        if (!points.isEmpty()) {
            circleX = points.get(currentLevel).x;
        }
        invalidate();
    }

    //获取字号
    public int getFontSizeLevel() {
        // Returns the last level set by code or by a release, not the position during a drag.
        return currentLevel;
    }

    //字号更改对应的回调接口
    public interface OnChangeCallbackListener {
        void onFontSizeSelected(int fontSizeLevel);
    }
}
