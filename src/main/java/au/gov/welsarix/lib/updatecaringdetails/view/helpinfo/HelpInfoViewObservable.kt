/*
 * Holds the data-binding state for the help screen. It subscribes to the view model's "helpText"
 * value and keeps the last non-null text for the fragment to read. A SelectionState toggle chooses
 * between page topics and all topics. Each change of the toggle re-notifies the two visibility
 * properties derived from it. showingAll is written from outside, by the adapter's filter
 * callback.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.helpinfo

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import au.gov.welsarix.lib.updatecaringdetails.AbstractUpdateTortaRexViewObservable
import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.ui.state.SelectionState

/**
 * Databinding observable for the help Info
 */
class HelpInfoViewObservable(updateTortaRexViewModel: UpdateTortaRexViewModel) : AbstractUpdateTortaRexViewObservable(updateTortaRexViewModel), NavController.OnDestinationChangedListener {

  /**
   * Every value published under "helpText" goes through initHelpText.
   */
  override fun getObservableIds(): List<String> = listOf(
      updateTortaRexViewModel.observe("helpText") { value: String? -> initHelpText(value) }
    )

  @field:Bindable
  val selector: SelectionState = SelectionState()

  @field:Bindable
  var showingAll = true
    set(value) {
      field = value
      notifyPropertyChanged(BR.showingAll)
    }

  var helpText = ""
    private set

  fun initHelpText(helpText: String?) {
    // A null value is ignored, so helpText keeps its previous value, which starts as empty.
    if (helpText != null) {
      this.helpText = helpText
    }
  }

  /**
   * The configure callback routes each toggle change to notifyStateChanged.
   */
  init {
    // Toggle between the topics of this page and all topics
    selector.configure(mutableMapOf(
        "value" to "true",
        "trueLabel" to "Topics on this page",
        "falseLabel" to "All topics",
        "onChanged" to "yupChanged"
    )) { onChanged, newValue -> notifyStateChanged(onChanged, newValue) }
  }

  @get:Bindable
  val allHelpVisibility: Int
    get() {
      // The two getters are always opposite: selected gives all GONE and page VISIBLE, unselected
      // gives the reverse.
      return if (selector.isSelected) View.GONE else View.VISIBLE
    }

  @get:Bindable
  val pageHelpVisibility: Int
    get() {
      return if (selector.isSelected) View.VISIBLE else View.GONE
    }

  fun notifyStateChanged(onChanged: String, newValue: Boolean) {
    // Both ids are notified because both values derive from isSelected. The callback's arguments
    // are not used.
    notifyPropertyChanged(BR.allHelpVisibility)  // Notify listener that the values have changed
    notifyPropertyChanged(BR.pageHelpVisibility)
  }

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {}
}
