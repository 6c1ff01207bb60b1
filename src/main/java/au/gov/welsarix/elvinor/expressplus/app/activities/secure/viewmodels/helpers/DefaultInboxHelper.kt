package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers

import android.content.Context
import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import analytics.Analytics

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.repositories.LettersRepository
import au.gov.welsarix.elvinor.expressplus.services.letters.model.InboxLetters
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.elvinor.expressplus.services.letters.model.LettersAccount
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary
import au.gov.welsarix.centrelinkexpressplus.R

import app.models.MessageBoxViewItem

import kotlinx.coroutines.CoroutineScope

/**
 * Does activity level inbox work that is shared between fragments.
 */

class DefaultInboxHelper(
    private val lettersRepository: LettersRepository,
    private val lifecycleScope: CoroutineScope,
    private val session: Session,
    private val nomineesHidden: Boolean
) {
    private var _lettersAccount: LettersAccount? = null
    var lettersAccount: LettersAccount?
        get() = _lettersAccount
        set(value) {
            _lettersAccount = value
        }

    /*
     * state is a live data holding the current inbox state.
     * Whether ACCOUNTS or LETTERS is posted depends on the nominee accounts.
     */
    private val mutableState = MutableLiveData(InboxState.LOADING)
    val state: LiveData<InboxState> = mutableState

    /*
     * visibleFragments holds the ids of the fragments to show.
     */
    private val mutableVisibleFragments = MutableLiveData<Set<Int>>()
    val visibleFragments: LiveData<Set<Int>> = mutableVisibleFragments

    /*
     * errorState is always the same; it is just only set (same instance)
     * if something goes wrong.
     */
    val errorState = MessageBoxViewItem()

    private val mutableUnreadCount = MutableLiveData(0)
    val unreadCount: LiveData<Int> = mutableUnreadCount


    /**
     * @param lettersChannels Represents the channels available to the customer / integrator as part of the integration model.
     * @return True if current user's CRM profile contains a valid "MIB" channel number (i.e. can receive Letters on express
     * plus), otherwise false.
     */
    private fun hasMibChannel(lettersChannels: ContactChannelSummary): Boolean {
        return lettersChannels.getExistingContactChannels()?.any { channel ->
            channel.getType() == "MIB" && channel.isConsent()
        } ?: false
    }

    suspend fun checkUnreadLetters(context: Context)  {
        AppLogger.tag("DefaultInboxHelper").debug("checkUnreadLetters: ${hashCode()}")
        try{
            val letters = lettersRepository.getInboxLetters(lifecycleScope, session)
            val unreadLettersCount = collectUnreadLetters(letters).size
            mutableUnreadCount.postValue(unreadLettersCount)

            if (letters.getNomineeAccounts().isEmpty() || nomineesHidden){
                /*
                 * 0 nominees just go straight to the list of letters
                 */
                _lettersAccount = letters.getCustomerAccount()
                mutableState.postValue(InboxState.LETTERS)
            } else {
                mutableState.postValue(InboxState.ACCOUNTS)
            }
        }catch (exception: Exception){
            errorState.setColour(context.resolveColour(R.color.bt_error_color))
            errorState.title = SpannableString(context.resolveString(R.string.inbox_error))
            errorState.message = SpannableString(context.resolveString(R.string.inbox_subscription_error_message))
            setState(InboxState.TECHNICAL_ERROR)
        }
        AppLogger.tag("DefaultInboxHelper").debug("unreadLetters finished count: ${unreadCount}.")
    }

    suspend fun checkAndUpdateState(context: Context) {
        AppLogger.tag("DefaultInboxHelper").debug("checkAndUpdateState: ${hashCode()}")
        //first check if user is subscribed
        if (!isSubscribed()) {
            // if not mark state with InboxState.UNSUBSCRIBED
            mutableState.postValue(InboxState.UNSUBSCRIBED)
            return
        }
        checkUnreadLetters(context)
    }

    suspend fun getCustomerAccount(): LettersAccount {
        return try {
            val letters = lettersRepository.getInboxLetters(lifecycleScope, session)
            val customerAccount = letters.getCustomerAccount()
            customerAccount
        } catch (e: Exception) {
            // errors yield an empty account
            LettersAccount()
        }
    }


    suspend fun getNomineeAccounts(): List<LettersAccount>{
        return try {
            val letters = lettersRepository.getInboxLetters(lifecycleScope, session)
            val nomineeAccounts = letters.getNomineeAccounts()
            nomineeAccounts
        } catch (e: Exception) {
            // errors yield an empty list
            emptyList<LettersAccount>()
        }
    }

    private fun collectUnreadLetters(letters: InboxLetters): List<Letter> {
        val unreadLetters = mutableListOf<Letter>()
        val customerLetters = letters.getCustomerAccount()
        unreadLetters.addAll(customerLetters.getLetters().filterNot { it.isRead })
        letters.getNomineeAccounts().forEach { nominee ->
            unreadLetters.addAll(nominee.getLetters().filterNot { it.isRead })
        }
        return unreadLetters
    }

    /**
     * Get the CPRs contact channels, check is MIB channel exists, if yes the user is subscribed
     * returns a flag indicating the customers subscription status according to the CPR contact channels
     */
    private suspend fun isSubscribed(): Boolean {
        val contactChannels = lettersRepository.getContactChannels(lifecycleScope, session)

        val isSubscribed = hasMibChannel(contactChannels)
        Analytics.trackEvent(
                "inbox",
                mapOf("subscribed" to isSubscribed.toString())
        )

        return isSubscribed
    }

    fun resetInbox(){
        AppLogger.tag("DefaultInboxHelper").debug("resetInbox")
        mutableState.postValue(InboxState.LOADING)
        lettersRepository.reset()
    }

    /** Marks an opened letter read; the unread count drops by one for a letter that was unread. */
    fun letterRead(letter: Letter) {
        if (!letter.isRead) {
            letter.isRead = true
            mutableUnreadCount.value = (unreadCount.value ?: 0) - 1
        }
    }

    fun setState(theState: InboxState) {
        mutableState.postValue(theState)
    }

    fun showFragments(vararg states: Int) {

        val initialSet = mutableSetOf<Int>(
                R.id.loadingFragment,
                R.id.unsubscribedFragment,
                R.id.subscribingFragment,
                R.id.technicalErrorFragment,
                R.id.declarationFragment,
                R.id.receiptFragment
        )

        states.forEach { initialSet.add(it) }

        mutableVisibleFragments.postValue(initialSet)
    }

    suspend fun fetchUpdateReceipt(): UpdateReceipt {
        return lettersRepository.getUpdateReceipt(lifecycleScope, session)
    }

    companion object
}
