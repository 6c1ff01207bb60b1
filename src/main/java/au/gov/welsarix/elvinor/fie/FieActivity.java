/*
 * Runs the income estimate flow as a screen driven by a shared FieController. Incoming bus events
 * either hand data to one of the long-lived presenters or ask the controller to move to a new
 * State. A StateChangeEvent stores the new state in the controller and queues choreographState on
 * the UI thread. choreographState reads the controller's current state and swaps the matching view
 * into the content frame or the sliding layout, or shows the loading overlay. Extras from the
 * launching intent supply the session details that the controller asks for through
 * GetSessionDataEvent. Navigation bar clicks and the back key are routed to the controller, the
 * back stack or the overlay.
 */
package au.gov.welsarix.elvinor.fie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.events.CountDownEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.fie.events.DeclarationEvent;
import au.gov.welsarix.elvinor.fie.events.FieReceiptEvent;
import au.gov.welsarix.elvinor.fie.events.ObvaLinOptionEvent;
import au.gov.welsarix.elvinor.fie.events.GetFieDataEvent;
import au.gov.welsarix.elvinor.fie.events.GetPchDataEvent;
import au.gov.welsarix.elvinor.fie.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.fie.events.IncomeSummaryChangedEvent;
import au.gov.welsarix.elvinor.fie.events.MessageEvent;
import au.gov.welsarix.elvinor.fie.events.OnIncomeBeingEditedEvent;
import au.gov.welsarix.elvinor.fie.events.ReasonChangedEvent;
import au.gov.welsarix.elvinor.fie.events.ShowImportButtonEvent;
import au.gov.welsarix.elvinor.fie.events.StateChangeEvent;
import au.gov.welsarix.elvinor.fie.events.UpdateFieDataEvent;
import au.gov.welsarix.elvinor.fie.events.ValidateFieDataEvent;
import au.gov.welsarix.elvinor.fie.model.State;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.widget.BottomSheetConfirmDialog;

import bolts.Task;

import analytics.Analytics;
import tracking.AnalyticsAction;
import shared.app.core.feature.common.navigation.BackStackManager;
import shared.app.core.feature.common.preferences.Preferences;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import shared.app.core.feature.fie.FieIds;
import shared.app.core.feature.fie.FieLayouts;
import shared.app.core.feature.fie.FieManager;
import shared.app.core.feature.fie.FieNavigationXml;
import shared.app.core.feature.fie.FieStrings;
import shared.app.core.feature.fie.controller.FieController;
import shared.app.core.feature.fie.declaration.DeclarationPresenter;
import shared.app.core.feature.fie.declaration.DeclarationView;
import shared.app.core.feature.fie.edit.EditPresenter;
import shared.app.core.feature.fie.edit.EditView;
import shared.app.core.feature.fie.financialyear.FinancialYearPresenter;
import shared.app.core.feature.fie.financialyear.FinancialYearView;
import shared.app.core.feature.fie.input.InputPresenter;
import shared.app.core.feature.fie.input.InputView;
import shared.app.core.feature.fie.options.OptionsPresenter;
import shared.app.core.feature.fie.options.OptionsView;
import shared.app.core.feature.fie.receipt.ReceiptPresenter;
import shared.app.core.feature.fie.receipt.ReceiptView;
import shared.app.core.feature.fie.summary.SummaryPresenter;
import shared.app.core.feature.fie.summary.SummaryView;
import shared.app.core.feature.fie.transactions.MobileTransactionsView;
import shared.app.core.feature.fie.update.reason.ReasonPresenter;
import shared.app.core.feature.fie.update.reason.ReasonView;
import shared.app.core.feature.fie.update.review.ReviewPresenter;
import shared.app.core.feature.fie.update.review.ReviewView;
import app.mapping.HtmlFormatter;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Hosts the income estimate flow and swaps its screens as the controller's state changes.
 */

public class FieActivity extends CustomActivity implements NavigationPager.OnNavigationItemClickListener {

    /**
     * Each presenter is created once per activity instance and reused. Views built in
     * choreographState are attached to these same objects, so data an event hands over reaches the
     * presenter even when its view is not on screen.
     */
    public FinancialYearPresenter financialYearPresenter = new FinancialYearPresenter();
    public SummaryPresenter summaryPresenter = new SummaryPresenter();
    public EditPresenter editPresenter = new EditPresenter();
    public ReasonPresenter reasonPresenter = new ReasonPresenter();
    public ReviewPresenter reviewPresenter = new ReviewPresenter();
    public ReceiptPresenter receiptPresenter = new ReceiptPresenter();
    public DeclarationPresenter declarationPresenter = new DeclarationPresenter();
    public OptionsPresenter optionsPresenter = new OptionsPresenter();
    public InputPresenter inputPresenter = new InputPresenter();
    public NavigationPager navigationPager;
    public View progressContainer;
    public TextView progressText;
    public FrameLayout contentFrame;
    /**
     * Holds the review and reason screens, which choreographState places here instead of in
     * contentFrame; every content-frame state empties it.
     */
    public FieSlidingLayout slidingLayout;
    /**
     * Shared by the declaration, options and mobile transactions views. Each one clears it before
     * adding itself, so it shows one of them at a time, and the back key empties it.
     */
    public FieSlidingLayout overlayLayout;
    /**
     * Copied from the launch intent and passed to the controller in setupSession.
     */
    public boolean isEligibleForPaymentChoice;
    public Session session;
    public String baseYear;
    /**
     * True only when the intent was built with LaunchFrom.DASHBOARD.
     */
    public boolean didEnterViaDashboard;
    /**
     * Set by ShowImportButtonEvent and read when EDIT is choreographed, to choose the navigation
     * bar that has the import item.
     */
    public boolean canImportCalculatorData;

    /**
     * Builder for launches that do not come from the dashboard, so DID_ENTER_VIA_DASHBOARD is
     * stored as false.
     */
    public static Intent build(Context context, Session session, String baseYear, boolean isEligibleForPaymentChoice) {
        return createIntent(context, session, baseYear, isEligibleForPaymentChoice, LaunchFrom.NONE);
    }

    /**
     * Puts the four values that onCreate reads back under the same keys; the launch origin is
     * stored as a boolean, not as the enum.
     */
    public static Intent createIntent(Context context , Session session, String baseYear, boolean isEligibleForPaymentChoice, LaunchFrom from) {
        Intent intent = new Intent(context, FieActivity.class);
        intent.putExtra("au.gov.welsarix.elvinor.fie.SESSION_ARG", session);
        intent.putExtra("au.gov.welsarix.elvinor.fie.BASE_YEAR_ARG", baseYear);
        intent.putExtra("au.gov.welsarix.elvinor.fie.IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG", isEligibleForPaymentChoice);
        intent.putExtra("au.gov.welsarix.elvinor.fie.DID_ENTER_VIA_DASHBOARD", from == LaunchFrom.DASHBOARD);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FieLayouts.activity_fie);
        contentFrame = findViewById(FieIds.content_frame);
        navigationPager = findViewById(FieIds.navigation_pager);
        navigationPager.setOnNavigationItemClickListener(this);
        navigationPager.setNavigationXml(FieNavigationXml.nav_main);
        progressContainer = findViewById(FieIds.progress_container);
        progressText = findViewById(FieIds.progress_text);
        slidingLayout = findViewById(FieIds.sliding_layout);
        overlayLayout = findViewById(FieIds.overlay_layout);

        // Extras are read on every creation, including recreation, because the launching intent
        // is kept by the system and this instance's fields start empty.
        if(null == this.session) {
            Bundle bundle = getIntent().getExtras();
            if(null != bundle) {
                this.session = bundle.getParcelable("au.gov.welsarix.elvinor.fie.SESSION_ARG");
                // A missing base year becomes an empty string rather than null before it reaches
                // controller.init.
                this.baseYear = bundle.getString("au.gov.welsarix.elvinor.fie.BASE_YEAR_ARG", "");
                // Missing booleans read as false.
                isEligibleForPaymentChoice = bundle.getBoolean("au.gov.welsarix.elvinor.fie.IS_ELIGIBLE_FOR_PAYMENT_CHOICE_ARG");
                didEnterViaDashboard = bundle.getBoolean("au.gov.welsarix.elvinor.fie.DID_ENTER_VIA_DASHBOARD");
            }
        }

        //Start activity
        FieController controller = getFieController();
        // The controller receives baseYear here, so the extras above must be loaded before this
        // call.
        controller.init(baseYear);
    }

    /**
     * The script posts its events sticky while the screen is created (GetSessionDataEvent during
     * init), so the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume() {
        // The guard keeps the same subscriber from being registered twice on later resumes.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        super.onResume();
    }

    //region Events
    /**
     * Checks the message and hides/shows the import button.
     * @param event A {@link ShowImportButtonEvent} containing the message.
     */
    public void onEvent(ShowImportButtonEvent event) {
        Logger.tag("FieActivity").debug(String.format("onEvent: ShowImportButtonEvent(%1$b)", event.isShow()));
        // Each handler removes its event from the sticky store first, so the same event is not
        // delivered again when the screen registers again.
        eventBus.removeStickyEvent(event);
        // Only recorded here; the navigation bar changes the next time EDIT is choreographed.
        canImportCalculatorData = event.isShow();
    }

    /**
     * Update the financial year list screen.
     * @param event A {@link ObvaLinOptionEvent} to populate the screen.
     */
    public void onEvent(ObvaLinOptionEvent event) {
        Logger.tag("FieActivity").debug("onEvent: IncomeSummaryChangedEvent");
        eventBus.removeStickyEvent(event);
        financialYearPresenter.setObvaLinSummary(event.getObvaLinSummary());
    }

    public void onEvent(OnIncomeBeingEditedEvent event) {
        Logger.tag("FieActivity").debug("onEvent: OnIncomeBeingEditedEvent: " + event.getCombinedIncomeComponent().getName());
        eventBus.removeStickyEvent(event);
        inputPresenter.setIncomeComponent(event.getCombinedIncomeComponent());
    }

    public void onEvent(ReasonChangedEvent event) {
        Logger.tag("FieActivity").debug("onEvent: ReasonChangedEvent");
        eventBus.removeStickyEvent(event);
        reasonPresenter.setReasons(event.getReasons(), event.getSelectedReason());
    }

    public void onEvent(ReturnToDashboardEvent event) {
        // Cleared through the event itself rather than through eventBus; the screen then closes
        // and reports RESULT_CANCELED to its caller.
        event.removeSticky();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onEvent(ProgressEvent event) {
        Logger.tag("FieActivity").debug("onEvent: ProgressEvent");
        eventBus.removeStickyEvent(event);
        // A visible event shows its message in the overlay and any other event hides it; both
        // actions are queued to the UI thread.
        if(event.isVisible()) {
            String message = event.getMessage();
            showProgressBar(message);
        }
        else {
            hideProgressBar();
        }
    }

    /**
     * Update the income summary information.
     * @param event A {@link IncomeSummaryChangedEvent} to update the screen.
     */
    public void onEvent(IncomeSummaryChangedEvent event) {
        Logger.tag("FieActivity").debug("onEvent: IncomeSummaryChangedEvent");
        eventBus.removeStickyEvent(event);
        // The summary goes only to the presenter of the current state. In REVIEW the event's
        // messages also go to the options presenter. In any state not listed, such as INITIAL,
        // FINANCIAL_YEAR, INPUT or REASON_DECREASED, the event is dropped.
        State state = getCurrentState();
        switch (state) {
            case SUMMARY:
                summaryPresenter.updateIncomeSummary(event.getIncomeSummary());
                break;
            case EDIT:
                editPresenter.updateIncomeSummary(event.getIncomeSummary());
                break;
            case REVIEW:
                reviewPresenter.updateIncomeSummary(event.getIncomeSummary());
                optionsPresenter.setMessages(event.getMessages());
                break;
            case RECEIPT:
                receiptPresenter.updateIncomeSummary(event.getIncomeSummary());
                break;
        }
    }

    public void onEvent(FieReceiptEvent event) {
        Logger.tag("FieActivity").debug("onEvent: FieReceiptEvent");
        eventBus.removeStickyEvent(event);
        // The receipt title is reported as the UpdateResult value of the IncomeEstimateSubmit
        // action before the receipt is shown.
        AnalyticsAction tracker = Analytics.enterAction("IncomeEstimateSubmit");
        String updateResult = event.getReceipt().getTitle();
        tracker.reportValue("UpdateResult", updateResult);
        tracker.leaveAction();
        receiptPresenter.showReceipt(event.getReceipt());
    }

    public void onEvent(GetPchDataEvent event) {
        Logger.tag("FieActivity").debug("onEvent: GetPchDataEvent: " + event.getUrl());
        eventBus.removeStickyEvent(event);
        // Each URL request goes to the presenter of the screen that uses it: PCH fetch and update
        // to review, validation to edit, and the data fetch to summary.
        reviewPresenter.fetchPchData(event.getUrl());
    }

    public void onEvent(UpdateFieDataEvent event) {
        Logger.tag("FieActivity").debug("onEvent: UpdateFieDataEvent: " + event.getUrl());
        eventBus.removeStickyEvent(event);
        reviewPresenter.updateFieData(event.getUrl(), event.getPayload());
    }

    public void onEvent(ValidateFieDataEvent event) {
        Logger.tag("FieActivity").debug("onEvent: ValidateFieDataEvent: " + event.getUrl());
        eventBus.removeStickyEvent(event);
        editPresenter.validateFieData(event.getUrl(), event.getPayload());
    }

    public void onEvent(GetFieDataEvent event) {
        Logger.tag("FieActivity").debug("onEvent: GetFieDataEvent: " + event.getUrl());
        eventBus.removeStickyEvent(event);
        summaryPresenter.fetchFieData(event.getUrl());
    }

    public void onEvent(StateChangeEvent event) {
        Logger.tag("FieActivity").debug("onEvent: StateChangeEvent " + event.getState().name());
        eventBus.removeStickyEvent(event);
        FieController controller = getFieController();
        State oldState = controller.getState();
        State newState = event.getState();
        // An equal state returns before any UI work is queued.
        if (newState.equals(oldState)) {
            //no state change so ignore event.
            Logger.tag("FieActivity").info("onEvent: StateChange - Ignoring, as no state change found.");
            return;
        }

        // The state is stored before choreography is queued. The queued work reads the controller
        // again, so if several changes arrive before it runs, each pass draws the latest state.
        controller.setState(newState);
        //initiate the view choreography on the UI thread.
        Task.call(this::requestChoreography, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(GetSessionDataEvent event){
        Logger.tag("FieActivity").debug("onEvent: GetSessionDataEvent");
        eventBus.removeStickyEvent(event);
        // Missing remote config keys become empty strings before they are passed on.
        String startDate = session.getRemoteConfig().getString("fly.up.startdate", "");
        String endDate = session.getRemoteConfig().getString("fly.up.enddate", "");

        // Answers the controller's request with the session fields and the launch flags read in
        // onCreate.
        FieActivity.this.getFieController().setupSession(
                session.getCustomerId(),
                session.getGsk(),
                session.getBaseUrl(),
                session.getSystemDateLong(),
                isEligibleForPaymentChoice,
                startDate,
                endDate,
                didEnterViaDashboard
        );
    }

    public void onEvent(DeclarationEvent event) {
        Logger.tag("FieActivity").debug(String.format("onEvent: DeclarationEvent -> show = %1$b", event.isShow()));
        eventBus.removeStickyEvent(event);
        //show or hide the declaration on the UI thread.
        Task.call(() -> showDeclaration(event), Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(MessageEvent event) {
        eventBus.removeStickyEvent(event);
        // Queued to the UI thread like the other view changes.
        Task.call(() -> showMessage(event), Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(NavigationItemDisplayEvent event) {
        Logger.tag("FieActivity").debug("onEvent: NavigationItemDisplayEvent");
        eventBus.removeStickyEvent(event);
        Task.call(() -> updateNavigationItem(event), Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(CountDownEvent event) {
        eventBus.removeStickyEvent(event);
        // Seconds arrive as a float. For example, 1.5 gives (long) 1500.0f = 1500 ms, and any
        // fraction of a millisecond is truncated.
        final long sleepMillis = (long) (event.getSeconds() * 1000.0f);
        // The wait runs on a background thread, so it does not hold the UI.
        Task.callInBackground(() -> {
            Thread.sleep(sleepMillis);
            return null;
        }).continueWith(task -> {
            if (task.isCancelled()) {
                Logger.tag("FieActivity").error(task.getError(),"countdown task was cancelled");
            } else if (task.isFaulted()) {
                Logger.tag("FieActivity").error(task.getError(),"countdown task was faulted");
            }
            else {
                Logger.tag("FieActivity").debug("countdown task successfully waited for %1$d ms", sleepMillis);
            }
            // Reached whether the sleep finished, faulted or was cancelled, so the controller
            // always receives the completion for this id.
            FieActivity.this.getFieController().didCompleteCountDown(event.getId());
            return null;
        });
    }

    @Override
    public void onEvent(HistoryEvent event) {
        Logger.tag("FieActivity").debug("onHistoryEvent");
        eventBus.removeStickyEvent(event);

        /* Log the receipt to the history model. */
        HistoryPresentationModel historyPresentationModel;
        // Determine history presentation model.
        historyPresentationModel = HistoryPresentationModel.getInstance();
        // Nothing is saved when there is no history model or the event has no receipt.
        if (historyPresentationModel != null && event.getReceipt() != null) {
            // Save the receipt to the history model.
            historyPresentationModel.saveReceipt(event.getReceipt());
        }
    }
    //endregion Events

    //region Private
    private Object choreographCurrentState() throws Exception {
        // Adapter that lets choreographState run as a Task callable.
        choreographState();
        return null;
    }

    private Object logChoreographyError(Task task) throws Exception {
        // Failures are only logged. The state name is read when the log runs, which may be later
        // than the failed pass.
        if(task.isFaulted() || task.isCancelled())
            Logger.tag("FieActivity").error(task.getError(),"then: Failed to choreograph " + getCurrentState().name());
        return null;
    }

    private  Object hideProgressOverlay() throws Exception {
        progressContainer.setVisibility(View.GONE);
        return null;
    }

    private Object requestChoreography() throws Exception {
        // Posted from the StateChangeEvent handler, so choreography takes two UI-thread hops: this
        // one and the one queued inside scheduleChoreography.
        scheduleChoreography();
        return null;
    }

    /** Called on UI thread. */
    private Object showDeclaration(DeclarationEvent event) throws Exception {
        // The overlay is cleared before adding, so a new declaration replaces any overlay view,
        // including options or transactions.
        if (event.isShow()) {
            DeclarationView declarationView = new DeclarationView(FieActivity.this);
            declarationView.setPresenter(declarationPresenter);
            declarationView.setDeclaration(event.getDeclaration());
            declarationView.render();
            overlayLayout.removeAllViews();
            overlayLayout.addView(declarationView);
        } else {
            overlayLayout.removeAllViews();
        }
        return null;
    }

    /** Called on UI thread. */
    private Object showMessage(MessageEvent event) throws Exception {
        Spanned htmlMessage = HtmlFormatter.INSTANCE.fromHtml(event.getContent());
        int messagesLayout = event.getMessagesLayout();
        // Shown with only a Dismiss button and no listeners.
        BottomSheetConfirmDialog.show(FieActivity.this, messagesLayout, htmlMessage, event.getTitle(), "", "Dismiss", null, null);

        // The debt recovery message flag is turned off as soon as the dialog is shown, however it
        // is closed.
        Preferences.getInstance().putBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE, false);
        return null;
    }

    /** Called on UI thread. */
    private Object updateNavigationItem(NavigationItemDisplayEvent event) throws Exception {
        if (null != navigationPager)
            navigationPager.setItemVisible(event.getIcon(), event.isShow());
        return null;
    }

    /** Called on UI thread. */
    private  Object showProgressMessage(String message) throws Exception {
        progressContainer.setVisibility(View.VISIBLE);
        progressText.setText(message);
        return null;
    }

    public final void scheduleChoreography() {
        State state = getCurrentState();
        Logger.tag("FieActivity").debug("Choreographing state " + state.name());
        // The log line uses the state at scheduling time; the queued pass reads the state again
        // when it runs.
        Task.call(this::choreographCurrentState, Task.UI_THREAD_EXECUTOR)
        .continueWith(this::logChoreographyError);
    }

    public final void choreographState() {
        // Content-frame states (FINANCIAL_YEAR, SUMMARY, INPUT, EDIT, RECEIPT) clear the sliding
        // layout and set the navigation bar before checking whether their view is already shown. A
        // repeat pass therefore refreshes the bar, for example switching EDIT to the import
        // version, without rebuilding the view.
        switch (getCurrentState()) {
            case INITIAL:
                // INITIAL only shows the loading overlay and leaves both frames as they are.
                showProgressBar(getString(FieStrings.loading));
                break;
            case FINANCIAL_YEAR:
                slidingLayout.removeAllViews();
                navigationPager.setNavigationXml(FieNavigationXml.nav_financial_year);
                if (contentFrame.getChildAt(0) instanceof FinancialYearView) {
                    //we are already at this state so ignore.
                    return;
                }
                // hideProgressBar only queues the change, so the overlay disappears after this
                // pass finishes.
                hideProgressBar();
                //create a new FinancialYearView.
                FinancialYearView fyoView = new FinancialYearView(FieActivity.this);
                fyoView.setPresenter(financialYearPresenter);
                // Each new view is bound to its presenter before it replaces the old one.
                fyoView.bind();
                contentFrame.removeAllViews();
                contentFrame.addView(fyoView);
                break;
            case SUMMARY:
                slidingLayout.removeAllViews();
                navigationPager.setNavigationXml(FieNavigationXml.nav_summary);
                if (contentFrame.getChildAt(0) instanceof SummaryView) {
                    //we are already at this state so ignore.
                    return;
                }
                hideProgressBar();
                //create a new SummaryView.
                SummaryView fsView = new SummaryView(FieActivity.this);
                fsView.setPresenter(summaryPresenter);
                fsView.bind();
                contentFrame.removeAllViews();
                contentFrame.addView(fsView);
                break;
            case INPUT:
                slidingLayout.removeAllViews();
                navigationPager.setNavigationXml(FieNavigationXml.nav_input);
                if (contentFrame.getChildAt(0) instanceof InputView) {
                    return;
                }
                hideProgressBar();
                InputView foiView = new InputView(FieActivity.this);
                foiView.setPresenter(inputPresenter);
                foiView.bind();
                contentFrame.removeAllViews();
                contentFrame.addView(foiView);
                break;
            case EDIT:
                slidingLayout.removeAllViews();
                Logger.tag("FieActivity").debug("canImportCalculatorData: " + canImportCalculatorData);
                navigationPager.setNavigationXml(canImportCalculatorData ? FieNavigationXml.nav_edit_with_import : FieNavigationXml.nav_edit);
                if (contentFrame.getChildAt(0) instanceof EditView) {
                    //we are already at this state so ignore.
                    return;
                }
                hideProgressBar();
                //create a new EditView.
                EditView foView = new EditView(FieActivity.this);
                foView.setPresenter(editPresenter);
                foView.bind();
                contentFrame.removeAllViews();
                contentFrame.addView(foView);
                break;
            case REVIEW:
                // REVIEW and REASON_DECREASED draw into the sliding layout, leaving the content
                // frame, for example the edit screen, in place underneath. The progress overlay is
                // hidden even when the view already exists.
                hideProgressBar();
                navigationPager.setNavigationXml(FieNavigationXml.nav_review);
                if (slidingLayout.getChildAt(0) instanceof ReviewView) {
                    return;
                }
                //create a new ReviewView.
                ReviewView revOView = new ReviewView(FieActivity.this);
                revOView.setPresenter(reviewPresenter);
                revOView.bind();
                slidingLayout.removeAllViews();
                slidingLayout.addView(revOView);
                break;
            case REASON_DECREASED:
                hideProgressBar();
                navigationPager.setNavigationXml(FieNavigationXml.nav_reason);
                if (slidingLayout.getChildAt(0) instanceof ReasonView) {
                    return;
                }
                //create a new ReasonView.
                ReasonView crView = new ReasonView(FieActivity.this);
                crView.setPresenter(reasonPresenter);
                crView.bind();
                slidingLayout.removeAllViews();
                slidingLayout.addView(crView);
                break;
            case RECEIPT:
                slidingLayout.removeAllViews();
                // The receipt screen uses the main navigation bar.
                navigationPager.setNavigationXml(FieNavigationXml.nav_main);
                if(contentFrame.getChildAt(0) instanceof ReceiptView) {
                    //we are already at this state so ignore.
                    return;
                }
                hideProgressBar();
                //create a new ReceiptView.
                ReceiptView srView = new ReceiptView(FieActivity.this);
                srView.setPresenter(receiptPresenter);
                srView.bind();
                contentFrame.removeAllViews();
                contentFrame.addView(srView);
                break;
            // Any other state changes nothing.
            default:
                break;
        }
    }

    public final FieController getFieController() {
        // The controller is fetched from FieManager on every call. The activity keeps no reference
        // to it, so the current state always lives in the controller.
        return FieManager.getController();
    }

    public final State getCurrentState() {
        return getFieController().getState();
    }
    //endregion Private

    @Override
    public void hideProgressBar() {
        // Both progress methods queue their work on the UI thread, so they can be called from
        // event handlers on any thread, and the change happens after the current UI task.
        Task.call(this::hideProgressOverlay, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void showProgressBar(final String message) {
        Task.call(() -> FieActivity.this.showProgressMessage(message), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the shared back stack, then closes an open overlay, and only then asks
        // the controller to go back a step.
        if(BackStackManager.getInstance().peek(this) != null) {
            super.onBackPressed();
        } else if(null != overlayLayout && overlayLayout.getChildCount() > 0) {
            overlayLayout.removeAllViews();
        } else {
            FieController fie = FieManager.getController();
            fie.goBack();
        }

    }

    @Override
    public void onClick(View view, NavigationItem navigationItem) {
        Logger.tag("FieActivity").debug("navigation item clicked.");
        String label = navigationItem.getLabel();
        // Items are matched by their visible label against the localized strings. Back and close
        // act like the back key, and a label that matches none does nothing.
        if(getString(FieStrings.back).equals(label) || getString(FieStrings.close).equals(label)) {
            onBackPressed();
        }
        else if(getString(FieStrings.summary_action).equals(label)) {
            if(null != summaryPresenter) {
                summaryPresenter.onSummaryAction();
            }
        }
        else if(getString(FieStrings.done).equals(label)) {
            //done clicked on any screen with a done button.
            FieController fie = getFieController();
            fie.onDoneClicked();
        }
        else if(getString(FieStrings.options).equals(label)) {
            //show options.
            showOptions();
        }
        else if(getString(FieStrings.home).equals(label)) {
            FieController fie =  getFieController();
            fie.didSelectHome();
        }
        else if(getString(FieStrings.logout).equals(label)) {
            FieController fie = getFieController();
            fie.didSelectLogout();
        }
        else if(getString(FieStrings.import_calculator).equals(label)) {
            getFieController().didSelectImportCalculator();
        }
        else if(getString(FieStrings.mobile_transactions).equals(label)){
            // The transactions view gets no presenter and replaces whatever is in the overlay.
            final MobileTransactionsView mobileTransactionsView = new MobileTransactionsView(FieActivity.this);
            overlayLayout.removeAllViews();
            overlayLayout.addView(mobileTransactionsView);
        }
    }

    public final void showOptions() {
        final OptionsView optionsView = new OptionsView(FieActivity.this);
        optionsView.setPresenter(optionsPresenter);
        optionsView.render();
        // Unlike the other views, which only receive the presenter, this presenter is also given
        // the view after it renders.
        optionsPresenter.attachView(optionsView);
        overlayLayout.removeAllViews();
        overlayLayout.addView(optionsView);
    }

    /**
     * Only DASHBOARD changes the extras, by setting DID_ENTER_VIA_DASHBOARD to true.
     */
    public enum LaunchFrom {
        NONE,
        DASHBOARD
    }
}
