package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import checks.Checks;

import wrapper.WrappedObject;

/**
 * Sends an activity's creation (code 27: wrapped activity, saved bundle, timestamp) or its state
 * saving (code 31: wrapped activity, timestamp; the remote answers the bundle to save, which goes to
 * the holder) over the remote callback.
 */
public final class ActivityEventTask extends Task {
	public final ActivityLifecycleForwarder forwarder;
	public final Activity activity;
	public Bundle bundle;
	public BundleHolder holder;

	public ActivityEventTask(ActivityLifecycleForwarder forwarder, Bundle bundle, Activity activity) {
		// true marks this as a task that sends an activity event.
		super(forwarder.service, true);
		this.forwarder = forwarder;
		this.bundle = bundle;
		this.activity = activity;
	}

	public ActivityEventTask(ActivityLifecycleForwarder forwarder, Activity activity, BundleHolder holder) {
		super(forwarder.service, true);
		this.forwarder = forwarder;
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public final void execute() throws RemoteException {
		// With no callback set, this throws. The service then logs the failure and drops the task.
		ActivityRemoteProxy remote = (ActivityRemoteProxy) Checks.notNull(forwarder.service.callback);
		Parcel parcel = remote.newParcel();
		// Both codes write the activity first, then the remaining fields in the order the remote
		// end reads them.
		ParcelHelper.writeInterface(parcel, new WrappedObject(activity));
		if (holder == null) {
			parcel.writeBundle(bundle);
			parcel.writeLong(timestamp);
			// A create event is sent without reading anything from the answer.
			remote.transact(parcel, 27);
		} else {
			parcel.writeLong(timestamp);
			Parcel reply = remote.transactForReply(parcel, 31);
			// Releases the waiting thread. If the transaction throws, set is never called and the
			// waiter times out with null.
			holder.set(reply.readBundle());
			reply.recycle();
		}
	}
}
