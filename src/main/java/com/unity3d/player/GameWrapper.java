package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the app's running Activity; the start sets it before any bridge call.
 */
public class GameWrapper {
    private static final GameWrapper INSTANCE = new GameWrapper();
    private Activity mActivity;

    public static GameWrapper getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity.getApplicationContext();
    }
}
