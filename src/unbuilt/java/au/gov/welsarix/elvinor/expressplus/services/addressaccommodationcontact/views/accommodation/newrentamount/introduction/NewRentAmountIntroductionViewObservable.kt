/*
 * Supplies the content for the new-rent introduction screen. It holds a prebuilt information
 * banner and an icon-button model for the rent label. It also lists three watched properties:
 * instructional text, address and rent. The banner is built once from resources when the
 * observable is created, while the property list is rebuilt on each read of propertyNames.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.introduction

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class NewRentAmountIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
    IntroductionViewObservable(aacViewModel) {

    /**
     * run evaluates once at construction, so the banner keeps the string, style and colour
     * resolved at that moment; it does not refresh if the configuration later changes.
     */
    val banner = run {
        val styledText = SpannableString(context.getString(R.string.new_rent_info_banner_text))
        // The span covers the whole text, from 0 to length. With SPAN_INCLUSIVE_EXCLUSIVE, text
        // inserted at the start would take the style but text appended at the end would not.
        styledText.setSpan(
            TextAppearanceSpan(context, R.style.bt_body),
            0, styledText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The colour is passed positionally as the first argument and the styled text by name.
        MessageBoxViewItem(
            context.getColorCompat(R.color.bt_elvinor_blue),
            text = styledText
        )
    }

    /**
     * This same model instance is handed to viewObserveLabeledText below, so the rent entry writes
     * into it and the layout can bind to rentLabel directly.
     */
    val rentLabel = IconButtonModel()

    /**
     * The three entries are paired with different extras: iconVisibility for the instructional
     * text, hiddenVisibility for the address, and rentLabel for the rent.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeText(
                "NEW_RENT_AMOUNT.INTRODUCTION.instructionalText",
                iconVisibility
            ),
            observeText(
                "NEW_RENT_AMOUNT.INTRODUCTION.address",
                hiddenVisibility
            ),
            viewObserveLabeledText(
                "NEW_RENT_AMOUNT.INTRODUCTION.rent",
                rentLabel
            )
        )
}
