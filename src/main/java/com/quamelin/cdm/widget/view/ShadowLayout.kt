/*
 * Draws a rounded, filled rectangle with a blurred shadow behind this FrameLayout's children. The
 * XML attributes are read first, and they decide which sides get extra padding. That padding
 * leaves room for the shadow and sets where the rectangle sits. onLayout sets the rectangle to the
 * area inside the padding. onDraw paints it before the children are drawn, so it lies beneath
 * them. initAttrs must run before initView, because initView builds the paint and padding from the
 * values initAttrs sets.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

import com.quamelin.cdm.R

import kotlin.math.abs

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Padding set aside for the shadow on each side. It stays 0 for any side not flagged in
     * shadowSide, so the rectangle reaches that edge.
     */
    private var mPaddingLeft = 0
    private var mPaddingRight = 0
    private var mPaddingTop = 0
    private var mPaddingBottom = 0

    //阴影部分的矩形
    private val mShadowRect = RectF()

    //阴影画笔
    private val mShadowPaint: Paint

    //阴影颜色
    private var mShadowColor = Color.GRAY

    //阴影背景颜色
    private var mShadowBgColor = Color.WHITE

    //阴影半径
    private var mShadowBlur = 0f

    //阴影圆角
    private var mShadowCorner = 0f

    //阴影偏移量
    private var mShadowDx = 0f
    private var mShadowDy = 0f

    init {
        mShadowPaint = Paint()
        //获取自定义属性
        initAttrs(attrs)
        //初始化画笔
        initView()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rectangle is the area inside the padding, so the padding set in initView leaves the
        // shadow room to draw around it.
        val l = paddingLeft.toFloat()
        val t = paddingTop.toFloat()
        val r = (measuredWidth - paddingRight).toFloat()
        val b = (measuredHeight - paddingBottom).toFloat()
        //view的矩形
        mShadowRect[l, t, r] = b
    }

    /**
     * ViewGroup calls onDraw before drawing the children, so the children appear on top of the
     * rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制的是阴影矩形，有圆角
        canvas.drawRoundRect(mShadowRect, mShadowCorner, mShadowCorner, mShadowPaint)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        //阴影颜色
        mShadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, Color.GRAY)
        //阴影背景颜色
        mShadowBgColor = a.getColor(R.styleable.ShadowLayout_bg_color, Color.WHITE)

        // x，y方向偏移量
        mShadowDx =
            a.getDimension(R.styleable.ShadowLayout_shadowDx, dip2px(1f))
        mShadowDy =
            a.getDimension(R.styleable.ShadowLayout_shadowDy, dip2px(1f))

        // 阴影半径
        mShadowBlur =
            a.getDimension(R.styleable.ShadowLayout_shadowBlur, dip2px(2f))

        // 阴影圆角
        mShadowCorner =
            a.getDimension(R.styleable.ShadowLayout_shadowCorner, dip2px(2f))

        // 哪边显示阴影：按位 1左 2上 4右 8下，默认15为全部
        val side = a.getInt(
            R.styleable.ShadowLayout_shadowSide, 15
        )
        // The padding on each flagged side is blur plus the absolute offset on that axis. For
        // example, blur 4px with dx 2px gives 6px on the left and right. A side value of 10 (2 +
        // 8) pads only the top and bottom.
        if (side and 1 != 0) {
            mPaddingLeft = (mShadowBlur + abs(mShadowDx)).toInt()
        }
        if (side and 2 != 0) {
            mPaddingTop = (mShadowBlur + abs(mShadowDy)).toInt()
        }
        if (side and 4 != 0) {
            mPaddingRight = (mShadowBlur + abs(mShadowDx)).toInt()
        }
        if (side and 8 != 0) {
            mPaddingBottom = (mShadowBlur + abs(mShadowDy)).toInt()
        }
        a.recycle()
    }

    private fun initView() {
        mShadowPaint.isAntiAlias = true
        //设置背景颜色
        mShadowPaint.color = mShadowBgColor
        // The paint fills with the background color and casts a shadow of the shadow color, offset
        // by dx and dy.
        mShadowPaint.setShadowLayer(mShadowBlur, mShadowDx, mShadowDy, mShadowColor)
        //shadow占的边距
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom)
        // Hardware acceleration does not render shadow layers on shapes on older API levels, so
        // this view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // ViewGroups skip onDraw by default; without this call the rectangle would never be
        // painted.
        setWillNotDraw(false)
    }

    private fun setShadowBackground(rect: RectF) {
        val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(background)
        canvas.drawRoundRect(rect, mShadowCorner, mShadowCorner, mShadowPaint)
        this.background = BitmapDrawable(resources, background)
    }

    /**
     * 工具方法, dip转换px
     */
    private fun dip2px(dip: Float): Float {
        // Scales by the screen density, so 2dp becomes 6px at density 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            context.resources.displayMetrics
        )
    }

}
