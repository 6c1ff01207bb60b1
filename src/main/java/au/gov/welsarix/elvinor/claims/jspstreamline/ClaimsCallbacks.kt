/*
 * Exposes two methods to the JavaScript layer through the view model. onGetSessionData merges
 * session values, claim ids and profile details into one map and sends it back through
 * didGetSessionData. onRefreshCCM passes new claim ids to the view model as a pending claim.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class ClaimsCallbacks(
    private val viewModel: ClaimsViewModel,
    val session: Session,
    val profile: ParcelableProfile,
    val claimID: String?,
    val claimGuid: String?
) : JsMethodCollection {

    /**
     * The set is rebuilt on every read. Names come from function references, so renaming a method
     * changes the name that is registered.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, ClaimsCallbacks::onGetSessionData.name),
            viewModel.registerMethod(this, ClaimsCallbacks::onRefreshCCM.name)
        )

    @Keep
    fun onGetSessionData() {
        Logger.tag(TAG).log("onGetSessionData")
        // Each + returns a new map, so the map from asMap is not modified here.
        var map = session.asMap()
        claimID?.let { map = map + ("claimID" to it) }
        claimGuid?.let { map = map + ("claimGUID" to it) }
        // Missing profile fields become empty strings, so these three keys are always sent, while
        // claimID and claimGUID appear only when non-null.
        val dateOfBirth = profile.crmProfile?.personal?.dateOfBirthRFC ?: ""
        map = map + ("dateOfBirth" to dateOfBirth)
        val customerFirstName = profile.crmProfile?.personal?.name?.firstName ?: ""
        map = map + ("customerFirstName" to customerFirstName)
        val customerFamilyName = profile.crmProfile?.personal?.name?.lastName ?: ""
        map = map + ("customerFamilyName" to customerFamilyName)
        viewModel.callMethod("didGetSessionData", map)
    }

    @Keep
    fun onRefreshCCM(claimID: String?, claimGuid: String?) {
        Logger.tag(TAG).log("onRefreshCCM claimID:$claimID claimGuid:$claimGuid")
        viewModel.setPendingClaim(claimID, claimGuid)
    }

    companion object {
        const val TAG = "ClaimsCallbacks"
    }
}
