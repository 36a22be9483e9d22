/*
 * Releases the AudioTrack even when stopping it throws, and only then quits the player's
 * HandlerThread, so the track is freed before the looper ends.
 */
package B;

import remote.video.AudioPlayer;

/** Kind 15 tears an AudioPlayer down on its own thread, after the writes already posted. */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object a;

    public q_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioPlayer player = (AudioPlayer) this.a;
        try {
            // A failure in stop is ignored so release still runs.
            player.track.stop();
        } catch (Exception ignored) {
        }
        player.track.release();
        player.thread.quitSafely();
    }
}
