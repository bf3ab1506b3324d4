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
		Context context2 = getContext();
		// A missing flag counts as enabled.
		if (ThemeAttributes.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
			Resources.Theme theme = context2.getTheme();
			int[] iArr = Styleables.textViewAttrs;
			TypedArray resolveAttribute = theme.obtainStyledAttributes(attributeSet, iArr, android.R.attr.textViewStyle, 0);
			int resolveLineHeight = resolveLineHeight(context2, resolveAttribute, 1, 2);
			resolveAttribute.recycle();
			// A value of -1 means no line height was set on the view itself, so the search falls
			// back to the textAppearance style named by attribute index 0.
			if (resolveLineHeight == -1) {
				TypedArray resolveAttribute2 = theme.obtainStyledAttributes(attributeSet, iArr, android.R.attr.textViewStyle, 0);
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
	public static int resolveLineHeight(Context context, TypedArray typedArray, int... iArr) {
		int resolveAttribute;
		int i = -1;
		// The loop stops at the first index that gives a non-negative value. For example, if index
		// 1 gives -1 and index 2 gives 24, the result is 24.
		for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
			int i3 = iArr[i2];
			TypedValue value = new TypedValue();
			// Type 2 is an attribute reference such as ?attr/x. It is resolved through the theme,
			// because reading it directly would fail to give a dimension.
			if (!typedArray.getValue(i3, value) || value.type != 2) {
				resolveAttribute = typedArray.getDimensionPixelSize(i3, -1);
			} else {
				TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
				resolveAttribute = obtainStyledAttributes.getDimensionPixelSize(0, -1);
				obtainStyledAttributes.recycle();
			}
			i = resolveAttribute;
		}
		return i;
	}

	@Override
	public final void setTextAppearance(Context context, int i) {
		super.setTextAppearance(context, i);
		if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
			TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, Styleables.textAppearanceAttrs);
			int resolveLineHeight = resolveLineHeight(getContext(), obtainStyledAttributes, 1, 2);
			obtainStyledAttributes.recycle();
			if (resolveLineHeight >= 0) {
				setLineHeight(resolveLineHeight);
			}
		}
	}
}
