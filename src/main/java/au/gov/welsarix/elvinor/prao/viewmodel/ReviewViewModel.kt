/*
 * Binds review questions and text labels; create fills them by writing a loosely typed map to JSON
 * with the shared Gson and reading it back.
 */
package au.gov.welsarix.elvinor.prao.viewmodel

import androidx.databinding.BaseObservable

import au.gov.welsarix.elvinor.prao.model.ReviewQuestionModel

import lib.mobile.shared.core.ui.binding.contract.BindingContract
import app.base.core.common.module.util.GsonProvider

class ReviewViewModel : BaseObservable(), BindingContract.Model {

    /**
     * Stays unset when the map lacks this key, and reading it then throws.
     */
    lateinit var reviewQuestions: List<ReviewQuestionModel>
    lateinit var textLabels: Map<String, String>

    companion object {
        fun create(map: Map<String, Any?>): ReviewViewModel {
            val gson = GsonProvider.getGson()
            return gson.fromJson(gson.toJson(map), ReviewViewModel::class.java)
        }
    }
}
