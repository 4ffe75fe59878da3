/*
 * Playback callback in which only onFinish must be implemented; the seek, reset, progress, pause
 * and volume hooks default to no-ops.
 */
package d.k.audio.callback;

public abstract class PlaybackCallback {
    public abstract void onFinish();
    public void onSeek(int position) {}
    public void onReset() {}
    public void onProgress(long currentPosition, long duration) {}
    public void onPause() {}
    public void onVolumeChange(int streamType) {}
}
