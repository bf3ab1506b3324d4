package app.lifecycle;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import checks.Checks;

import wrapper.WrappedObject;

/**
 * Queues one activity lifecycle event for the service and forwards it over a remote callback. The
 * kind values 0 to 3 match started, resumed, paused and stopped, and any other value is treated as
 * destroyed.
 */
public final class ActivityLifecycleTask extends Task {
	public final Activity activity;
	public final ActivityLifecycleForwarder forwarder;
	public final int kind;

	public ActivityLifecycleTask(ActivityLifecycleForwarder forwarder, Activity activity, int kind) {
		// The second argument is passed as true to Task; what that flag means is decided there.
		super(forwarder.service, true);
		this.kind = kind;
		this.forwarder = forwarder;
		this.activity = activity;
	}

	// Each kind sends the wrapped activity over a different remote transaction code.
	@Override
	public final void execute() throws RemoteException {
		switch (kind) {
			case 0:
				// The callback is read when the task runs, not when it is queued, so it must be
				// set by then or Checks.notNull rejects it.
				Callback onActivityStarted = forwarder.service.callback;
				Checks.notNull(onActivityStarted);
				Activity activity1 = activity;
				WrappedObject wrapper = new WrappedObject(activity1);
				// This is the timestamp recorded on Task. It marks when the event was queued, not
				// when it is sent.
				long j = super.timestamp;
				ActivityRemoteProxy iActivityForwarder = (ActivityRemoteProxy) onActivityStarted;
				Parcel parcel = iActivityForwarder.newParcel();
				// Write order is the wire format: the wrapped activity first, then the timestamp.
				// The receiver must read them back in the same order.
				ParcelHelper.writeInterface(parcel, wrapper);
				parcel.writeLong(j);
				// The transaction codes differ by event (25, 30, 29, 26, 28). Changing one makes
				// the receiving side treat the event as a different one.
				iActivityForwarder.transact(parcel, 25);
				return;
			case 1:
				Callback onActivityResumed = forwarder.service.callback;
				Checks.notNull(onActivityResumed);
				Activity activity2 = activity;
				WrappedObject wrapper2 = new WrappedObject(activity2);
				long j2 = super.timestamp;
				ActivityRemoteProxy iActivityForwarder2 = (ActivityRemoteProxy) onActivityResumed;
				Parcel parcel2 = iActivityForwarder2.newParcel();
				ParcelHelper.writeInterface(parcel2, wrapper2);
				parcel2.writeLong(j2);
				iActivityForwarder2.transact(parcel2, 30);
				return;
			case 2:
				Callback onActivityPaused = forwarder.service.callback;
				Checks.notNull(onActivityPaused);
				Activity activity3 = activity;
				WrappedObject wrapper3 = new WrappedObject(activity3);
				long j3 = super.timestamp;
				ActivityRemoteProxy iActivityForwarder3 = (ActivityRemoteProxy) onActivityPaused;
				Parcel parcel3 = iActivityForwarder3.newParcel();
				ParcelHelper.writeInterface(parcel3, wrapper3);
				parcel3.writeLong(j3);
				iActivityForwarder3.transact(parcel3, 29);
				return;
			case 3:
				Callback onActivityStopped = forwarder.service.callback;
				Checks.notNull(onActivityStopped);
				Activity activity4 = activity;
				WrappedObject wrapper4 = new WrappedObject(activity4);
				long j4 = super.timestamp;
				ActivityRemoteProxy iActivityForwarder4 = (ActivityRemoteProxy) onActivityStopped;
				Parcel parcel4 = iActivityForwarder4.newParcel();
				ParcelHelper.writeInterface(parcel4, wrapper4);
				parcel4.writeLong(j4);
				iActivityForwarder4.transact(parcel4, 26);
				return;
			default:
				Callback onActivityDestroyed = forwarder.service.callback;
				Checks.notNull(onActivityDestroyed);
				Activity activity5 = activity;
				WrappedObject wrapper5 = new WrappedObject(activity5);
				long j5 = super.timestamp;
				ActivityRemoteProxy iActivityForwarder5 = (ActivityRemoteProxy) onActivityDestroyed;
				Parcel parcel5 = iActivityForwarder5.newParcel();
				ParcelHelper.writeInterface(parcel5, wrapper5);
				parcel5.writeLong(j5);
				iActivityForwarder5.transact(parcel5, 28);
				return;
		}
	}
}
