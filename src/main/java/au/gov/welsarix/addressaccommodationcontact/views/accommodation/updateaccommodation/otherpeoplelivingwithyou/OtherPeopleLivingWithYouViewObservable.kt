/*
 * Drives the shared select layout for the 'other people living with you' question and adds
 * explanatory sub-text.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeoplelivingwithyou

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * Other people living with you view observable that observes the select input.
 */
class OtherPeopleLivingWithYouViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
): AbstractAacViewObservable(aacViewModel){

    /**
     * Runs after the superclass constructor, so indexOptions exists; the blank line splits the
     * hint into two paragraphs, and the escapes are curly quotes.
     */
    init {
        indexOptions.subText = (
            "This does not include your partner or dependent children.\n\n" +
                    "If you are living alone in fully self-contained accommodation or living in boarding style accommodation, select \u2018No\u2019.")
    }

    /**
     * Getter re-runs observeIndexedProperty on each read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeIndexedProperty(
                "UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU.selectInput"))
}
