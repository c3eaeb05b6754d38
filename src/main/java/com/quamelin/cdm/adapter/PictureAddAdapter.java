/*
 * Shows picture slots from a list of URI strings, where an empty or null string stands for the add
 * slot rather than a picture. A click on the image becomes one of three listener calls: select for
 * the add slot, browse for a real picture, or remove from its cancel icon. The URI is passed back
 * so the caller can change its list.
 */
package com.quamelin.cdm.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ItemPictureAddBinding;
import com.quamelin.cdm.helper.AsyncLoadImage;

import java.util.List;

public class PictureAddAdapter extends FunRecyclerViewAdapter<String> {
    private PictureAddListener pictureAddListener;

    /**
     * Both shorter constructors chain to the three-argument one and leave the missing list or
     * listener null. With a null listener every click does nothing until setPictureAddListener is
     * called.
     */
    public PictureAddAdapter() {
        this(null);
    }

    public PictureAddAdapter(List<String> uriList) {
        this(uriList, null);
    }

    public PictureAddAdapter(List<String> uriList, PictureAddListener pictureAddListener) {
        super(uriList);
        this.pictureAddListener = pictureAddListener;
    }

    public void setPictureAddListener(PictureAddListener pictureAddListener) {
        this.pictureAddListener = pictureAddListener;
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemPictureAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, String entity, int position) {
        if (viewBinding instanceof ItemPictureAddBinding) {
            ItemPictureAddBinding binding = (ItemPictureAddBinding) viewBinding;
            AsyncLoadImage.loadImage(binding.ivPicture, entity, R.drawable.ic_picture_add);
            if (TextUtils.isEmpty(entity)) {
                // INVISIBLE rather than GONE keeps the cancel icon's space, so the add slot lays
                // out like the picture slots. An invisible view also takes no clicks, so the
                // remove listener set below does not fire for this slot.
                binding.ivPictureCancel.setVisibility(View.INVISIBLE);
                binding.ivPicture.setOnClickListener(v -> {
                    if (pictureAddListener != null) {
                        pictureAddListener.onSelectPicture();
                    }
                });
            } else {
                binding.ivPictureCancel.setVisibility(View.VISIBLE);
                binding.ivPicture.setOnClickListener(v -> {
                    if (pictureAddListener != null) {
                        pictureAddListener.onBrowsePicture(entity);
                    }
                });
            }
            // Set in both branches and captures this row's URI, so a recycled view reports the
            // picture it now shows rather than the one it showed before.
            binding.ivPictureCancel.setOnClickListener(v -> {
                if (pictureAddListener != null) {
                    pictureAddListener.onRemovePicture(entity);
                }
            });
        }


    }

    public interface PictureAddListener {
        /**
         * 选中图片
         */
        void onSelectPicture();

        /**
         * 移除图片
         * @param uri 指定的图片uri
         */
        void onRemovePicture(String uri);

        /**
         * 浏览图片详情
         * @param uri       指定的图片uri
         */
        void onBrowsePicture(String uri);
    }
}
