/*
 * Drives the income calculator screen from event-bus messages. The fragment registers in onResume
 * and unregisters in onPause, and each handler first removes its sticky event. A StateChangedEvent
 * pushes a State onto backStack, and choreograph then runs showState on the UI thread to add or
 * trim child views in the two sliding layouts. Back presses pop that stack and replay the new top.
 * The session store from IncomeRepository is initialised with the access token and fed session
 * fields on request. Income summaries are copied into the shared models held by the State
 * constants.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBus2;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseFragment;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.CalculatorOnBackPressedEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.DBChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.IncomeSummaryChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.ShowHelpEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.StateChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.help.HelpView;
import au.gov.welsarix.elvinor.expressplus.services.inc.incometypes.IncomeTypesView;
import au.gov.welsarix.elvinor.expressplus.services.inc.input.InputModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.input.InputView;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.State;
import au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model.IncomeSummary;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryView;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeView;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Continuation;
import bolts.Task;

import callbacks.SlidingLayoutCallback;

import quanolia.QuanoLiaListener;

import incometypes.IncomeTypesPresenter;

import income.input.IncomeInputPresenter;

import repository.IncomeRepository;

import app.summary.ui.SummaryPresenter;

import inc.summarybytype.SummaryByTypePresenter;

import java.util.Date;
import java.util.Stack;
import java.util.concurrent.Callable;

/**
 * The main fragment of the Income Calculator.
 * <p/>
 * It hosts the {@link SummaryView}, {@link SummaryByTypeView} and {@link InputView}
 * in a {@link SlidingLayout}, and the {@link IncomeTypesView} and {@link HelpView}
 * in a {@link SlidingUpLayout}.
 */
public class IncomeCalculatorFragment extends BaseFragment {

    private static final String TAG = "IncFragment";
    /**
     * Argument keys that newInstance writes and onCreateView reads back; each pair must use the
     * same key.
     */
    private static final String SESSION_ARG = "au.gov.welsarix.elvinor.fie.SESSION_ARG";
    private static final String SHOW_CURRENT_FIN_YEAR_ARG = "au.gov.welsarix.elvinor.fie.SHOW_CURRENT_FIN_YEAR_ARG";
    private static final String FRINGE_BENEFIT_THRESHOLD = "au.gov.welsarix.elvinor.fie.FRINGE_BENEFIT_THRESHOLD";
    private static final String FRINGE_BENEFIT_TAX_RATE = "au.gov.welsarix.elvinor.fie.FRINGE_BENEFIT_TAX_RATE";

    /**
     * These fields are copied from the session argument in onCreateView, so they are unset until
     * the view is created; GetSessionDataEvent reads them.
     */
    public Session session;
    public String crn;
    public String gsk;
    public String baseUrl;
    public String accessToken;
    /**
     * Milliseconds since the epoch, turned into a Date and formatted with SESSION_DATE_FORMAT when
     * session data is requested.
     */
    public long systemDateLong;
    public String fringeBenefitThreshold;
    public String fringeBenefitTaxRate;
    public boolean showCurrentFinYear;

    public View progressBarContainer;
    public TextView progressBarMessage;
    public SlidingLayout slidingLayout;
    public SlidingUpLayout slidingUpLayout;

    public SummaryPresenter summaryPresenter;
    public SummaryByTypePresenter summaryByTypePresenter;
    public IncomeInputPresenter inputPresenter;
    public IncomeTypesPresenter incomeTypesPresenter;

    /**
     * Lets only the first IncomeSummaryChangedEvent apply showCurrentFinYear to the models, so
     * later summaries keep the user's year selection.
     */
    public boolean initialLoad = true;
    public final EventBus2 eventBus = EventBusManager.getInstance().getEventBus();

    /**
     * States in the order they were shown, with the current state on top. INITIAL is discarded as
     * soon as another state arrives, and back handling is enabled only while more than one entry
     * remains.
     */
    public final Stack<State> backStack = new Stack<>();

    /**
     * The session is stored as a parcel, and the three other values are stored under their keys;
     * onCreateView then requires this bundle.
     */
    public static IncomeCalculatorFragment newInstance(Session session,
                                                       boolean showCurrentFinYear,
                                                       String fringeBenefitThreshold,
                                                       String fringeBenefitTaxRate) {
        Bundle args = new Bundle();
        args.putParcelable(SESSION_ARG, session);
        args.putBoolean(SHOW_CURRENT_FIN_YEAR_ARG, showCurrentFinYear);
        args.putString(FRINGE_BENEFIT_THRESHOLD, fringeBenefitThreshold);
        args.putString(FRINGE_BENEFIT_TAX_RATE, fringeBenefitTaxRate);
        IncomeCalculatorFragment fragment = new IncomeCalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created disabled and enabled by StateChangedEvent. Trace: with stack [SUMMARY,
     * SUMMARY_BY_TYPE], a back press pops to [SUMMARY]; size 1 disables the callback, and SUMMARY
     * is choreographed, which trims slidingLayout back to its first child.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            backStack.pop();
            setEnabled(backStack.size() > 1);
            if (!backStack.isEmpty()) {
                choreograph(backStack.peek());
            }
        }
    };

    /**
     * Closes the sliding-up panel through the base callback, then pops INCOME_TYPES from the state
     * stack if it is on top, so the next back press doesn't replay it. It starts disabled.
     */
    public class IncomeTypesBackPressedCallback extends SlidingLayoutCallback {
        public IncomeTypesBackPressedCallback(ViewGroup slidingUpLayout) {
            super(slidingUpLayout, false);
        }

        @Override public void handleOnBackPressed() {
            super.handleOnBackPressed();

            if (backStack.peek() == State.INCOME_TYPES) {
                backStack.pop();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The steps run in this order: views cached, arguments read, back callbacks bound to the
        // view lifecycle, then the session store and presenters.
        View view = inflater.inflate(R.layout.inc_fragment_income_calculator, container, false);

        // Cache views
        progressBarContainer = view.findViewById(R.id.progress_bar_container);
        progressBarMessage = (TextView) view.findViewById(R.id.progress_bar_message);
        slidingLayout = (SlidingLayout) view.findViewById(R.id.slidingLayout);
        slidingUpLayout = (SlidingUpLayout) view.findViewById(R.id.slidingUpLayout);

        // Cache arguments
        Bundle args = getArguments();
        // The bundle from newInstance is required, and the session is dereferenced immediately, so
        // it must hold a session parcel.
        if (args == null) throw new RuntimeException("Failed to find args");
        session = args.getParcelable(SESSION_ARG);
        this.crn = session.getCrn();
        this.gsk = session.getGsk();
        this.baseUrl = session.getBaseUrl();
        this.accessToken = session.getAccessToken();
        this.fringeBenefitThreshold = args.getString(FRINGE_BENEFIT_THRESHOLD);
        this.fringeBenefitTaxRate = args.getString(FRINGE_BENEFIT_TAX_RATE);
        this.systemDateLong = session.getSystemDateLong();
        this.showCurrentFinYear = args.getBoolean(SHOW_CURRENT_FIN_YEAR_ARG);

        // Register back press callbacks
        SlidingLayoutCallback incomeTypesBackPressedCallback = new IncomeTypesBackPressedCallback(
                slidingUpLayout
        );

        // The dispatcher tries the most recently added enabled callback first, so the income-types
        // callback added next takes precedence over the state-stack callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(), backPressedCallback
        );
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(), incomeTypesBackPressedCallback
        );

        // Only a fresh creation resets initialLoad and initialises the session store. A restored
        // view keeps the store as it was, and both paths rebuild the presenters.
        if (savedInstanceState == null) {
            initialLoad = true;
            getSessionStore().initContext(
                    requireContext(),
                    accessToken
            );
            initPresenters();
        } else {
            initPresenters();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards a calculator back press to the activity's back dispatcher.
     *
     * @param event a calculator back press event
     */
    @SuppressWarnings("unused")
    @Keep
    public void onEvent(CalculatorOnBackPressedEvent event) {
        // The event is removed from the sticky events, then replayed through the dispatcher. The
        // enabled callbacks above handle it, or the activity's default back behaviour applies.
        DhsLogger.tag(TAG).debug("onEvent: CalculatorOnBackPressedEvent");
        eventBus.removeStickyEvent(event);

        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the fragment receives no events, so state changes and progress updates
        // wait for onResume.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check prevents a second registration if onResume runs while already registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * A convenience method for initializing all the presenters
     */
    public final void initPresenters() {
        // The presenters are all built from the application singleton. They are recreated on every
        // view creation, so earlier instances are discarded.
        DHSApplication application = DHSApplication.m();
        summaryPresenter = new SummaryPresenter(application);
        summaryByTypePresenter = new SummaryByTypePresenter(application);
        inputPresenter = new IncomeInputPresenter(application);
        incomeTypesPresenter = new IncomeTypesPresenter(application);
    }

    // CHOREOGRAPH -----------------------------------------------------------------------------------------------------------------------------------

    public final void choreograph(final State state) {
        // The callable runs on the UI thread executor. An exception in showState faults the task
        // and is logged in the continuation instead of propagating to the caller.
        DhsLogger.tag(TAG).debug("Choreographing state " + state.name());
        Task.call(new Callable<Object>() {
            @Override public Object call() {
                showState(state);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Object, Object>() {
                    @Override public Object then(Task<Object> task) {
                        if (task.isFaulted() || task.isCancelled()) {
                            DhsLogger.tag(TAG).errorWithStack(task.getError(), "then: Failed to choreograph " + state.name());
                        }
                        return null;
                    }
                });
    }

    /**
     * slidingLayout child index 0 holds the summary view, and later indexes stack the views above
     * it. Income types go to slidingUpLayout, checked at index 1.
     */
    @SuppressWarnings("ConstantConditions")
    public final void showState(State state) {
        switch (state) {
            case INITIAL:
                showProgressMessage(getString(R.string.Loading));
                break;

            case SUMMARY:
                // Every view above the root is dropped first. If the summary is already the root,
                // the method returns, so the progress message is hidden and refresh2 is called
                // only when the summary is first added.
                removeViewsAfter(0);
                if (slidingLayout.getChildAt(0) instanceof SummaryView) {
                    return;
                }
                hideProgressMessage();
                slidingLayout.addView((SummaryView) summaryPresenter.getView());
                summaryPresenter.refresh2();
                break;

            case INPUT:
                // INPUT needs a root view. With none, the session cache is reset and nothing is
                // shown; otherwise the input view is appended unless it is already on top.
                if (resetIfNoChildren()) {
                    return;
                }
                if (slidingLayout.getChildAt(slidingLayout.getChildCount() - 1) instanceof InputView) {
                    return;
                }
                slidingLayout.addView((InputView) inputPresenter.getView());
                break;

            case SUMMARY_BY_TYPE:
                if (resetIfNoChildren()) {
                    return;
                }
                // Trace from [SummaryView]: removeViewsAfter(1) removes nothing, getChildAt(1) is
                // null and fails the instanceof test, so the by-type view is added and refreshed.
                removeViewsAfter(1);
                if (slidingLayout.getChildAt(1) instanceof SummaryByTypeView) {
                    return;
                }
                slidingLayout.addView((SummaryByTypeView) summaryByTypePresenter.getView());
                summaryByTypePresenter.refresh();
                break;

            case INCOME_TYPES:
                if (resetIfNoChildren()) {
                    return;
                }
                // Income types open in the vertical panel, leaving the horizontal stack untouched.
                if (slidingUpLayout.getChildAt(1) instanceof IncomeTypesView) {
                    return;
                }
                slidingUpLayout.addView(incomeTypesPresenter.getView());
                incomeTypesPresenter.refresh();
                break;
        }
    }

    /**
     * An empty slidingLayout means the summary has not been shown. In that case the session store
     * is cleared and reinitialised, and callers abandon the requested state.
     */
    public final boolean resetIfNoChildren() {
        if (slidingLayout.getChildCount() == 0) {
            clearSessionCache();
            return true;
        }
        return false;
    }

    // PROGRESSBAR VIEW ----------------------------------------------------------------------------------------------------------------------------------


    public void showProgressMessage(final String message) {
        // The work is posted to the UI thread, so the method can be called from any thread, but it
        // returns before the view changes.
        Task.call(new Callable<Object>() {
            @Override public Object call() throws Exception {
                return showProgressView(message);
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Object showProgressView(String message) throws Exception {
        progressBarContainer.setVisibility(View.VISIBLE);
        progressBarMessage.setText(message);
        return null;
    }

    public void hideProgressMessage() {
        Task.call(new Callable<Object>() {
            @Override public Object call() throws Exception {
                return hideProgressView();
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Object hideProgressView() throws Exception {
        progressBarContainer.setVisibility(View.GONE);
        return null;
    }

    // CACHE ---------------------------------------------------------------------------------------------------------------------------------------------

    public final void clearSessionCache() {
        // After clear(), the store is re-initialised with the same access token, so later calls
        // still find a configured context.
        QuanoLiaListener sessionStore = getSessionStore();
        sessionStore.clear();
        sessionStore.initContext(
                requireContext(),
                accessToken
        );
    }

    public final void fetchSessionData(String selectedBaseFinancialYear) {
        // Fetching is skipped while the summary model reports isCanRemove as true. Otherwise the
        // income JSON for the given year is fetched, and the result is passed to validateField.
        SummaryModel summaryModel = (SummaryModel) State.SUMMARY.getModel();
        if (summaryModel.isCanRemove()) {
            return;
        }

        IncomeRepository
                .getInstance()
                .fetchIncomeJson(selectedBaseFinancialYear, true)
                .continueWith(new Continuation<String, Object>() {
                    @Override public Object then(Task<String> task) {
                        // On failure or cancellation, the error is only logged and the session
                        // store is left untouched.
                        if (task.isFaulted() || task.isCancelled()) {
                            DhsLogger.tag(TAG).errorWithStack(task.getError(), "then: Failed to get the json.");
                            return null;
                        }
                        getSessionStore().validateField(task.getResult());
                        return null;
                    }
                });
    }

    /**
     * Remove all the children beyond the given index.
     *
     * @param index the views to remove
     */
    public final void removeViewsAfter(int index) {
        // Trace: with 4 children and index 1, totalViews is 3, so positions 3 and 2 are removed
        // and 2 children remain. If index is at or past the last position, nothing is removed.
        int totalViews = slidingLayout.getChildCount() - 1;

        // Work from end -> start so removal
        // doesn't cause size to change as
        // the iteration advances
        for (int position = totalViews; position > index; position--) {
            slidingLayout.removeViewAt(position);
        }
    }

    // IO ------------------------------------------------------------------------------------------------------------------------------------------------

    public final QuanoLiaListener getSessionStore() {
        // Looked up from IncomeRepository on every call, rather than cached in the fragment.
        return IncomeRepository.getJsListener();
    }

    // EVENTS --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Passes the session data to the JS listener.
     *
     * @param event an indicator that the session data is requested
     */
    @SuppressWarnings("unused")
    @Keep
    public void onEvent(GetSessionDataEvent event) {
        DhsLogger.tag(TAG).debug("onEvent: GetSessionDataEvent");
        eventBus.removeStickyEvent(event);

        // The epoch milliseconds from the session are formatted as a date string for the store,
        // alongside the identifiers and fringe-benefit values cached in onCreateView.
        Date systemDate = new Date(systemDateLong);
        getSessionStore().setupSession(
                crn,
                gsk,
                baseUrl,
                DateFormats.SESSION_DATE_FORMAT.format(systemDate),
                fringeBenefitThreshold,
                fringeBenefitTaxRate
        );
    }

    @SuppressWarnings("unused")
    @Keep
    public void onEvent(StateChangedEvent event) {
        // Trace: [INITIAL] followed by SUMMARY becomes [SUMMARY]; size 1 keeps back disabled. A
        // later SUMMARY_BY_TYPE gives [SUMMARY, SUMMARY_BY_TYPE] and enables it.
        DhsLogger.tag(TAG).debug("onEvent: StateChangeEvent " + event.getState().name());
        eventBus.removeStickyEvent(event);

        State state = event.getState();
        // Initial state is not needed anymore
        if (!backStack.isEmpty() && backStack.peek() == State.INITIAL) {
            backStack.pop();
        }
        backStack.push(state);
        // Back is enabled only while the stack has more than one entry.
        backPressedCallback.setEnabled(backStack.size() > 1);

        choreograph(state);
    }

    @SuppressWarnings("unused")
    @Keep
    public void onEvent(IncomeSummaryChangedEvent event) {
        DhsLogger.tag(TAG).debug("onEvent: IncomeSummaryChange.dEvent");
        eventBus.removeStickyEvent(event);

        // The same summary is written into the models that the SUMMARY, SUMMARY_BY_TYPE and INPUT
        // constants share, so every screen sees one copy; the input model takes only the partner
        // flag.
        IncomeSummary incomeSummary = event.getIncomeSummary();

        summaryPresenter.setMetadata(incomeSummary);

        SummaryModel summaryModel = ((SummaryModel) State.SUMMARY.getModel());
        summaryModel.setIncomeSummary(incomeSummary);

        SummaryByTypeModel summaryByTypeModel = ((SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel());
        summaryByTypeModel.setIncomeSummary(incomeSummary);

        InputModel inputModel = (InputModel) State.INPUT.getModel();
        inputModel.setPartnered(incomeSummary.hasPartner());

        if (initialLoad) {
            // The flag is cleared before the year selection is applied, so only the first summary
            // after a fresh creation sets it.
            initialLoad = false;
            summaryModel.setCurrentfinancialYearSelected(showCurrentFinYear);
            summaryByTypeModel.setCurrentfinancialYearSelected(showCurrentFinYear);
        }
    }

    @SuppressWarnings("unused")
    @Keep
    public void onEvent(ShowHelpEvent event) {
        DhsLogger.tag(TAG).debug("onEvent: ShowHelpEvent");
        eventBus.removeStickyEvent(event);

        // A fresh HelpView replaces everything in the vertical panel, including any income types
        // view already there.
        HelpView helpView = new HelpView(requireContext());
        helpView.init(session);
        slidingUpLayout.removeAllViews();
        slidingUpLayout.addView(helpView);
    }

    /**
     * An event sent whenever the DB changes.
     *
     * @param event an indicator that a DB change has occurred
     */
    @SuppressWarnings("unused")
    @Keep
    public void onEvent(DBChangedEvent event) {
        DhsLogger.tag(TAG).debug("onEvent: DBChangedEvent");
        eventBus.removeStickyEvent(event);

        // Both summary presenters refresh, then session data is refetched for the year currently
        // selected on the summary model.
        summaryPresenter.refresh2();
        summaryByTypePresenter.refresh();

        SummaryModel model = (SummaryModel) State.SUMMARY.getModel();
        fetchSessionData(model.getSelectedBaseFinancialYear());
    }

    @SuppressWarnings("unused")
    @Keep
    public void onEvent(ProgressEvent event) {
        DhsLogger.tag(TAG).debug("onEvent: ProgressEvent");
        eventBus.removeStickyEvent(event);

        // The visibility flag chooses between showing the event's message and hiding the progress
        // overlay.
        if (event.isVisible()) {
            showProgressMessage(event.getMessage());
        } else {
            hideProgressMessage();
        }
    }

}
