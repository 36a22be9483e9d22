// Stand-in for Flutter's event sink (obfuscated name H2.g_2).
package H2;

public interface g_2 {
    void a(Object event);
}
