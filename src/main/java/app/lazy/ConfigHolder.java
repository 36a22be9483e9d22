/*
 * Holds four injected collaborators and two values that are built from them on first use and then
 * cached: a configuration taken from source, and a lookup map that LazyProvider derives from
 * mappings and that configuration. getConfig forces the first cache. toSet turns a list of b0_2
 * keys into o0_2 values through the second cache, which forces the configuration as well.
 */
package app.lazy;

import H.b0_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import m.o_2;
import m.z_2;

import u.o0_2;

public final class ConfigHolder {
    public final e_2 source;
    public final o_2 resolver;
    public final z_2 store;
    public final e_2 mappings;
    public final Lazy configLazy;
    public final Lazy setsLazy;

    public ConfigHolder(e_2 source, o_2 resolver, z_2 store, e_2 mappings) {
        this.source = source;
        this.resolver = resolver;
        this.store = store;
        this.mappings = mappings;
        // Both providers point back at this holder and run on the first getValue, not here, so
        // they always see the fields assigned above.
        this.configLazy = LazyKt.lazy(new LazyProvider(this, 0));
        this.setsLazy = LazyKt.lazy(new LazyProvider(this, 1));
    }

    public final y.b_2 getConfig() {
        Object value = this.configLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (y.b_2) value;
    }

    public final LinkedHashSet toSet(List list) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is looked up in the cached map and elements with no entry are skipped,
            // so an empty list or a list with no matches yields an empty set; first-seen order is
            // kept.
            o0_2 mapped = (o0_2) ((Map) this.setsLazy.getValue()).get((b0_2) it.next());
            if (mapped != null) {
                linkedHashSet.add(new o0_2(mapped.a));
            }
        }
        return linkedHashSet;
    }
}
