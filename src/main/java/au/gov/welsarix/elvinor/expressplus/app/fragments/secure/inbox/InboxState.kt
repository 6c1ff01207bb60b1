package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox

/**
 * Where the inbox stands: loading, the nominee accounts, the letters, not subscribed, subscribing,
 * the subscription's receipt, or an error.
 */
enum class InboxState {
    LOADING,
    ACCOUNTS,
    LETTERS,
    UNSUBSCRIBED,
    SUBSCRIBING,
    RECEIPT,
    TECHNICAL_ERROR
}
