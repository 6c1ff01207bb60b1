/*
 * Builds the current-course view by inflating a data-bound layout, creating a
 * CurrentCourseViewObservable from the shared viewModel and binding it as the layout's
 * viewObservable variable. The course details list does not go through the binding. Instead, an
 * observer on courseDetailsLive hands each emitted list to the LabelTextListView through
 * setValues. All observation is tied to viewLifecycleOwner, so it ends when the view is destroyed
 * and is set up again on each onCreateView.
 */
package au.gov.welsarix.tortaren.fragments.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.summary.CurrentCourseViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView

class CurrentCourseFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself, and attaching here would add it twice.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_current_course,
            container,
            false
        )
        val viewObservable = CurrentCourseViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root
        with (root.findViewById<LabelTextListView>(ViewIds.ltlv_course_details)) {
            viewObservable.courseDetailsLive.observe(viewLifecycleOwner, Observer { list ->
                Logger.tag(logTag).debug("Observer Update courseDetails Data.")
                this.setValues(list)
            })
        }

        return root
    }
}
