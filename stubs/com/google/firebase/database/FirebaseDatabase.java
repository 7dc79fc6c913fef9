// Stand-in for Firebase Realtime Database's FirebaseDatabase, written for this project. The whole
// database is one in-memory tree of maps (TreeMap, so children come in key order) kept for the
// life of the process; value listeners get their snapshots on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tree lives only in this process and onCancelled is never called, unlike the real database,
 * which syncs with a server and cancels listeners it may no longer serve.
 */
public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushId;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** The reference at a slash-separated path such as "Notifications/uid1". */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /** Push keys are 20 characters, unique in this process and sorting in creation order. */
    synchronized String nextPushKey() {
        // Keys here are "-" and 19 decimal digits of a microsecond clock, while the real
        // database's push keys mix a time part with random characters from a 64-character
        // alphabet.
        lastPushId = Math.max(lastPushId + 1, System.currentTimeMillis() * 1000);
        return String.format(Locale.ROOT, "-%019d", lastPushId);
    }

    /** Sets the value at path; null removes it, along with parents left empty. */
    synchronized void write(List<String> path, Object value) {
        Object stored = toTree(value);
        if (path.isEmpty()) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll(asTree(stored));
            }
        } else {
            List<TreeMap<String, Object>> parents = new ArrayList<>();
            TreeMap<String, Object> node = root;
            for (String segment : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object next = node.get(segment);
                if (!(next instanceof Map)) {
                    if (stored == null) {
                        node = null;
                        break;
                    }
                    next = new TreeMap<String, Object>();
                    node.put(segment, next);
                }
                node = asTree(next);
            }
            if (node != null) {
                String last = path.get(path.size() - 1);
                if (stored == null) {
                    node.remove(last);
                    for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                        parents.get(i).remove(path.get(i));
                        node = parents.get(i);
                    }
                } else {
                    node.put(last, stored);
                }
            }
        }
        // Every write at, above or below a listened path posts a snapshot, even one that leaves
        // the value unchanged, whereas the real database raises a value event only when the data
        // there changes.
        for (Registration registration : registrations) {
            if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                deliver(registration);
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    /** Posts to the main thread a snapshot of the registration's path as it is now. */
    private void deliver(Registration registration) {
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, copy(read(registration.path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asTree(node).get(segment);
        }
        return node;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Maps become TreeMaps without null or empty children; an empty map stands for no value. */
    private static Object toTree(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> tree = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) {
                    tree.put(String.valueOf(entry.getKey()), child);
                }
            }
            return tree.isEmpty() ? null : tree;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // The real database also takes lists and plain objects and maps them to children; here
        // they throw.
        throw new IllegalArgumentException("This stand-in stores maps, strings, numbers and booleans, not "
                + value.getClass().getName());
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> tree = new TreeMap<>();
            for (Map.Entry<String, Object> entry : asTree(value).entrySet()) {
                tree.put(entry.getKey(), copy(entry.getValue()));
            }
            return tree;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> asTree(Object value) {
        return (TreeMap<String, Object>) value;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
