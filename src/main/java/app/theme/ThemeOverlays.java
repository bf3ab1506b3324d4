/*
 * Wraps a context in the materialThemeOverlay named by a view's attributes or default style, then
 * re-applies the view's own theme attribute on top so it still wins. When no overlay is set, or
 * the context already wraps exactly that overlay, the context comes back unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import fennenor.navratri.gujarati.ringtones.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();

        // Comparing against the wrapper's theme id keeps a context from being wrapped in the same
        // overlay twice.
        boolean shouldApplyOverlay =
                themeOverlayResId != 0
                        && !(context instanceof ContextThemeWrapper
                                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId);

        if (shouldApplyOverlay) {

            Context themedContext = new ContextThemeWrapper(context, themeOverlayResId);

            // Only the view's attributes are read here, not its default style.
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = a.getResourceId(0, 0);
            int appTheme = a.getResourceId(1, 0);
            a.recycle();

            // android:theme takes precedence over the app theme attribute, and the chosen style is
            // applied with force true so its values replace the overlay's.
            int themeResId = (androidTheme != 0) ? androidTheme : appTheme;
            boolean shouldApplyTheme = themeResId != 0;

            if (shouldApplyTheme) {
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
