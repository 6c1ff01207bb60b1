/*
 * Feeds a previous courses adapter from two single-value RxJava subjects. titleText and
 * courseDetailsCards are observed into the subjects, and the adapter receives hidden views of them
 * along with a lifecycle owner.
 */
package au.gov.welsarix.tortaren.viewobservables.summary

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.PreviousCoursesAdapter
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import io.reactivex.subjects.SingleSubject
import app.shared.core.data.models.ListItemWithTitle

class PreviousCoursesViewObservable(lifecycleOwner: LifecycleOwner, tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * A SingleSubject succeeds at most once, so only the first title and the first course list
     * that reach these subjects are delivered, and later values are ignored.
     */
    private val titleSubject = SingleSubject.create<String>()
    private val coursesSubject = SingleSubject.create<List<ListItemWithTitle>>()

    /**
     * hide() gives the adapter plain Single views, so it can subscribe but cannot push values. The
     * subjects already exist here because property initialisers run in declaration order.
     */
    val previousCoursesAdapter = PreviousCoursesAdapter(
        lifecycleOwner,
        titleSubject.hide(),
        coursesSubject.hide()
    )

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveString("titleText", titleSubject),
            viewObserveListItemWithTitleArray("courseDetailsCards", coursesSubject)
        )
    }
}
