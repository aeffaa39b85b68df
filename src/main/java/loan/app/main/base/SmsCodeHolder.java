/*
 * Keeps a weak reference to a login view so that a network answer arriving late cannot keep a
 * closed screen alive. Answers ask getView and drop their result when it returns null.
 */
package loan.app.main.base;

import java.lang.ref.WeakReference;

import loan.app.main.view.LoginView;

/** Holds the login screen weakly; the screen clears viewReference when it is destroyed. */
public class SmsCodeHolder {
    public WeakReference<LoginView> viewReference;

    public void attach(LoginView view) {
        viewReference = new WeakReference<>(view);
    }

    /** The attached screen, or null once it is gone. */
    public LoginView getView() {
        // Null both before attach and after the screen has been collected or cleared.
        return viewReference == null ? null : viewReference.get();
    }
}
