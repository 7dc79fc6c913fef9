// Stand-in for Firebase Authentication's PhoneAuthCredential, written for this project: proof,
// made by the PhoneAuthProvider stand-in, that a number ("+digits") was verified.
package com.google.firebase.auth;

public final class PhoneAuthCredential {

    final String phoneNumber;

    PhoneAuthCredential(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
