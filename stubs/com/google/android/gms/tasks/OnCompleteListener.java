// Stand-in for Google Play services Tasks (used by the Firebase stand-ins): the Firebase SDK
// needs a Google services project/FirebaseApp that this host can't have. Told when a Task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
