/*
 * Supplies the two lazily computed values of ConfigHolder, chosen by kind. Kind 0 returns whatever
 * source yields. Any other kind builds a read-only map from each mapping value to an o0_2, keeping
 * an entry only when its mapping key is found in the registry held by the holder's configuration.
 */
package app.lazy;

import H.b0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import u.A_2;
import u.B_2;
import u.o0_2;

import y.H_2;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final ConfigHolder owner;

    public LazyProvider(ConfigHolder configHolder, int kind) {
        this.kind = kind;
        this.owner = configHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.source.get();
            default:
                ConfigHolder configHolder = this.owner;
                Object mappings = configHolder.mappings.get();
                Intrinsics.checkNotNullExpressionValue(mappings, "get(...)");
                Map map = (Map) mappings;
                LinkedHashMap result = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    A_2 config = (A_2) entry.getKey();
                    b0_2 value = (b0_2) entry.getValue();
                    // getConfig is read inside the loop, so building this map forces the
                    // configuration cache first if it is still empty.
                    H_2 registry = configHolder.getConfig().V;
                    registry.getClass();
                    Intrinsics.checkNotNullParameter(config, "config");
                    B_2 match = (B_2) registry.U.get(config);
                    // Keys missing from the registry are dropped. When two keys carry the same
                    // b0_2 value, the later entry overwrites the earlier one.
                    if (match != null) {
                        result.put(value, new o0_2(match.a));
                    }
                }
                return MapsKt.toMap(result);
        }
    }
}
