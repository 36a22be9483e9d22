// Stand-in for the Kotlin runtime's synchronized lazy value (obfuscated name Q2.i_2).
package Q2;

public final class i_2 {
    private d3.a_2 initializer;
    private Object value;

    public i_2(d3.a_2 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.a();
            initializer = null;
        }
        return value;
    }
}
