package remote.video;

import G2.r_2;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 complete the result directly on the thread that calls invoke. Kinds 2 and 3 post
 * the completion to the main looper. The plugin uses kind 0 for stats and kind 1 for audioStats.
 */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final r_2 callback;

    public ResultCallback(r_2 result, int kind) {
        this.kind = kind;
        this.callback = result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Map map = (Map) value;
                Intrinsics.checkNotNullParameter(map, "it");
                this.callback.d(map);
                return Unit.INSTANCE;
            case 1:
                Map stats = (Map) value;
                Intrinsics.checkNotNullParameter(stats, "it");
                this.callback.d(stats);
                return Unit.INSTANCE;
            case 2:
                t2.d item = (t2.d) value;
                Intrinsics.checkNotNullParameter(item, "it");
                new Handler(Looper.getMainLooper()).post(new s2.f_2(5, this.callback, item));
                return Unit.INSTANCE;
            default:
                Exception error = (Exception) value;
                Intrinsics.checkNotNullParameter(error, "it");
                new Handler(Looper.getMainLooper()).post(new s2.f_2(6, error, this.callback));
                return Unit.INSTANCE;
        }
    }
}
