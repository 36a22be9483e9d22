/*
 * Runs a decoder lifecycle step on the decoder's own thread, chosen by kind: 0 tears everything
 * down, 1 drops the codec and reports a rebuilt-interface reason, and any other kind only drops
 * the codec.
 */
package remote.video;

public final class ControlTask implements Runnable {
    public final int kind;
    public final VideoDecoder decoder;

    public ControlTask(VideoDecoder videoDecoder, int kind) {
        this.kind = kind;
        this.decoder = videoDecoder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoDecoder videoDecoder = this.decoder;
                // The flag is set first, so any decode task that still runs afterwards returns
                // before touching the codec.
                videoDecoder.released = true;
                videoDecoder.releaseCodec();
                videoDecoder.surface.release();
                videoDecoder.thread.quitSafely();
                break;
            case 1:
                VideoDecoder current = this.decoder;
                current.releaseCodec();
                current.reportError("界面已重建");
                break;
            default:
                this.decoder.releaseCodec();
                break;
        }
    }
}
