/*
 * The home page fetches the signed-in user's loan record and shows exactly one of seven cards,
 * chosen by the record's status, with its figures. It reloads on every resume and on a pull to
 * refresh. loadHomeInfo reads the token from PrefsUtil and calls the portal; the answer reaches
 * showHomeInfo on the main thread. showHomeInfo keeps the record in homeInfo, and onViewClicked
 * reads it to choose between the record's page and the login screen. With no token or a non-200
 * code, homeInfo is null and the first_join card shows.
 */
package com.obmevel.inloancash.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.moxicpohon.moxicduit.R;
import com.obmevel.inloancash.activity.IndiaLoginActivity;
import com.obmevel.inloancash.activity.IndiaWeb_ViewActivity;
import com.obmevel.inloancash.bean.India_HomeInfoBean;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.data.prefs.PrefsUtil;

import loan.app.main.network.ApiClient;

/** The home page: the card of the signed-in user's loan record, with its figures. */
public class IndiaFirstPageFragment extends Fragment {

    public LinearLayout mIndia_FirstJoinCard;
    public TextView mIndia_FangkuanhouDate;
    public TextView mIndia_FangkuanhouDate1;
    public TextView huankuan_damount;
    public TextView mIndia_FangkuanhouBottmom;
    public LinearLayout mIndia_FangkuanCard;
    public LinearLayout mIndia_ShenhetongguoCard;
    public ImageView mIndia_ShenhezhongImage;
    public RelativeLayout mIndia_ShenhezhongCard;
    public LinearLayout mIndia_JujueVip;
    public TextView mIndia_JujuePay;
    public TextView mIndia_JujueLine;
    public Button mIndia_JujueBottom;
    public RelativeLayout mIndia_ShenhejujueCard;
    public SwipeRefreshLayout refresh;
    public NestedScrollView mIndia_NestedScroll;
    public Button mIndia_JujueggBotton;
    public RelativeLayout mIndia_JujueggCard;
    public ImageView mIndia_DengdaiImage;
    public RelativeLayout mIndia_DengdaiCard;
    public TextView huankuan_amount;
    public ImageView main_first_image;
    public TextView daihuankuan_day;
    public TextView fangkuanhou_amout1;
    public TextView fangkuanhou_amout2;
    public TextView fangkuanhou_amout3;
    public TextView shenghetongguo_quota;

    /**
     * ButterKnife fills the view fields in onCreateView; unbind in onDestroyView sets them back to
     * null, which the refresh null checks rely on.
     */
    public Unbinder unbinder;
    /** The record shown; null when no one is signed in or it could not be loaded. */
    public India_HomeInfoBean.DataBean homeInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.india_fragment_first_page_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A pull calls the same load as onResume; the spinner stops in showHomeInfo or onFailure.
        refresh.setOnRefreshListener(this::loadHomeInfo);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so a sign-in made on the login screen shows when the
        // user comes back.
        loadHomeInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void loadHomeInfo() {
        // The empty default makes an unset token look the same as signed out.
        String token = PrefsUtil.get("token", "");
        if (token.isEmpty()) {
            // Without a token there is no call: the first_join card shows at once and homeInfo is
            // cleared.
            showHomeInfo(null);
            return;
        }
        // ApiClient delivers this callback on the main thread, so it may touch views directly.
        ApiClient.instance.service().getLoanInfo(token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    // An HTTP error goes down the same path as a network failure: only the spinner
                    // stops.
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                India_HomeInfoBean bean = new Gson().fromJson(response.body(), India_HomeInfoBean.class);
                // A non-200 code clears the record, so the page falls back to first_join and
                // buttons lead to login.
                showHomeInfo(bean.getCode() == 200 ? bean.getData() : null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The answer can arrive after onDestroyView has unbound the views, leaving refresh
                // null.
                if (refresh != null) {
                    // A failed load only stops the spinner, so the card and homeInfo from the last
                    // good load stay as they were.
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    /** Shows the one card of the record's status with its figures; with no record (no one signed in), the first_join card. */
    public void showHomeInfo(India_HomeInfoBean.DataBean data) {
        // Also covers answers that arrive after the fragment's view was destroyed.
        if (refresh == null) {
            return; // the view is gone
        }
        refresh.setRefreshing(false);
        homeInfo = data;
        // A status outside the seven names hides every card.
        String status = data == null ? "first_join" : data.status;
        String[] statuses = {"first_join", "shenhezhong", "shenhetongguo", "dengdai", "fangkuan", "shenhejujue", "jujuegg"};
        View[] cards = {mIndia_FirstJoinCard, mIndia_ShenhezhongCard, mIndia_ShenhetongguoCard, mIndia_DengdaiCard,
                mIndia_FangkuanCard, mIndia_ShenhejujueCard, mIndia_JujueggCard};
        // statuses and cards are matched by index, so the two arrays must keep the same order and
        // length. For example, "fangkuan" is index 4 and shows only mIndia_FangkuanCard.
        for (int i = 0; i < cards.length; i++) {
            cards[i].setVisibility(statuses[i].equals(status) ? View.VISIBLE : View.GONE);
        }
        // Only the cards change with no record; the text fields keep whatever they last showed.
        if (data == null) {
            return;
        }
        // Every figure is set whichever card shows, so a field the record lacks becomes empty text
        // rather than keeping an older value.
        shenghetongguo_quota.setText(data.quota);
        huankuan_amount.setText(data.repay_amount);
        daihuankuan_day.setText(data.days);
        mIndia_FangkuanhouDate.setText(data.repay_date);
        huankuan_damount.setText(data.amount);
        mIndia_FangkuanhouDate1.setText(data.loan_date);
        fangkuanhou_amout1.setText(data.amount);
        fangkuanhou_amout2.setText(data.interest);
        fangkuanhou_amout3.setText(data.fee);
        mIndia_JujuePay.setText(data.vip_price);
        mIndia_JujueLine.setText(data.reapply_date);
    }

    /** Each button of the cards opens the record's page; with no record, the login screen. */
    public void onViewClicked(View view) {
        // Uses the record of the last successful load, not a fresh call.
        if (homeInfo == null) {
            startActivity(new Intent(getActivity(), IndiaLoginActivity.class));
            return;
        }
        // Every card's button opens the same record url; the title is always the app name.
        Intent intent = new Intent(getActivity(), IndiaWeb_ViewActivity.class);
        intent.putExtra("webUrl", homeInfo.url);
        intent.putExtra("titleName", getString(R.string.app_name));
        startActivity(intent);
    }
}
