/*
 * Holds text labels and document models for data binding; create builds one by writing a loosely
 * typed map to JSON with the shared Gson and reading it back into this class.
 */
package au.gov.welsarix.elvinor.prao.viewmodel

import androidx.databinding.BaseObservable

import au.gov.welsarix.elvinor.prao.model.DLSDocumentModel

import lib.mobile.shared.core.ui.binding.contract.BindingContract
import app.base.core.common.module.util.GsonProvider

class JalraNoModel(
    val textLabels: Map<String, String>,
    val documents: List<DLSDocumentModel>
) : BaseObservable(), BindingContract.Model {

    companion object {
        fun create(map: Map<String, Any?>): JalraNoModel {
            val gson = GsonProvider.getGson()
            return gson.fromJson(gson.toJson(map), JalraNoModel::class.java)
        }
    }
}
