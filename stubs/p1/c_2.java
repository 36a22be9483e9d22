// Stand-in for a Play services feature type (obfuscated name p1.c_2).
package p1;

public final class c_2 {
}
