// Stand-in for Play Core's AppUpdateInfo, written for this project: what the AppUpdateManager
// stand-in reports (never an update, so no update type is allowed).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** One of the UpdateAvailability values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of the InstallStatus values. */
    public int installStatus() {
        return installStatus;
    }

    /** False for every AppUpdateType, since there is no update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
