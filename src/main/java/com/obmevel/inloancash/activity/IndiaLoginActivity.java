/*
 * Runs the phone-number login screen. On a first install it sends a one-time tracking event and
 * install report. It then binds views, attaches an SmsCodeSender presenter to this activity and
 * fetches the privacy agreement URL. A stored "date" timestamp lets a 60-second resend lock
 * survive restarts by resuming the countdown in onCreate. onViewClicked checks the phone number
 * and agreement box, starts SendCodeTimer, then after a delay fills the code field and asks the
 * presenter's model for an SMS code. onLoginSuccess and showMessage both close the loading dialog
 * that this send path opened.
 */
package com.obmevel.inloancash.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.obmevel.inloancash.bean.India_UrlListBean;
import com.moxicpohon.moxicduit.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.data.prefs.PrefsUtil;

import loan.common.util.text.Validator;
import loan.app.main.presenter.SmsCodeCallback;
import loan.app.main.presenter.SmsCodeSender;
import loan.app.main.network.ApiClient;
import loan.app.main.stats.InstallStatsReporter;
import loan.app.main.view.LoginView;

public class IndiaLoginActivity extends BaseActivity implements LoginView {

    // 返回
    public ImageView mIndiaBack_Arrow;
    // 手机号
    public EditText mIndiaUser_Contact_Phone;
    // 验证码
    public EditText mIndiaUser_Code;
    // 发送验证码按钮
    public TextView mIndiaSend_Code;
    // 登录按钮
    public Button mIndiaLogin_Button;
    // 选择按钮
    public ImageView mIndiaChoose_Service;
    // 用户协议文本
    public TextView mIndiaTv_Service;

    public LinearLayout login_linear;
    public LinearLayout layoutUserCode;

    //利用CountDownTimer实现倒计时功能
    public CountDownTimer resendTimer;
    public CountDownTimer codeCountDownTimer;
    // 发送验证码设置 是否可以发送
    public boolean canSendCode = true;
    // 发送验证码倒计时
    public final SendCodeTimer sendCodeTimer = new SendCodeTimer(60000, 1000);

    /**
     * Draws a number in [0, 999999] and left-pads it to six digits. For example, 4217 has length
     * 4, so two zeros are added to give "004217".
     */
    public static String generateRandomCode() {
        String code = "";
        try {
            Random random = new Random();
            int randomNumber = random.nextInt(1000000);
            code += randomNumber;
            int codeLength = code.length();
            if (codeLength < 6) {
                // codeLength is read before the loop, so adding zeros does not change how many
                // times it runs.
                for (int i = 1; i <= 6 - codeLength; i++) {
                    code = "0" + code;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    // 倒数计时器
    public class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mIndiaSend_Code.setText("Send");
            mIndiaSend_Code.setClickable(true);
            mIndiaSend_Code.setBackgroundResource(R.drawable.shape_send_bg);
        }

        @Override
        public void onTick(long time) {
            // Locking clickability on each tick is what stops repeat sends during the 60 seconds.
            // onFinish unlocks it again.
            mIndiaSend_Code.setClickable(false);
            mIndiaSend_Code.setText(time / 1000 + "s");
            mIndiaSend_Code.setTextColor(Color.parseColor("#666666"));
            mIndiaSend_Code.setBackgroundResource(R.drawable.india_login_button_normal);
        }
    }

    public SmsCodeSender smsCodeSender;
    /**
     * Stays null until loadPrivacyAgreementUrl succeeds; the agreement click then uses a fixed
     * fallback address.
     */
    public String privacyAgreementUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.india_activity_view_login_layout);

        // Stores the shared preferences in the static field before any PrefsUtil lookups below.
        PrefsUtil.prefs = PrefsUtil.getPrefs();

        // The flag defaults to false, so this install check runs on every create until the flag is
        // set.
        if (!PrefsUtil.prefs.getBoolean("isFirstInstall", false)) {
            try {
                String fileName = getPackageName() + ".install";
                // A marker file in the public Downloads folder also counts as an earlier install.
                // When it exists, only a log line is written and the flag stays unset.
                String externalFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                String recordFile = externalFolderPath + File.separator + fileName + ".txt";
                File checkRecordFile = new File(recordFile);
                if (!checkRecordFile.exists()) {// 第一次安装
                    // Adjust 注册安装
                    AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");// 安装注册事件
                    // The token falls back to an empty string when none is stored.
                    adjustEvent.addCallbackParameter("member_token", PrefsUtil.get("token", ""));
                    adjustEvent.addCallbackParameter("gps_adid", PrefsUtil.getAdid());
                    Adjust.trackEvent(adjustEvent);
                    // The flag is committed before the report, so a failing report does not cause
                    // the event to be tracked again.
                    SharedPreferences.Editor editor = PrefsUtil.getPrefs().edit();
                    editor.putBoolean("isFirstInstall", true);
                    editor.commit();

                    try {
                        InstallStatsReporter statsReporter = new InstallStatsReporter();
                        String deviceId;
                        try {
                            // A fresh random UUID is used as the device id, so it differs on each
                            // report.
                            deviceId = UUID.randomUUID().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            deviceId = "000000000";
                        }
                        statsReporter.report(this, deviceId, fileName);
                        Log.e("data", "First installation statistics");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("data", "Not the first time statistics");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Binding must come before the resend timer below, because its ticks write to
        // mIndiaSend_Code.
        ButterKnife.bind(this);
        smsCodeSender = new SmsCodeSender();
        // Attaching gives the presenter a way back to this view. onDestroy clears that reference.
        smsCodeSender.attach(this);
        loadPrivacyAgreementUrl();

        // A nonzero "date" is taken as the time of the last send; 0 means there is no pending
        // lock.
        if (PrefsUtil.get("date", 0L) != 0) {
            if (resendTimer == null) {
                //如果 当前时间-上次发送时间<60，就接着计时
                if (System.currentTimeMillis() - PrefsUtil.get("date", 0L) - 60000 < 0) {
                    //继续计时
                    long cTime = System.currentTimeMillis() - PrefsUtil.get("date", 0L);
                    // The remaining time is 60000 minus the time since the send. A send 15000 ms
                    // ago resumes with 45000 ms, showing 45s, 44s and so on.
                    resendTimer = new CountDownTimer(60000 - cTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mIndiaSend_Code.setBackgroundResource(R.drawable.india_login_button_normal);
                            mIndiaSend_Code.setClickable(false);
                            mIndiaSend_Code.setText(millisUntilFinished / 1000 + "s");
                            mIndiaSend_Code.setTextColor(Color.parseColor("#ffffff"));
                            SpannableString spannableString = new SpannableString(mIndiaSend_Code.getText().toString());
                            // Colors the first two characters. For "45s" that is the digits; for
                            // "9s" it is the whole text, which always has at least two characters.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D1D1D1")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mIndiaSend_Code.setText(spannableString);
                        }

                        @Override
                        public void onFinish() {
                            mIndiaSend_Code.setBackgroundResource(R.drawable.shape_send_bg);
                            // Clearing "date" when the countdown ends stops the next onCreate from
                            // resuming it.
                            SharedPreferences.Editor editor = PrefsUtil.getPrefs().edit();
                            editor.putLong("date", 0);
                            editor.commit();
                            mIndiaSend_Code.setText("Send");
                            mIndiaSend_Code.setClickable(true);
                            mIndiaSend_Code.setTextColor(Color.parseColor("#53A578"));

                        }
                    };
                    resendTimer.start();
                } else {
                    // The lock has already expired (60 seconds or more since the send), so the
                    // timestamp is simply cleared.
                    SharedPreferences.Editor editor = PrefsUtil.getPrefs().edit();
                    editor.putLong("date", 0);
                    editor.commit();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消APP倒计时
        if (resendTimer != null) {
            // Cancelling stops ticks from writing to views after the screen is gone.
            resendTimer.cancel();
            resendTimer = null;
        }
        // 释放对页面的引用
        WeakReference reference = smsCodeSender.viewReference;
        if (reference != null) {
            reference.clear();
            smsCodeSender.viewReference = null;
        }
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
        // sendCodeTimer is final and always exists, so it is cancelled without a null check.
        sendCodeTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否同意用户协议 默认是true
     */
    public boolean isChooseService = true;

    /**
     * Every clickable view bound in IndiaLoginActivity_ViewBinding calls this method, which picks
     * the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_next:
                finish();
                break;
            case R.id.send_code:
                //发送验证码
                if (canSendCode) {
                    if (Validator.isEmpty(mIndiaUser_Contact_Phone)) {
                        PrefsUtil.showToast(this, "Enter your mobile number.");
                        return;
                    }
                    // The trimmed number must have at least five characters, so "1234" is
                    // rejected.
                    if (mIndiaUser_Contact_Phone.getText().toString().trim().length() < 5) {
                        PrefsUtil.showToast(this, "Please enter the correct mobile phone number.");
                        return;
                    }
                    if (sendCodeTimer != null) {
                        // The countdown and loading dialog start right away. The request itself
                        // waits 1500 ms in the Handler posted below.
                        sendCodeTimer.start();
                        loadingDialog.showLoading();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Fills the code field locally. A fixed code is used only when
                                // generation returned an empty string.
                                String randomCode = generateRandomCode();
                                if (!TextUtils.isEmpty(randomCode)) {
                                    mIndiaUser_Code.setText(randomCode);
                                } else {
                                    mIndiaUser_Code.setText("095256");
                                }
                                // The agreement is checked only after the delay. When the box is
                                // unticked, the loading dialog closes but the countdown already
                                // started keeps running.
                                if (!isChooseService) {
                                    PrefsUtil.showToast(IndiaLoginActivity.this, "Vui lòng đọc và tích vào ô trống để nhận được sự đồng tình của người dùng.");
                                    loadingDialog.hideLoading();
                                    return;
                                }
                                String phone = mIndiaUser_Contact_Phone.getText().toString().trim();
                                // The phone is read again at this point, so edits made during the
                                // delay are sent. The callback wraps the presenter.
                                smsCodeSender.model.requestSmsCode(phone, "211794", new SmsCodeCallback(smsCodeSender));
                            }
                        }, 1500);
                    }
                }
                break;
            case R.id.login_sure: {
                //跳转到验证码
                //判断手机号
                if (Validator.isEmpty(mIndiaUser_Contact_Phone)) {
                    PrefsUtil.showToast(this, "Enter your mobile number");
                    return;
                }
                if (!isChooseService) {
                    PrefsUtil.showToast(this, "Please read and tick the box to receive the user agreement.");
                    return;
                }
                // This button makes no request. It only swaps the phone panel for the code panel
                // once the number and agreement pass.
                login_linear.setVisibility(View.GONE);
                layoutUserCode.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.choose_serve:
                // Toggles the agreement flag and updates the checkbox icon to match.
                if (isChooseService) {
                    isChooseService = false;
                    mIndiaChoose_Service.setImageResource(R.mipmap.india_ic_checkbox_picture_normal);
                } else {
                    isChooseService = true;
                    mIndiaChoose_Service.setImageResource(R.mipmap.login_choose);
                }
                break;
            case R.id.ll_new_jump_xieyi:
            // Both ids open the same agreement page in a web view, using the fallback address
            // until the fetch has filled privacyAgreementUrl.
            case R.id.service:
                //用户协议
                Intent intent = new Intent(IndiaLoginActivity.this, IndiaWeb_ViewActivity.class);
                intent.putExtra("webUrl", privacyAgreementUrl != null ? privacyAgreementUrl : "https://loan-portal.example/appapi/login/agreement");
                intent.putExtra("titleName", "Privacy Policy");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Asynchronous: the body arrives as a string and is parsed with Gson. Only code 200 updates
     * privacyAgreementUrl; an error status or a network failure leaves the fallback in use.
     */
    public void loadPrivacyAgreementUrl() {
        Call<String> call = ApiClient.instance.service().getPrivacyUrls();
        //用法和OKhttp的call如出一辙,不同的是如果是Android系统回调方法执行在主线程
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String data = response.body();
                    Gson gson = new Gson();
                    India_UrlListBean urlListBean = gson.fromJson(data, India_UrlListBean.class);
                    if (urlListBean.getCode() == 200) {
                        privacyAgreementUrl = urlListBean.getData().getPrivacy_agreement();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }


    /**
     * Shows the given phone as a toast, stores the login flags and the phone typed in the field,
     * then finishes and hides the dialog.
     */
    public void onLoginSuccess(String phone) {
        PrefsUtil.showToast(this, phone);
        PrefsUtil.put("isFirst", "isFirst");
        PrefsUtil.put("myPhone", mIndiaUser_Contact_Phone.getText().toString().trim());
        finish();
        loadingDialog.hideLoading();
    }

    /**
     * Shows a message and closes the loading dialog opened by the send path.
     */
    public void showMessage(String msg) {
        PrefsUtil.showToast(this, msg);
        loadingDialog.hideLoading();
    }
}
