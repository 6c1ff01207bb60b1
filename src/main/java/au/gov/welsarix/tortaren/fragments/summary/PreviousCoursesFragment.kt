/*
 * Lists previous courses in a RecyclerView from a plainly inflated layout with no data binding. A
 * PreviousCoursesViewObservable, given the view lifecycle owner and the shared viewModel, supplies
 * the adapter that the list displays.
 */
package au.gov.welsarix.tortaren.fragments.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.summary.PreviousCoursesViewObservable

class PreviousCoursesFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(
            LayoutIds.fragment_previous_courses,
            container,
            false
        )
        val viewObservable = PreviousCoursesViewObservable(viewLifecycleOwner, viewModel)

        viewObservable.observeLifecycle(viewLifecycleOwner)
        // All list content comes from the observable's adapter, and this fragment never sets items
        // itself.
        with (root.findViewById<RecyclerView>(ViewIds.rv_previous_courses)) {
            itemAnimator = DefaultItemAnimator()
            adapter = viewObservable.previousCoursesAdapter
        }

        return root
    }
}
