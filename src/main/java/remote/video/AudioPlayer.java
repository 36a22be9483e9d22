/*
 * Sets up streaming 16-bit PCM audio output with its own looper thread for feeding it. The
 * constructor starts the thread, builds an AudioTrack for media playback, applies the volume and
 * starts playing, so data written later is heard at once. A handler on the main looper is also
 * kept for callers.
 */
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
        // Any count of 2 or more gets the stereo mask.
        int channelMask = channelCount >= 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is the larger of the platform minimum and a quarter second: 48000 Hz × 2 ch ×
        // 2 bytes / 4 = 48000 bytes.
        AudioTrack audioTrack;
        try {
            audioTrack = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()).setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask).build()).setBufferSizeInBytes(Math.max(minBufferSize, ((sampleRate * channelCount) * 2) / 4)).setTransferMode(AudioTrack.MODE_STREAM).build();
        } catch (RuntimeException e) {
            // If the track cannot be built, the thread that was already started is stopped before
            // rethrowing, so a failed construction leaves no looper thread running.
            handlerThread.quitSafely();
            throw e;
        }
        Intrinsics.checkNotNullExpressionValue(audioTrack, "build(...)");
        this.track = audioTrack;
        audioTrack.setVolume(volume);
        // play is called before any data is written, so in stream mode samples play as soon as
        // they are written.
        audioTrack.play();
    }
}
