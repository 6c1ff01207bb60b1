/*
 * Bridges the dashboard summary from the JS module "dhs-ccs-dashboard" to Android data binding.
 * The JS engine assigns maps and lists to the @JsBinding properties. Their setters unpack these
 * values into bindable fields, button states and the child list adapter, mostly inside launch(UI)
 * coroutines, and notify bound views through PropertyIds. Tap handlers work the other way: they
 * send the action name that the JS data supplied back to the engine with dispatchAction. Children
 * are shown only if adapter is assigned before the children setter's coroutine runs.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.TextUtils

import au.gov.welsarix.ccsdashboard.AppServices
import au.gov.welsarix.ccsdashboard.JsDataMapper
import au.gov.welsarix.ccsdashboard.PropertyIds
import au.gov.welsarix.ccsdashboard.adapters.ChildItemAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.buttons.ButtonState

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class SummaryViewModel : BaseObservable() {
  var adapter: ChildItemAdapter? = null

  @Bindable
  var withholding = ""

  @Bindable
  val enrolmentsButton: ButtonState = ButtonState()

  @Bindable
  val withholdingsButton: ButtonState = ButtonState()

  @Bindable
  var customerHours = ""
    set(value) {
      field = value
      notifyPropertyChanged (PropertyIds.CUSTOMER_HOURS)
    }

  @Bindable
  var partnerHours = ""
    set(value) {
      field = value
      notifyPropertyChanged (PropertyIds.PARTNER_HOURS)
    }

  @Bindable
  var partnerHidden = true
    set(value) {
      field = value
      notifyPropertyChanged (PropertyIds.PARTNER_HIDDEN)
    }

  @Bindable
  private var  fieButton : Map<String, Any?>? = null
    set(value) {
      field = value
    }

  // The income estimate from JS is kept as the FIE button's data.
  @JsBinding(path = "summary.incomeEstimate", module = "dhs-ccs-dashboard", observe = true)
  var jsIncomeEstimate : Map<String, Any?>? = null
    set(value) {
      fieButton = value
    }

  /**
   * Reads from the map held in fieButton. A missing map, a missing key or a non-Boolean value all
   * give false, so the button is visible by default.
   */
  @Bindable
  fun getFieHidden() = fieButton?.get("hidden") as? Boolean ?: false
  @Bindable
  fun getFieIncome() = fieButton?.get("income")
  @Bindable
  fun getFieFinancialYear() = fieButton?.get("financialYear")

  fun fieButtonClick(){
    AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", fieButton?.get("onTapped") as? String ?: "")
  }


  @JsBinding(path = "summary.enrolmentButton", module = "dhs-ccs-dashboard", observe = true)
  var jsEnrolmentBtn : Map<String, Any?>? = null
    set(value) {
      if (value != null) {
        launch(UI) {
          enrolmentsButton.update(value) { onTapped ->
            AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", onTapped)
          }
          // enrolmentsButton is a val that is updated in place, so its reference never changes,
          // and this notification is what makes bound views read it again.
          notifyPropertyChanged(PropertyIds.ENROLMENTS_BUTTON)

        }
      }
    }

  @JsBinding(path = "summary.withholdingButton", module = "dhs-ccs-dashboard")
  var jsWithholdings : Map<String, Any?>? = null
    set(value) {
      if (value != null) {
        launch(UI) {
          withholdingsButton.update(value) { onTapped ->
            AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", onTapped)
          }
          notifyPropertyChanged(PropertyIds.WITHHOLDINGS_BUTTON)
        }
      }
    }

  @Bindable
  var activityTestCardHidden = false

  @JsBinding(path = "summary.children", module = "dhs-ccs-dashboard")
  var jsChildren : ArrayList<Any?>? = null
    set(value) {
      if (value != null) {
        launch(UI) {
          // The property is copied to a local so the null check can smart-cast it. If no adapter
          // is set when this runs, the list is discarded.
          val adapter = adapter
          if (adapter != null) {
            // Each map is wrapped together with its position in the list; for example, the third
            // element gets index 2.
            adapter.setItems(value.mapIndexed { index, map ->
              ChildItemViewModel(index, JsDataMapper.map(map))
            })
          }
        }
      }
    }

  @JsBinding(path = "summary.activityTestHours", module = "dhs-ccs-dashboard", observe = true)
  var jsActivityTestHours : Map<String, Any?>? = null
    set(value) {
      if (value != null) {
        // A map with neither key changes nothing at all, not even hidden or onTapped.
        if (!value.containsKey("you") && !value.containsKey("partner")) {
          return
        } else {
          launch(UI) {
            if (value.containsKey("you")) {
              customerHours = (value["you"] as Int).toString()
            }
            // Unlike customerHours, a missing partner value clears the text. For example, {you=10}
            // gives customerHours "10" and partnerHours "", so the next line sets partnerHidden to
            // true.
            partnerHours = if (value.containsKey("partner")) (value["partner"] as Int).toString() else ""
            partnerHidden = TextUtils.isEmpty(partnerHours)
            activityTestCardHidden = (value["hidden"] as? Boolean) ?: false
            activityTestOnTapped = (value["onTapped"] as? String) ?: ""
          }
        }
      }
    }

  /**
   * Holds the action name from the last activityTestHours update, which onActivityTestClicked
   * dispatches unchanged.
   */
  private var activityTestOnTapped = ""

  fun onActivityTestClicked() {
    AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", activityTestOnTapped)
  }
}
