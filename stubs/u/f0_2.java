// Stand-in for other merged code: a timed listener (obfuscated name u.f0_2).
package u;

public interface f0_2 {
    void t(i0 item, long timestamp);
}
