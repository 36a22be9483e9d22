// Stand-in for other merged code: a registry, U maps u.A_2 to u.B_2 (obfuscated name y.H_2).
package y;

import java.util.Map;

public final class H_2 {
    public final Map U;

    public H_2(Map entries) {
        this.U = entries;
    }
}
