/*
 * Shows the future-course intent view through data binding alone. A
 * FutureCourseIntentViewObservable made from the shared viewModel is bound as the layout's
 * viewObservable variable, and no widget is wired by hand.
 */
package au.gov.welsarix.tortaren.fragments.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseIntentViewObservable

class FutureCourseIntentFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_future_course_intent,
            container,
            false
        )
        // Declared as the abstract base type because this fragment only calls observeLifecycle on
        // it and passes it to setVariable.
        val viewObservable: AbstractTortaRenViewObservable = FutureCourseIntentViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // setVariable returns false and binds nothing if the layout declares no variable with this
        // id.
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
