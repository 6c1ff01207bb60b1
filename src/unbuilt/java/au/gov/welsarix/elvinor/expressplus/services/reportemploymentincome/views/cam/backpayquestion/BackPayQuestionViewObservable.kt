/*
 * Supplies the back-pay question's single option list. The init block gives the list a
 * markdown-rendered label. getObservableIds then links that list to the
 * BACK_PAY_QUESTION.backPaySelectInput model entry, together with its own text.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayquestion

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class BackPayQuestionViewObservable(viewModel: MiraVikIncomeViewModel, private val context: Context): AbstractOptionListViewObservable(viewModel, context) {

    init {
        // This runs at construction, so the label is already in place when the layout first binds.
        optionList.labelText = DhsMarkdown.render(context, getString(R.string.T84))
    }

    override fun getObservableIds(): List<String> =  listOf(
        optionListEntry(
            "BACK_PAY_QUESTION.backPaySelectInput",
            getString(R.string.T83),
            optionList))
}
