package gms.api;

import android.os.Looper;

/**
 * Wraps a g0.l_2 value; the shared instance b is built at class load from g0.l_2(6) and the main
 * looper.
 */
public final class e_2 {
    public static final e_2 b;
    public final g0.l_2 a;

    static {
        b = new e_2(new g0.l_2(6), Looper.getMainLooper());
    }

    public e_2(g0.l_2 a, Looper looper) {
        this.a = a;
    }
}
