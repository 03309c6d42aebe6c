// Stand-in for Kotlin's Iterable<Pair>.toMap under this name: hands on to kotlin.collections.MapsKt.
package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class Maps {
    public static Map toMap(Iterable<Pair> pairs) {
        return MapsKt.toMap((Iterable) pairs);
    }
}
