/*
 * Forwards each Activity lifecycle callback to AppLifecycleService as a queued task instead of
 * handling it on the calling thread. Started, resumed, paused, stopped and destroyed become
 * ActivityLifecycleTask with kind 0, 1, 2, 3 and 4. Created and save-instance-state use
 * ActivityEventTask. Save-instance-state is the one callback here that blocks, because it must
 * merge the gathered state into the outgoing bundle before returning.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
	/**
	 * Shared with every task built here; the tasks reach the service and its callback through this
	 * field.
	 */
	public final AppLifecycleService service;

	public ActivityLifecycleForwarder(AppLifecycleService appLifecycleService) {
		this.service = appLifecycleService;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		service.enqueue(new ActivityEventTask(this, bundle, activity));
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		service.enqueue(new ActivityLifecycleTask(this, activity, 4));
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		service.enqueue(new ActivityLifecycleTask(this, activity, 2));
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		service.enqueue(new ActivityLifecycleTask(this, activity, 1));
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		BundleHolder holder = new BundleHolder();
		service.enqueue(new ActivityEventTask(this, activity, holder));
		// Waits briefly for the state gathered by the task before merging it.
		Bundle saved = holder.awaitBundle(50L);
		// A null result leaves the platform's bundle unchanged.
		if (saved != null) {
			bundle.putAll(saved);
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		service.enqueue(new ActivityLifecycleTask(this, activity, 0));
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		service.enqueue(new ActivityLifecycleTask(this, activity, 3));
	}
}
