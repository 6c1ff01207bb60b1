/*
 * Holds the bindable state for the safety and behaviour hours screen and keeps it in step with
 * values the shared view model publishes under hoursVM keys. getObservableIds registers one
 * observer per key, and each observer updates a field and calls notifyPropertyChanged so bound
 * views refresh. Text edits travel the other way, through editFinished to the JS engine.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.safetybehaviour

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
/**
 * Observable state for the safety and behaviour hours screen.
 */
class SafetyBehaviourViewObservable(
  private val ucdViewModel: UpdateTortaRexViewModel,
  val hideKeyboardCallback: () -> Unit
) : AbstractBaseObservable(ucdViewModel) {

  @get:Bindable
  var label: CharSequence = ""
    private set

  @get:Bindable
  val textField: AmountInputModel = AmountInputModel(2)

  @get:Bindable
  var hoursInputSublabel: String = ""

  fun editFinished(jsMethod: String, entry: String) {
    viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
  }

  val nextCancelButton = NextCancelButtonModel()

  /**
   * A null map is ignored. Otherwise the label entry must be a String, or the cast throws, and it
   * is converted from markdown before the change is announced.
   */
  private fun setLabelFromMap(value: Map<String, Any>?) {
    value?.also {
      label = ucdViewModel.convertMarkdown(it["label"] as String)
      notifyPropertyChanged(BR2.label)
    }
  }

  override fun getObservableIds() = listOf(
    viewModel.observe("hoursVM.safetyAndBehaviourInputLabel") { map: Map<String, Any>? -> setLabelFromMap(map) },
    viewModel.observe("hoursVM.safetyAndBehaviourTextInput") { map: Map<String, Any>? ->
      handleJavaScriptCallbackForTextField(textField, map, BR2.textField)
    },
    viewModel.observe("hoursVM.hoursInputSublabel") { it: String? -> it?.let { hoursInputSublabel = it; notifyPropertyChanged(BR2.hoursInputSublabel) }  },
    viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR2.nextButton) {
      // On Next, pending text in the field is committed before the keyboard is hidden.
      textField.commitEditText()
      hideKeyboardCallback()
    },
    viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR2.cancelButton) {
      hideKeyboardCallback()
    }
  )
}
