/*
 * Tests ThemeOverlays through LineHeightTextView. A materialThemeOverlay attribute wraps the
 * view's context once in a ContextThemeWrapper, and a theme attribute on the view is applied on
 * top of that overlay, so it decides isLightTheme. The line height comes from the view's
 * lineHeight attribute, or else matches a plain AppCompatTextView.
 */
package app.theme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.text.LineHeightTextView;
import fennenor.navratri.gujarati.ringtones.R;
import support.ThemeAttributes;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlaysTest {
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    /** Attributes of name/value pairs, names as attr ids. */
    static AttributeSet attrs(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet();
        // Pairs are read two at a time, an attr id at the even index and its value at the next; an
        // odd count runs past the end of the array.
        for (int n = 0; n < pairs.length; n += 2) b.addAttribute((Integer) pairs[n], (String) pairs[n + 1]);
        return b.build();
    }

    /** Whether the overlay context of a LineHeightTextView with these attributes is light. */
    boolean light(Object... pairs) {
        Context c = new LineHeightTextView(a, attrs(pairs)).getContext();
        // The wrapper's theme is the dark overlay in every case, so any lightness must come from
        // the view theme applied above it.
        assertEquals(androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) c).getThemeResId());
        // Wrapping the already wrapped context again returns it unchanged, so the overlay is
        // applied only once.
        assertSame(c, ThemeOverlays.wrapWithThemeOverlay(c, attrs(pairs), 0, 0));
        return ThemeAttributes.resolveBoolean(c, androidx.appcompat.R.attr.isLightTheme, false);
    }

    @Test
    public void overlayWrapsOnceWithViewThemeOnTop() {
        String dark = "@style/ThemeOverlay.AppCompat.Dark", lite = "@style/ThemeOverlay.AppCompat.Light";
        assertFalse(light(R.attr.materialThemeOverlay, dark));
        assertTrue(light(R.attr.materialThemeOverlay, dark, R.attr.theme, lite));
        // With both theme attributes present, the android one (light) decides over the app one
        // (dark).
        assertTrue(light(R.attr.materialThemeOverlay, dark, android.R.attr.theme, lite, R.attr.theme, dark));
        // With no materialThemeOverlay, the context comes back as is, even when a theme attribute
        // is given.
        assertSame(a, ThemeOverlays.wrapWithThemeOverlay(a, attrs(R.attr.theme, lite), 0, 0));
    }

    @Test
    public void lineHeightFromViewElseDefault() {
        assertEquals(30, new LineHeightTextView(a, attrs(android.R.attr.lineHeight, "30px")).getLineHeight());
        AttributeSet small = attrs(android.R.attr.textAppearance, "@android:style/TextAppearance.Small");
        // Without a lineHeight attribute, the height equals that of an AppCompatTextView with the
        // same text appearance.
        assertEquals(new AppCompatTextView(a, small).getLineHeight(), new LineHeightTextView(a, small).getLineHeight());
    }
}
