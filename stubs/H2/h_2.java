// Stand-in for Flutter's event stream handler (obfuscated name H2.h_2).
package H2;

public interface h_2 {
    void m(g_2 sink);

    void onCancel();
}
