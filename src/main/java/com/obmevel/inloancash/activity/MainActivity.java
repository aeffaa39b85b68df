/*
 * Hosts the home page fragment directly in the activity's content view.
 */
package com.obmevel.inloancash.activity;

import android.os.Bundle;

import com.obmevel.inloancash.fragment.IndiaFirstPageFragment;

/** The home screen: shows the home page. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new IndiaFirstPageFragment()).commit();
        }
    }
}
