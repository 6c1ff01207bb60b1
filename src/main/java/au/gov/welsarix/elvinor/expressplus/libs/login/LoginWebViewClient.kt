package au.gov.welsarix.elvinor.expressplus.libs.login

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import common.app.core.feature.entry.page.model.EntryPageViewModel
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The entry page's sign-in web view client. Leaving the sign-in goes back to the entry page; once
 * myGov's token is in hand and the landing page is asked for, the portal's token login gets the
 * token and the landing page is started (once per client).
 */
class LoginWebViewClient(
    entryPageViewModel: EntryPageViewModel,
    dhsConnectionManager: DhsConnectionManager
) : LoginWebViewClientCommon(entryPageViewModel, dhsConnectionManager) {

    private val landingPageStarted = AtomicBoolean(false)

    override fun getTransitionType(): Int = R.id.action_global_entryPageFragment

    override fun onUrlRequested(originalUrl: String) {
        val accessToken = myGovOauthClient.getAccessToken()
        if (originalUrl == myGovOauthClient.getLandingPageUrl() && accessToken != null
            && landingPageStarted.compareAndSet(false, true)
        ) {
            LoginStore.getInstance().encodedPortalToken = URLEncoder.encode(accessToken, "UTF-8")
            StartLandingPageActivityEvent().post()
        }
    }
}
