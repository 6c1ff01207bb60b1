package au.gov.welsarix.update.employment.income

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.update.employment.income.fragments.CaringTimeFragment
import au.gov.welsarix.update.employment.income.fragments.DashboardFragment
import au.gov.welsarix.update.employment.income.fragments.DeclarationFragment
import au.gov.welsarix.update.employment.income.fragments.EarningsFragment
import au.gov.welsarix.update.employment.income.fragments.EmployerDetailFragment
import au.gov.welsarix.update.employment.income.fragments.EmployerNameFragment
import au.gov.welsarix.update.employment.income.fragments.HoursWorkedFragment
import au.gov.welsarix.update.employment.income.fragments.InfoFragment
import au.gov.welsarix.update.employment.income.fragments.PreambleFragment
import au.gov.welsarix.update.employment.income.fragments.ReceiptFragment
import au.gov.welsarix.update.employment.income.fragments.ReviewFragment
import au.gov.welsarix.update.employment.income.fragments.SelectOptionFragment
import au.gov.welsarix.update.employment.income.fragments.StartDateFragment
import au.gov.welsarix.update.employment.income.fragments.WorkHoursFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Hosts update employment income: makes the flow's view model (its screens take it from here) and
 * shows the screen of each state its script moves to (on A's activity base, whose Hilt component
 * the dashboard's employer tiles take).
 */
class UpdateEmploymentIncomeActivity : CustomActivity() {

    lateinit var viewModel: UpdateEmploymentIncomeViewModel
    private var globalSubscription: Disposable? = null

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_income_activity)
        val session: Session = intent.getParcelableExtra(EXTRA_SESSION) ?: throw RuntimeException("Failed to get session")
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                UpdateEmploymentIncomeViewModel(application, session, intent.getBooleanExtra(EXTRA_PARTNERED, false),
                    intent.getStringExtra(EXTRA_FIRST_NAME) ?: "", intent.getStringExtra(EXTRA_LAST_NAME),
                    intent.getStringExtra(EXTRA_PARTNER_FIRST_NAME), intent.getStringExtra(EXTRA_PARTNER_LAST_NAME))
            }
        })[UpdateEmploymentIncomeViewModel::class.java]
        globalSubscription = viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { global ->
            global.observeLifecycle(this)
            global.state.observe(this) { state ->
                viewModel.setState(state)
                show(state)
            }
        }
    }

    override fun onDestroy() {
        globalSubscription?.dispose()
        super.onDestroy()
    }

    private fun show(state: State) {
        val screen: Fragment = when (state) {
            State.PreambleState, State.AddEmployerPreambleState, State.CarerPreambleState -> PreambleFragment()
            State.DashboardState -> DashboardFragment()
            State.EmployerDetailsState -> EmployerDetailFragment()
            State.EmployerNameState -> EmployerNameFragment()
            State.EarningsState -> EarningsFragment()
            State.HoursWorkedState -> HoursWorkedFragment()
            State.WorkHoursState -> WorkHoursFragment()
            State.PaidToState, State.WorkTypeState, State.JobPlanState, State.VariableTimingState,
            State.CareAtWorkState -> SelectOptionFragment()
            State.CaringTimeState -> CaringTimeFragment()
            State.StartDateState -> StartDateFragment()
            State.ReviewState -> ReviewFragment()
            State.DeclarationState -> DeclarationFragment()
            State.ReceiptState -> ReceiptFragment()
            State.IneligibleState, State.ContactUsState, State.JobPlanIneligibleState,
            State.NoChangesIneligibleState, State.CaringCircumstancesIneligibleState -> InfoFragment()
            else -> {
                Logger.tag(TAG).debug("No screen for $state")
                return
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.update_income_content, screen).commit()
    }

    companion object {
        private const val TAG = "UpdateEmploymentIncomeActivity"
        private const val EXTRA_SESSION = "session"
        private const val EXTRA_PARTNERED = "isPartnered"
        private const val EXTRA_FIRST_NAME = "customerFirstName"
        private const val EXTRA_LAST_NAME = "customerLastName"
        private const val EXTRA_PARTNER_FIRST_NAME = "partnerFirstName"
        private const val EXTRA_PARTNER_LAST_NAME = "partnerLastName"

        @JvmStatic
        fun createIntent(context: Context, session: Session, isPartnered: Boolean, customerFirstName: String,
                         customerLastName: String?, partnerFirstName: String?, partnerLastName: String?): Intent =
            Intent(context, UpdateEmploymentIncomeActivity::class.java)
                .putExtra(EXTRA_SESSION, session)
                .putExtra(EXTRA_PARTNERED, isPartnered)
                .putExtra(EXTRA_FIRST_NAME, customerFirstName)
                .putExtra(EXTRA_LAST_NAME, customerLastName)
                .putExtra(EXTRA_PARTNER_FIRST_NAME, partnerFirstName)
                .putExtra(EXTRA_PARTNER_LAST_NAME, partnerLastName)
    }
}
