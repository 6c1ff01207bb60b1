/*
 * A fixed set of screen contexts, each carrying a lowercase id; its string form can be passed as
 * the contextId that HelpItemAdapter.loadAdapter matches, ignoring case, against help_contexts
 * entries.
 */
package au.gov.welsarix.centrelinkexpressplus.library.common.model;

import org.jetbrains.annotations.NotNull;

/**
 * Help context identifiers; {@link #toString()} returns the id.
 */

public enum BmHelpContext {
    HOME("home"),
    PROFILE("profile"),
    INBOX("inbox"),
    ASSISTANT("assistant"),
    MORE("more"),
    LOCATOR("locator"),
    SETTINGS("settings"),
    VAULT("vault");

    private final String id;

    BmHelpContext(String id) {
        this.id = id;
    }

    @NotNull
    @Override
    public String toString() {
        return id;
    }
}
