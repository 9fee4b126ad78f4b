package org.bouncycastle.math.ec;

import androidx.activity.ComponentActivity;

import activity.ContextAvailableListener;

/**
 * A merged static helper of the app (the package name is the minifier's): the activities' bases
 * register their injection through I.
 */
public final class a_2 {
    private a_2() {
    }

    /** Injects the activity once its context is available; kind is the listener's id. */
    public static void I(ComponentActivity activity, int kind) {
        activity.addOnContextAvailableListener(new ContextAvailableListener(activity, kind));
    }
}
