// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path, collectionPath, false));
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(path);
    }

    /** Replaces the whole document with {@code data} (a Map). */
    public Task<Void> set(Object data) {
        return firestore.write(path, data, FirebaseFirestore.Mode.SET);
    }

    /** With SetOptions.merge(): only the given fields are written (nested maps merged), the others are kept. */
    public Task<Void> set(Object data, SetOptions options) {
        Objects.requireNonNull(options, "Provided options must not be null.");
        return firestore.write(path, data, FirebaseFirestore.Mode.MERGE);
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.write(path, data, FirebaseFirestore.Mode.UPDATE);
    }

    public Task<Void> delete() {
        return firestore.delete(path);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
