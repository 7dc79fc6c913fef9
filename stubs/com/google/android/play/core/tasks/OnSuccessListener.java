// Stand-in for Play Core's OnSuccessListener, written for this project: called on the main thread
// with the result of a Play Core stand-in Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
