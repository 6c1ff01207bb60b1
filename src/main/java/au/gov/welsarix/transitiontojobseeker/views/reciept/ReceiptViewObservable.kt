/*
 * Supplies fixed receipt text for the receipt layout. On construction it formats the date, time
 * and time zone fields into string resources and converts paragraphs one to four through
 * DhsMarkdown. It also builds a receipt message in the primary colour. Every value is computed
 * once, when the object is made, so the context must be usable at that point.
 */
package au.gov.welsarix.transitiontojobseeker.views.reciept

import android.content.Context
import android.text.SpannableString
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import shared.app.modules.jobseeker.ColorResources
import shared.app.modules.jobseeker.ReceiptStrings
import shared.app.modules.widgets.utils.ContextUtils
import shared.app.modules.widgets.models.DatePickerModel

class ReceiptViewObservable internal constructor(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    private val context: Context
) :
    AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {
    override val observableIds get() = listOf("")

    val lodgementDate = "11 Sep 1752"

    val cardNumber = "4242 4242"
    private val requiredDate = "11 Sep 1752"
    private val submissionDate = "11 Sep 1752"
    private val startTime = "08:46:40"
    private val endTime = "09:03:00"
    private val timeZone = "EST"

    /**
     * Property initialisers run in declaration order, so the string fields above must stay
     * declared before the paragraphs that format them.
     */
    val paragraph1 = DhsMarkdown.toMarkdown(
        context,
        context.getString(ReceiptStrings.paragraph1, lodgementDate)
    )
    val paragraph2 = DhsMarkdown.toMarkdown(
        context,
        context.getString(
            ReceiptStrings.paragraph2, requiredDate, startTime, endTime, timeZone
        )
    )
    val paragraph3 = DhsMarkdown.toMarkdown(context, context.getString(ReceiptStrings.paragraph3))
    val paragraph4 = DhsMarkdown.toMarkdown(context, context.getString(ReceiptStrings.paragraph4))

    /**
     * Unlike the paragraphs, this message is wrapped as a plain SpannableString and is not passed
     * through DhsMarkdown.
     */
    val receiptMessage = DatePickerModel(
        selectedFgColor = ContextUtils.getColor(context, ColorResources.primary),
        message =
        SpannableString(context.getString(ReceiptStrings.receiptMessage, submissionDate))
    )
}
