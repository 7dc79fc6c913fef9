// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

/** Sentinel values resolved by the store when a write is applied. */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();
    private static final FieldValue DELETE = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }

    boolean isServerTimestamp() {
        return this == SERVER_TIMESTAMP;
    }

    boolean isDelete() {
        return this == DELETE;
    }
}
