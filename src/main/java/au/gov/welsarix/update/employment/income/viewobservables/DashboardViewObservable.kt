/*
 * Drives the employment income dashboard. One combined observation of the reporter flag and the
 * current state's data updates the reporting-period text, the partner notice and the employer
 * tiles. Two more observations link the next and add buttons to engine actions. Employer tiles
 * reach the adapter through a SingleSubject, and the employer count from that same publication
 * drives noEmployers and the empty-state text.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.update.employment.income.adapters.EmployersAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import app.shared.ui.design.kit.theme.R
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import shared.app.core.widget.text.TextObservable
import shared.app.core.widget.spannable.SpannableObservable as SpannableTextObservable
import io.reactivex.subjects.SingleSubject

class DashboardViewObservable(
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

    /**
     * Updated with postValue, so it can be set off the main thread; outside code reads it only
     * through the read-only noEmployersLiveData.
     */
    private val noEmployers = MutableLiveData<Boolean>()
    val noEmployersLiveData: LiveData<Boolean> = noEmployers
    /**
     * A SingleSubject holds a single value, so the adapter only ever gets the first tile list
     * published here.
     */
    private val employerListSubject: SingleSubject<List<DhsActionTileViewModel>> = SingleSubject.create()
    val employersAdapter = EmployersAdapter(lifecycleOwner, employerListSubject)
    val reportingPeriodText = SpannableTextObservable()
    val noEmployersText = TextObservable()
    val ppeMessage = TextMessageViewModel()
    val employersHeader = TextObservable(R.style.bt_subhead)
    val addButton = ButtonObservable()

    override fun getObservableIds(): List<String> {
        val stateName = updateEmploymentIncomeViewModel.getState()?.name ?: ""
        return listOf(
            observeMap(
                hashMapOf(
                    "isStatementReporter" to "isStatementReporter",
                    "state" to stateName
                )
            ) { data ->
                val isBenefitReporter = data?.get("isStatementReporter") as? Boolean ?: false
                val stateData = data?.get("state")?.let { JsonUtils.toMap(it) }
                reportingPeriodText.setText(
                    getReportingPeriodText(isBenefitReporter, stateData?.get("reportingPeriod") as? String)
                )
                // The notice is set only when partnered and the state reports exactly false; a
                // missing or non-Boolean value gives null and leaves the message untouched.
                val canDisplayPartner = stateData?.get("ableToDisplayPartner") as? Boolean
                if (updateEmploymentIncomeViewModel.isPartnered() && canDisplayPartner == false) {
                    ppeMessage.setLabelAndColour(stringFromJson("NoPPE"), context.resources.getColor(R.color.bt_elvinor_blue))
                }
                stateData?.get("employerList")?.let { JsonUtils.asMapList(it) }?.let {
                    updateEmployerList(lifecycleOwner, it, employerListSubject) { size ->
                        if (size == 0) {
                            noEmployersText.setText(stringFromJson("NoEmployers"))
                        }
                        // A count of 0 posts true and any other count posts false; the empty-state
                        // text is set only in the zero case.
                        noEmployers.postValue(size == 0)
                    }
                }
            },
            viewObserveButtonDispatchAction("nextButton", nextButton),
            viewObserveButtonDispatchAction("addButton", addButton)
        )
    }

    /**
     * Builds the employer tiles and publishes them once; reports the employer count to [onEmployerCount].
     */
    private fun updateEmployerList(
        lifecycleOwner: LifecycleOwner,
        employerList: List<Map<String, Any>>?,
        subject: SingleSubject<List<DhsActionTileViewModel>>,
        onEmployerCount: ((Int) -> Unit)?
    ) {
        // A null list reports zero without touching the subject, so a later non-null list can
        // still be published.
        if (employerList == null) {
            onEmployerCount?.invoke(0)
            return
        }
        JsonUtils.toMap(employerList)
        val tiles = employerList.map { employer ->
            DhsActionTileViewModel(lifecycleOwner).apply {
                // A tapped tile passes its action string straight to the view model's
                // dispatchAction.
                bind(employer, R.style.bt_body_large, R.style.bt_body, R.style.bt_sub_heading) { onTapped: String ->
                    updateEmploymentIncomeViewModel.dispatchAction(onTapped)
                }
            }
        }
        // Once a list has been published, later state updates skip both the count callback and the
        // subject, so noEmployers and the tiles keep the first list's values.
        if (!subject.hasValue()) {
            onEmployerCount?.invoke(tiles.size)
            subject.onSuccess(tiles)
        }
    }
}
