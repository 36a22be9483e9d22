// Stand-in for the Kotlin runtime's null checks (obfuscated name e3.g_2).
package e3;

import kotlin.UninitializedPropertyAccessException;

public final class g_2 {
    /** Null check of an expression's value. */
    public static void d(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null check of a parameter. */
    public static void e(String parameter, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /** Thrown when a lateinit property is read before it is set. */
    public static void g(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
