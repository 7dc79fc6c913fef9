// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    final String path;
    /** The stored field map (never mutated by the store), or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    /**
     * This stub's getLong throws for a stored Double because the value must be a Long. The SDK's
     * getLong accepts any Number and returns its longValue.
     */
    public Long getLong(String field) {
        return typed(field, Long.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : valueType.cast(Values.convert(data, valueType, getId()));
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = Values.field(data, field);
        if (value == null || value == Values.MISSING) {
            return null;
        }
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName()
                    + " (found " + value.getClass().getName() + ")");
        }
        return type.cast(value);
    }
}
