/*
 * Shows sport types as selectable text tiles, each with an icon above its label chosen by the
 * item's option id. The tile whose item is the current one is highlighted, and clicks are
 * forwarded to a listener. A click only notifies; to move the highlight, the caller sets the
 * current item and has the rows bound again. Icons come from the application-wide resources
 * captured when the adapter is created.
 */
package com.quamelin.cdm.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.CQSSApplication;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ItemSportTypeBinding;
import com.quamelin.cdm.entity.ChoiceItem;

import java.util.List;

/**
 * 体育锻炼适配器
 */
public class SportTypeAdapter extends FunRecyclerViewAdapter<ChoiceItem> {
    private ChoiceItem      currentItem;
    private OnOperateListener operateListener;
    /**
     * Read once during construction, so the application's static context must already be set when
     * any instance is created, or this initializer throws NullPointerException.
     */
    private Resources       resources       = CQSSApplication.context.getResources();

    public SportTypeAdapter(List<ChoiceItem> dataList) {
        super(dataList);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemSportTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, ChoiceItem entity, int position) {
        if (viewBinding instanceof ItemSportTypeBinding) {
            ItemSportTypeBinding binding = (ItemSportTypeBinding) viewBinding;
            // Looked up on every bind, so the option id must not be null: a switch on a null
            // String throws NullPointerException.
            Drawable drawable = getDrawable(entity.getOptionId());
            // setCompoundDrawables uses whatever bounds the drawable already has, unlike the
            // WithIntrinsicBounds variant. Without this line the icon would have zero size and
            // would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The arguments are left, top, right and bottom, so only the top slot is filled and
            // the icon sits above the text.
            binding.getRoot().setCompoundDrawables(null, drawable, null, null);
            binding.getRoot().setText(entity.getOptionName());
            // Reference comparison, as in the time list. Setting the view's selected state also
            // updates the state of its compound drawable, so a selector icon changes along with
            // the tile.
            binding.getRoot().setSelected(entity == currentItem);
            binding.getRoot().setOnClickListener(v -> {
                if (operateListener != null) {
                    operateListener.onItemClicked(entity);
                }
            });
        }
    }

    /**
     * 根据项目ID获取对应图标
     * @param id 项目ID
     * @return Drawable
     */
    private Drawable getDrawable(String id) {
        // Maps ids "1" to "19" to their icons; for example, "7" returns the running selector. Any
        // other id falls to the default, which returns the same icon as "1".
        switch (id) {
            case "1":
                return resources.getDrawable(R.drawable.drawable_selector_athletics);
            case "2":
                return resources.getDrawable(R.drawable.drawable_selector_basketball);
            case "3":
                return resources.getDrawable(R.drawable.drawable_selector_bicycle);
            case "4":
                return resources.getDrawable(R.drawable.drawable_selector_horse);
            case "5":
                return resources.getDrawable(R.drawable.drawable_selector_surfing);
            case "6":
                return resources.getDrawable(R.drawable.drawable_selector_golf);
            case "7":
                return resources.getDrawable(R.drawable.drawable_selector_runing);
            case "8":
                return resources.getDrawable(R.drawable.drawable_selector_quick_walk);
            case "9":
                return resources.getDrawable(R.drawable.drawable_selector_walk);
            case "10":
                return resources.getDrawable(R.drawable.drawable_selector_skating);
            case "11":
                return resources.getDrawable(R.drawable.drawable_selector_skipping);
            case "12":
                return resources.getDrawable(R.drawable.drawable_selector_squash);
            case "13":
                return resources.getDrawable(R.drawable.drawable_selector_tennis);
            case "14":
                return resources.getDrawable(R.drawable.drawable_selector_pingp);
            case "15":
                return resources.getDrawable(R.drawable.drawable_selector_volleyball);
            case "16":
                return resources.getDrawable(R.drawable.drawable_selector_taiji);
            case "17":
                return resources.getDrawable(R.drawable.drawable_selector_dance);
            case "18":
                return resources.getDrawable(R.drawable.drawable_selector_aerobice);
            case "19":
                return resources.getDrawable(R.drawable.drawable_selector_swimming);
            default:
                return resources.getDrawable(R.drawable.drawable_selector_athletics);
        }
    }

    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Only stores the item; nothing is redrawn here.
     */
    public void setCurrentItem(ChoiceItem currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * 适配器操作
     */
    public interface OnOperateListener {
        /**
         * 选择对应运动类型时
         * @param choiceItem 被选运动类型
         */
        void onItemClicked(ChoiceItem choiceItem);
    }
}
