/*
 * Stand-in for the Adjust SDK (ad attribution, not served here): keeps the events tracked, sends nothing.
 */
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    /**
     * The Adjust SDK has no such public list of tracked events.
     */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
