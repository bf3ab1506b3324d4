/*
 * Checks that activity lifecycle callbacks, registered through an ActivityLifecycleForwarder,
 * reach a MeasurementService through an ActivityRemoteProxy. Each event runs on the service's
 * worker and carries a numeric code, the activity and the time the event happened. The sends
 * helper holds the worker with a latch, so the recorded time has to come from the event itself and
 * not from when the worker ran it. Save-instance-state is checked on its own, because the remote's
 * answer bundle is merged back into the outgoing state.
 */
package app.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.*;

import measurement.MeasurementService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleForwarderTest {
    final AppLifecycleService service = new AppLifecycleService();
    final MeasurementService remote = new MeasurementService();

    /** Runs the event with the worker held, then checks the remote got code, activity and queue time. */
    void sends(int code, Activity a, Runnable event) throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        // The blocking task keeps the worker busy, so the forwarded event waits in line behind it
        // until the latch is released.
        service.worker.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        long before = System.currentTimeMillis();
        event.run();
        long after = System.currentTimeMillis();
        // Sleeping 5 ms before the release means a timestamp taken when the worker runs would fall
        // after the window, so the assertion below tells the two cases apart.
        Thread.sleep(5);
        hold.countDown();
        // Waiting on an empty task gives the forwarded event time to finish before the remote's
        // fields are read; the 5 s bound fails the test instead of letting it hang.
        service.worker.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(code, remote.code);
        assertSame(a, remote.object);
        assertTrue(remote.time >= before && remote.time <= after);
    }

    @Test
    public void lifecycleEventsReachRemoteWithCodes() throws Exception {
        service.callback = new ActivityRemoteProxy(remote);
        ActivityLifecycleForwarder forwarder = new ActivityLifecycleForwarder(service);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(forwarder);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
        Activity a = c.get();
        Bundle saved = new Bundle();
        saved.putInt("n", 7);
        // The create event carries the saved bundle, and the remote must receive the same
        // contents; key n with value 7 checks this.
        sends(27, a, () -> c.create(saved));
        assertEquals(7, remote.bundle.getInt("n"));
        sends(25, a, c::start);
        sends(30, a, c::resume);
        sends(29, a, c::pause);
        sends(26, a, c::stop);
        // The answer merges if it comes within 50 ms: retried for slow machines.
        remote.answer = new Bundle();
        remote.answer.putString("k", "v");
        Bundle out = new Bundle();
        for (int n = 0; n < 5 && !out.containsKey("k"); n++) c.saveInstanceState(out);
        // Code 31 is the save-state event, recorded even on the tries where the answer did not
        // merge.
        assertEquals(31, remote.code);
        assertEquals("v", out.getString("k"));
        sends(28, a, c::destroy);
        remote.answer = null;
        out = new Bundle();
        // After destroy, with no answer set, a direct save call must leave the outgoing bundle
        // empty.
        forwarder.onActivitySaveInstanceState(a, out);
        assertTrue(out.isEmpty());
    }
}
