package au.gov.welsarix.immunisation

/**
 * The immunisation flow's screens. Constant names must match the strings the script sends, because
 * they are converted with valueOf.
 */
enum class State {
    INITIAL,
    CHILD_MEDICARE_CARD_DETAILS,
    NO_MEDICARE_CARD,
    REVIEW_AND_SUBMIT,
    DECLARATION,
    RECEIPT
}
