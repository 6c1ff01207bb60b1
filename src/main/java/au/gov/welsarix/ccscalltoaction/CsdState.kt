/*
 * Enumerates three CSD states: initialising, summary and course details.
 */
package au.gov.welsarix.ccscalltoaction

enum class CsdState {
    INITIALISING,
    SUMMARY,
    COURSE_DETAILS,
}
