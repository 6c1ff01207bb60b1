package shared.app.core.feature.letters.inbox.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState

/** The inbox's state and unread count, shared by the screens that show them. */
class InboxRepository private constructor() {

    private val inboxState = MutableLiveData(InboxState.LOADING)
    private var unreadCount = 0

    fun getInboxState(): LiveData<InboxState> = inboxState

    fun getUnreadCount(): Int = unreadCount

    companion object {
        private val instance = InboxRepository()

        @JvmStatic
        fun getInstance(): InboxRepository = instance
    }
}
