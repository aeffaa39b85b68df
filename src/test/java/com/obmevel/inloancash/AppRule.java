/*
 * A JUnit rule for Robolectric tests. The first test starts one PortalServer for the whole run,
 * and every test sets the portal URL property so ApiClient talks to it. Screens are opened through
 * ActivityControllers and tracked so they can be closed after each test. next follows the app's
 * startActivity calls, which Robolectric records instead of running. click, idleFor and waitFor
 * drive the paused main looper, so posted callbacks and timers run only when a test allows it.
 */
package com.obmevel.inloancash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import loan.app.main.network.ApiClient;
import loan.portal.PortalServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shared.data.prefs.PrefsUtil;

/** Points the app at the portal stand-in and opens its screens as Android does; destroys them after each test. */
public class AppRule extends ExternalResource {
    /**
     * Static so that one server, with its signed-in users and install reports, lives across tests.
     */
    public static PortalServer portal;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        if (portal == null) {
            portal = new PortalServer();
        }
        System.setProperty(ApiClient.PORTAL_URL_SETTING, portal.url());
        // Set before any screen exists, so tests can write settings before launch.
        PrefsUtil.context = RuntimeEnvironment.getApplication();
    }

    @Override
    protected void after() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Screens that next has already destroyed are skipped.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Starts the app from the launcher activity of its manifest. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // A null launch intent would fail in open with a NullPointerException.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, so the screen is visible
            // and its onResume work has begun.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent that an activity started last, or null. */
    public static Intent started() {
        // Removes the intent from Robolectric's queue of started activities, so a second call
        // returns the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity started last (null when none was), then destroys the screens that finished. */
    public Activity next() {
        Intent intent = started();
        Activity next = intent == null ? null : open(intent);
        for (ActivityController<? extends Activity> screen : screens) {
            // Finishing screens are destroyed here because, under Robolectric, finish does not
            // destroy by itself.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        return next;
    }

    public static void click(View view) {
        // Asserts that a click listener ran, then runs the tasks the click posted.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Lets time run on the main thread. */
    public static void idleFor(long millis) {
        // Moves the looper's clock forward, so delayed posts such as countdown ticks fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until done holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms sleeps, for 5 s in all. The sleep lets network threads finish,
        // and idle runs the callbacks they posted to the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
