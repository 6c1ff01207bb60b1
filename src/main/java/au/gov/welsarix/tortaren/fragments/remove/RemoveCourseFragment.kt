/*
 * Builds the remove-course screen: it inflates the remove course layout through data binding,
 * creates a RemoveCourseViewObservable from the fragment's viewModel and context, and binds it as
 * the layout's viewObservable variable. A new observable is made each time the view is created.
 */
package au.gov.welsarix.tortaren.fragments.remove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.remove.RemoveCourseViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Fragment to allow the user to remove a course
 */
class RemoveCourseFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.removeCourse, container, false)
        val viewObservable = RemoveCourseViewObservable(viewModel, requireContext())

        // The view observable gets its lifecycle before it is bound to the layout
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        // Setting the lifecycle owner lets LiveData read by binding expressions refresh the
        // layout, and stops those updates once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }
}
