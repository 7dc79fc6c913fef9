// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE
}
