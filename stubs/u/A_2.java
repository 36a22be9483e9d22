// Stand-in for other merged code: a registry key (obfuscated name u.A_2).
package u;

public final class A_2 {
}
