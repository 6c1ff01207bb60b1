package shared.app.core.ui.models

import android.text.Spanned
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.ui.model.SpinnerViewModel
import app.selection.OptionSet
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable

/**
 * A drop-down whose options come from a JS property; choosing an option hands the option's action
 * and index to [onSelectedCallback]. A [au.gov.welsarix.widget.ui.DhsSpinner] shows it: the
 * property's "label", "placeholder" (shown until an option is selected), "value" (the options),
 * "hidden" and "error" (shown under it, the spinner highlighted).
 */
class SpinnerObservable(private val onSelectedCallback: (String, Int) -> Unit) : DateSelectObservable(), SpinnerViewModel {

    private var optionSet = OptionSet()

    private val labelVisibility = MutableLiveData<Int>()
    private val labelText = MutableLiveData<String>()
    private val labelSpannedText = MutableLiveData<Spanned>()
    private val spinnerVisibility = MutableLiveData<Int>()
    private val valueText = MutableLiveData<String>()
    private val hintText = MutableLiveData<String>()
    private val hintVisibility = MutableLiveData<Int>()
    private val highlighted = MutableLiveData<Boolean>()
    private val selectedText = MutableLiveData<String>()

    fun setOptions(options: Map<String, Any?>) {
        bind(options, onSelectedCallback)
    }

    override fun onJsChanged() {
        optionSet = when (val options = getFieldJs()?.get("value")) {
            is Array<*> -> OptionSet.fromJsArray(options as Array<Map<String, Any?>>)
            is List<*> -> OptionSet.fromJsList(options as List<Map<String, Any?>>)
            else -> OptionSet()
        }
        labelText.postValue(getLabel())
        labelVisibility.postValue(if (getLabel().isEmpty()) View.GONE else View.VISIBLE)
        spinnerVisibility.postValue(getVisibility())
        valueText.postValue(getFieldJs()?.get("placeholder") as? String ?: "")
        hintText.postValue(error)
        hintVisibility.postValue(if (isErrorVisible()) View.VISIBLE else View.GONE)
        highlighted.postValue(isErrorVisible())
        selectedText.postValue(optionSet.selectedLabel)
    }

    override fun labelVisibility(): LiveData<Int> = labelVisibility

    override fun labelText(): LiveData<String> = labelText

    override fun labelSpannedText(): LiveData<Spanned> = labelSpannedText

    override fun spinnerVisibility(): LiveData<Int> = spinnerVisibility

    override fun valueText(): LiveData<String> = valueText

    override fun hintText(): LiveData<String> = hintText

    override fun hintVisibility(): LiveData<Int> = hintVisibility

    override fun isHighlighted(): LiveData<Boolean> = highlighted

    override fun selectedText(): LiveData<String> = selectedText

    override fun options(): Array<CharSequence> = Array(optionSet.labels.size) { optionSet.labels[it] }

    override fun selectedIndex(): Int = optionSet.selectedIndex

    override fun select(index: Int) = selectIndex(index)
}
