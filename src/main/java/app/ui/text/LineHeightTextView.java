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

/**
 * A text view that takes its line height from the view attributes first, then from its
 * textAppearance, and only when the theme flag is not false.
 */
public final class LineHeightTextView extends AppCompatTextView {
	public LineHeightTextView(Context context, AttributeSet attributeSet) {
		super(ThemeOverlays.wrapWithThemeOverlay(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
		Context themedContext = getContext();
		// A missing flag counts as enabled.
		if (ThemeAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
			Resources.Theme theme = themedContext.getTheme();
			int[] attrs = Styleables.textViewAttrs;
			TypedArray resolveAttribute = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
			int resolveLineHeight = resolveLineHeight(themedContext, resolveAttribute, 1, 2);
			resolveAttribute.recycle();
			// A value of -1 means no line height was set on the view itself, so the search falls
			// back to the textAppearance style named by attribute index 0.
			if (resolveLineHeight == -1) {
				TypedArray resolveAttribute2 = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
				int resourceId = resolveAttribute2.getResourceId(0, -1);
				resolveAttribute2.recycle();
				if (resourceId != -1) {
					TypedArray resolveAttRes = theme.obtainStyledAttributes(resourceId, Styleables.textAppearanceAttrs);
					int resolveLineHeight2 = resolveLineHeight(getContext(), resolveAttRes, 1, 2);
					resolveAttRes.recycle();
					// Negative results mean not found, so the default line height is left in
					// place.
					if (resolveLineHeight2 >= 0) {
						setLineHeight(resolveLineHeight2);
					}
				}
			}
		}
	}

	// Returns the first non-negative dimension among the given indices; attribute references are resolved through the theme.
	public static int resolveLineHeight(Context context, TypedArray typedArray, int... indices) {
		int resolveAttribute;
		int lineHeight = -1;
		// The loop stops at the first index that gives a non-negative value. For example, if index
		// 1 gives -1 and index 2 gives 24, the result is 24.
		for (int n = 0; n < indices.length && lineHeight < 0; n++) {
			int index = indices[n];
			TypedValue value = new TypedValue();
			// An attribute reference such as ?attr/x is resolved through the theme, because reading
			// it directly would fail to give a dimension.
			if (!typedArray.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
				resolveAttribute = typedArray.getDimensionPixelSize(index, -1);
			} else {
				TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
				resolveAttribute = obtainStyledAttributes.getDimensionPixelSize(0, -1);
				obtainStyledAttributes.recycle();
			}
			lineHeight = resolveAttribute;
		}
		return lineHeight;
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
			TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearanceAttrs);
			int resolveLineHeight = resolveLineHeight(getContext(), obtainStyledAttributes, 1, 2);
			obtainStyledAttributes.recycle();
			if (resolveLineHeight >= 0) {
				setLineHeight(resolveLineHeight);
			}
		}
	}
}
