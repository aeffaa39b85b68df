/*
 * Binds IndiaLaunchActivity's countdown label and skip view from the inflated layout. Skip clicks
 * go through a debouncing listener to onViewClicked, and unbind reverses every assignment.
 */
package com.obmevel.inloancash.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moxicpohon.moxicduit.R;

public class IndiaLaunchActivity_ViewBinding implements Unbinder {
    public IndiaLaunchActivity target;

    public View skipView;

    public IndiaLaunchActivity_ViewBinding(final IndiaLaunchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mUntil_Time = Utils.findRequiredViewAsType(source, R.id.until_time, "field 'mUntil_Time'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IndiaLaunchActivity target = this.target;
        // unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUntil_Time = null;

        // Detaching the listener drops its hidden reference to the activity.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
