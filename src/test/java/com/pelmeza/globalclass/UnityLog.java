/*
 * Reads back what the app sent to Unity. UnityPlayer.UnitySendMessage logs each call under the tag
 * UnityPlayer as object.method: text, and these helpers build the expected text, list the logged
 * texts and wait for one to arrive.
 */
package com.pelmeza.globalclass;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/**
 * What reached UnityPlayer.UnitySendMessage, read from the stand-in's log.
 */
final class UnityLog {
    static String message(String event, String args) {
        return "AndroidBridge.CallUnityAction: {'eventName':'" + event + "', 'args':'" + args + "'}";
    }

    /**
     * Robolectric clears ShadowLog between tests, so the list holds only the current test's
     * messages, oldest first.
     */
    static List<String> messages() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static String last() {
        List<String> messages = messages();
        // Gives null rather than throwing when nothing was sent.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Runs the main looper until a message with the event arrives from another thread.
     */
    static String await(String event) throws InterruptedException {
        long deadline = SystemClock.uptimeMillis() + 10_000;
        while (SystemClock.uptimeMillis() < deadline) {
            // Idling runs tasks that another thread posted to the main looper, so a message sent
            // from there gets logged; the sleep gives that thread time to work.
            shadowOf(Looper.getMainLooper()).idle();
            for (String message : messages()) {
                // This is a substring match over the whole log, and the first message containing
                // the text wins, so a prefix such as take_photo_ matches success and fail alike.
                if (message.contains(event)) {
                    return message;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + event + " reached Unity");
    }
}
