package shared.app.core.feature.letters.inbox.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers.DefaultInboxHelper
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState as HelperState

/** The inbox's state and unread count, shared by the screens that show them. */
class InboxRepository private constructor() {

    private val inboxState = MutableLiveData(InboxState.LOADING)
    private var unreadCount = 0

    // Letters inbox (letters helper): the landing page's inbox helper whose state this shows
    private var followed: DefaultInboxHelper? = null
    private val stateObserver = Observer<HelperState> { update() }
    private val countObserver = Observer<Int> { update() }

    fun getInboxState(): LiveData<InboxState> = inboxState

    fun getUnreadCount(): Int = unreadCount

    /** Shows the helper's inbox from now on (null: none); called on the main thread. */
    fun follow(helper: DefaultInboxHelper?) {
        followed?.let {
            it.state.removeObserver(stateObserver)
            it.unreadCount.removeObserver(countObserver)
        }
        followed = helper
        helper?.let {
            it.state.observeForever(stateObserver)
            it.unreadCount.observeForever(countObserver)
        } ?: run {
            unreadCount = 0
            inboxState.value = InboxState.LOADING
        }
    }

    private fun update() {
        val helper = followed ?: return
        unreadCount = helper.unreadCount.value ?: 0
        // not subscribed to letters in the myGov inbox: SUBSCRIBE; a helper that couldn't read the
        // letters has no state to show, as while loading
        inboxState.value = when (helper.state.value) {
            HelperState.UNSUBSCRIBED -> InboxState.SUBSCRIBE
            HelperState.LETTERS, HelperState.ACCOUNTS -> if (unreadCount > 0) InboxState.LETTERS_UNREAD else InboxState.LETTERS
            else -> InboxState.LOADING
        }
    }

    companion object {
        private val instance = InboxRepository()

        @JvmStatic
        fun getInstance(): InboxRepository = instance
    }
}
