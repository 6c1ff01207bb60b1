/*
 * Holds one library's name, version, link, licence name and full licence text.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

data class OpenSourceLicence(
    val libraryName: String,
    val libraryVersion: String,
    val libraryUrl: String,
    val licenseName: String,
    val licenceText: String)
