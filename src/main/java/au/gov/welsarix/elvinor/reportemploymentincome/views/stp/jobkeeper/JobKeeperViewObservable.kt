/*
 * Turns two view-model keys, observed together as one map, into a single option-list question. The
 * employer name is formatted into the question text, and the select-input entry supplies the
 * options passed to populateOptions.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.jobkeeper

import android.content.Context
import app.shared.base.feature.resources.StringIds
import app.shared.core.ui.util.asMap
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

/**
 * View Observable for JobKeeper in Report Employment Income.
 *
 */
class JobKeeperViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    /**
     * The map's keys are local aliases, and the callback reads values by those aliases rather than
     * by the full view-model paths.
     */
    override fun getObservableIds(): List<String> = listOf(
            observeMap(hashMapOf("employerName" to "STP_JOBKEEPER.employerName",
                "jobkeeperSelectInput" to "STP_JOBKEEPER.jobkeeperSelectInput")) { map: Map<*, *>? ->
                val employerName = map?.get("employerName") as? String ?: ""

                // A missing or non-string employer name falls back to "", so the question is still
                // formatted. A missing select input means no options are populated.
                map?.get("jobkeeperSelectInput")?.let {
                    // If asMap yields null, population is skipped, leaving whatever options were
                    // shown before.
                    it.asMap()?.let { selectInput ->
                        populateOptions(
                            selectInput,
                            question = formatString(StringIds.jobKeeperQuestion, employerName),
                            options = optionList
                        )
                    }
                }
            }
        )
}
