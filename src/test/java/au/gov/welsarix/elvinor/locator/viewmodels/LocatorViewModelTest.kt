package au.gov.welsarix.elvinor.locator.viewmodels

import au.gov.welsarix.database.entities.Office
import au.gov.welsarix.elvinor.locator.data.OfficeDataVersions
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocatorViewModelTest {

    private fun office(name: String, latitude: Double?, longitude: Double?) =
        Office(name = name, latitude = latitude, longitude = longitude)

    @Test
    fun nearestOfficesComeFirstAndOfficesWithoutCoordinatesAreLeftOut() {
        val offices = listOf(
            office("Sydney", -33.8700, 151.2070),
            office("Perth", -31.9520, 115.8610),
            office("Nowhere", null, 151.0),
            office("Parramatta", -33.8160, 151.0030),
            office("Newcastle", -32.9270, 151.7760)
        )
        val nearParramatta = LatLng(-33.8150, 151.0011)

        assertEquals(listOf("Parramatta", "Sydney", "Newcastle", "Perth"),
            LocatorViewModel.nearestOffices(offices, nearParramatta, 10).map { it.name })
        assertEquals(listOf("Parramatta", "Sydney"),
            LocatorViewModel.nearestOffices(offices, nearParramatta, 2).map { it.name })
    }

    @Test
    fun anUpdateIsOfferedWhenEitherRemoteVersionIsNewer() {
        assertTrue(OfficeDataVersions(0, 3, 0, 2).isUpdateAvailable())
        assertTrue(OfficeDataVersions(3, 3, 1, 2).isUpdateAvailable())
        assertFalse(OfficeDataVersions(3, 3, 2, 2).isUpdateAvailable())
        assertFalse(OfficeDataVersions(4, 3, 2, 2).isUpdateAvailable())
    }
}
