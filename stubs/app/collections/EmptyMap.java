// Stand-in for Kotlin's EmptyMap under this name: the real kotlin.collections empty map.
package app.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
