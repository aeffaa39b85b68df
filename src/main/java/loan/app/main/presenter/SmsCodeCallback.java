/*
 * Handles the sign-in answer for a SmsCodeSender. It looks up the sender's attached LoginView
 * first and does nothing if the screen is gone. On a 200 code it stores the token and the send
 * time, then reports the phone. Any other outcome shows a message on the screen.
 */
package loan.app.main.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.data.prefs.PrefsUtil;

import loan.app.main.view.LoginView;

/** The portal's sign-in answer: on 200 keeps the session token and the send time, then tells the screen. */
public class SmsCodeCallback implements Callback<String> {
    public final SmsCodeSender sender;

    public SmsCodeCallback(SmsCodeSender sender) {
        this.sender = sender;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // When the screen is gone the whole answer is dropped, a successful token included.
        LoginView view = sender.getView();
        if (view == null) {
            return;
        }
        // An HTTP error shows the status message; the body is not read.
        if (!response.isSuccessful()) {
            view.showMessage(response.message());
            return;
        }
        // The body must be a JSON object with an int code; data is read only for code 200, and msg
        // only otherwise.
        JsonObject answer = JsonParser.parseString(response.body()).getAsJsonObject();
        if (answer.get("code").getAsInt() == 200) {
            JsonObject data = answer.getAsJsonObject("data");
            // Written with commit, not apply, so the token is already on disk when onLoginSuccess
            // runs. The "date" time is what the login screen's countdown is measured from.
            PrefsUtil.getPrefs().edit()
                    .putString("token", data.get("token").getAsString())
                    .putLong("date", System.currentTimeMillis())
                    .commit();
            view.onLoginSuccess(data.get("phone").getAsString());
        } else {
            // The portal's own msg text is shown as it is, for example a rejected phone number.
            view.showMessage(answer.get("msg").getAsString());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures show the exception's message, for example one naming the host that
        // could not be reached.
        LoginView view = sender.getView();
        if (view != null) {
            view.showMessage(t.getMessage());
        }
    }
}
