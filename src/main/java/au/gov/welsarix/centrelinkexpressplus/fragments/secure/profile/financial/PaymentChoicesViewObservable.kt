/*
 * Fills a shared action tile with one header and value pair per payment choice, showing the
 * payment type and its selected label. Nothing is added until initCard is called. After filling
 * the tile, initCard either hides it or sets a click handler that posts a sticky event to start
 * the payment choices library.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.PaymentChoices
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

import app.shared.core.ui.secure.profile.financial.tiles.BaseTileObservable

/**
 * View Observable tile displaying all the Payment choices.
 */
class PaymentChoicesViewObservable(lifecycleOwner: LifecycleOwner, private val paymentChoices: PaymentChoices, private val tappable: Boolean) : BaseTileObservable() {

    /**
     * Built when the class is constructed and tied to the given lifecycle owner, but it stays
     * empty until initCard fills it.
     */
    val actionTileViewModel: DhsActionTileViewModel = DhsActionTileViewModel(lifecycleOwner)

    fun initCard() {
        paymentChoices.paymentChoicesList.forEachIndexed { i, pc ->
            actionTileViewModel.addViews(
                headerItem(pc.paymentType, if (i == 0) 0 else R.dimen.bt_spacing_regular),
                valueItem(pc.selectedPaymentChoiceLabel)
            )

        }

        actionTileViewModel.setCount(R.color.bt_light_grey)


        // A tile that can't be tapped is hidden, and only a tappable tile gets a click listener.
        if (!tappable) {
            actionTileViewModel.hide()
        } else {
            actionTileViewModel.setClickListener {
                StartLibraryActivityEvent(LibraryName.PAYMENT_CHOICES).postSticky()
            }
        }

        actionTileViewModel.showLoading()

        actionTileViewModel.notifyViewsChanged()
    }
}
