/*
 * Presents the question about a child's date of birth, either as an editable date input or, once
 * answered, as a read-only sentence naming the child with the date in bold. One observer receives
 * both the date-input properties and the child's name in a single map. updateChildDobMainThread
 * resets the question text and then, on the main dispatcher, picks one of the two presentations.
 * buildAnswerText and formatDisplayDate produce the read-only sentence, and the fallback text when
 * the stored date cannot be parsed.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.core.claims.util.date.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as TextInputObservable
import shared.app.core.widget.text.TextObservable
import java.text.ParseException
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ChildDobViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
    NextCancelViewObservable(context, claimsViewModel) {

    val markDownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
    val subHeadingObservable = TextObservable(IdResources.bt_sub_heading)
    val dateInputObservable = TextInputObservable(context)

    override fun getObservableIds(): List<String> {
        // Both paths sit under the current state's jsName and are watched together, so the date
        // properties and the name reach updateChildDobMainThread in the same map.
        return listOf(
            observeMap(
                hashMapOf(
                    "dateInput" to "${viewModel.state?.jsName}.dateInput",
                    "childName" to "${viewModel.state?.jsName}.childName"
                )
            ) {
                updateChildDobMainThread(it)
            })
    }

    private fun updateChildDobMainThread(map: Map<*, *>?) {
        // The question text is set first, even when the map is null; the read-only branch then
        // replaces it with the answer sentence.
        markDownObservable.update(context, context.getString(StringIds.claims_question_child_dob))
        // If the map or its dateInput entry is null, no properties exist, and the coroutine below
        // changes neither the input nor the text.
        val dateInputPropertiesMap = map?.get("dateInput")?.let { JsonUtils.toMap(it) }
        val childName = map?.get("childName") as? String
        // Widget changes are posted to the main dispatcher, so this method can run on any thread,
        // but the update happens after it returns.
        GlobalScope.launch(Dispatchers.Main) {
            dateInputPropertiesMap?.let { properties ->
                val readOnly = properties["readOnly"] as? Boolean
                val result = properties["value"] as? String

                Logger.tag(TAG).debug("CLAIM_CHILD_DOB result value:$result readOnly:$readOnly")
                // A read-only date with a known child is shown as answer text instead of the input
                if (readOnly == true && result.isNullOrBlank().not() && childName.isNullOrBlank().not()) {
                    // The non-null assertions hold because the condition just checked that both
                    // strings are not blank.
                    val formattedDate = formatDisplayDate(result!!)
                    markDownObservable.setTextIfNotNull(buildAnswerText(childName!!, formattedDate))
                    // Only the hidden flag is sent, so the input disappears while the sentence
                    // above carries the answer.
                    dateInputObservable.update(mutableMapOf("hidden" to true))
                } else {
                    // Editable case: the properties drive the input, and each user change
                    // dispatches the JavaScript method named by the model, with its value.
                    dateInputObservable.bind(properties) { jsMethod, value ->
                        viewModel.dispatchAction(jsMethod, value)
                    }
                }
            }
        }
    }

    /**
     * With a template result "T" and a date "D", the output is "T D.", where only " D" is bold.
     */
    private fun buildAnswerText(childName: String, childDob: String): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()

        spannableBuilder.append(String.format(context.getString(StringIds.claims_child_dob_with_date_answer), childName))

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The span starts before the space is appended, so the bold covers the space and the date.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text added at its end, such as the period, unbolded.
        val start = spannableBuilder.length
        spannableBuilder.append(" $childDob")
        spannableBuilder.setSpan(boldSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableBuilder.append(".")
        return spannableBuilder
    }

    private fun formatDisplayDate(systemDate: String): String {
        val date: String
        val dateFormat = DateFormats.sdf

        // The parser reads the stored date as Sydney local time before DateFormats.displayFormat
        // renders it.
        dateFormat.timeZone = TimeZone.getTimeZone("Australia/Sydney")

        try {
            date = DateFormats.displayFormat.format(dateFormat.parse(systemDate))
        } catch (e: ParseException) {
            Logger.tag(TAG).error(e, "claimExpiryDate: Can not parse systemDate:$systemDate")
            e.printStackTrace()
            return context.getString(StringIds.claims_not_given)
        }
        return date
    }
}
