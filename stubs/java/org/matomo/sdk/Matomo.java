/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry here serves.
 * Only the members the app calls. Nothing is sent over the network: every hit a tracker
 * dispatches is recorded in memory (see getDispatchedHits) together with the API URL it would
 * have gone to.
 */
package org.matomo.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Matomo {

    private static Matomo instance;

    private final Context context;
    private final List<Map<String, String>> dispatchedHits = new ArrayList<>();

    private Matomo(final Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Matomo getInstance(final Context context) {
        if (instance == null) {
            instance = new Matomo(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    synchronized void record(final Map<String, String> hit) {
        dispatchedHits.add(hit);
    }

    /** Stand-in only: the hits that would have been sent, oldest first. */
    public synchronized List<Map<String, String>> getDispatchedHits() {
        return Collections.unmodifiableList(new ArrayList<>(dispatchedHits));
    }

    /** Stand-in only: forgets the recorded hits. */
    public synchronized void clearDispatchedHits() {
        dispatchedHits.clear();
    }
}
