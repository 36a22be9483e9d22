package remote.video;

import R2.v_2;

import d3.l_2;

import java.util.Map;

import kotlin.Unit;

/**
 * Receives the first error after each reset from reportError. It sends the decoder id and the
 * reason, via the plugin's main-thread handler.
 */
public final class KeyframeCallback implements l_2 {
    public final long id;
    public final RemoteVideoPlugin owner;

    public KeyframeCallback(RemoteVideoPlugin remoteVideoPlugin, long id) {
        this.owner = remoteVideoPlugin;
        this.id = id;
    }

    @Override // d3.l_2
    public final Object f(Object value) {
        String reason = (String) value;
        e3.g_2.e("reason", reason);
        RemoteVideoPlugin remoteVideoPlugin = this.owner;
        Map event = v_2.e(new Q2.f_2("id", Long.valueOf(this.id)), new Q2.f_2("keyframe", reason));
        remoteVideoPlugin.mainHandler.post(new B.c_2(25, remoteVideoPlugin, event));
        return Unit.INSTANCE;
    }
}
