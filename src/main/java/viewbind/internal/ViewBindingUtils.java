package viewbind.internal;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the fragment bindings, handed on to ButterKnife's runtime. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
