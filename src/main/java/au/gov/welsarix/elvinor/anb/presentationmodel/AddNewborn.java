/*
 * Holds the state of one add-newborn flow. That state is the session's crn and gsk, the detail
 * objects that the flow's screens fill in, the prefill data and country list loaded from services,
 * and the submission outcome. The constructor stores the instance under "AddNewborn" in the
 * application's session store, and the screen classes look it up there; unregisterScreens clears
 * that entry and the screens' entries. retrieveAddNewbornData must succeed before
 * submitAddNewborn, which reads prepopDetails. Each network call is bracketed by ProgressEvents on
 * the event bus, and failures post an SNAEvent and rethrow.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.anb.model.CareDetails;
import au.gov.welsarix.elvinor.anb.model.ChildDetails;
import au.gov.welsarix.elvinor.anb.model.MedicareDetails;
import au.gov.welsarix.elvinor.anb.model.ParentalLeavePayDetails;
import au.gov.welsarix.elvinor.anb.model.RelationshipsEnum;
import au.gov.welsarix.elvinor.anb.model.portal.Outcome;
import au.gov.welsarix.elvinor.anb.model.portal.PrepopDetails;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.FragmentEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.model.KeyValue;
import au.gov.welsarix.elvinor.core.ServicesAusException;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import de.greenrobot.event.EventBus;

import mobile.shared.app.feature.core.R;
import mobile.shared.app.feature.core.data.newborn.AddNewbornRequest;
import app.shared.core.modules.anb.model.prepop.DeterminationHistory;
import mobile.shared.app.feature.core.services.AddNewbornService;
import mobile.shared.app.feature.core.services.AddNewbornServiceFactory;
import mobile.shared.app.feature.core.services.CountriesService;
import mobile.shared.app.feature.core.services.CountriesServiceFactory;
import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class AddNewborn implements Serializable {

    /**
     * One static formatter shared by every instance and by Outcome.getFormattedSubmissionDate.
     * Locale.ENGLISH keeps month abbreviations the same whatever the device locale is.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    private final Context context;
    private final EventBus eventBus;
    private final AddNewbornService addNewbornService;
    private final CountriesService countriesService;
    /**
     * crn and gsk are copied from the session at construction. Both go to the service factory, and
     * gsk is also sent with the determination history request.
     */
    private final String crn;
    private final String gsk;

    /**
     * The detail objects are created once and are final; screens fill them through the getters
     * rather than replacing them.
     */
    private final ChildDetails childDetails = new ChildDetails();
    private final CareDetails careDetails = new CareDetails();
    private final MedicareDetails medicareDetails = new MedicareDetails();
    private final ParentalLeavePayDetails parentalLeavePayDetails = new ParentalLeavePayDetails();
    /**
     * Stays null until retrieveAddNewbornData completes with every request successful.
     */
    private PrepopDetails prepopDetails;
    private List<KeyValue> countries;
    /**
     * Stays null until submitAddNewborn receives a non-null result, or until setOutcome is called.
     */
    private Outcome outcome;

    public AddNewborn(Context context, Session session) {
        Logger.tag("AddNewborn").debug("AddNewborn object created.");
        this.context = context;
        crn = session.getCustomerId();
        gsk = session.getGsk();

        eventBus = EventBusHolder.getInstance().getEventBus();
        DHSApplication dhsApplication = DHSApplication.getInstance();
        // Both services are built against the session's base URL; only the add-newborn service
        // also gets crn and gsk.
        addNewbornService = AddNewbornServiceFactory.create(session.getBaseUrl(), crn, gsk);
        countriesService = CountriesServiceFactory.create(session.getBaseUrl());
        
        // Add data to singleton context
        dhsApplication.setSessionObject("AddNewborn", this);
    }
    /**
     * Removes the flow object and each screen's stored entry, so a later
     * getStoredObject("AddNewborn") no longer returns this instance.
     */
    public static void unregisterScreens() {
        DHSApplication dhsApplication = DHSApplication.getInstance();
        dhsApplication.removeStoredObject("AddNewborn");
        dhsApplication.removeStoredObject("ChildDetailsScreen");
        dhsApplication.removeStoredObject("RelationshipScreen");
        dhsApplication.removeStoredObject("CareDetailsScreen");
        dhsApplication.removeStoredObject("PassportDetailsScreen");
        dhsApplication.removeStoredObject("MedicareDetailsScreen_First");
        dhsApplication.removeStoredObject("MedicareDetailsScreen_Second");
        dhsApplication.removeStoredObject("ParentalLeavePayDetailsScreen");
        dhsApplication.removeStoredObject("ReviewAndSubmitScreen");
        dhsApplication.removeStoredObject("ReceiptScreen");
    }


    public CareDetails getCareDetails() {
        return careDetails;
    }

    public ChildDetails getChildDetails() {
        return childDetails;
    }

    public List<KeyValue> getCountries() {
        return countries;
    }

    public String getCrn() {
        return crn;
    }

    public String getGsk() {
        return gsk;
    }

    public MedicareDetails getMedicareDetails() {
        return medicareDetails;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public ParentalLeavePayDetails getParentalLeavePayDetails() {
        return parentalLeavePayDetails;
    }

    public PrepopDetails getPrepopDetails() {
        return prepopDetails;
    }

    /**
     * Starts the prefill, countries and determination history requests together, then checks them
     * on the UI thread once all three have finished. Failures are checked in this order: prefill,
     * countries, determination history. The first failure found is rethrown, so the returned task
     * fails. Only when all three succeed are the results stored and the task completed with null.
     */
    public Task<Void> retrieveAddNewbornData() {
        eventBus.post(new ProgressEvent(true, context.getString(R.string.PROGRESS_LOADING)));
        Task<PrepopDetails> prepopTask = addNewbornService.getPrepopDetails();
        Task<List<KeyValue>> countriesTask = countriesService.getCountries();
        Task<DeterminationHistory> determinationHistoryTask = addNewbornService.getDeterminationHistory(gsk);

        // whenAll finishes only after every request has finished, whether or not each one failed.
        // Its own error, read below as task.getError(), covers all the requests that failed.
        return Task.whenAll(Arrays.asList(prepopTask, countriesTask, determinationHistoryTask))
                .continueWithTask(task -> {

                    EventBus eventBus = EventBusHolder.getInstance().getEventBus();
                    // The progress indicator is hidden before any checks, so it is cleared on the
                    // failure paths as well as on success.
                    eventBus.post(new ProgressEvent(false, null));

                    // An UpgradeException from any request is rethrown on its own rather than as
                    // the combined error, so callers can recognise it.
                    if (prepopTask.isFaulted() || prepopTask.isCancelled()) {
                        // Pass back UpgradeException preferentially else pass back the combined error.
                        if (prepopTask.getError() instanceof UpgradeException) {
                            throw prepopTask.getError();
                        }
                        Logger.tag("AddNewborn").error(prepopTask.getError(), "Failed to retrieve add newborn data.");
                        throw task.getError();
                    }

                    // Unlike a prefill failure, a countries failure also posts a sticky SNAEvent,
                    // which a subscriber that registers later still receives.
                    if (countriesTask.isFaulted() || countriesTask.isCancelled()) {
                        Logger.tag("AddNewborn").error(countriesTask.getError(), "Failed to get countries");
                        // Pass back UpgradeException preferentially else pass back the combined error.
                        if (countriesTask.getError() instanceof UpgradeException) {
                            throw countriesTask.getError();
                        } else {
                            AppLog.logError("AddNewborn.retrieveAddNewbornData(countriesTask)");
                            eventBus.postSticky(new SNAEvent(true));
                            throw task.getError();
                        }
                    }

                    if (determinationHistoryTask.isFaulted() || determinationHistoryTask.isCancelled()) {
                        Logger.tag("AddNewborn").error(determinationHistoryTask.getError(), "Failed to retrieve determination history data.");
                        // Pass back UpgradeException preferentially.
                        if (determinationHistoryTask.getError() instanceof UpgradeException) {
                            throw determinationHistoryTask.getError();
                        }
                        AppLog.logError("AddNewborn.retrieveAddNewbornData(determinationHistoryTask)");
                        eventBus.postSticky(new SNAEvent(true));
                        throw task.getError();
                    }

                    // Reached only when all three requests succeeded, so each getResult here is
                    // the service's value.
                    prepopDetails = prepopTask.getResult();

                    countries = countriesTask.getResult();
                    // The determination history is attached to the prefill object rather than kept
                    // in its own field, so it depends on prepopDetails being set first.
                    prepopDetails.setDeterminationHistory(determinationHistoryTask.getResult());

                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }
    /**
     * Builds a request from this instance, serialises it to JSON and submits it. On a successful
     * reply it completes the Outcome, stores it and posts navigation to the receipt screen.
     * Nothing is returned; callers learn the result only through posted events.
     */
    public void submitAddNewborn() {
        eventBus.post(new ProgressEvent(true, context.getString(R.string.PROGRESS_LOADING)));
        AddNewbornRequest addNewbornJson = new AddNewbornRequest(this);
        try {
            // toJson can throw JSONException, which is caught below; in that case nothing is
            // submitted and the continuation never runs.
            Task<Outcome> addNewbornTask = addNewbornService.submit(addNewbornJson.toJson());
            addNewbornTask.continueWith(task -> {

                EventBus eventBus = EventBusHolder.getInstance().getEventBus();
                eventBus.post(new ProgressEvent(false, null));

                if (task.isFaulted() || task.isCancelled()) {
                    if (task.getError() instanceof UpgradeException) {
                        throw task.getError();
                    }

                    Logger.tag("AddNewborn").error(task.getError(), "Failed to update add new born data.");
                    AppLog.logError("AddNewborn.update", task.getError() != null ? task.getError().getMessage() : "Task was cancelled.");
                    // Unlike the sticky posts in retrieveAddNewbornData, this post reaches only
                    // subscribers that are currently registered.
                    eventBus.post(new SNAEvent(true));
                    throw task.getError();
                }

                outcome = task.getResult();
                // A null result from the service is treated as an expired session, and the error
                // screen is shown.
                if (outcome == null) {
                    eventBus.post(new SNAEvent(true));
                    throw ServicesAusException.create("Session Timeout");
                }

                // The submission date is 14 days after the prefill's IsisDate, or after the
                // current time when that date is absent. For example, a base on day 20 of a 30-day
                // month becomes day 4 of the next month, because Calendar.add rolls into the next
                // month.
                Calendar submitDate = Calendar.getInstance();
                // prepopDetails must be non-null here, so retrieveAddNewbornData has to have
                // succeeded earlier in the flow.
                if (prepopDetails.getIsisDate() != null) {
                    submitDate.setTime(prepopDetails.getIsisDate().getTime());
                }
                submitDate.add(Calendar.DAY_OF_MONTH, 14);
                outcome.setSubmissionDate(submitDate.getTime());
                // The evidence type comes from the relationship name chosen on the child details,
                // looked up through RelationshipsEnum.fromName.
                outcome.setEvidenceType(RelationshipsEnum.fromName(childDetails.getCustomerRelationship()).getEvidenceType());

                // The outcome is set on whichever instance is stored under "AddNewborn", which is
                // where ReceiptScreen reads it. The constructor stores each new instance there.
                AddNewborn addNewborn = (AddNewborn) DHSApplication.getInstance().getStoredObject("AddNewborn");
                addNewborn.setOutcome(outcome);

                // If we have a successful result go to the receipt screen
                EventBusHolder.getInstance().getEventBus().post(new FragmentEvent("ReceiptFragment", false, true, true,
                        R.anim.receipt_enter, R.anim.receipt_exit, R.anim.receipt_pop_enter, R.anim.receipt_pop_exit));
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } catch (JSONException e) {
            // The progress indicator must be hidden here, because the continuation that normally
            // hides it never runs when serialisation fails.
            Logger.tag("AddNewborn").error(e, "Failed to generate json from input data.");
            eventBus.post(new ProgressEvent(false, null));
            AppLog.logError("AddNewborn.update(JSONException)");
            eventBus.post(new SNAEvent(true));
        }
    }
}
