/*
 * Defines the landing-page activity's menu and calculator actions as small callable classes bound
 * to the activity, plus providers that supply its view-model factory, store and creation extras
 * when invoked. The two suspend wrappers forward to private methods that either activate a menu
 * service through menuHandler or launch a flow for a claim id. ShowCalculatorAction reads a
 * preference flag, may show a one-time alert whose button flips that flag, then resets
 * IncomeRepository and opens the income calculator fragment. The shared state is the activity's
 * viewModel, its session, menuHandler and user preferences.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.FringeBenefit
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.services.inc.IncomeCalculatorFragment
import au.gov.welsarix.centrelinkexpressplus.R
import income.IncomeRepository
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserPreferences

/**
 * Main menu display
 */
class LandingPageActivity : LandingPageBaseActivity() {
    /**
     * Uses the given menuService if present; otherwise suspends on viewModel.awaitServices() and
     * searches that list by the enum. If both arguments are null, or the search finds nothing, it
     * returns quietly without activating anything.
     */
    private suspend fun resolveAndProcessService(
        menuService: MenuService?,
        servicesEnum: ServicesEnum?,
    ) {
        // Falls back to looking the service up by its enum when no menu service was given
        val resolved = menuService
            ?: servicesEnum?.let { serviceEnum ->
                MenuService.findServiceByIdentNames(
                    serviceEnum,
                    viewModel.awaitServices(),
                )
            }
            ?: return
        // Reached only with a non-null service, since every null path above returns first.
        menuHandler.onMenuServiceActivated(resolved)
    }

    /**
     * Captures its arguments and the activity so it can be passed wherever a suspend block taking
     * a CoroutineScope is expected; the scope itself is ignored.
     */
    private class ResolveAndProcessServiceLambda(
        private val menuService: MenuService?,
        private val servicesEnum: ServicesEnum?,
        private val activity: LandingPageActivity,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.resolveAndProcessService(menuService, servicesEnum)
        }
    }

    private fun onTransitionToJobSeekerResult(claimId: String) {
        menuHandler.launchCcmFlow(claimId)
    }

    /**
     * Same wrapper pattern, carrying the claim id through to menuHandler.launchCcmFlow.
     */
    private class TransitionToJobSeekerResultLambda(
        private val activity: LandingPageActivity,
        private val claimId: String,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.onTransitionToJobSeekerResult(claimId)
        }
    }

    /** Shows the first-use alert if it has not been acknowledged, then opens the income calculator */
    private class ShowCalculatorAction(
        private val activity: LandingPageActivity,
        private val fringeBenefit: FringeBenefit,
    ) : () -> Unit {
        override fun invoke() {
            val userPrefs = UserPreferences(activity)

            val firstUseAlert: String? =
                userPrefs.getStringOrDefault(
                    PreferencesEnum.CALCULATOR_FIRST_USE_ALERT,
                    "0",
                )

            // A missing preference defaults to "0", so the alert shows on first use. Any other
            // stored value, such as the "1" written by ButtonAction, suppresses it.
            if ("0" == firstUseAlert) {
                val dialogButton01 =
                    DialogButton(
                        R.string.ok,
                        R.style.bt_button_primary_modal_information,
                        ButtonAction(userPrefs),
                    )

                DhsDialog.Companion
                    .builder()
                    .message(R.string.calculatorFirstUseAlert)
                    .addButton(dialogButton01)
                    .show(activity)
            }

            // This logging and the code below run whether or not the alert was shown, so the
            // calculator opens in the same call.
            DhsLogger
                .tag("LandingPageActivity")
                .debug(
                    "call: SystemDate: ${activity
                        .viewModel.session.systemDateLong}",
                )

            IncomeRepository.reset()

            // The fragment is built from the current session and the fringe benefit's limit and
            // tax rate, after the repository reset above.
            val f =
                IncomeCalculatorFragment.newInstance(
                    activity.viewModel.session,
                    true,
                    fringeBenefit.limit,
                    fringeBenefit.taxRate,
                )

            activity.showFragment(f, "IncFragment")
        }

        /** Marks the first-use alert as acknowledged */
        private class ButtonAction(
            private val userPrefs: UserPreferences,
        ) : () -> Unit {
            override fun invoke() {
                userPrefs.setString(PreferencesEnum.CALCULATOR_FIRST_USE_ALERT, "1")
            }
        }
    }

    /** Records that the calculator was used, then runs the callback */
    private class ShowCalculatorBeingDiscontinuedDialogButton(
        private val activity: LandingPageActivity,
        private val callback: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            // If databaseRepository is null, the usage flag is not written, but the callback still
            // runs.
            activity.databaseRepository?.setValue("usedCalculator", "true")
            callback()
        }
    }

    /**
     * Reads the activity's factory only when invoked, not when the provider is constructed.
     */
    class DefaultViewModelProviderFactoryProvider(
        private val activity: ComponentActivity,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * Likewise defers reading viewModelStore until invoked.
     */
    class ViewModelStoreProvider(
        private val activity: ComponentActivity,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity,
    ) : () -> CreationExtras {
        /**
         * Falls back to the activity's default extras when no producer is given or the producer
         * returns null.
         */
        override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
