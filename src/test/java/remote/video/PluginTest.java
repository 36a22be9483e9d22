/*
 * Drives the plugin through Host with real method calls. The tests cover video decode into a
 * texture, codec failure, surface loss, waiting for a key frame, event delivery, disposal, audio
 * create, write and stats, detach, and unknown methods. Each test gets a fresh Host and plugin,
 * whose constructor installs a pass-through H.264 decoder in Robolectric's codec registry. One
 * test replaces that decoder with one that fails to configure.
 */
package remote.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import io.flutter.embedding.engine.renderer.m_2;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    // An x264 320x240 baseline sample, each unit behind a four-byte start code.
    static final byte[] KEY_UNIT = Host.hex("00000001" + "6742c00bd90141fb011000000300100000030140f142a480"
            + "00000001" + "68cb83cb20" + "00000001" + "65888400aabbccdd");
    /**
     * A lone non-IDR slice, which cannot start decoding by itself.
     */
    static final byte[] DELTA_UNIT = Host.hex("00000001" + "419a2233");

    final Host host = new Host();

    long create() throws Exception {
        return (Long) host.call("create").value;
    }

    Map stats(long id) throws Exception {
        return (Map) host.call("stats", "id", id).value;
    }

    VideoDecoder decoder(long id) {
        return (VideoDecoder) host.plugin.decoders.get(id);
    }

    AudioPlayer player(long id) {
        return (AudioPlayer) host.plugin.audioPlayers.get(id);
    }

    Map event(long id, String key, Object value) {
        return Map.of("id", id, key, value);
    }

    /**
     * Waits up to five seconds for the thread to finish, then fails if it is still alive.
     */
    static void assertEnds(Thread thread) throws InterruptedException {
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void decodeSizesTheTextureAndRendersAKeyUnit() throws Exception {
        long id = create();
        host.call("decode", "id", id, "data", KEY_UNIT, "pts", 0L);
        // The size matches the SPS, and the pass-through codec counts the IDR as one rendered
        // frame.
        assertEquals(Map.of("width", 320, "height", 240, "renderedFrames", 1), stats(id));
        // Exactly one size event and no keyframe event, because the first unit already carries a
        // key frame.
        assertEquals(List.of(event(id, "size", Arrays.asList(320, 240))), host.events);
        m_2.Producer producer = (m_2.Producer) decoder(id).surface;
        assertEquals(320, producer.width);
        assertEquals(240, producer.height);
        assertNotNull(decoder(id).codec);
        // An id that was never created gives a null stats reply, not an error.
        assertNull(host.call("stats", "id", id + 1).value);
    }

    /** Robolectric's codec, counting releases. */
    @Implements(MediaCodec.class)
    public static class CountingCodec extends ShadowMediaCodec {
        /**
         * Static, so the test resets it before use; because native_release is replaced, nothing is
         * actually freed.
         */
        static int released;

        @Implementation
        protected void native_release() {
            released++;
        }
    }

    @Test
    @Config(shadows = CountingCodec.class)
    public void aDecoderThatFailsToConfigureIsReleased() throws Exception {
        // Overrides the Host's pass-through codec with one whose configure throws, to reach the
        // decoder's failure path.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        throw new IllegalArgumentException("unsupported size");
                    }
                }));
        CountingCodec.released = 0;
        long id = create();
        host.call("decode", "id", id, "data", KEY_UNIT, "pts", 0L);
        // stats waits for the decoder's answer, so the decode's work and events are done before
        // they are checked.
        stats(id);
        assertEquals(List.of(event(id, "size", Arrays.asList(320, 240)), event(id, "keyframe", "无法创建解码器")),
                host.events);
        // Exactly one release: the codec that failed to configure.
        assertEquals(1, CountingCodec.released);
    }

    @Test
    public void nonKeyUnitsBeforeAKeyUnitReportOnce() throws Exception {
        long id = create();
        host.call("decode", "id", id, "data", DELTA_UNIT, "pts", 0L);
        // Two delta units before any key unit produce one keyframe event, not two, and render
        // nothing.
        host.call("decode", "id", id, "data", DELTA_UNIT, "pts", 33333L);
        assertEquals(0, stats(id).get("renderedFrames"));
        assertEquals(List.of(event(id, "keyframe", "等待关键帧")), host.events);
    }

    @Test
    public void eventsReachOnlyAListeningSink() throws Exception {
        long id = create();
        host.call("decode", "id", id, "data", DELTA_UNIT, "pts", 0L);
        stats(id);
        assertEquals(List.of(event(id, "keyframe", "等待关键帧")), host.events);
        ((H2.h_2) host.messenger.handlers.get("remote_video/events")).onCancel();
        long other = create();
        host.call("decode", "id", other, "data", DELTA_UNIT, "pts", 0L);
        stats(other);
        assertEquals(1, host.events.size());
    }

    @Test
    public void surfaceCleanupAndReturnRebuildTheCodecFromTheNextKeyUnit() throws Exception {
        long id = create();
        host.call("decode", "id", id, "data", KEY_UNIT, "pts", 0L);
        VideoDecoder decoder = decoder(id);
        m_2.Producer producer = (m_2.Producer) decoder.surface;
        stats(id);
        host.events.clear();
        // Cleanup drops the codec without emitting an event.
        producer.callback.onSurfaceCleanup();
        stats(id);
        assertNull(decoder.codec);
        assertEquals(List.of(), host.events);
        producer.callback.onSurfaceAvailable();
        // After the surface returns, even a delta unit produces one keyframe event and renders
        // nothing, so the count stays at 1.
        host.call("decode", "id", id, "data", DELTA_UNIT, "pts", 33333L);
        assertEquals(1, stats(id).get("renderedFrames"));
        assertEquals(List.of(event(id, "keyframe", "界面已重建")), host.events);
        // The next key unit rebuilds the codec and renders the second frame.
        host.call("decode", "id", id, "data", KEY_UNIT, "pts", 66666L);
        assertEquals(2, stats(id).get("renderedFrames"));
        assertNotNull(decoder.codec);
    }

    @Test
    public void disposeEndsTheDecoder() throws Exception {
        long id = create();
        VideoDecoder decoder = decoder(id);
        host.call("decode", "id", id, "data", KEY_UNIT, "pts", 0L);
        host.call("dispose", "id", id);
        // After dispose, the thread ends, the codec is gone, the texture's surface is released,
        // and later calls for the id reply null.
        assertEnds(decoder.thread);
        assertNull(decoder.codec);
        assertFalse(decoder.surface.getSurface().isValid());
        assertNull(host.call("stats", "id", id).value);
        assertNull(host.call("decode", "id", id, "data", KEY_UNIT).value);
    }

    @Test
    public void audioCreateUsesDefaultsAndAFailureUsesNoId() throws Exception {
        // A rate of 1000000 is rejected with code "audio", and no id is used up: the next create
        // gets 1.
        Host.Reply failed = host.call("audioCreate", "rate", 1000000);
        assertEquals("audio", failed.code);
        assertEquals(1L, host.call("audioCreate").value);
        AudioTrack track = player(1L).track;
        // With no arguments, the track uses 48000 Hz and two channels.
        assertEquals(48000, track.getSampleRate());
        assertEquals(2, track.getChannelCount());
        assertEquals(2L, host.call("audioCreate", "rate", 8000, "channels", 1, "volume", 0.5).value);
        assertEquals(1, player(2L).track.getChannelCount());
    }

    @Test
    public void audioWritesAreCountedInStats() throws Exception {
        long id = (Long) host.call("audioCreate").value;
        host.call("audioWrite", "id", id, "data", new byte[4800]);
        host.call("audioWrite", "id", id, "data", new byte[400]);
        // 4800 + 400 bytes of 16-bit stereo are 1200 + 100 = 1300 queued frames, and the play head
        // is expected to report all of them as played.
        assertEquals(Map.of("framesQueued", 1300L, "framesPlayed", 1300L), host.call("audioStats", "id", id).value);
        assertNull(host.call("audioStats", "id", id + 1).value);
    }

    @Test
    public void audioDisposeEndsThePlayer() throws Exception {
        long id = (Long) host.call("audioCreate").value;
        AudioPlayer player = player(id);
        host.call("audioWrite", "id", id, "data", new byte[400]);
        host.call("audioDispose", "id", id);
        assertEnds(player.thread);
        // The teardown released the track, which now reports STATE_UNINITIALIZED.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, player.track.getState());
        // The queued count survives disposal: 400 bytes / 4 = 100 frames.
        assertEquals(100L, player.framesQueued);
        assertNull(host.call("audioStats", "id", id).value);
    }

    @Test
    public void detachRemovesTheHandlersAndDisposesEverything() throws Exception {
        long id = create();
        VideoDecoder decoder = decoder(id);
        AudioPlayer player = player((Long) host.call("audioCreate").value);
        // One handler for the method channel and one for the event channel.
        assertEquals(2, host.messenger.handlers.size());
        // Detach alone must remove both handlers and end every decoder and player thread.
        host.plugin.onDetachedFromEngine(host.binding);
        assertTrue(host.messenger.handlers.isEmpty());
        assertEnds(decoder.thread);
        assertEnds(player.thread);
        assertTrue(host.plugin.decoders.isEmpty() && host.plugin.audioPlayers.isEmpty());
    }

    @Test
    public void unknownMethodIsNotImplemented() throws Exception {
        // An unknown method answers not implemented rather than an error.
        assertTrue(host.call("seek", "id", 1).notImplemented);
    }
}
