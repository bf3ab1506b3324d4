/*
 * A queued task that, when run, sends one activity lifecycle event to the remote callback held by
 * the service. The kind chosen by ActivityLifecycleForwarder picks the transaction code: 0 uses
 * 25, 1 uses 30, 2 uses 29, 3 uses 26, and any other value uses 28. Every branch builds the parcel
 * the same way, wrapping the activity and appending the timestamp inherited from Task.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import checks.Checks;

import wrapper.WrappedObject;

public final class ActivityLifecycleTask extends Task {
	public final Activity activity;
	public final ActivityLifecycleForwarder forwarder;
	public final int kind;

	public ActivityLifecycleTask(ActivityLifecycleForwarder forwarder, Activity activity, int kind) {
		super(forwarder.service, true);
		this.kind = kind;
		this.forwarder = forwarder;
		this.activity = activity;
	}

	// Each kind sends the wrapped activity over a different remote transaction code.
	@Override
	public final void execute() throws RemoteException {
		// Kinds come from the forwarder: 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed.
		// An unexpected kind falls into default and is sent as destroyed, with code 28.
		switch (kind) {
			case 0:
				Callback onActivityStarted = forwarder.service.callback;
				// The service callback has to be set by the time the task runs; it is checked
				// before use.
				Checks.notNull(onActivityStarted);
				WrappedObject wrapper = new WrappedObject(activity);
				// The cast assumes the callback is an ActivityRemoteProxy; any other Callback
				// implementation fails here with ClassCastException.
				ActivityRemoteProxy remote = (ActivityRemoteProxy) onActivityStarted;
				Parcel parcel = remote.newParcel();
				// Write order is the wire format: the wrapped activity first, then the timestamp
				// recorded on Task (when the event was queued, not when it is sent). The receiver
				// must read them back in the same order.
				ParcelHelper.writeInterface(parcel, wrapper);
				parcel.writeLong(timestamp);
				// A RemoteException from the transaction is not caught and leaves execute.
				remote.transact(parcel, 25);
				return;
			// Cases 1 to 3 and default repeat case 0 step for step, differing only in transaction
			// code.
			case 1:
				Callback onActivityResumed = forwarder.service.callback;
				Checks.notNull(onActivityResumed);
				WrappedObject wrapper2 = new WrappedObject(activity);
				ActivityRemoteProxy remote2 = (ActivityRemoteProxy) onActivityResumed;
				Parcel parcel2 = remote2.newParcel();
				ParcelHelper.writeInterface(parcel2, wrapper2);
				parcel2.writeLong(timestamp);
				remote2.transact(parcel2, 30);
				return;
			case 2:
				Callback onActivityPaused = forwarder.service.callback;
				Checks.notNull(onActivityPaused);
				WrappedObject wrapper3 = new WrappedObject(activity);
				ActivityRemoteProxy remote3 = (ActivityRemoteProxy) onActivityPaused;
				Parcel parcel3 = remote3.newParcel();
				ParcelHelper.writeInterface(parcel3, wrapper3);
				parcel3.writeLong(timestamp);
				remote3.transact(parcel3, 29);
				return;
			case 3:
				Callback onActivityStopped = forwarder.service.callback;
				Checks.notNull(onActivityStopped);
				WrappedObject wrapper4 = new WrappedObject(activity);
				ActivityRemoteProxy remote4 = (ActivityRemoteProxy) onActivityStopped;
				Parcel parcel4 = remote4.newParcel();
				ParcelHelper.writeInterface(parcel4, wrapper4);
				parcel4.writeLong(timestamp);
				remote4.transact(parcel4, 26);
				return;
			default:
				Callback onActivityDestroyed = forwarder.service.callback;
				Checks.notNull(onActivityDestroyed);
				WrappedObject wrapper5 = new WrappedObject(activity);
				ActivityRemoteProxy remote5 = (ActivityRemoteProxy) onActivityDestroyed;
				Parcel parcel5 = remote5.newParcel();
				ParcelHelper.writeInterface(parcel5, wrapper5);
				parcel5.writeLong(timestamp);
				remote5.transact(parcel5, 28);
				return;
		}
	}
}
