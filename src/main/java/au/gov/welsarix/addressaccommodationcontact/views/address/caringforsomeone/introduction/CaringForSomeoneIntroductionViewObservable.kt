/*
 * Labels the inherited heading with the introduction text from resources as soon as the object is
 * constructed.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone.introduction

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import generated.app.ui.resources.StringIds

class CaringForSomeoneIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
    IntroductionViewObservable(aacViewModel) {
    init {
        // Runs in init, so the heading already has its label before the fragment passes this
        // object to the binding.
        heading.setLabel(context.resources.getString(StringIds.introductionText))
    }

    override val initialObservedProperties: List<String>
        get() = listOf("")
}
