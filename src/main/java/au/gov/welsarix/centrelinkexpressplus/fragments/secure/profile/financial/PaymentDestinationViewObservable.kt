/*
 * Turns one payment destination into LiveData for a title, a personal-details view and a nominee
 * view, plus an action tile of bank details. The init block does all the work once: the
 * thirdPartyAccount flag decides which view is visible and whether nominee text is set. canUpdate
 * decides whether the tile is shown and clickable. A third-party account gets an empty tile that
 * is never shown, because buildItems and canUpdate both stop early on that flag.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.PaymentDestination
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

import app.shared.core.ui.secure.profile.financial.tiles.BaseTileObservable
import shared.app.core.ui.tile.content.TileBuilder

/**
 * View Observable tile displaying the Payment Destination details.
 */
class PaymentDestinationViewObservable(context: Context, lifecycleOwner: LifecycleOwner, private val paymentDestination: PaymentDestination, onTapped: () -> Unit) : BaseTileObservable() {

    /**
     * The title is set at construction by formatting the benefit type code's literal into a string
     * resource.
     */
    private val mutableTitle = MutableLiveData<String>(
        context.getString(R.string.bm_profile_bank_account_destination_title_format, paymentDestination.benefitTypeCode.literal)
    )
    // region Title
    val title: LiveData<String> = mutableTitle

    private val mutablePersonalVisibility = MutableLiveData<Int>()

    val personalVisibility: LiveData<Int> = mutablePersonalVisibility

    private val mutableNomineeVisibility = MutableLiveData<Int>()

    /**
     * Visibility of the nominee view.
     */
    val nomineeVisibility: LiveData<Int> = mutableNomineeVisibility

    private val mutableNomineeText = MutableLiveData<String>()

    /**
     * String represents to display thirdParty Nominee message.
     */
    val nomineeText: LiveData<String> = mutableNomineeText


    /**
     * ActionTile to display the bank account,BSB and Number details.
     */
    val actionTile: DhsActionTileViewModel

    init {
        val personal = paymentDestination.thirdPartyAccount
        // postValue delivers on the main thread later, so an observer may first see no value; the
        // nominee text is only set for a third-party account.
        if (!personal) {
            mutablePersonalVisibility.postValue(View.VISIBLE)
            mutableNomineeVisibility.postValue(View.GONE)
        } else {
            mutablePersonalVisibility.postValue(View.GONE)
            mutableNomineeVisibility.postValue(View.VISIBLE)
            val nomineeText = context.getString(R.string.bm_nominee_text)
            mutableNomineeText.postValue(nomineeText)
        }

        actionTile = DhsActionTileViewModel(lifecycleOwner)

        // The built array is spread into addViews, so each label and value pair is added in order.
        actionTile.addViews(*buildItems())

        // Only an updatable destination gets a click handler that calls onTapped; any other tile
        // is hidden.
        if (canUpdate()) {
            actionTile.setCount(R.color.bt_light_grey)
            actionTile.showLoading()
            actionTile.show()
            actionTile.setClickListener { onTapped.invoke() }
        } else {
            actionTile.hide()
        }
        actionTile.notifyViewsChanged()
    }

    private fun buildItems(): Array<TileBuilder> {
        val items = mutableListOf<TileBuilder>()
        // Bank details are never listed for a third-party account.
        if (paymentDestination.thirdPartyAccount) {
            return items.toTypedArray()
        }

        val name = paymentDestination.accountTitle
        // Each blank field is skipped with its label, so a blank name with a BSB and number gives
        // four items, not six.
        if (!name.isBlank()) {
            items.add(titleItem(R.string.bm_profile_bank_account_name, 0))
            items.add(valueItem(name))
        }

        val bsb = paymentDestination.bsb
        if (!bsb.isBlank()) {
            items.add(labelItem(R.string.bm_profile_bank_account_bsb))
            items.add(valueItem(bsb))
        }

        val number = paymentDestination.accountNumber
        if (!number.isBlank()) {
            items.add(labelItem(R.string.bm_profile_bank_account_number))
            items.add(valueItem(number))
        }
        return items.toTypedArray()
    }

    fun canUpdate(): Boolean {
        // A third-party account can never be updated, whatever eligibleForUpdate says.
        if (paymentDestination.thirdPartyAccount)
            return false

        return paymentDestination.eligibleForUpdate
    }
}
