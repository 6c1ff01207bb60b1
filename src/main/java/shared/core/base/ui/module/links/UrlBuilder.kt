package shared.core.base.ui.module.links

import android.net.Uri
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import io.reactivex.Single
import platform.shared.app.feature.repositories.DefaultVirtualAssistantRepository
import platform.shared.app.feature.repositories.VirtualAssistantRepository
import shared.core.base.ui.module.config.RemoteConfigModel

/**
 * Builds the signed-in redirect addresses of online pages a flow sends the customer to.
 */
class UrlBuilder(
    private val repository: VirtualAssistantRepository = DefaultVirtualAssistantRepository()
) {

    fun parseRemoteConfig(remoteConfig: RemoteConfig): RemoteConfigModel = RemoteConfigModel(remoteConfig)

    /** The redirect address of the online page at [target]. */
    fun onlineUrl(baseUrl: String, target: String): Single<String> =
        repository.buildRedirectUrl(baseUrl, target)

    /** The redirect address of the online page at [path] that resumes the claim [claimId]. */
    fun resumeClaimUrl(baseUrl: String, path: String, claimId: String): Single<String> =
        repository.buildRedirectUrl(baseUrl, Uri.parse(path).buildUpon().appendQueryParameter("claimId", claimId).build().toString())
}
