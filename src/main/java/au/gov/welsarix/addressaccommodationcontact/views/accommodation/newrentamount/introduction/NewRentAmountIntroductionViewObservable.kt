/*
 * Supplies the new rent amount introduction page. It holds a header model built once at
 * construction from a styled string and a colour, plus three fields observed by state key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.introduction

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import shared.core.lib.res.ColorIds
import shared.core.lib.res.StringIds
import shared.core.lib.res.StyleIds
import shared.app.modules.widgets.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import app.models.MessageBoxViewItem as DatePickerModel

class NewRentAmountIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context): IntroductionViewObservable(aacViewModel) {

    /**
     * Assigned only in the init block below, so it stays fixed for the life of this observable.
     */
    val header: DatePickerModel

    init {
        // Header text styled with the text appearance over its whole length
        val string = SpannableString(context.getString(StringIds.new_rent_amount_intro_header))
        // SPAN_INCLUSIVE_EXCLUSIVE gives the style to text later inserted at the start, but not to
        // text appended at the end.
        string.setSpan(TextAppearanceSpan(context, StyleIds.intro_header_text), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        header = DatePickerModel(ContextUtils.getColor(context, ColorIds.intro_header), message = string)
    }

    val rent = LabelTextItem()

    /**
     * Rebuilt on every read. The heading and body passed here are inherited, while rent is the
     * LabelTextItem declared in this class.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeIntroduction("NEW_RENT_AMOUNT.INTRODUCTION.instructionalText", heading),
        observeIntroduction("NEW_RENT_AMOUNT.INTRODUCTION.address", body),
        viewObserveLabeledText("NEW_RENT_AMOUNT.INTRODUCTION.rent", rent)
    )
}
