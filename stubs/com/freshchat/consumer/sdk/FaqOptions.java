// Stand-in for the chat SDK's FAQ screen options: each filter becomes a line of the screen.
package com.freshchat.consumer.sdk;

import java.util.List;

public class FaqOptions {
    public enum FilterType { CATEGORY, ARTICLE }

    final StringBuilder filters = new StringBuilder();
    /**
     * These flags are only stored and nothing here reads them, while the SDK's FAQ screens follow
     * them.
     */
    boolean categoriesAsGrid;
    boolean contactUsOnAppBar;
    boolean contactUsOnFaqScreens;
    boolean contactUsOnFaqNotHelpful;

    public FaqOptions showFaqCategoriesAsGrid(boolean show) {
        categoriesAsGrid = show;
        return this;
    }

    public FaqOptions showContactUsOnAppBar(boolean show) {
        contactUsOnAppBar = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        contactUsOnFaqScreens = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqNotHelpful(boolean show) {
        contactUsOnFaqNotHelpful = show;
        return this;
    }

    public FaqOptions filterByTags(List<String> tags, String title, FilterType type) {
        filters.append('\n').append(type).append(' ').append(title).append(": ").append(tags);
        return this;
    }

    public FaqOptions filterContactUsByTags(List<String> tags, String title) {
        filters.append("\nCONTACT ").append(title).append(": ").append(tags);
        return this;
    }
}
