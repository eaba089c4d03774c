// Stand-in for GSYVideoPlayer's ExoPlayer cache tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager: only
// named (as a class literal) when the cache is chosen; no ExoPlayer here.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
