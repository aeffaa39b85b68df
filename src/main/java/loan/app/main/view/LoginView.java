/*
 * What the sign-in callback reports back to the screen: a success with the phone, or a message.
 */
package loan.app.main.view;

/** The login screen, as the sign-in presenter answers it. */
public interface LoginView {
    void onLoginSuccess(String phone);

    void showMessage(String msg);
}
