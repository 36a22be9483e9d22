// Stand-in for other merged code: the item handed to u.f0_2 (obfuscated name u.i0).
package u;

public final class i0 {
}
