package n5;

import f4.p0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class i_2 extends y3.a_2 {
    /**
     * Builds a map from a list of m5.a_2 pairs. Empty input returns g_2.i and one pair gives an
     * immutable singleton map. Longer lists give an insertion-ordered LinkedHashMap where a later
     * duplicate key overwrites the earlier value.
     */
    public static Map s1(ArrayList list) {
        Map result = g_2.i;
        int size = list.size();
        if (size == 0) {
            return result;
        }
        if (size == 1) {
            m5.a_2 pair = (m5.a_2) list.get(0);
            p0_2.g(pair, "pair");
            result = Collections.singletonMap(pair.i, pair.j);
            p0_2.f(result, "singletonMap(pair.first, pair.second)");
            return result;
        }
        // Capacity from T so the map is sized for list.size() entries up front.
        LinkedHashMap map = new LinkedHashMap(y3.a_2.T(list.size()));
        t1(list, map);
        return map;
    }

    public static final void t1(ArrayList list, LinkedHashMap map) {
        for (m5.a_2 pair : (ArrayList<m5.a_2>) list) {
            map.put(pair.i, pair.j);
        }
    }
}
