package au.gov.welsarix.elvinor.locator.data

/**
 * The office and contact data versions held on the device and those the backend offers.
 */
class OfficeDataVersions(
    val localOfficesVersion: Int,
    val remoteOfficesVersion: Int,
    val localContactsVersion: Int,
    val remoteContactsVersion: Int
) {
    /** True when the backend holds newer offices or newer contacts than the device. */
    fun isUpdateAvailable(): Boolean =
        remoteOfficesVersion > localOfficesVersion || remoteContactsVersion > localContactsVersion
}
