/*
 * Watches two script properties of the confirm homelessness screen: the select input, and an info
 * text map. The map is bound into messageBox, which is coloured with the primary colour. Links in
 * the bound text go to handleUrlClick with the stored context.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmhomelessness

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick
import g.a.b.b.ColorIds
import shared.app.modules.widgets.utils.ContextUtils
import app.models.MessageBoxViewItem as DatePickerModel

/**
 * ViewObservable which observes the select input and the info text of the
 * confirm homelessness screen; the info text is shown in a message box.
 */
class ConfirmHomelessnessViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context,
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Built once with the primary colour. Each infoText update rebinds this same instance instead
     * of creating a new one.
     */
    var messageBox =
        DatePickerModel(ContextUtils.getColor(context, ColorIds.primary))

    override val initialObservedProperties: List<String>
        get() {
        return listOf(
            observeIndexedProperty("ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS.selectInput"),
            viewObserve<Map<String, Any>?>("ACCOMMODATION_SINGLE_SCREENS.CONFIRM_HOMELESSNESS.infoText") {
                // Runs whenever the observed infoText value is delivered, including a null value.
                createMessageBox(it)
            },
        )
    }

    /**
     * value may be null and is passed on to bind unchanged.
     */
    private fun createMessageBox(value: Map<String, Any>?) {
        messageBox.bind(value, context) {
            handleUrlClick(it, context)
        }
    }
}
