// Stand-in for Flutter's method call result (obfuscated name G2.r_2).
package G2;

public interface r_2 {
    void d(Object value);

    void a(String code, String message, Object details);

    void b();
}
