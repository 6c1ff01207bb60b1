/*
 * Fills the eligibility result screen's texts once, on construction: a markdown heading, a
 * sub-heading hint and a blue message that carries the date the claim expires. The date comes from
 * formatClaimExpiryDate, which reads the session's system date, moves it forward a fixed number of
 * days and formats it for display.
 */
package au.gov.welsarix.elvinor.claims.eligibility.result

import android.content.Context
import app.common.core.claims.res.Colors
import app.common.core.claims.res.StringIds
import app.common.core.claims.util.date.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.IntroductionViewObservable
import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

class EligibilityResultViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : IntroductionViewObservable(context, claimsViewModel) {

    init {
        markDownText.update(context, context.getString(StringIds.claims_eligibility_result_strong_text))
        subHeading.setText(context.getString(StringIds.claims_hint_eligibility_result))
        // The expiry date fills the message's format argument, and the text is drawn in
        // bt_elvinor_blue.
        secondaryInput.setContent(String.format(context.getString(StringIds.claims_eligibility_result_message), formatClaimExpiryDate()),
                context,
                context.resources.getColor(Colors.bt_elvinor_blue))
    }

    /**
     * Returns the expiry date as display text. If systemDate can't be parsed it returns an empty
     * string, so the message is shown with an empty date. Only ParseException is caught, and it is
     * logged together with the raw value. The date is parsed in Sydney time, and Calendar.add
     * carries the result across month and year ends; for example, 1 January in a non-leap year
     * becomes 2 April.
     */
    private fun formatClaimExpiryDate(): String {
        // Use the session's system date as "today"; the claim expires 91 days later
        val sdf = DateFormats.sdf.apply { timeZone = TimeZone.getTimeZone("Australia/Sydney") }
        val systemDate = viewModel.session.systemDate
        var claimExpiryDate = ""
        try {
            val calendar: Calendar = Calendar.getInstance().apply { time = sdf.parse(systemDate) }
            calendar.add(Calendar.DAY_OF_YEAR, 91)
            claimExpiryDate = DateFormats.displayFormat.format(calendar.time)
        } catch (e: ParseException) {
            Logger.withTag(TAG).error(e, "claimExpiryDate: Can not parse systemDate:$systemDate")
            e.printStackTrace()
        }
        return claimExpiryDate
    }
}
