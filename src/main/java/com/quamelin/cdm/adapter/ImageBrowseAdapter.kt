/*
 * Pages through a fixed list of messages, making one zoomable image view per page the pager asks
 * for. Each view gets its message's media URI fetched to a file by Glide, which
 * ScaleImageFileTarget passes on to the view. Views are removed when the pager drops their page,
 * and getCurrentItem lets the host map a page back to its message.
 */
package com.quamelin.cdm.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.quamelin.cdm.helper.ScaleImageFileTarget
import com.quamelin.cdm.im.database.Message

/**
 * 聊天图片浏览 Adapter: one zoomable page per picture message.
 */
class ImageBrowseAdapter(private val messages: List<Message>) : PagerAdapter() {

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getCurrentItem(position: Int): Message = messages[position]

    override fun getCount(): Int = messages.size

    /**
     * instantiateItem returns the view itself, so identity is the whole match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = SubsamplingScaleImageView(container.context)
        container.addView(imageView)
        // downloadOnly fetches the image file rather than a decoded bitmap, leaving decoding to
        // the subsampling view.
        Glide.with(imageView).downloadOnly().load(messages[position].mediaUri)
            .into(ScaleImageFileTarget(imageView))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
