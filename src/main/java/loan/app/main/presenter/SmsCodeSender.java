/*
 * Combines the weak screen holder with a Model that makes the sign-in call. The presenter calls
 * attach with the screen, then requestSmsCode with an SmsCodeCallback built on itself.
 */
package loan.app.main.presenter;

import loan.app.main.base.SmsCodeHolder;
import loan.app.main.network.ApiClient;

import retrofit2.Callback;

/** Sends the phone and its sms code to the portal for sign-in. */
public class SmsCodeSender extends SmsCodeHolder {
    public final Model model = new Model();

    public static class Model {
        public void requestSmsCode(String phone, String code, Callback<String> callback) {
            // Asynchronous: the callback later runs on the main thread.
            ApiClient.instance.service().login(phone, code).enqueue(callback);
        }
    }
}
