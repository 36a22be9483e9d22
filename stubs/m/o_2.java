// Stand-in for other merged code: a resolver type (obfuscated name m.o_2).
package m;

public final class o_2 {
}
