/*
 * Backs an amount text field by keeping one parameter map for a TextFieldModel and re-sending it
 * after each change. It also exposes error, text value, text length and cross-button visibility as
 * read-only LiveData. The map is created on first use, which already happens in init. Every setter
 * changes that same map before applying it, so earlier keys such as the hint stay in place across
 * later calls.
 */
package app.amountinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import bindingutils.VisibilityConverter

class AmountInputViewModel @JvmOverloads constructor(
    type: Int = 1,
    dhsType: String?,
    private val maxLength: Int,
    private val hint: String?,
    crossVisible: Boolean = false,
    private val listener: ((String, String) -> Unit)? = null
) {
    private val textLength = MutableLiveData(0)

    val textLengthLiveData: LiveData<Int>
        get() = textLength


    private val textValue = MutableLiveData<String>()
    val textValueLiveData: LiveData<String>
        get() = textValue

    // for error msg
    private val errorMessage = MutableLiveData<String>()

    val errorMessageLiveData: LiveData<String>
        get() = errorMessage

    private val hasError = MutableLiveData(false)
    val hasErrorLiveData: LiveData<Boolean>
        get() = hasError

    /**
     * crossVisible is turned into a view visibility Int once, at construction; nothing in this
     * class changes it afterwards.
     */
    private val visibility = MutableLiveData(VisibilityConverter.toVisibility(crossVisible))

    val visibilityLiveData: LiveData<Int>
        get() = visibility

    private var params: MutableMap<String, Any>? = null

    val model: TextFieldModel =
        TextFieldModel(
            type,
            dhsType
        )


    init {
        applyParams(buildParams())
    }

    // Builds the field params once and reuses the same map afterwards
    private fun buildParams(): MutableMap<String, Any> {
        if (params == null) {
            params = HashMap()

            // At first build textValue holds no value yet, so value starts as an empty string.
            params!! += ("value" to (textValueLiveData.value ?: ""))
            params!! += ("maxLength" to maxLength)
            hint?.let { params!! += ("placeholder" to it) }
            listener?.let { params!! += ("onChanged" to "needSomeString") }
            params!! += ("onFinishedEditing" to "needSomeString")
        }
        return params!!
    }

    /**
     * With a listener the map is bound together with it; without one the model is only updated
     * with the map.
     */
    private fun applyParams(params: Map<String, Any>) {
        listener?.let {
            model.bind(
                params,
                it
            )
        } ?: run {
            model.update(params)
        }
    }

    fun postError(amountInputError: String?) {
        errorMessage.postValue(amountInputError)
        // The flag is true only for a non-empty message: null or "" gives false.
        hasError.postValue(!amountInputError.isNullOrEmpty())
    }

    fun setPlaceholder(hint: String) {
        val params = buildParams()
        params["placeholder"] = hint
        applyParams(params)
    }

    fun setText(amountText: String) {
        // postValue delivers later, so observers may see the new text after the model has already
        // received it.
        textValue.postValue(amountText)
        val params = buildParams()
        params["value"] = amountText
        applyParams(params)
    }

    fun setInputType(inputType: String?) {
        if (inputType != null) {
            val params = buildParams()
            params["inputType"] = inputType
            applyParams(params)
        }
    }
}
