package app.lifecycle;

import android.os.IBinder;
import android.os.Parcel;

/** Writes values to a parcel. */
public final class ParcelHelper {
	public static void writeInterface(Parcel parcel, IBinder binder) {
		// Written as a strong binder so the remote end can read it back as an object it can call.
		parcel.writeStrongBinder(binder);
	}
}
