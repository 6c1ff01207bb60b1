/*
 * Turns merchant searches into URLs and passes suburb queries through to LocatorService unchanged.
 * Coordinate and postcode searches fill the format templates given at construction, and both then
 * go through getMerchants. Availability, suburb search and resource refresh delegate straight to
 * the service.
 */
package app.locator

import android.content.Context
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant
import au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt

/**
 * Repository layer for Locator Service
 */
class LocatorRepository(
    private val locatorService: LocatorService,
    private val coordinateSearchUrl: String,
    private val postcodeSearchUrl: String
) {

    /**
     * Availability depends only on whether the service holds suburbs.
     */
    suspend fun isAvailable(): Boolean {
        return locatorService.hasSuburbs()
    }

    suspend fun getMerchantsByLocation(
        location: LatLng,
        searchRadius: Int
    ): List<Merchant> {
        DhsLogger.tag("LocatorRepository")
            .debug("getMerchantsForLocationSearch(%s, %d)", location.toString(), searchRadius)
        // Radius is passed in metres, the search URL takes whole kilometres
        val url = String.format(
            coordinateSearchUrl,
            location.latitude,
            location.longitude,
            (searchRadius.toDouble() / 1000).roundToInt()
        )
        return locatorService.getMerchants(url)
    }

    suspend fun getMerchantsByPostcode(
        searchPostcode: String
    ): List<Merchant> {
        DhsLogger.tag("LocatorRepository")
            .debug("getMerchantsForPostcodeSearch('%s')", searchPostcode)
        // The postcode goes into the URL as given, with no trimming or checking.
        val url = String.format(postcodeSearchUrl, searchPostcode)
        return locatorService.getMerchants(url)
    }

    suspend fun searchOrganisations(searchStr: String): List<Suburb> {
        return locatorService.searchSuburbs(searchStr)
    }

    suspend fun checkResource(context: Context, res: Int): Boolean {
        return locatorService.updateSuburbs(context, res)
    }

}
