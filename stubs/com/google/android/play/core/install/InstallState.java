// Stand-in for Play Core's InstallState, written for this project: the state of an update's
// install, as given to an InstallStateUpdatedListener.
package com.google.android.play.core.install;

public interface InstallState {

    /** One of the InstallStatus values. */
    int installStatus();
}
