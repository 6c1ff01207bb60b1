package au.gov.welsarix.elvinor.ddn.events

import android.os.Bundle

/**
 * Send an `Event` to indicate the current result as reported by the given Dialog.
 */
class DialogResultEvent(owner: String, result: Bundle) : AbstractDdnEvent() {

    /**
     * Identifies the Dialog that has provided this result.
     */
    val owner: String

    /**
     * The result of the Dialog.
     */
    val result: Bundle

    /**
     * Create a new instance.
     *
     * @param owner Identifies the actual Dialog that has provided this result.
     * @param result The result of this Dialog.
     */
    init {
        // All dialogs share this event type, so owner is how listeners tell which dialog a result
        // came from.
        this.owner = owner
        // The Bundle is kept by reference, so later changes to it by the sender are visible to
        // listeners.
        this.result = result
    }

    companion object {

        const val RESULT = "result"

        /**
         * Post a new instance of this `Event`.
         *
         * @param owner Identifies the actual Dialog that has provided this result.
         * @param result The result of this Dialog.
         */
        @JvmStatic
        fun send(owner: String, result: Bundle) {
            DialogResultEvent(owner, result).post()
        }
    }
}
