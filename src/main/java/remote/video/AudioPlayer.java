package remote.video;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer {
    public final int channels;
    public final AudioTrack track;
    public final HandlerThread thread;
    public final Handler handler;
    public final Handler mainHandler;
    public long framesQueued;
    public long framesPlayed;

    public AudioPlayer(int sampleRate, int channelCount, float volume) {
        this.channels = channelCount;
        HandlerThread handlerThread = new HandlerThread("remote-audio");
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 12 is CHANNEL_OUT_STEREO and 4 is CHANNEL_OUT_MONO. Any count of 2 or more gets the
        // stereo mask.
        int channelMask = channelCount >= 2 ? 12 : 4;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, 2);
        // 2 is 16-bit PCM, usage 1 is media, content 3 is movie, and transfer mode 1 is streaming.
        // The buffer is the larger of the platform minimum and a quarter second: 48000 Hz × 2 ch ×
        // 2 bytes / 4 = 48000 bytes.
        AudioTrack audioTrack;
        try {
            audioTrack = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(3).build()).setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(2).setChannelMask(channelMask).build()).setBufferSizeInBytes(Math.max(minBufferSize, ((sampleRate * channelCount) * 2) / 4)).setTransferMode(1).build();
        } catch (RuntimeException e) {
            handlerThread.quitSafely();
            throw e;
        }
        Intrinsics.checkNotNullExpressionValue(audioTrack, "build(...)");
        this.track = audioTrack;
        audioTrack.setVolume(volume);
        audioTrack.play();
    }
}
