package app.lifecycle;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs queued tasks in order on one worker thread; they send to callback. */
public final class AppLifecycleService {
	public Callback callback;
	/**
	 * A single thread runs tasks in the order they were enqueued, off the caller's thread.
	 */
	public final ExecutorService worker = Executors.newSingleThreadExecutor();

	/** A task that fails (no callback set, or the remote end failed) is logged and dropped. */
	public final void enqueue(Task task) {
		worker.execute(() -> {
			try {
				task.execute();
			} catch (Exception e) {
				// The failure is logged rather than thrown on the worker, so later tasks still
				// run.
				Log.w("AppLifecycleService", "task failed", e);
			}
		});
	}
}
