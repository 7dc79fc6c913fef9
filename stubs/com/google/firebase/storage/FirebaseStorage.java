// Stand-in for Cloud Storage for Firebase's FirebaseStorage, written for this project. Objects are
// plain files on this machine under java.io.tmpdir/firebase-storage-stub, one file per object
// path (e.g. "Images Files/abc.image"); they stay there after the process ends.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private final File rootDirectory = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-stub");

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The reference at a slash-separated path such as "Audio Files/abc.audio". */
    public StorageReference getReference(String path) {
        return getReference().child(path);
    }

    File getRootDirectory() {
        return rootDirectory;
    }
}
