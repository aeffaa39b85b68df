/*
 * Static access to the app's settings in the private "india_prefs" file. context must be set, by
 * BaseActivity or by the test rule, before any method here runs; otherwise getPrefs throws a
 * NullPointerException.
 */
package shared.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/** The app's settings, kept in one SharedPreferences file. */
public class PrefsUtil {
    /** Set by BaseActivity to the application context. */
    public static Context context;
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        // Looked up on every call rather than cached, so it follows whatever context was set last.
        return context.getSharedPreferences("india_prefs", Context.MODE_PRIVATE);
    }

    /** The value kept under key, of the type of def, or def when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // Reading through getAll keeps the stored type, so def only sets the type the caller
        // expects. A stored Long read with a String default throws ClassCastException at the
        // caller's assignment.
        Object value = getPrefs().getAll().get(key);
        return value == null ? def : (T) value;
    }

    public static void put(String key, String value) {
        // commit writes synchronously, so the value is on disk before the next line runs.
        getPrefs().edit().putString(key, value).commit();
    }

    /** The advertising id that StartupTask keeps. */
    public static String getAdid() {
        return get("adid", "");
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
