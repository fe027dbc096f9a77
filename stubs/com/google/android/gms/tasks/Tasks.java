// Stand-in for Google Play services Tasks (used by the Firebase stand-ins): the Firebase SDK
// needs a Google services project/FirebaseApp that this host can't have. Makes finished Tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(true);
    }
}
