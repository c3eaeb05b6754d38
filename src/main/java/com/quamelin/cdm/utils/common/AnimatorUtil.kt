/*
 * Runs fade-and-scale animations on views and layout changes. Showing grows a view from half size
 * and zero alpha to full. Hiding runs that in reverse, and the Gone variants also set visibility
 * to GONE once the fade ends. Each view helper checks the view's visibility and alpha first, so a
 * view already in the target state is left alone. setLayoutScaleAnim puts the same show and hide
 * pair on a ViewGroup as its appearing and disappearing layout transitions.
 */
package com.quamelin.cdm.utils.common

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

object AnimatorUtil {

    @JvmStatic
    fun setViewScaleIn(view: View,duration:Long = 300){
        // The animation is skipped when the view is already visible with nonzero alpha. Otherwise
        // the view is made VISIBLE first, so the grow from alpha 0 and scale 0.5 can be seen.
        if(view.visibility != View.VISIBLE || view.alpha == 0f){
            view.visibility = View.VISIBLE
            val pvhA = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)
            ObjectAnimator.ofPropertyValuesHolder(view, pvhA, pvhX, pvhY).setDuration(duration).start()
        }
    }

    @JvmStatic
    fun setViewScaleOut(view: View,duration:Long = 300){
        // Visibility stays VISIBLE after this fade, so the view keeps its layout space at alpha 0.
        // A later setViewScaleIn still runs, because its alpha check sees 0.
        if(view.visibility == View.VISIBLE && view.alpha!=0f){
            val pvhA = PropertyValuesHolder.ofFloat("alpha", 1f,0f)
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f,0.5f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f,0.5f)
             ObjectAnimator.ofPropertyValuesHolder(view, pvhA, pvhX, pvhY).setDuration(duration).start()
        }
    }

    @JvmStatic
    fun setViewScaleGone(view: View,duration:Long = 300){
        if(view.visibility == View.VISIBLE && view.alpha!=0f){
            val pvhA = PropertyValuesHolder.ofFloat("alpha", 1f,0f)
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f,0.5f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f,0.5f)
            ObjectAnimator.ofPropertyValuesHolder(view, pvhA, pvhX, pvhY).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // GONE is set only when the animation ends, so the view keeps its space
                        // while it fades and neighbouring views don't shift until then.
                        view.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                setDuration(duration)
            }.start()
        }
    }

    fun animatorAlphaGone(view: View,duration:Long = 300){
        if(view.visibility == View.VISIBLE && view.alpha!=0f){
            // Clicks are turned off for the fade and nothing here turns them back on. A view
            // hidden this way and shown again with setViewScaleIn stays unclickable.
            view.isClickable = false
            ObjectAnimator.ofFloat(view,"alpha",1f, 0f).apply {
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {

                    }
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                setDuration(duration)
            }.start()
        }
    }

    @JvmStatic
    fun setLayoutScaleAnim(viewGroup: ViewGroup?){
        if(viewGroup!=null){
            val mTransition = LayoutTransition()
            val inPvhA = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val inPvhX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f)
            val inPvhY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)
            // LayoutTransition points these animators at each child as it is added or removed. The
            // viewGroup given here is only their starting target.
            val inAnimator = ObjectAnimator.ofPropertyValuesHolder(viewGroup, inPvhA, inPvhX, inPvhY)
            mTransition.setAnimator(LayoutTransition.APPEARING,inAnimator)

            val outPvhA = PropertyValuesHolder.ofFloat("alpha", 1f,0f)
            val outPvhX = PropertyValuesHolder.ofFloat("scaleX", 1f,0.5f)
            val outPvhY = PropertyValuesHolder.ofFloat("scaleY", 1f,0.5f)
            val outAnimator = ObjectAnimator.ofPropertyValuesHolder(viewGroup, outPvhA, outPvhX, outPvhY)
            mTransition.setAnimator(LayoutTransition.DISAPPEARING,outAnimator)

            // Passing null leaves the ViewGroup's current transition untouched.
            viewGroup.layoutTransition = mTransition
        }

    }
}
