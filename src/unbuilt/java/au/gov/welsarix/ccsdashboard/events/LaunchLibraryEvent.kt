/*
 * Describes which library activity to launch, as one of five kinds picked by a companion factory
 * that sets exactly one flag. The private constructor means these factories are the only way to
 * build one. createStartLibraryActivityEvent then turns it into a StartLibraryActivityEvent,
 * adding the child CRN argument only for the enrolments and attendance kinds.
 */
package au.gov.welsarix.ccsdashboard.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent

class LaunchLibraryEvent private constructor() : Event() {

    /**
     * For an event built by a factory, exactly one of these five flags is true, and nothing
     * outside the companion can change them afterwards.
     */
    private var fie: Boolean = false
    private var enrolments: Boolean = false
    private var activityTest: Boolean = false
    private var attendance: Boolean = false
    private var withholdings: Boolean = false
    /**
     * Stays empty unless set by the enrolments or attendance factory or by setChildCrn.
     */
    private var childCrn: String = ""

    fun isLaunchFieEvent(): Boolean {
        return fie
    }

    fun isLaunchEnrolmentsEvent(): Boolean {
        return enrolments
    }

    fun isActivityTestEvent(): Boolean {
        return activityTest
    }

    fun isAttendanceEvent(): Boolean {
        return attendance
    }

    fun isWithholdingsEvent(): Boolean {
        return withholdings
    }


    /**
     * This is public, so the CRN can be changed after creation, but it is only forwarded for
     * enrolments or attendance events.
     */
    fun setChildCrn(value: String) {
        childCrn = value
    }

    fun getChildCrn(): String {
        return childCrn
    }


    fun createStartLibraryActivityEvent(libraryAcronym: String): StartLibraryActivityEvent {
        val event = StartLibraryActivityEvent(libraryAcronym)
        // For the other three kinds the CRN is dropped even if set. For example,
        // createActivityTestEvent() followed by setChildCrn(...) yields an event with no childCrn
        // argument.
        if (this.isLaunchEnrolmentsEvent() || this.isAttendanceEvent()) {
            event.addArg(CHILD_CRN_KEY, this.getChildCrn())
        }
        return event
    }

    companion object {

        /**
         * This is the argument key the child CRN is stored under in the StartLibraryActivityEvent.
         */
        private const val CHILD_CRN_KEY = "childCrn"

        fun createLaunchFieEvent(): LaunchLibraryEvent {
            val event = LaunchLibraryEvent()
            event.fie = true
            return event
        }

        fun createLaunchEnrolmentsEvent(childCrn: String): LaunchLibraryEvent {
            val event = LaunchLibraryEvent()
            event.enrolments = true
            event.setChildCrn(childCrn)
            return event
        }

        fun createActivityTestEvent(): LaunchLibraryEvent {
            val event = LaunchLibraryEvent()
            event.activityTest = true
            return event
        }

        fun createAttendanceEvent(childCrn: String): LaunchLibraryEvent {
            val event = LaunchLibraryEvent()
            event.attendance = true
            event.setChildCrn(childCrn)
            return event
        }

        fun createWithholdingsEvent(): LaunchLibraryEvent {
            val event = LaunchLibraryEvent()
            event.withholdings = true
            return event
        }

    }
}
