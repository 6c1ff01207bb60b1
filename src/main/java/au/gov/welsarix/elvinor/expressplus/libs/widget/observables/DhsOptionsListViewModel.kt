/*
 * Turns the "value" entry of the js map into a list of selectable options and exposes that list
 * for binding. refresh swaps in the newly parsed state, tags each item with the explanation text
 * as its parent label, and notifies only when labels or selection differ from the old state. When
 * the index changes, the stored listener gets the map's "onChanged" action and then the tapped
 * item's own action, each with the index.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapArray
import app.mapping.asMapList
import app.colorutil.SelectableMultiTextList as OptionsState

open class DhsOptionsListViewModel(val labelTextStyle: Int = R.style.bt_body_bold): ExplanationTextModel(), IndexOptionsListView.ChangeListener {
    /**
     * Replaced as a whole on each successful refresh, and never edited in place.
     */
    private var optionsHolder: OptionsState = OptionsState()
    /**
     * Stays null until bind is called; until then, index changes reach no listener.
     */
    private var listener: ((String, Int) -> Unit)? = null

    /** A note shown under the options (e.g. that accommodation is recorded for one address only). */
    var accLetterAdditionalInformationString: String = ""

    @Bindable
    fun getOptions(): List<SelectableMultiTextModel> = items

    private val items: List<SelectableMultiTextModel>
        get() = optionsHolder.items

    /**
     * The listener is stored before update so that it is in place for any index change that
     * follows.
     */
    fun bind(optionsListJs: Map<String, Any?>?, listener: ((String, Int) -> Unit)) {
        this.listener = listener
        this.update(optionsListJs)
    }

    /**
     * A "value" that is missing or of another type returns early, so the old options stay shown.
     */
    override fun refresh() {
        val newOptions = parseOptionsState() ?: return

        newOptions.items.forEach { it.parentLabel = getExplanationText() }
        val previousState = optionsHolder
        optionsHolder = newOptions

        // A non-short-circuit or, so both comparisons always run.
        val shouldNotifyOptions =
                previousState.labelsChanged(newOptions) or
                previousState.selectionChanged(newOptions)

        if (shouldNotifyOptions)
            notifyPropertyChanged(253)
    }

    /**
     * Parses the "value" entry of the js map, given either as an array or as a list.
     */
    private fun parseOptionsState(): OptionsState? {
        return when (val value = js?.get("value")) {
            is Array<*> -> {
                OptionsState.fromList(value.asMapArray()?.toList())
            }
            is List<*> -> {
                OptionsState.fromList(value.asMapList())
            }
            else -> {
                null
            }
        }
    }

    /**
     * The index must be a valid position in items. When both actions are set, the listener is
     * called twice: first with onChanged, then with the item's onTapped.
     */
    override fun onIndexChanged(index: Int) {
        (js?.get("onChanged") as String?)?.let { onChanged ->
            listener?.let { callback ->
                callback(onChanged, index)
            }
        }

        val tapAction = items[index].onTapped
        if (tapAction.isNotEmpty()) {
            listener?.let {
                it(tapAction, index)
            }
        }
    }
}
