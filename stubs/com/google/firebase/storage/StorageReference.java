// Stand-in for Cloud Storage for Firebase's StorageReference, written for this project: an object
// path whose bytes are kept in the file of that path under the FirebaseStorage stand-in's folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at a slash-separated path below this one. */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, childPath.toString());
    }

    /**
     * Copies the content of a file:// Uri, or of any other Uri through the application's
     * ContentResolver (content://, as the photo picker gives), into this object. The copy is
     * made on the main thread once the caller's current work there is done.
     */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    /** A file:// Uri of the stored object; fails with FileNotFoundException when it doesn't exist. */
    public Task<Uri> getDownloadUrl() {
        try {
            return Tasks.forResult(Uri.fromFile(existingObjectFile()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Copies the stored object into the file, reporting progress; the copy is made as for putFile. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(this, destination);
    }

    /** The file holding this object; it is refused when the path leads out of the storage folder. */
    File objectFile() throws IOException {
        File root = storage.getRootDirectory().getCanonicalFile();
        File file = new File(root, path).getCanonicalFile();
        if (path.isEmpty() || !file.getPath().startsWith(root.getPath() + File.separator)) {
            throw new IOException("Not an object path: \"" + path + "\"");
        }
        return file;
    }

    File existingObjectFile() throws IOException {
        File file = objectFile();
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }
}
