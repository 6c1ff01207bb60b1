/*
 * Exposes a close button and a map read from the view model. The button is configured once at
 * construction, and its taps dispatch actions through the view model. getObservableIds registers
 * one deep observation of the qualified "reviewInformation" key. Each non-null map it receives is
 * posted to the screen.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.informationyouprovided

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class InformationYouProvidedViewObservable(context: Context, viewModel: NonLodgementTaxReturnViewModel) :
    AbstractNonLodgementTaxReturnViewObservable(viewModel) {

    /**
     * This starts with no value, so observers receive nothing until the first non-null map
     * arrives.
     */
    private val mutableReviewInformation: MutableLiveData<Map<String, Any>> = MutableLiveData()
    val reviewInformation: LiveData<Map<String, Any>> = mutableReviewInformation

    val closeButton = ButtonModel()

    /**
     * Every attribute, including the boolean flags, is supplied as a string.
     */
    private fun configureCloseButton(context: Context, button: ButtonModel) {
        button.update(mapOf(
            "label" to context.getString(R.string.close),
            "hidden" to "false",
            "enabled" to "true",
            "onTapped" to "didSelectBack"
        )) { action ->
            viewModel.dispatchAction(action)
        }
    }

    /**
     * Init blocks and property initialisers run in textual order, so this block must stay below
     * closeButton.
     */
    init {
        configureCloseButton(context, closeButton)
    }

    /**
     * Null maps are ignored, so the last posted map remains. postValue lets the callback run off
     * the main thread.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe(qualifyObservable("reviewInformation"), params = hashMapOf("deep" to true)) { map ->
            map?.let { mutableReviewInformation.postValue(it) }
        }
    )
}
