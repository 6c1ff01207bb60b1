/*
 * Supplies the concrete pieces an entry-page base activity asks for: the view model, the
 * data-bound layout, the nav host id and the navigation ids for the entry page, terms and
 * conditions and the global return action. startNewSession runs initWebViewAndSetupStore before it
 * navigates to terms and conditions. navigateForSignIn does no setup and only navigates to the
 * login web view action.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EntryPageBinding

@AndroidEntryPoint
class EntryPageActivity : Hilt_EntryPageActivity() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * so it outlives configuration changes.
     */
    private val prodEntryPageViewModel: EntryPageViewModel by viewModels()

    override fun getEntryPageViewModelImplementation(): EntryPageViewModel {
        return prodEntryPageViewModel
    }


    override fun inflateAndBindView(): ViewDataBinding {
        val binding: EntryPageBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_entry_page)

        // setContentView has already attached the layout, so the returned binding is live once
        // layout expressions can read the view model.
        binding.viewModel = entryPageViewModel

        return binding
    }

    override fun getNavHostFragmentId(): Int {
        return R.id.entry_nav_host_fragment
    }

    override fun getEntryPageFragmentDestinationId(): Int {
        return R.id.entryPageFragment
    }

    override fun getTermsAndConditionsDestinationId(): Int {
        // This returns an action id, not a destination id, and it is the same id that
        // startNewSession navigates with.
        return R.id.action_entryPageFragment_to_termsAndConditionsFragment
    }

    override fun getGlobalActionIdForEntryPageFragment(): Int {
        return R.id.action_global_entryPageFragment
    }

    override fun startNewSession() {
        val tag = DhsLogger.tag(TAG)
        tag.debug("startNewSession")
        // The web view and store are set up before navigation, so the terms and conditions screen
        // opens with them ready.
        initWebViewAndSetupStore()
        navigateToDestination(R.id.action_entryPageFragment_to_termsAndConditionsFragment)
    }

    override fun navigateForSignIn() {
        val tag = DhsLogger.tag(TAG)
        tag.debug("navigateForSignIn")

        // Navigate to LoginWebViewFragment using the navigation graph
        navigateToDestination(R.id.action_entryPageFragment_to_loginWebViewFragment)
    }

    companion object {
        private const val TAG = "EntryPageActivity"
    }
}
