// Stand-in for the Kotlin runtime's function of one argument (obfuscated name d3.l_2).
package d3;

public interface l_2 {
    Object f(Object value);
}
