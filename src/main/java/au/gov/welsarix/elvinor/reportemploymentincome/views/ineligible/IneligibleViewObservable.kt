package au.gov.welsarix.elvinor.reportemploymentincome.views.ineligible

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.core.common.report.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * View observable for the ineligible message
 * @param toEmploymentDiary whether the flow goes on to the employment diary
 * @param viewModel the view model to get data from
 * @param context current rendering context
 */
class IneligibleViewObservable(
    toEmploymentDiary: Boolean,
    val viewModel: MiraVikIncomeViewModel,
    context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Observable for the markdown display field
     */
    val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * Observable for the exit button on the message
     */
    val exitButtonObservable = ActionHandler().apply {
        // The exit button is set up here rather than through observedPropertyNames: its label and
        // the "didSelectExit" action are fixed, with viewModel::dispatchAction as the handler.
        update(
            mapOf(
                "label" to getStringResource(StringIds.close),
                "onTapped" to "didSelectExit"
            ),
            viewModel::dispatchAction
        )
    }

    /**
     * Get the list of view properties added to the screen model; the message texts are
     * joined into the markdown display field
     */
    override fun getObservableIds(): List<String> = listOf(
                viewObserve("INELIGIBLE.message") { messageList: List<Map<String, Any>>? ->
                    messageList?.let {
                        // A null list leaves the markdown untouched and an empty list gives an
                        // empty string; texts "A" and "B" give "A\n\nB\n\n" when
                        // getFormattedMessage returns them unchanged.
                        var text = ""
                        for (m in it) {
                            // An entry with no "text" key or a non-string value adds an empty
                            // paragraph instead of failing.
                            val textString = (m["text"] as? String)?: ""
                            text += getFormattedMessage(textString) + "\n\n"
                        }
                        // The markdown is rebuilt from the whole list on each change to the
                        // message property, replacing any earlier text.
                        markdownObservable.setTextIfNotNull(DhsMarkdown.toMarkdown(context, text))
                    }
                }
        )
}
