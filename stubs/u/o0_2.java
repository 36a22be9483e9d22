// Stand-in for other merged code: a stream id, equal by a (obfuscated name u.o0_2).
package u;

public final class o0_2 {
    public final int a;

    public o0_2(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o0_2 && ((o0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
