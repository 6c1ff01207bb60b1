package au.gov.welsarix.elvinor.expressplus.libs.services

import android.content.Context

/** Shows the agency's offices (and the merchants that take its cards). */
interface DhsOfficesAndMerchantsService {
    fun showOffices(context: Context)
}
