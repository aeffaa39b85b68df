package com.obmevel.inloancash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: the app from its launcher against the portal stand-in, printing each screen that opens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() {
        System.out.println("Portal stand-in on " + AppRule.portal.url());
        print(app.launch());
        AppRule.idleFor(4000);
        print(app.next());
        AppRule.idleFor(1000);
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder();
        describe(screen.getWindow().getDecorView(), shown);
        System.out.println(screen.getClass().getSimpleName() + " shows:" + shown);
    }

    /** The visible views with an id of the app, each with its text if it has one. */
    private static void describe(View view, StringBuilder shown) {
        // A hidden or gone view drops its whole subtree, even children that are themselves set
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Keeps only ids in the app's own package, whose top byte is 0x7f (e.g. 0x7f0a0012 >>> 24
        // = 0x7f); framework ids and NO_ID (-1) are skipped.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            shown.append("\n  ").append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) {
                shown.append(": ").append(((TextView) view).getText());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
