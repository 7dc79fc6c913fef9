// Stand-in for Play Core's UpdateAvailability, written for this project: whether the store has an
// update; the AppUpdateManager stand-in always says UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.install.model;

public final class UpdateAvailability {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
