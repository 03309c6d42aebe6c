// Stand-in for Kotlin's collectionSizeOrDefault under this name: hands on to kotlin.collections.CollectionsKt.
package app.collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
