/*
 * Records which kind of library launch was requested and converts it into a
 * StartLibraryActivityEvent. The constructor is private, so instances come only from the companion
 * factories, and each factory sets exactly one flag. The enrolments, attendance and
 * schooling-details factories also store a child CRN. createStartLibraryActivityEvent resolves a
 * LibraryName from the given acronym and adds the child CRN argument only for those three kinds.
 */
package au.gov.welsarix.lib.sellanor.dashboard.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent

class LaunchLibraryEvent private constructor() : Event() {
    /**
     * This field is public, mutable and defaults to empty, and createStartLibraryActivityEvent
     * forwards it only for enrolments, attendance or schooling-details events.
     */
    var childCrn: String = ""
    private var withholdings = false
    private var reconciliation = false
    private var activityTest = false
    private var enrolments = false
    private var attendance = false
    private var schoolingDetails = false
    private var fie = false

    val isWithholdingsEvent: Boolean
        get() = withholdings

    val isReconciliationEvent: Boolean
        get() = reconciliation

    val isActivityTestEvent: Boolean
        get() = activityTest

    val isLaunchEnrolmentsEvent: Boolean
        get() = enrolments

    val isAttendanceEvent: Boolean
        get() = attendance

    val isSchoolingDetailsEvent: Boolean
        get() = schoolingDetails

    val isLaunchFieEvent: Boolean
        get() = fie

    fun createStartLibraryActivityEvent(libraryAcronym: String): StartLibraryActivityEvent {
        // LibraryName.valueOf throws IllegalArgumentException unless the acronym exactly matches a
        // constant name, including its case.
        val startLibraryActivityEvent = StartLibraryActivityEvent(LibraryName.valueOf(libraryAcronym))
        // Withholdings, reconciliation, activity-test and fie events are returned with no
        // arguments.
        if (isLaunchEnrolmentsEvent || isAttendanceEvent || isSchoolingDetailsEvent) {
            startLibraryActivityEvent.addArg(CHILD_CRN_KEY, childCrn)
        }
        return startLibraryActivityEvent
    }
    companion object {
        /**
         * This is the argument key the child CRN is stored under in the StartLibraryActivityEvent.
         */
        const val CHILD_CRN_KEY: String = "childCrn"
        fun createWithholdingsEvent(): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.withholdings = true
            return launchLibraryEvent
        }

        fun createActivityTestEvent(): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.activityTest = true
            return launchLibraryEvent
        }

        fun createReconciliationEvent(): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.reconciliation = true
            return launchLibraryEvent
        }

        /**
         * For example, createEnrolmentsEvent("X") gives isLaunchEnrolmentsEvent true with every
         * other flag false, and its start event maps childCrn to "X".
         */
        fun createEnrolmentsEvent(childCrn: String): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.enrolments = true
            launchLibraryEvent.childCrn = childCrn
            return launchLibraryEvent
        }

        fun createAttendanceEvent(childCrn: String): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.attendance = true
            launchLibraryEvent.childCrn = childCrn
            return launchLibraryEvent
        }

        fun createSchoolingDetailsEvent(childCrn: String): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.schoolingDetails = true
            launchLibraryEvent.childCrn = childCrn
            return launchLibraryEvent
        }

        fun createFieEvent(): LaunchLibraryEvent {
            val launchLibraryEvent = LaunchLibraryEvent()
            launchLibraryEvent.fie = true
            return launchLibraryEvent
        }
    }
}
