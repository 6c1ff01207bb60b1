/*
 * Inflates the student ID layout, binds a StudentIdViewObservable built from the shared viewModel,
 * and wires the text field to it by hand. The observable's textInput takes the EditText found by
 * ID, and each edit it reports is passed to the observable's editFinished with the callback's two
 * strings unchanged.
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
import au.gov.welsarix.tortaren.viewobservables.common.StudentIdViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

/**
 * Student ID screen.
 */
class StudentIdFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_student_id,
            container,
            false
        )

        // Must exist before attachEditText runs, since the callback below refers to this same
        // instance.
        val viewObservable = StudentIdViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)

        // manual injection of view elements
        val editField = viewDataBinding.root.findViewById<EditText>(ViewIds.tiet_text_field_id)
        // The field is looked up in the inflated root, so ViewIds.tiet_text_field_id has to be
        // present in fragment_student_id.
        viewObservable.textInput.attachEditText(editField) { jsMethod: String, value: String ->
            viewObservable.editFinished(jsMethod, value)
        }

        return viewDataBinding.root
    }
}
