/*
 * Backs an address start-date screen: it shows the address being dated, offers an edit button and
 * binds cancel, next and the date field to JavaScript engine input. Each js-prefixed setter
 * receives a value from the engine under the "dhs-update-contact-address" context. It then updates
 * a bindable model, and a callback on that model dispatches user actions back to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import android.text.Spanned

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class AddressStartDateViewModel(context: Context) : DatePickerViewModel(context) {
  /**
   * Holds the HTML-formatted address text. Setting it calls notifyPropertyChanged so bound views
   * redraw.
   */
  @Bindable
  var address: Spanned? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.address)
    }

  @Suppress("MemberVisibilityCanBePrivate")
  @Bindable
  var addressEditButton = ActionHandler()

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "addAddressStartDateViewModel.addressEditButton")
  var jsAddressEditButton: Map<String, Any>? = null
    set(value) = when (value) {
      // A null map is ignored and leaves the edit button unchanged.
      null -> {}
      else -> addressEditButton.update(value) { jsMethod ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "addAddressStartDateViewModel.cancelButtonInput")
  var jsCancelButton: Map<String, Any>? = null
    set(value) = when (value) {
      null -> {}
      else -> cancelButton.update(value) { jsMethod ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "addAddressStartDateViewModel.startDateInput")
  var jsDate: Map<String, Any>? = null
    set(value) = when (value) {
      // The date callback passes the new value along with the JS method name. The button callbacks
      // pass only the method.
      null -> {}
      else -> date.bindDate(value) { jsMethod, newValue ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "addAddressStartDateViewModel.nextButtonInput")
  var jsNextButton: Map<String, Any>? = null
    set(value) = when (value) {
      null -> {}
      else -> nextButton.update(value) { jsMethod ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "addAddressStartDateViewModel.address")
  /**
   * The incoming HTML string is not kept in this field. It is converted with
   * HtmlFormatter.fromHtml and stored in address, which also triggers the change notification.
   */
  var jsAddress: String = ""
    set(value) { address = HtmlFormatter.fromHtml(value) }
}
