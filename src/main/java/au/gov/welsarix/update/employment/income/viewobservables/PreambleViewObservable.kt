/*
 * Builds the markdown text for the employment-income preamble screens and hides the cancel button
 * on the first of them. One observeMap registration watches the "isStatementReporter" flag and a
 * state map whose key is the current state's name. Each time it fires, the lambda parses the state
 * map, picks the text for the current State and pushes the rendered markdown into
 * markdownObservable. The state name is read once, when getObservableIds builds its list, but
 * getState() is read again each time the lambda runs.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import au.gov.welsarix.update.employment.income.State
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.widget.markwon.createDhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.shared.base.util.json.JsonUtils
import java.util.Locale

class PreambleViewObservable(
        val context: Context,
        val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

    val markdownObservable = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
                // when the state changes -> update the ViewObservables.
                observeMap(
                        hashMapOf(
                                "isStatementReporter" to "isStatementReporter",
                                "state" to (updateEmploymentIncomeViewModel.getState()?.name ?: "")
                        )
                ) {
                    // A missing or non-Boolean value counts as false, so such users get the
                    // ongoing-reporter text.
                    val isStatementReporter = it?.get("isStatementReporter") as? Boolean? ?: false
                    // The state entry is parsed with JsonUtils.toMap; a null result leaves every
                    // flag below at its false or empty default.
                    val incomeState = it?.get("state")?.let {
                        JsonUtils.toMap(it)
                    }

                    val canAddForPartner = incomeState?.get("canAddForPartner") as? Boolean? ?: false
                    val employerName = incomeState?.get("employerName") as? String? ?: ""
                    // These hold text, not flags: the matching paragraph, or an empty string so
                    // that the format call below still gets an argument.
                    val isCarer = if (incomeState?.get("isCarer") as? Boolean? == true) stringFromJson("OngoingReporterCarerText") else ""
                    val isDisabled = if (incomeState?.get("isDisability") as? Boolean? == true) stringFromJson("OngoingReporterDisabilityText") else ""
                    // The leading newline and space keep the partner paragraph on its own line
                    // inside the formatted text.
                    val isPartnered = if (updateEmploymentIncomeViewModel.isPartnered()) "\n ${stringFromJson("OngoingReporterPartnerText")}" else ""
                    val employerText = if (employerName.isNotEmpty()) " at $employerName" else ""

                    // For any state not listed here the text is empty, so an empty markdown string
                    // is rendered.
                    val text = when (updateEmploymentIncomeViewModel.getState()) {
                        State.PreambleState -> {
                            // The three values fill the format's arguments in the order carer,
                            // disability, partner; with only isCarer true, the other two are empty
                            // strings.
                            if (!isStatementReporter) {
                                "${stringFromJson("OngoingReporterText")}\n\n${String.format(stringFromJson("OngoingReporterUnableText"), isCarer, isDisabled, isPartnered)}\n\n"
                            } else stringFromJson("StatementReporterText")
                        }

                        State.AddEmployerPreambleState -> {
                            val ongoingReporterText = stringFromJson(if (isStatementReporter) "StatementReporterPreamble" else "OngoingReporterPreamble")
                            val ppeIntro = if (updateEmploymentIncomeViewModel.isPartnered()) {
                                // The PPE line is added only when the user is partnered and
                                // canAddForPartner is false; otherwise ppeIntro is empty.
                                if (canAddForPartner) "" else "${stringFromJson(if (isStatementReporter) "StatementReporterPPE" else "OngoingReporterPPE")}\n"
                            } else ""
                            "$ongoingReporterText\n\n\n$ppeIntro"
                        }

                        // The employer name fills the format with an English locale, and it is an
                        // empty string when the state map has none.
                        State.CarerPreambleState -> "${String.format(Locale.ENGLISH, stringFromJson("OliverText"), employerName)}\n\n${stringFromJson("TimeToMuchText")}\n"
                        else -> ""
                    }

                    // based on our current state, show or hide our views
                    when (updateEmploymentIncomeViewModel.getState()) {
                        // The cancel button is hidden only in PreambleState; other states send it
                        // no update here.
                        State.PreambleState -> cancelButton.update(mutableMapOf("hidden" to true))
                        else -> {}
                    }
                    markdownObservable.setTextIfNotNull(createDhsMarkdown(context).toMarkdown(text))
                }

        )
    }
}
