/*
 * Holds review text labels and review sections, built from a loose map.
 */
package au.gov.welsarix.elvinor.ccr.views.review

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson
import com.google.gson.Gson

/**
 * Data model for Review information
 */
class ReviewViewModel : BaseObservable(), AbstractCcrCallback.ViewModel {

    lateinit var textLabels: Map<String, String>

    lateinit var reviewSections: List<ReviewQuestionModel>

    companion object {
        // Serialising the map and parsing it back lets Gson fill the lateinit fields; a key absent
        // from the map leaves its field uninitialised, so reading it later throws.
        fun create(map: Map<String, Any>): ReviewViewModel {
            val gson: Gson = CustomV8Gson.getGson()
            val json = gson.toJson(map)
            return gson.fromJson(json, ReviewViewModel::class.java)
        }
    }
}
