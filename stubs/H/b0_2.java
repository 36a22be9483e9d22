// Stand-in for other merged code: a config key (obfuscated name H.b0_2).
package H;

public final class b0_2 {
}
