package app.ringtone.ui;

import b3.b_2;

/**
 * Holds one value; the kind argument is ignored.
 */
public final class ValueWrapper implements b_2 {
    public final Object value;

    // the int argument is not used
    public ValueWrapper(int x_kind, Object x_value) {
        value = x_value;
    }
}
