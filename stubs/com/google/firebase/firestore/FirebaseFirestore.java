// Stand-in for Cloud Firestore, written for this project (in-memory, single process).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One in-memory document store per process. Writes apply synchronously; Task results are already
 * complete (their listeners run on the main thread), and snapshot listener callbacks are posted to
 * the main looper.
 */
public class FirebaseFirestore {
    enum Mode { SET, MERGE, UPDATE }

    private static FirebaseFirestore instance;

    /** Document path -> fields. Stored maps are never mutated: every write stores a new map. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private long lastServerTimeMicros;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(null, collectionPath, false));
    }

    /** Empties the store and drops every snapshot listener (pending callbacks are not delivered). Tests call it to start fresh. */
    public Task<Void> clearPersistence() {
        synchronized (this) {
            documents.clear();
            for (Registration registration : registrations) {
                registration.active = false;
            }
            registrations.clear();
        }
        return Tasks.forResult(null);
    }

    /** Joins {@code base} and the slash path {@code relative}, checking segments and that it names a document or a collection. */
    static String checkPath(String base, String relative, boolean document) {
        if (relative == null || relative.isEmpty()) {
            throw new IllegalArgumentException("Invalid path. The path must be a non-empty string.");
        }
        String path = base == null ? relative : base + "/" + relative;
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + relative + "). Paths must not contain // in them.");
            }
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " reference. "
                    + path + " has " + segments.length + " segments.");
        }
        return path;
    }

    synchronized Task<DocumentSnapshot> read(String path) {
        return Tasks.forResult(new DocumentSnapshot(path, documents.get(path)));
    }

    synchronized List<QueryDocumentSnapshot> runQuery(Query query) {
        return query.run(documents);
    }

    synchronized Task<Void> write(String path, Object data, Mode mode) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This Firestore stand-in only accepts Map data, got "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        Map<String, Object> existing = documents.get(path);
        if (mode == Mode.UPDATE && existing == null) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        Timestamp now = serverTime();
        Map<String, Object> result;
        if (mode == Mode.SET) {
            result = Values.copyMap((Map<?, ?>) data, now);
        } else {
            result = existing == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(existing);
            Values.apply(result, (Map<?, ?>) data, now, mode == Mode.MERGE);
        }
        documents.put(path, result);
        changed();
        return Tasks.forResult(null);
    }

    synchronized Task<Void> delete(String path) {
        if (documents.remove(path) != null) {
            changed();
        }
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration listen(String documentPath, EventListener<DocumentSnapshot> listener) {
        return register(new Registration(documentPath, null, listener));
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        return register(new Registration(null, query, listener));
    }

    private Registration register(Registration registration) {
        registrations.add(registration);
        registration.refresh(true);
        return registration;
    }

    private void changed() {
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.refresh(false);
        }
    }

    /** The commit time of a write: now, but strictly after the previous write's, to the microsecond. */
    private Timestamp serverTime() {
        long micros = Math.max(System.currentTimeMillis() * 1000L, lastServerTimeMicros + 1);
        lastServerTimeMicros = micros;
        return new Timestamp(Math.floorDiv(micros, 1_000_000L), (int) Math.floorMod(micros, 1_000_000L) * 1000);
    }

    /** A snapshot listener on one document or one query; remembers the last state computed for it. */
    private final class Registration implements ListenerRegistration {
        final String documentPath;
        final Query query;
        @SuppressWarnings("rawtypes")
        final EventListener listener;
        volatile boolean active = true;
        Map<String, Object> lastDocument;
        List<QueryDocumentSnapshot> lastResults = new ArrayList<>();

        Registration(String documentPath, Query query, EventListener<?> listener) {
            this.documentPath = documentPath;
            this.query = query;
            this.listener = listener;
        }

        /** Computes the current state and posts a snapshot if it is the first one or if it differs from the last. */
        void refresh(boolean first) {
            Object snapshot;
            if (query == null) {
                Map<String, Object> document = documents.get(documentPath);
                if (!first && (document == null ? lastDocument == null : document.equals(lastDocument))) {
                    return;
                }
                lastDocument = document;
                snapshot = new DocumentSnapshot(documentPath, document);
            } else {
                List<QueryDocumentSnapshot> results = query.run(documents);
                List<DocumentChange> changes = Query.changes(lastResults, results);
                if (!first && changes.isEmpty()) {
                    return;
                }
                lastResults = results;
                snapshot = new QuerySnapshot(results, changes);
            }
            new Handler(Looper.getMainLooper()).post(() -> deliver(snapshot));
        }

        @SuppressWarnings("unchecked")
        private void deliver(Object snapshot) {
            if (active) {
                listener.onEvent(snapshot, null);
            }
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.this) {
                active = false;
                registrations.remove(this);
            }
        }
    }
}
