// Stand-in for other merged code (obfuscated name s2.f_2): kind 5 completes result a with item b,
// kind 6 completes result b with error a.
package s2;

import G2.r_2;

public final class f_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((r_2) a).d(b);
        } else {
            ((r_2) b).a("error", ((Exception) a).getMessage(), null);
        }
    }
}
