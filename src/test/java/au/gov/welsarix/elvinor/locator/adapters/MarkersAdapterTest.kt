package au.gov.welsarix.elvinor.locator.adapters

import app.core.common.features.locator.models.ClusterMarker
import au.gov.welsarix.database.entities.Office
import au.gov.welsarix.elvinor.locator.events.MarkerEvent
import au.gov.welsarix.elvinor.locator.model.Merchant
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkersAdapterTest {

    private val here = LatLng(-33.8150, 151.0011)

    private fun offices() = listOf(
        Office("Sydney Service Centre", "1 Example Street", "Sydney", "2000", "NSW",
            "Mon-Fri 8:30am-4:30pm; Sat-Sun closed;", -33.8700, 151.2070),
        Office("Blacktown Service Centre", null, "Blacktown", null, "NSW", null, -33.7710, 150.9060),
        Office("Parramatta Service Centre", "5 Demo Avenue", "Parramatta", "2150", "NSW", null, -33.8160, 151.0030)
    )

    private fun markers(myLocation: LatLng) =
        MarkerEvent(offices(), null, true, myLocation).markers.mapIndexed { i, item -> ClusterMarker(item, i) }

    @Test
    fun markersSortByDistanceFromTheOriginOrByTitleWithoutOne() {
        val byDistance = markers(here).sortedWith(MarkersAdapter.LocationComparator(here))
        assertEquals(listOf("Parramatta Service Centre", "Blacktown Service Centre", "Sydney Service Centre"),
            byDistance.map { it.title })
        assertEquals(listOf(2, 1, 0), byDistance.map { it.index })

        val byTitle = markers(here).sortedWith(MarkersAdapter.LocationComparator(null))
        assertEquals(listOf("Blacktown Service Centre", "Parramatta Service Centre", "Sydney Service Centre"),
            byTitle.map { it.title })
    }

    @Test
    fun anOfficeWithoutCoordinatesIsLeftOffAndTheOthersAreMarked() {
        val offices = offices() + Office("Outreach Service", null, "Dubbo", null, "NSW", null, null, null)
        assertEquals(listOf("Sydney Service Centre", "Blacktown Service Centre", "Parramatta Service Centre"),
            MarkerEvent(offices, null, true, here).markers.map { it.getTitle() })
    }

    @Test
    fun anOfficeShowsItsAddressOpeningHoursAndDistance() {
        val sydney = MarkerEvent(offices(), null, true, here).markers[0]

        assertEquals("1 Example Street\nSydney, 2000, NSW", sydney.address)
        assertEquals("Mon-Fri 8:30am-4:30pm\nSat-Sun closed", sydney.getOpenHours())
        assertTrue(sydney.getShowOpenHours())
        assertTrue(sydney.getDistance(), Regex("\\d+\\.\\dkm from me").matches(sydney.getDistance()))
        assertEquals("Current location unknown",
            MarkerItem(sydney.position, sydney.options, offices()[0], null, null, 0).getDistance())
        assertEquals("\n1 Example Street\nSydney, 2000, NSW\n\nOpening hours: \nMon-Fri 8:30am-4:30pm\nSat-Sun closed",
            sydney.options.snippet)

        val blacktown = MarkerEvent(offices(), null, true, here).markers[1]
        assertEquals("Blacktown, NSW", blacktown.address)
        assertEquals(null, blacktown.getOpenHours())
    }

    @Test
    fun officesWinOverMerchantsAndMerchantsNameThemselvesByTheFirstNameGiven() {
        val merchants = Merchant.parseMerchants("""{"isError":"false","organisations":[
            {"blocked":true,"latitude":"-33.8","longitude":"151.0","tradingNames":"Closed","businessNames":"","serviceProviderName":"","alternativeNames":"","addressLine":"","address":"","serviceReasons":""},
            {"blocked":false,"latitude":"-33.81","longitude":"151.0","tradingNames":"","businessNames":"Westside Pharmacy","serviceProviderName":"","alternativeNames":"","addressLine":"22 Demo Avenue","address":"Parramatta NSW 2150","serviceReasons":"Pharmacy"}
        ]}""")
        assertEquals(listOf("Westside Pharmacy"), merchants.map { it.getDisplayName() })
        assertTrue(runCatching { Merchant.parseMerchants("""{"isError":"true"}""") }.isFailure)

        assertEquals(3, MarkerEvent(offices(), merchants, true, here).markers.size)
        val merchant = MarkerEvent(emptyList(), merchants, true, here).markers.single()
        assertEquals("Westside Pharmacy", merchant.getTitle())
        assertEquals("Pharmacy", merchant.getServiceCategory())
        assertEquals("22 Demo Avenue\nParramatta NSW 2150", merchant.address)
    }
}
