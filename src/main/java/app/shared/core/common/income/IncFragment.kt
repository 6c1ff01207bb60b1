package app.shared.core.common.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.common.core.lib.base.events.EventBusHolder
import app.shared.core.common.ui.back.BackPressHandler
import app.summary.ui.SummaryPresenter
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.inc.SlidingLayout
import au.gov.welsarix.elvinor.inc.SlidingUpLayout
import au.gov.welsarix.elvinor.inc.events.CalculatorOnBackPressedEvent
import au.gov.welsarix.elvinor.inc.events.DBChangedEvent
import au.gov.welsarix.elvinor.inc.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.inc.events.IncomeSummaryChangedEvent
import au.gov.welsarix.elvinor.inc.events.ShowHelpEvent
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent
import au.gov.welsarix.elvinor.inc.help.HelpView
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesView
import au.gov.welsarix.elvinor.inc.input.InputModel
import au.gov.welsarix.elvinor.inc.input.InputView
import au.gov.welsarix.elvinor.inc.model.State
import au.gov.welsarix.elvinor.inc.summary.SummaryModel
import au.gov.welsarix.elvinor.inc.summary.SummaryView
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeView
import bolts.Task
import inc.summarybytype.SummaryByTypePresenter
import income.input.IncomeInputPresenter
import incometypes.IncomeTypesPresenter
import quanolia.QuanoLiaContext
import repository.IncomeRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack

/**
 * The income calculator for the current or the next financial year of the session's system date.
 * It runs the calculator's script and hosts its screens: the summary, the incomes of one type and
 * the input in a [SlidingLayout], the income types and help in a [SlidingUpLayout], each shown as the
 * script's or the screens' state changes.
 */
class IncFragment : Fragment(), BackPressHandler {

    private val eventBus = EventBusHolder.getInstance().eventBus
    private val backStack = Stack<State>()
    private var initialLoad = true

    private lateinit var slidingLayout: SlidingLayout
    private lateinit var slidingUpLayout: SlidingUpLayout
    private lateinit var progressBarContainer: View
    private lateinit var progressBarMessage: TextView

    private lateinit var summaryPresenter: SummaryPresenter
    private lateinit var summaryByTypePresenter: SummaryByTypePresenter
    private lateinit var inputPresenter: IncomeInputPresenter
    private lateinit var incomeTypesPresenter: IncomeTypesPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.landing_inc_fragment, container, false)
        progressBarContainer = view.findViewById(R.id.progress_bar_container)
        progressBarMessage = view.findViewById(R.id.progress_bar_message)
        slidingLayout = view.findViewById(R.id.slidingLayout)
        slidingUpLayout = view.findViewById(R.id.slidingUpLayout)

        if (savedInstanceState == null) {
            initialLoad = true
            // a calculator opened again starts its script anew (the one kept from before would post no state);
            // its calls carry the session's sign-in in its cookies and no token, as the other flows' calls
            QuanoLiaContext.getInstance().clear()
            QuanoLiaContext.getInstance().initContext(requireContext(), "")
        }
        val context = requireContext()
        summaryPresenter = SummaryPresenter(context)
        summaryByTypePresenter = SummaryByTypePresenter(context)
        inputPresenter = IncomeInputPresenter(context)
        incomeTypesPresenter = IncomeTypesPresenter(context)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this)
        }
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    /** Closes the income types or help, or goes back one state; true when there was one. */
    override fun onBackPress(): Boolean {
        if (slidingUpLayout.childCount > 0) {
            slidingUpLayout.removeAllViews()
            if (!backStack.isEmpty() && backStack.peek() == State.INCOME_TYPES) {
                backStack.pop()
            }
            return true
        }
        if (backStack.size > 1) {
            backStack.pop()
            choreograph(backStack.peek())
            return true
        }
        return false
    }

    private fun choreograph(state: State) {
        Logger.tag(TAG).debug("Choreographing state " + state.name)
        Task.call({ showState(state) }, Task.UI_THREAD_EXECUTOR).continueWith { task ->
            if (task.isFaulted || task.isCancelled) {
                Logger.tag(TAG).error(task.error, "Failed to choreograph " + state.name)
            }
            null
        }
    }

    private fun showState(state: State) {
        when (state) {
            State.INITIAL -> showProgress(getString(R.string.inc_loading))
            State.SUMMARY -> {
                removeViewsAfter(0)
                if (slidingLayout.getChildAt(0) is SummaryView) {
                    return
                }
                progressBarContainer.visibility = View.GONE
                slidingLayout.addView(summaryPresenter.getView() as SummaryView)
                summaryPresenter.refresh2()
            }
            State.INPUT -> {
                if (resetIfNoChildren() || slidingLayout.getChildAt(slidingLayout.childCount - 1) is InputView) {
                    return
                }
                slidingLayout.addView(inputPresenter.getView() as InputView)
            }
            State.SUMMARY_BY_TYPE -> {
                if (resetIfNoChildren()) {
                    return
                }
                removeViewsAfter(1)
                if (slidingLayout.getChildAt(1) is SummaryByTypeView) {
                    // back from the input: its incomes are read again, so one changed there and not
                    // saved opens as stored
                    summaryByTypePresenter.refresh()
                    return
                }
                slidingLayout.addView(summaryByTypePresenter.view as SummaryByTypeView)
                summaryByTypePresenter.refresh()
            }
            State.INCOME_TYPES -> {
                if (resetIfNoChildren() || slidingUpLayout.getChildAt(0) is IncomeTypesView) {
                    return
                }
                slidingUpLayout.addView(incomeTypesPresenter.view)
                incomeTypesPresenter.refresh()
            }
        }
    }

    private fun resetIfNoChildren(): Boolean {
        if (slidingLayout.childCount == 0) {
            QuanoLiaContext.getInstance().clear()
            QuanoLiaContext.getInstance().initContext(requireContext(), "")
            return true
        }
        return false
    }

    private fun removeViewsAfter(index: Int) {
        for (position in slidingLayout.childCount - 1 downTo index + 1) {
            slidingLayout.removeViewAt(position)
        }
    }

    private fun showProgress(message: String) {
        progressBarContainer.visibility = View.VISIBLE
        progressBarMessage.text = message
    }

    @Keep
    fun onEvent(event: CalculatorOnBackPressedEvent) {
        eventBus.removeStickyEvent(event)
        Task.call({ onBackPress() }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    fun onEvent(event: GetSessionDataEvent) {
        eventBus.removeStickyEvent(event)
        val args = requireArguments()
        QuanoLiaContext.getInstance().setupSession(
            args.getString(ARG_CRN),
            args.getString(ARG_GSK),
            args.getString(ARG_BASE_URL),
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(args.getLong(ARG_SYSTEM_DATE))),
            null,
            null
        )
    }

    @Keep
    fun onEvent(event: StateChangedEvent) {
        eventBus.removeStickyEvent(event)
        val state = event.state
        // the initial state and the income types (closed when a type is picked) are not needed
        // once another comes
        if (!backStack.isEmpty() && (backStack.peek() == State.INITIAL || backStack.peek() == State.INCOME_TYPES)) {
            backStack.pop()
        }
        if (backStack.isEmpty() || backStack.peek() != state) {
            backStack.push(state)
        }
        choreograph(state)
    }

    @Keep
    fun onEvent(event: IncomeSummaryChangedEvent) {
        eventBus.removeStickyEvent(event)
        val incomeSummary = event.incomeSummary
        summaryPresenter.setMetadata(incomeSummary)
        val summaryModel = State.SUMMARY.model as SummaryModel
        summaryModel.setIncomeSummary(incomeSummary)
        val summaryByTypeModel = State.SUMMARY_BY_TYPE.model as SummaryByTypeModel
        summaryByTypeModel.setIncomeSummary(incomeSummary)
        (State.INPUT.model as InputModel).setPartnered(incomeSummary.hasPartner())
        // the year asked for is selected once; later summaries keep the user's choice
        if (initialLoad) {
            initialLoad = false
            val current = requireArguments().getBoolean(ARG_CURRENT_YEAR)
            summaryModel.setCurrentfinancialYearSelected(current)
            summaryByTypeModel.setCurrentfinancialYearSelected(current)
        }
    }

    @Keep
    fun onEvent(event: ShowHelpEvent) {
        eventBus.removeStickyEvent(event)
        val helpView = HelpView(requireContext())
        helpView.init(requireContext())
        slidingUpLayout.removeAllViews()
        slidingUpLayout.addView(helpView)
    }

    @Keep
    fun onEvent(event: DBChangedEvent) {
        eventBus.removeStickyEvent(event)
        summaryPresenter.refresh2()
        summaryByTypePresenter.refresh()
        val year = (State.SUMMARY.model as SummaryModel).selectedBaseFinancialYear ?: return
        IncomeRepository.getIncomeService().getIncomeSummary(year, true).continueWith { task ->
            if (!task.isFaulted && !task.isCancelled) {
                IncomeRepository.getSummaryStore().update(task.result)
            }
            null
        }
    }

    @Keep
    fun onEvent(event: ProgressEvent) {
        eventBus.removeStickyEvent(event)
        Task.call({
            if (event.isVisible) showProgress(event.message) else progressBarContainer.visibility = View.GONE
        }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        private const val TAG = "IncFragment"
        const val ARG_CRN = "crn"
        const val ARG_GSK = "gsk"
        const val ARG_BASE_URL = "baseUrl"
        const val ARG_SYSTEM_DATE = "systemDate"
        const val ARG_CURRENT_YEAR = "isCurrentFinancialYear"
        const val ARG_STATE = "state"
        const val ARG_LOCATION_INDICATOR = "locationIndicator"

        @JvmStatic
        fun newInstance(crn: String, gsk: String, baseUrl: String, systemDate: Long, isCurrentFinancialYear: Boolean,
                        state: String?, locationIndicator: String?) = IncFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CRN, crn)
                putString(ARG_GSK, gsk)
                putString(ARG_BASE_URL, baseUrl)
                putLong(ARG_SYSTEM_DATE, systemDate)
                putBoolean(ARG_CURRENT_YEAR, isCurrentFinancialYear)
                putString(ARG_STATE, state)
                putString(ARG_LOCATION_INDICATOR, locationIndicator)
            }
        }
    }
}
