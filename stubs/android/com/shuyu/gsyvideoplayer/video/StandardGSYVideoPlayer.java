// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player view with no decoder; playing runs a clock over the media's duration (read with MediaMetadataRetriever) and reports progress and completion.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * The layout from getLayoutId() must hold the ids start, thumb (a ViewGroup for the cover),
 * fullscreen and back.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final long TICK = 1000;
    protected String mOriginUrl = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYSampleCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;
    private boolean mStarted, mPlaying, mFullscreen;
    private long mPosition, mDuration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mPosition = Math.min(mPosition + TICK, mDuration);
            // secProgress, the buffered percent in GSYVideoPlayer, is fixed at 100 in this stub
            // because nothing buffers here.
            if (mProgressListener != null) mProgressListener.onProgress(mPosition * 100 / mDuration, 100, mPosition, mDuration);
            if (mPosition < mDuration) {
                handler.postDelayed(this, TICK);
            } else {
                release();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        find("start").setOnClickListener(v -> {
            if (mPlaying) {
                onVideoPause();
            } else if (mStarted) {
                onVideoResume();
            } else {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl);
                startPlayLogic();
            }
        });
    }

    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    // Caching and the title bar have no part here: only the url is kept.
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mOriginUrl = url == null ? "" : url;
        return true;
    }

    public void setThumbImageView(View view) {
        ViewGroup thumb = find("thumb");
        thumb.removeAllViews();
        if (view != null) thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    // Media whose duration can't be read is not prepared, so nothing plays.
    public void startPlayLogic() {
        release();
        mDuration = readDuration(mOriginUrl);
        if (mDuration <= 0) return;
        mStarted = true;
        find("thumb").setVisibility(GONE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl);
        onVideoResume();
    }

    public void onVideoPause() {
        handler.removeCallbacks(tick);
        mPlaying = false;
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored in this stub, and the clock goes on from mPosition; GSYVideoPlayer
     * seeks back to the saved position when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (!mStarted || mPlaying) return;
        mPlaying = true;
        handler.postDelayed(tick, TICK);
    }

    public void onVideoReset() {
        release();
    }

    public void release() {
        onVideoPause();
        mStarted = false;
        mPosition = 0;
        find("thumb").setVisibility(VISIBLE);
    }

    /**
     * GSYVideoPlayer returns its fullscreen or small-window player while one is shown; this stub
     * has neither, so it returns itself.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ImageView getFullscreenButton() {
        return find("fullscreen");
    }

    public ImageView getBackButton() {
        return find("back");
    }

    // There is no separate fullscreen window: landscape counts as fullscreen, and turning back to
    // portrait quits it.
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (mFullscreen && !land && mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl);
        mFullscreen = land;
    }

    private <T extends View> T find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    private static long readDuration(String url) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(url, new HashMap<>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException | IOException e) {
            return 0;
        }
    }
}
