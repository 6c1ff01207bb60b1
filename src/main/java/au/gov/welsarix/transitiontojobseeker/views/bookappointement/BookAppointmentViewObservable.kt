/*
 * Backs the book appointment screen: content under the bookAppointment.content key is rendered
 * into the inherited markdown observable, and the appointment button key is bound through
 * primaryObservable.
 */
package au.gov.welsarix.transitiontojobseeker.views.bookappointement

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable

internal class BookAppointmentViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    context: Context
) : MarkdownViewObservable(transitionToJobseekerViewModel, context) {

    /**
     * The content value arrives as a nullable String and is passed unchanged to markdown.update,
     * so that update must accept null.
     */
    override val observableIds
        get() = listOf(
            viewObserve<String?>("bookAppointment.content") { markdown.update(context, it) }
            ,
            viewObserveButtonDispatchAction(
                "bookAppointment.appointmentButton",
                primaryObservable
            )
        )
}
