package gms.api;

import java.util.Set;

/**
 * Interface of thirteen abstract methods: boolean, integer, string and set queries, plus void
 * actions taking text, listeners and callbacks.
 */
public interface c_2 {
    boolean a();

    Set b();

    void c(String text);

    int d();

    void e(i1.g_2 listener);

    boolean f();

    p1.c_2[] g();

    void h();

    void i(s1.b_2 callback);

    void j(s1.f_2 target, Set items);

    String k();

    void l();

    boolean m();
}
