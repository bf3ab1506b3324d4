/*
 * A text view that applies a line height taken from theme and style attributes, but only while the
 * theme attribute textAppearanceLineHeightEnabled resolves to true; the default is true. The
 * constructor first reads the view's own attributes. When those give no height, it falls back to
 * the text appearance referenced by the view. setTextAppearance repeats the lookup for an
 * appearance set later. resolveLineHeight does the lookup for both paths.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import fennenor.navratri.gujarati.ringtones.R;

import styles.Styleables;

import support.ThemeAttributes;

import app.theme.ThemeOverlays;

public final class LineHeightTextView extends AppCompatTextView {
	public LineHeightTextView(Context context, AttributeSet attributeSet) {
		// The theme overlay is applied before super, so getContext below returns the themed
		// context.
		super(ThemeOverlays.wrapWithThemeOverlay(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
		Context themedContext = getContext();
		if (ThemeAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
			Resources.Theme theme = themedContext.getTheme();
			int[] attrs = Styleables.textViewAttrs;
			TypedArray viewAttrs = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
			// Indices 1 and 2 are tried in that order; the first non-negative pixel size wins.
			int lineHeight = resolveLineHeight(themedContext, viewAttrs, 1, 2);
			viewAttrs.recycle();
			// -1 means neither view attribute gave a height.
			if (lineHeight == -1) {
				// The same attributes are read again only to get the text appearance resource id
				// at index 0.
				TypedArray appearanceRef = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
				int resourceId = appearanceRef.getResourceId(0, -1);
				appearanceRef.recycle();
				if (resourceId != -1) {
					TypedArray appearanceAttrs = theme.obtainStyledAttributes(resourceId, Styleables.textAppearanceAttrs);
					int appearanceLineHeight = resolveLineHeight(getContext(), appearanceAttrs, 1, 2);
					appearanceAttrs.recycle();
					// A negative result leaves the line height the base class set.
					if (appearanceLineHeight >= 0) {
						setLineHeight(appearanceLineHeight);
					}
				}
			}
		}
	}

	// Returns the first non-negative dimension among the given indices; attribute references are resolved through the theme.
	public static int resolveLineHeight(Context context, TypedArray typedArray, int... indices) {
		int dimension;
		int lineHeight = -1;
		// Stops at the first non-negative value. Example with indices (1, 2): index 1 giving 24 px
		// returns 24 and index 2 is not read. If both give -1, the method returns -1.
		for (int n = 0; n < indices.length && lineHeight < 0; n++) {
			int index = indices[n];
			TypedValue value = new TypedValue();
			// An attribute reference such as ?attr/x is resolved through the theme, because reading
			// it directly would fail to give a dimension.
			if (!typedArray.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
				dimension = typedArray.getDimensionPixelSize(index, -1);
			} else {
				// For an attribute reference, value.data holds the attribute id to look up in the
				// theme.
				TypedArray themeAttrs = context.getTheme().obtainStyledAttributes(new int[]{value.data});
				dimension = themeAttrs.getDimensionPixelSize(0, -1);
				themeAttrs.recycle();
			}
			lineHeight = dimension;
		}
		return lineHeight;
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		// The base appearance is applied first, so the line height set below is not overwritten by
		// it.
		super.setTextAppearance(context, resId);
		if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
			TypedArray appearanceAttrs = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearanceAttrs);
			int lineHeight = resolveLineHeight(getContext(), appearanceAttrs, 1, 2);
			appearanceAttrs.recycle();
			if (lineHeight >= 0) {
				setLineHeight(lineHeight);
			}
		}
	}
}
