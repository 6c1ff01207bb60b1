package summary

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.TopFiveOrganisation

/** A row of the most paid organisations list. */
class SummaryItem(val organisation: TopFiveOrganisation) : BaseObservable() {

    val name: String
        get() = organisation.name ?: ""
}
