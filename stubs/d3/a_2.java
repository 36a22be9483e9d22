// Stand-in for the Kotlin runtime's function of no arguments (obfuscated name d3.a_2).
package d3;

public interface a_2 {
    Object a();
}
