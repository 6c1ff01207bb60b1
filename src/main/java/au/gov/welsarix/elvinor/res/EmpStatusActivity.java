/*
 * Runs a multi-step screen flow driven by a native library bridge. The library is started with the
 * session, posts sticky events onto the event bus, and each onEvent handler removes its event and
 * hands the data to EmpStatusChoreographer, which builds the views that come back through
 * showContent or showOverlay. Every state change goes through changeState, which records
 * currentState, tells the choreographer, and schedules a UI-thread update of which navigation
 * pager is shown. Navigation clicks are matched by icon string against localised labels and routed
 * to back, done, help, home, logout or add handling. The session and the current state name
 * survive recreation through the instance bundle.
 */
package au.gov.welsarix.elvinor.res;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.core.base.BaseActivity;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.res.events.EmployersChangedEvent;
import au.gov.welsarix.elvinor.res.events.IAcceptDeclarationEvent;
import au.gov.welsarix.elvinor.res.events.PeriodsChangedEvent;
import au.gov.welsarix.elvinor.res.events.ReceiptChangedEvent;
import au.gov.welsarix.elvinor.res.events.SelectedPeriodEvent;
import au.gov.welsarix.elvinor.res.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.res.events.StartDatePickerEvent;
import au.gov.welsarix.elvinor.res.events.StateChangeEvent;
import au.gov.welsarix.elvinor.res.events.ValidationErrorEvent;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import app.modules.common.core.res.AppComponentHolder;
import app.modules.common.core.res.LayoutIds;
import app.modules.common.core.res.NavigationXmlIds;
import app.modules.common.core.res.StringIds;
import app.modules.common.core.res.ViewIds;
import app.modules.common.core.res.bridge.NativeBridge;
import app.modules.common.core.res.choreography.ContentUpdate;
import app.modules.common.core.res.choreography.EmpStatusChoreographer;
import app.modules.common.core.res.views.DeclarationView;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class EmpStatusActivity extends BaseActivity
  implements NavigationPager.OnNavigationItemClickListener {
  /**
   * Read from the intent extras on a fresh start or from the saved bundle on recreation, and
   * passed to the library by initLibrary.
   */
  public Session session;
  public FrameLayout contentFrame;
  public EmpStatusChoreographer choreographer;
  public NavigationPager topNavigation;
  public NavigationPager bottomNavigation;
  /**
   * Drives back and done handling and pager visibility, and is saved by name so it can be turned
   * back into a State with valueOf.
   */
  public State currentState = State.INITIAL;
  public TextView titleView;
  public View progressView;
  /**
   * Overlay container; having any child counts as an open overlay, which onBackPressed and
   * showContent check before anything else.
   */
  public ResSlidingLayout slidingLayout;

  /**
   * Returns Object only so it can serve as the Callable given to Task.call. RECEIPT touches only
   * the top pager, switching it to the receipt XML, so the bottom pager keeps whatever visibility
   * the previous state gave it.
   */
  private Object updateNavigationVisibility() throws Exception {
    switch (currentState) {
      case ABN_LOOKUP:
      case EMPLOYMENT_SUMMARY:
      case EDIT_EMPLOYMENT_PERIOD:
        topNavigation.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.VISIBLE);
        break;
      case INITIAL:
        topNavigation.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.GONE);
        break;
      case SUMMARY:
        topNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.setVisibility(View.GONE);
        break;
      case RECEIPT:
        topNavigation.setVisibility(View.VISIBLE);
        topNavigation.setNavigationXml(NavigationXmlIds.receipt_navigation);
        break;
    }
    return null;
  }

  /**
   * The field is set before scheduling, and the scheduled task reads currentState when it runs
   * rather than when it is queued, so two quick changes both end with the later state's
   * navigation.
   */
  public final void changeState(State newState) {
    Logger.withTag("EmpStatusActivity")
        .debug("choreographState: " + newState.name());
    currentState = newState;
    choreographer.onStateChanged(newState);
    scheduleUpdate();
  }

  /**
   * Reads the shared bridge from AppComponentHolder, which createIntent initialises before the
   * intent is returned.
   */
  public final NativeBridge getLibrary() {
    return AppComponentHolder.getLibrary();
  }

  public final void initLibrary() {
    getLibrary().init(this, session);
  }

  @Override
  public void onBackPressed() {

    // An open overlay takes the back press first. A declaration overlay is not just removed: back
    // counts as a refusal and goes through the same event path as the declaration's own answer.
    if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
      if (slidingLayout.getChildAt(0) instanceof DeclarationView) {
        new IAcceptDeclarationEvent(false).postSticky();
      } else {
        slidingLayout.removeAllViews();
      }
      return;
    }

    Logger.withTag("EmpStatusActivity").debug("onBackPressed: " + currentState.name());
    // SUMMARY asks before leaving, INITIAL and RECEIPT use the default back behaviour, and every
    // other state lets the library step back through "didSelectBack".
    if (currentState == State.SUMMARY) {
      finishWithConfirm(true);
    } else if (currentState == State.INITIAL || currentState == State.RECEIPT) {
      super.onBackPressed();
    } else {
      getLibrary().callLibraryMethod("didSelectBack");
    }
  }

  @Override
  public void onClick(View view, NavigationItem item) {
    // Items are told apart only by their icon string, compared against string resources, so two
    // back labels both lead to onBackPressed and an unmatched icon is only logged.
    String title = item.getIcon();
    if (getString(StringIds.nav_back).equals(title) ||
        getString(StringIds.nav_back_secondary).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onNavigationItemClicked: back button");
      onBackPressed();
    } else if (getString(StringIds.nav_done).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onNavigationItemClicked: done button");
      onDonePressed();
    } else if (getString(StringIds.nav_help).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onNavigationItemClicked: help button");
      choreographer.showHelp();
    } else if (getString(StringIds.nav_home).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onNavigationItemClicked: home button");
      finishWithConfirm(item.requiresConfirmation());
    } else if (getString(StringIds.nav_logout).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onNavigationItemClicked: logout button");
      // With confirmation the same FinishEvent is posted only from the positive-button callback of
      // the confirm dialog; without it the event is posted at once.
      if (item.requiresConfirmation()) {
        new ConfirmEvent(null, String.format(getString(StringIds.confirm_action_format),
            "logout"), false, false, getString(StringIds.confirm_positive), () -> {
          new FinishEvent(true, Integer.valueOf(7), null).postSticky();
        }, getString(StringIds.confirm_negative), null).postSticky();
      } else {
        new FinishEvent(true, Integer.valueOf(7), null).postSticky();
      }
    } else if (getString(StringIds.nav_add).equals(title)) {
      Logger.withTag("EmpStatusActivity").debug("onClick: add button");
      choreographer.onAddPressed();
    } else {
      Logger.withTag("EmpStatusActivity")
          .warn("Unknown navigation item clicked: " + title);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.activity_emp_status);

    // Views are looked up and both pagers wired to this listener before the choreographer is
    // built, so every view field is set by the time it receives this activity.
    titleView = (TextView) findViewById(ViewIds.title);
    contentFrame = (FrameLayout) findViewById(ViewIds.content_frame);
    topNavigation = (NavigationPager) findViewById(ViewIds.top_navigation);
    topNavigation.setOnNavigationItemClickListener(this);
    topNavigation.setNavigationXml(NavigationXmlIds.top_navigation);
    bottomNavigation = (NavigationPager) findViewById(ViewIds.bottom_navigation);
    bottomNavigation.setOnNavigationItemClickListener(this);
    bottomNavigation.setNavigationXml(NavigationXmlIds.bottom_navigation);
    progressView = findViewById(ViewIds.progress);
    slidingLayout = (ResSlidingLayout) findViewById(ViewIds.sliding_layout);

    choreographer = new EmpStatusChoreographer(this);
    // Only a fresh start reads extras and starts the library; on recreation onRestoreInstanceState
    // restores the session and state instead. Starting without extras throws at once, so the
    // intent from createIntent must be used.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      if (extras == null) {
        throw new RuntimeException(
            "This activity must be created using the build() factory method.");
      }
      this.session = extras.getParcelable("session");
      Logger.withTag("EmpStatusActivity")
          .debug("onCreate: session received: " + (session != null));
      initLibrary();
    }
  }

  /**
   * The script posts its events sticky while the screen is created (its state once the employers
   * are read), so the screen registers for sticky events before the base class registers it.
   */
  @Override
  public void onResume() {
    // The registration check keeps repeated resumes from registering twice, and registerSticky
    // also delivers sticky events already waiting on the bus.
    if (!eventBus.isRegistered(this)) {
      eventBus.registerSticky(this);
    }
    super.onResume();
  }

  public final void onDonePressed() {
    Logger.withTag("EmpStatusActivity")
        .debug("onDonePressed: currentState: " + currentState.name());
    // Only these two states need the choreographer to act first; any other state goes straight to
    // the library call.
    switch (currentState) {
      case ABN_LOOKUP:
        choreographer.onAbnLookupDone();
        break;
      case EDIT_EMPLOYMENT_PERIOD:
        choreographer.onEditPeriodDone();
        break;
    }
    // note: always call didSelectDone regardless of changing state
    // on the choreographer.
    getLibrary().callLibraryMethod("didSelectDone");
  }

  public void onEvent(StateChangeEvent event) {
    Logger.withTag("EmpStatusActivity")
        .debug("onEvent: " + event.getState().name());
    // Every handler here removes its sticky event before acting, so a later registerSticky, such
    // as after recreation, does not replay it.
    eventBus.removeStickyEvent(event);
    changeState(event.getState());
  }

  @Override
  public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    this.session = savedInstanceState.getParcelable("session");
    String currentStateName = savedInstanceState.getString("currentState");
    // With no saved state name the library is started again from the restored session; otherwise
    // the name goes through State.valueOf, which throws for a name that matches no constant, and
    // changeState replays that state.
    if (TextUtils.isEmpty(currentStateName)) {
      Logger.withTag("EmpStatusActivity")
          .warn("onRestoreInstanceState: currentStateName not saved.");
      initLibrary();
    } else {
      currentState = State.valueOf(currentStateName);
      Logger.withTag("EmpStatusActivity")
          .debug("restoring current state as '" + currentState.name() + "'");
      changeState(currentState);
    }
  }

  @Override
  public void onSaveInstanceState(@NotNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones read in onRestoreInstanceState.
    outState.putString("currentState", currentState.name());
    outState.putParcelable("session", session);
  }

  public void showContent(ContentUpdate update) {
    // Any overlay is dismissed before content changes, even when the content itself turns out to
    // be unchanged.
    if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
      Logger.withTag("EmpStatusActivity")
          .debug(String.format("%1$s.call() hiding slidingUpLayout", update.getName()));
      slidingLayout.removeAllViews();
    }

    // if the view's already being shown, don't update it.
    if (update.isShowing(contentFrame.getChildAt(0))) {
      Logger.withTag("EmpStatusActivity")
          .debug("call: View is already being shown. No updates required.");
      return;
    }

    titleView.setText(update.getTitle());
    progressView.setVisibility(View.GONE);
    contentFrame.removeAllViews();
    contentFrame.addView(update.getView());
  }

  public final void scheduleUpdate() {
    // View visibility must be changed on the UI thread, and the event handlers that reach
    // changeState may run elsewhere, so the update is posted through Bolts to the UI executor.
    Task.call(() -> updateNavigationVisibility(),
        Task.UI_THREAD_EXECUTOR);
  }

  public void showOverlay(View view) {
    // Clearing first means an overlay replaces any earlier one, leaving exactly one child at index
    // 0 for onBackPressed to inspect.
    slidingLayout.removeAllViews();
    slidingLayout.addView(view);
  }

  // EVENTS

  public void onEvent(IAcceptDeclarationEvent event) {
    // The flag comes from the declaration view or from onBackPressed, which posts false when back
    // is pressed over the declaration.
    Logger.withTag("EmpStatusActivity").debug("onEvent: IAcceptDeclarationEvent");
    eventBus.removeStickyEvent(event);
    choreographer.onDeclarationResult(event.isAccepted());
  }

  private Object handleShowDeclaration(ShowDeclarationEvent event)
    throws Exception {
    if (event.isShow()) {
      choreographer.showDeclaration();
    } else if (slidingLayout != null) {
      slidingLayout.removeAllViews();
    }
    return null;
  }

  public void onEvent(ShowDeclarationEvent event) {
    Logger.withTag("EmpStatusActivity").debug("onEvent: DeclarationEvent: " + event.isShow());
    eventBus.removeStickyEvent(event);
    // Showing the declaration or clearing the overlay touches views, so the work runs on the UI
    // executor.
    Task.call(() -> handleShowDeclaration(event),
        Task.UI_THREAD_EXECUTOR);
  }

  public void onEvent(ValidationErrorEvent event) {
    Logger.withTag("EmpStatusActivity").debug("onEvent: ValidationErrorEvent: "+event.isAbn()+", "+event.getError());
    eventBus.removeStickyEvent(event);
    // Errors that are not ABN errors are only logged.
    if (event.isAbn()) {
      choreographer.showAbnError(event.getError());
    }
  }

  public void onEvent(StartDatePickerEvent event) {
    Logger.withTag("EmpStatusActivity").debug("onEvent: " + event.getModel().getStartDate());
    eventBus.removeStickyEvent(event);

    EmployerSummaryModel model = event.getModel();
    EmployerSummaryContract.Presenter presenter = event.getPresenter();
    // The same "dd MMM yyyy" pattern is used to parse the model's dates here and to format the
    // chosen date below, so a chosen date can be parsed again on the next open.
    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    Calendar mCalendar = Calendar.getInstance();

    String startDate = model.getStartDate();

    // If any parse throws, limits not yet parsed stay 0 and the picker keeps its default range.
    // An empty start date opens the picker on today.
    long minDate = 0;
    long maxDate = 0;
    try {
      if (!TextUtils.isEmpty(startDate)) {
        mCalendar.setTime(sdf.parse(startDate));
      }
      minDate = sdf.parse(model.getMinStartDate()).getTime();
      maxDate = sdf.parse(model.getMaxStartDate()).getTime();
    } catch (Exception e) {
      Logger.withTag("EmpStatusActivity").error(e, "onEvent: Failed to parse start date " + startDate);
    }

    DatePickerDialog.OnDateSetListener pickerListener = (datePicker, selectedYear, selectedMonth, selectedDay) -> {
      Calendar mycalendar = Calendar.getInstance();
      // DatePicker months start at zero, as Calendar expects, so they pass straight through; day 5
      // with month index 2 formats as "05 Mar" followed by the year in an English locale.
      mycalendar.set(selectedYear, selectedMonth, selectedDay, 0, 0);

      String dateFormat = "dd MMM yyyy";
      Locale mLocale = Locale.getDefault();

      SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat, mLocale);
      String newDate = sdf1.format(mycalendar.getTime());
      model.setStartDate(newDate);
      presenter.onStartDateSelected(newDate);
    };

    // The dialog opens on the parsed start date, or on today when the start date is empty or
    // failed to parse.
    DatePickerDialog datePickerDialog = new DatePickerDialog(this, pickerListener, mCalendar.get(Calendar.YEAR),
        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
    DatePicker datePicker = datePickerDialog.getDatePicker();
    // Both limits must be non-zero, so if the minimum parsed but the maximum threw, the parsed
    // minimum is dropped as well.
    if (minDate != 0 && maxDate != 0) {
      datePicker.setMinDate(minDate);
      datePicker.setMaxDate(maxDate);
    }
    datePickerDialog.setTitle("");
    datePickerDialog.show();
  }

  public void onEvent(HistoryEvent event) {
    Logger.withTag("EmpStatusActivity").debug("onHistoryEvent");
    eventBus.removeStickyEvent(event);
    // The receipt goes into the shared history singleton; events without a receipt change nothing.
    HistoryPresentationModel historyPresentationModel =
        HistoryPresentationModel.getInstance();
    if (event.getReceipt() != null) {
      historyPresentationModel.saveReceipt(
          event.getReceipt());
    }
  }

  public void onEvent(EmployersChangedEvent event) {
    eventBus.removeStickyEvent(event);
    // These handlers only pass data to the choreographer, which decides how each list or receipt
    // is shown.
    choreographer.showEmployers(event.getEmployers());
  }

  public void onEvent(PeriodsChangedEvent event) {
    eventBus.removeStickyEvent(event);
    choreographer.showPeriods(event.getModel());
  }

  public void onEvent(SelectedPeriodEvent event) {
    eventBus.removeStickyEvent(event);
    choreographer.showSelectedPeriod(event.getName(),
        event.getPeriodModel());
  }

  public void onEvent(ReceiptChangedEvent event) {
    eventBus.removeStickyEvent(event);
    choreographer.showReceipt(event.getReceiptModel());
  }

  private void handleNavigationItemDisplay(NavigationItemDisplayEvent event) {
    topNavigation.setItemVisible(event.getIcon(), event.isShow());
  }

  public void onEvent(NavigationItemDisplayEvent event) {
    Logger.withTag("EmpStatusActivity").debug("onEvent: " + event.getIcon() + ": " + event.isShow());
    eventBus.removeStickyEvent(event);
    // Posting to the pager runs the change on the UI thread after the pager's pending work.
    topNavigation.post(() -> handleNavigationItemDisplay(event));
  }

  /**
   * Puts only the session into the extras, which onCreate requires, and initialises the component
   * holder that getLibrary later reads.
   */
  public static Intent createIntent(Context context, Session session) {
    Intent intent = new Intent(context, EmpStatusActivity.class);
    intent.putExtra("session", session);
    AppComponentHolder.initialize();
    return intent;
  }

  public final void finishWithConfirm(boolean confirm) {
    // Home leaving follows the same pattern as logout: with confirmation the FinishEvent is posted
    // only from the dialog's positive callback.
    if (confirm) {
      new ConfirmEvent(null, String.format(
          getString(StringIds.confirm_action_format), "return Home"), false, false,
          getString(StringIds.confirm_positive), () -> {
        new FinishEvent(true, Integer.valueOf(0), null).postSticky();
      }, getString(StringIds.confirm_negative), null).postSticky();
    } else {
      new FinishEvent(true, Integer.valueOf(0), null).postSticky();
    }
  }
}
