// Stand-in for Firebase Authentication's FirebaseAuth, written for this project. It keeps the
// signed-in user in memory for the life of the process; nothing is sent anywhere.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * This stand-in's own sign-in (the real library goes through a verification code): signs in
     * at once the user of this phone number. The uid is "uid" followed by the number's digits, so
     * "+33 6 12 34 56 78" always gives "uid33612345678". The task is already complete; it fails
     * with IllegalArgumentException when the number has no digit.
     */
    public Task<AuthResult> signInWithPhoneNumber(String phoneNumber) {
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Not a phone number: " + phoneNumber));
        }
        FirebaseUser user = new FirebaseUser("uid" + digits, "+" + digits);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** Called by FirebaseUser.delete(): signs the user out if it is the current one. */
    void forget(FirebaseUser user) {
        FirebaseUser current = currentUser;
        if (current != null && current.getUid().equals(user.getUid())) {
            currentUser = null;
        }
    }
}
