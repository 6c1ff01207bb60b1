/*
 * Builds the full details view for a future course from a data-bound layout, with a
 * FutureCourseFullDetailsViewObservable made from the shared viewModel bound as its viewObservable
 * variable. The course details reach their LabelTextListView by hand: each list emitted by
 * courseDetailsLive is passed to setValues while this view's lifecycle is active.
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
import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseFullDetailsViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView

class FutureCourseFullDetailsFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_future_course_full_details,
            container,
            false
        )
        val viewObservable = FutureCourseFullDetailsViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData expressions in the layout would be evaluated once
        // and then never refresh when their values change.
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
