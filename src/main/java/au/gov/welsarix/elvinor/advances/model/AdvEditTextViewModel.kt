/*
 * Holds the observable state of one amount-entry field (counter, text, error message and error
 * flag, each exposed read-only as LiveData) and an AmountInputModel helper that is seeded once
 * with an attribute map. The map is built during construction, so it records the text as it is
 * then (no value, giving an empty string), maxLength and the optional hint.
 */
package au.gov.welsarix.elvinor.advances.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.mobile.common.ui.input.AmountInputModel

import java.util.HashMap

class AdvEditTextViewModel(amountInputType: Int, dhsType: String?, val maxLength: Int, val hint: String?) {

    private var cachedAttributes: MutableMap<String, Any>?=null

    private val _liveCounter = MutableLiveData<Int>(0)
    val counter : LiveData<Int>
            get () = _liveCounter

    private val _liveText = MutableLiveData<String>()
    val text : LiveData<String>
        get () = _liveText

    private val _liveError = MutableLiveData<String>()
    val errorMessage : LiveData<String>
        get () = _liveError

    private val _liveHasError = MutableLiveData<Boolean>(false)
    val hasError : LiveData<Boolean>
        get () = _liveHasError


    fun setError(amountInputError: String?) {
        _liveError.postValue(amountInputError)
        // Null and empty both clear the flag. The message itself is always posted first,
        // unchanged.
        if (amountInputError == null || amountInputError.isEmpty()) {
            _liveHasError.postValue(false)
        }
        else {
            _liveHasError.postValue(true)
        }
    }

    val helper = AmountInputModel(amountInputType, dhsType)

    /**
     * This block must stay below the helper declaration, because Kotlin runs initializers in
     * source order and helper would otherwise still be null here.
     */
    init {
        helper.update(attributes)

    }

    // Built on first access and reused afterwards
    val attributes : Map<String, Any>
        get () {
            if ((cachedAttributes==null)) {
                cachedAttributes = HashMap<String,Any>()
                cachedAttributes!!["value"] = text.value ?: ""
                cachedAttributes!!["maxLength"] = maxLength
                if (hint!=null) {
                    cachedAttributes!!["placeholder"] = hint
                }
                cachedAttributes!!["onFinishedEditing"] = "needSomeString"
            }
            return cachedAttributes!!
        }

}
