/*
 * Each surface callback only posts a ControlTask to the decoder's handler. The codec change
 * therefore queues behind decode work already posted, instead of running on the caller's thread.
 * The code 1 marks the surface's return and 2 its cleanup.
 */
package i1;

import io.flutter.view.TextureRegistry;

import remote.video.ControlTask;
import remote.video.VideoDecoder;

/**
 * Kind 17 follows a decoder's surface: cleanup drops the codec, and a surface available again
 * drops it and reports, so the next SPS/PPS and IDR rebuild it. Both run on the decoder's thread.
 */
public final class g_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object a;

    public g_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public final void onSurfaceAvailable() {
        VideoDecoder decoder = (VideoDecoder) this.a;
        decoder.handler.post(new ControlTask(decoder, 1));
    }

    @Override
    public final void onSurfaceCleanup() {
        VideoDecoder decoder = (VideoDecoder) this.a;
        decoder.handler.post(new ControlTask(decoder, 2));
    }
}
