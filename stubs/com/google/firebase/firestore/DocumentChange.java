// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type {
        ADDED, MODIFIED, REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(Type type, QueryDocumentSnapshot document, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /** Index in the previous snapshot after the earlier changes of the list were applied, or -1 for ADDED. */
    public int getOldIndex() {
        return oldIndex;
    }

    /** Index in the new snapshot after this change is applied, or -1 for REMOVED. */
    public int getNewIndex() {
        return newIndex;
    }
}
