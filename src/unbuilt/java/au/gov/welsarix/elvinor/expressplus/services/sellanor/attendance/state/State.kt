/*
 * Lists the attendance flow's states. Each state is bound to one StateListener, created with the
 * constant and shared by every use of it.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration.DeclarationView2
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details.AttendanceDetailsView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.reason.ReasonView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.receipt.ReceiptView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.AttendanceSummaryView
import app.attendance.state.InitialisingStateHandler
import app.transition.InitialStateTransition
import app.state.events.StateListener

enum class State(val state: StateListener) {
    Initialising(InitialStateTransition()),
    ChildSelection(InitialisingStateHandler()),
    AttendanceSummary(AttendanceSummaryView()),
    AttendanceDetails(AttendanceDetailsView()),
    Reason(ReasonView()),
    Declaration(DeclarationView2()),
    Receipt(ReceiptView());

    /**
     * The view id is whatever order the bound listener reports.
     */
    fun getViewId(): Int = state.getOrder()

    companion object {
        fun fromJavaScriptName(javaScriptState: String): State {
            // valueOf needs the exact constant name: "ChildSelection" works, while
            // "childSelection" throws IllegalArgumentException.
            return valueOf(javaScriptState)
        }
    }
}
