/*
 * Wraps the Freshchat support SDK behind one shared instance, so a Unity host can show FAQs and
 * conversations, identify and describe the user, send messages, read unread counts and reset the
 * user. InitActivity must run first, because every entry point reads mActivity for the application
 * context. Each entry point then initialises Freshchat lazily from the stored appId and appKey
 * while isInited is false. initFreshChat therefore needs real credentials before anything else, or
 * the lazy call passes null fields. Arguments arrive as JSON text parsed with org.json, and unread
 * counts go back to Unity through GNative as fresh_chat_unread.
 */
package com.pelmeza.globalclass;

import hooks.flow.InitHook;
import hooks.flow.FaqHook;
import hooks.PropertyHook;
import hooks.user.UserHook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatMessage;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.unity3d.player.CredentialHook;
import com.unity3d.player.IdentifyHook;
import com.unity3d.player.PluginHook;
import com.unity3d.player.ResetHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.context.ContextHook;

public class GFreshChat {
    /**
     * Holder idiom: the JVM creates INSTANCE once, on first use of OnlyClass, without explicit
     * locking.
     */
    private static class Global{
        private static final GFreshChat INSTANCE = new GFreshChat();
    }
    public static GFreshChat OnlyClass(){
        return Global.INSTANCE;
    }
    private static final String TAG = "com.pelmeza.globalclass.GFreshChat";
    /**
     * Set only by InitActivity. Every other method dereferences it, so calling them first throws
     * NullPointerException.
     */
    private Activity mActivity;
    /**
     * Becomes true only at the end of initFreshChat. No method sets it back, not even ResetInfo.
     */
    private boolean isInited = false;
    /**
     * Kept so the lazy init in other methods can reuse the credentials from the last initFreshChat
     * call; null until then.
     */
    private String appId,appKey;

    /**
     * A null info shows all FAQs with grid categories and contact-us entries. Otherwise info is a
     * JSON object whose optional title keys each add a tag filter. Each *_title key needs its
     * matching *_tags array, or getJSONArray throws JSONException.
     */
    public void FAQs(String info) throws JSONException {
        Context context = mActivity.getApplicationContext();
        // The returned 398 is discarded.
        new MetricsHolder().getFrameCount();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        if(info == null){
            FaqOptions faqOptions = new FaqOptions()
                    .showFaqCategoriesAsGrid(true)
                    .showContactUsOnAppBar(true)
                    .showContactUsOnFaqScreens(true)
                    .showContactUsOnFaqNotHelpful(true);
            FaqHook.beforeShow();
            Freshchat.showFAQs(context,faqOptions);
        }else{
            // Malformed info throws JSONException out of this method before any screen is shown.
            JSONObject arguments = new JSONObject(info);
            FaqOptions faqOptions = new FaqOptions()
                    .showFaqCategoriesAsGrid(true)
                    .showContactUsOnAppBar(true)
                    .showContactUsOnFaqScreens(true)
                    .showContactUsOnFaqNotHelpful(true);
            if(arguments.has("category_title")){
                JSONArray tags = arguments.getJSONArray("category_tags");
                List<String> cTags = new ArrayList<>();
                for(int i=0;i<tags.length();i++){
                    // get(i).toString() turns numbers and other JSON values into text, so [1,"a"]
                    // becomes ["1","a"].
                    cTags.add(tags.get(i).toString());
                }
                // Example: {"category_title":"Billing","category_tags":["pay","refund"]} passes
                // tags pay and refund with title Billing as a CATEGORY filter.
                faqOptions = faqOptions.filterByTags(cTags,arguments.getString("category_title"), FaqOptions.FilterType.CATEGORY);
            }
            if(arguments.has("article_title")){
                JSONArray tags = arguments.getJSONArray("article_tags");
                LayoutInfo.getPresetText();
                List<String> cTags = new ArrayList<>();
                for(int i=0;i<tags.length();i++){
                    cTags.add(tags.get(i).toString());
                }
                faqOptions = faqOptions.filterByTags(cTags,arguments.getString("article_title"), FaqOptions.FilterType.ARTICLE);
            }
            if(arguments.has("contact_title")){
                JSONArray tags = arguments.getJSONArray("contact_tags");
                hooks.ContactHook.onTags();
                List<String> cTags = new ArrayList<>();
                for(int i=0;i<tags.length();i++){
                    cTags.add(tags.get(i).toString());
                }
                // Contact-us tags use their own filter call without a FilterType, so this block
                // can apply alongside a category or article filter in the same info.
                faqOptions = faqOptions.filterContactUsByTags(cTags,arguments.getString("contact_title"));
            }
            Freshchat.showFAQs(context,faqOptions);
        }
        Log.i(TAG, "=>>>>>>>>>>>> Show FAQs." );
    }

    public void InitActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Stores the credentials, then builds a FreshchatConfig with camera capture off and with
     * gallery selection and response expectation on. It then initialises the SDK against the
     * application context. Calling it again calls init again with the new values.
     */
    public void initFreshChat(String appid , String appkey) {
        appId = appid;
        new CredentialHook().onAppId();
        appKey = appkey;
        PluginHook.onChatCredentials();
        Log.i(TAG, "initFreshChat: 1:" + appid);
        new InitHook().beforeInit();
        ContextHook.attach(mActivity.getApplicationContext());
        hooks.ConfigHook.beforeConfig();
        FreshchatConfig freshchatConfig = new FreshchatConfig(appId,appKey);
        freshchatConfig.setCameraCaptureEnabled(false);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        Freshchat.getInstance(mActivity.getApplicationContext()).init(freshchatConfig);
        new InitHook().afterInit();
        // Set last, so if any earlier step throws, isInited stays false and the next entry point
        // retries initialisation.
        isInited = true;
    }

    /**
     * Links the Freshchat user to externalId, with null passed as the restore id.
     */
    public void IdentityUser(String externalId) throws MethodNotAllowedException {
        Context context = mActivity.getApplicationContext();
        ReportInfo.getDefaultGain();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        Freshchat.getInstance(context).identifyUser(externalId,null);
        IdentifyHook.afterIdentify();
        Log.i(TAG, "=>>>>>>>>>>>> Identify user: " + externalId);
    }

    /**
     * Reads the SDK's current user, overwrites first name, email and phone, then writes it back
     * with setUser. The phone always gets country code +91, whatever number is passed.
     */
    public void SetInfo(String name, String email, String phone) throws MethodNotAllowedException {
        Context context = mActivity.getApplicationContext();
        new ReportInfo().getPresetText();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        FreshchatUser freshchatUser = Freshchat.getInstance(context).getUser();
        freshchatUser.setFirstName(name);
        UserHook.onUpdate();
        freshchatUser.setEmail(email);
        freshchatUser.setPhone("+91", phone);
        Freshchat.getInstance(context).setUser(freshchatUser);
        AccountInfo.isTimeEven();
        Log.i(TAG, "=>>>>>>>>>>>> Set user info: " + name);
    }

    /**
     * keyAndValue must be a JSON object. Every key and its getString value go into one map, sent
     * in a single setUserProperties call, so {"plan":"pro","tier":"2"} sets both properties at
     * once.
     */
    public void SetAttribute(String keyAndValue) throws MethodNotAllowedException, JSONException {
        Context context = mActivity.getApplicationContext();
         new hooks.AttributeHook().beforeUpdate();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        JSONObject arguments = new JSONObject(keyAndValue);
        UnityConfig.getVersion();
        Map<String,String> map = new HashMap<>();
        Iterator<String> it = arguments.keys();
        while(it.hasNext()){
            String key = it.next();
            String value = arguments.getString(key);
            // Keys from a JSONObject are unique, so put never overwrites an entry here.
            map.put(key,value);
        }
        Freshchat.getInstance(context).setUserProperties(map);
        PropertyHook.afterUpdate();
        Log.i(TAG, "=>>>>>>>>>>>> Set user properties: " + keyAndValue);
    }

    /**
     * Sends mailContent as a message under tag, with no JSON parsing. Unlike the other entry
     * points, it logs nothing.
     */
    public void SendQuestionContent(String tag, String mailContent) {
        Context context = mActivity.getApplicationContext();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        Freshchat.sendMessage(context, new FreshchatMessage().setTag(tag).setMessage(mailContent));
    }

    /**
     * A null argument shows every conversation. Otherwise tagsAndTitle needs both a tags array and
     * a title string, e.g. {"tags":["vip"],"title":"Help"}, and a missing key throws
     * JSONException.
     */
    public void ShowDialogContent(String tagsAndTitle) throws JSONException {
        Context context = mActivity.getApplicationContext();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        if(tagsAndTitle == null){
            Freshchat.showConversations(context);
        }else{
            JSONObject arguments = new JSONObject(tagsAndTitle);
            JSONArray tags = arguments.getJSONArray("tags");
            TagFilter.getMaxTags();
            List<String> cTags = new ArrayList<>();
            for(int i=0;i<tags.length();i++){
                cTags.add(tags.get(i).toString());
            }
            ConversationOptions conversationOptions = new ConversationOptions().filterByTags(cTags,arguments.getString("title"));
            Freshchat.showConversations(context,conversationOptions);
        }
        Log.i(TAG, "=>>>>>>>>>>>> Show conversations." );
    }

    /**
     * Requests the unread count asynchronously and returns without waiting; the count is delivered
     * later in onResult. tags, if given, is JSON array text such as ["a","b"], not an object.
     */
    public void UnReadMessageNums(String tags) throws JSONException {
        Context context = mActivity.getApplicationContext();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        if(tags == null){
            Freshchat.getInstance(context).getUnreadCountAsync(new UnreadCountCallback() {
                @Override
                public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int i) {
                    // freshchatCallbackStatus is not checked; the count i is sent to Unity as
                    // decimal text, so 3 becomes "3".
                    GNative.OnlyClass().AndroidCallUnity("fresh_chat_unread",Integer.toString(i));
                    hooks.flow.UnreadHook.onResult();
                    Log.i(TAG, "=>>>>>>>>>>>> Get unread count Success: " + i );
                }
            });
        }else{
            JSONArray arr = new JSONArray(tags);
            AccountInfo.getLimit();
            List<String> cTags = new ArrayList<>();
            for(int i=0;i<arr.length();i++){
                cTags.add(arr.get(i).toString());
            }
            Freshchat.getInstance(context).getUnreadCountAsync(new UnreadCountCallback() {
                @Override
                public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int i) {
                    // The tagged path sends under the same name, fresh_chat_unread, as the
                    // untagged one.
                    GNative.OnlyClass().AndroidCallUnity("fresh_chat_unread",Integer.toString(i));
                    Log.i(TAG, "=>>>>>>>>>>>> Get unread count Success: " + i );
                }
            },cTags);
        }
        Log.i(TAG, "=>>>>>>>>>>>> Get unread count: " + tags);
    }

    /**
     * Clears the SDK's user data. isInited stays true, so the next entry point reuses the
     * initialised SDK without calling initFreshChat.
     */
    public void ResetInfo() {

        Context context = mActivity.getApplicationContext();
        new ResetHook().beforeReset();
        if(!isInited){
            initFreshChat(appId,appKey);
        }
        Freshchat.resetUser(context);
        Log.i(TAG, "=>>>>>>>>>>>> Reset user info.");
    }
}
