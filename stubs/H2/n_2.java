// Stand-in for Flutter's method call handler (obfuscated name H2.n_2).
package H2;

public interface n_2 {
    void i(B0.a_2 call, G2.r_2 result);
}
