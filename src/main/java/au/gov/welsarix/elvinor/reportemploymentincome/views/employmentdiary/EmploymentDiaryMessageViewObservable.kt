package au.gov.welsarix.elvinor.reportemploymentincome.views.employmentdiary

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.core.common.report.res.StringIds
import app.core.common.ui.observable.ActionHandler

/**
 * View observable for the employment diary message
 * @param viewModel the view model to get data from
 * @param context current rendering context
 */
class EmploymentDiaryMessageViewObservable(
        viewModel : MiraVikIncomeViewModel,
        context: Context) : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * Observable for the markdown display field
     */
    val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * Observable for the close button on the message
     */
    val closeButtonObservable = ActionHandler()

    /**
     * Create an instance
     */
    init {
        // Every paragraph ends in a blank line so markdown renders four separate paragraphs;
        // strings "A" and "B" become "A\n\nB\n\n" rather than one run-on paragraph.
        var text = "${getStringResource(StringIds.employmentDiaryMessageFirst)}\n\n"
        text += "${getStringResource(StringIds.employmentDiaryMessageSecond)}\n\n"
        text += "${getStringResource(StringIds.employmentDiaryMessageThird)}\n\n"
        text += "${getStringResource(StringIds.employmentDiaryMessageFourth)}\n\n"

        // The text is rendered once, at construction, including the trailing blank line after the
        // fourth paragraph.
        markdownObservable.setTextIfNotNull(DhsMarkdown.toMarkdown(context, text))
    }

    override fun getObservableIds(): List<String> = listOf(
                observeButtonAddLabel("EMPLOYMENT_DIARY_MESSAGE.closeButton", getStringResource(StringIds.close), closeButtonObservable)
        )

}
