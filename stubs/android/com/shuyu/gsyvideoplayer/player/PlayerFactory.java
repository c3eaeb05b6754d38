// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): chooses the playback engine; this stand-in has one, with no decoder.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<?> playManager) {
    }
}
