// Stand-in for an injected provider (obfuscated name app.lazy.e_2).
package app.lazy;

public interface e_2 {
    Object get();
}
