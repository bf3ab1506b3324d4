package wrapper;

import android.os.Binder;

/** A Binder that carries an object to a receiver in the same process. */
public final class WrappedObject extends Binder {
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
