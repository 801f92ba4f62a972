/*
 * Drives the GNative bridge against a Robolectric MainActivity that start() rebuilds before each
 * test, and checks each call by its visible effect: returned values, the activity's requested
 * orientation and started intents, the vibrator and clipboard shadows, files an upload leaves on a
 * server, and the text that reached UnityPlayer.UnitySendMessage as read through UnityLog. The
 * picture tests run in two steps. ChoosePicture starts a picker intent. Then either a result fed
 * back to the activity or a direct GetPictureSuccess call leads to an upload, and each outcome the
 * tests cover is reported to Unity as a take_photo_ message.
 */
package com.pelmeza.globalclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;

import imageserver.ImageServer;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GNativeTest {
    /**
     * Gives each test a fresh folder, removed afterwards, for the generated photo and the image
     * server's uploads.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final GNative bridge = GNative.OnlyClass();
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the orientation,
        // started-intent and result checks below act on a live screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appVersionIsTheSdkLevel() {
        // The same level appears as SDK_INT "35" in the device-info test, so both expectations
        // change with the SDK level the tests run on.
        assertEquals(35, bridge.AppVersion());
    }

    @Test
    public void getDeviceIdReadsAndroidId() {
        // Robolectric lets the test write ANDROID_ID, and the bridge is expected to hand it back
        // unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", bridge.GetDeviceID());
    }

    @Test
    public void deviceInfoAHoldsTheIdsAndBTheBuildFacts() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        JSONObject a = new JSONObject(bridge.GetDeviceInfoA());
        JSONObject b = new JSONObject(bridge.GetDeviceInfoB());
        // The exact key counts, 14 and 28, mean that adding or dropping any field in either JSON
        // fails here.
        assertEquals(14, a.length());
        assertEquals(28, b.length());
        assertEquals("a1b2c3", a.getString("ANDROID_ID"));
        // JSONObject.getString throws when a key is absent, so IMEI1 must be present, with an
        // empty value.
        assertEquals("", a.getString("IMEI1"));
        assertEquals(DeviceUtil.Instance().getMyUUID(), a.getString("locDevice"));
        assertEquals(Build.MODEL, b.getString("MODEL"));
        assertEquals("35", b.getString("SDK_INT"));
        // The ids belong only to A; B carries the build facts without ANDROID_ID.
        assertFalse(b.has("ANDROID_ID"));
    }

    @Test
    public void appChanelNameReadsTheManifestChannel() {
        assertEquals("kplus01", bridge.AppChanelName());
    }

    @Test
    public void triggerVibrationVibratesForTheTime() {
        bridge.TriggerVibration(300);
        Vibrator vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator shadow records the duration of the last vibration in milliseconds.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void setCopyDataPutsTheTextOnTheClipboard() {
        bridge.SetCopyData("invite code 42");
        // Runs the tasks queued on the main looper first, so a clipboard write posted there is
        // done before the read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void setScreenDirectionIsLandscapeOnlyForOne() {
        bridge.setScreenDirection(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        bridge.setScreenDirection(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // Setting 1 and then 2 shows that 2 does not leave landscape in place; it gives portrait,
        // as 0 does.
        bridge.setScreenDirection(1);
        bridge.setScreenDirection(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void appShareStartsAChooserWithTheUrl() {
        bridge.APPShare("https://example.com/invite", "Invite");
        // Takes the first intent the activity started. The share is wrapped in a chooser whose
        // EXTRA_TITLE holds the title and whose EXTRA_INTENT holds an ACTION_SEND carrying the url
        // as text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://example.com/invite", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void choosePictureUploadsThePickedImageCroppedScaledAndCompressed() throws Exception {
        File folder = tmp.newFolder();
        // Port 0 lets the system pick a free port on the loopback address, and server.url() reads
        // the real port back.
        ImageServer server = new ImageServer(0, folder);
        try {
            bridge.setAppToken("token-1");
            // The 50, 50 and 4000 arguments come back below as the expected width, height and most
            // bytes of the uploaded file. The photo fed in is 300×200, so the image must shrink on
            // the way.
            bridge.ChoosePicture(1, 1, 1, 50, 50, 4000, server.url("/upload"));
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Answers the pick intent the bridge started with RESULT_OK and the generated photo as
            // a file Uri.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

            // The upload finishes on another thread, so the test waits. Matching the prefix
            // take_photo_ also returns a failure message, which the equality check then shows
            // rather than a timeout.
            String message = UnityLog.await("take_photo_");
            File[] kept = folder.listFiles();
            assertEquals(1, kept.length);
            // The server stores the file under a random name and answers with its /files/ url,
            // which the bridge is expected to pass to Unity as the success args.
            assertEquals(UnityLog.message("take_photo_success", server.url("/files/" + kept[0].getName())), message);
            Bitmap uploaded = BitmapFactory.decodeFile(kept[0].getPath());
            assertEquals(50, uploaded.getWidth());
            assertEquals(50, uploaded.getHeight());
            assertTrue(kept[0].length() <= 4000);
        } finally {
            server.stop();
        }
    }

    @Test
    public void choosePictureStartsTheCameraForTypeZeroElseTheDocuments() {
        bridge.ChoosePicture(0, 4, 3, 100, 100, 10000, "http://127.0.0.1/upload");
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        bridge.ChoosePicture(2, 4, 3, 100, 100, 10000, "http://127.0.0.1/upload");
        Intent documents = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, documents.getAction());
        assertEquals("image/*", documents.getType());
    }

    @Test
    public void pictureUploadSendsTheTokenAndReportsEachFailure() throws Exception {
        MockWebServer web = new MockWebServer();
        // MockWebServer answers requests in the order they were queued: the first upload gets a
        // refusal body, the second an HTTP 500.
        web.enqueue(new MockResponse().setBody("{\"succ\":false,\"msg\":\"token expired\"}"));
        web.enqueue(new MockResponse().setResponseCode(500));
        web.start();
        try {
            bridge.setAppToken("token-9");
            // This call supplies the upload url that the direct GetPictureSuccess calls below are
            // expected to use. The pick intent it starts stays queued and is answered with a
            // cancel at the end.
            bridge.ChoosePicture(1, 1, 1, 0, 0, 0, web.url("/upload").toString());
            String path = photo().getPath();

            bridge.GetPictureSuccess(path);
            // takeRequest blocks until the upload arrives, then exposes the token header and a
            // multipart part named file with filename img.
            RecordedRequest request = web.takeRequest();
            assertEquals("token-9", request.getHeader("x-access-token"));
            assertTrue(request.getBody().readUtf8().contains("name=\"file\"; filename=\"img\""));
            // With succ false, the server's msg "token expired" becomes the fail args.
            assertEquals(UnityLog.message("take_photo_fail", "token expired"), UnityLog.last());

            bridge.GetPictureSuccess(path);
            // An HTTP 500 is reported as the response's text form after "Unexpected code"; only
            // the start of that text is checked.
            assertTrue(UnityLog.last().contains("'take_photo_fail', 'args':'Unexpected code Response{protocol=http/1.1, code=500"));
        } finally {
            web.shutdown();
        }
        // A failure reported by the caller is passed on unchanged as the args.
        bridge.GetPictureFail("no camera");
        assertEquals(UnityLog.message("take_photo_fail", "no camera"), UnityLog.last());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling the pick left over from the earlier ChoosePicture, with null data, is
        // expected to send the args cancel.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(UnityLog.message("take_photo_fail", "cancel"), UnityLog.last());
    }

    @Test
    public void androidCallUnitySendsTheEventAndArgs() {
        bridge.AndroidCallUnity("level_done", "3");
        // The whole string shows the shape UnityLog.message builds: game object AndroidBridge,
        // method CallUnityAction, and event and args in single quotes.
        assertEquals("AndroidBridge.CallUnityAction: {'eventName':'level_done', 'args':'3'}", UnityLog.last());
    }

    /**
     * Writes a 300×200 solid blue PNG. TemporaryFolder.newFile throws if photo.png already exists,
     * so a test can call this only once.
     */
    private File photo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
