package com.pelmeza.globalclass;

import android.content.Intent;
import android.util.Log;

public class GGoogle {
    public final int RC_SIGN_IN = 1616;
    private final String TAG = GGoogle.class.getName();

    /**
     * Holder class: the shared GGoogle is created on the first OnlyClass() call, and class
     * initialization makes that thread-safe.
     */
    private static class Global {
        private final static GGoogle GOOGLE_BRIDGE = new GGoogle();
    }

    public GGoogle() {
    }

    public static GGoogle OnlyClass() {
        return Global.GOOGLE_BRIDGE;
    }

    public void GoogleLogin() {
        Log.i(TAG, "=>>>>>>>>>>>> start google login");
    }


    private void onLoginError(String errorMsg) {
        Log.w(TAG, "=>>>>>>>>>>>> Login failed: " + errorMsg);
    }

    private void onLoginSuccess(String token) {
        Log.w(TAG, "=>>>>>>>>>>>>> Login success return token");
    }

    private void onLoginCancel() {
        Log.w(TAG, "=>>>>>>>>>>>> Login cancel");
        // Of the login callbacks, only cancel reports back to Unity, with the event name
        // "google_login_cancel" and an empty payload.
        GNative.OnlyClass().AndroidCallUnity("google_login_cancel", "");
    }

    public void callResult(final Intent intent) {

    }

    private String referrerUrl = "";
    public String GetReferrerUrl() {
        return referrerUrl;
    }

    private void InstallAPKFrom() {
    }

    public void InitInstallAPKFrom() {
    }

    public void GoogleLoginLog(String methodName, String errCode) {
    }
}
