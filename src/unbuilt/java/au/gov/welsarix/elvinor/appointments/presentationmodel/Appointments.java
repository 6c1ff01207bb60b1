/*
 * Holds the appointment list, the selected position and the reschedule workflow state, and works
 * out the values the bindings display. Appointments arrive through setAppointments, which filters
 * and sorts them, resets the position and notifies listeners; fetch only starts a load when the
 * list is empty. Starting a reschedule sets a date and enters edit mode, which builds a per-day
 * cache of timeslots keyed by date and asks the helper to fill the days it lacks.
 * isBookAppointmentEnabled reads that cache together with the chosen date and slot. initUrls must
 * run before any call that reaches the helper, because the helper stays null until then.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.AppointmentTimeFormatter;
import au.gov.welsarix.elvinor.appointments.events.AppointmentDetailsShowHideEvent;
import au.gov.welsarix.elvinor.appointments.model.Appointment;
import au.gov.welsarix.elvinor.appointments.model.DocumentToBring;
import au.gov.welsarix.elvinor.common.DateUtils;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.context.DHSApplication;

import bolts.Continuation;
import bolts.Task;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;

/**
 * Handles appointment model data for display on app.
 */
@PresentationModel
public class Appointments extends BasePresentationModel implements Serializable {

    /**
     * Used only to take the day of the month from an appointment date; it is shared by all
     * instances.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyy", Locale.ENGLISH);
    /**
     * Reschedule cache: for each selectable date it maps a time key to display text. An empty
     * inner map means the slots for that day are not known yet.
     */
    private Map<Date, Map<String, String>> availableTimeslots = new HashMap<>();
    private boolean showDetailsPage;
    /**
     * Stays null until initUrls runs; fetch, cancel, book, calendar and timeslot calls all go
     * through it without a null check.
     */
    private AppointmentTimeFormatter appointmentsHelper;
    /**
     * Pattern read from a string resource; the text it produces is later used as a String.format
     * template for the time.
     */
    private final SimpleDateFormat bmDateFormat;
    /**
     * Notified in registration order each time setAppointments runs; duplicates are kept out by
     * addListener.
     */
    private final List<AppointmentsDataListener> dataListeners = new ArrayList<>();
    /**
     * This list object is kept for the model's whole life: setAppointments clears and refills it,
     * and getAppointments hands out the live list.
     */
    private List<Appointment> appointments = new ArrayList<>();
    private boolean fetching = false;
    private boolean pageIndicatorShown;
    /**
     * Index into appointments; it is reset to 0 whenever the list is replaced.
     */
    private int currentAppointmentPosition = 0;
    private boolean inEditMode = false;
    private Object activeAppointment;
    private Date rescheduleDate;
    // Need to keep track of the current timeslot to ensure it isn't selected when making a reschedule
    private String currentAppointmentTimeslot;
    /**
     * Original appointment date, recorded by prepareEditMode so that isBookAppointmentEnabled can
     * reject a reschedule to the same date and slot.
     */
    private Date currentAppointmentDate;
    /**
     * A time key into the inner map of availableTimeslots, not the display text.
     */
    private String rescheduleTimeslot;
    private boolean updating = false;
    private boolean fetchingTimeslots = false;
    /**
     * Mirrors the appointment at the current position, or null when the list is empty, and feeds
     * the next-appointment text getters.
     */
    private Appointment nextAppointment;

    /**
     * Registers itself with the application under the class's simple name, so getInstance returns
     * this object from then on. It needs DHSApplication.getInstance() to be available because the
     * date pattern is read from its resources.
     */
    public Appointments() {
        availableTimeslots = new HashMap<>();

        DHSApplication application = DHSApplication.getInstance();
        application.registerModel(Appointments.class.getSimpleName(), this);
        this.bmDateFormat = new SimpleDateFormat(application.getString(AppResources.string.bm_appointment_datetime_format), Locale.ENGLISH);
    }

    /**
     * Returns the registered model, or builds a new one, whose constructor registers it, so
     * repeated calls share one instance.
     */
    public static Appointments getInstance() {
        final Appointments model = (Appointments) DHSApplication.getInstance().getModel(Appointments.class.getSimpleName());
        return model == null ? new Appointments() : model;
    }

    /**
     * Creates the helper with the urls it works with.
     *
     * @param appointmentsUrl Appointments url.
     * @param timeslotsUrl Timeslots url.
     * @param documentsUrl Documents url.
     */
    public void initUrls(String appointmentsUrl, String timeslotsUrl, String documentsUrl) {
        // Replaces any earlier helper; every later network or calendar action uses the URLs given
        // here.
        this.appointmentsHelper = new AppointmentTimeFormatter(appointmentsUrl, timeslotsUrl, documentsUrl);
    }

    public boolean isFetching() {
        return fetching;
    }

    public void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    @DependsOnStateOf("fetching")
    public boolean isNotFetching() {
        return !fetching;
    }

    /**
     * Loads the appointments unless they are already loaded and returns their count.
     */
    public Task<Integer> fetch() {
        // We load appointments only if collection is empty
        if (appointments.isEmpty()) {
            // Set before the load begins so that notFetching and the next-appointment text refresh
            // while it runs.
            this.setFetching(true);
            return getAppointmentsHelper().fetchAppointments()
              .continueWith(new Continuation<Integer, Integer>() {
                  @Override
                  public Integer then(Task<Integer> task) throws Exception {
                      Appointments.this.setFetching(false);
                      Integer result = task.getResult();
                      // A null or non-positive result becomes 0, for example null gives 0, minus 2
                      // gives 0 and 3 stays 3; if the task failed, getResult is null, so the
                      // failure also comes out as 0.
                      return result == null || result < 1 ? 0 : result;
                  }
              }, Task.UI_THREAD_EXECUTOR);
        }

        // Appointments already held are not loaded again; the current size is returned as a
        // completed task.
        return Task.forResult(appointments.size());
    }

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<Appointment> appointments) {
        // The field is emptied before the argument is read, so the argument must be a different
        // list object from the one getAppointments returns.
        this.appointments.clear();
        // The TreeSet sorts by Appointment's natural ordering and keeps only one of any
        // appointments that compare as equal; entries whose getIsShow is false are skipped.
        final Set<Appointment> ordered = new TreeSet<>();
        for (final Appointment appointment : appointments) {
            if (appointment.getIsShow()) {
                Log.d(Appointments.class.getSimpleName(), "Adding appointment " + appointment.toString());
                ordered.add(appointment);
            } else {
                Log.d(Appointments.class.getSimpleName(), "Discarding appointment " + appointment
                  .toString());
            }
        }
        for (final Appointment appointment : ordered) {
            Log.d(Appointments.class.getSimpleName(), appointment.toString());
            this.appointments.add(appointment);
        }

        // The page indicator is shown only when there are at least two appointments to page
        // between.
        setPageIndicatorShown(this.appointments.size() > 1);
        nextAppointment = this.appointments.isEmpty() ? null : this.appointments.get(0);

        Log.d(Appointments.class.getSimpleName(), "Next appointment: " + (nextAppointment == null ? "null" : nextAppointment.toString()));

        // Resetting to position 0 also sets nextAppointment again from the new list, so the
        // assignment just above is repeated there.
        setCurrentAppointmentPosition(0);
        // Each listener receives the live list, so later changes to the model are visible to it.
        for (final AppointmentsDataListener listener : dataListeners) {
            listener.onAppointmentsChanged(this.appointments);
        }
    }

    @DependsOnStateOf("fetching")
    public CharSequence getNextAppointmentBmDateTime() {
        if (nextAppointment == null) {
            return "";
        }

        try {
            // An empty string is returned when the date fails to parse, so the binding shows
            // nothing rather than failing.
            final Date date = nextAppointment.parseDate(nextAppointment.getAppDate());
            final String datePart = bmDateFormat.format(date);
            final String timePart = AppointmentTimeFormatter.formatTime(nextAppointment.getAppTimeStart());
            // The formatted date is the template and the time is its argument, so the resource
            // pattern has to yield a format specifier; if it yields none, the time does not
            // appear.
            return String.format(Locale.ENGLISH, datePart, timePart);
        } catch (final ParseException e) {
            Log.e(Appointments.class.getSimpleName(), "Failed to parse appointment date and time", e);
            return "";
        }
    }

    @DependsOnStateOf("fetching")
    public CharSequence getNextAppointmentBmLocationName() {
        // Empty string when there is no next appointment.
        return nextAppointment != null ? nextAppointment.getLocationName() : "";
    }

    public void setPageIndicatorShown(boolean value) {
        this.pageIndicatorShown = value;
    }

    public boolean isPageIndicatorShown() {
        return pageIndicatorShown;
    }

    public int getCurrentAppointmentPosition() {
        return currentAppointmentPosition;
    }

    public void setCurrentAppointmentPosition(int currentAppointmentPosition) {
        this.currentAppointmentPosition = currentAppointmentPosition;
        // With a non-empty list, the position must be from 0 to size minus 1, otherwise get throws
        // IndexOutOfBoundsException; with an empty list any position is accepted and
        // nextAppointment becomes null.
        nextAppointment = appointments.isEmpty() ? null : appointments.get(currentAppointmentPosition);
    }

    public boolean isShowDetailsPage() {
        return showDetailsPage;
    }

    public void setShowDetailsPage(boolean value) {
        this.showDetailsPage = value;
    }

    @DependsOnStateOf("currentAppointmentPosition")
    public String getCurrentAppointmentTitle() {
        // The title is numbered from 1: position 0 passes 1 to the resource string.
        return getContext().getString(AppResources.string.app_appointment_num, currentAppointmentPosition + 1);
    }

    @DependsOnStateOf("currentAppointmentPosition")
    public String getCurrentAppointmentDay() {
        try {
            // Any failure, including a parse error or an out-of-range position, is caught below
            // and turns into an empty string.
            final Appointment app = getAppointment(currentAppointmentPosition);
            if (app == null) {
                return "";
            }

            final Date date = app.parseDate(app.getAppDate());
            // With the pattern d MMM yyy the first space-separated token is the day of the month
            // without a leading zero, for example 5.
            final String appStr = dateFormat.format(date);
            final String[] split = appStr.split(" ");
            return split[0];
        } catch (final Exception e) {
            Log.e(Appointments.class.getSimpleName(), "Failed to get the current appointment date.", e);
            return "";
        }
    }

    /**
     * Disable on click action for buttons.
     */
    public void doNothingOnClick() {
    }

    /**
     * Get the appointment at the given position or null if there are no appointments.
     *
     * @return Appointment at the position or null if the list is empty.
     */
    public Appointment getAppointment(int at) {
        // Not range-checked: with a non-empty list, at must be a valid index, otherwise get throws
        // IndexOutOfBoundsException.
        return appointments.isEmpty() ? null : appointments.get(at);
    }

    /**
     * Get current appointment or null if there are no appointments.
     *
     * @return Current appointment or null if the list is empty.
     */
    public Appointment getCurrentAppointment() {
        return appointments.isEmpty() ? null : appointments.get(currentAppointmentPosition);
    }

    /**
     * Get current appointment or null if there are no appointments.
     *
     * @return Current appointment or null if the list is empty.
     */
    public Appointment getNextAppointmentBm() {
        // Returns the appointment at the current position, not the first one.
        return appointments.isEmpty() ? null : appointments.get(currentAppointmentPosition);
    }

    public void addListener(AppointmentsDataListener listener) {
        // Duplicates are detected with equals, so adding the same listener twice leaves one entry
        // and sends only one immediate callback.
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
            // If we already have appointments, the new listener is notified right away
            if (appointments != null && !appointments.isEmpty()) {
                listener.onAppointmentsChanged(appointments);
            }
        }
    }

    public void removeListener(AppointmentsDataListener listener) {
        if (dataListeners.contains(listener)) {
            dataListeners.remove(listener);
        }
    }

    @DependsOnStateOf("currentAppointmentPosition")
    public boolean isCurrentAppointmentCancelable() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        // False when there is no appointment at the current position.
        return app != null && app.isCancelledAllowed();
    }

    @DependsOnStateOf("currentAppointmentPosition")
    public boolean isCurrentAppointmentReschedulable() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        // A reschedule also needs both ends of the allowed date range, because prepareEditMode
        // parses them to build the selectable days.
        return app != null && app.isRescheduleAllowed()
          && !TextUtils.isEmpty(app.getRescheduleDateFrom())
          && !TextUtils.isEmpty(app.getRescheduleDateTo());
    }

    public void addAppointmentToCalendar() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        if (app != null) {
            addToCalendar(app);
        }
    }

    public void addNextAppointmentToCalendar() {
        final Appointment next = getNextAppointmentBm();
        if (next != null) {
            addToCalendar(next);
        }
    }

    private void addToCalendar(Appointment appointment) {
        try {
            // A parse failure while building the calendar event is only logged, so the user sees
            // no calendar entry and no error.
            getAppointmentsHelper().addEvent(appointment.toEvent());
        } catch (final ParseException e) {
            Log.e(Appointments.class.getSimpleName(), "Failed to create event from the " +
              "appointment", e);
        }
    }

    public void cancelAppointment() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        if (app != null) {
            sendCancelAppointment(app);
        }
    }

    public void cancelNextAppointment() {
        final Appointment next = getNextAppointmentBm();
        if (next != null) {
            sendCancelAppointment(next);
        }
    }

    private void sendCancelAppointment(Appointment appointment) {
        // Passes this model along with the appointment to the helper.
        getAppointmentsHelper().cancel(this, appointment);
    }

    public boolean isInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean value) {
        this.inEditMode = value;

        // Entering edit mode builds the date cache from the current appointment; leaving it throws
        // away the whole cache, including fetched slots, so the next edit fetches again.
        if (value) {
            prepareEditMode();
        } else {
            // Clear out any previous data we had
            availableTimeslots.clear();
            rescheduleDate = null;
            rescheduleTimeslot = null;
        }
    }

    /**
     * Enter edit mode and pre-populate the appointment details.
     */
    private void prepareEditMode() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        if (app == null) {
            return;
        }

        final Date date;
        final Calendar from;
        final Calendar to;
        final int days;
        try {
            // The appointment date and both ends of the reschedule range must all parse; any
            // failure sends the model back out of edit mode.
            date = app.parseDate(app.getAppDate());
            // Populate the list of dates for the reschedule from and to range
            from = Calendar.getInstance();
            from.setTime(app.parseDate(app.getRescheduleDateFrom()));
            to = Calendar.getInstance();
            to.setTime(app.parseDate(app.getRescheduleDateTo()));
            // The range ends go to DateUtils in the order to, then from.
            days = DateUtils.daysBetween(to.getTime(), from.getTime());
        } catch (final ParseException e) {
            Log.e(Appointments.class.getSimpleName(), "Failed to parse reschedule from, to", e);
            // Can't proceed if we can't parse the dates correctly
            setInEditMode(false);
            return;
        }

        // Adds days plus 1 entries, one per calendar day starting at from; for example, days equal
        // to 2 gives from, from plus 1 and from plus 2, each with an empty slot map that still has
        // to be fetched.
        for (int i = 0; i <= days; i++) {
            final Date entry = from.getTime();
            this.availableTimeslots.put(entry, new HashMap<String, String>());
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Make sure the current appointment date and time can be selected
        if (!this.availableTimeslots.containsKey(date)) {
            final Map<String, String> timeslots = new HashMap<>();
            final String appTime = app.getAppTime();
            // For a time value such as 10:15 - 10:45 AM, the key is its first five characters,
            // 10:15, and the display text is everything before the last space, 10:15 - 10:45.
            final String twentyFourHourTime = appTime.substring(0, 5);
            final String timeslotText = appTime.substring(0, appTime.lastIndexOf(" "));
            timeslots.put(twentyFourHourTime, timeslotText);
            this.availableTimeslots.put(date, timeslots);
            // Preselects the original time so that the booking check can recognise it as
            // unchanged.
            setRescheduleTimeslot(twentyFourHourTime);
        }
        this.currentAppointmentDate = date;

        // Setting the date here runs the timeslot lookup against the cache that was just built;
        // the call with null only signals that the date list changed.
        setRescheduleDate(date);
        setAvailableDates(null);
    }

    @DependsOnStateOf("inEditMode")
    public boolean isNotInEditMode() {
        return !inEditMode;
    }

    public void exitEditMode() {
        setInEditMode(false);
        // Leaving edit mode also posts a sticky event with both flags false for whoever listens
        // for details show and hide events.
        new AppointmentDetailsShowHideEvent(false, false).postSticky();
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public boolean isUpdating() {
        return updating;
    }

    @DependsOnStateOf("updating")
    public boolean isNotUpdating() {
        return !updating;
    }

    public boolean isFetchingTimeslots() {
        return fetchingTimeslots;
    }

    public void setFetchingTimeslots(final boolean fetchingTimeslots) {
        this.fetchingTimeslots = fetchingTimeslots;
    }

    @DependsOnStateOf({"rescheduleTimeslot", "fetchingTimeslots"})
    public boolean isBookAppointmentEnabled() {
        // Nothing can be selected if we are fetching timeslots
        if (fetchingTimeslots) {
            // While slots are loading, the button stays disabled whatever is selected.
            return false;
        }
        // A reschedule needs a date, a slot and at least one known slot for that date in the
        // cache.
        final boolean validReschedule = rescheduleDate != null
          && rescheduleTimeslot != null
          && availableTimeslots.containsKey(rescheduleDate)
          && !availableTimeslots.get(rescheduleDate).keySet().isEmpty();
        if (!validReschedule) {
            return false;
        }

        // The reschedule date can still equal the original appointment date etc, therefore we need
        // to check they aren't the same thing.
        final boolean same = rescheduleDate.equals(currentAppointmentDate)
          && rescheduleTimeslot.equals(currentAppointmentTimeslot);
        return !same;
    }

    /** Uses the cached timeslots of the reschedule date, or fetches them when there are none. */
    private void fetchRescheduleTimeslots() {
        // A date counts as fetched only when its cache entry exists, is not null and has at least
        // one slot; a day built by prepareEditMode starts with an empty map, so it triggers a
        // fetch.
        final boolean fetched = availableTimeslots.containsKey(rescheduleDate)
          && availableTimeslots.get(rescheduleDate) != null
          && !availableTimeslots.get(rescheduleDate).isEmpty();
        if (fetched) {
            setFetchingTimeslots(false);
            // The call with null only tells the bindings that the slot list changed; the cached
            // slots are what getAvailableTimeslots then returns.
            setAvailableTimeslots(null);
        } else {
            // The helper is given no date and the fetching flag is not set here.
            getAppointmentsHelper().fetchTimeslots();
        }
    }

    /**
     * Update the cache of available timeslots for a particular date.
     *
     * @param appDate Appointment date.
     * @param slots Mapping of datetime HH:mm -> display name.
     */
    public void updateTimeslots(final Date appDate, final Map<String, String> slots) {
        // Replaces any earlier entry for the date; once the map holds at least one slot, later
        // visits to that date use the cache instead of fetching.
        availableTimeslots.put(appDate, slots);
    }

    public String getEmptyTimeslotsText() {
        return getString(AppResources.string.NoAppointmentTimesAvailable);
    }

    public Task<Appointment> getAppointmentWithDocumentsToBring(final int at) {
        final Appointment appointment = getAppointment(at);
        // at must name an existing appointment, because the appointment is dereferenced here
        // without a null check.
        if (appointment.areDocumentsToBringSet()) {
            // Documents already loaded are returned through a task that completes immediately,
            // without a network call.
            return Task.call(new Callable<Appointment>() {
                @Override
                public Appointment call() throws Exception {
                    return appointment;
                }
            });
        } else {
            return getAppointmentsHelper().fetchDocumentsToBring(appointment.getAppointmentId())
              .continueWith(new Continuation<List<DocumentToBring>, Appointment>() {
                  @Override
                  public Appointment then(final Task<List<DocumentToBring>> task) throws Exception {
                      // Propagate errors on
                      if (task.isFaulted() || task.isCancelled()) {
                          // Rethrowing makes the returned task fail, instead of storing a null
                          // document list on the appointment.
                          throw task.getError();
                      }
                      // The loaded documents are stored on the appointment, so a later call for
                      // the same appointment takes the cached branch.
                      appointment.setDocumentsToBring(task.getResult());
                      return appointment;
                  }
              });
        }
    }

    /**
     * Turn the current appointment into a reschedule. We don't bother checking if the reschedule is allowed here.
     */
    public void rescheduleAppointment() {
        final Appointment app = getAppointment(currentAppointmentPosition);
        if (app != null) {
            startReschedule(app);
        }
    }

    public void rescheduleNextAppointment() {
        final Appointment next = getNextAppointmentBm();
        if (next != null) {
            startReschedule(next);
        }
    }

    private void startReschedule(Appointment appointment) {
        try {
            // The date is set first, and entering edit mode then sets it again from the same
            // appointment; if parsing fails, edit mode is not entered.
            setRescheduleDate(appointment.parseDate(appointment.getAppDate()));
            setInEditMode(true);
        } catch (final ParseException e) {
            Log.e(Appointments.class.getSimpleName(), "Failed to move to edit mode. ", e);
        }
    }

    public Date getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(Date rescheduleDate) {
        Log.d(Appointments.class.getSimpleName(), "setRescheduleDate " + rescheduleDate);
        this.rescheduleDate = rescheduleDate;
        // Every date change looks up or requests the timeslots for that date.
        fetchRescheduleTimeslots();
    }

    public String getRescheduleTimeslot() {
        return rescheduleTimeslot;
    }

    public void setRescheduleTimeslot(String rescheduleTimeslot) {
        Log.d(Appointments.class.getSimpleName(), "setRescheduleTimeslot " + rescheduleTimeslot);
        this.rescheduleTimeslot = rescheduleTimeslot;
    }

    public List<Date> getAvailableDates() {
        // A new list in HashMap key order, so the order of the dates is not specified.
        return new ArrayList<>(availableTimeslots.keySet());
    }

    // Only used to tell the bindings that the available dates changed.
    public void setAvailableDates(List<Date> availableDates) {
    }

    public List<String> getAvailableTimeslots() {
        final List<String> timeslots = new ArrayList<>();
        if (rescheduleDate != null && availableTimeslots.containsKey(rescheduleDate)) {
            // Returns the time keys for the reschedule date in HashMap order, or an empty list
            // when no date is chosen or the date is not cached.
            timeslots.addAll(availableTimeslots.get(rescheduleDate).keySet());
        }
        return timeslots;
    }

    // Only used to tell the bindings that the available timeslots changed.
    public void setAvailableTimeslots(List<String> availableTimeslots) {
    }

    /**
     * Stores the slot that isBookAppointmentEnabled compares against; the getter below does not
     * read this field.
     */
    public void setCurrentAppointmentTimeslot(String timeslot) {
        this.currentAppointmentTimeslot = timeslot;
    }

    public String getCurrentAppointmentTimeslot() {
        // Returns the display text of the selected reschedule slot; rescheduleDate must already be
        // a key in the cache, otherwise the lookup throws NullPointerException.
        return availableTimeslots.get(rescheduleDate).get(rescheduleTimeslot);
    }

    public void bookAppointment() {
        final Appointment appointment = getAppointment(currentAppointmentPosition);
        if (appointment != null) {
            // Only checks that an appointment exists at the current position; the helper receives
            // no appointment or slot.
            getAppointmentsHelper().bookAppointment();
        }
    }

    public Object getActiveAppointment() {
        return activeAppointment;
    }

    public void setActiveAppointment(final Object activeAppointment) {
        this.activeAppointment = activeAppointment;
    }

    public void onCalendarPermissionResult(final boolean permissionGranted) {
        // Unlike the other helper calls, this one is skipped quietly when initUrls has not run.
        if (appointmentsHelper != null) {
            appointmentsHelper.handleCalendarPermissionResult(permissionGranted);
        }
    }

    private AppointmentTimeFormatter getAppointmentsHelper() {
        return appointmentsHelper;
    }

    /**
     * Interface for informing data consumers to update their changes
     */
    public interface AppointmentsDataListener {
        void onAppointmentsChanged(List<Appointment> appointmentsCollection);
    }
}
