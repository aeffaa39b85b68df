package binding.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A click listener of the activity bindings that drops a second click in the same frame. */
public abstract class SingleClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
