/*
 * Checks how MainActivity handles what reaches it from outside. Deep-link query parameters are
 * read back through GNative.GetDeepLinkContent, both at launch and from a later intent. The back
 * key is reported to Unity, and a Google sign-in result is kept away from the picture flow.
 */
package com.pelmeza.globalclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final GNative bridge = GNative.OnlyClass();

    @Test
    public void deepLinkParametersAreKeptForGetDeepLinkContent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("globalclass://open?ref=abc&campaign=spring"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity activity = controller.get();
        assertEquals("abc", bridge.GetDeepLinkContent(activity, "ref"));
        assertEquals("spring", bridge.GetDeepLinkContent(activity, "campaign"));
        // A parameter the link lacks gives an empty string, not null.
        assertEquals("", bridge.GetDeepLinkContent(activity, "missing"));

        // newIntent delivers a second link to the running activity, and ref is expected to follow
        // the latest one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("globalclass://open?ref=def")));
        assertEquals("def", bridge.GetDeepLinkContent(activity, "ref"));
    }

    @Test
    public void backKeySendsBackButtonPressed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(UnityLog.message("back_btn_pressed", ""), UnityLog.last());
    }

    @Test
    public void signInResultGoesToGoogleNotToThePicker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GGoogle google = GGoogle.OnlyClass();
        google.GoogleLogin();
        assertTrue(ShadowLog.getLogsForTag(GGoogle.class.getName()).get(0).msg.contains("start google login"));
        // A cancelled picture pick sends take_photo_fail with args cancel, so an empty Unity log
        // shows that the RC_SIGN_IN result went elsewhere.
        activity.onActivityResult(google.RC_SIGN_IN, Activity.RESULT_CANCELED, new Intent());
        assertTrue(UnityLog.messages().isEmpty());
        assertEquals("", google.GetReferrerUrl());
    }
}
