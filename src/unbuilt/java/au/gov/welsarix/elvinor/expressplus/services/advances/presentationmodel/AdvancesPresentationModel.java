/*
 * Coordinates the advances screens by pairing a JavaScript flow, run through AdvancesJS on Rhino,
 * with Android LiveData streams and posted events. Native methods such as selectSubmit or
 * onBackPressed pass user actions into the script by function name. The network methods call
 * AdvancesService, hide the full-screen loader and hand each response string back to the script
 * through a matching did... callback. State changes arrive as UIStateEvent values in
 * onUiStateChanged, where the Choreographer turns the new UIState into change-set lists posted to
 * observers. initModels must run first, since the script bridge and every child presentation model
 * stay null until then.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;

import app.advances.service.AdvancesService;

import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option;
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.ipp.model.IppPaymentStatusResponse;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.advances.Choreographer;
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdvanceOptionsEvent;
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ScreenshotEvent;
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvanceType;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.UIState;
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS;
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJavascriptInterface;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

/**
 * Holds one session's advances state; the child models created in initModels receive this instance
 * as their parent.
 */
public class AdvancesPresentationModel implements Serializable {

    /**
     * Script bundle list passed to AdvancesJS.init by initRhino.
     */
    public static final String[] scriptPaths = new String[]{"jssrc_adv/dist/adv.iife.js"};

    private static final String tag = "AdvancesPM";

    /**
     * Last state received by onUiStateChanged; null before the first event and after an event with
     * no state. confirmAdjustOrSubmit and the check-icon branch of handleNavigationItem use it
     * directly, so they need a state to have arrived first.
     */
    private UIState uiState;
    // The context is for accessing getStringResource()
    private final Context context;
    private final Session session;
    private final AppUtils appUtils;
    private final AdvancesService advancesService;
    /**
     * Built once in the constructor and passed to createAdvances, so the script sees session
     * values as they were at construction.
     */
    private final String sessionJSONString;
    /**
     * Bridge to the script, and also the flag initModels checks so that it runs only once.
     */
    private AdvancesJS advancesJS;
    /**
     * Child presentation models, all created together in initModels and returned by the getters
     * below; each is null before that call.
     */
    private ViewAdvancesPresentationModel viewAdvances;
    private ApplyPresentationModel applyAdvance;
    private AdjustRepaymentAmountPresentationModel adjustRepaymentAmountPresentationModel;
    private MakeAPaymentAmountPresentationModel makeAPaymentAmountPresentationModel;
    private PaymentOptionsPresentationModel makeAPaymentOptionsPresentationModel;
    /**
     * Each private MutableLiveData is written only by this class, through postValue, and its
     * paired public LiveData field lets observers read it without a setter.
     */
    private final MutableLiveData<List<ChangeSet>> _liveChangeSet = new MutableLiveData<>();
    public  LiveData<List<ChangeSet>> liveChangeSet = _liveChangeSet;
    private final MutableLiveData<List<ChangeSet>> _liveOverlayChangeSet = new MutableLiveData<>();
    public LiveData<List<ChangeSet>> liveOverlayChangeSet = _liveOverlayChangeSet;
    private final MutableLiveData<List<ChangeSet>> _liveAdjustRepaymentChangeSet = new MutableLiveData<>();
    public  LiveData<List<ChangeSet>> liveAdjustRepaymentChangeSet = _liveAdjustRepaymentChangeSet;
    private final MutableLiveData<List<ChangeSet>> _liveApplySummaryChangeSet = new MutableLiveData<>();
    public  LiveData<List<ChangeSet>> liveApplySummaryChangeSet = _liveApplySummaryChangeSet;
    private final MutableLiveData<List<ChangeSet>> _liveMakeAPaymentChangeSet = new MutableLiveData<>();
    public  LiveData<List<ChangeSet>> liveMakeAPaymentChangeSet = _liveMakeAPaymentChangeSet;
    /**
     * Starts at 0 so observers get a value before any navigation XML id is posted.
     */
    private final MutableLiveData<Integer> _liveNavigationXml = new MutableLiveData<>(0);
    public  LiveData<Integer> liveNavigationXml = _liveNavigationXml;
    /**
     * Starts at 0, which is View.VISIBLE; later values are View.VISIBLE or View.GONE.
     */
    private final MutableLiveData<Integer> _liveNavigationVisibility = new MutableLiveData<>(0);
    public  LiveData<Integer> liveNavigationVisibility = _liveNavigationVisibility;
    /**
     * Starts at 0, which equals View.VISIBLE, so the loader is shown at first, matching
     * loadingFullScreen = true.
     */
    private final MutableLiveData<Integer> _liveLoadingFullScreen = new MutableLiveData<>(0);
    public  LiveData<Integer> liveLoadingFullScreen = _liveLoadingFullScreen;
    /**
     * Last list sent through publishChangeSet; the other publish methods do not update it.
     */
    private List<ChangeSet> changeSet = new ArrayList<>();
    /**
     * Copy of the last setLoadingFullScreen argument.
     */
    private boolean loadingFullScreen = true;

    /**
     * True when the latest choreographed transition was not forward, as judged by
     * isForwardTransitioning in onUiStateChanged.
     */
    private boolean isReversing = false;

    /**
     * Ignores the clicked view and sends the item to handleNavigationItem.
     */
    public NavigationPager.OnNavigationItemClickListener navClickListener
            = (v, item) -> onNavigationItemClick(v, item);

    /**
     * Builds the change-set lists this class posts for state changes, help and refreshes, and
     * holds the help flags that onBackPressed reads.
     */
    private final Choreographer choreographer = new Choreographer(this);

    public AdvancesPresentationModel(Context context, Session session, AppUtils appUtils,
                                     AdvancesService advancesService) {

        this.context = context;
        this.session = session;
        this.appUtils = appUtils;
        this.advancesService = advancesService;

        // Values are appended between quotes with no escaping, so the text is valid JSON only if
        // none holds a quote or backslash. A null getter result is appended as the text null.
        // Example: CRN 123 and gsk g1 give {"customerId":"123", "gsk":"g1", ... } with baseUrl and
        // systemDate following in the same form.
        StringBuilder sessionStringBuilder = new StringBuilder();
        sessionStringBuilder.append("{\"customerId\":\"");
        sessionStringBuilder.append(session.getCrn());
        sessionStringBuilder.append("\", \"gsk\":\"");
        sessionStringBuilder.append(session.getGsk());
        sessionStringBuilder.append("\", \"baseUrl\":\"");
        sessionStringBuilder.append(session.getBaseUrl());
        sessionStringBuilder.append("\", \"systemDate\":\"");
        sessionStringBuilder.append(session.getSystemDate());
        sessionStringBuilder.append('\"');
        sessionStringBuilder.append('}');

        sessionJSONString = sessionStringBuilder.toString();

    }

    /**
     * Runs on the UI thread after removeAdvance. The loader is hidden first so it clears on
     * success and failure alike. A faulted or cancelled task shows the service alert and rethrows
     * its error, which leaves the continuation faulted and skips the script callback.
     */
    private String handleRemoveAdvanceResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didRemoveAdvanceWithResponse",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Dismiss action of showServiceUnavailableAlert; posts a sticky FinishEvent.
     */
    public static void postFinishEvent() {
        new FinishEvent(true, 0, null).postSticky();
    }

    /**
     * Runs on a background thread through Task.callInBackground; returns null only to fit the
     * Callable shape.
     */
    private Object initRhino() throws Exception {
        advancesJS.init(context, scriptPaths);
        return null;
    }

    /**
     * Continuation of initRhino. On failure the error is only logged, so the script is never
     * loaded and this class sends no initial state event.
     */
    private Object onRhinoInitialized(Task task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            DhsLogger.tag(tag).error(task.getError(), "Failed to init Rhino");
        } else {
            loadAdvancesScript();
        }
        return null;
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse; on success the reply goes to the
     * payment callback.
     */
    private String handleMakePaymentResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didMakePaymentWithResponseString",
                new Object[]{task.getResult()});

        return (String) task.getResult();
    }

    private void onNavigationItemClick(View v, Item item) {
        handleNavigationItem(item);
    }

    /**
     * Run by showManageAdvanceOptions through advancesJS.executeCommand. Options follow a fixed
     * order: make payment, adjust repayment, then discontinue, each added only if the selected
     * advance allows it. Example: an advance allowing payment and discontinue yields two options
     * in that order. Nothing is posted when no option applies or no advance is selected.
     */
    private Object buildManageAdvanceOptions() {
        Advance advance = viewAdvances.getSelectedAdvance();
        if (advance == null) {
            DhsLogger.tag(tag).debug("onManageAdvance is returned here");
            return null;
        }

        List<Option> options = new ArrayList<>();

        if (advance.isMakePaymentAllowed()) {
            options.add(Option.create(getStringResource(R.string.fa_file_alt),
                    getStringResource(R.string.adv_MakeAPayment)));
        }

        if (advance.isAdjustRepaymentAllowed()) {
            options.add(Option.create(getStringResource(R.string.fa_file_alt),
                    getStringResource(R.string.adv_AdjustRepayment)));
        }

        if (advance.isDiscontinueAllowed()) {
            options.add(Option.create(getStringResource(R.string.fa_file_alt),
                    getStringResource(R.string.adv_Discontinue)));
        }

        if (!options.isEmpty()) {
            new AdvanceOptionsEvent(options).postSticky();
        }

        return null;
    }

    /**
     * Posts the same FinishEvent as postFinishEvent; used as the Yes action of the home
     * confirmation.
     */
    public static void confirmHomeExit() {
        new FinishEvent(true, 0, null).postSticky();
    }

    /**
     * Yes action of the logout confirmation in handleNavigationItem.
     */
    public static void postLogoutEvent() {
        LogoutEvent.userLogout().postSticky();
    }

    /**
     * Called on the UI thread by loadChangeSetsInBackground; puts the apply-summary changes on the
     * main change-set stream.
     */
    private Object refreshChangeSets() throws Exception {
        List<ChangeSet> changes = choreographer.applySummaryChanges();
        publishChangeSet(changes);
        return null;
    }

    /**
     * Unlike the other response handlers, a failed fetch is only logged. There is no alert and no
     * rethrow, and the script still receives getResult().
     */
    private String handleRetrieveAfterAdjustResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            DhsLogger.tag(tag).error(task.getError(), "then: Got an error: ");
        }

        advancesJS.callAdvancesWithArgs("didRetrieveAfterAdjustRepaymentsWithResponseString",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Yes and No actions of showDataLossWarning; the script decides what each answer does.
     */
    private void acceptDataLossWarning(){
        advancesJS.callAdvances("didAcceptDataLossWarning");
    }

    private void declineDataLossWarning(){
        advancesJS.callAdvances("didDeclineDataLossWarning");
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse.
     */
    private String handleSubmitAdvanceResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didSubmitAdvanceWithResponseString",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse.
     */
    private String handleAdjustRepaymentsResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didAdjustRepaymentsWithResponseString",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse.
     */
    private String handleValidateAdvanceAmountResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didValidateAdvanceAmountWithResponseString",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse.
     */
    private String handleValidateAffordabilityResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didValidateAffordabilityWithResponseString",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse, and it also traces the raw reply
     * before forwarding it.
     */
    private String handleCredCardValidationResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        DhsLogger.tag(tag).trace("validateCredCardPaymentOption:" + (String) task.getResult());

        advancesJS.callAdvancesWithArgs("didReceiveAdvancePaymentValidationResponse",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Same failure handling as handleRemoveAdvanceResponse.
     */
    private String handleValidateRepaymentAmountResponse(Task task) throws Exception {
        setLoadingFullScreen(false);
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            showServiceUnavailableAlert();
            throw error;
        }

        advancesJS.callAdvancesWithArgs("didValidateRepaymentAmount",
                new Object[]{task.getResult()});
        return (String) task.getResult();
    }

    /**
     * Static call, so it needs neither an instance nor initModels.
     */
    public static void clearAdvanceTypeState(){
        AdvanceTypePresentationModel.clearAll();
    }

    public void confirmRemove(){
        advancesJS.callAdvances("didConfirmRemove");
    }

    /**
     * The request methods share one shape: show the loader, call the service, then handle the
     * reply on Task.UI_THREAD_EXECUTOR. This one sends no body and pairs with
     * handleRetrieveAfterAdjustResponse.
     */
    public void retrieveAdvanceDetails(String url, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.fetchString(url, sessionToken)
                .continueWith(task -> handleRetrieveAfterAdjustResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    public void removeAdvance(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.syncJson(url, data, sessionToken)
                .continueWith(task -> handleRemoveAdvanceResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * postValue may be called from any thread. If several posts happen before the main thread
     * runs, observers see only the last list.
     */
    public void publishChangeSet(List<ChangeSet> changeSet) {
        this.changeSet = changeSet;
        _liveChangeSet.postValue(changeSet);
    }

    /**
     * Posts the overlay changes on the main stream, not on liveOverlayChangeSet.
     */
    public void refreshMainChangeSet(){
        List<ChangeSet> changes = choreographer.overlayChanges();
        publishChangeSet(changes);
    }

    /**
     * Needs initModels first, since applyAdvance is null until then.
     */
    public void setAdvanceTypes(List<AdvanceType> types){
        applyAdvance.setAdvanceTypes(types);
    }

    /**
     * Its dismiss action is postFinishEvent, so acknowledging a failed request posts a
     * FinishEvent.
     */
    public final void showServiceUnavailableAlert() {
        new AlertEvent(getStringResource(R.string.Oops),
                getStringResource(R.string.ServiceNotAvailable),
                false,
                getStringResource(R.string.Ok),
                false,
                AdvancesPresentationModel::postFinishEvent).postSticky();
    }

    /**
     * true maps to View.VISIBLE and false to View.GONE.
     */
    public void setLoadingFullScreen(boolean loadingFullScreen) {
        this.loadingFullScreen = loadingFullScreen;
        _liveLoadingFullScreen.postValue(loadingFullScreen ? View.VISIBLE : View.GONE);
    }

    public String getAccessToken(){
        return session.getAccessToken();
    }

    public void setNavigationVisible(boolean visible) {
        _liveNavigationVisibility.postValue(visible ? View.VISIBLE : View.GONE);
    }

    public AdjustRepaymentAmountPresentationModel getAdjustRepaymentAmountPresentationModel() {
        return adjustRepaymentAmountPresentationModel;
    }

    /**
     * The id is posted unchanged; 0 is also the initial value.
     */
    public void setNavigationXml(int xmlId) {
        _liveNavigationXml.postValue(xmlId);
    }

    /**
     * Returns the same object as getAdvancesJS, typed as Object.
     */
    public Object getAdvancesJsObject() {
        return advancesJS;
    }

    public void showDataLossWarning(){
        new ConfirmEvent(null,
                getStringResource(R.string.adv_DataLossWarning),
                false,
                false,
                getStringResource(R.string.Yes),
                () -> AdvancesPresentationModel.this.acceptDataLossWarning(),
                getStringResource(R.string.No),
                () -> AdvancesPresentationModel.this.declineDataLossWarning()).postSticky();
    }

    public AdvancesJS getAdvancesJS() {
        return advancesJS;
    }

    public final void selectTransactionHistory(){
        advancesJS.callAdvances("didSelectTransactionHistory");
    }

    public ApplyPresentationModel getApplyPresentationModel(){
        return applyAdvance;
    }

    /**
     * Shown when onUiStateChanged receives ADVINMWarningState; the answers are relayed through
     * acceptInmWarning and declineInmWarning.
     */
    public final void showIncomeManagedAlert(){
        new ConfirmEvent("",
                getStringResource(R.string.incomeManagedAlert),
                false,
                false,
                getStringResource(R.string.Yes),
                () -> AdvancesPresentationModel.this.acceptInmWarning(),
                getStringResource(R.string.No),
                () -> AdvancesPresentationModel.this.declineInmWarning()).postSticky();
    }

    public String getBaseUrl() {
        return session.getBaseUrl();
    }

    /**
     * Posts without storing into changeSet, unlike publishChangeSet.
     */
    public void publishAdjustRepaymentChangeSet(List<ChangeSet> changeSet) {
        _liveAdjustRepaymentChangeSet.postValue(changeSet);
    }

    public String getGsk() {
        return session.getGsk();
    }

    /**
     * Requires a non-null uiState. Every state other than the adjust-repayment state confirms a
     * submit.
     */
    public void confirmAdjustOrSubmit(){
        if(uiState.isAdjustRepaymentState()){
            advancesJS.callAdvances("didConfirmAdjust");
        }else{
            advancesJS.callAdvances("didConfirmSubmit");
        }
    }

    /**
     * Any failure while reading the asset is logged and "" is returned, so callers get text and
     * never an exception.
     */
    public final String readHelpFile(){
        final String helpfilepath = "jssrc_adv/dist/html/adv_help_js2020_lego.html";
        try {
            return FileUtils.getInstance().readAsset(context, helpfilepath);
        } catch (Exception e) {
            DhsLogger.tag(tag).debug("failed to get help file contents from assets", e);
            return "";
        }
    }

    public void submitAdvance(String url, String data, String sessionToken)
    {
        setLoadingFullScreen(true);
        advancesService.postJson(url,data, sessionToken)
                .continueWith(task -> handleSubmitAdvanceResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reads the asset again on every call; nothing is cached.
     */
    public String getHelpText() {
        return readHelpFile();
    }

    public void publishApplySummaryChangeSet(List<ChangeSet> changeSet){
        _liveApplySummaryChangeSet.postValue(changeSet);
    }

    public MakeAPaymentAmountPresentationModel getMakeAPaymentAmountPresentationModel() {
        return makeAPaymentAmountPresentationModel;
    }

    public void publishMakeAPaymentChangeSet(List<ChangeSet> changeSet) {
        _liveMakeAPaymentChangeSet.postValue(changeSet);
    }

    public PaymentOptionsPresentationModel getPaymentOptionsPresentationModel() {
        return makeAPaymentOptionsPresentationModel;
    }

    public void publishOverlayChangeSet(List<ChangeSet> changeSet){
        _liveOverlayChangeSet.postValue(changeSet);
    }

    /**
     * Alert texts and the icon names matched in handleNavigationItem come through here, so the
     * Context must be usable.
     */
    public final String getStringResource(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * Uses deleteJson for the adjustment request.
     */
    public void adjustRepayments(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.deleteJson(url, data, sessionToken)
                .continueWith(task -> handleAdjustRepaymentsResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    public UIState getUiState(){
        return uiState;
    }

    /**
     * uiState is overwritten before the null check, so a null state clears it and skips
     * choreography. The INM warning state only shows the confirm and returns, leaving isReversing
     * and the change sets unchanged. All other states, the summary included, go on to compute
     * isReversing and publish the Choreographer's list.
     */
    public void onUiStateChanged(UIStateEvent event) {
        uiState = event.getState();

        if(uiState == null) {
            return;
        }

        switch (uiState){
            case ADVINMWarningState:
                showIncomeManagedAlert();
                return;
            case ADVSummaryState:
                // The message is requested only when the summary is reached straight from the
                // initial state. It is shown only if the script returns a String; any other result
                // shows nothing.
                if(event.getPreviousState() == UIState.ADVInitialState){
                    Object textResult = advancesJS.callAdvances("getWifePensionJspMessage");
                    if(textResult instanceof String){
                        String text = (String)textResult;
                        new AlertEvent("", text, true, getStringResource(R.string.Ok), false, null).postSticky();
                    }
                }

                break;
        }

        // Set before choreographing, so isReversing() already reflects this transition while the
        // list is built and published.
        isReversing = !uiState.isForwardTransitioning(event.getPreviousState());
        List<ChangeSet> changes = choreographer.choreograph(context, event, session);
        publishChangeSet(changes);
    }

    public ViewAdvancesPresentationModel getViewAdvances() {
        return viewAdvances;
    }

    public void validateAdvanceAmount(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.putJson(url, data, sessionToken)
                .continueWith(task -> handleValidateAdvanceAmountResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Publishes the list from clearHelpDismissal, the same call onBackPressed makes after help was
     * dismissed.
     */
    public void refreshCurrentChangeSet() {
        List<ChangeSet> changes = choreographer.clearHelpDismissal();
        publishChangeSet(changes);
    }

    public void validateAffordability(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.putJson(url, data, sessionToken)
                .continueWith(task -> handleValidateAffordabilityResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * advancesJS doubles as the done flag, so a second call returns before rebuilding any child
     * model. Rhino is started on a background thread, and only after it finishes does
     * onRhinoInitialized load the script. Script calls made before then run before
     * setAdvancesObject has been called.
     */
    public void initModels() {
        if(advancesJS!=null){
            return;
        }

        advancesJS = new AdvancesJS();
        viewAdvances = new ViewAdvancesPresentationModel(context, this, advancesService);
        applyAdvance = new ApplyPresentationModel(session, context, this);
        adjustRepaymentAmountPresentationModel = new AdjustRepaymentAmountPresentationModel(context, this);

        makeAPaymentAmountPresentationModel = new MakeAPaymentAmountPresentationModel(context,this);
        makeAPaymentOptionsPresentationModel = new PaymentOptionsPresentationModel(context,this);

        Task.callInBackground(this::initRhino).continueWith(this::onRhinoInitialized);
    }

    /**
     * Traces the URL and payload, then sends them with patchJson.
     */
    public void validateCredCardPaymentOption(String url, String data, String sessionToken) {
        DhsLogger.tag(tag).trace("validateCredCardPaymentOption url:" + url + " json:" +data);
        setLoadingFullScreen(true);
        advancesService.patchJson(url, data, sessionToken)
                .continueWith(task -> handleCredCardValidationResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    public boolean isAppUtilsEnabled() {
        return appUtils.isEnabled();
    }

    /**
     * Uses uploadJson for this request.
     */
    public void validateRepaymentAmount(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.uploadJson(url, data, sessionToken)
                .continueWith(task -> handleValidateRepaymentAmountResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    public boolean isReversing(){
        return this.isReversing;
    }

    public void selectMakePayment() {
        advancesJS.callAdvances("didSelectMakePayment");
    }

    /**
     * Uses submitJson for this request.
     */
    public void makePayment(String url, String data, String sessionToken) {
        setLoadingFullScreen(true);
        advancesService.submitJson(url, data, sessionToken)
                .continueWith(task -> handleMakePaymentResponse(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Passes the position unchanged to viewAdvances; needs initModels.
     */
    public void selectViewAdvanceItem(int position){
        viewAdvances.showAdvanceAtPosition(position);
    }

    /**
     * Returns true when the press is handled here and false to leave it to the caller. Help comes
     * first. An open overlay is closed; in transaction history this is done by clearing the flag
     * and reposting that state so it is rebuilt. A dismissed-help flag is cleared next. Only then
     * does the current state decide.
     */
    public boolean onBackPressed(){
        if(choreographer.getHelpVisible()) {
            DhsLogger.tag(tag).trace("onBackPressed: HelpShown: true");
            if(uiState == UIState.ADVTransactionHistory){
                choreographer.setHelpVisible(false);
                new UIStateEvent(UIState.ADVTransactionHistory.getCode(), null).postSticky();
            } else {
                List<ChangeSet> changes = choreographer.hideHelp();
                publishChangeSet(changes);
            }
            return true;
        }

        if(choreographer.getHelpDismissed()) {
            List<ChangeSet> changes = choreographer.clearHelpDismissal();
            publishChangeSet(changes);
            return true;
        }

        if(uiState == null){
            return false;
        }

        // Cases are UIState ordinals
        switch(uiState.ordinal()){
            // Reordering the UIState constants changes which states these numbers match. The first
            // two ordinals are left to the caller.
            case 0:
            case 1:
                return false;

            // Back reaches the script only when the apply model's advance type is not selected;
            // either way the press counts as handled.
            case 9:
                if(!applyAdvance.getAdvanceType().isSelected()){
                    advancesJS.callAdvances("didSelectBack");
                }
                break;

            // Handled with no script call, so back has no effect in these two states.
            case 22:
            case 27:
                break;

            default:
                advancesJS.callAdvances("didSelectBack");
        }

        return true;
    }

    public final void selectSubmit(){
        advancesJS.callAdvances("didSelectSubmit");
    }

    /**
     * The failure call sends the same five values in the same order, plus the error message as a
     * sixth.
     */
    public void onCreditCardProcessed(IppPaymentStatusResponse response) {
        if(response.isSuccess()){
            advancesJS.callAdvancesWithArgs("didProcessCreditCard", new Object[]{
                    response.getTransactionId(),
                    response.getAmount(),
                    response.getCardType(),
                    response.getExpiry(),
                    response.getResponseCode()
            });
        } else {
            advancesJS.callAdvancesWithArgs("didFailCreditCard", new Object[]{
                    response.getTransactionId(),
                    response.getAmount(),
                    response.getCardType(),
                    response.getExpiry(),
                    response.getResponseCode(),
                    response.getErrorMessage()
            });
        }

    }

    public final void acceptInmWarning(){
        advancesJS.callAdvances("didAcceptINMWarning");
    }

    public final void showManageAdvanceOptions(){
        advancesJS.executeCommand(() -> AdvancesPresentationModel.this.buildManageAdvanceOptions());
    }

    public void selectAdjustRepayment(){
        advancesJS.callAdvances("didSelectAdjustRepayment");
    }

    /**
     * Compares the item's icon name with string resources in turn; a name matching none does
     * nothing. Back and close share onBackPressed, and its return value is ignored here.
     */
    public final void handleNavigationItem(Item item) {
        DhsLogger.tag(tag).trace("NavigationItemClicked.");
        String iconName = item.getIconName();

        if (getStringResource(R.string.backIcon).equals(iconName) ||
                getStringResource(R.string.closeIcon).equals(iconName)) {
            onBackPressed();
        } else if (getStringResource(R.string.gridIcon).equals(iconName)) {
            showManageAdvanceOptions();
        } else if (getStringResource(R.string.shareIcon).equals(iconName)) {
            new ScreenshotEvent(makeAPaymentOptionsPresentationModel.getScreenshotData()).postSticky();
        } else if (getStringResource(R.string.sm_historyIcon).equals(iconName)) {
            selectTransactionHistory();
        } else if (getStringResource(R.string.checkIcon).equals(iconName)) {
            // The check icon confirms the current step. States with a native sub-model confirm or
            // validate there, two states call the script directly, and all others submit. uiState
            // must be non-null here, because switching on a null enum throws.
            switch(uiState){
                case ADVApplySelectAdvanceTypeState:
                    advancesJS.callAdvances("didConfirmAdvanceTypeSelection");
                    break;

                case ADVApplyUpdateInstalmentDetailsState:
                    applyAdvance.getInstalmentsModel().getDetailsModel().confirm();
                    break;

                case ADVApplyUpdateAdvanceAmountState:
                    applyAdvance.getAdvanceAmountModel().validate();
                    break;

                case ADVApplyUpdateAffordabilityState:
                    applyAdvance.getAffordabilityModel().validate();
                    break;

                case ADVNDISQuestionState:
                    applyAdvance.getNdisModel().confirm();
                    break;

                case ADVActivitiesQuestionState:
                    applyAdvance.getActivitiesModel().confirm();
                    break;

                case ADVFutureActivityQuestionsState:
                    applyAdvance.getFutureActivityModel().confirm();
                    break;

                case ADVMakeAPaymentOptions:
                    makeAPaymentOptionsPresentationModel.confirm();
                    break;

                case ADVMakeAPaymentAmount:
                    makeAPaymentAmountPresentationModel.confirm();
                    break;

                case ADVAdjustRepaymentAmountState:
                    adjustRepaymentAmountPresentationModel.confirm();
                    break;

                case ADVAdjustRepaymentReviewState:
                    advancesJS.callAdvances("didReviewAdjustRepayments");
                    break;

                default:
                    selectSubmit();
            }
        } else if (getStringResource(R.string.helpOutlinedIcon).equals(iconName)) {
            // The help overlay goes out on the main change-set stream.
            Analytics.track("advance_help", null);
            List<ChangeSet> changes = choreographer.buildHelpOverlay(this);
            publishChangeSet(changes);
        } else if (getStringResource(R.string.homeIcon).equals(iconName)) {
            Analytics.track("advance_home", null);
            // Items that need confirmation ask first. Yes posts the same FinishEvent through
            // confirmHomeExit, and No has no action.
            if (item.requiresConfirmation()) {
                new ConfirmEvent(null, String.format(getStringResource(R.string.confirmDataLoss), "return Home"),
                        false, false, getStringResource(R.string.Yes), AdvancesPresentationModel::confirmHomeExit,
                        getStringResource(R.string.No), null).postSticky();
            } else {
                new FinishEvent(true, 0, null).postSticky();
            }
        } else if (getStringResource(R.string.logoutIcon).equals(iconName)) {
            Analytics.track("advance_logout", null);
            // Same confirmation pattern as home, with postLogoutEvent as the Yes action.
            if (item.requiresConfirmation()) {
                new ConfirmEvent(null, String.format(getStringResource(R.string.confirmDataLoss), "logout"),
                        false, false, getStringResource(R.string.Yes), AdvancesPresentationModel::postLogoutEvent,
                        getStringResource(R.string.No), null).postSticky();
            } else {
                LogoutEvent.userLogout().postSticky();
            }
        }
    }

    public void selectRemove() {
        advancesJS.callAdvances("didSelectRemove");
    }

    /**
     * Must run after Rhino init. It reads the global adv object from the shared scope, builds the
     * advances instance from sessionJSONString, stores it on the bridge and then reports the
     * initial state. Either cast throws if the script does not return a NativeObject.
     */
    public final void loadAdvancesScript(){

        NativeObject advancesObj = (NativeObject) advancesJS.getProperty(advancesJS.getSharedJsScope(), "adv");
        NativeObject advances = (NativeObject) advancesJS.callFunction(advancesObj, "createAdvances", new Object[]{sessionJSONString});
        advancesJS.setAdvancesObject(advances);

        AdvancesJavascriptInterface.onUiStateDidChange(UIState.ADVInitialState.getCode(), null);
    }

    /**
     * Refreshes only the navigation for the stored state; change sets are not rebuilt.
     */
    public void reapplyUiState(){
        if(uiState == null){
            return;
        }

        choreographer.updateNavigation(uiState);
    }

    public final void declineInmWarning(){
        advancesJS.callAdvances("didDeclineINMWarning");
    }

    /**
     * Schedules refreshChangeSets on Task.UI_THREAD_EXECUTOR, so it runs on the UI thread rather
     * than a background thread.
     */
    public void loadChangeSetsInBackground() {
        Task.call(this::refreshChangeSets, Task.UI_THREAD_EXECUTOR);
    }
}
