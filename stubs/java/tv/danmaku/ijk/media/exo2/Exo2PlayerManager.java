// Stand-in for GSYVideoPlayer's ExoPlayer engine tv.danmaku.ijk.media.exo2.Exo2PlayerManager: only
// named (as a class literal) when the engine is chosen; no ExoPlayer here.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
