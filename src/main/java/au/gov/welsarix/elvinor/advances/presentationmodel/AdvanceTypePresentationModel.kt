/*
 * Keeps one presentation model per advance type in a shared cache and drives a single-choice list
 * of them. Selecting one ticks it, unticks every other cached model, and passes its position among
 * the eligible advances to the apply model. Each model exposes its type, description, tick
 * visibility and description visibility as LiveData. The description shows only while the model is
 * ticked and has non-empty text.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.common.context.DHSApplication

import shared.app.core.common.utils.view.VisibilityHelper

import java.io.Serializable
import java.util.HashMap

class AdvanceTypePresentationModel private constructor(val type: String, private val description: String?) : Serializable {

    private val _liveType: MutableLiveData<String> = MutableLiveData()
    val liveType: LiveData<String> = _liveType
    private var checked = false
    private val _liveChecked: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val liveChecked: LiveData<Int> = _liveChecked
    private val _liveDescription: MutableLiveData<String?> = MutableLiveData()
    val liveDescription: LiveData<String?> = _liveDescription
    private val _liveDescriptionVisible: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val liveDescriptionVisible: LiveData<Int> = _liveDescriptionVisible

    /**
     * Posted values reach observers asynchronously; checked is still false here, so the
     * description always starts hidden.
     */
    init {
        _liveType.postValue(type)
        _liveDescription.postValue(description)
        _liveDescriptionVisible.postValue(VisibilityHelper.toVisibility(isDescriptionVisible))
    }
    val isDescriptionVisible: Boolean
        get() {
            return !TextUtils.isEmpty(description) && checked
        }

    /**
     * Does nothing for a disabled view. The apply model is fetched from the application's stored
     * objects. The index passed on is the position of the first eligible advance whose name equals
     * advanceType: with advances named A, B, C and advanceType B, index 1 is sent.
     */
    fun selectAdvanceType(view: View, advanceType: String) {
        if (!view.isEnabled) {
            return
        }
        setChecked(true)
        for (model in instanceCache.values) {
            if (model !== this) {
                model.setChecked(false)
            }
        }
        val apm = DHSApplication.getInstance().getStoredObject("AdvancesPM") as AdvancesPresentationModel
        val applyModel = apm.applyAdvance
        var i = 0
        for (advance in applyModel.eligibleAdvances) {
            if (advance.name == advanceType) {
                break
            }
            i++
        }
        applyModel.selectAdvanceType(i)
    }

    /**
     * Null counts as unticked. Description visibility is recomputed after the flag changes because
     * it depends on that flag.
     */
    fun setChecked(checked: Boolean?) {
        val isChecked = checked ?: false
        this.checked = isChecked
        _liveChecked.postValue(if (isChecked) View.VISIBLE else View.GONE)
        _liveDescriptionVisible.postValue(VisibilityHelper.toVisibility(isDescriptionVisible))
    }


    companion object {
        // One model per advance type, shared between callers.
        private val instanceCache: HashMap<String, AdvanceTypePresentationModel> = HashMap()

        /**
         * The first call for a type fixes its description; later calls with the same type return
         * that instance and ignore the description passed.
         */
        @JvmStatic
        fun getOrCreate(type: String, description: String?): AdvanceTypePresentationModel {
            if (!instanceCache.containsKey(type)) {
                instanceCache[type] = AdvanceTypePresentationModel(type, description)
            }
            return instanceCache[type]!!
        }

        @JvmStatic
        fun clearCache() {
            instanceCache.clear()
        }
    }
}
