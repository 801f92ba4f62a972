/*
 * Robolectric tests for the GFreshChat singleton, observed through three outputs: its log lines
 * under the Freshchat tag, the screens it starts on the application, and the messages UnityLog
 * records. Before each test, MainActivity is started so the chat has its Activity, the chat is
 * initialised with app-1, and ResetInfo is called. Because the singleton persists across tests,
 * this reset keeps messages from earlier tests out of the unread counts.
 */
package com.pelmeza.globalclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GFreshChatTest {
    private final GFreshChat chat = GFreshChat.OnlyClass();

    @Before
    public void start() {
        // MainActivity.onCreate calls GFreshChat's InitActivity, which the chat calls below come
        // after.
        Robolectric.buildActivity(MainActivity.class).setup();
        chat.initFreshChat("app-1", "key-1");
        // Clears any sent messages so every unread count starts at zero.
        chat.ResetInfo();
    }

    @Test
    public void initFreshChatInitsTheSdkWithTheAppId() {
        chat.initFreshChat("app-2", "key-2");
        // Initialisation logs "init" followed by the app ID.
        assertTrue(chatLog().contains("init app-2"));
    }

    @Test
    public void firstCallInitsLazilyWithTheStoredIdsOnce() throws Exception {
        Field isInited = GFreshChat.class.getDeclaredField("isInited");
        isInited.setAccessible(true);
        // Setting the private isInited flag back to false mimics a fresh start. The log reset then
        // limits the count to lines from this test.
        isInited.set(chat, false);
        ShadowLog.reset();
        chat.SendQuestionContent("pay", "first");
        chat.SendQuestionContent("pay", "second");
        // Two calls produce one init line: the chat initialises lazily on first use, reusing the
        // app ID stored in start().
        assertEquals(1, chatLog().stream().filter(line -> line.startsWith("init ")).count());
        assertTrue(chatLog().contains("init app-1"));
    }

    @Test
    public void identityUserIdentifiesTheExternalId() throws Exception {
        chat.IdentityUser("player-7");
        assertTrue(chatLog().contains("identify player-7"));
    }

    @Test
    public void setInfoSetsNameEmailAndPhone() throws Exception {
        chat.SetInfo("Ann", "ann@example.com", "5550100");
        // The logged phone number gets a "+91 " prefix.
        assertTrue(chatLog().contains("user Ann ann@example.com +91 5550100"));
    }

    @Test
    public void setAttributeSendsEachValueAsText() throws Exception {
        chat.SetAttribute("{\"level\":3}");
        // The JSON value 3 is logged as text inside a map.
        assertTrue(chatLog().contains("user properties {level=3}"));
    }

    @Test
    public void faqsShowsAllOrFilteredByEachFilter() throws Exception {
        chat.FAQs(null);
        assertEquals("FAQs", shownScreen());
        chat.FAQs("{\"category_title\":\"Pay\",\"category_tags\":[\"p\",5],\"article_title\":\"How\","
                + "\"article_tags\":[\"h\"],\"contact_title\":\"Us\",\"contact_tags\":[\"c\"]}");
        // Each title and tags pair given becomes one line in the form "KIND title: [tags]". A
        // non-string tag such as 5 is printed as is.
        assertEquals("FAQs\nCATEGORY Pay: [p, 5]\nARTICLE How: [h]\nCONTACT Us: [c]", shownScreen());
        // A title given without its matching tags array throws JSONException.
        assertThrows(JSONException.class, () -> chat.FAQs("{\"article_title\":\"How\"}"));
    }

    @Test
    public void unreadCountsTheSentMessagesOfTheTagsUntilShown() throws Exception {
        chat.SendQuestionContent("pay", "Where is my order?");
        chat.SendQuestionContent("pay", "Order 42 is missing");
        chat.SendQuestionContent("bug", "It crashed");
        // Two of the three messages carry the pay tag, so the count is 2; a null tag list counts
        // all three.
        chat.UnReadMessageNums("[\"pay\"]");
        assertEquals(UnityLog.message("fresh_chat_unread", "2"), UnityLog.last());
        chat.UnReadMessageNums(null);
        assertEquals(UnityLog.message("fresh_chat_unread", "3"), UnityLog.last());

        chat.ShowDialogContent("{\"tags\":[\"pay\"],\"title\":\"Payments\"}");
        assertEquals("Payments: [pay]", shownScreen());
        chat.UnReadMessageNums("[\"pay\"]");
        // Showing the pay conversation clears pay's count, while the bug message keeps the count
        // for all tags at 1.
        assertEquals(UnityLog.message("fresh_chat_unread", "0"), UnityLog.last());
        chat.UnReadMessageNums(null);
        assertEquals(UnityLog.message("fresh_chat_unread", "1"), UnityLog.last());
    }

    @Test
    public void showDialogContentShowsAllWithoutOptionsAndNeedsATitle() throws Exception {
        chat.SendQuestionContent("bug", "It crashed");
        chat.ShowDialogContent(null);
        // With no options, every conversation is shown, which clears all counts. Options without a
        // title throw JSONException.
        assertEquals("Conversations", shownScreen());
        chat.UnReadMessageNums(null);
        assertEquals(UnityLog.message("fresh_chat_unread", "0"), UnityLog.last());
        assertThrows(JSONException.class, () -> chat.ShowDialogContent("{\"tags\":[\"bug\"]}"));
    }

    @Test
    public void resetInfoForgetsTheMessages() throws Exception {
        chat.SendQuestionContent("pay", "Where is my order?");
        chat.ResetInfo();
        chat.UnReadMessageNums(null);
        assertEquals(UnityLog.message("fresh_chat_unread", "0"), UnityLog.last());
    }

    private static List<String> chatLog() {
        // Keeps only the message text of the Freshchat log lines.
        return ShadowLog.getLogsForTag("Freshchat").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String shownScreen() {
        // Takes the next activity started on the application and reads its "text" extra.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("text");
    }
}
