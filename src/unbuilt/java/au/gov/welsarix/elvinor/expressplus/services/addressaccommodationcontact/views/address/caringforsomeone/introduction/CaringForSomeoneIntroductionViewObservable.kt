/*
 * Fills the introduction's textModel from a string resource when the observable is constructed.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone.introduction

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class CaringForSomeoneIntroductionViewObservable (aacViewModel: AddressAccommodationContactViewModel,context: Context) : IntroductionViewObservable(aacViewModel) {
    /**
     * The base constructor runs before this block, so textModel already exists. The string is read
     * only once, so a locale change shows only after onCreateView builds a new observable.
     */
    init {
        textModel.text = context.resources.getString(R.string.caring_for_someone_intro_text)
    }

    override fun getPropertyNames(): List<String> = listOf("")
}
