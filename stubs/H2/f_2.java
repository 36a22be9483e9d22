// Stand-in for Flutter's binary messenger (obfuscated name H2.f_2): the host finds each channel's
// handler here by channel name, to hand it calls or an event sink.
package H2;

import java.util.HashMap;

public final class f_2 {
    public final HashMap handlers = new HashMap();
}
