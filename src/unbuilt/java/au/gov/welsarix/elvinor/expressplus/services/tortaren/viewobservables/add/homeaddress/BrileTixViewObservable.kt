/*
 * Exposes a caption label, a text field that dispatches actions, an option selector and a next
 * button to the view under four property ids, building on the remote-search base class. The
 * text-field and next-button models come from that base, and the constructor's callback is handed
 * to the next-button binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractRemoteSearchViewObservable

class BrileTixViewObservable(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    tortaRenViewModel: TortaRenViewModel,
    private val onNextClicked: (onNext: String) -> Unit
) : AbstractRemoteSearchViewObservable(lifecycleOwner, tortaRenViewModel) {

    private val addressSearchModel = SelectionListModel()
    val captionModel = DhsLabelObservable()

    /**
     * Only the caption model is owned by this class; the text-field and next-button bindings reuse
     * models held by the base class.
     */
    override fun getObservableIds() = listOf(
        viewObserveDhsText("caption", captionModel),
        viewObserveTextFieldDispatchAction("textInput", getTextFieldModel()),
        viewObserveOption("optionSelect"),
        viewObserveButton("nextButton", getNextButtonModel(), onNextClicked)
    )
}
