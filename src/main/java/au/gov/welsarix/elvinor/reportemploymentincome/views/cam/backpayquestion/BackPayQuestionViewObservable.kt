/*
 * Gives the back-pay question screen one select input: it sets a Markdown header on the inherited
 * optionList and feeds the BACK_PAY_QUESTION.backPaySelectInput property into that same list,
 * labelled from a string resource.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayquestion

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import shared.app.core.design.res.StringIds

class BackPayQuestionViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    init {
        // The header is converted to Markdown only once, when the observable is built.
        optionList.apply { setHeader(DhsMarkdown.toMarkdown(context, getStringResource(StringIds.back_pay_question_header))) }
    }

    override fun getObservableIds() = listOf(
        observeSelectInput(
            "BACK_PAY_QUESTION.backPaySelectInput", getStringResource(StringIds.back_pay_question_label),
            optionList
        )
    )
}
