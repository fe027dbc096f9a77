// Stand-in for Firebase Remote Config: the served SDK needs a Google services project/FirebaseApp
// that this host can't have. Fetch settings; the stand-in has nothing to fetch, so none apply.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
