package collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Maps {
    /**
     * Builds a map from a list of Pair values. Empty input returns emptyMap() and one pair gives an
     * immutable singleton map. Longer lists give an insertion-ordered LinkedHashMap where a later
     * duplicate key overwrites the earlier value.
     */
    public static Map toMap(ArrayList list) {
        // The empty and single-pair results are immutable, so callers must not write to the
        // returned map.
        Map result = kotlin.collections.MapsKt.emptyMap();
        int size = list.size();
        if (size == 0) {
            return result;
        }
        if (size == 1) {
            kotlin.Pair pair = (kotlin.Pair) list.get(0);
            // A null element throws here rather than becoming a null key.
            Intrinsics.checkNotNullParameter(pair, "pair");
            result = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            Intrinsics.checkNotNullExpressionValue(result, "singletonMap(pair.first, pair.second)");
            return result;
        }
        // Capacity from mapCapacity so the map is sized for list.size() entries up front.
        LinkedHashMap map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(list.size()));
        putAll(list, map);
        return map;
    }

    public static final void putAll(ArrayList list, LinkedHashMap map) {
        for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) list) {
            // The last put for a key wins, and the key keeps its first insertion position.
            map.put(pair.getFirst(), pair.getSecond());
        }
    }
}
