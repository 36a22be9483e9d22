// Stand-in for other merged code: a store type (obfuscated name m.z_2).
package m;

public final class z_2 {
}
