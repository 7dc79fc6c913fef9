// Stand-in for Firebase Realtime Database's DataSnapshot, written for this project: a copy of one
// node of the FirebaseDatabase stand-in's in-memory tree, taken at the time of the change.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last segment of the node's path, or null for the root. */
    public String getKey() {
        return key;
    }

    /** A Map<String, Object> for a node with children, a String, Number or Boolean for a leaf, or null. */
    public Object getValue() {
        return value;
    }

    /** The snapshot of the child at this name; its value is null when there is none. */
    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order (push keys in the order they were made); none for a leaf. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
