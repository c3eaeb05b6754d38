/*
 * Turns a view into a like toggle. Each finger lift flips a liked state, reports it to the
 * listener and floats a red +1 or -1 above the view. The text is added to the activity's decor
 * FrameLayout, centred on the view's screen position recorded at construction. It then fades out
 * while rising and removes itself when the animation ends. resetAnimState sets the state without
 * any animation.
 */
package com.quamelin.cdm.utils.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

// 点赞控件动画
class ViewLikeUtil(targetView: View, isCheck: Boolean = false, listener: ((isLike: Boolean, isInit: Boolean) -> Unit)? = null) {

    private val targetView: View = targetView
    private var animator: Animator? = null // 动画
    /**
     * Current liked state, starting from isCheck.
     */
    private var isToggle = isCheck // 是否切换
    /**
     * Filled once in init, so later moves of the target view are not followed.
     */
    private val mLocation = IntArray(2) // 获取控件相对屏幕的坐标点
    private val mListener = listener

    // 开启动画
    private fun startAnim(animView: View) {
        val anim = ObjectAnimator.ofFloat(animView, "alpha", 1f, 0f)
        anim.addUpdateListener {
            val lp = animView.layoutParams as FrameLayout.LayoutParams
            // Rises 100 px over the run: at half progress the top margin is the view's y minus 50.
            lp.topMargin = (mLocation[1] - 100 * anim.animatedFraction).toInt()
            animView.layoutParams = lp
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                removeChildView(animView)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        anim.duration = 1000L
        this.animator = anim
        anim.start()
    }

    // 添加显示的view
    private fun addAnimView(animView: View) {
        getActivityFromView(targetView)?.window?.let { window ->
            animView.measure(0, 0)
            val rootView = window.decorView.rootView as FrameLayout
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // For a view at x 100 that is 60 px wide, with 20 px of text, the left margin is 100 +
            // 30 - 10 = 120.
            lp.leftMargin = mLocation[0] + targetView.measuredWidth / 2 - animView.measuredWidth / 2
            rootView.addView(animView, lp)
        }
    }

    // 通过view获取activity
    private fun getActivityFromView(view: View): Activity? {
        var context: Context? = view.context
        // Unwraps ContextWrapper layers until an Activity appears, and returns null if the chain
        // holds none.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    // 移除view
    private fun removeChildView(mChildView: View) {
        (mChildView.parent as? ViewGroup)?.removeView(mChildView)
    }

    // 制作动画view
    private fun makeAnimView(context: Context) {
        val textView = TextView(context)
        textView.text = if (isToggle) "+1" else "-1"
        textView.setTextColor(Color.RED)
        addAnimView(textView)
        startAnim(textView)
    }

    // 开启点赞动画
    fun startLikeAnim() {
        isToggle = !isToggle
        // isInit false marks a toggle made by the user, while resetAnimState passes true.
        mListener?.invoke(isToggle, false)
        val context = targetView.context
        makeAnimView(context)
    }

    // 重置控件
    fun resetAnimState(check: Boolean) {
        isToggle = check
        mListener?.invoke(isToggle, true)
    }

    init {
        targetView.getLocationOnScreen(mLocation) // 获取控件相对屏幕的坐标点
        targetView.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                // 添加点赞动画
                startLikeAnim()
            }
            // Returning true consumes every touch event, so the view's own click handling does not
            // run.
            true
        }
    }

}
