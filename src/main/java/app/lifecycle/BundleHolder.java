package app.lifecycle;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Hands the bundle that a save-state task gets back to the thread waiting for it. */
public final class BundleHolder {
	/**
	 * The count is 1, so the first set releases all waiters. Later sets only replace the bundle.
	 */
	public final CountDownLatch received = new CountDownLatch(1);
	public Bundle bundle;

	public final void set(Bundle bundle) {
		this.bundle = bundle;
		received.countDown();
	}

	/** Waits up to ms for the bundle; null if none came. */
	public final Bundle awaitBundle(long ms) {
		try {
			received.await(ms, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// Restores the interrupt flag. The bundle returned below may then still be null.
			Thread.currentThread().interrupt();
		}
		return bundle;
	}
}
