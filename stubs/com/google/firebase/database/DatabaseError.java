// Stand-in for Firebase Realtime Database's DatabaseError, written for this project. It exists for
// ValueEventListener.onCancelled, which the in-memory FirebaseDatabase stand-in never calls.
package com.google.firebase.database;

public final class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
