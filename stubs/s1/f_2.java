// Stand-in for a Play services account target type (obfuscated name s1.f_2).
package s1;

public interface f_2 {
}
