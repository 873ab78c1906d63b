/*
 * Settings read from common.json; the nesting gives the JSON path
 * messages.actionBar.showCategoryLabels, and turning that off drops the category label in front of
 * action-bar texts.
 */
package net.alrinix.cobblemonxpoverhaul.config;

public final class CommonConfig {
    public Messages messages = new Messages();

    public static final class Messages {
        public ActionBar actionBar = new ActionBar();
    }

    public static final class ActionBar {
        public boolean showCategoryLabels = true;
    }
}
