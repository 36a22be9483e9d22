// Stand-in for the Kotlin runtime's listOf (obfuscated name R2.i_2).
package R2;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
    public static List b(Object... items) {
        return Arrays.asList(items);
    }
}
