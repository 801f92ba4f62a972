package com.pelmeza.globalclass;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.GameWrapper;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;

/**
 * The start: joins the bridge to this Activity and hands it the photo picker, Activity results,
 * the back key and the deep links that open the app.
 */
public class MainActivity extends Activity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameWrapper.getInstance().setActivity(this);
        GNative.OnlyClass().InitActivity(this);
        GFreshChat.OnlyClass().InitActivity(this);
        takePhoto = new TakePhotoImpl(this, this);
        GNative.OnlyClass().InitPhotoPlugs(takePhoto);
        saveDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        saveDeepLink(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GGoogle.OnlyClass().RC_SIGN_IN) {
            GGoogle.OnlyClass().callResult(data);
        } else {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        GNative.OnlyClass().APPBack();
    }

    @Override
    public void takeSuccess(String path) {
        // GetPictureSuccess uploads synchronously, so it runs off the main thread.
        new Thread(() -> GNative.OnlyClass().GetPictureSuccess(path)).start();
    }

    @Override
    public void takeFail(String msg) {
        GNative.OnlyClass().GetPictureFail(msg);
    }

    @Override
    public void takeCancel() {
        GNative.OnlyClass().GetPictureFail("cancel");
    }

    /**
     * Keeps each query parameter of the link that opened the app, for GetDeepLinkContent.
     */
    private void saveDeepLink(Intent intent) {
        Uri link = intent.getData();
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || link == null) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences("deepLink", MODE_PRIVATE).edit();
        for (String name : link.getQueryParameterNames()) {
            editor.putString(name, link.getQueryParameter(name));
        }
        editor.apply();
    }
}
