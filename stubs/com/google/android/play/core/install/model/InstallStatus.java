// Stand-in for Play Core's InstallStatus, written for this project: the install states the app
// checks, plus UNKNOWN, which the AppUpdateManager stand-in always reports.
package com.google.android.play.core.install.model;

public final class InstallStatus {

    public static final int UNKNOWN = 0;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
