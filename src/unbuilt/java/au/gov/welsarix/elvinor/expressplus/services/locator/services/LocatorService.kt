/*
 * Declares suspend operations that fetch merchants from a URL, load suburbs from a raw resource
 * into storage, search those suburbs and check whether any exist.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.services

import android.content.Context
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant

interface LocatorService {

    suspend fun getMerchants(url: String): List<Merchant>

    suspend fun updateSuburbs(context: Context, res: Int): Boolean

    suspend fun searchSuburbs(searchStr: String): List<Suburb>

    suspend fun hasSuburbs(): Boolean

}
