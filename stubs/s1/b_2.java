// Stand-in for a Play services callback type (obfuscated name s1.b_2).
package s1;

public interface b_2 {
}
