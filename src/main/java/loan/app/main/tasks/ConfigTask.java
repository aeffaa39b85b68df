/*
 * Fetches the message list synchronously and posts the parsed answer on the default EventBus,
 * where subscribers such as the launch tests receive it. It runs on a background thread because
 * execute() blocks on the network.
 */
package loan.app.main.tasks;

import android.app.Activity;

import com.google.gson.Gson;
import com.obmevel.inloancash.bean.India_User_Message_ListInfoBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import shared.data.prefs.PrefsUtil;

import loan.app.main.network.ApiClient;

/** Run off the main thread: asks the portal for the signed-in user's message list and posts the answer on the bus. */
public class ConfigTask implements Runnable {
    public final Activity activity;

    public ConfigTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // With no token stored, the empty string is sent, and the tests see the portal answer
            // 401.
            Response<String> response = ApiClient.instance.service().getMessageList(PrefsUtil.get("token", "")).execute();
            // Nothing is posted on an HTTP error, or once the activity is finishing.
            if (response.isSuccessful() && !activity.isFinishing()) {
                EventBus.getDefault().post(new Gson().fromJson(response.body(), India_User_Message_ListInfoBean.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
