/*
 * Loads images from a String or a Uri into ImageViews with Glide, each request built from the
 * view's own context and ending in a cross-fade. All drawable requests share one lazily built
 * DrawableCrossFadeFactory. Each loader comes in String and Uri forms and picks one of two
 * near-identical chains, depending on whether a placeholder resource is given. The circle loaders
 * fit and then crop to a circle, the round loaders center-crop and may round the corners by a dp
 * radius, and the resize loader decodes a small bitmap into a caller-supplied target.
 */
package com.quamelin.cdm.helper

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.quamelin.cdm.utils.common.DensityUtil

object AsyncLoadImage {

    @JvmStatic
    fun loadImage(imageView: ImageView, imageStr: String?) {
        loadImage(imageView, imageStr, null)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, imageStr: String?, placeholder: Int? = null) {
        // With no placeholder the chain skips .placeholder entirely and sets no loading drawable;
        // otherwise the resource id is shown while the request loads.
        if (placeholder == null) {
            Glide.with(imageView.context)
                .load(imageStr)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageStr)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: Uri?) {
        loadImage(imageView, imageUrl, null)
    }

    /**
     * Mirrors the String form, with the same placeholder branching.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: Uri?, placeholder: Int? = null) {
        if (placeholder == null) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * Two-argument circle form forwards with a null placeholder.
     */
    @JvmStatic
    fun loadImageCircle(imageView: ImageView, imageStr: String?) {
        loadImageCircle(imageView, imageStr, null)
    }

    @JvmStatic
    fun loadImageCircle(imageView: ImageView, imageStr: String?, placeholder: Int? = null) {
        if (placeholder == null) {
            // FitCenter runs before CircleCrop, so the image is first scaled to fit within the
            // target size and only then cut to a circle.
            Glide.with(imageView.context)
                .load(imageStr)
                .transform(FitCenter(), CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageStr)
                .transform(FitCenter(), CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * The Uri circle form takes a non-null Uri and has no separate two-argument overload; the
     * default null placeholder covers calls that leave it out.
     */
    @JvmStatic
    fun loadImageCircle(imageView: ImageView, imageUrl: Uri, placeholder: Int? = null) {
        if (placeholder == null) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .transform(FitCenter(), CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageUrl)
                .transform(FitCenter(), CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * Forwards with corner 0, which means plain center-crop with no rounding.
     */
    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageStr: String?) {
        loadImageRound(imageView, imageStr, 0, null)
    }

    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageStr: String?, corner: Int) {
        loadImageRound(imageView, imageStr, corner, null)
    }

    /**
     * corner is in dp and 0 turns rounding off; for example, corner 8 center-crops and then rounds
     * the corners by DensityUtil.dip2Px(8) pixels.
     */
    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageStr: String?, corner: Int = 0, placeholder: Int? = null) {
        if (placeholder == null) {
            if (corner == 0) {
                Glide.with(imageView.context)
                    .load(imageStr)
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(imageView)
            } else {
                // RoundedCorners takes its radius in pixels, and Glide rejects a radius of 0 or
                // less, so a non-zero corner must convert to a positive value; CenterCrop comes
                // first, so rounding applies to the already cropped image.
                val px = DensityUtil.dip2Px(corner)
                Glide.with(imageView.context)
                    .load(imageStr)
                    .transform(CenterCrop(), RoundedCorners(px))
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(imageView)
            }
        } else {
            // Same corner handling as above, plus the placeholder resource shown while loading.
            if (corner == 0) {
                Glide.with(imageView.context)
                    .load(imageStr)
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(placeholder)
                    .into(imageView)
            } else {
                val px = DensityUtil.dip2Px(corner)
                Glide.with(imageView.context)
                    .load(imageStr)
                    .transform(CenterCrop(), RoundedCorners(px))
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(placeholder)
                    .into(imageView)
            }
        }
    }

    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageUrl: Uri) {
        loadImageRound(imageView, imageUrl, 0, null)
    }

    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageUrl: Uri, corner: Int) {
        loadImageRound(imageView, imageUrl, corner, null)
    }

    /**
     * Uri counterpart of the String round loader, with the same corner rule and placeholder
     * branching.
     */
    @JvmStatic
    fun loadImageRound(imageView: ImageView, imageUrl: Uri, corner: Int = 0, placeholder: Int? = null) {
        if (placeholder == null) {
            if (corner == 0) {
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(imageView)
            } else {
                val px = DensityUtil.dip2Px(corner)
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(px))
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(imageView)
            }
        } else {
            if (corner == 0) {
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(placeholder)
                    .into(imageView)
            } else {
                val px = DensityUtil.dip2Px(corner)
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(px))
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .placeholder(placeholder)
                    .into(imageView)
            }
        }
    }

    /**
     * Built once on first use and reused by every drawable cross-fade; setCrossFadeEnabled(true)
     * fades the placeholder out while the new image fades in, rather than drawing the image over a
     * placeholder that stays visible.
     */
    private val crossFadeFactory: DrawableCrossFadeFactory by lazy {
        DrawableCrossFadeFactory
            .Builder()
            .setCrossFadeEnabled(true)
            .build()
    }

    /**
     * Loads a Bitmap, sizes the request to 300 by 300 pixels instead of the view's measured size,
     * and rounds the corners by 3 dp with no crop first. The result goes to the given
     * ImageViewTarget, which decides how it is shown.
     */
    @JvmStatic
    fun loadImageResize(
        viewTarget: ImageViewTarget<Bitmap>,
        imageStr: String?,
        placeholder: Int?
    ) {
        if (placeholder == null) {
            // Uses Glide's default bitmap cross-fade rather than the shared drawable factory, and
            // takes the context from the target's view.
            Glide.with(viewTarget.view.context)
                .asBitmap()
                .load(imageStr)
                .override(300, 300)
                .transform(RoundedCorners(DensityUtil.dip2Px(3)))
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(viewTarget)
        } else {
            Glide.with(viewTarget.view.context)
                .asBitmap()
                .load(imageStr)
                .override(300, 300)
                .transform(RoundedCorners(DensityUtil.dip2Px(3)))
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(placeholder)
                .into(viewTarget)
        }
    }
}

// Extension forms of the loaders above, as the adapters call them.
fun ImageView.loadImage(imageStr: String?) = AsyncLoadImage.loadImage(this, imageStr)

/**
 * Passes the placeholder straight through, so null selects the branch without a placeholder.
 */
fun ImageView.loadImageCircle(imageStr: String?, placeholder: Int?) = AsyncLoadImage.loadImageCircle(this, imageStr, placeholder)

/**
 * corner is in dp as in AsyncLoadImage.loadImageRound; 0 means center-crop only, and placeholder
 * defaults to null.
 */
fun ImageView.loadImageRound(imageStr: String?, corner: Int, placeholder: Int? = null) = AsyncLoadImage.loadImageRound(this, imageStr, corner, placeholder)

/**
 * Lets a bitmap target load itself with the 300-pixel, 3 dp rounded settings.
 */
fun ImageViewTarget<Bitmap>.loadImageResize(imageStr: String?, placeholder: Int?) = AsyncLoadImage.loadImageResize(this, imageStr, placeholder)
