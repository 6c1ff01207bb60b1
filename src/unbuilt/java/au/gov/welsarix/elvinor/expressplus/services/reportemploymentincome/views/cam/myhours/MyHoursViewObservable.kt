/*
 * Maps a set of MY_HOURS values into display state for the hours summary: employer name, an
 * optional ABN line with its visibility, a combined hours-and-frequency line, and the edit and
 * delete buttons. getObservableIds registers one observeMap call whose callback runs with the
 * latest map and rebuilds every field from it. Values go out through postValue, so the callback
 * may run off the main thread. Missing or non-String entries fall back to an empty string, or to
 * "ABN" for the label.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.myhours

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.SafeCasts

class MyHoursViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractRecyclerViewObservable(viewModel, context) {
    val listObservable = DhsMarkdownMessageViewModel(viewModel.getListSource())

    /**
     * Mutable state stays private and is exposed below as read-only LiveData. The empty strings
     * and GONE keep the layout blank, with the ABN row hidden, until the first map arrives.
     */
    private val employerName = MutableLiveData<String>("")
    private val employerAbnText = MutableLiveData<String>("")
    private val employerAbnVisibility = MutableLiveData<Int>(View.GONE)
    private val hoursWorkedText = MutableLiveData<String>("")

    val employerNameLive: LiveData<String> = employerName
    val employerAbnTextLive: LiveData<String> = employerAbnText
    val employerAbnVisibilityLive: LiveData<Int> = employerAbnVisibility
    val hoursWorkedTextLive: LiveData<String> = hoursWorkedText

    private val editAction = ButtonModel()
    private val deleteAction = ButtonModel()

    override fun getObservableIds(): List<String> = listOf(
            this.observeMap(
                    hashMapOf(
                            "employerName" to "MY_HOURS.employerName",
                            "abnLabel" to "MY_HOURS.abnLabel",
                            "employerABN" to "MY_HOURS.employerABN",
                            "hoursWorked" to "MY_HOURS.hoursWorked",
                            "frequency" to "MY_HOURS.frequency",
                            "editButton" to "MY_HOURS.editButton",
                            "deleteButton" to "MY_HOURS.deleteButton"
                    )
            ) { map ->
                val name = map?.get("employerName") as? String ?: ""
                // If abnLabel is missing and employerABN is "12 345", the text posted below is
                // "ABN 12 345".
                val abnLabel = map?.get("abnLabel") as? String ?: "ABN"
                val abn = map?.get("employerABN") as? String ?: ""
                val hoursWorked = map?.get("hoursWorked") as? String ?: ""
                val frequency = map?.get("frequency") as? String ?: ""

                employerName.postValue(name)

                // The ABN row is only shown when an ABN is supplied.
                if (abn.isEmpty()) {
                    // The previous ABN text is not cleared here. It simply stays hidden.
                    employerAbnVisibility.postValue(View.GONE)
                } else {
                    employerAbnVisibility.postValue(View.VISIBLE)
                    employerAbnText.postValue("$abnLabel $abn")
                }

                // With hoursWorked "38" and frequency "weekly", the line is the display text of
                // "38", a space, then the formatted "weekly". With no frequency, only the hours
                // part is posted, with no trailing space.
                if (frequency.isEmpty()) {
                    hoursWorkedText.postValue(getDisplayText(hoursWorked))
                } else {
                    val freq = formatString(frequency)
                    hoursWorkedText.postValue("${getDisplayText(hoursWorked)} $freq")
                }
                // A button is bound only when its entry exists and SafeCasts.asMutableMap returns
                // a map for it. Otherwise its ButtonModel keeps whatever it held before.
                map?.get("editButton")?.let { data ->
                    SafeCasts.asMutableMap(data)?.let { buttonData ->
                        bindButton(getResourceString(R.string.T106), getEditAction(), buttonData)
                    }
                }
                map?.get("deleteButton")?.let { data ->
                    SafeCasts.asMutableMap(data)?.let { buttonData ->
                        bindButton(getResourceString(R.string.T94), getDeleteAction(), buttonData)
                    }
                }

            }
    )

    /**
     * Each call returns the same ButtonModel instance, so the state bound in the callback is what
     * callers see.
     */
    fun getEditAction(): ButtonModel = editAction

    fun getDeleteAction(): ButtonModel = deleteAction

}
