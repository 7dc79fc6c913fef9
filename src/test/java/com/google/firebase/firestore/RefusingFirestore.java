package com.google.firebase.firestore;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.startsWith;

import com.google.android.gms.tasks.Tasks;

import org.mockito.Mockito;

/** Test helper: the store as it is, but a write or delete under a path fails, as a server refuses one that its rules deny. */
public final class RefusingFirestore {
    private RefusingFirestore() {
    }

    public static FirebaseFirestore refusing(String pathPrefix) {
        FirebaseFirestore firestore = Mockito.spy(FirebaseFirestore.getInstance());
        Exception denied = new Exception("PERMISSION_DENIED: Missing or insufficient permissions.");
        Mockito.doReturn(Tasks.forException(denied)).when(firestore).write(startsWith(pathPrefix), any(), any());
        Mockito.doReturn(Tasks.forException(denied)).when(firestore).delete(startsWith(pathPrefix));
        return firestore;
    }
}
