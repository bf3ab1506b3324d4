package app.lifecycle;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends activity events to the remote end over its binder. */
public final class ActivityRemoteProxy implements Callback {
	public static final String DESCRIPTOR = "app.lifecycle.Callback";
	public final IBinder remote;

	public ActivityRemoteProxy(IBinder remote) {
		this.remote = remote;
	}

	/** A parcel that starts with the interface token. */
	public final Parcel newParcel() {
		Parcel parcel = Parcel.obtain();
		// The remote end checks this token first, so every call must start with it.
		parcel.writeInterfaceToken(DESCRIPTOR);
		return parcel;
	}

	/** Sends the parcel under code and recycles it; returns the answer, which the caller recycles. */
	public final Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Flags 0 make this a blocking call that waits for the answer.
			remote.transact(code, parcel, reply, 0);
			// Rethrows an exception that the remote end wrote into the answer.
			reply.readException();
			return reply;
		} finally {
			// The request parcel is recycled on every path, so callers must not use it again.
			parcel.recycle();
		}
	}

	public final void transact(Parcel parcel, int code) throws RemoteException {
		// Used for calls where only the exception check of the answer matters.
		transactForReply(parcel, code).recycle();
	}
}
