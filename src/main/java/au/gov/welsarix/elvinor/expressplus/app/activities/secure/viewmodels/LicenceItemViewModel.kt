package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels

import android.content.Context
import android.content.Intent
import android.net.Uri
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.OpenSourceLicence

/**
 * One licence in the licences list: its header (library, web address, licence name) and its text.
 * Tapping the web address opens it in a browser.
 */
class LicenceItemViewModel(private val context: Context, private val licence: OpenSourceLicence) {

    fun getLabel(): String = "${licence.libraryName} ${licence.libraryVersion}"

    fun getName(): CharSequence = licence.libraryUrl

    fun getId(): String = licence.licenseName

    fun getTitle(): String = licence.licenceText

    fun onNameClick() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(licence.libraryUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
