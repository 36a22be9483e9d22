// Stand-in for the Kotlin runtime's map helpers (obfuscated name R2.v_2).
package R2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    /** A map of the pairs, in their order. */
    public static Map e(Q2.f_2... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Q2.f_2 pair : pairs) {
            map.put(pair.T, pair.U);
        }
        return map;
    }

    /** A read-only copy that keeps the iteration order. */
    public static Map h(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
