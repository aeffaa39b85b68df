package viewbind.internal;

import butterknife.internal.DebouncingOnClickListener;

/** The click listener of the fragment bindings: ButterKnife's debouncing listener. */
public abstract class OnViewClickListener extends DebouncingOnClickListener {
}
