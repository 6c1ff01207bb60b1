/*
 * Shows the course-code step. A CourseCodeViewObservable built on viewModel is bound to the layout
 * and tied to the view lifecycle. Its otherCodeTextInput is then attached to the layout's text
 * field, so finished edits return through editFinished.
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
import au.gov.welsarix.tortaren.viewobservables.add.CourseCodeViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

class CourseCodeFragment : AbstractTortaRenFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
      LayoutIds.course_code, container, false)
    val viewObservable = CourseCodeViewObservable(viewModel)
    viewObservable.observeLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingVariables.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner

    val view = binding.root
    // Declared non-null, so a layout without this id fails here at once rather than later.
    val otherCodeTextInput:EditText = view.findViewById(ViewIds.tiet_text_field_id)
    // The lambda hands the method name and value straight to editFinished on the same observable
    // that the layout binds.
    viewObservable.otherCodeTextInput.attachEditText(otherCodeTextInput) { method, v ->
      viewObservable.editFinished(method, v)
    }
    return view
  }
}
