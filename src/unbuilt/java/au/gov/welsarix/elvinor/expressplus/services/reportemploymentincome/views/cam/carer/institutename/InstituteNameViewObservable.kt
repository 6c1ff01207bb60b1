/*
 * Feeds two model values into the institution name screen through one observeMap call. That call
 * watches INSTITUTION_NAME.institutionName and INSTITUTION_NAME.institutionNameInput together. The
 * name is pushed to institutionName, and institutionEmpty is set from it. The input entry, when
 * present, is applied to inputField.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutename

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.SafeCasts

class InstituteNameViewObservable(
    viewModel: MiraVikIncomeViewModel, context: Context
) : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * Created without an initial value, so observers get nothing until the first non-null map
     * arrives.
     */
    private val institutionNameData = MutableLiveData<String>()
    val institutionName = institutionNameData as LiveData<String>

    private val institutionEmptyData = MutableLiveData<Boolean>()
    val institutionEmpty = institutionEmptyData as LiveData<Boolean>

    val inputField = TextFieldModel(1)

    override fun getObservableIds(): List<String> {
            return listOf(
                observeMap(
                    hashMapOf(
                        "institutionName" to "INSTITUTION_NAME.institutionName",
                        "institutionNameInput" to "INSTITUTION_NAME.institutionNameInput"
                    )) { map ->
                    if (map != null) {
                        // Falls back to an empty string when the key is absent or its value is not
                        // a String. For example, a value of 42 posts an empty name, and
                        // institutionEmpty becomes true.
                        val namePlaceholder = map["institutionName"] as? String ?: ""

                        institutionEmptyData.postValue(namePlaceholder.isEmpty())
                        institutionNameData.postValue(namePlaceholder)

                        // Applied only when the entry exists and SafeCasts.asMutableMap yields
                        // non-null; otherwise inputField keeps its current state. The label passed
                        // is always T283.
                        map["institutionNameInput"]?.let { SafeCasts.asMutableMap(it) }?.let { input ->
                            updateTextField(input, getString(R.string.T283), inputField)
                        }
                    }
                }
            )
        }
}
