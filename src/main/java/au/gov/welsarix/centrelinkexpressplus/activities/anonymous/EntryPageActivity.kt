package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import au.gov.welsarix.centrelinkexpressplus.R

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Root activity of the app.
 * Starting a new session initialises the WebView and the app store
 * before navigating to the terms and conditions.
 */
class EntryPageActivity : CommonEntryPageActivity() {

    companion object {
        private const val TAG = "EntryPageActivity"
    }

    override fun navigateForSignIn() {
        Logger.tag(TAG).debug("navigateForSignIn")
        navigationToDestination(R.id.action_entryPageFragment_to_portalServiceFragment)
    }

    override fun startNewSession() {
        Logger.tag(TAG).debug("startNewSession")
        initWebViewAndSetupStore()
        navigationToDestination(R.id.action_entryPageFragment_to_termsAndConditionsFragment)
    }
}
