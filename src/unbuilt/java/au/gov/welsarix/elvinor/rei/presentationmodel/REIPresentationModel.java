/*
 * Connects the reporting screens to a JavaScript engine: it loads bundled scripts into ReiJs,
 * turns user actions such as navigation taps, back, submit and add into calls on the script's rei,
 * customer and partner objects, and publishes lists of ChangeSet produced by a Choreographer
 * whenever state changes. Network work goes through ReiService with a full-screen loading flag,
 * and the results are handed back to the script. initRhino must run, and its background load must
 * finish, before any method that touches reiJs or choreographer. The constructor registers the
 * instance in application data under "REIPM", and clear() removes it.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.KeyboardEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.model.navigation.Item;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager.NavigationClickEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.events.PersonStateEvent;
import au.gov.welsarix.elvinor.rei.events.PostEvent;
import au.gov.welsarix.elvinor.rei.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import bolts.Continuation;
import bolts.Task;

import internal.app.shared.modules.rei.Choreographer;
import internal.app.shared.modules.rei.DeclarationIds;
import internal.app.shared.modules.rei.DrawableIds;
import internal.app.shared.modules.rei.LayoutIds;
import internal.app.shared.modules.rei.StringResources;
import internal.app.shared.modules.rei.service.ReiService;
import internal.app.shared.modules.rei.service.ReiServiceFactory;
import internal.app.shared.modules.common.presentation.BasePresentationModel;
import internal.app.shared.modules.common.preferences.PreferenceManager;
import internal.app.shared.modules.common.rhino.JsRuntime;
import internal.app.shared.logging.core.Logger;
import weaving.runtime.lang.JoinPoint;
import weaving.runtime.reflect.factory.JoinPointFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * Serializable with a transient activity, so a restored instance has no activity until setActivity
 * is called again. It implements PresentationModelMixin by keeping the change-support object in a
 * public field reached through the two accessor methods below.
 */
@PresentationModel
public class REIPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    /**
     * Written and read only through the two interface accessor methods further down.
     */
    public PresentationModelChangeSupport __changeSupport;

    /**
     * Holds the latest ChangeSet list from the choreographer. Each setChangeSet call replaces the
     * whole list, so changes are not accumulated across calls.
     */
    public List<ChangeSet> changeSet = new ArrayList<>();
    public PersonState personState;
    public State state;
    /**
     * Not serialized, which is why onSubmit and onBackPressed check it for null before hiding the
     * keyboard.
     */
    public transient CustomActivity activity;
    /**
     * Starts true so the loading view shows until the first service call completes and clears it.
     */
    public boolean loadingFullScreen = true;
    public boolean parallaxLocked = false;
    /**
     * Read by shouldFetchActivities as the reference point for the throttle gap.
     */
    public long activitiesLastFetchedOn = 0;
    public boolean navigationVisible = true;
    public int navigationXml;
    public RoboViewPagerPages welcomePages;
    /**
     * Initial literal; onHelpScreenPositionChanged later replaces it with the localized skip or
     * close string.
     */
    public String welcomeDismissText = "Skip";
    /**
     * Final, so the same flag object lasts for the model's life. retrieve resets it to false at
     * the start of each load, and setZeroIncomeAlertShown sets it to true.
     */
    public final AtomicBoolean zeroIncomeAlertShown = new AtomicBoolean(false);

    /**
     * This value and the next three are fixed at construction and copied into sessionJSONString.
     */
    public final String crn;
    public final String gsk;
    public final String baseUrl;
    public final String systemDate;
    /**
     * Passed unchanged to the script's setSessionData in createREI.
     */
    public String sessionJSONString;
    public boolean inTimesheet;
    public boolean isPartnered;

    /**
     * The customer and partner models, plus the receipt below, stay null until createPMs runs.
     */
    public PersonPresentationModel customer;
    public PersonPresentationModel partner;
    public ReceiptPresentationModel receipt;

    /**
     * Null until initRhino runs, and nulled again by clearRhino so that a later initRhino builds a
     * fresh engine.
     */
    public ReiJs reiJs;
    public ReiService reiService;

    /**
     * Created in initRhino. Every method that delegates to it throws NullPointerException if
     * called before initRhino.
     */
    public Choreographer choreographer;

    /**
     * Asset paths given as one array to ReiJs.loadScripts in initRhino's background task.
     * createREI then expects the loaded scripts to have defined a global object named rei.
     */
    public final static String[] jsSources = {
            "jssrc/lib/release/underscore-1.7.0.min.js",
            "jssrc/lib/release/moment-2.9.0.min.js",
            "jssrc/lib/release/accounting-0.4.1.min.js",
            "jssrc/lib/release/uri-templates.min.js",
            "jssrc/src/rei-util.js",
            "jssrc/src/rei-enums.js",
            "jssrc/src/rei-session.js",
            "jssrc/src/rei-date-range.js",
            "jssrc/src/rei-earnings.js",
            "jssrc/src/rei-data-model.js",
            "jssrc/src/rei-employment-status-data-model.js",
            "jssrc/src/rei-person-data-model.js",
            "jssrc/src/rei-person.js",
            "jssrc/src/rei-carer.js",
            "jssrc/src/rei-roadblock-rules.js",
            "jssrc/src/rei-period.js",
            "jssrc/src/rei.js"
    };

    /**
     * customerId is stored as crn. For example, customerId "A", gsk "B", url "U" and systemDate
     * "D" produce {"customerId":"A", "gsk":"B", "baseUrl":"U", "systemDate":"D"} in
     * sessionJSONString.
     */
    public REIPresentationModel(
            final String customerId,
            final String gsk,
            final String url,
            final String systemDate,
            boolean hasPartner,
            boolean isTimesheet) {

        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.crn = customerId;
        this.gsk = gsk;
        this.baseUrl = url;
        this.systemDate = systemDate;
        sessionJSONString = "{\"customerId\":\"" + customerId + "\", \"gsk\":\"" + gsk + "\", \"baseUrl\":\"" + url + "\", \"systemDate\":\"" + systemDate + "\"}";
        inTimesheet = isTimesheet;
        // Must be set before initWelcomePages below, which reads isPartnered to choose the partner
        // or single image set.
        isPartnered = hasPartner;
        initWelcomePages();
        DHSApplication application = DHSApplication.getInstance();
        reiService = ReiServiceFactory.create();
        // Registration under "REIPM" lets the static clear() find this instance later. It is the
        // last step, so the instance is fully built when registered.
        application.putData("REIPM", this);
    }

    /**
     * Reads the field when called, not when an inner class is created. A continuation using this
     * accessor therefore sees whatever reiJs holds at the moment it runs.
     */
    public static ReiJs reiJsOf(REIPresentationModel pm) {
        return pm.reiJs;
    }

    /**
     * Like reiJsOf, this returns the current field value, which is null before createPMs.
     */
    public static ReceiptPresentationModel receiptOf(REIPresentationModel pm) {
        return pm.receipt;
    }

    /**
     * Interface accessor that lets the mixin read the change-support field.
     */
    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    /**
     * Interface accessor that lets the mixin store the change-support field.
     */
    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    /**
     * The engine object and the choreographer are created on the calling thread. Only script
     * loading runs on a background task. On success, the continuation calls createREI. On failure
     * or cancellation, it logs the error and posts a sticky SNAEvent(true), and rei is never set.
     * Because reiJs is assigned before loading starts, a repeat call returns at the guard even
     * after a failed load; only clearRhino allows another attempt.
     */
    public void initRhino() {

        if (reiJs != null)
            return;

        reiJs = new ReiJs();

        choreographer = new Choreographer(this);

        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                reiJsOf(REIPresentationModel.this).loadScripts(jsSources);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (task.isFaulted() || task.isCancelled()) {
                    Logger.tag("REIPM").error(task.getError(), "Failed to init Rhino");
                    new SNAEvent(true).postSticky();
                    return null;
                } else {
                    createREI();
                    return null;
                }
            }
        });
    }

    /**
     * Looks up the global "rei" in the engine's scope and stores it on ReiJs. It then sends the
     * session JSON and only afterwards calls reset, so the script has its session data when it
     * resets. The cast fails if the scripts did not define rei as an object.
     */
    public void createREI() {

        JsRuntime runtime = this.reiJs;
        NativeObject rei = (NativeObject) runtime.getObject(runtime.getScope(), "rei");
        reiJs.setRei(rei);
        callFunction(rei, "setSessionData", new Object[]{sessionJSONString});
        callFunction(reiJs.getRei(), "reset");
    }

    /**
     * Only drops the engine reference; choreographer and the person models are left as they are.
     */
    public final void clearRhino() {
        this.reiJs = null;
    }

    /**
     * Handles two registry keys, "REIPM" and "REIPMTimesheetFragment". Each one is cleared and
     * removed only if an instance is stored under it, so calling this with nothing registered does
     * nothing.
     */
    public static void clear() {
        DHSApplication app = DHSApplication.getInstance();
        REIPresentationModel pm = (REIPresentationModel) app.getData("REIPM");
        if (pm != null) {
            pm.clearRhino();
            app.removeData("REIPM");
        }

        pm = (REIPresentationModel) DHSApplication.getInstance().getData("REIPMTimesheetFragment");
        if (pm != null) {
            pm.clearRhino();
            app.removeData("REIPMTimesheetFragment");
        }

    }

    /**
     * The boolean separates the customer model (true) from the partner model (false), and both get
     * this model as parent. Calling this again replaces all three models.
     */
    public void createPMs() {
        customer = new PersonPresentationModel(true, this);
        partner = new PersonPresentationModel(false, this);
        receipt = new ReceiptPresentationModel(this);
    }

    /**
     * In a timesheet, the script's customer object handles the add. Otherwise the Java person
     * model does, and isCustomer picks it: customer for the customer-details or timesheet state,
     * partner for any other state including null.
     */
    public final void onAddActivity() {
        if (isInTimesheet()) {
            reiJs.callFunction(reiJs.getCustomer(), "didSelectAdd");
        } else {
            (isCustomer() ? customer : partner).addActivity();
        }
    }

    /**
     * The outcome depends on mode and state: timesheet submits depend on personState, the
     * full-time declaration state goes to the choreographer, and everything else becomes the
     * script's didSelectDone.
     */
    public void onSubmit() {
        if (activity != null) {
            activity.hideKeyboard();
        }

        if (isInTimesheet()) {
            PersonState ps = this.personState;

            Logger.tag("REIPM").debug("Person State from onSubmit " + ps, new Object[0]);

            // personState must be non-null here, because switching on a null enum throws
            // NullPointerException. Person states not listed fall through and nothing is
            // submitted.
            switch (ps) {
                case REIPersonTimesheetAddEmployerState:
                case REIPersonTimesheetAddCareActivityState:
                    Logger.tag("REIPM").debug("Clicked on submit in AddEmployerState", new Object[0]);
                    callFunction(reiJs.getCustomer(), "didSelectDone");
                    break;
                case REIPersonTimesheetEditEventState:
                case REIPersonTimesheetAddEventState:
                    // The keyboard overlay is hidden before the choreographer submits the event.
                    hideKeyboard();
                    choreographer.submitTimesheetEvent();
                    break;
            }

        } else if (this.state == State.REITimesheetDeclareFulltimeState) {
            choreographer.submitFullTimeDeclaration();
        } else {
            callFunction(reiJs.getRei(), "didSelectDone");
        }
    }

    public void dismissInformationMessages() {
        choreographer.dismissInformationMessages();
    }

    public void onHelpScreenPositionChanged(PageChangeEvent event) {
        // The last page gets the close label and every earlier page the skip label. With four
        // pages, page 3 shows close and pages 0 to 2 show skip.
        setWelcomeScreenDismissText(getString(event.getPage() == welcomePages.getPages().size() - 1 ? StringResources.rei_close : StringResources.rei_skip));
    }

    public void skipWelcomeScreens() {
        // Stored as the string "false", which isWelcomeScreensVisible and initWelcomePages parse
        // as false from then on.
        PreferenceManager.getInstance().putString(PreferencesEnum.SHOW_REI_WELCOME_SCREENS, "false");
        setWelcomeScreensVisible(false);
    }

    public void updateTimesheetJobTitle(String title) {
        choreographer.updateTimesheetJobTitle(title);
    }

    /**
     * Each refresh publishes the choreographer's returned list as the new change set.
     */
    public void refreshTimesheetEvents() {
        setChangeSet(choreographer.refreshTimesheetEvents());
    }

    public void refreshActivitiesList() {
        setChangeSet(choreographer.refreshActivitiesList());
    }

    public void processValidationEvent(ValidationErrorEvent event) {
        choreographer.processValidationEvent(event);
    }

    /**
     * personState is assigned before onPersonStateChanged runs, so anything reading this model
     * during that call sees the new value. The finally call runs on every exit, including when the
     * choreographer throws.
     */
    public void setPersonStateEvent(PersonStateEvent event) {
        try {
            this.personState = event.getState();
            setChangeSet(choreographer.onPersonStateChanged(event));
        } finally {
            PresentationModelAspect.b().a(this, personStateEventJoinPoint);
        }
    }

    /**
     * The sticky KeyboardEvent(false) is posted before the keyboard change set is published.
     */
    public void showKeyboard(int numberInstalments, Object instalLabels, boolean showMinus) {
        new KeyboardEvent(false).postSticky();
        setChangeSet(showKeyboardChangeSet(numberInstalments, instalLabels, showMinus));
    }

    public List<ChangeSet> showKeyboardChangeSet(int numberInstalments, Object instalLabels, boolean showMinus) {
        return choreographer.showKeyboard(numberInstalments, instalLabels, showMinus);
    }

    public void clearOverlays() {
        setChangeSet(choreographer.clearOverlays());
    }

    /**
     * The label is compared with localized icon strings in a fixed order, and the first match
     * wins. A label that matches none of them does nothing. Forward and check both submit, and
     * plus and add both add an activity.
     */
    public void onNavigationItemClicked(NavigationClickEvent event) {

        Logger.tag("REIPM").debug("NavigationItemClicked.", new Object[0]);
        Item item = event.getItem();
        final String clickedItemLabel = item.getLabel();

        if (getString(StringResources.closeIcon).equals(clickedItemLabel)) {
            closeAndGoBack();
        } else if (getString(StringResources.backIcon).equals(clickedItemLabel)) {
            onBackPressed();
        } else if (getString(StringResources.forwardIcon).equals(clickedItemLabel) || getString(StringResources.checkIcon).equals(clickedItemLabel)) {
            onSubmit();
        } else if (getString(StringResources.plusIcon).equals(clickedItemLabel) || getString(StringResources.addIcon).equals(clickedItemLabel)) {
            onAddActivity();
        } else if (getString(StringResources.helpOutlinedIcon).equals(clickedItemLabel)) {
            setChangeSet(choreographer.showHelp(this));
        } else if (getString(StringResources.calendarIcon).equals(clickedItemLabel)) {
            onCalendarClicked();
        } else if (getString(StringResources.homeIcon).equals(clickedItemLabel)) {
            // A selected home item asks for confirmation, using confirmDataLoss with "return Home"
            // filled in. Only Yes posts the FinishEvent; No has no listener. An unselected item
            // finishes at once.
            if (item.isSelected()) {
                new ConfirmEvent(null, String.format(getString(StringResources.confirmDataLoss), "return Home"), false, false, getString(StringResources.Yes),
                        new OnClickListener() { public void onClick() { new FinishEvent(true, 0, null).postSticky(); } },
                        getString(StringResources.No), null).postSticky();
            } else {
                new FinishEvent(true, 0, null).postSticky();
            }
        } else if (getString(StringResources.logoutIcon).equals(clickedItemLabel)) {
            // Same confirmation flow as home, with "logout" in the message and a different
            // FinishEvent code.
            if (item.isSelected()) {
                new ConfirmEvent(null, String.format(getString(StringResources.confirmDataLoss), "logout"), false, false, getString(StringResources.Yes),
                        new OnClickListener() { public void onClick() { new FinishEvent(true, 7, null).postSticky(); } },
                        getString(StringResources.No), null).postSticky();
            } else {
                new FinishEvent(true, 7, null).postSticky();
            }
        }
    }

    public void onCalendarClicked() {
        callFunction(reiJs.getRei(), "didSelectImportTimesheet");
    }

    /**
     * Returns true when the back press was consumed and false when the caller should handle it.
     * Outside a timesheet, an open help overlay is dismissed first, then an open keyboard, and
     * each of these consumes the press on its own.
     */
    public boolean onBackPressed() {
        if (!isInTimesheet()) {
            if (activity != null) {
                activity.hideKeyboard();
            }
            if (choreographer.isHelpVisible()) {
                setChangeSet(choreographer.dismissHelp());
                return true;
            }
            if (choreographer.isKeyboardVisible()) {
                setChangeSet(choreographer.hideKeyboard());
                return true;
            }
        }

        if (state == null) {
            return false;
        }

        switch (this.state) {
            // Both details states end up here. isCustomer is true only for customer details, so
            // partner details goes to the partner object. A person state that cannot be edited
            // (null, earnings or care activities) ends with the script's didSelectDone instead.
            case REICustomerDetailsState:
            case REIPartnerDetailsState:
                if (isPersonStateEditable()) {
                    callFunction(isCustomer() ? reiJs.getCustomer() : reiJs.getPartner(), "didSelectBack");
                } else {
                    callFunction(reiJs.getRei(), "didSelectDone");
                }
                return true;
            case REITimesheetState:
                // The weekly timesheet view, or no person state at all, is left for the caller to
                // handle. Deeper timesheet person states step back inside the script.
                if (personState == null || personState == PersonState.REIPersonTimesheetWeeklyState) {
                    return false;
                } else {
                    callFunction(reiJs.getCustomer(), "didSelectBack");
                    return true;
                }
            // These three states do not consume back. Every other state falls to the default and
            // becomes rei.didSelectBack.
            case REIEndState:
            case REIPeriodInfoMessagesState:
            case REIPeriodIneligibleState:
                return false;
            default:
                callFunction(reiJs.getRei(), "didSelectBack");
                return true;
        }
    }

    public void setActivity(CustomActivity activity) {
        try {
            this.activity = activity;
        } finally {
            PresentationModelAspect.b().a(this, activityJoinPoint);
        }
    }

    public CustomActivity getActivity() {
        return activity;
    }

    public ReceiptPresentationModel getReceipt() {
        return receipt;
    }

    public PersonPresentationModel getPartner() {
        return partner;
    }

    public PersonPresentationModel getCustomer() {
        return customer;
    }

    public String getCrn() {
        return crn;
    }

    /**
     * Switching on a null state throws NullPointerException. setState only calls this with a
     * non-null state.
     */
    public boolean isOnLandingPage() {
        switch (this.state) {
            case REIPeriodSummaryState:
            case REIEndState:
            case REIPeriodIneligibleState:
            case REISubmitFailureState:
            case REIAlreadyReportedState:
            case REIViewHistoricalPeriodState:
                return true;
            default:
                return false;
        }
    }

    /**
     * A null state counts as the start, and so does any state whose code is below 1, for example
     * code 0.
     */
    public boolean isStartState() {
        return this.state == null || this.state.getCode() < 1;
    }

    /**
     * Script numbers arrive as Double, and intValue truncates them, so 3.0 becomes 3. The cast
     * fails if the script returns a non-number.
     */
    public int getStateFromJS() {
        return ((Double) callFunction(reiJs.getRei(), "state")).intValue();
    }

    public boolean isCustomerParentsNext() {
        // Unboxing the script result throws if the function returns null or a non-Boolean. The
        // same applies to the other Boolean queries below.
        boolean val = (Boolean) reiJs.callFunction(reiJs.getRei(), "isCustomerParentsNext");

        Logger.tag("REIPM").debug("isCustomerParentsNext = " + val, new Object[0]);

        return val;
    }

    public boolean isImportantReceipt() {
        boolean val = (Boolean) reiJs.callFunction(reiJs.getRei(), "isImportantReceipt");

        Logger.tag("REIPM").debug("isImportantReceipt = " + val, new Object[0]);

        return val;
    }

    public boolean isPartnerReportable() {

        Object partner = reiJs.getProperty(reiJs.getRei(), "partner");

        Logger.tag("REIPM").debug("Partner From JS " + partner, new Object[0]);

        // All three conditions must hold: the customer is partnered, and the script's partner
        // property is neither null nor Undefined. An absent JavaScript property comes back as
        // Undefined rather than null.
        return isPartnered && partner != null && !(partner instanceof Undefined);
    }

    /**
     * Reads the raw resource chosen by getDeclarationId. On IOException it logs the error and
     * returns null, so callers must handle a null declaration.
     */
    public String getDeclaration() {
        try {
            return FileUtils.getInstance().readRawResource(getDeclarationId());
        } catch (IOException e) {
            Logger.tag("REIPM").error(e, "Failed to load declaration.");
        }
        return null;
    }

    public boolean showLinkToFIEOnReceipt() {
        boolean val = (Boolean) reiJs.callFunction(reiJs.getRei(), "showLinkToFIEOnReceipt");

        Logger.tag("REIPM").debug("showLinkToFIEOnReceipt = " + val, new Object[0]);

        return val;
    }

    public String getReceiptAlertTitle() {
        // toString throws if the script function returns null.
        String title = reiJs.callFunction(reiJs.getRei(), "receiptTitle").toString();

        Logger.tag("REIPM").debug("getReceiptAlertTitle = " + title, new Object[0]);

        return title;
    }

    public String getReceiptAlertMessage() {
        String message = reiJs.callFunction(reiJs.getRei(), "receiptPopUpMessage").toString();

        Logger.tag("REIPM").debug("getReceiptAlertMessage = " + message, new Object[0]);

        return message;
    }

    public void didSelectDone() {
        callFunction(reiJs.getRei(), "didSelectDone");
    }

    public boolean showImportantReceiptPopup() {
        boolean val = (Boolean) reiJs.callFunction(reiJs.getRei(), "showImportantReceiptPopup");

        Logger.tag("REIPM").debug("showImportantReceiptPopup = " + val, new Object[0]);

        return val;
    }

    public boolean askIfEmploymentCeasedOnReceipt() {
        // Throws NullPointerException if createPMs has not run, since receipt is still null.
        return receipt.askIfEmploymentCeasedOnReceipt();
    }

    public int getHistoricalPeriodsSize() {
        return choreographer.getHistoricalPeriodsSize();
    }

    public void onDismissHelp() {
        setChangeSet(choreographer.dismissHelp());
    }

    /**
     * Returns a fixed CSS block that does not depend on any state.
     */
    public String getDeclarationHeadContent() {
        String style =
                "<style type=\"text/css\">" +
                        "html, body {font-family: sans-serif-light;}\n" +
                        "  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}" +
                        "</style>";
        return style;
    }

    /**
     * A null helpFile result falls back to "rei_help.html". Either way the name is appended to
     * "jssrc/src/html/", so "x.html" is read from "jssrc/src/html/x.html". Any exception,
     * including one from the script call, gives an empty string.
     */
    public String getHelpBodyContent() {
        try {
            String helpFilePath = getHelpFile();
            if (null == helpFilePath) {
                helpFilePath = "rei_help.html";
            }
            return FileUtils.getInstance().readAsset("jssrc/src/html/" + helpFilePath);
        } catch (Exception e) {
            Logger.tag("REIPM").error(e, "failed to get help file contents from assets");
        }
        return "";
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.d(this);
    }

    /**
     * This and getFillColor return fixed color strings for binding.
     */
    public String getPageColor() {
        return "#22000000";
    }

    public String getFillColor() {
        return "#DD000000";
    }

    /**
     * The confirm overlay's dismissal is published before the submit runs.
     */
    public void accept() {
        dismissConfirmAndSubmit();
        onSubmit();
    }

    public void dismissConfirmAndSubmit() {
        setChangeSet(choreographer.dismissConfirmAndSubmit());
    }

    /**
     * The loading flag is set on the calling thread. The first step clears it on the UI thread and
     * passes the original task on, so a failure still reaches later steps. onSuccess runs only on
     * success and hands the body to the script's didGetHistory on a background thread. The final
     * step logs a fault or cancellation, including one thrown inside didGetHistory. Because that
     * step returns null on both paths, the returned task's result is null whether or not the
     * request succeeded.
     */
    public Task<String> getHistory(String url) {
        setLoadingFullScreen(true);
        return reiService.getHistory(url).continueWithTask(new Continuation<String, Task<String>>() {
            @Override
            public Task<String> then(Task<String> task) throws Exception {
                setLoadingFullScreen(false);
                return task;
            }
        }, Task.UI_THREAD_EXECUTOR).onSuccess(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                callFunction(reiJsOf(REIPresentationModel.this).getRei(), "didGetHistory", new Object[]{task.getResult()});
                return task.getResult();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                if (task.isCancelled() || task.isFaulted()) {
                    Logger.tag("REIPM").error(task.getError(), "Failed to get reporting history");
                }
                return null;
            }
        });
    }

    /**
     * Same pipeline as getHistory. The result goes to the customer or partner script object,
     * chosen by isCustomer when the continuation runs, not when the lookup started.
     */
    public Task<String> abnLookup(String abn) {
        setLoadingFullScreen(true);
        return reiService.abnLookup(abn).continueWithTask(new Continuation<String, Task<String>>() {
            @Override
            public Task<String> then(Task<String> task) throws Exception {
                setLoadingFullScreen(false);
                return task;
            }
        }, Task.UI_THREAD_EXECUTOR).onSuccess(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                callFunction(isCustomer() ? reiJsOf(REIPresentationModel.this).getCustomer() : reiJsOf(REIPresentationModel.this).getPartner(), "didLookupAbn", new Object[]{task.getResult()});
                return task.getResult();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                if (task.isCancelled() || task.isFaulted()) {
                    Logger.tag("REIPM").error(task.getError(), "Failed to do abn lookup");
                }
                return null;
            }
        });
    }

    /**
     * The zero-income flag is reset before loading, so the alert can be shown again for the new
     * data. Unlike getHistory, the first step uses continueWith and returns the result value
     * rather than the task, and it clears loading on the UI thread.
     */
    public Task<String> retrieve(String url) {
        setLoadingFullScreen(true);
        zeroIncomeAlertShown.set(false);
        return reiService.retrieve(url).continueWith(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                setLoadingFullScreen(false);
                return task.getResult();
            }
        }, Task.UI_THREAD_EXECUTOR).onSuccess(new Continuation<String, String>() {
            @Override
            public String then(Task<String> task) throws Exception {
                // A script failure while loading the data is caught here, so the returned task
                // still completes with the fetched string. The sticky SNAEvent carries true
                // outside a timesheet and false inside one.
                try {
                    callFunction(reiJsOf(REIPresentationModel.this).getRei(), "didLoadData", new Object[]{task.getResult()});
                } catch (Exception e) {
                    Logger.tag("REIPM").error(e, "Failed to set data.", e);
                    new SNAEvent(!isInTimesheet()).postSticky();
                }
                return task.getResult();
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Silent events skip the loading indicator both when starting and when finishing. The result
     * is handled on the UI thread and nothing is returned to the caller.
     */
    public void post(PostEvent event) {

        if (!event.isSilent())
            setLoadingFullScreen(true);

        reiService.post(event.getUrl(), event.getPayload(), event.isSilent())
            .continueWith(new Continuation<String, String>() {
                @Override
                public String then(Task<String> task) throws Exception  {

                    if (!event.isSilent())
                        setLoadingFullScreen(false);

                    // On failure, the error is logged, a sticky SNAEvent is posted, and an
                    // optional callback object gets didFailWithError with the error message. On
                    // success it gets didPostData. A null callback is skipped on both paths.
                    if (task.isFaulted() || task.isCancelled()) {
                        Logger.tag("REIPM").error(task.getError(), "Failed to post REI service event");
                        new SNAEvent(!isInTimesheet()).postSticky();
                        if (event.getCallback() != null) {
                            callFunction(event.getCallback(), "didFailWithError", new Object[]{task.getError().getMessage()});
                        }
                    } else if (event.getCallback() != null && !task.isCancelled()) {
                        callFunction(event.getCallback(), "didPostData");
                    }

                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
    }

    public void moveToNextTimesheetFullTimeDeclaration() { choreographer.moveToNextTimesheetFullTimeDeclaration(); }

    /**
     * Yes and No call didAcceptDataLossWarning and didDeclineDataLossWarning on the script's
     * handler object. The handler is fetched through reiJsOf at click time, not when the dialog is
     * built.
     */
    public void showDataLossWarning() {
        new ConfirmEvent(null, getString(StringResources.rei_DataLossWarning), false, false, getString(StringResources.Yes),
                new OnClickListener() {
                    public void onClick() {
                        callFunction(reiJsOf(REIPresentationModel.this).getDataLossWarningHandler(), "didAcceptDataLossWarning");
                    }
                }, getString(StringResources.No), new OnClickListener() {
                    public void onClick() {
                        callFunction(reiJsOf(REIPresentationModel.this).getDataLossWarningHandler(), "didDeclineDataLossWarning");
                    }
                }).postSticky();
    }

    public String getHelpFile() {
        // The cast fails if the script returns a non-string. A null result is allowed, and
        // getHelpBodyContent falls back to the default file for it.
        String val = (String)callFunction(reiJsOf(REIPresentationModel.this).getRei(), "helpFile");

        Logger.tag("REIPM").debug("isCustomerParentsNext = " + val, new Object[0]);

        return val;
    }

    /**
     * Typed as Object, unlike the field, so callers get the raw engine holder.
     */
    public Object getReiJs() {
        return this.reiJs;
    }

    /**
     * Both overloads delegate directly and throw NullPointerException while reiJs is null, either
     * before initRhino or after clearRhino.
     */
    public Object callFunction(NativeObject rei, String selector) {
        return reiJs.callFunction(rei, selector);
    }

    public Object callFunction(NativeObject rei, String selector, Object[] args) {
        return reiJs.callFunction(rei, selector, args);
    }

    public boolean getZeroIncomeAlertShown() {
        return zeroIncomeAlertShown.get();
    }

    public void setZeroIncomeAlertShown() {
        zeroIncomeAlertShown.set(true);
    }

    /**
     * True only when the gap is strictly greater than 500. With activitiesLastFetchedOn at 1000, a
     * time of 1400 gives false, and 1501 gives true.
     */
    public boolean shouldFetchActivities(long time) {
        return time - activitiesLastFetchedOn > 500;
    }

    public long getActivitiesLastFetchedOn() {
        return activitiesLastFetchedOn;
    }

    public void setActivitiesLastFetchedOn(long activitiesLastFetchedOn) {
        try {
            this.activitiesLastFetchedOn = activitiesLastFetchedOn;
        } finally {
            PresentationModelAspect.b().a(this, activitiesLastFetchedOnJoinPoint);
        }
    }

    // Databinding getters and setters

    public List<ChangeSet> getChangeSet() {
        return changeSet;
    }

    /**
     * The assignment sits in try, so the finally call runs after it on every exit. The other bound
     * setters below follow the same pattern with their own join point.
     */
    public void setChangeSet(List<ChangeSet> changeSet) {
        try {
            this.changeSet = changeSet;
        } finally {
            PresentationModelAspect.b().a(this, changeSetJoinPoint);
        }
    }

    public State getState() { return state; }

    /**
     * A null state is stored, but the parallax lock and change set are left untouched. A non-null
     * state locks parallax on every non-landing state and unlocks it on landing states, and only
     * then publishes the choreographer's change set for that state.
     */
    public void setState(State state) {
        try {
            this.state = state;
            if (state != null) {
                setParallaxLocked(!isOnLandingPage());
                setChangeSet(choreographer.onStateChanged(state));
            }
        } finally {
            PresentationModelAspect.b().a(this, stateJoinPoint);
        }
    }

    public boolean isInTimesheet() {
        return inTimesheet;
    }

    /**
     * Only the customer-details and timesheet states count as customer, and null counts as not
     * customer. Callers such as onAddActivity and abnLookup treat every other state as the
     * partner.
     */
    public boolean isCustomer() {
        return this.state != null &&
                (this.state == State.REICustomerDetailsState ||
                this.state == State.REITimesheetState);
    }

    public boolean isHasPartner() {
        return isPartnered;
    }

    public boolean isLoadingFullScreen() {
        return loadingFullScreen;
    }

    public void setLoadingFullScreen(boolean loadingFullScreen) {
        try {
            this.loadingFullScreen = loadingFullScreen;
        } finally {
            PresentationModelAspect.b().a(this, loadingFullScreenJoinPoint);
        }
    }

    public boolean isParallaxLocked() {
        return parallaxLocked;
    }

    public void setParallaxLocked(boolean parallaxLocked) {
        try {
            this.parallaxLocked = parallaxLocked;
        } finally {
            PresentationModelAspect.b().a(this, parallaxLockedJoinPoint);
        }
    }

    public PersonState getPersonState() {
        return personState;
    }

    public boolean isNavigationVisible() {
        return navigationVisible;
    }

    public void setNavigationVisible(boolean navigationVisible) {
        try {
            this.navigationVisible = navigationVisible;
        } finally {
            PresentationModelAspect.b().a(this, navigationVisibleJoinPoint);
        }
    }

    public int getNavigationXml() {
        return navigationXml;
    }

    public void setNavigationXml(int navigationXml) {
        try {
            this.navigationXml = navigationXml;
        } finally {
            PresentationModelAspect.b().a(this, navigationXmlJoinPoint);
        }
    }

    /**
     * Null, earnings and care-activities person states are not editable. onBackPressed uses this
     * to choose between a person-level back and rei.didSelectDone.
     */
    public final boolean isPersonStateEditable() {
        return this.personState != null &&
                this.personState != PersonState.REIPersonEarningsState &&
                this.personState != PersonState.REIPersonCareActivitiesState;
    }

    public RoboViewPagerPages getWelcomePages() {
        return welcomePages;
    }

    public void setWelcomePages(RoboViewPagerPages welcomePages) {
        try {
            this.welcomePages = welcomePages;
        } finally {
            PresentationModelAspect.b().a(this, welcomePagesJoinPoint);
        }
    }

    /**
     * The visible value is read back from the preference in isWelcomeScreensVisible, so
     * skipWelcomeScreens writes the preference before calling this.
     */
    public void setWelcomeScreensVisible(boolean isVisible) {
        PresentationModelAspect.b().a(this, welcomeScreensVisibleJoinPoint);
    }

    public boolean isWelcomeScreensVisible() {
        // A missing preference defaults to "true". parseBoolean returns true only for "true",
        // ignoring case, so any other stored text hides the screens.
        return Boolean.parseBoolean(PreferenceManager.getInstance().getString(PreferencesEnum.SHOW_REI_WELCOME_SCREENS, "true"));
    }

    public String getWelcomeScreenDismissText() {
        return welcomeDismissText;
    }

    public void setWelcomeScreenDismissText(String welcomeDismissText) {
        try {
            this.welcomeDismissText = welcomeDismissText;
        } finally {
            PresentationModelAspect.b().a(this, welcomeScreenDismissTextJoinPoint);
        }
    }

    /**
     * Runs from the constructor. When the preference says to hide the screens, nothing is built
     * and welcomePages stays null. Otherwise it builds four pages with the same layout and titles,
     * using the partner image set when isPartnered is true.
     */
    public final void initWelcomePages() {

        boolean shouldShowWelcomeScreens = Boolean.parseBoolean(PreferenceManager.getInstance().getString(PreferencesEnum.SHOW_REI_WELCOME_SCREENS, "true"));
        if (shouldShowWelcomeScreens) {
            List<RoboViewPagerPage> screens = new ArrayList<>();
            if(isPartnered){
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_1_title), DrawableIds.img_rei_help_screens_partner_000)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_2_title), DrawableIds.img_rei_help_screens_partner_001)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_3_title), DrawableIds.img_rei_help_screens_partner_002)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_4_title), DrawableIds.img_rei_help_screens_partner_003)));

            }else{
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_1_title), DrawableIds.img_rei_help_screens_000)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_2_title), DrawableIds.img_rei_help_screens_001)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_3_title), DrawableIds.img_rei_help_screens_002)));
                screens.add(new RoboViewPagerPage(LayoutIds.rei_welcome_page, new WelcomeScreenPagePresentationModel(getString(StringResources.help_screen_4_title), DrawableIds.img_rei_help_screens_003)));
            }

            RoboViewPagerPages pages = new RoboViewPagerPages();
            pages.setPages(screens);
            setWelcomePages(pages);
        }
    }

    /**
     * Outside a timesheet, the help and keyboard dismissals are merged into one list and published
     * in a single setChangeSet call, even when that list is empty. onBackPressed then runs in
     * every case.
     */
    public final void closeAndGoBack() {
        if (!isInTimesheet()) {
            List<ChangeSet> overlays = new ArrayList<ChangeSet>();
            if (choreographer.isHelpVisible()) {
                overlays.addAll(choreographer.dismissHelp());
            }
            if (choreographer.isKeyboardVisible()) {
                overlays.addAll(choreographer.hideKeyboard());
            }
            setChangeSet(overlays);
        }
        onBackPressed();
    }

    /**
     * Short-circuit evaluation means the script's isCustomerParentsNext is called only when the
     * state is not the ceased-employment declaration and the customer is activity tested. For
     * example, a customer who is not activity tested gets rei_declaration without the third query
     * being made. Only an activity-tested, non-parents-next customer outside that state gets the
     * activity-tested declaration.
     */
    public final int getDeclarationId() {
        return State.REICeasedEmploymentDeclarationState.equals(this.state) || !isActivityTested() || isCustomerParentsNext() ?
            DeclarationIds.rei_declaration : DeclarationIds.rei_declaration_activity_tested;
    }

    public final boolean isActivityTested() {
        // The cast unboxes the script result and throws if it is null or not a Boolean.
        return (boolean) callFunction(reiJs.getRei(), "isActivityTestedCustomer", new Object[0]);
    }

    public List<ChangeSet> showImportantMessages() {
        return choreographer.showImportantMessages();
    }

    public String getTimesheetUnavailableMessage() {
        String message = reiJs.callFunction(reiJs.getRei(), "timesheetUnavailableMessage").toString();

        Logger.tag("REIPM").debug("timesheetUnavailableMessage = '" + message + "'", new Object[0]);

        return message;
    }

    /**
     * Returns the change set without publishing it, so a caller can merge it with other changes
     * first. hideKeyboard below is the publishing version.
     */
    public List<ChangeSet> hideKeyboardChangeSet() {
        return choreographer.hideKeyboard();
    }

    public void hideKeyboard() {
        setChangeSet(hideKeyboardChangeSet());
    }

    /**
     * Static descriptors for each bound setter, built once by the static initializer when the
     * class loads and passed to the aspect in each setter's finally block.
     */
    public static JoinPoint changeSetJoinPoint;
    public static JoinPoint stateJoinPoint;
    public static JoinPoint personStateEventJoinPoint;
    public static JoinPoint navigationXmlJoinPoint;
    public static JoinPoint navigationVisibleJoinPoint;
    public static JoinPoint activityJoinPoint;
    public static JoinPoint loadingFullScreenJoinPoint;
    public static JoinPoint parallaxLockedJoinPoint;
    public static JoinPoint activitiesLastFetchedOnJoinPoint;
    public static JoinPoint welcomePagesJoinPoint;
    public static JoinPoint welcomeScreensVisibleJoinPoint;
    public static JoinPoint welcomeScreenDismissTextJoinPoint;
    static {
        initJoinPoints();
    }
    /**
     * Each descriptor records a setter's name, declaring class, parameter type and name, and void
     * return type. A setter whose field here is still null passes null to the aspect.
     */
    public static void initJoinPoints()
    {
        JoinPointFactory factory = new JoinPointFactory("REIPresentationModel.java", REIPresentationModel.class);
        changeSetJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setChangeSet", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "java.util.List", "changeSet", "", "void"), 325);
        stateJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setState", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "au.gov.welsarix.elvinor.rei.model.State", "state", "", "void"), 333);
        welcomeScreensVisibleJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setWelcomeScreensVisible", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "boolean", "isVisible", "", "void"), 835);
        welcomeScreenDismissTextJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setWelcomeScreenDismissText", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "java.lang.String", "text", "", "void"), 847);
        personStateEventJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setPersonStateEvent", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "au.gov.welsarix.elvinor.rei.events.PersonStateEvent", "personStateEvent", "", "void"), 348);
        navigationXmlJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setNavigationXml", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "int", "navigationXml", "", "void"), 362);
        navigationVisibleJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setNavigationVisible", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "boolean", "navigationVisible", "", "void"), 370);
        activityJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setActivity", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "au.gov.welsarix.elvinor.common.context.CustomActivity", "activity", "", "void"), 527);
        loadingFullScreenJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setLoadingFullScreen", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "boolean", "loadingFullScreen", "", "void"), 539);
        parallaxLockedJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setParallaxLocked", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "boolean", "parallaxLocked", "", "void"), 559);
        activitiesLastFetchedOnJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setActivitiesLastFetchedOn", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "long", "activitiesLastFetchedOn", "", "void"), 588);
        welcomePagesJoinPoint = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "setWelcomePages", "au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel", "au.gov.welsarix.elvinor.common.views.RoboViewPagerPages", "roboViewPagerPages", "", "void"), 826);
    }

}
