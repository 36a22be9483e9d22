// Stand-in for other merged code: a result item (obfuscated name t2.d).
package t2;

public final class d {
}
