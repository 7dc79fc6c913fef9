// Stand-in for Firebase Realtime Database's ValueEventListener, written for this project: what a
// DatabaseReference stand-in calls on the main thread with each snapshot of its path.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    /** Never called by this in-memory stand-in, which has no access rules or network. */
    void onCancelled(DatabaseError error);
}
