// Stand-in for Cloud Storage for Firebase's FileDownloadTask, written for this project: copies an
// object's file from the FirebaseStorage stand-in's folder into a given file, reporting progress
// (see StorageTask for when the copy runs and how the task completes).
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private final StorageReference reference;
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        this.reference = reference;
        this.destination = destination;
        start();
    }

    /** Fails with FileNotFoundException when the object doesn't exist. */
    @Override
    TaskSnapshot run() throws Exception {
        File source = reference.existingObjectFile();
        long total = source.length();
        long transferred = 0;
        TaskSnapshot snapshot = new TaskSnapshot(0, total);
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
                transferred += count;
                snapshot = new TaskSnapshot(transferred, total);
                progress(snapshot);
            }
        }
        if (transferred == 0) {
            progress(snapshot);
        }
        return snapshot;
    }

    /** Bytes copied so far out of the object's size. */
    public static final class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        private TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
