/*
 * Turns the ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK values into the screen title and option
 * question. getObservableIds registers one map observer. Each time it fires, the employer name is
 * formatted into the title and the question, and a select input that converts to a map fills
 * optionList through the base class.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import app.core.base.design.res.StringIds
import shared.mobile.core.ui.json.JsonUtils
import app.core.base.util.input.AmountInputModel
import app.shared.core.ui.text.MessageLiveData

class RoadBlockConfirmEmploymentStartedWorkViewObservable(viewModel: MiraVikIncomeViewModel, context: Context): AbstractOptionListViewObservable(viewModel, context) {

	/**
	 * Starts empty so the bound title has a value before the first callback; postValue lets the
	 * callback update it from a background thread.
	 */
	private val mutableEmployerName = MutableLiveData<String>("")

	val employerName: LiveData<String> = mutableEmployerName


	init {
		AmountInputModel(2).setMaxLength(11)
		MessageLiveData()

	}

	override fun getObservableIds(): List<String> {
		// Observe the employer name and the select input
		val observablePropertiesMap = hashMapOf<String, Any>(
			"employerName" to "ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK.employerName",
			"selectInput" to "ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK.selectInput")
		return listOf(observeMap(observablePropertiesMap) { map ->
			// Employer name, empty when missing
			val empWorkPropName = map?.get("employerName") as? String ?: ""

			// Set the title
			mutableEmployerName.postValue(resolveString(StringIds.started_work_title, empWorkPropName))

			val addIncomeTitle = resolveString(StringIds.started_work_question, empWorkPropName)

		// If selectInput is absent or JsonUtils.toMap returns null, the options stay as they were
		// while the title still updates.
		map?.get("selectInput")?.let {
			JsonUtils.toMap(it)?.let { output ->
				// Set up the options from the select input
				setDefaultViewModelOutput(output, addIncomeTitle, optionList)
			} }
		})
	}
}
