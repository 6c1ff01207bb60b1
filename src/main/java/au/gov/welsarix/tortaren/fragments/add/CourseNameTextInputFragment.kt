/*
 * Shows free-text entry of a course name. It inflates the layout, binds a
 * CourseNameTextInputViewObservable tied to the view lifecycle and attaches the layout's text
 * field to the observable's textInput, so finished edits reach editFinished.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.CourseNameTextInputViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

class CourseNameTextInputFragment : AbstractTortaRenFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      inflater, LayoutIds.course_name_text_input, container,
      false
    )
    val viewObservable = CourseNameTextInputViewObservable(viewModel)
    viewObservable.observeLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingVariables.viewObservable, viewObservable)
    val view: View = binding.root
    // The Kotlin type is nullable, so a missing id surfaces only when attachEditText uses the
    // field.
    val editField = view.findViewById<EditText>(ViewIds.tiet_text_field_id)
    // The lambda passes the method name and entered value unchanged to editFinished.
    viewObservable.textInput.attachEditText(editField, { jsMethod: String, value: String ->
      viewObservable.editFinished(
        jsMethod,
        value
      )
    })
    // The same root returned as view above.
    return binding.getRoot()
  }
}
