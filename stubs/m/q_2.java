// Stand-in for other merged code (obfuscated name m.q_2): an H.r_2 holding a capture callback.
package m;

import android.hardware.camera2.CameraCaptureSession;

public final class q_2 extends H.r_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public q_2(CameraCaptureSession.CaptureCallback callback) {
        this.a = callback;
    }
}
