/*
 * Runs the employment status flow. A library bridge, started with the session, drives the flow by
 * posting sticky events. The onEvent handlers remove each event and either pass it to the
 * EmploymentStatusChoreographer or apply it to the views. The current State decides which
 * navigation bar is shown and what back and done do. transitionToState records the state, lets the
 * choreographer build the screen, then refreshes the bars on the UI thread. Main content goes into
 * rootFrame through showContent, and overlays such as the declaration go into slidingLayout. The
 * state name and session are saved so a recreated activity resumes without starting the bridge
 * again.
 */
package au.gov.welsarix.elvinor.expressplus.services.res;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.res.script.ResBridgeScriptExtensions;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item;
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.history.HistoryHelper;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.res.events.EmployersChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.IAcceptDeclarationEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.PeriodsChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.ReceiptChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.SelectedPeriodEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.StartDatePickerEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.StateChangeEvent;
import au.gov.welsarix.elvinor.expressplus.services.res.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import employment.status.ActivityViewTask;
import employment.status.EmploymentStatusChoreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import res.binding.LibraryFacade;

import declaration.DeclarationView2;

/**
 * Listens to both navigation bars at once. onClick tells items apart by icon name alone, so an
 * icon behaves the same on either bar.
 */
public class EmpStatusActivity extends BaseActivity implements NavigationPager.OnNavigationItemClickListener {

    public NavigationPager navigationBar;
    public NavigationPager editNavigationBar;
    public FrameLayout rootFrame;
    public View progressContainer;
    public TextView headingView;

    public ResSlidingLayout slidingLayout;

    public Session session;

    public EmploymentStatusChoreographer flowPresenter;

    /**
     * Starts at INITIAL, where both bars are hidden and back leaves the activity. It is changed by
     * transitionToState and by restoring saved state, and back, done and the bar layout all read
     * it.
     */
    public State state = State.INITIAL;

    /**
     * Returns null only so it can be used as the Callable that Task.call runs on the UI thread. A
     * hide request clears everything in the overlay layout, not just the declaration.
     */
    private Object showDeclaration(ShowDeclarationEvent t) throws Exception {
        if (t.isShow()) {
            flowPresenter.showDeclaration();
        } else if (slidingLayout != null) {
            slidingLayout.removeAllViews();
        }
        return null;
    }

    /**
     * Static so the date picker listener can call it with the model and presenter the event
     * carried. month is zero-based, as DatePicker reports it, so month 0 is January. The "dd MMM
     * yyyy" pattern gives a two-digit day, a short month name in the default locale and a
     * four-digit year. The same text is stored in the model and passed to the presenter, and the
     * picker handler later parses it back with that pattern.
     */
    public static void onDateSet(EmployerSummaryModel model, EmployerSummaryContract.Presenter presenter, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, dayOfMonth, 0, 0);
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        final String dateStr = myFormat.format(newDate.getTime());
        model.setStartDate(dateStr);
        presenter.onStartDateChanged(dateStr);
    }

    private void updateNavigationIcon(NavigationItemDisplayEvent event) {
        navigationBar.setItemVisible(event.getIcon(), event.isShow());
    }

    /**
     * Maps each state to one bar. The three editing states show the cancel/done bar in place of
     * the main bar.
     */
    private Object updateNavigationVisibility() throws Exception {
        switch (state) {
            case INITIAL:
                navigationBar.setVisibility(View.GONE);
                editNavigationBar.setVisibility(View.GONE);
                break;
            case SUMMARY:
                navigationBar.setVisibility(View.VISIBLE);
                editNavigationBar.setVisibility(View.GONE);
                break;
            case EMPLOYMENT_SUMMARY:
            case ABN_LOOKUP:
            case EDIT_EMPLOYMENT_PERIOD:
                navigationBar.setVisibility(View.GONE);
                editNavigationBar.setVisibility(View.VISIBLE);
                break;
            // The receipt keeps the main bar but swaps its items from the back/add/done layout set
            // in onCreate to the plain navigation layout.
            case RECEIPT:
                navigationBar.setVisibility(View.VISIBLE);
                navigationBar.setNavigationXml(R.xml.res_navigation);
                break;
        }
        return null;
    }

    /**
     * The extra key "session" must match the one onCreate reads, or onCreate gets a null session.
     * The library is cleaned up here, before the new activity calls initBridge.
     */
    public static Intent newIntent(Context packageContext,
                                   Session session) {
        Intent intent = new Intent(packageContext, EmpStatusActivity.class);
        intent.putExtra("session", session);
        // Clean up the library before a new flow starts.
        LibraryFacade.cleanupLibrary();
        return intent;
    }

    /**
     * Static so it fits the method reference navigateHome passes as the confirmation's Yes action.
     * It posts the same finish event as an unconfirmed navigateHome.
     */
    public static void postFinish() {
        new FinishEvent(true, 0, null)
                .postSticky();
    }

    /**
     * Used as the Yes action of the logout confirmation in onClick.
     */
    public static void logout() {
        LogoutEvent.userLogout()
                .postSticky();
    }

    /**
     * Shows a step's full-screen view. Any open overlay is closed first, even when the view itself
     * does not change.
     */
    public void showContent(ActivityViewTask task) {
        if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
            AppLog.tag("EmpStatusActivity")
                    .info(String.format("%1$s.call() hiding slidingUpLayout", task.getName()));
            slidingLayout.removeAllViews();
        }

        // rootFrame holds at most one child, so checking index 0 is enough. Returning here also
        // leaves the heading and progress view as they are.
        if (task.matchesView(rootFrame.getChildAt(0))) {
            AppLog.tag("EmpStatusActivity").info("call: View is already being shown. No updates required.");
            return;
        }

        headingView.setText(task.getTitleRes());

        progressContainer.setVisibility(View.GONE);
        // The old view is removed before the new one is added, which keeps the single-child rule
        // that the check above relies on.
        rootFrame.removeAllViews();
        rootFrame.addView(task.findView());
    }

    public final void runStateUpdate() {
        // Bar visibility is always changed on the UI thread, so transitionToState can be called
        // from any thread.
        Task.call(this::updateNavigationVisibility, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        // An open overlay takes the back press before any state handling.
        if (slidingLayout != null
                && slidingLayout.getChildCount() > 0) {
            // Backing out of the declaration counts as declining it. The
            // IAcceptDeclarationEvent(false) reaches flowPresenter.onSubmit(false) through its own
            // handler rather than just closing the overlay.
            if (slidingLayout.getChildAt(0) instanceof DeclarationView2) {
                new IAcceptDeclarationEvent(false)
                        .postSticky();
            } else {
                slidingLayout.removeAllViews();
            }
            return;
        }
        AppLog.tag("EmpStatusActivity")
                .info("onBackPressed: " + state.name());
        // On the summary, back means leaving the flow, so it asks for confirmation before
        // finishing.
        if (state == State.SUMMARY) {
            navigateHome(true);
            return;
        }

        // Only the first and last states use the default back behaviour. Every other state sends
        // the back press to the library, which decides the next state.
        if (state == State.INITIAL
                || state == State.RECEIPT) {
            super.onBackPressed();
        } else {
            getLibraryBridge().callLibraryMethod("didSelectBack");
        }
    }

    @Override
    public void onClick(View view, Item item) {
        String name = item.getIcon();
        // Back and close share one branch and both go through the back dispatcher, as a hardware
        // back would.
        if (getString(R.string.backIcon).equals(name) || getString(R.string.closeIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onNavigationItemClicked: back button");
            getOnBackPressedDispatcher().onBackPressed();
        } else if (getString(R.string.checkIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onNavigationItemClicked: done button");
            onDonePressed();
        } else if (getString(R.string.helpOutlinedIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onNavigationItemClicked: help button");
            flowPresenter.showInfoOverlay();
        } else if (getString(R.string.homeIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onNavigationItemClicked: home button");
            navigateHome(item.needsConfirmation());
        } else if (getString(R.string.logoutIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onNavigationItemClicked: logout button");
            // With confirmation, logout waits for Yes on the posted ConfirmEvent; No has no
            // action.
            if (item.needsConfirmation()) {
                String content = String.format(getString(R.string.confirmDataLoss), "logout");
                new ConfirmEvent(null, content, false, false, getString(R.string.Yes), EmpStatusActivity::logout, getString(R.string.No), null)
                        .postSticky();
            } else {
                LogoutEvent.userLogout()
                        .postSticky();
            }
        } else if (getString(R.string.addIcon).equals(name)) {
            AppLog.tag("EmpStatusActivity").info("onClick: add button");
            flowPresenter.onAddEmployerClicked();
        } else {
            AppLog.tag("EmpStatusActivity").warn("Unknown navigation item clicked: " + name);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every field below must be bound before the choreographer is built and before initBridge,
        // because events from the bridge use these views.
        setContentView(R.layout.res_activity_emp_status);

        headingView = findViewById(R.id.tv_heading);
        rootFrame = findViewById(R.id.root);
        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.setOnNavigationItemClickListener(this);
        navigationBar.setNavigationXml(R.xml.res_navigation_back_add_done);
        editNavigationBar = findViewById(R.id.navigation_bar_edit_cancel);
        editNavigationBar.setOnNavigationItemClickListener(this);
        editNavigationBar.setNavigationXml(R.xml.res_navigation_cancel_done);
        progressContainer = findViewById(R.id.progress_bar_container);
        slidingLayout = findViewById(R.id.slidingUpLayout);

        flowPresenter = new EmploymentStatusChoreographer(this);

        // When savedInstanceState is not null, the session and state come back in
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // Without extras there is no session to give the bridge, so creation stops here.
                throw new RuntimeException("This activity must be created using the build() factory method.");
            }
            session = extras.getParcelable("session");
            AppLog.tag("EmpStatusActivity").info("onCreate: session received: " + (session != null));
            // The flow is only started on a fresh start; a restored activity
            // resumes its saved state inside onRestoreInstanceState.
            initBridge();
        }
    }

    /**
     * In the two edit states the local form is submitted first. The library is told about done in
     * every state, including those with no local submit.
     */
    public final void onDonePressed() {
        AppLog.tag("EmpStatusActivity")
                .info("onDonePressed: currentState: " + state.name());
        if (state == State.ABN_LOOKUP) {
            flowPresenter.onEmployerSearchSubmitClicked();
        } else if (state == State.EDIT_EMPLOYMENT_PERIOD) {
            flowPresenter.onPeriodEntrySubmitClicked();
        }
        getLibraryBridge().callLibraryMethod("didSelectDone");
    }

    @Keep
    public void onEvent(StateChangeEvent event) {
        AppLog.tag("EmpStatusActivity").info("onEvent: " + event.getState().name());
        // Each handler removes its sticky event so it is not delivered again, for example when the
        // activity re-registers after being recreated.
        eventBus.removeStickyEvent(event);
        transitionToState(event.getState());
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Both keys are the ones onSaveInstanceState writes.
        session = savedInstanceState.getParcelable("session");
        String currentStateName = savedInstanceState.getString("currentState");
        // No saved state name means the flow never got a state, so the bridge is started again as
        // on a fresh create.
        if (TextUtils.isEmpty(currentStateName)) {
            AppLog.tag("EmpStatusActivity").warn("onRestoreInstanceState: currentStateName not saved.");
            initBridge();
        } else {
            // The saved value is always a State name written by onSaveInstanceState, so valueOf
            // finds it.
            state = State.valueOf(currentStateName);
            AppLog.tag("EmpStatusActivity").info("restoring current state as '" + state.name() + "'");
            transitionToState(state);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("currentState", state.name());
        outState.putParcelable("session", session);
    }

    public void showOverlay(View overlay) {
        slidingLayout.removeAllViews();
        slidingLayout.addView(overlay);
    }

    public final void transitionToState(State state) {
        AppLog.tag("EmpStatusActivity").info("choreographState: " + state.name());
        // The field is set before choreograph so that back and done see the new state right away.
        this.state = state;
        flowPresenter.choreograph(state);
        runStateUpdate();
    }

    /**
     * The confirmation text is built from the shared data-loss string with "return Home". Choosing
     * Yes calls postFinish, which posts the same FinishEvent as the no-confirmation branch.
     */
    public final void navigateHome(boolean needsConfirmation) {
        if (needsConfirmation) {
            String content = String.format(getString(R.string.confirmDataLoss), "return Home");
            new ConfirmEvent(null, content, false, false, getString(R.string.Yes), EmpStatusActivity::postFinish, getString(R.string.No), null)
                    .postSticky();
        } else {
            new FinishEvent(true, 0, null)
                    .postSticky();
        }
    }

    /**
     * Each call fetches the library from LibraryFacade rather than keeping its own reference.
     */
    public final ResBridgeScriptExtensions getLibraryBridge() {
        return LibraryFacade.getLibrary();
    }

    public final void initBridge() {
        getLibraryBridge().init(this, session);
    }

    @Keep
    public void onEvent(IAcceptDeclarationEvent t) {
        AppLog.tag("EmpStatusActivity").info("onEvent: IAcceptDeclarationEvent");
        eventBus.removeStickyEvent(t);
        // Reached both from the declaration's accept or decline and from back on the declaration
        // with false.
        flowPresenter.onSubmit(t.isAccepted());
    }

    @Keep
    public void onEvent(ShowDeclarationEvent t) {
        AppLog.tag("EmpStatusActivity").info("onEvent: DeclarationEvent: " + t.isShow());
        eventBus.removeStickyEvent(t);
        // The event may arrive off the UI thread, so showing or hiding is posted to the UI thread
        // executor.
        Task.call(() -> showDeclaration(t), Task.UI_THREAD_EXECUTOR);
    }

    @Keep
    public void onEvent(ValidationErrorEvent t) {
        AppLog.tag("EmpStatusActivity").info("onEvent: ValidationErrorEvent: " + t.isAbn() + ", " + t.getError());
        eventBus.removeStickyEvent(t);
        // Only ABN errors are passed to the presenter; other errors are only logged.
        if (t.isAbn()) {
            flowPresenter.showAbnError(t.getError());
        }
    }

    @Keep
    public void onEvent(StartDatePickerEvent t) {
        AppLog.tag("EmpStatusActivity").info("onEvent: " + t.getModel().getStartDate());
        eventBus.removeStickyEvent(t);

        final EmployerSummaryModel model = t.getModel();
        final EmployerSummaryContract.Presenter presenter = t.getPresenter();

        // Must match the pattern onDateSet writes, so a date picked earlier parses back here.
        final DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Date minimumDate = null;
        Date maximumDate = null;
        Date startDate = null;
        final Calendar c = Calendar.getInstance();
        String startDateStr = model.getStartDate();
        // If the start date fails to parse, the exception also skips the bound parsing. The dialog
        // then opens on today with no limits. If only the maximum fails, the minimum is never
        // assigned, so neither limit is set.
        try {
            if (!TextUtils.isEmpty(startDateStr)) {
                startDate = dateFormat.parse(startDateStr);
                if (startDate != null) {
                    c.setTime(startDate);
                }
            }
            // Both bounds are only applied when both parse.
            Date parsedMinimum = dateFormat.parse(model.getMinimumDate());
            maximumDate = dateFormat.parse(model.getMaximumDate());
            minimumDate = parsedMinimum;
        } catch (Exception e) {
            AppLog.tag("EmpStatusActivity").error(e, "onEvent: Failed to parse start date " + startDateStr);
        }

        // The 0 fallback is never used, because the limits are applied only when both dates exist.
        long startInMillis = (minimumDate == null) ? 0 : minimumDate.getTime();
        long endInMillis = (maximumDate == null) ? 0 : maximumDate.getTime();

        DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, dayOfMonth)
                -> onDateSet(model, presenter, datePicker, year, month, dayOfMonth);
        // The dialog opens on the parsed start date, or on today when there is none. The picked
        // date goes through onDateSet.
        final DatePickerDialog StartTime = new DatePickerDialog(this, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = StartTime.getDatePicker();
        if (minimumDate != null && maximumDate != null) {
            datePicker.setMinDate(startInMillis);
            datePicker.setMaxDate(endInMillis);
        }

        StartTime.setTitle("");
        StartTime.show();
    }

    @Keep
    public void onEvent(HistoryEvent t) {
        AppLog.tag("EmpStatusActivity").info("onHistoryEvent");
        eventBus.removeStickyEvent(t);
        // A history event without a receipt is ignored.
        if (t.getReceipt() != null) {
            HistoryHelper.handleReceipt(this, t.getReceipt());
        }
    }

    /**
     * This handler and the next three only forward the event's data to the presenter that owns
     * that screen.
     */
    @Keep
    public void onEvent(EmployersChangedEvent employersChangedEvent) {
        eventBus.removeStickyEvent(employersChangedEvent);
        flowPresenter.showEmployerList(employersChangedEvent.getEmployers());
    }

    @Keep
    public void onEvent(PeriodsChangedEvent event) {
        eventBus.removeStickyEvent(event);
        flowPresenter.updateEmploymentSummary(event.getModel());
    }

    @Keep
    public void onEvent(SelectedPeriodEvent event) {
        eventBus.removeStickyEvent(event);
        flowPresenter.updatePeriod(event.getName(), event.getPeriodModel());
    }

    @Keep
    public void onEvent(ReceiptChangedEvent event) {
        eventBus.removeStickyEvent(event);
        flowPresenter.showReceipt(event.getReceiptModel());
    }

    @Keep
    public void onEvent(NavigationItemDisplayEvent event) {
        AppLog.tag("EmpStatusActivity").info("onEvent: " + event.getIcon() + ": " + event.isShow());
        eventBus.removeStickyEvent(event);
        // post runs the update on the navigation bar's UI thread, after any layout work already
        // queued.
        navigationBar.post(() -> updateNavigationIcon(event));
    }
}
