/*
 * A title bar made of a back icon, a title and a menu text, inflated into this FrameLayout. The
 * constructor reads the XML attributes into fields before inflating, because initView applies
 * those fields to the new views. Taps arrive in onClick, which forwards them to the listeners. The
 * public setters change text, size and color later on.
 */
package com.quamelin.cdm.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.CustomTitleBarBinding;

/**
 * <pre>
 *     desc   : 顶部导航栏自定义 View
 * </pre>
 */
public class CustomTitleBar extends FrameLayout implements View.OnClickListener {

    private String menuText;
    private String titleText;
    private int menuStyle;
    private int titleBarColor;
    private int backGroundColor;

    private View.OnClickListener onBackListener;
    private View.OnClickListener onMenuListener;

    private CustomTitleBarBinding binding;

    public CustomTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Both listeners are looked up at tap time, so they can be set or replaced at any point.
        // If one is missing, the tap does nothing.
        if (v.getId() == R.id.iv_toolbar_back) {
            if (onBackListener != null) {
                onBackListener.onClick(v);
            }
        } else if (v.getId() == R.id.tv_toolbar_menu) {
            if (onMenuListener != null) {
                // The menu listener receives binding.archiveView, not the tapped menu text.
                onMenuListener.onClick(binding.archiveView);
            }
        }
    }

    public void setOnBackListener(OnClickListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnMenuListener(OnClickListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public void setToolbarTitle(String title) {
        // Null or empty titles are ignored, so this cannot clear a title already shown.
        if (!TextUtils.isEmpty(title)) {
            binding.tvToolbarTitle.setText(title);
        }
    }

    public void setToolbarMenu(String menu) {
        if (!TextUtils.isEmpty(menu)) {
            binding.tvToolbarMenu.setText(menu);
        }
    }

    public void setTitleTextSize(int unit, float size) {
        // Sizes of zero or below are ignored. unit is a TypedValue complex unit such as sp.
        if (size > 0) {
            binding.tvToolbarTitle.setTextSize(unit, size);
        }
    }

    /**
     * Overrides the color from the XML attributes on the same three views that initView colors.
     */
    public void setThemeColor(@ColorInt int color) {
        binding.tvToolbarMenu.setTextColor(color);
        binding.tvToolbarTitle.setTextColor(color);
        binding.ivToolbarBack.setColorFilter(color);
    }

    private void initAttrs(AttributeSet attrs) {
        Context context = getContext();
        // With a null AttributeSet, as from the one-argument constructor, each value falls back to
        // its default: transparent background, black color, normal typeface and no text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        if (array != null) {
            backGroundColor = array.getColor(0, Color.TRANSPARENT);
            titleBarColor = array.getColor(1, Color.BLACK);
            menuStyle = array.getInt(3, Typeface.NORMAL);
            titleText = array.getString(4);
            menuText = array.getString(2);
            array.recycle();
        }
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this bar.
        binding = CustomTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        // A null Typeface keeps the default family and applies menuStyle to it.
        binding.tvToolbarMenu.setTypeface(null, menuStyle);
        binding.tvToolbarMenu.setText(menuText);
        binding.tvToolbarTitle.setText(titleText);
        binding.tvToolbarMenu.setOnClickListener(this);
        binding.ivToolbarBack.setOnClickListener(this);
        //设置 View 主题色
        binding.tvToolbarMenu.setTextColor(titleBarColor);
        binding.tvToolbarTitle.setTextColor(titleBarColor);
        binding.ivToolbarBack.setColorFilter(titleBarColor);
        //设置 View 背景色
        binding.getRoot().setBackgroundColor(backGroundColor);
    }
}
