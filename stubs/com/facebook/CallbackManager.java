// Stand-in for the Facebook SDK: routes activity results to Facebook callbacks. The sign-in
// stand-in (LoginManager) answers without an activity of its own, so no activity result is ever
// Facebook's and onActivityResult passes every one through untouched.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns true if the result was Facebook's and has been handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
