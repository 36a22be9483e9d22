// Stand-in for other merged code: a registry entry with stream id a (obfuscated name u.B_2).
package u;

public final class B_2 {
    public final int a;

    public B_2(int a) {
        this.a = a;
    }
}
