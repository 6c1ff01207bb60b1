package platform.shared.app.feature.modules.assistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantEvent

/**
 * Holds the message waiting for the virtual assistant bot and runs work once the bot page reports
 * that it is ready. Of several nudges, the one with the highest priority is kept.
 */
class VirtualAssistantManager {

    var crn: String? = null

    private var pendingEvent: VirtualAssistantEvent? = null
    private var botReady = false
    private val readyActions = ArrayList<() -> Unit>()
    private val messageWaiting = MutableLiveData(false)

    /** Whether a message for the bot is waiting (the assistant tab shows a badge meanwhile). */
    fun isCompositionCompleted(): LiveData<Boolean> = messageWaiting

    @Synchronized
    fun handleNudge(event: VirtualAssistantEvent) {
        val current = pendingEvent
        if (current == null || event.priority >= current.priority) {
            pendingEvent = event
        }
        messageWaiting.postValue(true)
    }

    @Synchronized
    fun isVoiceBioOffer(): Boolean = pendingEvent?.isVoiceBio() ?: false

    /**
     * Returns the pending message once; later calls return null until another nudge arrives.
     */
    @Synchronized
    fun takePendingMessage(): String? {
        val message = pendingEvent?.message?.toString()
        pendingEvent = null
        messageWaiting.postValue(false)
        return message
    }

    /**
     * Drops work queued by an earlier screen that never saw the bot become ready.
     */
    @Synchronized
    fun refresh() {
        if (!botReady) {
            readyActions.clear()
        }
    }

    fun runWhenReady(action: () -> Unit) {
        synchronized(this) {
            if (!botReady) {
                readyActions.add(action)
                return
            }
        }
        action()
    }

    fun markBotReady() {
        val actions: List<() -> Unit>
        synchronized(this) {
            botReady = true
            actions = ArrayList(readyActions)
            readyActions.clear()
        }
        actions.forEach { it() }
    }
}
