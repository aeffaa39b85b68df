/*
 * Tests for the login screen against the PortalServer. They cover the first-open install tracking
 * and its reinstall guard, the privacy link, the send-code flow with its checks and countdown, and
 * the screen's buttons. Each test opens the screen directly, without the splash.
 */
package com.obmevel.inloancash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.moxicpohon.moxicduit.R;
import com.obmevel.inloancash.activity.IndiaLoginActivity;
import com.obmevel.inloancash.activity.IndiaWeb_ViewActivity;

import java.io.File;
import java.nio.file.Files;

import loan.app.main.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shared.data.prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class IndiaLoginActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private IndiaLoginActivity openLogin() {
        // Opened directly, so the splash's own startup work does not run first.
        return (IndiaLoginActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), IndiaLoginActivity.class));
    }

    @Test
    public void firstOpenAfterInstallIsTrackedAndReported() throws Exception {
        IndiaLoginActivity login = openLogin();
        // The last Adjust event is the one the screen made when it opened.
        AdjustEvent event = Adjust.trackedEvents.get(Adjust.trackedEvents.size() - 1);
        assertEquals(PrefsUtil.getAdid(), event.callbackParameters.get("gps_adid"));
        // Nobody has signed in yet, so the member token is empty.
        assertEquals("", event.callbackParameters.get("member_token"));
        assertTrue(PrefsUtil.getPrefs().getBoolean("isFirstInstall", false));
        // InstallStatsReporter names the file after the package plus ".install", then adds ".txt".
        File record = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                login.getPackageName() + ".install.txt");
        String deviceId = new String(Files.readAllBytes(record.toPath()));
        // The report is asynchronous, so the test waits until the portal holds this device id.
        AppRule.waitFor(() -> AppRule.portal.installs.contains(deviceId));

        // installed again: the app's data is gone, the record in Downloads stays
        PrefsUtil.getPrefs().edit().clear().commit();
        int tracked = Adjust.trackedEvents.size();
        int reported = AppRule.portal.installs.size();
        openLogin();
        // Finding the file in Downloads is what marks this as a repeat open.
        assertTrue(ShadowLog.getLogsForTag("data").stream().anyMatch(log -> log.msg.equals("Not the first time statistics")));
        assertEquals(tracked, Adjust.trackedEvents.size());
        // Counts taken before the second open must not grow: no event is tracked and no report is
        // sent.
        assertEquals(reported, AppRule.portal.installs.size());
    }

    @Test
    public void privacyLinkComesFromThePortal() throws Exception {
        IndiaLoginActivity login = openLogin();
        // Loaded asynchronously from the portal's privacy answer.
        AppRule.waitFor(() -> login.privacyAgreementUrl != null);
        assertEquals(AppRule.portal.url() + "login/agreement", login.privacyAgreementUrl);
    }

    @Test
    public void sendCodeSignsIn() throws Exception {
        IndiaLoginActivity login = openLogin();
        login.mIndiaUser_Contact_Phone.setText("9876543210");
        AppRule.click(login.mIndiaSend_Code);
        // The 60 s countdown starts at once, and may already have ticked once.
        assertTrue(login.mIndiaSend_Code.getText().toString().matches("(59|60)s"));
        assertTrue(login.loadingDialog.isShowing());
        AppRule.idleFor(1500);
        // After 1.5 s the screen has filled in a six-digit code by itself.
        assertTrue(login.mIndiaUser_Code.getText().toString().matches("\\d{6}"));
        AppRule.waitFor(login::isFinishing);
        assertFalse(PrefsUtil.get("token", "").isEmpty());
        // The token and date come from SmsCodeCallback; myPhone and isFirst are kept by the
        // screen.
        assertTrue(PrefsUtil.get("date", 0L) > 0);
        assertEquals("9876543210", PrefsUtil.get("myPhone", ""));
        assertEquals("isFirst", PrefsUtil.get("isFirst", ""));
        // The toast shows the phone passed to onLoginSuccess.
        assertEquals("9876543210", ShadowToast.getTextOfLatestToast());
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void sendCodeChecksThePhoneAndReportsTheAnswer() throws Exception {
        IndiaLoginActivity login = openLogin();
        AppRule.click(login.mIndiaSend_Code);
        // An empty phone is rejected before any call.
        assertEquals("Enter your mobile number.", ShadowToast.getTextOfLatestToast());
        login.mIndiaUser_Contact_Phone.setText("1234");
        AppRule.click(login.mIndiaSend_Code);
        // A short phone is rejected, and the button keeps "Send" with no countdown.
        assertEquals("Please enter the correct mobile phone number.", ShadowToast.getTextOfLatestToast());
        assertEquals("Send", login.mIndiaSend_Code.getText().toString());

        login.mIndiaUser_Contact_Phone.setText("9876543210");
        // Unticks the agreement.
        AppRule.click(login.mIndiaChoose_Service);
        AppRule.click(login.mIndiaSend_Code);
        AppRule.idleFor(1500);
        // Without the agreement the screen shows its own message and no token is kept.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Vui lòng"));
        assertFalse(login.loadingDialog.isShowing());
        assertEquals("", PrefsUtil.get("token", ""));
        // Ticks the agreement again for the next case.
        AppRule.click(login.mIndiaChoose_Service);

        // A malformed number that passes the screen's check and is refused by the portal.
        login.mIndiaUser_Contact_Phone.setText("98765x");
        AppRule.click(login.mIndiaSend_Code);
        AppRule.idleFor(1500);
        AppRule.waitFor(() -> !login.loadingDialog.isShowing());
        // The portal's msg is shown as SmsCodeCallback passes it on.
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", PrefsUtil.get("token", ""));
    }

    @Test
    public void sendCodeWithNoPortalReportsTheFailure() throws Exception {
        // Set before opening, so the screen's very first call goes to the unreachable port.
        System.setProperty(ApiClient.PORTAL_URL_SETTING, "http://127.0.0.1:1/appapi/");
        IndiaLoginActivity login = openLogin();
        login.mIndiaUser_Contact_Phone.setText("9876543210");
        AppRule.click(login.mIndiaSend_Code);
        AppRule.idleFor(1500);
        AppRule.waitFor(() -> !login.loadingDialog.isShowing());
        // The failure message names the host it could not reach.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void reopenedWithinAMinuteTheCountdownGoesOn() {
        // A code sent 20 s ago leaves 40 s of the 60 s countdown.
        PrefsUtil.getPrefs().edit().putLong("date", System.currentTimeMillis() - 20000).commit();
        IndiaLoginActivity login = openLogin();
        assertTrue(login.mIndiaSend_Code.getText().toString().matches("(39|40)s"));
        // The button cannot be clicked while the countdown runs.
        assertFalse(login.mIndiaSend_Code.isClickable());
        AppRule.idleFor(40000);
        assertEquals("Send", login.mIndiaSend_Code.getText().toString());
        // When the countdown ends, the screen resets date to 0.
        assertEquals(0L, (long) PrefsUtil.get("date", -1L));
    }

    @Test
    public void loginButtonShowsTheCodePanel() {
        IndiaLoginActivity login = openLogin();
        login.mIndiaUser_Contact_Phone.setText("9876543210");
        AppRule.click(login.mIndiaLogin_Button);
        // With a phone and the agreement ticked, the phone panel hides and the code panel shows.
        assertEquals(View.GONE, login.login_linear.getVisibility());
        assertEquals(View.VISIBLE, login.layoutUserCode.getVisibility());
    }

    @Test
    public void loginButtonNeedsAPhoneAndTheAgreement() {
        IndiaLoginActivity login = openLogin();
        AppRule.click(login.mIndiaLogin_Button);
        assertEquals("Enter your mobile number", ShadowToast.getTextOfLatestToast());
        login.mIndiaUser_Contact_Phone.setText("9876543210");
        // Unticks the agreement, which starts out ticked.
        AppRule.click(login.mIndiaChoose_Service);
        AppRule.click(login.mIndiaLogin_Button);
        assertEquals("Please read and tick the box to receive the user agreement.", ShadowToast.getTextOfLatestToast());
        // The phone panel stays because the agreement is not ticked.
        assertEquals(View.VISIBLE, login.login_linear.getVisibility());
    }

    @Test
    public void agreementTickToggles() {
        IndiaLoginActivity login = openLogin();
        AppRule.click(login.mIndiaChoose_Service);
        // The first click unticks, because the box starts ticked.
        assertFalse(login.isChooseService);
        assertEquals(R.mipmap.india_ic_checkbox_picture_normal, shadowOf(login.mIndiaChoose_Service.getDrawable()).getCreatedFromResId());
        AppRule.click(login.mIndiaChoose_Service);
        assertTrue(login.isChooseService);
        assertEquals(R.mipmap.login_choose, shadowOf(login.mIndiaChoose_Service.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void agreementOpensInTheWebPage() throws Exception {
        IndiaLoginActivity login = openLogin();
        AppRule.waitFor(() -> login.privacyAgreementUrl != null);
        // Both links open the same agreement page from the portal.
        for (int id : new int[] {R.id.service, R.id.ll_new_jump_xieyi}) {
            AppRule.click(login.findViewById(id));
            // next opens the web page the click started.
            IndiaWeb_ViewActivity web = (IndiaWeb_ViewActivity) app.next();
            assertEquals("Privacy Policy", web.getTitle().toString());
            // IndiaWeb_ViewActivity sets the WebView itself as the only child of the content view.
            WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(AppRule.portal.url() + "login/agreement", shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void backCloses() {
        IndiaLoginActivity login = openLogin();
        AppRule.click(login.mIndiaBack_Arrow);
        assertTrue(login.isFinishing());
        IndiaLoginActivity again = openLogin();
        // The back key must close the screen too, like the arrow.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        // Closing by either way starts no other screen.
        assertNull(AppRule.started());
    }
}
