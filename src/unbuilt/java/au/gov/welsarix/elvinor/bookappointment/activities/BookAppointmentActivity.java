/*
 * Hosts an appointment-booking flow whose navigation is driven by a JavaScriptBridge singleton and
 * by incoming onEvent handlers. A StateChangeEvent sets currentState, and showCurrentState swaps
 * in that state's page (view, heading, navigation bar and presenter) on the UI thread. A
 * GetSessionDataEvent marks the session started and sends the launching intent's extras to the
 * bridge in the background. After that, back and done presses go to the bridge rather than closing
 * the activity. A calendar-save event runs the WRITE_CALENDAR permission flow, writes an event
 * built from the Booking, and finishes with RESULT_OK. currentState is saved by name and restored
 * when the activity is recreated.
 */
package au.gov.welsarix.elvinor.bookappointment.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import au.gov.welsarix.elvinor.bookappointment.events.BusyEvent;
import au.gov.welsarix.elvinor.bookappointment.events.ChangeNavigationPagerEvent;
import au.gov.welsarix.elvinor.bookappointment.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.bookappointment.events.ReturnToCcmEvent;
import au.gov.welsarix.elvinor.bookappointment.events.SaveAppointmentToCalendarEvent;
import au.gov.welsarix.elvinor.bookappointment.events.StateChangeEvent;
import au.gov.welsarix.elvinor.bookappointment.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.bookappointment.model.State;
import au.gov.welsarix.elvinor.calendar.model.AlarmType;
import au.gov.welsarix.elvinor.calendar.model.Event;
import au.gov.welsarix.elvinor.calendar.model.Status;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.model.navigation.Item;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.core.base.BaseActivity;

import bolts.Task;

import app.core.shared.feature.bookappointment.AppointmentDates;
import app.core.shared.feature.bookappointment.JavaScriptBridge;
import app.core.shared.feature.bookappointment.Layouts;
import app.core.shared.feature.bookappointment.Page;
import app.core.shared.feature.bookappointment.PageRouter;
import app.core.shared.feature.bookappointment.Presenter;
import app.core.shared.feature.bookappointment.Strings;
import app.core.shared.feature.bookappointment.Styles;
import app.core.shared.feature.bookappointment.ValidatingPresenter;
import app.core.shared.feature.bookappointment.ViewIds;
import app.core.shared.feature.bookappointment.booking.Booking;
import app.core.shared.feature.calendar.alarms.Alarm;
import app.core.shared.feature.calendar.writer.CalendarWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class BookAppointmentActivity extends BaseActivity implements NavigationPager.OnNavigationItemClickListener {
    public final PageRouter router = new PageRouter();

    /**
     * Set to true by sendSessionData; once it is true, onBackPressed hands back navigation to the
     * bridge instead of closing the activity.
     */
    public boolean sessionStarted = false;

    public NavigationPager navigationPager;
    public View progressBarContainer;
    public TextView headingView;
    public FrameLayout rootLayout;

    /**
     * One PageLoader per state, so router.getPage is only asked the first time a state is shown.
     * Later visits reuse the same Page. The map starts empty on each new activity instance.
     */
    public final Map<State, PageLoader> loadersByState = new HashMap<>();
    public State currentState;
    /**
     * Presenter of the page last put on screen, and the target of ValidationErrorEvent. It is null
     * until the first page loads and is left unchanged when a loader finds its view already
     * showing.
     */
    public Presenter currentPresenter;

    /**
     * A new Booking is built in every onCreate, including recreation.
     */
    public Booking booking;

    public State getCurrentState() {
        return currentState;
    }

    /**
     * Lower-cases the leading "you" word for use inside a sentence. For example, if the bap_you
     * string were "You", then "YOU" gives "you", "You and Sam" gives "you and Sam", and "Your
     * child" is returned unchanged. The prefix check is case-sensitive and needs the trailing
     * space. who must not be null, because startsWith is called on it.
     */
    public final String getWhoText() {
        String who = booking.getWho();

        String you = getString(Strings.bap_you);
        if (you.equalsIgnoreCase(who)) {
            return you.toLowerCase();
        } else if (who.startsWith(you + " ")) {
            return you.toLowerCase() + " " + who.substring(you.length() + 1);
        } else {
            return who;
        }
    }

    /**
     * If permission is already granted, the event is written at once. Otherwise the request uses
     * code 1, which onRequestPermissionsResult matches, either directly or after a rationale
     * dialog.
     */
    public final void requestCalendarPermission() {
        Activity activity = this;

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            addToCalendar();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, Styles.BapDialogTheme);
                // The dialog can only be left through OK, which then asks for access.
                builder.setCancelable(false);
                builder.setMessage(Strings.bap_calendar_permission_explanation);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR}, 1);
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR}, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before the session starts, back leaves the activity normally; afterwards the bridge
        // decides what back means.
        if (sessionStarted) {
            JavaScriptBridge.getInstance().onBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v, Item item) {
        // Navigation items are told apart by their label text, compared against the icon strings.
        String icon = item.getLabel();

        // Back and cross both route through onBackPressed, so they follow the same sessionStarted
        // rule.
        if (getString(Strings.backIcon).equals(icon) || getString(Strings.bap_cross_icon).equals(icon)) {
            onBackPressed();
        } else if (getString(Strings.bap_tick_icon).equals(icon)) {
            onDonePressed();
        } else if (getString(Strings.helpOutlinedIcon).equals(icon)) {
            // The help icon has no action.
        } else if (getString(Strings.homeIcon).equals(icon)) {
            // A selected home item asks for confirmation first. The sticky ConfirmEvent's Yes
            // callback finishes with result code 8, and No has no callback.
            if (item.isSelected()) {
                String title = getString(Strings.confirmDataLoss);
                title = String.format(title, "return Home");
                new ConfirmEvent(null, title, false, false, getString(Strings.Yes),
                        () -> {
                            setResult(8);
                            finish();
                        },
                        getString(Strings.No),
                        null).postSticky();
            } else {
                // When the item is not selected, the activity finishes with result code 8 without
                // asking.
                setResult(8);
                finish();
            }
        } else if (getString(Strings.logoutIcon).equals(icon)) {
            // Same as the home branch, but for logout, using result code 7.
            if (item.isSelected()) {
                String title = getString(Strings.confirmDataLoss);
                title = String.format(title, "logout");
                new ConfirmEvent(null, title, false, false, getString(Strings.Yes),
                        () -> {
                            setResult(7);
                            finish();
                        },
                        getString(Strings.No),
                        null).postSticky();
            } else {
                setResult(7);
                finish();
            }
        } else {
            // Unrecognised labels are only logged; nothing else happens.
            Log.w("BookAppointmentActivity", "onClick: unknown icon clicked: '" + icon + "'");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(Layouts.bap_activity);

        headingView = findViewById(ViewIds.tv_heading);
        rootLayout = findViewById(ViewIds.root);
        navigationPager = findViewById(ViewIds.navigation_bar);
        // Clicks on navigation items arrive in this activity's onClick(View, Item).
        navigationPager.setOnNavigationItemClickListener(this);
        progressBarContainer = findViewById(ViewIds.progress_bar_container);

        // The bridge is set up only on first creation, not when the activity is recreated; a new
        // Booking is made on every creation.
        if (savedInstanceState == null) {
            JavaScriptBridge.getInstance().init(getApplicationContext());
        }
        booking = new Booking(this);
    }

    public final void onDonePressed() {
        // Done is only forwarded; the bridge decides what follows.
        JavaScriptBridge.getInstance().didSelectDone();
    }

    public void onEvent(GetSessionDataEvent event) {
        // Clears the sticky event before acting on it, so it is handled once.
        event.removeSticky();
        sendSessionData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1) {
            // A denial or a cancelled request (empty array) shows a toast and leaves the activity
            // open. A grant goes to addToCalendar, which finishes it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addToCalendar();
            } else {
                Toast.makeText(this, Strings.bap_calendar_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Read values from the 'savedInstanceState' bundle here
        String currentStateString = savedInstanceState.getString("currentState");
        // Runs only when onSaveInstanceState stored a name. State.valueOf throws
        // IllegalArgumentException if that name matches no State constant.
        if (!TextUtils.isEmpty(currentStateString)) {
            currentState = State.valueOf(currentStateString);
            String text = "restoring current state as '" + currentState.name() + "'";
            // Rebuilds the page for the restored state; the loader map is empty on this new
            // instance, so a fresh loader is created.
            showCurrentState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (null != currentState) {
            // A null state is not stored, so the restore step skips it.
            outState.putString("currentState", currentState.name());
        }
    }

    public final void sendSessionData() {
        sessionStarted = true;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must be present; any individual key that is missing reads as null and is
        // passed to the bridge as null.
        if (null == bundle) {
            throw new RuntimeException("This activity must be created using the buildIntent() factory method.");
        }

        String crn = bundle.getString("crn");
        String gsk = bundle.getString("gsk");
        String baseUrl = bundle.getString("baseUrl");
        String systemDate = bundle.getString("systemDate");
        String claimId = bundle.getString("claimId");
        String appointmentType = bundle.getString("appointmentType");

        String text = "onCreate: crn = '" + crn + "'";
        text = "onCreate: gsk = '" + gsk + "'";
        text = "onCreate: baseUrl = '" + baseUrl + "'";
        text = "onCreate: systemDate = '" + systemDate + "'";
        text = "onCreate: claimId = '" + claimId + "'";
        text = "onCreate: appointmentType = '" + appointmentType + "'";

        // Ensures that 'sendSessionDataToJavaScript()' is run in a background thread.
        Task.callInBackground(() -> {
            JavaScriptBridge.getInstance().sendSessionDataToJavaScript(crn, gsk, baseUrl, systemDate, claimId, appointmentType);
            return null;
        });
    }

    public Booking getBooking() {
        return booking;
    }

    /**
     * Builds a one-hour confirmed event titled from the booking. The description is formatted with
     * who, getWhoText(), the details, and who again. The location is empty and the URL is null.
     */
    public final Event buildCalendarEvent() {
        String name = booking.getTitle();
        String description = getString(Strings.bap_calendar_description,
                booking.getWho(),
                getWhoText(),
                booking.getDetails(),
                booking.getWho());
        String location = "";
        String url = null;
        // Start time in epoch milliseconds, taken from the booking's date and start time.
        long startDate = AppointmentDates.toDate(booking.getDate(), booking.getStartTime()).getTime();
        // 60 * 60 * 1_000 = 3,600,000 ms, so a 10:00 start ends at 11:00; the product fits in an
        // int.
        long endDate = startDate + 60 * 60 * 1_000; // Add 1 hour.
        Status status = Status.confirmed;
        // The same value 60 is used for the Alarm in the list and as the event's last constructor
        // argument.
        Integer alarm = 60;

        List<Alarm> alarms = new ArrayList<>();
        alarms.add(new Alarm(alarm, AlarmType.Default));

        Event event = new Event(name, description, location, url, startDate, endDate, status, alarms, "", alarm);
        return event;
    }

    public void onEvent(ChangeNavigationPagerEvent event) {
        // Touches a view, so the work is posted to the UI thread executor.
        Task.call(() -> {
            navigationPager.setNavigationXml(event.getXmlNavigation());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(StateChangeEvent event) {
        String str = "onStateChangeEvent('" + event.getState().name() + "')";
        event.removeSticky();

        // State is recorded before the page is shown, so showCurrentState and onSaveInstanceState
        // see the new value.
        currentState = event.getState();
        showCurrentState();
    }

    public final void showCurrentState() {
        PageLoader loader;
        if (loadersByState.containsKey(currentState)) {
            loader = loadersByState.get(currentState);
        } else {
            // The router receives this activity; it is consulted only when the state has no cached
            // loader.
            loader = new PageLoader(router.getPage(this));
            loadersByState.put(currentState, loader);
        }

        // The loader runs on the UI thread, and its Task result is not awaited.
        Task.call(loader, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Wraps one Page; call() replaces the root content with that page's view and sets the heading,
     * navigation bar and current presenter from it.
     */
    public class PageLoader implements Callable<Void> {

        public final Page item;

        public PageLoader(Page item) {
            this.item = item;
        }

        public final View createView(Context context) {
            return item.getView(context);
        }

        public final boolean isViewAlreadyShowing(View candidate) {
            return item.viewAlreadyShowing(candidate);
        }

        public final int getNavigationXmlId() {
            return item.getNavigationXml();
        }

        public final Presenter getPresenter() {
            return item.getPresenter();
        }

        public final int getTitleResId() {
            return item.getTitleResId();
        }

        @Override
        public Void call() {

            String name = String.format("%1$s.call()", item.getName());

            View root = rootLayout.getChildAt(0);
            // If the Page says the current first child is its own view, nothing changes, so a
            // repeated state event for the same page does nothing.
            if (isViewAlreadyShowing(root)) {
                return null;
            }

            currentPresenter = getPresenter();

            headingView.setText(getTitleResId());

            // A new page always hides the progress overlay, even if a BusyEvent had shown it.
            progressBarContainer.setVisibility(View.GONE);
            navigationPager.setNavigationXml(getNavigationXmlId());

            // Clearing before adding keeps exactly one child in rootLayout, which is the child
            // checked at the top of call() next time.
            rootLayout.removeAllViews();
            rootLayout.addView(createView(BookAppointmentActivity.this));
            return null;
        }
    }

    /**
     * Any exception from building or writing the event is logged and swallowed; the activity then
     * finishes with RESULT_OK either way.
     */
    public final void addToCalendar() {
        try {
            Event appointment = buildCalendarEvent();
            CalendarWriter.getInstance().addEvent(this, appointment, true);
        } catch (Exception ex) {
            Log.e("BookAppointmentActivity", "addToCalendar: encountered an exception while trying to write to calendar", ex);
        }

        finishWithResult(true);
    }

    public void onEvent(BusyEvent event) {
        String text = String.format("onBusyEvent(%1$b)", event.isBusy());
        event.removeSticky();

        Task.call(() -> {
            // A busy event shows the overlay and a non-busy one hides it; the change runs on the
            // UI thread.
            progressBarContainer.setVisibility(event.isBusy() ? View.VISIBLE : View.GONE);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void finishWithResult(boolean success) {

        if (success) {
            // RESULT_OK when success is true; otherwise RESULT_CANCELED. finish() follows in both
            // cases.
            setResult(RESULT_OK); // Successful booking
        } else {
            setResult(RESULT_CANCELED); // Cancelled booking
        }

        finish();
    }

    public void onEvent(SaveAppointmentToCalendarEvent event) {
        // Starts the permission flow; a granted write ends the activity through addToCalendar.
        requestCalendarPermission();
    }

    public void onEvent(ReturnToCcmEvent event) {
        // The booked flag chooses between RESULT_OK and RESULT_CANCELED.
        finishWithResult(event.isAppointmentBooked());
    }

    public void onEvent(ValidationErrorEvent event) {
        // Errors reach the screen only when the current presenter is a ValidatingPresenter;
        // otherwise they are just logged.
        if (null == currentPresenter) {
            Log.w("BookAppointmentActivity", "onValidationErrorEvent: The currentPresenter is null.\n" + event.getErrors());
        } else if (currentPresenter instanceof ValidatingPresenter) {
            ValidatingPresenter validatingPresenter = (ValidatingPresenter) currentPresenter;
            validatingPresenter.showValidationErrors(event.getErrors());
        } else {
            Log.w("BookAppointmentActivity", "onValidationErrorEvent: The currentPresenter is not a ValidatingPresenter.\n" + event.getErrors());
        }
    }
}
