/*
 * Builds the tile list for the inbox account picker in a coroutine on the lifecycle owner's scope
 * and exposes it as read-only LiveData. Creating the class starts getAccounts, which puts the
 * "Your inbox" tile first, adds one tile for each account from fetchLettersAccounts, and posts the
 * finished list once. Clicking a tile passes its account to selectLettersAccount. For the listed
 * accounts, updateNominee(true) is called first.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.ActionTileHolder
import app.models.TypedModel
import kotlinx.coroutines.launch

class AccountsViewObservable(
    viewModel: LandingPageViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Mutable backing store that only this class writes. Callers see it through accounts.
     */
    private val accountsData = MutableLiveData<List<TypedModel>>()

    val accounts: LiveData<List<TypedModel>> = accountsData

    /**
     * The launch is bound to the owner's lifecycleScope. If that owner is destroyed before the
     * fetches finish, the coroutine is cancelled and no list is posted.
     */
    init {
        lifecycleOwner.lifecycleScope.launch {
            getAccounts(viewModel)
        }
    }

    private suspend fun getAccounts(viewModel: LandingPageViewModel) {
        val data = mutableListOf<TypedModel>()

        // Suspending fetch of the account behind the first tile. Its subtitle and style fill that
        // tile's second line.
        val accountLetter = viewModel.fetchLettersAccount()

        val letterModel = DhsActionTileViewModel(lifecycleOwner).apply {
            addText(
                DhsTextViewWrapper.TextViewWrapperBuilder().setText("Your inbox")
                    .setStyleRes(R.style.bt_body)
                    .build()
            )
            addText(
                DhsTextViewWrapper.TextViewWrapperBuilder().setText(accountLetter.subtitle())
                    .setStyleRes(accountLetter.subtitleStyle())
                    .build()
            )
            setOnClick {
                DhsLogger.tag(TAG).log("Customer clicked")

                viewModel.selectLettersAccount(accountLetter)
            }
            complete()
        }

        ActionTileHolder(letterModel).let {
            data.add(it)
        }

        // These tiles follow the first one in fetch order. An empty result leaves a one-tile list.
        for (account in viewModel.fetchLettersAccounts()) {
            val model = DhsActionTileViewModel(lifecycleOwner).apply {
                addText(
                    DhsTextViewWrapper.TextViewWrapperBuilder().setText(account.displayName())
                        .setStyleRes(R.style.bt_body)
                        .build()
                )
                addText(
                    DhsTextViewWrapper.TextViewWrapperBuilder().setText(account.subtitle())
                        .setStyleRes(account.subtitleStyle())
                        .build()
                )
                setOnClick {
                    // Flag the account as one accessed on behalf of someone else before selecting it
                    account.updateNominee(true)
                    viewModel.selectLettersAccount(account)
                }
                complete()
            }

            ActionTileHolder(model).let {
                data.add(it)
            }
        }

        // postValue hands the value to the main thread, so observers get one complete list rather
        // than tiles one at a time.
        accountsData.postValue(data)
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = AccountsViewObservable::class.java.simpleName
    }
}
