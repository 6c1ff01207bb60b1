package au.gov.welsarix.lib.sellanor.dashboard

/**
 * Represents the all the possible states of the view
 */
enum class State {
    /**
     * Initial state. While in it, the loading flag never shows progress.
     */
    INITIALISING,
    SUMMARY,
    CHILD_DETAILS,
    SUBSIDY_BREAKDOWN,
    COVID_EXTRA_HOURS,
    COVID_CARE_HOURS_GONE_DOWN,
    COVID_ACTIVITY_HOURS_MORE_THAN_ZERO,
    COVID_REVIEW_AND_SUBMIT,
    COVID_DECLARATION,
    COVID_NOT_ELIGIBLE,
    COVID_RECEIPT
}
