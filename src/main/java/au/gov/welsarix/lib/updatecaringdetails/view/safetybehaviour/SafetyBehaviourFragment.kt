/*
 * Builds the safety and behaviour hours screen. onCreate creates the view observable over the
 * shared view model and ties it to the fragment lifecycle. onCreateView then inflates the layout,
 * wires the hours text field and the error listener, and hands the observable to data binding.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.safetybehaviour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * Fragment in which the user enters the hours spent on safety and behaviour.
 */
class SafetyBehaviourFragment : BaseBindingFragment() {

  private lateinit var viewObservable: SafetyBehaviourViewObservable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The observable is created here so the field is set before onCreateView reads it. The lambda
    // lets the observable close the keyboard when Next or Cancel is handled.
    viewObservable = SafetyBehaviourViewObservable(tortaRexViewModel()) {hideKeyboard() }
    viewObservable.listenToLifecycle(this)

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_safety_behaviour, container, false)

    val safetyView: View = binding.root.findViewById(ViewIds.tv_safety)
    // The EditText sits inside the included tv_safety view. Each finished edit arrives with its
    // method name and value, and is passed to editFinished, which dispatches it to the JS engine.
    viewObservable.textField.attachEditText(safetyView.findViewById<EditText>(ViewIds.tiet_text_field_id)) { jsMethod, value ->
      viewObservable.editFinished(jsMethod, value)
    }

    initErrorListener(binding.root.findViewById(ViewIds.tv_title))

    binding.setVariable(BR2.viewObservable, viewObservable)

    return binding.root
  }
}
