// Stand-in for other merged code: a config holding registry V (obfuscated name y.b_2).
package y;

public final class b_2 {
    public final H_2 V;

    public b_2(H_2 registry) {
        this.V = registry;
    }
}
