// Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2): only named to PlayerFactory; no decoder here.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
