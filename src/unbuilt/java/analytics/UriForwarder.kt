package analytics

import android.content.Context
import android.content.Intent
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.base.models.ReturnUri
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.MiraVikIncomeActivity
import app.prefs.UserPreferences
import utils.ContextHelper

/**
 * UriForwarder is a utility to forward an Intent Uri to the approriate handling Activity.
 */
class UriForwarder(val returnUri: ReturnUri) {
    /**
     * Forwards the handling of an Intent ReturnUri to the appropriate Activity.
     *
     * Determines the appropriate Activity to forward the handling of an Intent's ReturnUri scheme.
     * If unable to determine the appropriate Activity will forward to the landing page.
     *
     * @param context Context used to start the Activity
     * @param landingPageViewModel Used to build the Intent for the target Activity
     */
    fun forwardUri(context: Context, landingPageViewModel: LandingPageViewModel) {
        DhsLogger.tag("UriForwarder").debug("handleUri('$returnUri')")
        val intent = buildIntentForUri(context, landingPageViewModel)
        // Assigning flags replaces any flags the built intent carried. CLEAR_TOP brings an
        // existing instance of the target forward and finishes the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Added after the target is chosen, so every target gets the ReturnUri under the key
        // "ReturnUri".
        intent.putExtra("ReturnUri", returnUri)
        context.startActivity(intent)
    }

    fun buildIntentForUri(
        context: Context,
        landingPageViewModel: LandingPageViewModel
    ) = when(returnUri.target) {
        "rei" -> buildMiraVikIncomeIntent(context, landingPageViewModel)

        "task" -> buildLandingPageIntent(context, landingPageViewModel)

        else -> buildLandingPageIntent(context, landingPageViewModel)
    }

    fun buildLandingPageIntent(
        context: Context,
        landingPageViewModel: LandingPageViewModel
    ) = LandingPageActivity.createIntent(
            context = context,
            session = landingPageViewModel.session,
            customerContext = landingPageViewModel.customerContext,
            null
        )

    fun buildMiraVikIncomeIntent(
        context: Context,
        landingPageViewModel: LandingPageViewModel
    ) = MiraVikIncomeActivity.createIntent(
            context = ContextHelper.resolveContext(context),
            dhsSession = landingPageViewModel.session,
            hasUpdateEmploymentIncome = ServiceMenuHelper.isUpdateIncomeStatementAvailable(
                landingPageViewModel.session.remoteConfig,
                landingPageViewModel.services
            ),
            isFke = false,
            showOnboarding = UserPreferences(context)
                .getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, default = true)
        )

    companion object
}
