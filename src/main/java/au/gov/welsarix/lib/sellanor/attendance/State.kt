/*
 * Screens of the attendance flow; createLayout maps each to its view.
 */
package au.gov.welsarix.lib.sellanor.attendance

enum class State {
    Initialising,
    ChildSelection,
    AttendanceSummary,
    AttendanceDetails,
    Reason,
    Receipt
}
