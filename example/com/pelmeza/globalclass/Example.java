// The README's example: it plays the Unity scripts' part under Robolectric. It starts MainActivity
// from a deep link, starts the image server stand-in on 127.0.0.1, calls the bridge's jobs with
// sample input and prints what comes back, the messages that reach UnityPlayer among the logs.
package com.pelmeza.globalclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;

import imageserver.ImageServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Robolectric runner lets Android framework classes, system services and their shadows run in
 * a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Routes the logs Robolectric captures to standard output, so lines logged under the
        // UnityPlayer tag appear among the printed results.
        ShadowLog.stream = System.out;
        // One temporary folder is given to the image server and also holds the sample photo that
        // samplePhoto writes.
        File folder = Files.createTempDirectory("uploads").toFile();
        // server.url("/upload") supplies the address passed to ChoosePicture below. The server is
        // stopped at the end of run.
        ImageServer server = new ImageServer(0, folder);
        // Sets a known ANDROID_ID in Robolectric's secure settings, so the device-ID jobs read a
        // fixed value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4086");
        // On create, MainActivity.saveDeepLink stores each query parameter of this VIEW link in
        // its "deepLink" preferences, here ref=abc.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("globalclass://open?ref=abc"));
        // setup() runs onCreate, which gives GameWrapper, the bridge and the chat this activity.
        // That is why every bridge call comes after this line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        GNative bridge = GNative.OnlyClass();

        print("AppVersion", bridge.AppVersion());
        print("GetDeviceID", bridge.GetDeviceID());
        print("GetDeviceInfoA", bridge.GetDeviceInfoA());
        print("GetDeviceInfoB", bridge.GetDeviceInfoB());
        print("AppChanelName", bridge.AppChanelName());
        bridge.TriggerVibration(200);
        // Reads back the duration that the vibrator shadow recorded.
        print("TriggerVibration ms", shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        bridge.SetCopyData("copied text");
        // Reads the first item of the primary clip back from the clipboard service.
        print("SetCopyData", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        bridge.setScreenDirection(1);
        // Prints the orientation the activity requested after setScreenDirection(1).
        print("setScreenDirection(1)", activity.getRequestedOrientation());
        print("GetDeepLinkContent ref", bridge.GetDeepLinkContent(activity, "ref"));
        bridge.APPShare("https://example.com/invite", "Invite");
        // Takes the share intent from the shadow's queue of activities started by the activity.
        print("APPShare", shadowOf(activity).getNextStartedActivity());

        bridge.setAppToken("sample-token");
        bridge.ChoosePicture(1, 1, 1, 64, 64, 20000, server.url("/upload"));
        // The picker launch is captured as the next startActivityForResult. Its intent is reused
        // below so the result carries the same request code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        print("ChoosePicture starts", pick);
        // The result goes through onActivityResult. Because this request code is not RC_SIGN_IN,
        // MainActivity hands it to takePhoto, and the picked file is the PNG written by
        // samplePhoto.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(samplePhoto(folder))));
        // Blocks until a UnityPlayer log message contains "take_photo_" or the deadline passes.
        waitForUnity("take_photo_");

        // Activity's key handling turns this down/up pair into onBackPressed, which MainActivity
        // sends to APPBack instead of finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        bridge.AndroidCallUnity("level_done", "3");

        GFreshChat chat = GFreshChat.OnlyClass();
        chat.initFreshChat("sample-app-id", "sample-app-key");
        chat.IdentityUser("player-1");
        chat.SetInfo("Ann", "ann@example.com", "5550100");
        chat.SetAttribute("{\"level\":3,\"vip\":true}");
        chat.FAQs("{\"category_title\":\"Payments\",\"category_tags\":[\"pay\"]}");
        // FAQs starts its screen on the application context, and the screen's "text" extra holds
        // what it shows.
        print("FAQs shows", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("text"));
        chat.SendQuestionContent("pay", "Where is my order?");
        chat.SendQuestionContent("pay", "Order 42 is missing");
        // The unread count reaches Unity as a fresh_chat_unread message, which shows in the logs.
        chat.UnReadMessageNums("[\"pay\"]");
        chat.ShowDialogContent("{\"tags\":[\"pay\"],\"title\":\"Payments\"}");
        // Showing the conversation for the pay tag clears that tag's unread messages, so the null
        // query on the next line counts any other tags left.
        print("ShowDialogContent shows", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("text"));
        chat.UnReadMessageNums(null);
        chat.ResetInfo();

        GGoogle.OnlyClass().GoogleLogin();
        print("GetReferrerUrl", GGoogle.OnlyClass().GetReferrerUrl());

        DeviceUtil device = DeviceUtil.Instance();
        print("getServerData", device.getServerData("sample-key"));
        print("getMyUUID", device.getMyUUID());
        print("getMeUDID", device.getMeUDID());
        print("getOaSign", device.getOaSign());
        print("getProsign", device.getProsign());
        print("checkVPN", device.checkVPN());
        print("isWifiProxy", device.isWifiProxy());
        print("getDeviceId2", device.getDeviceId2());
        print("isDeveloperOptionsEnabled", device.isDeveloperOptionsEnabled());
        print("ServiceRunNum", device.ServiceRunNum());
        // Stops the server started at the top of run.
        server.stop();
    }

    private static void print(String job, Object result) {
        // String concatenation prints a null result as "null".
        System.out.println("== " + job + ": " + result);
    }

    private static File samplePhoto(File folder) throws Exception {
        // A solid 300 by 200 bitmap is enough to give the picker a real image file.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(folder, "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not affect the output.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // The upload runs on its own thread and answers Unity through the main looper.
    private static void waitForUnity(String event) throws InterruptedException {
        // The deadline is 10_000 ms ahead on SystemClock's uptime clock.
        long deadline = SystemClock.uptimeMillis() + 10_000;
        while (ShadowLog.getLogsForTag("UnityPlayer").stream().noneMatch(log -> log.msg.contains(event))
                && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(50);
            // Runs the tasks queued on Robolectric's main looper. Without it, they would stay
            // queued and the awaited log line would not appear.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
