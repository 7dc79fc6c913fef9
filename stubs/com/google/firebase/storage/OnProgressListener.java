// Stand-in for Cloud Storage for Firebase's OnProgressListener, written for this project: called
// on the main thread by the storage task stand-ins with a snapshot of the bytes moved so far.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
