/*
 * Construction order matters. The messenger, renderer and binding are built first, the plugin
 * attaches in the constructor and registers its handlers in the messenger, and only then can the
 * host fetch the event handler and subscribe itself as sink. call() looks up the method handler by
 * channel name each time, waits up to ten seconds on the Reply latch, and idles the main looper so
 * posted events are in events before it returns.
 */
package remote.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.embedding.engine.renderer.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Plays Flutter's part for the plug-in under Robolectric: attaches it through the stub binding,
 * listens on remote_video/events, and sends method calls by name.
 */
public final class Host implements H2.g_2 {
    public final H2.f_2 messenger = new H2.f_2();
    public final m_2 renderer = new m_2();
    public final D2.a_2 binding = new D2.a_2(messenger, renderer);
    public final RemoteVideoPlugin plugin = new RemoteVideoPlugin();
    /**
     * Every event the plugin emits while this host is the sink, in arrival order; tests clear it
     * between phases.
     */
    public final List<Object> events = new ArrayList<>();

    public Host() {
        // Robolectric's codec passes input through; its default 512-byte buffers are too small.
        ShadowMediaCodec.addDecoder("video/avc",
                new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
        // Must run before the handler lookup below, because the messenger holds no handlers until
        // the plugin attaches.
        plugin.onAttachedToEngine(binding);
        ((H2.h_2) messenger.handlers.get("remote_video/events")).m(this);
    }

    @Override
    public void a(Object event) {
        events.add(event);
    }

    /** Sends a call with key, value, ... arguments, waits for the reply, then delivers events. */
    public Reply call(String method, Object... arguments) throws InterruptedException {
        HashMap map = new HashMap();
        // Arguments alternate key and value: ("id", 1, "pts", 0L) gives {id=1, pts=0}. An odd
        // count throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < arguments.length; i += 2) {
            map.put(arguments[i], arguments[i + 1]);
        }
        Reply reply = new Reply();
        ((H2.n_2) messenger.handlers.get("remote_video")).i(new B0.a_2(method, map), reply);
        // The reply may be completed on another thread; a reply that never comes fails the test
        // instead of hanging it.
        if (!reply.done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError(method + " got no reply");
        }
        // Runs tasks posted to the main looper, such as event deliveries, before the caller
        // inspects events.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    public static byte[] hex(String text) {
        // Two hex digits per byte with no separators. A trailing odd digit is ignored, and a
        // non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static final class Reply implements G2.r_2 {
        /**
         * Released by whichever of the three result methods runs.
         */
        final CountDownLatch done = new CountDownLatch(1);
        public Object value;
        public String code;
        public String message;
        public boolean notImplemented;

        @Override
        public void d(Object value) {
            this.value = value;
            done.countDown();
        }

        @Override
        public void a(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            done.countDown();
        }

        @Override
        public void b() {
            notImplemented = true;
            done.countDown();
        }

        @Override
        public String toString() {
            // A not-implemented reply takes precedence over an error, and an error over a value.
            return notImplemented ? "not implemented" : code != null ? "error " + code + ": " + message : String.valueOf(value);
        }
    }
}
