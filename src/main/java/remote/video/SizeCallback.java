package remote.video;

import R2.i_2;
import R2.v_2;

import d3.p_2;

import java.util.Map;

import kotlin.Unit;

/**
 * Called from the decoder thread. The event map holds the decoder id and a size built from width
 * and height, and it is handed to the plugin's main-thread handler.
 */
public final class SizeCallback implements p_2 {
    public final long id;
    public final RemoteVideoPlugin owner;

    public SizeCallback(RemoteVideoPlugin remoteVideoPlugin, long id) {
        this.owner = remoteVideoPlugin;
        this.id = id;
    }

    @Override // d3.p_2
    public final Object e(Object width, Object height) {
        int w = ((Number) width).intValue();
        int h = ((Number) height).intValue();
        RemoteVideoPlugin remoteVideoPlugin = this.owner;
        Map event = v_2.e(new Q2.f_2("id", Long.valueOf(this.id)), new Q2.f_2("size", i_2.b(Integer.valueOf(w), Integer.valueOf(h))));
        remoteVideoPlugin.mainHandler.post(new B.c_2(25, remoteVideoPlugin, event));
        return Unit.INSTANCE;
    }
}
