package au.gov.welsarix.childschoolingdetails

/**
 * States for supported when managing collection of child schooling details.
 */
enum class State {
    /**
     * Each constant must have a matching branch in createLayoutFor.
     */
    INITIALISING,
    STUDY_LEVEL,
    COURSE_DETAILS,
    RECEIPT,
    NEXT_STEPS
}
