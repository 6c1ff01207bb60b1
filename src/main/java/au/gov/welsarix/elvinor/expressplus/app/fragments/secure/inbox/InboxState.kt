package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox

/** Where the inbox stands: loading, the nominee accounts, the letters, not subscribed, or an error. */
enum class InboxState {
    LOADING,
    ACCOUNTS,
    LETTERS,
    UNSUBSCRIBED,
    TECHNICAL_ERROR
}
