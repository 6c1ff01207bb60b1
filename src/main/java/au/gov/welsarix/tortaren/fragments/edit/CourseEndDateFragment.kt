/*
 * Inflates the course end date layout through data binding, builds a CourseEndDateViewObservable
 * from the context and the fragment's viewModel, and binds it as the layout's viewObservable
 * variable. The observable and the binding both follow viewLifecycleOwner, so they are tied to
 * this view instance rather than to the fragment, which can outlive its view.
 */
package au.gov.welsarix.tortaren.fragments.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.edit.CourseEndDateViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Fragment used to display and edit the end date of the course
 */
class CourseEndDateFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the root detached here; the fragment manager adds the returned view
        // to the container itself.
        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.courseEndDate, container, false
            )
        val context: Context = requireContext()
        val viewObservable = CourseEndDateViewObservable(context, viewModel)

        // The view observable gets its lifecycle before it is bound to the layout
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

}
