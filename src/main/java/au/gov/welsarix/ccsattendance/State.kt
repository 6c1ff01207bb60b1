/*
 * Enumerates the screens of the attendance flow that a view transition can target.
 */
package au.gov.welsarix.ccsattendance

enum class State {
    Initialising,
    ChildSelection,
    AttendanceSummary,
    AttendanceDetails,
    Reason,
    Receipt,
}
