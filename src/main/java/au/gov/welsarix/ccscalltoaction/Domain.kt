package au.gov.welsarix.ccscalltoaction

/**
 * Enum for naming of the different CCS domains
 */
enum class Domain {
    CTA,
    FIE,
    TFN,
    CSD,
    GRANDPARENTS,
    ACTIVITY_TEST
}
