/*
 * Carries one queued unit of work, made of a target, an argument and a long, and chosen by kind.
 * Kind 0 is the video path: it splits an H.264 Annex-B packet into NAL units, rebuilds the
 * VideoDecoder's MediaCodec when new SPS/PPS arrive, holds input back until a keyframe, queues the
 * packet and drains rendered output. The plugin posts kind 0 to the decoder's handler thread,
 * where ControlTask also runs. Kind 1 forwards a capture-sequence-completed callback, and any
 * other kind calls t on the target.
 */
package remote.video;

import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import io.flutter.plugin.editing.k_2;
import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import m.q_2;

import u.f0_2;
import u.i0;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final long timestamp;

    public DispatchTask(Object target, Object arg, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoDecoder videoDecoder = (VideoDecoder) this.target;
                byte[] data = (byte[]) this.arg;
                long pts = this.timestamp;
                // A decoder that ControlTask kind 0 has already torn down ignores the packet.
                if (videoDecoder.released) {
                    return;
                }
                // Split the Annex-B stream into NAL units at 00 00 01 start codes.
                ArrayList units = new ArrayList();
                // Each match needs three bytes, so the scan stops two bytes short of the end, and
                // packets shorter than three bytes yield no units. Bytes before the first start
                // code are dropped.
                int limit = data.length - 2;
                int start = -1;
                for (int pos = 0; pos < limit; pos++) {
                    if (data[pos] == 0 && data[pos + 1] == 0 && data[pos + 2] == 1) {
                        if (start >= 0) {
                            // A zero just before the match belongs to a four-byte start code and
                            // is trimmed from the previous unit. Example: 00 00 00 01 67 AA 00 00
                            // 00 01 68 BB gives [67 AA] here and then, from the tail step, [68
                            // BB].
                            int end = (pos > 0 && data[pos - 1] == 0) ? pos - 1 : pos;
                            if (end > start) {
                                ArraysKt.copyOfRangeToIndexCheck(end, data.length);
                                byte[] unit = Arrays.copyOfRange(data, start, end);
                                Intrinsics.checkNotNullExpressionValue(unit, "copyOfRange(...)");
                                units.add(unit);
                            }
                        }
                        start = pos + 3;
                    }
                }
                // The last unit runs to the end of the packet. The check start < length keeps it
                // non-empty, so every unit has a readable first byte below.
                if (start >= 0 && start < data.length) {
                    int end = data.length;
                    ArraysKt.copyOfRangeToIndexCheck(end, data.length);
                    byte[] tail = Arrays.copyOfRange(data, start, end);
                    Intrinsics.checkNotNullExpressionValue(tail, "copyOfRange(...)");
                    units.add(tail);
                }
                // NAL unit types: 5 = IDR slice, 7 = SPS, 8 = PPS.
                Iterator it = units.iterator();
                boolean keyframe = false;
                byte[] sps = null;
                byte[] pps = null;
                while (it.hasNext()) {
                    byte[] unit = (byte[]) it.next();
                    // The low five bits of the header byte give the type, for example 0x65 & 31 =
                    // 5. When a packet carries several SPS or PPS units, the last one wins.
                    int type = unit[0] & 31;
                    if (type != 5) {
                        if (type != 7) {
                            if (type == 8) {
                                pps = unit;
                            }
                        } else {
                            sps = unit;
                        }
                    } else {
                        keyframe = true;
                    }
                }
                // The codec is rebuilt only when one packet carries both SPS and PPS and either no
                // codec exists or they differ byte-wise from the stored pair. A packet with only
                // one of them leaves the codec as it is.
                if (sps != null && pps != null
                        && (videoDecoder.codec == null
                                || !Arrays.equals(sps, videoDecoder.sps)
                                || !Arrays.equals(pps, videoDecoder.pps))) {
                    videoDecoder.sps = sps;
                    videoDecoder.pps = pps;
                    TextureRegistry.SurfaceProducer producer =
                            videoDecoder.surface;
                    videoDecoder.releaseCodec();
                    Pair size = null;
                    try {
                        size = new k_2(sps).b();
                    } catch (Exception ignored) {
                    }
                    // If k_2 throws or yields null, the size falls back to 1920×1080.
                    if (size == null) {
                        size = new Pair(1920, 1080);
                    }
                    int width = ((Number) size.getFirst()).intValue();
                    int height = ((Number) size.getSecond()).intValue();
                    videoDecoder.width = width;
                    videoDecoder.height = height;
                    // The texture size and the size listener are updated before the codec is
                    // created, so they change even if creation fails below.
                    producer.setSize(width, height);
                    videoDecoder.events.invoke(Integer.valueOf(width),
                            Integer.valueOf(height));
                    MediaCodec decoder = null;
                    try {
                        MediaFormat format =
                                MediaFormat.createVideoFormat("video/avc", width, height);
                        byte[] startCode = VideoDecoder.START_CODE;
                        // Codec-specific data is the start code followed by the parameter set; for
                        // example, the 4-byte START_CODE plus a 20-byte SPS gives a 24-byte csd-0.
                        byte[] csd0 = Arrays.copyOf(startCode, startCode.length + sps.length);
                        System.arraycopy(sps, 0, csd0, startCode.length, sps.length);
                        Intrinsics.checkNotNull(csd0);
                        format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
                        byte[] csd1 = Arrays.copyOf(startCode, startCode.length + pps.length);
                        System.arraycopy(pps, 0, csd1, startCode.length, pps.length);
                        Intrinsics.checkNotNull(csd1);
                        format.setByteBuffer("csd-1", ByteBuffer.wrap(csd1));
                        // low-latency is set only on API level 30 and later; priority 0 requests
                        // real-time decoding.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            format.setInteger("low-latency", 1);
                        }
                        format.setInteger("priority", 0);
                        format.setInteger(
                                "color-format",
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                        decoder = MediaCodec.createDecoderByType("video/avc");
                        Intrinsics.checkNotNullExpressionValue(decoder, "createDecoderByType(...)");
                        decoder.configure(
                                format, producer.getSurface(),
                                null, 0);
                        decoder.start();
                        videoDecoder.codec = decoder;
                    } catch (Exception e) {
                        // A codec that was created but failed to configure or start is released
                        // here, and the packet is dropped.
                        if (decoder != null) {
                            decoder.release();
                        }
                        videoDecoder.codec = null;
                        videoDecoder.reportError("无法创建解码器");
                        return;
                    }
                }
                // After any release or reported error, packets stop here until one holds an IDR
                // unit and a codec exists; passing this point also re-arms error reporting.
                if (videoDecoder.needsKeyframe) {
                    if (!keyframe || videoDecoder.codec == null) {
                        videoDecoder.reportError("等待关键帧");
                        return;
                    }
                    videoDecoder.needsKeyframe = false;
                    videoDecoder.errorReported = false;
                }
                MediaCodec codec = videoDecoder.codec;
                if (codec == null) {
                    return;
                }
                try {
                    // Waits at most 20 ms (20000 µs) for an input buffer. On timeout the packet is
                    // dropped, and because reportError raises needsKeyframe, later packets wait
                    // for the next IDR.
                    int inputIndex = codec.dequeueInputBuffer(20000L);
                    if (inputIndex < 0) {
                        videoDecoder.reportError("解码器繁忙");
                        return;
                    }
                    ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                    if (inputBuffer == null) {
                        videoDecoder.reportError("没有输入缓冲区");
                        return;
                    }
                    inputBuffer.clear();
                    // The whole packet is copied, start codes included; a packet larger than the
                    // buffer throws and is handled by the catch below.
                    inputBuffer.put(data);
                    // pts is passed to the codec as microseconds.
                    codec.queueInputBuffer(inputIndex, 0, data.length, pts, keyframe ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    videoDecoder.drainOutput(codec);
                    return;
                } catch (Exception e) {
                    // Any codec failure drops the codec, so the next packet with an SPS/PPS pair
                    // rebuilds it and decoding resumes from an IDR.
                    videoDecoder.releaseCodec();
                    videoDecoder.reportError("解码失败：" + e.getMessage());
                    return;
                }
            case 1:
                q_2 callback = (q_2) this.target;
                // Passes the session, -1 as the sequence id and the stored long as the frame
                // number to the callback held in field a of the target.
                callback.a.onCaptureSequenceCompleted(
                        (CameraCaptureSession) this.arg, -1, this.timestamp);
                return;
            default:
                ((f0_2) this.target).t((i0) this.arg, this.timestamp);
                return;
        }
    }
}
