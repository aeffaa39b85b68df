/*
 * Every screen gets a shared setup here. Creation first points PrefsUtil at the application
 * context, so later code can read settings. It then builds a loading dialog that subclasses show
 * and hide around portal calls.
 */
package com.obmevel.inloancash.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import shared.data.prefs.PrefsUtil;

public class BaseActivity extends Activity {

    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, not the activity, so the static field never holds on to a
        // destroyed screen.
        PrefsUtil.context = getApplicationContext();
        loadingDialog = new LoadingDialog(this);
    }

    /** The dialog shown while the portal is asked. */
    public static class LoadingDialog extends ProgressDialog {
        public LoadingDialog(Context context) {
            super(context);
            setMessage("Loading...");
            // Not cancelable, so back or an outside tap cannot dismiss it while a call is running;
            // only hideLoading closes it.
            setCancelable(false);
        }

        public void showLoading() {
            show();
        }

        public void hideLoading() {
            dismiss();
        }
    }
}
