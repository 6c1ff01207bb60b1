package common.app.core.base.notification

/**
 * Analytics event (category, action, label). Plain stand-in: the event is only held.
 */
class NotificationBuilder {
    var category: String? = null
        private set
    var action: String? = null
        private set
    var label: String? = null
        private set

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setAction(action: String?) {
        this.action = action
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    /** The event to publish: this builder's category, action and label. */
    fun build(): NotificationBuilder = this
}
