// Stand-in for Firebase Realtime Database's DatabaseReference, written for this project: a path
// in the FirebaseDatabase stand-in's in-memory tree. Writes are applied at once and their tasks
// are already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** The reference at a slash-separated path below this one. */
    public DatabaseReference child(String pathString) {
        List<String> segments = FirebaseDatabase.parsePath(pathString);
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("Empty child path");
        }
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(segments);
        return new DatabaseReference(database, childPath);
    }

    /** A new child whose key is unique and sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores a map, string, number or boolean (a copy); null removes the value. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    /**
     * The listener gets the current value, then a new snapshot after every write at, above or
     * below this path, each on the main thread, until removeEventListener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
