// Stand-in for the help-desk chat SDK and its server: config, user, properties and messages are kept
// in memory for the process, and its screens are one plain Activity, ChatScreenActivity.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> properties = new HashMap<>();
    private final List<FreshchatMessage> messages = new ArrayList<>();

    /**
     * The context is ignored and one instance serves the whole process, while the SDK uses the
     * context it is given.
     */
    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
        Log.i(TAG, "init " + config.appId);
    }

    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        checkInit();
        user.externalId = externalId;
        user.restoreId = restoreId;
        Log.i(TAG, "identify " + externalId);
    }

    public FreshchatUser getUser() throws MethodNotAllowedException {
        checkInit();
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        checkInit();
        this.user = user;
        Log.i(TAG, "user " + user.firstName + " " + user.email + " " + user.phoneCountryCode + " " + user.phone);
    }

    public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        checkInit();
        this.properties.putAll(properties);
        Log.i(TAG, "user properties " + this.properties);
    }

    /**
     * The message is only kept in memory and logged, while the SDK sends it to the support
     * conversation.
     */
    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).messages.add(message);
        Log.i(TAG, "message under " + message.tag + ": " + message.text);
    }

    public static void showFAQs(Context context, FaqOptions options) {
        show(context, "FAQs" + options.filters);
    }

    public static void showConversations(Context context) {
        showConversations(context, new ConversationOptions());
    }

    public static void showConversations(Context context, ConversationOptions options) {
        for (FreshchatMessage message : getInstance(context).messages) {
            if (options.tags == null || options.tags.contains(message.tag)) {
                message.read = true;
            }
        }
        show(context, options.tags == null ? "Conversations" : options.title + ": " + options.tags);
    }

    public void getUnreadCountAsync(UnreadCountCallback callback) {
        getUnreadCountAsync(callback, null);
    }

    /**
     * Counts unread messages sent in this process and calls back at once on the calling thread,
     * while the SDK fetches the count from its server and calls back later.
     */
    public void getUnreadCountAsync(UnreadCountCallback callback, List<String> tags) {
        int unread = 0;
        for (FreshchatMessage message : messages) {
            if (!message.read && (tags == null || tags.contains(message.tag))) {
                unread++;
            }
        }
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unread);
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        chat.user = new FreshchatUser();
        chat.properties.clear();
        chat.messages.clear();
        Log.i(TAG, "reset");
    }

    private void checkInit() throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("Freshchat is not initialized");
        }
    }

    private static void show(Context context, String text) {
        context.startActivity(new Intent(context, ChatScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ChatScreenActivity.EXTRA_TEXT, text));
    }
}
