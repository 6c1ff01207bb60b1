/*
 * Inflates the study-load contact hours layout and binds a StudyLoadContactHoursViewObservable
 * built from the context and the shared viewModel. It then does two steps by hand: it attaches the
 * text field to the observable's textInput, passing each reported edit to editFinished, and it
 * hands the study_load_date view to ViewUtils.setUpView. The class is open, so subclasses may
 * override onCreateView.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import app.base.core.ui.helpers.ViewUtils

/**
 * Study load contact hours screen.
 */
open class StudyLoadContactHoursFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_study_load_contact_hours,
            container,
            false
        )

        val viewObservable = StudyLoadContactHoursViewObservable(
            requireContext(),
            viewModel
        ).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(
            BindingVariables.viewObservable,
            viewObservable
        )

        // Lets LiveData in the layout's binding expressions update the views for as long as the
        // view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        // manual injection of view elements
        viewObservable.textInput.attachEditText(
            binding.root.findViewById<EditText>(ViewIds.tiet_text_field_id)
        ) { jsMethod: String, value: String ->
            viewObservable.editFinished(jsMethod, value)
        }

        // Runs on the inflated view before it is returned, so whatever setUpView applies is in
        // place when the screen is first shown.
        ViewUtils.setUpView(binding.root.findViewById<View>(ViewIds.study_load_date))

        return binding.root
    }
}
