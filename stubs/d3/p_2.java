// Stand-in for the Kotlin runtime's function of two arguments (obfuscated name d3.p_2).
package d3;

public interface p_2 {
    Object e(Object first, Object second);
}
