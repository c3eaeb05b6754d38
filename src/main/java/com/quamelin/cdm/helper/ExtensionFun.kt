/*
 * Holds stateless extension helpers that UI code calls directly. They cover JSON parameter lookups
 * that fall back to "{}", mapping of nullable values to View visibility, parsing with fallbacks,
 * and status-bar inset adjustments. The timed and animated helpers start at once and keep no
 * reference to their timer or animator.
 */
package com.quamelin.cdm.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.utils.common.SpannableUtil
import java.io.File

//Fragment.getRouteParams
fun Fragment.getRouteParams(params: String): String {
    // A missing arguments bundle and a missing key both yield "{}", so a caller parsing the result
    // as JSON gets an empty object rather than null.
    return this.arguments?.getString(params) ?: "{}"
}

fun Context.getAlertParams(link: Any?): RouteHelper.AlertParams {
    // A null route result is replaced by "{}", so Gson builds an AlertParams with default field
    // values.
    return GsonUtils.fromJson(RouteHelper.route(this, link) ?: "{}", RouteHelper.AlertParams::class.java)
}

fun Any?.goneOrVisible(): Int {
    // Any non-null value counts as visible.
    return if (this == null) View.GONE else View.VISIBLE
}

fun Boolean?.goneOrVisible(): Int {
    // Only an explicit false hides the view, and null counts as visible. The String overload
    // differs: there, null or empty hides.
    return if (this == false) View.GONE else View.VISIBLE
}

fun String?.goneOrVisible(): Int {
    return if (this.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Any exception from Color.parseColor, for example a malformed hex string, returns defColor
 * instead.
 */
fun String?.decodeColor(defColor: Int): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        defColor
    }
}

fun String.parseUri(): Uri {
    // Strings starting with "content" are parsed as content URIs. Anything else is treated as a
    // file path, so "/sdcard/a.jpg" becomes a file Uri.
    return if (this.startsWith("content")) {
        Uri.parse(this)
    } else {
        Uri.fromFile(File(this))
    }
}

fun String.decodeSpanStr(proportion: Float = 1f): SpannableStringBuilder {
    return SpannableUtil.decodeString(this,proportion)
}

fun View.fitsSystemWindowsMargin() {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = BarUtils.getStatusBarHeight()
}

fun View.fitsSystemWindowsPadding() {
    // Adds to the existing top padding, so calling this twice adds the status bar height twice.
    val paddingTop = this.paddingTop + BarUtils.getStatusBarHeight()
    this.setPadding(this.paddingStart, paddingTop, this.paddingEnd, this.paddingBottom)
}

fun TextView.setCompoundDrawablesLeft(left: Int) {
    setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0)
}

fun TextView.setCompoundDrawablesRight(right: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)
}

fun TextView.countDownTimer(secondsInFuture: Long, countDownInterval: Long) {
    // Both arguments are seconds and are converted to milliseconds here. The view stays disabled
    // until onFinish.
    object : CountDownTimer(secondsInFuture * 1000, countDownInterval * 1000) {
        override fun onTick(millisUntilFinished: Long) {
            this@countDownTimer.isClickable = false
            this@countDownTimer.isEnabled = false
            // Shows whole seconds left, rounded down, so 59500 ms displays 59.
            this@countDownTimer.text = context.getString(R.string.count_down, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            this@countDownTimer.isClickable = true
            this@countDownTimer.isEnabled = true
            this@countDownTimer.text = "获取验证码"
        }
    }.start()
}

fun expandView(view: ViewGroup) = with(view) {
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Measuring first makes measuredHeight the end value that the animator drives through
    // ViewWrapper's height setter.
    this.measure(width, height)
    val animator = ObjectAnimator.ofInt(ViewWrapper(this), "height", 0, this.measuredHeight)
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Starts from a 1 px height just before the view becomes visible.
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // Switches back to WRAP_CONTENT after the animation, so later content changes can
            // resize the view.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    })
    animator.start()
}

fun collapseView(view: ViewGroup) = with(view) {
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    this.measure(width, height)
    val animator = ObjectAnimator.ofInt(ViewWrapper(this), "height", this.measuredHeight, 0)
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The view is hidden only after the animated height reaches 0.
            view.visibility = View.GONE
        }
    })
    animator.start()
}
