package com.obmevel.inloancash.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.moxicpohon.moxicduit.R;

import binding.support.SingleClickListener;
import binding.support.ViewFinder;

public class IndiaLaunchActivity_ViewBinding implements Unbinder {
    public IndiaLaunchActivity target;

    public View skipView;

    public IndiaLaunchActivity_ViewBinding(final IndiaLaunchActivity target, View source) {
        this.target = target;

        target.mUntil_Time = ViewFinder.requireViewAsType(source, R.id.until_time, "field 'mUntil_Time'", TextView.class);
        View view;
        view = ViewFinder.requireView(source, R.id.skip, "method 'onViewClicked'");
        skipView = view;
        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IndiaLaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUntil_Time = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
