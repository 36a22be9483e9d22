// Stand-in for the Kotlin runtime's copyOfRange end check (obfuscated name E1.p4).
package E1;

public final class p4 {
    public static void a(int end, int size) {
        if (end > size) {
            throw new IndexOutOfBoundsException("toIndex (" + end + ") is greater than size (" + size + ").");
        }
    }
}
