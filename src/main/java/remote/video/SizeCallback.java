package remote.video;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

/**
 * Reports a new frame size for one texture by building {"id": texture id, "size": [w, h]} and
 * posting it to the plugin's main handler with tag 25, as KeyframeCallback does. For texture 3 at
 * 1280×720, the event is {"id": 3, "size": [1280, 720]}.
 */
public final class SizeCallback implements Function2 {
    public final long id;
    public final RemoteVideoPlugin owner;

    public SizeCallback(RemoteVideoPlugin remoteVideoPlugin, long id) {
        this.owner = remoteVideoPlugin;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object width, Object height) {
        int w = ((Number) width).intValue();
        int h = ((Number) height).intValue();
        RemoteVideoPlugin remoteVideoPlugin = this.owner;
        Map event = MapsKt.mapOf(new Pair("id", Long.valueOf(this.id)), new Pair("size", CollectionsKt.listOf(Integer.valueOf(w), Integer.valueOf(h))));
        remoteVideoPlugin.mainHandler.post(new B.c_2(25, remoteVideoPlugin, event));
        return Unit.INSTANCE;
    }
}
