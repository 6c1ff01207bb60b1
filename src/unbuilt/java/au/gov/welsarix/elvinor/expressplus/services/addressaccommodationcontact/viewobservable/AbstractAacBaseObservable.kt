/*
 * Shared base for the address, accommodation and contact screens. It owns a list of tile models,
 * the recycler adapter that shows them, and a set of button and label models. Construction gives
 * the next and cancel buttons fixed labels and tap actions that go to the view model's
 * dispatchAction. The observe helpers bind a button or dropdown to a named JS property, so each
 * later value of that property updates that model. refreshAdapter hands the current items list to
 * the adapter.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.PaddedTileModel
import app.models.TypedModel

abstract class AbstractAacBaseObservable(private val aacViewModel: AddressAccommodationContactViewModel) : AbstractJsEngineObservable(aacViewModel)
{

    //region items and state
    val items: MutableList<TypedModel> = ArrayList()

    /**
     * The adapter is built with the view model's main dispatcher, and the shown code gives it data
     * only through refreshAdapter.
     */
    val adapter = DhsRecyclerViewAdapter(aacViewModel.getMainDispatcher())

    val inputModel = PaddedTileModel(MarginPaddingData(marginTop = 16))

    val nextButton = ButtonModel()
    val cancelButton = ButtonModel()
    val extraButtonOne = ButtonModel()
    val extraButtonTwo = ButtonModel()
    val bottomButtonOne = ButtonModel()
    val bottomButtonTwo = ButtonModel()
    val labelStyle = DhsOptionsListViewModel(R.style.bt_body)

    init
    {
        DhsLogger.tag(TAG).log("AbstractAacBaseObservable init")

        // Next is shown with the label "Next", and a tap sends didSelectNext to
        // aacViewModel.dispatchAction. AbstractTextFieldViewObservable calls update on this button
        // again and so replaces this handler.
        nextButton.update(nextButtonProps()) { jsMethod -> aacViewModel.dispatchAction(jsMethod) }
        cancelButton.update(cancelButtonProps()) { jsMethod -> aacViewModel.dispatchAction(jsMethod) }
    }

    private fun cancelButtonProps(): Map<String, Any>
    {
        return mapOf(
                "label" to "Cancel",
                "hidden" to false,
                "onTapped" to "didSelectCancel"
        )
    }
    /**
     * Not private, so a subclass can reuse the same props when it rewires the next button.
     */
    fun nextButtonProps(): Map<String, Any>
    {
        return mapOf(
                "label" to "Next",
                "hidden" to false,
                "onTapped" to "didSelectNext"
        )
    }
    //endregion


    //region template
    private fun applySpinnerValue(spinner: DropdownModel, value: Map<String, Any>?, propertyUpdated: Int)
    {
        // A null value from the observer is ignored, and the dropdown keeps its current state.
        if (value != null)
        {
            spinner.update(value)
        }
    }

    public fun observeButton(jsPropertyName: String, button: ButtonModel) : String {
        // Unlike the init wiring, taps on an observed button go straight to the JS engine under
        // this view model's context name. A null props value leaves the button untouched. The
        // method returns the string from observe.
        return aacViewModel.observe(jsPropertyName) { props: Map<String, Any>? ->
            props?.let { button.update(it) { jsMethod -> aacViewModel.jsEngine.dispatchAction(aacViewModel.getContextName(), jsMethod) } }
        }
    }
    fun observeSpinnerViewItem(jsPropertyName: String, spinnerObservable: DropdownModel) : String {
        return aacViewModel.observe(jsPropertyName) { props: Map<String, Any>? ->
            applySpinnerValue(spinnerObservable, props, -1)
        }
    }
    fun refreshAdapter() = adapter.setData(items)
    //endregion
}
