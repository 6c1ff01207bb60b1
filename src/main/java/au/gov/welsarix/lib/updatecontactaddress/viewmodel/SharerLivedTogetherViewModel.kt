/*
 * Backs an option-list question about a sharer, adding a title and a bullet list to the option,
 * cancel and next models it inherits. The engine writes each js* property. Dot points are copied
 * into the adapter, and option and button maps are bound with callbacks that send the chosen JS
 * method back to the engine, along with the new value for options.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable

import au.gov.welsarix.lib.updatecontactaddress.adapters.BulletPointAdapter

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerLivedTogetherViewModel : OptionListQuestionViewModel() {

    @Bindable
    val bullets = BulletPointAdapter()

    @Bindable
    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerLivedTogetherViewModel.title")
    var title: String = ""

    @Bindable
    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerLivedTogetherViewModel.dotPoints")
    var jsDotPoints: List<String> = emptyList()
        set(value) {
            // bullets is a val whose contents change in place, so no setter fires for it; the
            // change is raised by hand so that bound views reload the list.
            bullets.updateBullets(value); notifyPropertyChanged(BR.bullets)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerLivedTogetherViewModel.sharerLivedTogetherInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            // Applied on the main dispatcher
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerLivedTogetherViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerLivedTogetherViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
