// Stand-in for Play Core's InstallStateUpdatedListener, written for this project. The
// AppUpdateManager stand-in accepts it but never calls it, as no update is ever installed.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
