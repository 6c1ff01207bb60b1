/*
 * Bridges the advances screens to a Rhino-hosted advances script: initialize loads the script in
 * the background, then initAdvances creates the script's advances object and announces the initial
 * state. User actions from navigation items and child presentation models become named calls into
 * that script. Server work goes through AdvancesService, and each reply is handed back to the
 * script on the UI thread. State changes arrive as UIStateEvent through onUiStateEvent, which asks
 * the Choreographer for the card changes and publishes them through LiveData. The instance
 * registers itself with the application under "AdvancesPM", and clearSession removes it.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import au.gov.welsarix.elvinor.advances.Choreographer;
import au.gov.welsarix.elvinor.advances.events.AdvanceOptionsEvent;
import au.gov.welsarix.elvinor.advances.events.ScreenshotEvent;
import au.gov.welsarix.elvinor.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.advances.model.Advance;
import au.gov.welsarix.elvinor.advances.model.AdvanceType;
import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS;
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJavascriptInterface;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.model.Option;
import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.ipp.model.IppPaymentStatusResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import app.base.core.modules.shared.R;
import app.base.core.modules.shared.service.AdvancesService;
import app.base.core.modules.shared.service.ServiceEndpoint;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class AdvancesPresentationModel implements Serializable {
    /**
     * Asset paths passed to advancesJS.init when the script engine is loaded in the background.
     */
    public static final String[] jsScripts = {"jssrc/dist/adv.iife.js"};

    /**
     * Stays null until initialize runs, and initialize uses it as its already-initialized flag, so
     * every script call before then has no target.
     */
    private AdvancesJS advancesJS;

    /**
     * Built once in the constructor from the session fields and passed as the single argument to
     * the script's createAdvances.
     */
    private final String sessionJSONString;
    private final Session session;
    private final Context context;
    private ViewAdvancesPresentationModel viewAdvances;
    private AdjustRepaymentAmountPresentationModel adjustRepaymentAmountPresentationModel;
    private ApplyPresentationModel applyAdvance;
    /**
     * Replaced by every UIStateEvent, including with null when the event carried no usable state;
     * back handling and the Next button both branch on it.
     */
    private UIState uiState;
    private boolean loadingFullScreen;

    /**
     * Each screen area has a private MutableLiveData and a public read-only LiveData view. Writes
     * use postValue, so they may come from the background thread that finishes script loading as
     * well as from the UI thread.
     */
    private final MutableLiveData<List<ChangeSet>> _liveChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveChangeSet = _liveChangeSet;
    private List<ChangeSet> changeSet;

    private final AdvancesService advancesService;
    /**
     * True when the last state change moved backwards, as worked out in onUiStateEvent; the value
     * is exposed for the views to read.
     */
    private boolean isReversing;
    private final MutableLiveData<List<ChangeSet>> _liveOverlayChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveOverlayChangeSet = _liveOverlayChangeSet;
    private final Choreographer choreographer;
    private MakeAPaymentAmountPresentationModel makeAPaymentAmountPresentationModel;

    private final MutableLiveData<List<ChangeSet>> _liveAdjustRepaymentChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveAdjustRepaymentChangeSet = _liveAdjustRepaymentChangeSet;

    private final MutableLiveData<List<ChangeSet>> _liveApplySummaryChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveApplySummaryChangeSet = _liveApplySummaryChangeSet;

    private final MutableLiveData<List<ChangeSet>> _liveMakeAPaymentChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveMakeAPaymentChangeSet = _liveMakeAPaymentChangeSet;
    private PaymentOptionsPresentationModel makeAPaymentOptionsPresentationModel;
    /**
     * Starts at 0 until a navigation resource id is posted through postNavigationXml.
     */
    private final MutableLiveData<Integer> _liveNavigationXml = new MutableLiveData<>(0);
    public LiveData<Integer> liveNavigationXml = _liveNavigationXml;
    {
        navClickListener = this::onNavigationItemClick;
    }
    public NavigationPager.OnNavigationItemClickListener navClickListener;

    private final MutableLiveData<Integer> _liveNavigationVisibility = new MutableLiveData<>(0);
    public LiveData<Integer> liveNavigationVisibility = _liveNavigationVisibility;

    /**
     * Starts at 0, which is View.VISIBLE, matching loadingFullScreen being true until
     * setLoadingFullScreen changes it.
     */
    private final MutableLiveData<Integer> _liveLoadingFullScreen = new MutableLiveData<>(0);
    public LiveData<Integer> liveLoadingFullScreen = _liveLoadingFullScreen;

    public AdvancesPresentationModel(Context context, Session session) {
        this.loadingFullScreen = true; // Assume loading until otherwise changed
        this.changeSet = new ArrayList<>();
        this.isReversing = false;
        // The Choreographer keeps a reference back to this model; it is created before the other
        // fields are set.
        choreographer = new Choreographer(this);
        this.context = context;
        this.session = session;
        // The session values are joined into a fixed four-key JSON object, e.g. customer id 42
        // yields {"customerId":"42", "gsk":..., "baseUrl":..., "systemDate":...}.
        this.sessionJSONString = "{"
                + "\"customerId\":\"" + session.getCustomerId() + "\", "
                + "\"gsk\":\"" + session.getGsk() + "\", "
                + "\"baseUrl\":\"" + session.getBaseUrl() + "\", "
                + "\"systemDate\":\"" + session.getSystemDate() + "\""
                + "}";
        DHSApplication application = DHSApplication.getInstance();
        advancesService = ServiceEndpoint.instance();
        // Registered so that code holding no reference, such as the INM warning callbacks below,
        // can look the current model up under "AdvancesPM".
        application.setSessionObject("AdvancesPM", this);
    }

    /**
     * Removes the stored AdvancesPresentationModel and clears the advance type cache.
     */
    public static void clearSession() {
        DHSApplication.getInstance().removeStoredObject("AdvancesPM");
        AdvanceTypePresentationModel.clearCache();
    }

    /**
     * Runs as a command through advancesJS.executeCommand. It offers make-payment,
     * adjust-repayments and remove options in that order, each only if the selected advance says
     * that action is visible. It returns null only to fit the command signature.
     */
    private Object sendAdvanceOptions() {
        Advance selectedAdvance = viewAdvances.getSelectedAdvance();
        if(selectedAdvance == null) {
            return null;
        }

        List<Option> options = new ArrayList<>();
        if(selectedAdvance.isMakeAPaymentVisible()) {
            options.add(Option.createWithIcon(getString(R.string.advances), getString(R.string.make_a_payment)));
        }
        if(selectedAdvance.isEditInstalmentsButtonVisible()) {
            options.add(Option.createWithIcon(getString(R.string.advances), getString(R.string.adjust_repayments)));
        }
        if(selectedAdvance.isRemoveButtonVisible()) {
            options.add(Option.createWithIcon(getString(R.string.advances), getString(R.string.remove_advance)));
        }
        // No event is posted when the selected advance offers no actions, so the options sheet is
        // not shown empty.
        if(!options.isEmpty()) {
            new AdvanceOptionsEvent(options).postSticky();
        }

        return null;
    }

    /**
     * Keeps the latest list in changeSet and publishes it to the main card list; every
     * choreographer result funnels through here.
     */
    public void postChangeSet(List<ChangeSet> newChangeSet) {
        this.changeSet = newChangeSet;

        _liveChangeSet.postValue(newChangeSet);
    }

    /**
     * Safe to call repeatedly: once advancesJS exists, later calls return at once. The child
     * models are built before the script finishes loading, so they exist even if loading fails.
     */
    public void initialize() {
        if(advancesJS != null) {
            return;
        }

        advancesJS = new AdvancesJS();
        viewAdvances = new ViewAdvancesPresentationModel(context, this);
        applyAdvance = new ApplyPresentationModel(context, this);
        adjustRepaymentAmountPresentationModel = new AdjustRepaymentAmountPresentationModel(context, this);
        makeAPaymentAmountPresentationModel = new MakeAPaymentAmountPresentationModel(context, this);
        makeAPaymentOptionsPresentationModel = new PaymentOptionsPresentationModel(context, this);

        // Loading the scripts runs on a background thread. The continuation is given no executor,
        // so it does not run on the UI thread executor, which is why everything it touches posts
        // rather than sets values.
        Task.callInBackground(this::initJs).continueWith(this::onInitComplete);
    }
    private Object initJs() throws Exception {
        advancesJS.init(jsScripts);

        return null;
    }
    private Object onInitComplete(Task<Object> task) throws Exception {
        // On failure the error is logged, the loader is hidden and the failure alert is shown.
        // initAdvances never runs, so the advances object is never set on advancesJS.
        if(task.isFaulted() || task.isCancelled()) {
            Logger.tag("AdvancesPM").error(task.getError(), "Failed to init Rhino");
            setLoadingFullScreen(false);
            showInitFailedAlert();
            return null;
        }

        // The advances object must exist before the help text is chosen, because
        // shouldUseJsp2020HelpText asks the script.
        initAdvances();
        postHelpBodyContent();

        return null;
    }

    /**
     * Handles the back button press.
     *
     * @return true if the event has been handled else false.
     */
    public boolean handleBackPressed() {
        // Checked in priority order: an open overlay is closed first, then a deferred screen is
        // resumed, and only then does the current state decide.
        if(choreographer.isOverlayVisible()) {
            Logger.tag("AdvancesPM").debug("onBackPressed: HelpShown: true");
            // From transaction history, the overlay is hidden and the same state is posted again
            // with no previous state, instead of asking the choreographer to dismiss it.
            if(uiState == UIState.ADVTransactionHistory) {
                choreographer.setOverlayVisible(false);
                new UIStateEvent(UIState.ADVTransactionHistory.getCode(), null).postSticky();
            } else {
                postChangeSet(choreographer.dismissOverlay());
            }

            return true;
        }

        if(choreographer.isDeferred()) {
            postChangeSet(choreographer.resumeDeferred());
            return true;
        }

        // Before any state has arrived, the press is left unhandled so the host can act on it.
        if(this.uiState == null) {
            return false;
        }

        // Cases are UIState ordinals.
        switch (uiState.ordinal()) {
            // For these two ordinals the press is reported as unhandled, leaving it to the host.
            case 0:
            case 1:
                return false;
            // Gives the apply flow's payment options model the first chance to use the press; the
            // script hears about it only when that model declines.
            case 9:
                if(!applyAdvance.getElvinorPaymentOptionsPresentationModel().consumeBackPress()) {
                    // The payment options screen did not consume the back press.
                    advancesJS.callAdvancesMethod("didSelectBack");
                }
                return true;
            // These two ordinals swallow the press: it counts as handled but nothing is sent to
            // the script.
            case 22:
            case 27:
                return true;
            default:
                advancesJS.callAdvancesMethod("didSelectBack");
                return true;
        }
    }

    public boolean isReversing() {
        return isReversing;
    }

    /**
     * Stores the flag and maps it to a view visibility, e.g. true posts View.VISIBLE and false
     * posts View.GONE.
     */
    public void setLoadingFullScreen(boolean enabled) {
        this.loadingFullScreen = enabled;
        _liveLoadingFullScreen.postValue(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationVisibility(boolean enabled) {
        _liveNavigationVisibility.postValue(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the user to confirm losing unsaved data.
     */
    public void showDataLossWarning() {
        new ConfirmEvent(null, getString(R.string.data_loss_question), false, false, getString(R.string.continue_btn),
                this::acceptDataLossWarning, getString(R.string.cancel), this::declineDataLossWarning).postSticky();
    }

    /**
     * Tells the advances script that transaction history was selected.
     */
    public final void selectTransactionHistory() {
        advancesJS.callAdvancesMethod("didSelectTransactionHistory");
    }

    /**
     * The accept and decline callbacks fetch the model stored under "AdvancesPM" when the user
     * answers, rather than capturing this instance.
     */
    public final void showINMWarning() {
        new ConfirmEvent("", getString(R.string.inm_warning_question), false, false, getString(R.string.continue_btn),
                () -> ((AdvancesPresentationModel)DHSApplication.getInstance().getStoredObject("AdvancesPM")).acceptINMWarning(), getString(R.string.cancel),
                () -> ((AdvancesPresentationModel)DHSApplication.getInstance().getStoredObject("AdvancesPM")).declineINMWarning()).postSticky();
    }

    public void postAdjustRepaymentChangeSet(List<ChangeSet> changeSet) {
        _liveAdjustRepaymentChangeSet.postValue(changeSet);
    }

    /**
     * Needs a non-null uiState. Adjust-repayment states confirm the adjustment, and every other
     * state confirms a submission.
     */
    public void confirmAdjustOrSubmit() {
        if(this.uiState.isAdjustRepaymentState()) {
            advancesJS.callAdvancesMethod("didConfirmAdjust");
        } else
        {
            advancesJS.callAdvancesMethod("didConfirmSubmit");
        }
    }

    /**
     * Submits the advance application through the advances service.
     */
    public void submitAdvance(String url, String json) {
        // Each service call follows the same shape: show the loader, call the service, then handle
        // the reply on the UI thread, where the matching handler hides the loader.
        setLoadingFullScreen(true);
        advancesService.submitAdvance(url, json).continueWith(this::onSubmitAdvance, Task.UI_THREAD_EXECUTOR);
    }

    public void postApplySummaryChangeSet(List<ChangeSet> changeSet) {
        _liveApplySummaryChangeSet.postValue(changeSet);
    }

    public void postMakeAPaymentChangeSet(List<ChangeSet> changeSet) {
        _liveMakeAPaymentChangeSet.postValue(changeSet);
    }

    public void postOverlayChangeSet(List<ChangeSet> changeSet) {
        _liveOverlayChangeSet.postValue(changeSet);
    }

    public void adjustRepayments(String url, String json) {
        setLoadingFullScreen(true);
        advancesService.adjustRepayments(url, json).continueWith(this::onAdjustRepayments, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The new state is stored before any checks, so getUiState reflects it even when the method
     * returns early.
     */
    public void onUiStateEvent(UIStateEvent event) {
        this.uiState = event.getState();

        if(this.uiState == null) {
            return;
        }

        switch(this.uiState) {
            case ADVSummaryState:
                // The script's message is shown only on the move from the initial state to the
                // summary, and only when the script returns a String.
                if(event.getPreviousState() == UIState.ADVInitialState) {
                    Object message = advancesJS.callAdvancesMethod("getWifePensionJspMessage");

                    if(message instanceof String) {
                        new AlertEvent("", (String)message, true, getString(R.string.ok), false, null).postSticky();
                    }
                }
                break;
            case ADVINMWarningState:
                showINMWarning();
                return; // return here so the choreographer is not updated
        }

        // The direction is taken from the new state relative to the previous one. For example, if
        // the new state reports a forward transition from the previous state, isReversing becomes
        // false.
        isReversing = !this.uiState.isForwardTransitioning(event.getPreviousState());

        // The choreographer turns the event into the card changes for the main list.
        postChangeSet(choreographer.choreograph(context, event));
    }

    /**
     * The script's answer is unboxed as a Boolean. A null result means false, and any other type
     * fails the cast.
     */
    public final boolean shouldUseJsp2020HelpText() {
        Object result = advancesJS.callApplicationMethod("useJsp2020HelpText");
        return (result != null) ? (boolean)result : false;
    }

    /**
     * Validates the advance amount.
     */
    public void validateAdvanceAmount(String url, String json) {
        setLoadingFullScreen(true);
        // Uses the same validate service as validateAffordability; only the reply handler, and so
        // the script callback, differs.
        advancesService.validate(url, json).continueWith(this::onValidateAdvanceAmount, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Checks affordability for type of advance that has been selected
     */
    public void validateAffordability(String url, String json) {
        setLoadingFullScreen(true);
        advancesService.validate(url, json).continueWith(this::onValidateAffordability, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Validates the credit card payment option.
     */
    public void validateCredCardPaymentOption(String advanceType, String stringfiedData) {
        // Logs the advance type and the full request data at debug level.
        Logger.tag("AdvancesPM").debug("validateCredCardPaymentOption url:"+advanceType+" json:"+stringfiedData);
        setLoadingFullScreen(true);
        advancesService.validateCreditCardPaymentOption(advanceType, stringfiedData).continueWith(this::onValidateCredCardPaymentOption, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Validates the repayment amount.
     */
    public void validateRepaymentAmount(String url, String json) {
        setLoadingFullScreen(true);
        advancesService.validateRepaymentAmount(url, json).continueWith(this::onValidateRepaymentAmount, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Inform advances that the user has confirmed the data loss
     */
    private void acceptDataLossWarning() {
        advancesJS.callAdvancesMethod("didAcceptDataLossWarning");
    }

    /**
     * Inform advances that the user has declined the data loss.
     */
    private void declineDataLossWarning() {
        advancesJS.callAdvancesMethod("didDeclineDataLossWarning");
    }

    /**
     * Tells the advances script that the INM warning was accepted.
     */
    public final void acceptINMWarning() {
        advancesJS.callAdvancesMethod("didAcceptINMWarning");
    }

    public final void declineINMWarning() {
        advancesJS.callAdvancesMethod("didDeclineINMWarning");
    }

    public void selectAdjustRepayment() {
        advancesJS.callAdvancesMethod("didSelectAdjustRepayment");
    }

    /**
     * Tells the advances script that removing the selected advance was confirmed.
     */
    public void confirmRemove() {
        advancesJS.callAdvancesMethod("didConfirmRemove");
    }

    public void removeAdvance(String url, String json) {
        setLoadingFullScreen(true);
        advancesService.removeAdvance(url, json).continueWith(this::onRemoveAdvance, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Creates the advances object in the JS scope.
     */
    public final void initAdvances() {
        // Reads the "adv" namespace from the shared script scope, calls its createAdvances factory
        // with the session JSON, and stores the result. The result is stored before the initial
        // state is announced, so state handling that calls the script has an object to call.
        NativeObject obj = (NativeObject) advancesJS.getProperty(advancesJS.getSharedJsScope(), "adv");
        Object advancesObject = advancesJS.callFunction(obj, "createAdvances", new Object[] { sessionJSONString });
        advancesJS.setAdvancesObject((NativeObject)advancesObject);

        // The initial state goes out with no previous state, so onUiStateEvent sees a previous
        // state of null for it.
        AdvancesJavascriptInterface.onUiStateDidChange(UIState.ADVInitialState.getCode(), null);
    }

    public void showNextState() {
        postChangeSet(choreographer.clearOverlay());
    }

    /**
     * Returns null only to fit the Task callable signature.
     */
    private Object showChoreographerStateAsync() throws Exception {
        postChangeSet(choreographer.refreshApplySummary());

        return null;
    }

    public ViewAdvancesPresentationModel getViewAdvances() {
        return viewAdvances;
    }

    public ApplyPresentationModel getApplyAdvance() {
        return applyAdvance;
    }

    public PaymentOptionsPresentationModel getMakeAPaymentOptionsPresentationModel() {
        return makeAPaymentOptionsPresentationModel;
    }

    public AdjustRepaymentAmountPresentationModel getAdjustRepaymentAmountPresentationModel() {
        return adjustRepaymentAmountPresentationModel;
    }

    public MakeAPaymentAmountPresentationModel getMakeAPaymentAmountPresentationModel() {
        return makeAPaymentAmountPresentationModel;
    }

    public void showChoreographerStateOnUiThread() {
        // Rebuilds the apply summary cards on the UI thread, so callers on any thread can trigger
        // it.
        Task.call(this::showChoreographerStateAsync, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Show the previous screen from deferral.
     */
    public void showPreviousState() {
        postChangeSet(choreographer.resumeDeferred());
    }

    /**
     * This getter and the two after it all return the same advancesJS field, which may still be
     * null before initialize.
     */
    public Object getAdvancesJSObject() {
        return advancesJS;
    }

    public AdvancesJS getAdvancesJsNotNull() {
        return advancesJS;
    }

    public AdvancesJS getAdvancesJS() {
        return advancesJS;
    }

    /**
     * Retrieve the state of the screen after calling the adjust repayment amount service.
     *
     */
    public void retrieveAfterAdjustRepayments(String json) {
        // Asks the service for the advances again, and hands the reply to the script through
        // onRetrieveAfterAdjust.
        setLoadingFullScreen(true);
        advancesService.fetchAdvances(json).continueWith(this::onRetrieveAfterAdjust, Task.UI_THREAD_EXECUTOR);
    }

    public void makePayment(String url, String json) {
        setLoadingFullScreen(true);
        advancesService.makePayment(url, json).continueWith(this::onMakePaymentResult, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Every handler from here down hides the loader first, whatever the outcome. An
     * UpgradeException is rethrown without an alert. Any other fault or a cancellation shows the
     * failure alert and is also rethrown, so the continuation task ends faulted. Only a success
     * reaches the script with the raw response string.
     */
    private String onAdjustRepayments(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didAdjustRepaymentsWithResponseString", new Object[] {task.getResult()});

        return task.getResult();
    }

    /**
     * Unlike the other handlers, a fault is only logged: no alert is shown, nothing is rethrown,
     * and the script callback still runs with the task's result.
     */
    private String onRetrieveAfterAdjust(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Logger.tag("AdvancesPM").error(task.getError(), "then: Got an error: ");
        }

        advancesJS.callAdvancesMethodWithArgs("didRetrieveAfterAdjustRepaymentsWithResponseString", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onValidateAdvanceAmount(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didValidateAdvanceAmountWithResponseString", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onValidateAffordability(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didValidateAffordabilityWithResponseString", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onValidateCredCardPaymentOption(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        Logger.tag("AdvancesPM").debug("validateCredCardPaymentOption:"+task.getResult());

        // The callback name here does not follow the WithResponseString naming used by most other
        // handlers, so it must match the script exactly as written.
        advancesJS.callAdvancesMethodWithArgs("didReceiveAdvancePaymentValidationResponse", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onValidateRepaymentAmount(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didValidateRepaymentAmount", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onMakePaymentResult(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didMakePaymentWithResponseString", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onSubmitAdvance(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didSubmitAdvanceWithResponseString", new Object[] { task.getResult() });

        return task.getResult();
    }

    private String onRemoveAdvance(Task<String> task) throws Exception {
        setLoadingFullScreen(false);

        if(task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();

            if(e instanceof UpgradeException) {
                throw task.getError();
            } else {
                showInitFailedAlert();
                throw task.getError();
            }
        }

        advancesJS.callAdvancesMethodWithArgs("didRemoveAdvanceWithResponse", new Object[] { task.getResult() });

        return task.getResult();
    }

    public void postNavigationXml(int navigationId) {
        _liveNavigationXml.postValue(navigationId);
    }

    public void selectMakePayment() {
        advancesJS.callAdvancesMethod("didSelectMakePayment");
    }

    /**
     * A success passes the cardholder name, masked card, expiry, receipt and transaction time. A
     * failure passes those same five values plus the declined code as a sixth argument.
     */
    public void onCreditCardResponse(IppPaymentStatusResponse result) {
        if(result.isSuccessful()) {
            advancesJS.callAdvancesMethodWithArgs("didProcessCreditCard", new Object[]{result.getCardHolderName(), result.getMaskedCard(), result.getExpiryDate(), result.getReceipt(), result.getTxDateTime()});
        } else {
            advancesJS.callAdvancesMethodWithArgs("didFailCreditCard", new Object[] {result.getCardHolderName(), result.getMaskedCard(), result.getExpiryDate(), result.getReceipt(), result.getTxDateTime(), result.getDeclinedCode()});
        }
    }

    /**
     * Resolves strings through the context passed to the constructor; navigation dispatch compares
     * item labels against these localized strings.
     */
    public final String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Passes the eligible advance types to the apply model, which initialize creates, so this must
     * not run before initialize.
     */
    public void setAdvanceTypes(List<AdvanceType> advanceTypes) {
        applyAdvance.setEligibleAdvances(advanceTypes);
    }

    /**
     * #------ Navigation Bar Methods ------
     */

    private void onNavigationItemClick(View view, NavigationItem item) {
        onNavigationItemClicked(item);
    }

    /**
     * Dispatch is by the item's visible label, tested in a fixed order, and each match returns. A
     * label matching none of them does nothing.
     */
    public final void onNavigationItemClicked(NavigationItem item) {
        Logger.tag("AdvancesPM").debug("NavigationItemClicked.");
        String title = item.getLabel();

        // Back button
        if(getString(R.string.back).equals(title) || getString(R.string.new_back).equals(title)) {
            handleBackPressed();
            return;
        }

        // Submit, Confirm or State Specific buttons.
        if(getString(R.string.next).equals(title)) {
            // Requires a non-null uiState, since switching on a null enum throws. Each listed
            // state asks its own card or child model to send its input onward.
            switch(uiState) {
                case ADVApplyUpdateAdvanceAmountState:
                    AdvanceAmountPresentationModel applyAdvanceAmountPresentationModel = applyAdvance.getAdvanceAmountCardAsTyped();
                    applyAdvanceAmountPresentationModel.notifyAmountInput();
                    break;

                case ADVApplyUpdateAffordabilityState:
                    AffordabilityPresentationModel applyAffordabilityPresentationModel = applyAdvance.getAffordabilityCardAsTyped();
                    applyAffordabilityPresentationModel.sendAnswerToJs();
                    break;

                case ADVApplyUpdateInstalmentDetailsState: {
                    InstalmentsPresentationModel applyInstalmentDetailsPresentationModel = applyAdvance.getInstalmentsCard();
                    // The instalments card hands over its two-instalments part, and that part
                    // saves the entered details.
                    TwoInstalmentsPresentationModel applyInstalmentDetailsNDIAmountPresentationModel = applyInstalmentDetailsPresentationModel.twoInstalments();
                    applyInstalmentDetailsNDIAmountPresentationModel.saveInstalmentDetails();
                    break;
                }

                case ADVFutureActivityQuestionsState: {
                    FutureActivityPresentationModel applyFutureActivityQuestionPresentationModel = applyAdvance.getFutureActivityCard();
                    applyFutureActivityQuestionPresentationModel.submitFutureActivitiesAnswers();
                    break;
                }

                case ADVNDISQuestionState:
                    applyAdvance.getNdisCardAsAnswered().notifyAnswer();
                    break;

                case ADVActivitiesQuestionState:
                    applyAdvance.getActivitiesCard().sendAnswers();
                    break;

                case ADVAdjustRepaymentAmountState:
                    adjustRepaymentAmountPresentationModel.notifyRepaymentAmountInput();
                    break;

                case ADVAdjustRepaymentReviewState:
                    advancesJS.callAdvancesMethod("didReviewAdjustRepayments");
                    break;

                case ADVMakeAPaymentOptions:
                    makeAPaymentOptionsPresentationModel.submitSelectedOption();
                    break;
                case ADVMakeAPaymentAmount:
                    makeAPaymentAmountPresentationModel.submitPaymentAmount();
                    break;
                case ADVApplySelectAdvanceTypeState:
                    advancesJS.callAdvancesMethod("didConfirmAdvanceTypeSelection");
                    break;

                // Any state without its own step falls back to a plain submit in the script.
                default:
                    selectSubmit();
                    break;
            }
            return;
        }

        // Adjust Repayments or Make a Payment Options
        if(getString(R.string.options).equals(title)) {
            // Runs through executeCommand, so the options are built by sendAdvanceOptions rather
            // than here.
            sendAdvanceOptionsCommand();
            return;
        }

        // Take a screen shot
        if(getString(R.string.screenshot).equals(title)) {
            // The screenshot event is named after the make-a-payment options model's bill pay
            // image name.
            new ScreenshotEvent(makeAPaymentOptionsPresentationModel.getBillpayImageName()).postSticky();
            return;
        }

        if(getString(R.string.transaction_history).equals(title)) {
            selectTransactionHistory();
            return;
        }

        if(getString(R.string.help).equals(title)) {
            // The choreographer builds the help overlay cards, and they go to the main list like
            // any other change.
            postChangeSet(choreographer.showOverlay(this));
            return;
        }

        // End process and return to homeScreen
        if(getString(R.string.return_to_home).equals(title)) {
            // When the item asks for confirmation, the FinishEvent is posted only after the user
            // continues; cancelling does nothing.
            if(item.requiresConfirmation()) {
                new ConfirmEvent(null, String.format(getString(R.string.end_message), "return Home"), false, false, getString(R.string.continue_btn),
                        () -> new FinishEvent(true, 0, null).postSticky(), getString(R.string.cancel), null).postSticky();
            } else {
                new FinishEvent(true, 0, null).postSticky();
            }
            return;
        }

        // End process and log out
        if(getString(R.string.log_out).equals(title)) {
            if(item.requiresConfirmation()) {
                new ConfirmEvent(null, String.format(getString(R.string.end_message), "logout"), false, false, getString(R.string.continue_btn),
                        () -> new FinishEvent(true, 7, null).postSticky(), getString(R.string.cancel), null).postSticky();
            } else {
                new FinishEvent(true, 7, null).postSticky();
            }
        }
    }

    public final void sendAdvanceOptionsCommand() {
        // Hands sendAdvanceOptions to the script engine to run as a command.
        advancesJS.executeCommand(this::sendAdvanceOptions);
    }

    public final void selectSubmit() {
        advancesJS.callAdvancesMethod("didSelectSubmit");
    }

    public void selectRemove() {
        advancesJS.callAdvancesMethod("didSelectRemove");
    }

    public void selectViewAdvance(int position) {
        viewAdvances.selectAdvanceAt(position);
    }

    public UIState getUiState() {
        return uiState;
    }

    /**
     * Does nothing before the first state arrives; otherwise it has the choreographer update for
     * the current state without posting a new change set.
     */
    public void notifyUiState() {
        if(this.uiState == null) {
            return;
        }
        choreographer.updateForState(this.uiState);
    }

    public String getBaseUrl() {
        return this.session.getBaseUrl();
    }

    public String getGsk() {
        return this.session.getGsk();
    }

    /**
     * Get the help content that should be sent to the browser.
     *
     * @return the help HTML, or an empty string if it could not be read
     */
    public final String getHelpBodyContent() {
        try {
            // The script flag picks one of two bundled help pages. A failure in the script call is
            // caught here along with asset read errors.
            String path = shouldUseJsp2020HelpText() ? "jssrc/dist/html/adv_help_js2020_lego.html" : "jssrc/dist/html/adv_help.html";
            return FileUtils.createInstance().readAsset(path);
        } catch(Exception e) {
            Logger.tag("AdvancesPM").exception(e, "failed to get help file contents from assets");
        }
        return "";
    }

    /**
     * Filled once by postHelpBodyContent after a successful script load.
     */
    private final MutableLiveData<String> _liveHelpBodyContent = new MutableLiveData<>();
    public LiveData<String> liveHelpBodyContent = _liveHelpBodyContent;

    public final void postHelpBodyContent() {
        _liveHelpBodyContent.postValue(getHelpBodyContent());
    }

    public final void showInitFailedAlert() {
        // The alert's callback posts the same FinishEvent used for returning home without
        // confirmation, so the flow ends once the alert is dealt with.
        new AlertEvent(getString(R.string.error), getString(R.string.unable_to_process_request_message), false, getString(R.string.ok), false, () -> new FinishEvent(true, 0, null).postSticky()).postSticky();
    }
}
