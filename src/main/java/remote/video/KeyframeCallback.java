package remote.video;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a decoder error reason into the event map {"id": texture id, "keyframe": reason} and posts
 * it to the plugin's main-thread handler with tag 25, so the event leaves the decoding thread.
 */
public final class KeyframeCallback implements Function1 {
    public final long id;
    public final RemoteVideoPlugin owner;

    public KeyframeCallback(RemoteVideoPlugin remoteVideoPlugin, long id) {
        this.owner = remoteVideoPlugin;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        String reason = (String) value;
        Intrinsics.checkNotNullParameter(reason, "reason");
        RemoteVideoPlugin remoteVideoPlugin = this.owner;
        Map event = MapsKt.mapOf(new Pair("id", Long.valueOf(this.id)), new Pair("keyframe", reason));
        remoteVideoPlugin.mainHandler.post(new B.c_2(25, remoteVideoPlugin, event));
        return Unit.INSTANCE;
    }
}
