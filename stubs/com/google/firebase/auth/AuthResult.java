// Stand-in for Firebase Authentication's AuthResult, written for this project: the result of the
// FirebaseAuth stand-in's sign-in, holding the signed-in user.
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
