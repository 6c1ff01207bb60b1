package shared.app.common.core.support.handlers.events

import android.app.Activity
import au.gov.welsarix.elvinor.common.events.AlphabeticOptionsEvent

/** Like the options handler, with the options in alphabetical order of what is shown (the key). */
class AlphabeticOptionsEventHandler(activity: Activity) : ActivityEventHandler<AlphabeticOptionsEvent>(activity) {
    private val options = OptionsEventHandler(activity)

    override fun handle(event: AlphabeticOptionsEvent) {
        options.showSorted(event.title, event.options.sortedBy { it.key?.lowercase() }, event.onOptionSelectedListener)
    }
}
