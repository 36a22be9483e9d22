package remote.video;

import G2.r_2;

import android.os.Handler;
import android.os.Looper;

import d3.l_2;

import java.util.Map;

import kotlin.Unit;

/**
 * Kinds 0 and 1 complete the result directly on the thread that calls f. Kinds 2 and 3 post the
 * completion to the main looper. The plugin uses kind 0 for stats and kind 1 for audioStats.
 */
public final class ResultCallback implements l_2 {
    public final int kind;
    public final r_2 callback;

    public ResultCallback(r_2 result, int kind) {
        this.kind = kind;
        this.callback = result;
    }

    @Override // d3.l_2
    public final Object f(Object value) {
        switch (this.kind) {
            case 0:
                Map map = (Map) value;
                e3.g_2.e("it", map);
                this.callback.d(map);
                return Unit.INSTANCE;
            case 1:
                Map stats = (Map) value;
                e3.g_2.e("it", stats);
                this.callback.d(stats);
                return Unit.INSTANCE;
            case 2:
                t2.d item = (t2.d) value;
                e3.g_2.e("it", item);
                new Handler(Looper.getMainLooper()).post(new s2.f_2(5, this.callback, item));
                return Unit.INSTANCE;
            default:
                Exception error = (Exception) value;
                e3.g_2.e("it", error);
                new Handler(Looper.getMainLooper()).post(new s2.f_2(6, error, this.callback));
                return Unit.INSTANCE;
        }
    }
}
