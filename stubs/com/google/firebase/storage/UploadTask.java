// Stand-in for Cloud Storage for Firebase's UploadTask, written for this project: copies the bytes
// of a Uri into the object's file under the FirebaseStorage stand-in's folder (see StorageTask
// for when the copy runs and how the task completes).
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    private final StorageReference reference;
    private final Uri uri;

    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
        start();
    }

    /**
     * A file:// Uri is read directly; any other (content://) through the ContentResolver of the
     * running application, which ActivityThread knows under Android and under Robolectric.
     */
    @Override
    TaskSnapshot run() throws Exception {
        File target = reference.objectFile();
        InputStream in;
        if ("file".equals(uri.getScheme())) {
            in = new FileInputStream(uri.getPath());
        } else {
            Application application = ActivityThread.currentApplication();
            in = application == null ? null : application.getContentResolver().openInputStream(uri);
        }
        if (in == null) {
            throw new FileNotFoundException("Cannot read " + uri);
        }
        try (InputStream input = in) {
            File folder = target.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new FileNotFoundException("Cannot make " + folder);
            }
            Files.copy(input, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        TaskSnapshot snapshot = new TaskSnapshot();
        progress(snapshot);
        return snapshot;
    }

    /** What the upload listeners receive; the app reads nothing from it. */
    public static final class TaskSnapshot {

        private TaskSnapshot() {
        }
    }
}
