/*
 * Models a selectable option list for a list view, fed by JS field data. onJsChanged replaces the
 * options from the field's "value" and notifies three binding ids only when the labels or the
 * selected labels differ. onIndexChanged reports a choice through the listener that bindOptions
 * stores. With hideValidationErrors set, validation still runs, but errors go to errorHandler
 * instead of appearing on screen.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import app.models.TypedModel
import app.selection.SelectableItem
import app.selection.SelectableModels
import app.selection.toItem

open class SelectionListModel(
    private val hideValidationErrors: Boolean = false,
    private val errorHandler : ((String) -> Unit)? = null
) :
    ExplanationTextModel(),
    IndexOptionsListView.ChangeListener,
    TypedModel {
    companion object {
        /**
         * Computed once in the companion and shared by all instances; typeId returns it.
         */
        val classHash = this::class.java.name.hashCode()
    }

    var changeListener: ((String, Int) -> Unit)? = null
    var options: SelectableModels = SelectableModels()

    /** The screen's own text above the question. */
    var headerText: CharSequence? = null
        private set

    fun setHeader(header: CharSequence?) {
        headerText = header
        notifyChange()
    }

    /** The screen's own text under the question (what it includes, a hint or an explanation). */
    var subText: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    @Bindable
    override fun isInvalid(): Boolean {
        // With errors hidden, an invalid state passes the current error to errorHandler and
        // reports the field as valid. The handler therefore runs each time this is called while
        // the field is invalid.
        if (!hideValidationErrors) {
            return super.isInvalid()
        }

        if (super.isInvalid()) {
            errorHandler?.invoke(error)
        }

        return false
    }

    /**
     * With errors hidden, any non-empty error counts as showable, whatever the superclass's rules
     * say, but isErrorVisible still returns false.
     */
    override fun shouldShowError(error: String): Boolean {
        return if (hideValidationErrors) {
            error.isNotEmpty()
        } else {
            super.shouldShowError(error)
        }
    }

    @Bindable
    override fun isErrorVisible(): Boolean {
        return if (hideValidationErrors) {
            false
        } else {
            super.isErrorVisible()
        }
    }

    /** The header above the question, as the option list's binding shows it. */
    fun getTitle(): Spanned? = headerText?.let { SpannableString(it) }

    fun getTitleVisibility(): Int = if (headerText.isNullOrEmpty()) View.GONE else View.VISIBLE

    /** The question's label, as the option list's binding shows it. */
    fun getMarkdownText(): Spanned = SpannableString(getLabel())

    fun getMarkdownVisibility(): Int = if (getLabel().isEmpty()) View.GONE else View.VISIBLE

    @Bindable
    fun getOptionItems(): List<SelectableItem> {
        val arrayList = ArrayList<SelectableItem>()

        options.getModels().forEach { item ->
            arrayList.add(item.toItem())
        }

        return arrayList
    }

    @Bindable
    fun getOptionLabels(): List<String> = options.labels()

    fun getOptionArray(): Array<SelectableItem> = options.getModels().map { it.toItem() }.toTypedArray()

    override fun onJsChanged() {
        // A missing value leaves the options untouched. An unrecognised type returns without
        // replacing anything or notifying.
        getFieldJs()?.get("value")?.let {
            val newOptions = when (it) {
                is Array<*> -> SelectableModels.fromArray(it as Array<Map<String, Any>>)
                is List<*> -> SelectableModels.fromList(it as List<Map<String, Any>>)
                else -> null
            } ?: return

            val oldOptions = options
            options = newOptions
            // The options are replaced even when nothing differs; only the notifications depend on
            // this comparison.
            if (oldOptions.differsInLabels(newOptions) || oldOptions.differsInSelectedLabels(newOptions)) {
                notifyPropertyChanged(448)
                notifyPropertyChanged(180)
                notifyPropertyChanged(275)
            }
        }
    }

    /**
     * Stores the listener that onIndexChanged calls, then applies the field data.
     */
    fun bindOptions(optionsListJs: Map<String, Any>?, listener: (String, Int) -> Unit) {
        changeListener = listener
        update(optionsListJs)
    }


    /**
     * One selection can call the listener twice: first with the field's onChanged string, then
     * with the chosen option's own tap value when that is non-empty. index must be a valid
     * position in the current options.
     */
    override fun onIndexChanged(index: Int) {
        (getFieldJs()?.get("onChanged") as String?)?.let { onChanged ->
            changeListener?.invoke(onChanged, index)
        }

        val tapValue = options.getModels()[index].getOnTapped()
        if (tapValue.isNotEmpty()) {
            changeListener?.invoke(tapValue, index)
        }
    }

    override fun typeId(): Int {
        return classHash
    }

}
