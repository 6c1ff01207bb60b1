/*
 * Builds an observable list model of text labels and document entries from a loosely typed map,
 * using Gson to do the conversion.
 */
package au.gov.welsarix.elvinor.aci.viewmodel

import androidx.databinding.BaseObservable

import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel

import app.core.common.mobile.aci.views.list.ItemAdapter
import app.base.core.common.module.util.GsonProvider

class JalraNoModel(
        val textLabels: Map<String, String>,
        val documents: List<DLSDocumentModel>
) : BaseObservable(), ItemAdapter.Model {

    companion object {
        fun create(map: Map<String, *>): JalraNoModel {
            val gson = GsonProvider.getGson()

            // Serialising the map to JSON and parsing it back lets Gson turn nested maps into
            // DLSDocumentModel entries by matching field names, and keys that match no field are
            // ignored.
            return gson.fromJson(gson.toJson(map), JalraNoModel::class.java)
        }
    }
}
