/*
 * Lists points products. Each row shows a rounded logo, name, price and description, passes
 * detailLink to onItemClicked on a row tap, and passes exchangeLink to onButtonClicked on a button
 * tap. Whether exchangeLink is null or empty decides the exchange button's arrow, tint and label.
 * Both callbacks are constructor parameters and may stay null, in which case taps do nothing.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemPointsProductBinding
import com.quamelin.cdm.helper.loadImageRound
import com.quamelin.cdm.helper.setCompoundDrawablesRight
import com.quamelin.cdm.model.PointsBoardViewModel.PointsProduct

class PointsProductAdapter(
    var onItemClicked:((url:String?) -> Unit)? = null,
    var onButtonClicked:((url:String?) -> Unit)? = null
): FunRecyclerViewAdapter<PointsProduct>() {

    /**
     * Used to tint the exchange button when exchangeLink is present. colorDisabled is used when it
     * is missing.
     */
    private val colorEnabled= Color.parseColor("#6CC87F")
    private val colorDisabled= Color.parseColor("#C9CECA")

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemPointsProductBinding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: PointsProduct, position: Int) {
        if(viewBinding is ItemPointsProductBinding){

            // A corner value of 5 is passed, and the default service drawable is the fallback
            // image.
            viewBinding.ivLogo.loadImageRound(entity.icon,5,R.drawable.ic_service_default)
            viewBinding.tvName.text=entity.title
            viewBinding.tvPrice.text=entity.price
            viewBinding.tvDescribe.text=entity.subtitle

            viewBinding.root.setOnClickListener {
                onItemClicked?.invoke(entity.detailLink)
            }
            // This listener is set in both states, so an empty or null exchangeLink is still
            // passed on when the button is tapped. Only the button's look changes.
            viewBinding.tvExchange.setOnClickListener {
                onButtonClicked?.invoke(entity.exchangeLink)
            }
            // Both branches set the drawables, tint and text, so a recycled row coming from the
            // other state is fully reset.
            if(entity.exchangeLink.isNullOrEmpty()){
                viewBinding.tvExchange.setCompoundDrawables(null,null,null,null)
                // mutate gives this background its own state, so tinting one row does not recolor
                // other views that share the same drawable.
                viewBinding.tvExchange.background.mutate().setTint(colorDisabled)
                viewBinding.tvExchange.text="积分不足"
            }else{
                viewBinding.tvExchange.setCompoundDrawablesRight(R.drawable.ic_arrow_right_white_min)
                viewBinding.tvExchange.background.mutate().setTint(colorEnabled)
                viewBinding.tvExchange.text="去兑换"
            }

        }
    }

}
