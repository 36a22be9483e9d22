// Stand-in for the Kotlin runtime's pair (obfuscated name Q2.f_2).
package Q2;

public final class f_2 {
    public final Object T;
    public final Object U;

    public f_2(Object first, Object second) {
        this.T = first;
        this.U = second;
    }
}
