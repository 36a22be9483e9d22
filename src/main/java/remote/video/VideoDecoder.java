package remote.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import io.flutter.view.TextureRegistry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the decoding state for one texture: its own looper thread, the surface producer, the
 * current MediaCodec, the last SPS/PPS pair, the frame size and the error flags. DispatchTask
 * changes this state and calls drainOutput, reportError and releaseCodec, and ControlTask uses
 * releaseCodec and reportError. codec is null until the first SPS/PPS pair and again after every
 * release. needsKeyframe is raised on each release or error, so input resumes only at an IDR.
 */
public final class VideoDecoder {
    /** Annex-B start code prepended to the SPS and PPS codec-specific data. */
    public static final byte[] START_CODE = {0, 0, 0, 1};
    public MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo;
    /**
     * Allows one error report per stall: it is set on the first report and cleared only when an
     * IDR packet is accepted again.
     */
    public boolean errorReported;
    public final HandlerThread thread;
    public final Handler handler;
    public final KeyframeCallback listener;
    public final TextureRegistry.SurfaceProducer surface;
    public final SizeCallback events;
    public int width;
    public int height;
    /**
     * The parameter sets last used to configure the codec, compared byte-wise to decide whether a
     * new pair needs a rebuild.
     */
    public byte[] sps;
    public byte[] pps;
    public int renderedFrames;
    public boolean needsKeyframe;
    /**
     * Set only by full teardown; decode tasks still pending check it and return.
     */
    public boolean released;

    public VideoDecoder(TextureRegistry.SurfaceProducer producer, SizeCallback sizeCallback, KeyframeCallback keyframeCallback) {
        this.surface = producer;
        this.events = sizeCallback;
        this.listener = keyframeCallback;
        HandlerThread handlerThread = new HandlerThread("remote-video-decode");
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
        this.needsKeyframe = true;
        this.bufferInfo = new MediaCodec.BufferInfo();
        producer.setCallback(new i1.g_2(17, this));
    }

    /**
     * Renders every ready output buffer to the surface and counts it. INFO_OUTPUT_FORMAT_CHANGED
     * updates the size. Any other negative result, such as -1 when
     * nothing is ready, ends the loop. Each dequeue waits up to 2 ms.
     */
    public final void drainOutput(MediaCodec mediaCodec) {
        while (true) {
            int outputIndex = mediaCodec.dequeueOutputBuffer(this.bufferInfo, 2000L);
            if (outputIndex >= 0) {
                mediaCodec.releaseOutputBuffer(outputIndex, true);
                this.renderedFrames++;
            } else if (outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                return;
            } else {
                // Output format changed: pick up the new frame size.
                MediaFormat outputFormat = mediaCodec.getOutputFormat();
                Intrinsics.checkNotNullExpressionValue(outputFormat, "getOutputFormat(...)");
                int newWidth = outputFormat.getInteger("width");
                int newHeight = outputFormat.getInteger("height");
                // The event fires only on a real change, so a format change that keeps the same
                // size sends nothing.
                if (newWidth != this.width || newHeight != this.height) {
                    this.width = newWidth;
                    this.height = newHeight;
                    this.surface.setSize(newWidth, newHeight);
                    this.events.invoke(Integer.valueOf(newWidth), Integer.valueOf(newHeight));
                }
            }
        }
    }

    public final void reportError(String reason) {
        // needsKeyframe is raised on every call, even when the report itself is suppressed.
        this.needsKeyframe = true;
        if (this.errorReported) {
            return;
        }
        this.errorReported = true;
        this.listener.invoke(reason);
    }

    public final void releaseCodec() {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            try {
                // An exception from stop is ignored, so release still runs.
                mediaCodec.stop();
            } catch (Exception ignored) {
            }
            mediaCodec.release();
        }
        this.codec = null;
        this.needsKeyframe = true;
    }
}
