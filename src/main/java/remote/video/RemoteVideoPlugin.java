package remote.video;

import B.q_2;

import G2.r_2;

import H2.i_2;
import H2.n_2;

import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.renderer.m_2;
import io.flutter.view.TextureRegistry;
import io.flutter.view.u_2;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges a Flutter method channel to native video decoders and audio players. onAttachedToEngine
 * keeps the texture registry and registers with the method and event channels. i dispatches calls
 * by name: it creates VideoDecoder or AudioPlayer instances keyed by id, posts work for them onto
 * their own handler threads, and mostly replies at once without waiting for that work.
 * onDetachedFromEngine unregisters from both channels and posts teardown for every instance.
 */
public final class RemoteVideoPlugin implements D2.b_2, n_2, H2.h_2 {
    public final Handler mainHandler;
    /**
     * Video decoders keyed by the id of their texture; the same number is returned to the caller
     * and tags the decoder's events.
     */
    public final HashMap decoders;
    public final HashMap audioPlayers;
    public m_2 textureRegistry;
    public i_2 methodChannel;
    public i_2 eventChannel;
    public H2.g_2 eventSink;
    /**
     * Next audio player id, starting at 1 and growing by one for each successful audioCreate.
     */
    public long nextAudioId;

    public RemoteVideoPlugin() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.decoders = new HashMap();
        this.audioPlayers = new HashMap();
        this.nextAudioId = 1L;
    }

    @Override
    public void i(B0.a_2 call, r_2 result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Number idArg = (Number) call.e("id");
        // A missing id becomes -1; when no instance is stored under the id, the id-based calls act
        // on nothing and reply null.
        long id = idArg != null ? idArg.longValue() : -1;
        String method = call.U;
        if (method == null) {
            result.b();
            return;
        }
        // Switches on the name's hash and then checks equals, so a different name with the same
        // hash falls through to result.b(), the same call made for a null name.
        switch (method.hashCode()) {
            case -1352294148:
                if (method.equals("create")) {
                    m_2 textureRegistry = this.textureRegistry;
                    // Calling create before onAttachedToEngine has set the registry throws instead
                    // of replying.
                    if (textureRegistry == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textures");
                        throw null;
                    }
                    // Each decoder gets its own surface producer, whose id keys the decoder and
                    // tags the events of both callbacks.
                    TextureRegistry.SurfaceProducer producer = textureRegistry.c(u_2.manual);
                    long textureId = producer.id();
                    VideoDecoder videoDecoder =
                            new VideoDecoder(producer, new SizeCallback(this, textureId), new KeyframeCallback(this, textureId));
                    this.decoders.put(Long.valueOf(textureId), videoDecoder);
                    result.d(Long.valueOf(textureId));
                    return;
                }
                break;
            case -1335717394:
                if (method.equals("decode")) {
                    byte[] data = (byte[]) call.e("data");
                    Number ptsArg = (Number) call.e("pts");
                    long pts = ptsArg != null ? ptsArg.longValue() : 0L;
                    if (data != null) {
                        VideoDecoder decoder = (VideoDecoder) this.decoders.get(Long.valueOf(id));
                        if (decoder != null) {
                            // Decoding is queued on the decoder's thread and the reply goes out at
                            // once, so decode failures reach no reply and surface only through
                            // KeyframeCallback. Missing data or an unknown id is ignored.
                            decoder.handler.post(new DispatchTask(decoder, data, pts, 0));
                        }
                    }
                    result.d(null);
                    return;
                }
                break;
            case -17993614:
                if (method.equals("audioCreate")) {
                    try {
                        Number rateArg = (Number) call.e("rate");
                        // Defaults when arguments are missing: 48000 Hz, 2 channels, volume 1.0.
                        int rate = rateArg != null ? rateArg.intValue() : 48000;
                        Number channelsArg = (Number) call.e("channels");
                        int channels = channelsArg != null ? channelsArg.intValue() : 2;
                        Number volumeArg = (Number) call.e("volume");
                        AudioPlayer audioPlayer =
                                new AudioPlayer(rate, channels, volumeArg != null ? volumeArg.floatValue() : 1.0f);
                        long audioId = this.nextAudioId;
                        // The id is taken only after the player is built, so a failed build uses
                        // up no id.
                        this.nextAudioId = 1 + audioId;
                        this.audioPlayers.put(Long.valueOf(audioId), audioPlayer);
                        result.d(Long.valueOf(audioId));
                        return;
                    } catch (Exception e) {
                        // Construction failures, including AudioTrack build errors, reply through
                        // result.a with the tag "audio" and the exception message.
                        result.a("audio", e.getMessage(), null);
                        return;
                    }
                }
                break;
            case 85411177:
                if (method.equals("audioDispose")) {
                    // The player leaves the map before its disposal work is posted, so later
                    // audioWrite or audioStats calls with this id do nothing or reply null.
                    AudioPlayer player = (AudioPlayer) this.audioPlayers.remove(Long.valueOf(id));
                    if (player != null) {
                        player.handler.post(new q_2(15, player));
                    }
                    result.d(null);
                    return;
                }
                break;
            case 109757599:
                if (method.equals("stats")) {
                    VideoDecoder decoder = (VideoDecoder) this.decoders.get(Long.valueOf(id));
                    if (decoder == null) {
                        result.d(null);
                        return;
                    } else {
                        // The reply is deferred: B.c_2 with tag 21 receives ResultCallback kind 0,
                        // which completes the result on whichever thread invokes it.
                        decoder.handler.post(
                                new B.c_2(
                                        21,
                                        decoder,
                                        new ResultCallback(result, 0)));
                        return;
                    }
                }
                break;
            case 1538272873:
                if (method.equals("audioStats")) {
                    AudioPlayer player = (AudioPlayer) this.audioPlayers.get(Long.valueOf(id));
                    if (player == null) {
                        result.d(null);
                        return;
                    } else {
                        player.handler.post(
                                new B.c_2(
                                        22,
                                        player,
                                        new ResultCallback(result, 1)));
                        return;
                    }
                }
                break;
            case 1541915049:
                if (method.equals("audioWrite")) {
                    byte[] data = (byte[]) call.e("data");
                    if (data != null) {
                        AudioPlayer player = (AudioPlayer) this.audioPlayers.get(Long.valueOf(id));
                        if (player != null) {
                            // Writes run in call order on the player's single thread, and the
                            // reply does not wait for playback.
                            player.handler.post(
                                    new B.c_2(23, player, data));
                        }
                    }
                    result.d(null);
                    return;
                }
                break;
            case 1671767583:
                if (method.equals("dispose")) {
                    // The decoder is removed on the calling thread, while ControlTask kind 0
                    // releases the codec, surface and thread later on the decoder's own thread,
                    // after any work already queued there.
                    VideoDecoder decoder = (VideoDecoder) this.decoders.remove(Long.valueOf(id));
                    if (decoder != null) {
                        decoder.handler.post(new ControlTask(decoder, 0));
                    }
                    result.d(null);
                    return;
                }
                break;
        }
        result.b();
    }

    @Override
    public void m(H2.g_2 sink) {
        // Stores the sink that the event channel hands over; onCancel clears it.
        this.eventSink = sink;
    }

    @Override
    public void onAttachedToEngine(D2.a_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        m_2 textureRegistry = binding.d;
        Intrinsics.checkNotNullExpressionValue(textureRegistry, "getTextureRegistry(...)");
        this.textureRegistry = textureRegistry;
        H2.f_2 messenger = binding.c;
        i_2 methods = new i_2(messenger, "remote_video", 1);
        this.methodChannel = methods;
        methods.b(this);
        // Both channels share the binding's messenger; this object registers with the method
        // channel through b and with the event channel through c.
        i_2 events = new i_2(messenger, "remote_video/events", 0);
        this.eventChannel = events;
        events.c(this);
    }

    @Override
    public void onCancel() {
        this.eventSink = null;
    }

    @Override
    public void onDetachedFromEngine(D2.a_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        i_2 methods = this.methodChannel;
        // Detaching before attaching throws, since the channels are still unset.
        if (methods == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methods");
            throw null;
        }
        methods.b(null);
        i_2 events = this.eventChannel;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("events");
            throw null;
        }
        events.c(null);
        Iterable values = this.decoders.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator it = values.iterator();
        while (it.hasNext()) {
            VideoDecoder videoDecoder = (VideoDecoder) it.next();
            // Each decoder's teardown is posted to its own thread, and the map is then cleared at
            // once without waiting for the teardown.
            videoDecoder.handler.post(new ControlTask(videoDecoder, 0));
        }
        this.decoders.clear();
        Iterable audioValues = this.audioPlayers.values();
        Intrinsics.checkNotNullExpressionValue(audioValues, "<get-values>(...)");
        Iterator audioIt = audioValues.iterator();
        while (audioIt.hasNext()) {
            AudioPlayer audioPlayer = (AudioPlayer) audioIt.next();
            // Audio players receive the same disposal post as audioDispose before their map is
            // cleared.
            audioPlayer.handler.post(new q_2(15, audioPlayer));
        }
        this.audioPlayers.clear();
    }
}
