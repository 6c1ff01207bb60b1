package au.gov.welsarix.elvinor.ccm.rhino;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.ccm.State;
import au.gov.welsarix.elvinor.ccm.events.BookAppointmentEvent;
import au.gov.welsarix.elvinor.ccm.events.CancelClaimEvent;
import au.gov.welsarix.elvinor.ccm.events.ClaimDetailsChangedEvent;
import au.gov.welsarix.elvinor.ccm.events.ClaimIndexChangedEvent;
import au.gov.welsarix.elvinor.ccm.events.ClaimsChangedEvent;
import au.gov.welsarix.elvinor.ccm.events.DeclarationEvent;
import au.gov.welsarix.elvinor.ccm.events.FollowExternalLinkEvent;
import au.gov.welsarix.elvinor.ccm.events.GetAccessCodeEvent;
import au.gov.welsarix.elvinor.ccm.events.GetNextStepsEvent;
import au.gov.welsarix.elvinor.ccm.events.GetOnlineClaimsEvent;
import au.gov.welsarix.elvinor.ccm.events.GetReceiptEvent;
import au.gov.welsarix.elvinor.ccm.events.LoadSessionDataEvent;
import au.gov.welsarix.elvinor.ccm.events.NextStepsChangedEvent;
import au.gov.welsarix.elvinor.ccm.events.RemoveTaskEvent;
import au.gov.welsarix.elvinor.ccm.events.ShowFlyupEvent;
import au.gov.welsarix.elvinor.ccm.events.ShowHistoryEvent;
import au.gov.welsarix.elvinor.ccm.events.StateChangeEvent;
import au.gov.welsarix.elvinor.ccm.events.SubmitClaimEvent;
import au.gov.welsarix.elvinor.ccm.events.ValidateBookAppointmentEvent;
import au.gov.welsarix.elvinor.ccm.events.WithdrawClaimEvent;
import au.gov.welsarix.elvinor.ccm.model.Claim;
import au.gov.welsarix.elvinor.ccm.model.Declaration;
import au.gov.welsarix.elvinor.ccm.model.NextStep;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.CountDownEvent;
import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.elvinor.common.events.ProgressEvent;
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;

import app.shared.base.data.analytics.UserAction;
import app.shared.base.data.analytics.AppConfig;
import app.shared.base.data.res.Strings;
import app.shared.base.util.log.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Bridge from the Rhino script scope into the app. Each "on" method logs, posts a sticky event or
 * reports an analytics action. Renaming one of them changes the function name the scripts must
 * call.
 */
public class CcmJavascriptInterface implements Serializable {

    public static final String TAG = "CcmJavascriptInterface";

    public static void init (Scriptable scope) {

        // getMethods returns only public methods, inherited ones included. Only names starting
        // with "on" are installed, so init and getString stay hidden from scripts.
        Method[] methods = CcmJavascriptInterface.class.getMethods();
        String methodName;

        for (Method method : methods) {

            methodName = method.getName();

            if (methodName.startsWith("on")) {
                // Each function is registered under its exact Java name. FunctionObject converts
                // arguments only to a limited set of parameter types, so structured values are
                // taken as Object and cast inside each method.
                scope.put(methodName, scope, new FunctionObject(methodName, method, scope));
            }
        }
    }

    /**
     * This relies on the DHSApplication instance already existing.
     */
    public static String getString(final int stringResource) {

        return DHSApplication.getInstance().getString(stringResource);
    }

    /**
     * Logs a change in the visibility of the claim messages.
     *
     * @param messagesVisible {@code boolean} indicating whether the claim messages are visible
     */
    public static void onClaimMessagesVisibilityChanged(final boolean messagesVisible) {

        Logger.tag(TAG).log("onClaimMessagesVisibilityChanged: Visibility : " + messagesVisible);
    }

    /**
     * Logs whether the "No current claims" message is shown.
     *
     * @param messageVisible {@code boolean} indicating whether the "No current claims" message is currently visible
     */
    public static void onShowNoCurrentClaimsMessage(final boolean messageVisible) {

        Logger.tag(TAG).log("onShowNoCurrentClaimsMessage: " + messageVisible);
    }

    /**
     * Called by the JavaScripts in the SPA portal to follow an external link.
     *
     * @param messageProperty The JavaScript {@link NativeObject} holding the url and the error text.
     */
    public static void onFollowExternalLink(final Object messageProperty) {

        Logger.tag(TAG).log("onFollowExternalLink()");

        // The argument must be a script object, or the cast throws ClassCastException. toString
        // turns each property value into text.
        final NativeObject message = (NativeObject) messageProperty;
        final String url = message.get("url").toString();
        final String error = message.get("error").toString();

        new FollowExternalLinkEvent(url, error).postSticky();
    }

    /**
     * Log message for tracking.
     *
     * @param message The message to log.
     */
    public static void onLog(final String message) {

        Logger.tag(TAG).log(message);
    }

    /**
     * Called by the JavaScripts in the SPA portal to refresh the task engine.
     */
    public static void onRefreshTaskEngine() {

        Logger.tag(TAG).log("onRefreshTasksEngine");
        new RefreshTaskEngineEvent().postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to show a message and return home once it is dismissed.
     *
     * @param messageProperty The JavaScript {@link NativeObject} holding the title and the message.
     */
    public static void onReturnHomeWithMessage(final Object messageProperty) {

        final NativeObject message = (NativeObject) messageProperty;
        final String title = message.get("title").toString();
        final String text = message.get("message").toString();

        // The dismiss callback posts FinishEvent, so the screen closes only after the user
        // dismisses the alert.
        new AlertEvent(title, text, true, getString(Strings.Ok), false, () -> new FinishEvent(true).postSticky()).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to load session data.
     */
    public static void onLoadSessionData(final boolean value) {

        Logger.tag(TAG).log("onLoadSessionData: load = " + value);
        new LoadSessionDataEvent(value).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to get the receipt page.
     */
    public static void onGetReceiptPage(final String title, final String url) {

        Logger.tag(TAG).log("onGetReceiptPage: ClaimId : " + title + " url : " + url);
        new GetReceiptEvent(title, url).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to display a modal dialog on the device.
     *
     * @param title     Modal title.
     * @param address   Modal address
     * @param modalType ModalType address
     */
    public static void onShowVerifyRelationshipModal(final String title, final String address, final String modalType) {

        Logger.tag(TAG).log("onShowVerifyRelationshipModal");
        // The analytics value must be reported between enterAction and leaveAction.
        UserAction engine = AppConfig.getInstance().enterAction("ClaimsViewModal");
        engine.reportValue("ModalType", modalType);
        engine.leaveAction();
        new ShowFlyupEvent(title, address, modalType).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to create a history receipt and show it in an alert.
     *
     * @param messageProperty The JavaScript {@link NativeObject} used to create the {@link Receipt}.
     */
    public static void onCreateHistory(final Object messageProperty) {

        final NativeObject message = (NativeObject) messageProperty;

        final Receipt receipt = new Receipt();
        receipt.setTitle(message.get("title").toString());
        receipt.setDateTxt(message.get("timestamp").toString());
        receipt.setDescription(message.get("message").toString());
        receipt.setNumber(message.get("number").toString());

        // The history entry is posted before the alert. Both use the same receipt fields.
        new HistoryEvent(receipt).postSticky();
        new AlertEvent(receipt.getTitle(), receipt.getDescription(), true, getString(Strings.Ok), false, null).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to set whether the back button should be displayed.
     *
     * @param showBackButton Should the back button be displayed?
     */
    public static void onShowBackButton(final boolean showBackButton) {

        Logger.tag(TAG).log("onShowBackButton: Show : " + showBackButton);
        new NavigationItemDisplayEvent(getString(Strings.backIcon), showBackButton).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to set whether the message button should be displayed.
     *
     * @param showMessageButton Should the message button be displayed?
     */
    public static void onShowMessageButton(final boolean showMessageButton) {

        Logger.tag(TAG).log("onShowMessageButton: Show : " + showMessageButton);
        new NavigationItemDisplayEvent(getString(Strings.ic_chat), showMessageButton).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to set whether the history button should be displayed.
     *
     * @param showHistoryButton Should the history button be displayed?
     */
    public static void onShowHistoryButton(final boolean showHistoryButton) {

        Logger.tag(TAG).log("onShowHistoryButton: Show : " + showHistoryButton);
        new ShowHistoryEvent(showHistoryButton).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the current claim index changes.
     *
     * @param index 0 based index of the current claim
     */
    public static void onClaimIndexChanged(final int index) {

        Logger.tag(TAG).log("onClaimIndexChanged: Index : " + index);
        new ClaimIndexChangedEvent(index).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to change the application state. Legal states are defined by the {@link State} enum.
     *
     * @param state The new application {@link State} expressed as an uppercase string.
     */
    public static void onStateChanged(final String state) {

        Logger.tag(TAG).log(String.format("onStateChanged('%1$s')", state));

        // A null or empty state is ignored.
        if (TextUtils.isEmpty(state)) {
            return;
        }

        // The string must match a State constant name exactly, case included. Otherwise valueOf
        // throws IllegalArgumentException.
        new StateChangeEvent(State.valueOf(state)).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to indicate whether it is loading.
     *
     * @param loading Is the SPA currently loading?
     */
    public static void onLoadingChanged(final boolean loading) {

        Logger.tag(TAG).log("onLoadingChanged: loading : " + loading);
        new ProgressEvent(loading, "Loading...").postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the current claim changes.
     *
     * @param property The JavaScript {@link NativeArray} whose first element is used to create the {@link Claim}.
     */
    public static void onClaimDetailsChanged(final Object property) {

        Logger.tag(TAG).log("onClaimDetailsChanged");

        final NativeArray data = (NativeArray) property;

        // A null or empty array posts nothing. Only element 0 is used, and any further elements
        // are ignored.
        if (data == null || data.isEmpty()) {
            return;
        }

        final NativeObject result = (NativeObject) data.get(0);
        final Claim claim = new Claim(result);

        new ClaimDetailsChangedEvent(claim).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the claims have changed.
     *
     * @param property The JavaScript {@link NativeArray} used to create the list of claims.
     */
    public static void onClaimsChanged(final Object property) {

        // There is no empty guard here. An empty array posts an empty list, which clears the
        // claims.
        final NativeArray data = (NativeArray) property;

        Logger.tag(TAG).log("onClaimsChanged: Claims : " + data.size());

        final List<Claim> newData = new ArrayList<>(data.size());

        for (int index = 0, length = data.size(); index < length; index++) {

            final NativeObject result = (NativeObject) data.get(index);
            final Claim item = new Claim(result);

            newData.add(item);
        }

        new ClaimsChangedEvent(newData).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the claim details have changed.
     *
     * @param property The JavaScript {@link NativeArray} used to create the list of claims.
     */
    public static void onClaimsDetailsChanged(final Object property) {

        // This does the same conversion as onClaimsChanged and posts the same ClaimsChangedEvent
        // type.
        final NativeArray data = (NativeArray) property;

        Logger.tag(TAG).log("onClaimsDetailsChanged: Claims : " + data.size());

        final List<Claim> newData = new ArrayList<>(data.size());

        for (int index = 0, length = data.size(); index < length; index++) {

            final NativeObject result = (NativeObject) data.get(index);
            final Claim item = new Claim(result);

            newData.add(item);
        }

        new ClaimsChangedEvent(newData).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the declaration has changed.
     *
     * @param declarationAvailable Is a declaration available to view?
     * @param declarationExpired   Has the declaration expired?
     * @param reloadOnBack         Reload flag passed on with the event.
     * @param property             The title and HTML of the declaration, if any.
     */
    public static void onDeclarationChanged(final boolean declarationAvailable, final boolean declarationExpired, final boolean reloadOnBack, final Object property) {

        Logger.tag(TAG).log("onDeclarationChanged");

        Event event;

        // Script undefined arrives as an Undefined instance, not null. Both mean no declaration,
        // which posts the event with a null Declaration.
        if (property != null && !(property instanceof Undefined)) {

            final NativeObject result = (NativeObject) property;

            final Object twoTabs1 = result.get("title");
            // Strings built by script concatenation arrive as ConsString, which is not a
            // java.lang.String, so toString flattens them. Plain strings are cast directly, and
            // any other type throws ClassCastException.
            final String title = twoTabs1 instanceof ConsString ? twoTabs1.toString() : (String) twoTabs1;

            final Object twoTab1 = result.get("html");
            final String html = twoTab1 instanceof ConsString ? twoTab1.toString() : (String) twoTab1;

            event = new DeclarationEvent(declarationAvailable, declarationExpired, reloadOnBack, new Declaration(title, html));
        } else {
            event = new DeclarationEvent(declarationAvailable, declarationExpired, reloadOnBack, null);
        }

        event.postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to get the next steps of a claim.
     */
    public static void onGetNextSteps(final String title, final String url) {

        Logger.tag(TAG).log("onGetNextSteps: ClaimId : " + title + " url : " + url);
        new GetNextStepsEvent(title, url).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the next steps have changed.
     *
     * @param property The JavaScript {@link NativeArray}; its first half holds the next steps arrays, its second half the flags.
     */
    public static void onNextStepsChanged(final Object property) {

        final NativeArray data = (NativeArray) property;
        Logger.tag(TAG).log("onNextStepsChanged: NextSteps Claims count : " + data.size());

        final List<List<NextStep>> newData = new ArrayList<>(data.size());
        final List<Boolean> hasNextSteps = new ArrayList<>();

        for (int index = 0, length = data.size(); index < length; index++) {

            // The array is split in halves. Lists come first, then flags, so flag i pairs with
            // list i. For example, size 4 gives lists at 0 and 1 and flags at 2 and 3. An odd size
            // 5 gives 5 / 2 = 2 lists and 3 flags.
            if (index < data.size() / 2) {

                final NativeArray arrayResult = (NativeArray) data.get(index);
                final List<NextStep> newItem = new ArrayList<>(arrayResult.size());

                for (int index2 = 0, length2 = arrayResult.size(); index2 < length2; index2++) {

                    final NativeObject nextStep = (NativeObject) arrayResult.get(index2);
                    final NextStep item = new NextStep(nextStep);

                    newItem.add(item);
                }

                newData.add(newItem);

            } else {

                // Each flag must be a script boolean, or the cast throws ClassCastException.
                hasNextSteps.add((Boolean) data.get(index));
            }
        }

        new NextStepsChangedEvent(newData, hasNextSteps).postSticky();
    }

    /**
     * Called from the Angular SPA to handle the submission of the given {@link Claim}.
     *
     * @param title The title of the submission.
     * @param url   Endpoint to use.
     * @param json  The {@link Claim} as serialised JSON.
     */
    public static void onSubmitClaim(final String title, final String url, final String json) {

        Logger.tag(TAG).log("onSubmitClaim: Url : " + url + ", json : " + json);
        new SubmitClaimEvent(title, url, json).postSticky();
    }

    /**
     * Called from the Angular SPA to handle the withdrawal of the given {@link Claim}.
     *
     * @param title The title of the withdrawal.
     * @param url   Endpoint to use.
     * @param json  The {@link Claim} as serialised JSON.
     */
    public static void onWithdrawClaim(final String title, final String url, final String json) {

        Logger.tag(TAG).log("onWithdrawClaim: Url : " + url + ", json : " + json);
        new WithdrawClaimEvent(title, url, json).postSticky();
    }

    /**
     * Called from the Angular SPA to handle the cancellation of a given {@link Claim}.
     *
     * @param title The title of the cancellation.
     * @param url   Endpoint to use.
     * @param json  The {@link Claim} as serialised JSON.
     */
    public static void onCancelClaim(final String title, final String url, final String json) {

        Logger.tag(TAG).log("onCancelClaim: Url : " + url + ", json : " + json);
        new CancelClaimEvent(title, url, json).postSticky();
    }

    /**
     * Called from the Angular SPA to get the online claims.
     *
     * @param url Endpoint to use.
     */
    public static void onGetOnlineClaims(final String url) {

        Logger.tag(TAG).log("onGetOnlineClaims: url = " + url);
        new GetOnlineClaimsEvent(url).postSticky();
    }

    public static void onGetAccessCode(final String title, final String url) {

        Logger.tag(TAG).log("onGetAccessCode: url = " + url);
        new GetAccessCodeEvent(title, url).postSticky();
    }

    /**
     * The MI methods only report an analytics result. They post no event.
     */
    public static void onCancelClaimMI(final String result) {

        final UserAction engine = AppConfig.getInstance().enterAction("ClaimsCancelClaim");
        engine.reportValue("Result", result);
        engine.leaveAction();

    }

    public static void onWithdrawClaimMI(final String result) {

        final UserAction engine = AppConfig.getInstance().enterAction("ClaimsWithdraw");
        engine.reportValue("Result", result);
        engine.leaveAction();
    }

    public static void onSubmitClaimMI(final String result) {

        final UserAction engine = AppConfig.getInstance().enterAction("ClaimsSubmit");
        engine.reportValue("Result", result);
        engine.leaveAction();
    }

    /**
     * Called by the JavaScripts in the SPA portal when the tasks of a claim are completed.
     *
     * @param nativeArrayResults The value passed by the portal, only logged.
     */
    public static void onSetClaimTasksCompleted(final String nativeArrayResults) {

        Logger.tag(TAG).log(String.format("onSetClaimTasksCompleted(%1$s)", nativeArrayResults));
        // The argument is only logged. RemoveTaskEvent carries no data.
        new RemoveTaskEvent().postSticky();
    }

    /**
     * Used by the portal to indicate the user has selected to book an appointment for the given {@link Claim}.
     *
     * @param claimId     The id of the {@link Claim} selected.
     * @param bookingType The type of booking being made.
     */
    public static void onBookAppointment(final String claimId, final String bookingType) {

        Logger.tag(TAG).log(String.format("onBookAppointment('%1$s', '%2$s')", claimId, bookingType));
        // The event is posted before the analytics action is reported.
        new BookAppointmentEvent(claimId, bookingType).postSticky();
        UserAction engine = AppConfig.getInstance().enterAction("ClaimsBookAppointment");
        engine.reportValue("AppointmentType", bookingType);
        engine.leaveAction();
    }

    /**
     * Used by the portal to validate an appointment booking for the given {@link Claim}.
     *
     * @param claimId The id of the {@link Claim} selected.
     * @param url     The url of the request
     * @param json    The json associated with the request
     */
    public static void onValidateBookAppointment(final String claimId, final String url, final String json) {

        Logger.tag(TAG).log("onValidateBookAppointment: ");
        new ValidateBookAppointmentEvent(claimId, url, json).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to display an alert on the device.
     *
     * @param property The JavaScript {@link NativeObject} used to create this dialog.
     */
    public static void onAlert(final Object property) {

        final NativeObject alert = (NativeObject) property;
        final String title = alert.get("title").toString();
        final String message = alert.get("message").toString();

        new AlertEvent(title, message, true, getString(Strings.Ok), false, null).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to close the screen.
     */
    public static void onClose() {

        Logger.tag(TAG).log("onClose:");
        new FinishEvent(true).postSticky();
    }

    /**
     * Called by the JavaScripts in the SPA portal to update a countdown timer.
     *
     * @param id Used to specify which timer has been updated
     * @param seconds The number of seconds remaining on the timer
     */
    public static void onCountdown(final String id, final double seconds) {

        Logger.tag(TAG).log("onCountdown: Id: " + id + ", Seconds: " + seconds);
        // Script numbers arrive as double and are narrowed to float. Whole-second values such as
        // 90.0 are kept exactly.
        new CountDownEvent(id, (float)seconds).postSticky();
    }
}
