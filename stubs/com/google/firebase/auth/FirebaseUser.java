// Stand-in for Firebase Authentication's FirebaseUser, written for this project: a signed-in
// phone user (uid and number) held in memory by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    /** The number in "+digits" form. */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Deletes the account: the user is signed out, and the number gets a new account at its next
     * sign-in. The task is already complete.
     */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().forget(this);
        return Tasks.forResult(null);
    }
}
