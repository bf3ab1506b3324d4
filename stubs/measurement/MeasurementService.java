// Stand-in for the measurement service on the other end of ActivityRemoteProxy: a local Binder that records what each call sent.
package measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.lifecycle.ActivityRemoteProxy;

import wrapper.WrappedObject;

public final class MeasurementService extends Binder {
    public int code;
    public Object object;
    public Bundle bundle;
    public long time;
    /** What a save-state call (31) answers. */
    public Bundle answer;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(ActivityRemoteProxy.DESCRIPTOR);
        this.code = code;
        object = ((WrappedObject) data.readStrongBinder()).object;
        if (code == 27) {
            bundle = data.readBundle();
        }
        time = data.readLong();
        reply.writeNoException();
        reply.writeBundle(answer);
        return true;
    }
}
