// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): collects a video's url, cover and callbacks and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private View thumbImageView;
    private GSYSampleCallBack videoAllCallBack;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbImageView(View view) {
        thumbImageView = view;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    // Touch gestures, caching, rotation and fullscreen animation have no part in this stand-in.
    public void setLockLand(boolean lockLand) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setCacheWithPlay(boolean cacheWithPlay) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, false, "");
        player.setThumbImageView(thumbImageView);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
