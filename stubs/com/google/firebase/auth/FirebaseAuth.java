// Stand-in for Firebase Authentication's FirebaseAuth, written for this project. It keeps the
// accounts and the signed-in user in memory for the life of the process; nothing is sent anywhere.
// A number's first account has the uid "uid" followed by the number's digits, so
// "+33 6 12 34 56 78" gives "uid33612345678"; once that account is deleted, the number's next
// sign-in makes a new account with a new uid ("uid33612345678_1", then "_2"...).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;
    /** The live account of each number ("+digits"), and how many of its accounts were deleted. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, Integer> deletedAccounts = new HashMap<>();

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

    /** Signs in the account of the verified number, made first if it has none. Already complete. */
    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String number = credential.phoneNumber;
        FirebaseUser user = accounts.get(number);
        if (user == null) {
            int deleted = deletedAccounts.getOrDefault(number, 0);
            String uid = "uid" + number.substring(1) + (deleted == 0 ? "" : "_" + deleted);
            user = new FirebaseUser(uid, number);
            accounts.put(number, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** Called by FirebaseUser.delete(): the account is gone, and signed out if it is the current one. */
    synchronized void forget(FirebaseUser user) {
        if (accounts.remove(user.getPhoneNumber(), user)) {
            deletedAccounts.merge(user.getPhoneNumber(), 1, Integer::sum);
        }
        FirebaseUser current = currentUser;
        if (current != null && current.getUid().equals(user.getUid())) {
            currentUser = null;
        }
    }
}
