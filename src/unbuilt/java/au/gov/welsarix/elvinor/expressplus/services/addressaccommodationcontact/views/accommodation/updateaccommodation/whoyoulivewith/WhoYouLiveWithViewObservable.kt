/*
 * Holds the single-choice index selection for who the person lives with, along with subtext
 * rendered once from a string resource. The layout reads the subtext through a read-only LiveData,
 * and one select key is exposed for observation.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class WhoYouLiveWithViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
        AbstractAacViewObservable(aacViewModel) {

    /**
     * Rendered once when the observable is built. The context is only a constructor parameter and
     * is not kept afterwards, so the text does not change on its own.
     */
    private val subtextData: MutableLiveData<Spanned> = MutableLiveData(
            DhsMarkdown.render(context, context.getString(R.string.over_16_subtext)))

    /**
     * Exposed as LiveData so the binding can read the subtext but cannot replace it.
     */
    val subtext: LiveData<Spanned>
        get() = subtextData

    /**
     * Uses observeIndex, a single index, instead of the multi-text option list that the address
     * and reason steps use.
     */
    override val propertyNames: List<String>
        get() = listOf(observeIndex("UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH.selectInput"))
}
