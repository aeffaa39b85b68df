package com.obmevel.inloancash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.moxicpohon.moxicduit.R;
import com.obmevel.inloancash.activity.IndiaLoginActivity;
import com.obmevel.inloancash.activity.IndiaWeb_ViewActivity;
import com.obmevel.inloancash.fragment.IndiaFirstPageFragment;

import java.lang.reflect.Field;
import java.util.Map;

import loan.app.main.network.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.data.prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class IndiaFirstPageFragmentTest {
    /**
     * Phone under which the portal keeps this test class's loan records.
     */
    private static final String PHONE = "9000000010";
    /**
     * Every card button in the layout, used to check that each one leads to login when no one is
     * signed in.
     */
    private static final int[] BUTTONS = {R.id.first_bottom, R.id.shenhetongguo_bottom, R.id.fangkuanhou_bottmom,
            R.id.jujue_vip, R.id.jujue_bottom, R.id.jujuegg_botton};

    @Rule
    public AppRule app = new AppRule();

    /** Skips the splash into MainActivity and gives its home page. */
    private IndiaFirstPageFragment openHome() {
        // Skipping the splash makes it start MainActivity, which next opens.
        AppRule.click(app.launch().findViewById(R.id.skip));
        return (IndiaFirstPageFragment) app.next().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void signIn(Map<String, String> record) {
        // The token the portal issues for the phone is the one loadHomeInfo will send.
        PrefsUtil.put("token", AppRule.portal.signIn(PHONE));
        AppRule.portal.setLoan(PHONE, record);
    }

    private static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        // Reflection because setRefreshing does not call the listener; only a real pull gesture
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Done when the spinner stops, which both showHomeInfo and onFailure do.
        AppRule.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void homeShowsTheRecordsCardWithItsFiguresAndReloadsOnPull() throws Exception {
        signIn(Map.of("status", "fangkuan", "amount", "5000", "interest", "300", "fee", "200", "repay_amount", "5500",
                "loan_date", "2026-12-01", "repay_date", "2026-12-31", "days", "16"));
        IndiaFirstPageFragment home = openHome();
        // Waits for the asynchronous load started by onResume.
        AppRule.waitFor(() -> home.mIndia_FangkuanCard.getVisibility() == View.VISIBLE);
        TextView[] figures = {home.huankuan_amount, home.daihuankuan_day, home.mIndia_FangkuanhouDate, home.huankuan_damount,
                home.mIndia_FangkuanhouDate1, home.fangkuanhou_amout1, home.fangkuanhou_amout2, home.fangkuanhou_amout3};
        // Same order as figures: the repay amount, the days, the repay date, the amount, the loan
        // date, then amount, interest and fee.
        String[] shown = {"5500", "16", "2026-12-31", "5000", "2026-12-01", "5000", "300", "200"};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(shown[i], figures[i].getText().toString());
        }
        assertEquals(View.GONE, home.mIndia_FirstJoinCard.getVisibility());

        // The new record has no quota, so the quota text must come out empty rather than keep an
        // old value.
        AppRule.portal.setLoan(PHONE, Map.of("status", "shenhejujue", "vip_price", "99", "reapply_date", "2027-01-15"));
        pullToRefresh(home.refresh);
        assertEquals(View.VISIBLE, home.mIndia_ShenhejujueCard.getVisibility());
        assertEquals(View.GONE, home.mIndia_FangkuanCard.getVisibility());
        assertEquals("99", home.mIndia_JujuePay.getText().toString());
        assertEquals("2027-01-15", home.mIndia_JujueLine.getText().toString());
        // The quota is missing from the record, so Gson leaves it null and setText(null) shows "".
        assertEquals("", home.shenghetongguo_quota.getText().toString());
    }

    @Test
    public void eachStatusShowsItsCardWhoseButtonsOpenTheRecordsPage() throws Exception {
        signIn(Map.of("status", "first_join"));
        IndiaFirstPageFragment home = openHome();
        // A first_join record still sets homeInfo, unlike the signed-out case.
        AppRule.waitFor(() -> home.homeInfo != null);
        String[] statuses = {"first_join", "shenhezhong", "shenhetongguo", "dengdai", "fangkuan", "shenhejujue", "jujuegg"};
        View[] cards = {home.mIndia_FirstJoinCard, home.mIndia_ShenhezhongCard, home.mIndia_ShenhetongguoCard, home.mIndia_DengdaiCard,
                home.mIndia_FangkuanCard, home.mIndia_ShenhejujueCard, home.mIndia_JujueggCard};
        // Matched to statuses by index; the shenhezhong and dengdai cards have no buttons.
        int[][] buttons = {{R.id.first_bottom}, {}, {R.id.shenhetongguo_bottom}, {}, {R.id.fangkuanhou_bottmom},
                {R.id.jujue_vip, R.id.jujue_bottom}, {R.id.jujuegg_botton}};
        for (int i = 0; i < statuses.length; i++) {
            // Each status gets its own url, so a click that opened the wrong record would not
            // match.
            String url = AppRule.portal.url() + "loan/" + statuses[i];
            AppRule.portal.setLoan(PHONE, Map.of("status", statuses[i], "url", url));
            pullToRefresh(home.refresh);
            for (int c = 0; c < cards.length; c++) {
                // The status is the message, so a failure names the record that went wrong.
                assertEquals(statuses[i], c == i ? View.VISIBLE : View.GONE, cards[c].getVisibility());
            }
            for (int id : buttons[i]) {
                // The view is looked up in the fragment, and the click must fire its listener.
                AppRule.click(home.getView().findViewById(id));
                Intent page = AppRule.started();
                assertEquals(IndiaWeb_ViewActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(url, page.getStringExtra("webUrl"));
            }
        }
    }

    @Test
    public void withNoOneSignedInEachButtonOpensTheLogin() {
        IndiaFirstPageFragment home = openHome();
        // With no token, showHomeInfo(null) runs synchronously in onResume, so there is nothing to
        // wait for.
        assertEquals(View.VISIBLE, home.mIndia_FirstJoinCard.getVisibility());
        for (int id : BUTTONS) {
            // Buttons on hidden cards are clicked too; performClick fires a listener whether or
            // not the view is visible.
            AppRule.click(home.getView().findViewById(id));
            assertEquals(IndiaLoginActivity.class.getName(), AppRule.started().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedCallStopsTheRefreshAndKeepsTheCard() throws Exception {
        signIn(Map.of("status", "dengdai"));
        IndiaFirstPageFragment home = openHome();
        AppRule.waitFor(() -> home.mIndia_DengdaiCard.getVisibility() == View.VISIBLE);
        // Port 1 refuses connections, so ApiClient rebuilds for this URL and the next load fails.
        System.setProperty(ApiClient.PORTAL_URL_SETTING, "http://127.0.0.1:1/appapi/");
        pullToRefresh(home.refresh);
        // onFailure only stops the spinner, so the dengdai card stays.
        assertEquals(View.VISIBLE, home.mIndia_DengdaiCard.getVisibility());
    }
}
