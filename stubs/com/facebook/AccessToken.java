// Stand-in for the Facebook SDK: the access token of a signed-in Facebook user.
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This stub only keeps the field, whereas the SDK also caches the token and broadcasts the
     * change.
     */
    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + "}";
    }
}
