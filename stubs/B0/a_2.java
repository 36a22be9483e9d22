// Stand-in for Flutter's method call (obfuscated name B0.a_2): U is the method, V the argument map.
package B0;

import java.util.Map;

public final class a_2 {
    public final String U;
    public final Map V;

    public a_2(String method, Map arguments) {
        this.U = method;
        this.V = arguments;
    }

    public Object e(String key) {
        return V == null ? null : V.get(key);
    }
}
