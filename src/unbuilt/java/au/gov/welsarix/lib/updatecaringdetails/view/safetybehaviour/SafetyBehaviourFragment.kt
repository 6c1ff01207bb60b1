package au.gov.welsarix.lib.updatecaringdetails.view.safetybehaviour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.core.shared.library.resources.BR2
import app.core.shared.library.resources.LayoutIds
import app.core.shared.library.resources.ViewIds
import app.core.shared.library.resources.base.BaseBindingFragment

/**
 * Fragment in which the user enters the hours spent on safety and behaviour.
 */
class SafetyBehaviourFragment : BaseBindingFragment() {

  private lateinit var viewObservable: SafetyBehaviourViewObservable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created here rather than in onCreateView so it exists before the view is inflated and stays
    // the same across view recreation. The callback lets the observable hide the keyboard.
    viewObservable = SafetyBehaviourViewObservable(tortaRexViewModel()) {hideKeyboard() }
    viewObservable.listenToLifecycle(this)

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_safety_behaviour, container, false)

    // Looking up the text field inside tv_safety ties this binding to that view's field.
    val safetyView: View = binding.root.findViewById(ViewIds.tv_safety)
    viewObservable.textField.bindEditText(safetyView.findViewById(ViewIds.tiet_text_field_id)) { jsMethod, value ->
      viewObservable.editFinished(jsMethod, value)
    }

    setUpTitle(binding.root.findViewById(ViewIds.tv_title))

    binding.setVariable(BR2.viewObservable, viewObservable)

    return binding.root
  }
}
