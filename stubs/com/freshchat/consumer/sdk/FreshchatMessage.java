// Stand-in for the chat SDK's message.
package com.freshchat.consumer.sdk;

public class FreshchatMessage {
    String tag;
    String text;
    boolean read;

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FreshchatMessage setMessage(String text) {
        this.text = text;
        return this;
    }
}
