package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet

import android.content.Context
import mapping.asMap
import app.mapping.asMapList
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.toMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import analytics.CallLauncher
import au.gov.welsarix.centrelinkexpressplus.R

class RequirementsNotMetViewObservable(viewModel: MiraVikIncomeViewModel, private val context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

  val markDownTextObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

  init {
    setTitle(context.getString(R.string.T5))
  }

  // Builder for the "reasons" bulleted list
  private fun buildReasonsMarkdown(reasons: List<Map<String, Any>>): String {
    val contentBuilder =
        StringBuilder(context.getString(R.string.REIRNM2) + "\n")
    reasons.forEach { reasonMap ->
      contentBuilder.append(
          "* " +
              formatReason(reasonMap) +
              "\n")
    }
    // The two newlines end the list, so the closing text forms its own paragraph instead of
    // joining the last bullet.
    contentBuilder.append("\n" +
                "\n" + context.getString(R.string.T606))
    // Text direction comes from the left_to_right resource, so the layout follows the device
    // locale.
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
              // Reasons and answerSelect are handled separately. When one is null, the other is
              // still rendered.
              callIfNotNull(outcome[ "reasons" ]?.asMapList()) { reasons ->
                markDownTextObservable.renderMarkdown(context, buildReasonsMarkdown(reasons)) { url ->
                  if (url.contains("tel:")) {
                    CallLauncher.dial(url, context)
                  } else {
                    showBrowserConfirmDialog(
                        BrowserConfirmDialogDetails.Builder(context, url)
                            .setTitle(R.string.T15)
                            .setMessage(R.string.T32)
                            .setOkButtonLabel(R.string.T3)
                            .setCancelButtonLabel(R.string.T6)
                            .build())
                  }
                }
              }
              callIfNotNull(outcome[ "answerSelect" ]?.asMap()) { answerSelect ->
                setupOptionList(
                    answerSelect,
                    getString(R.string.T376),
                    selectionListModel,
                )
                handleJavaScriptCallbackForIndexListOptionDispatchAction(selectionListModel, answerSelect, null)
              }
            }
          })

}
