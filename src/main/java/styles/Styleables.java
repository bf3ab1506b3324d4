package styles;

import fennenor.navratri.gujarati.ringtones.R;

/** Attribute arrays for obtainStyledAttributes, sorted by id as it requires. */
public final class Styleables {
    /** 0: textAppearance, 1: android lineHeight, 2: the app's lineHeight. */
    public static final int[] textViewAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    /** 0: textSize, 1: android lineHeight, 2: the app's lineHeight. */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.lineHeight, R.attr.lineHeight};
}
