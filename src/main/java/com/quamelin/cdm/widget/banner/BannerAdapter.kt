/*
 * Feeds a ViewPager one page per banner item: each page is inflated into the container, shows the
 * item's image and reports taps through onItemClicked.
 */
package com.quamelin.cdm.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemBannerViewBinding
import com.quamelin.cdm.helper.AsyncLoadImage

class BannerAdapter<T : BaseBanner>(
    var cornerRadius: Int? = 4,
    var dataSource: List<T>? = emptyList(),
    var onItemClicked: ((item: T) -> Unit)? = null
) : PagerAdapter() {

    override fun getCount(): Int {
        return dataSource?.size ?: 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so a page matches its key only
        // by identity.
        return view === any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A null dataSource gives getCount 0, so no page is requested and the non-null assertion
        // is not reached.
        val adInfo = dataSource!![position]
        // Passing true attaches the page to the container here; destroyItem detaches it again.
        val itemView = ItemBannerViewBinding.inflate(LayoutInflater.from(container.context), container, true)
        // A null radius loads a plain image with the default banner placeholder; otherwise corners
        // are rounded by cornerRadius.
        if (cornerRadius == null) {
            AsyncLoadImage.loadImage(itemView.ivImage, adInfo.imageUrl(), R.drawable.default_banner)
            itemView.root.setOnClickListener {
                onItemClicked?.invoke(adInfo)
            }
        } else {
            AsyncLoadImage.loadImageRound(itemView.ivImage, adInfo.imageUrl(), cornerRadius!!)
            itemView.root.setOnClickListener {
                onItemClicked?.invoke(adInfo)
            }
        }
        return itemView.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

}
