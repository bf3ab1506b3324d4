// Stand-in for the Kotlin runtime's empty map.
package n5;

import java.util.Collections;
import java.util.Map;

public final class g_2 {
    public static final Map i = Collections.emptyMap();
}
