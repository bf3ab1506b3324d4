package support;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of theme attributes. */
public final class ThemeAttributes {
    /** The theme's boolean for attr, or defaultValue when the theme has none. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data != 0 : defaultValue;
    }
}
