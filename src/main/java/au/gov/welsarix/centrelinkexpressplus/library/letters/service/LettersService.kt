package au.gov.welsarix.centrelinkexpressplus.library.letters.service

/** The customer's letters as the landing page's inbox tab shows them. */
class LettersService {

    /** Where the inbox stands: still loading, not subscribed to online letters, or letters (some unread). */
    enum class InboxState {
        LOADING,
        SUBSCRIBE,
        LETTERS,
        LETTERS_UNREAD
    }
}
