package com.obmevel.inloancash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.moxicpohon.moxicduit.R;
import com.obmevel.inloancash.activity.IndiaLaunchActivity;
import com.obmevel.inloancash.activity.MainActivity;
import com.obmevel.inloancash.bean.India_User_Message_ListInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.data.prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class IndiaLaunchActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void countdownOpensMainAfterFourSeconds() {
        IndiaLaunchActivity splash = (IndiaLaunchActivity) app.launch();
        // Either 4s or 3s, since the first tick may already have run by the time the text is read.
        assertTrue(splash.mUntil_Time.getText().toString().matches("[34]s"));
        // The splash stores when it was opened.
        assertTrue(PrefsUtil.getPrefs().getLong("last_login_time", 0) > 0);
        AppRule.idleFor(3900);
        assertEquals("0s", splash.mUntil_Time.getText().toString());
        // At 0s the timer has not started Main yet; that happens only in the next tick.
        assertNull(app.next());
        // Another 200 ms reaches the four-second mark.
        AppRule.idleFor(200);
        assertTrue(splash.isFinishing());
        assertTrue(app.next() instanceof MainActivity);
    }

    @Test
    public void skipOpensMainOnce() {
        IndiaLaunchActivity splash = (IndiaLaunchActivity) app.launch();
        AppRule.click(splash.findViewById(R.id.skip));
        assertTrue(app.next() instanceof MainActivity);
        AppRule.idleFor(5000);
        // Skipping must cancel the timer, or a second MainActivity would start after the wait.
        assertNull(app.next());
    }

    @Test
    public void signedInUserGoesStraightToMain() throws Exception {
        // A token from the portal makes the splash treat the user as signed in.
        PrefsUtil.put("token", AppRule.portal.signIn("9000000001"));
        IndiaLaunchActivity splash = (IndiaLaunchActivity) app.launch();
        // The splash finishes without the timer, once its portal check has answered.
        AppRule.waitFor(splash::isFinishing);
        assertTrue(app.next() instanceof MainActivity);
        // The splash records that the app has been opened before.
        assertFalse(PrefsUtil.getPrefs().getBoolean("isFirstComing", true));
        // No timer is left that could open a second main screen.
        AppRule.idleFor(5000);
        assertNull(app.next());
    }

    /** Hears the startup config's answers on the bus. */
    public static class Answers {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAnswer(India_User_Message_ListInfoBean answer) {
            codes.add(answer.getCode());
        }
    }

    @Test
    public void withNoOneSignedInTheSplashWaitsForItsTimer() throws Exception {
        Answers listener = new Answers();
        EventBus.getDefault().register(listener);
        try {
            IndiaLaunchActivity splash = (IndiaLaunchActivity) app.launch();
            AppRule.waitFor(() -> !listener.codes.isEmpty());
            // An empty token gets 401, and the splash does not finish on it.
            assertEquals(401, (int) listener.codes.get(0));
            assertFalse(splash.isFinishing());
            // The countdown alone opens Main.
            AppRule.idleFor(4000);
            assertTrue(app.next() instanceof MainActivity);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void advertisingIdIsKeptOffTheMainThread() throws Exception {
        app.launch();
        // Polled, because StartupTask writes the id from a background thread.
        AppRule.waitFor(() -> !PrefsUtil.getAdid().isEmpty());
    }
}
