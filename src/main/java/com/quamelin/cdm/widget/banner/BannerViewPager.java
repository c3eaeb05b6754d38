/*
 * Stacks a full-size ViewPager and a bottom-centered BannerIndicator, then advances the pages on
 * its own. setBannerAdapter wires the adapter into both children and forwards each scroll to the
 * indicator. While the view is attached, a Timer ticks on a background thread and posts each page
 * change to the handler.
 */
package com.quamelin.cdm.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 * desc   : 显示轮播图的 ViewPager
 * </pre>
 */

public class BannerViewPager extends FrameLayout {

    private ViewPager mViewPager;
    private BannerIndicator mIndicator;

    /**
     * This handler is bound to the Looper of the thread that constructs the view, so
     * setCurrentItem runs there and not on the Timer thread.
     */
    private final Handler handler = new Handler();
    private Timer timer;//使用定时器，实现定时切换图片

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mViewPager = new ViewPager(context);
        mIndicator = new BannerIndicator(context);

        addView(mViewPager, generateViewPagerParams());
        addView(mIndicator, generateIndicatorParams());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimerTask();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach builds a new Timer with a fresh period, so the old one is cancelled here to
        // stop its ticks.
        timer.cancel();
    }

    /**
     * 给 ViewPager 和 Indicator 设置 Adapter
     */
    public void setBannerAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);

        mIndicator.setCount(adapter.getCount());
        // With zero or one page the dots are hidden. INVISIBLE still keeps their space in the
        // layout.
        mIndicator.setVisibility(adapter.getCount() > 1 ? VISIBLE : INVISIBLE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the scroll and positionOffset is the
                // fraction toward the next page, so the white dot follows the finger.
                mIndicator.moveTo(position, (positionOffset));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private FrameLayout.LayoutParams generateViewPagerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private FrameLayout.LayoutParams generateIndicatorParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = 10;
        return params;
    }

    //随机定时自动切换下一张
    private void startTimerTask() {
        // The period is random, from 3000 ms up to just under 8000 ms, and serves as both the
        // first delay and the interval.
        long period = (long) ((Math.random() * 5000) + 3000);
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    // Ticks can arrive before setBannerAdapter is called, so nothing happens until
                    // an adapter exists.
                    if (mViewPager.getAdapter() != null) {
                        int nextItem;
                        int cur;

                        cur = mViewPager.getCurrentItem();
                        // After the last page it wraps to page 0. With 4 pages, item 3 goes to 0
                        // and item 1 goes to 2.
                        if (cur == mViewPager.getAdapter().getCount() - 1) {
                            nextItem = 0;
                            mViewPager.setCurrentItem(nextItem, true);
                        } else {
                            nextItem = cur + 1;
                            mViewPager.setCurrentItem(nextItem, true);
                        }
                    }
                });
            }
        }, period, period);
    }
}
