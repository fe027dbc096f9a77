/*
 * Wraps the Facebook SDK login. The constructor initialises the SDK if needed and registers a
 * callback on the shared LoginManager. loginFacebook starts a login that asks for public_profile,
 * and the host activity must pass its onActivityResult here for the callback to fire. Only a
 * successful login reaches the caller, as user id and token; cancel and error are only logged.
 */
package com.gd.androidshortvideo.module.login.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

public class FacebookLogin {

    private static final String TAG = "VFacebookLogin";

    private final Activity activity;
    private LoginFacebookListener loginFacebookListener;
    /**
     * Created in init, so it is set for the object's whole life; onActivityResult relies on that.
     */
    private CallbackManager callbackManager;

    public FacebookLogin(Activity activity) {
        this.activity = activity;
        this.init();
    }

    private void init() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        callbackManager = CallbackManager.Factory.create();
        // Registered once per instance on the LoginManager singleton.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "onSuccess() called with: loginResult = [" + loginResult + "]");
                // The listener is set by loginFacebook; a result that arrives before that is
                // dropped.
                if (loginFacebookListener != null) {
                    loginFacebookListener.onFacebook(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken());
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel() called");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(TAG, "onError() called with: exception = [" + exception.getMessage() + "]");
            }

        });
    }

    public void loginFacebook(LoginFacebookListener loginFacebookListener) {
        this.loginFacebookListener = loginFacebookListener;
        // Clearing the current token first means the login starts with no existing session.
        AccessToken.setCurrentAccessToken(null);
        LoginManager.getInstance().logInWithReadPermissions(this.activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult, as VLoginA does.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    public interface LoginFacebookListener {
        void onFacebook(String userId, String token);
    }
}
