/*
 * Passes the view model on to AbstractAacViewObservable and adds no members of its own. The search
 * observables in this package extend it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

abstract class AbstractSearchViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

}
