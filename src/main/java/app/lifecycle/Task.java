package app.lifecycle;

import android.os.RemoteException;

/** One job queued on the service; it remembers when it was made. */
public abstract class Task {
	/** Creation time in ms since the epoch. */
	public final long timestamp = System.currentTimeMillis();

	/** The flag marks a task that sends an activity event; the service runs every task alike. */
	public Task(AppLifecycleService service, boolean sendsEvent) {
	}

	/** Runs on the service's worker thread. */
	public abstract void execute() throws RemoteException;
}
