// Stand-in for Play Core's AppUpdateManagerFactory, written for this project: it makes the
// AppUpdateManager stand-in, which keeps nothing and talks to no store.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
