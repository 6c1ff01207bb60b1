/*
 * Turns the REQUIREMENTS_NOT_MET outcome into screen content. It watches the reasons and
 * answerSelect keys and renders the reasons as a markdown bullet list between two fixed strings.
 * It feeds answerSelect into the option list's default output, and link taps in the text either
 * start a call or open a confirmation dialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet

import android.content.Context
import app.shared.core.ui.util.asMap
import app.mapping.asMapList
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.toMarkdown
import au.gov.welsarix.widget.markwon.openUrlConfirmDialog
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import analytics.CallLauncher
import au.gov.welsarix.centrelinkexpressplus.R

class RequirementsNotMetViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

  val markDownTextObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

  init {
    setTitle(context.getString(R.string.T5))
  }

  // Builder for the "reasons" bulleted list
  private fun buildReasonsMarkdown(reasons: List<Map<String, Any>>): String {
    // The newline after the heading starts the first "* " item on its own line, so markdown reads
    // it as a list item.
    val contentBuilder =
        StringBuilder(context.getString(R.string.REIRNM2) + "\n")
    reasons.forEach { reasonMap ->
      contentBuilder.append(
          "* " +
              getMessageText(reasonMap).orEmpty() +
              "\n")
    }
    // Two newlines end the list, so the closing string becomes its own paragraph instead of
    // continuing the last bullet.
    contentBuilder.append("\n" +
                "\n" + context.getString(R.string.T606))
    return contentBuilder.toString().toMarkdown(context.resources.getBoolean(R.bool.left_to_right))
  }

  override fun getObservableIds(): List<String> =
      listOf(
          observeMap(
              hashMapOf(
                  "reasons" to "REQUIREMENTS_NOT_MET.reasons",
                  "answerSelect" to "REQUIREMENTS_NOT_MET.answerSelect"),
          ) { outcome ->
            outcome?.let {
              callIfNotNull(outcome[ "reasons" ]?.asMapList()) { reasons ->
                markDownTextObservable.update(context, buildReasonsMarkdown(reasons)) { url ->
                  if (url.contains("tel:")) {
                    CallLauncher.launchCall(url, context)
                  } else {
                    openUrlConfirmDialog(R.string.T32, R.string.T15, R.string.T3, R.string.T6, url, context)
                  }
                }
              }
              callIfNotNull(outcome[ "answerSelect" ]?.asMap()) { answerSelect ->
                setDefaultViewModelOutput(answerSelect, context.getString(R.string.T376), optionList)
              }
            }
          })

}
