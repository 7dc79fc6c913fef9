// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An immutable query over the direct documents of one collection: ascending orderBy fields, cursors, limit. */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> orderFields;
    private final Bound start;
    private final Bound end;
    private final long limit;

    /** A cursor: values for the first orderBy fields, plus the document path when built from a snapshot. */
    private static final class Bound {
        final List<Object> values;
        final String keyPath;
        final boolean inclusive;

        Bound(List<Object> values, String keyPath, boolean inclusive) {
            this.values = values;
            this.keyPath = keyPath;
            this.inclusive = inclusive;
        }
    }

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<String>emptyList(), null, null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<String> orderFields,
                  Bound start, Bound end, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderFields = orderFields;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }

    /**
     * Only ascending order exists here, while Firestore also offers orderBy(field, Direction) for
     * descending order.
     */
    public Query orderBy(String field) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path");
        }
        List<String> fields = new ArrayList<>(orderFields);
        fields.add(field);
        return new Query(firestore, collectionPath, Collections.unmodifiableList(fields), start, end, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, orderFields, start, end, limit);
    }

    public Query endAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, orderFields, start, valuesBound(fieldValues, true), limit);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, orderFields, snapshotBound(snapshot, false), end, limit);
    }

    public Query endBefore(DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, orderFields, start, snapshotBound(snapshot, false), limit);
    }

    public AggregateQuery count() {
        return new AggregateQuery(this);
    }

    /**
     * The source argument is ignored, so every call reads the in-memory store and returns an
     * already-complete task. In Firestore, Source.CACHE reads only the local cache, Source.SERVER
     * fails when the server cannot be reached, and the task completes later.
     */
    public Task<QuerySnapshot> get(Source source) {
        List<QueryDocumentSnapshot> docs = firestore.runQuery(this);
        return Tasks.forResult(new QuerySnapshot(docs, changes(Collections.<QueryDocumentSnapshot>emptyList(), docs)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    private Bound valuesBound(Object[] fieldValues, boolean inclusive) {
        if (fieldValues.length > orderFields.size()) {
            throw new IllegalArgumentException("Too many arguments provided to the cursor. The number of arguments"
                    + " must be less than or equal to the number of orderBy() clauses.");
        }
        List<Object> values = new ArrayList<>();
        for (Object value : fieldValues) {
            values.add(Values.normalize(value, null));
        }
        return new Bound(values, null, inclusive);
    }

    private Bound snapshotBound(DocumentSnapshot snapshot, boolean inclusive) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist as a cursor.");
        }
        List<Object> values = new ArrayList<>();
        for (String field : orderFields) {
            Object value = Values.field(snapshot.data, field);
            if (value == Values.MISSING) {
                throw new IllegalArgumentException("The cursor snapshot has no value for orderBy field '" + field + "'.");
            }
            values.add(value);
        }
        return new Bound(values, snapshot.path, inclusive);
    }

    /** Evaluates the query against the store's documents (path -> fields), in result order. */
    List<QueryDocumentSnapshot> run(Map<String, Map<String, Object>> store) {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : store.entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) {
                continue;
            }
            boolean hasOrderFields = true;
            for (String field : orderFields) {
                hasOrderFields &= Values.field(entry.getValue(), field) != Values.MISSING;
            }
            if (hasOrderFields) {
                result.add(new QueryDocumentSnapshot(path, entry.getValue()));
            }
        }
        Collections.sort(result, (a, b) -> {
            for (String field : orderFields) {
                int c = Values.compare(Values.field(a.data, field), Values.field(b.data, field));
                if (c != 0) {
                    return c;
                }
            }
            return a.path.compareTo(b.path);
        });
        List<QueryDocumentSnapshot> bounded = new ArrayList<>();
        for (QueryDocumentSnapshot doc : result) {
            if (start != null) {
                int c = compareToBound(doc, start);
                if (c < 0 || (c == 0 && !start.inclusive)) {
                    continue;
                }
            }
            if (end != null) {
                int c = compareToBound(doc, end);
                if (c > 0 || (c == 0 && !end.inclusive)) {
                    continue;
                }
            }
            if (limit >= 0 && bounded.size() >= limit) {
                break;
            }
            bounded.add(doc);
        }
        return bounded;
    }

    private int compareToBound(DocumentSnapshot doc, Bound bound) {
        for (int i = 0; i < bound.values.size(); i++) {
            int c = Values.compare(Values.field(doc.data, orderFields.get(i)), bound.values.get(i));
            if (c != 0) {
                return c;
            }
        }
        return bound.keyPath == null ? 0 : doc.path.compareTo(bound.keyPath);
    }

    /**
     * The changes that turn {@code before} into {@code after}, to be applied in list order: removals first
     * (oldIndex in the shrinking list), then additions and modifications in new order (oldIndex in the
     * current list, newIndex where the document lands). Unchanged documents produce no entry.
     */
    static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        List<String> current = new ArrayList<>();
        for (QueryDocumentSnapshot doc : before) {
            current.add(doc.path);
        }
        for (QueryDocumentSnapshot doc : before) {
            if (indexOf(after, doc.path) < 0) {
                int index = current.indexOf(doc.path);
                current.remove(index);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, doc, index, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot doc = after.get(i);
            int previous = indexOf(before, doc.path);
            if (previous >= 0 && before.get(previous).data.equals(doc.data)) {
                continue;
            }
            int oldIndex = previous < 0 ? -1 : current.indexOf(doc.path);
            if (oldIndex >= 0) {
                current.remove(oldIndex);
            }
            int newIndex = i == 0 ? 0 : current.indexOf(after.get(i - 1).path) + 1;
            current.add(newIndex, doc.path);
            changes.add(new DocumentChange(previous < 0 ? DocumentChange.Type.ADDED : DocumentChange.Type.MODIFIED,
                    doc, oldIndex, newIndex));
        }
        return changes;
    }

    private static int indexOf(List<QueryDocumentSnapshot> docs, String path) {
        for (int i = 0; i < docs.size(); i++) {
            if (docs.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
