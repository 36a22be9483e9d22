/*
 * Runs one small job chosen by kind on whichever thread executes it, casting a and b to the types
 * that job needs. A kind paired with the wrong objects fails with a ClassCastException rather than
 * being skipped.
 */
package B;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import remote.video.AudioPlayer;
import remote.video.RemoteVideoPlugin;
import remote.video.VideoDecoder;

/**
 * Kind 21 passes a decoder's stats to callback b, on the decoder thread. Kind 22 reads a player's
 * playback head and passes its stats to b. Kind 23 writes PCM b to the player's track and counts
 * the frames. Any other kind hands event b to the plugin's sink, when one is listening.
 */
public final class c_2 implements Runnable {
    /**
     * Picks the branch in run(): 21, 22 and 23 have their own branches, and every other value
     * falls through to the event-sink branch.
     */
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 21:
                VideoDecoder decoder = (VideoDecoder) this.a;
                ((Function1) this.b).invoke(MapsKt.mapOf(
                        new Pair("width", Integer.valueOf(decoder.width)),
                        new Pair("height", Integer.valueOf(decoder.height)),
                        new Pair("renderedFrames", Integer.valueOf(decoder.renderedFrames))));
                return;
            case 22:
                AudioPlayer player = (AudioPlayer) this.a;
                // The int head position widens into the long field before the map is built, so the
                // stored field and the reported value agree.
                player.framesPlayed = player.track.getPlaybackHeadPosition();
                ((Function1) this.b).invoke(MapsKt.mapOf(
                        new Pair("framesQueued", Long.valueOf(player.framesQueued)),
                        new Pair("framesPlayed", Long.valueOf(player.framesPlayed))));
                return;
            case 23:
                AudioPlayer writer = (AudioPlayer) this.a;
                byte[] data = (byte[]) this.b;
                // 16-bit samples: a frame is two bytes per channel. A negative result is an error
                // code and counts nothing.
                int written = writer.track.write(data, 0, data.length);
                if (written > 0) {
                    // Example: 4800 bytes of stereo written in full give 4800 / (2 * 2) = 1200
                    // frames.
                    writer.framesQueued += written / (writer.channels * 2);
                }
                return;
            default:
                H2.g_2 sink = ((RemoteVideoPlugin) this.a).eventSink;
                // An event that arrives while no sink is set is dropped, not queued.
                if (sink != null) {
                    sink.a(this.b);
                }
                return;
        }
    }
}
