// Stand-in for Play services' merged settings class (obfuscated name g0.l_2).
package g0;

public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
