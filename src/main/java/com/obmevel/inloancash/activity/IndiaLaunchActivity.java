/*
 * Shows a splash screen that counts down from four seconds and then opens MainActivity, while
 * StartupTask and ConfigTask run on two background threads. The activity also listens on the
 * EventBus: an India_User_Message_ListInfoBean with code 200, delivered on the main thread, opens
 * MainActivity early and clears isFirstComing. The skip view, wired through the ButterKnife
 * binding, calls onViewClicked for the same jump. onDestroy cancels the timer and unregisters, so
 * neither can reach a destroyed screen.
 */
package com.obmevel.inloancash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obmevel.inloancash.bean.India_User_Message_ListInfoBean;
import com.moxicpohon.moxicduit.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.data.prefs.PrefsUtil;

import loan.app.main.tasks.ConfigTask;
import loan.app.main.tasks.StartupTask;

public class IndiaLaunchActivity extends BaseActivity {

    public TextView mUntil_Time;
    public int secondsLeft;
    public CountDownTimer splashTimer;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.india_sp_view_layout);
        ButterKnife.bind(this);
        setTransparentStatusBar();
        new Thread(new StartupTask(this)).start();
        // This registration is matched by the unregister in onDestroy; without that, the bus would
        // keep delivering events to a finished activity.
        EventBus.getDefault().register(this);
        new Thread(new ConfigTask(this)).start();
        // 倒计时结束后自动进入主页
        splashTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick fires at start with about 4000 ms left, so the label shows 4s or
                // 3s. Integer division truncates, so 3999 / 1000 gives 3.
                mUntil_Time.setClickable(false);
                mUntil_Time.setText(millisUntilFinished / 1000 + "s");
                secondsLeft = (int) (millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // The countdown, the code-200 event and the skip view all lead to the same jump.
                // The timer is only stopped by the cancel in onDestroy.
                secondsLeft = 0;
                Intent intent = new Intent(IndiaLaunchActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        splashTimer.start();

        // 记录最后一次登录时间
        long now = System.currentTimeMillis();
        // Written with a synchronous commit on every launch, so the stored value is the start time
        // of the latest run.
        SharedPreferences.Editor editor = PrefsUtil.getPrefs().edit();
        editor.putLong("last_login_time", now);
        editor.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        splashTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(India_User_Message_ListInfoBean event) {
        // Any other code is ignored, and the splash countdown keeps running.
        if (event.getCode() == 200) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // finish() only schedules destruction, so this write still runs after it.
            SharedPreferences.Editor editor = PrefsUtil.getPrefs().edit();
            editor.putBoolean("isFirstComing", false);
            editor.commit();
        }
    }

    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 透明状态栏
     */
    public void setTransparentStatusBar() {
        // Clears the translucent flag and paints a transparent bar. The layout flags then let the
        // content extend under the status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int option = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
    }
}
