package provider;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The path roots of the served FileProvider for one authority, as it reads them from the
 * provider's file_paths xml; the served class keeps them private.
 */
public final class PathRoots {
    public final String authority;
    public final HashMap<String, File> roots;

    public PathRoots(Context context, String authority) {
        this.authority = authority;
        try {
            // Private FileProvider members: if they are absent, the constructor throws
            // IllegalArgumentException.
            Method strategyOf = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
            strategyOf.setAccessible(true);
            // A static method, so there is no receiver. It builds the strategy for this authority.
            Object strategy = strategyOf.invoke(null, context, authority);
            Field rootsField = strategy.getClass().getDeclaredField("mRoots");
            rootsField.setAccessible(true);
            // This is the strategy's own map object, so changes to it are shared.
            this.roots = (HashMap<String, File>) rootsField.get(strategy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No FileProvider roots for " + authority, e);
        }
    }
}
