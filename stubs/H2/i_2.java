// Stand-in for Flutter's method channel (kind 1) and event channel (kind 0) (obfuscated name H2.i_2).
package H2;

public final class i_2 {
    public final f_2 messenger;
    public final String name;
    public final int kind;

    public i_2(f_2 messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }

    /** Method channel: sets the call handler, or removes it when null. */
    public void b(n_2 handler) {
        set(handler);
    }

    /** Event channel: sets the stream handler, or removes it when null. */
    public void c(h_2 handler) {
        set(handler);
    }

    /**
     * Handlers are stored unwrapped; Flutter's channels register a wrapping binary message handler
     * instead.
     */
    private void set(Object handler) {
        if (handler == null) {
            messenger.handlers.remove(name);
        } else {
            messenger.handlers.put(name, handler);
        }
    }
}
