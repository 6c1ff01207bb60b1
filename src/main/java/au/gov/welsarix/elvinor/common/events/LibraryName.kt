/*
 * Enumerates the library targets that a StartLibraryActivityEvent can name when asking for a
 * library activity to start.
 */
package au.gov.welsarix.elvinor.common.events

enum class LibraryName {
    ACTIVITY_TEST,
    ADDRESS_ACCOMMODATION_CONTACT_DETAILS,
    ATTENDANCE,
    CHILD_SCHOOLING_DETAILS,
    ENROLMENTS,
    FAMILY_INCOME_ESTIMATE,
    PAYMENT_BALANCING,
    PAYMENT_CHOICES,
    REPORT_EMPLOYMENT_INCOME,
    WITHHOLDINGS,
}
