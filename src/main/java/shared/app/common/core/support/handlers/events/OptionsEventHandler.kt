package shared.app.common.core.support.handlers.events

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import au.gov.welsarix.elvinor.common.events.OptionsEvent
import au.gov.welsarix.elvinor.common.model.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener

/** Lets the user pick one of the options; the choice goes to the event's listener. */
open class OptionsEventHandler(activity: Activity) : ActivityEventHandler<OptionsEvent>(activity) {
    override fun handle(event: OptionsEvent) {
        show(event.title, event.options, event.onOptionSelectedListener)
    }

    internal fun showSorted(title: String?, options: List<KeyValue>, listener: OnOptionSelectedListener?) = show(title, options, listener)

    protected fun show(title: String?, options: List<KeyValue>, listener: OnOptionSelectedListener?) {
        AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setItems(options.map { it.key }.toTypedArray()) { _, which -> listener?.onOptionSelected(options[which]) }
            .show()
    }
}
