// Stand-in for Firebase Authentication's PhoneAuthProvider, written for this project. The real
// service checks a number by SMS; this one verifies any number that holds a digit at once, as the
// service does for a number verified on the device, and fails a number with no digit.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** Calls back onVerificationCompleted, or onVerificationFailed, before it returns. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = options.phoneNumber;
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            options.callbacks.onVerificationFailed(new FirebaseException("Not a phone number: " + number));
        } else {
            options.callbacks.onVerificationCompleted(new PhoneAuthCredential("+" + digits));
        }
    }

    /** What the app is told of a verification. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
