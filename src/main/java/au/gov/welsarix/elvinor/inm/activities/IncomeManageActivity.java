/*
 * Hosts the income-management screen: it reads a Session from its launch intent, initialises a
 * shared INMPresentationModel with the session's customer id, getGsk value, base URL and system
 * date, and binds that model to the activity layout. Each request event that arrives on the event
 * bus is removed from the sticky store and then handed, on the UI thread, to one
 * presentation-model call through a Bolts Task. The fetch, update, filter and validation work
 * therefore all happens inside the model. A faulted or cancelled task is logged and answered with
 * a sticky SNAEvent(true). Back presses go to the model, and history events pass through a
 * metadata flag.
 */
package au.gov.welsarix.elvinor.inm.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.MetaDataEnum;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.inm.events.GetBasicsCardHistoryEvent;
import au.gov.welsarix.elvinor.inm.events.GetExpensesHistoryDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetExpensesSummaryDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetIMHistoryEvent;
import au.gov.welsarix.elvinor.inm.events.GetOrgValidationDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.inm.events.OrgSearchEvent;
import au.gov.welsarix.elvinor.inm.events.RefreshedHistoryListEvent;
import au.gov.welsarix.elvinor.inm.events.StateEvent;
import au.gov.welsarix.elvinor.inm.events.TransferFundsEvent;
import au.gov.welsarix.elvinor.inm.events.UpdateBalanceOnEftposReceiptEvent;
import au.gov.welsarix.elvinor.inm.events.UpdatePaymentDataEvent;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;
import au.gov.welsarix.jscore.model.Session;

import bolts.Task;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import shared.core.lib.common.ui.BR;
import shared.core.lib.common.ui.LayoutIdConstants;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class IncomeManageActivity extends CustomActivity {

    /**
     * Set in onCreate through getOrCreate and used by every handler below; it is null before
     * onCreate runs, which is why onBackPressed checks it.
     */
    public INMPresentationModel presentationModel;

    @Override
    public void onResume() {
        super.onResume();
        // initRhino is called on every resume, not only the first, and only after the superclass
        // has run its own onResume.
        presentationModel.initRhino(this);
    }

    /**
     * Returns null only to fit Task.call's Callable; any exception it throws becomes the task's
     * error, which the continuation in onEvent then sees.
     */
    private Object handleStateChange(StateEvent event) throws Exception {
        presentationModel.setAfterState(event.getAfterState());
        return null;
    }

    public void onEvent(StateEvent event) {
        // Removing the sticky copy first means this request is handled once here and is not handed
        // to a later subscriber again.
        eventBus.removeStickyEvent(event);
        // The state change runs on the UI thread executor, and the continuation runs once the task
        // is done, whether or not it succeeded.
        Task.call(() -> handleStateChange(event), Task.UI_THREAD_EXECUTOR)
                .continueWith(task -> {
                    // On a failed or cancelled task, this handler logs the error and posts a
                    // sticky SNAEvent(true). The other handlers do the same through
                    // observeFailure.
                    if (task.isFaulted() || task.isCancelled()) {
                        Logger.tag("IncomeManageActivity").error(task.getError(), "Failed to change state");
                        AppLog.log("IncomeManagementActivity.onEvent(StateEvent)");
                        new SNAEvent(true).postSticky();
                    }
                    return null;
                });
    }

    /**
     * Attaches a failure check to a handler task. A faulted or cancelled task is logged with the
     * handler label, for example "Failed to handle GetSummaryEvent", and a sticky SNAEvent(true)
     * is posted. A task that succeeds passes through with nothing done, and the continuation's own
     * result is discarded.
     */
    private void observeFailure(Task<Object> task, String handler) {
        task.continueWith(t -> {
            if (t.isFaulted() || t.isCancelled()) {
                Logger.tag("IncomeManageActivity").error(t.getError(), "Failed to handle " + handler);
                new SNAEvent(true).postSticky();
            }
            return null;
        });
    }

    private Object handleGetSummary(GetSummaryEvent event) throws Exception {
        presentationModel.fetchSummary(event.getUrl());
        return null;
    }

    /**
     * Each onEvent below takes the same steps: drop the sticky event, run the matching handle
     * method on the UI thread, and pass that task to observeFailure with the event's class name as
     * the label.
     */
    public void onEvent(GetSummaryEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleGetSummary(event), Task.UI_THREAD_EXECUTOR), "GetSummaryEvent");
    }

    private Object handleExpensesSummaryData(GetExpensesSummaryDataEvent event) throws Exception {
        presentationModel.fetchExpensesSummary(event.getUrl());
        return null;
    }

    public void onEvent(GetExpensesSummaryDataEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleExpensesSummaryData(event), Task.UI_THREAD_EXECUTOR), "GetExpensesSummaryDataEvent");
    }

    private Object handleExpensesHistoryData(GetExpensesHistoryDataEvent event) throws Exception {
        presentationModel.fetchExpensesHistory(event.getUrl());
        return null;
    }

    public void onEvent(GetExpensesHistoryDataEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleExpensesHistoryData(event), Task.UI_THREAD_EXECUTOR), "GetExpensesHistoryDataEvent");
    }

    private Object handleOrgValidationData(GetOrgValidationDataEvent event) throws Exception {
        presentationModel.fetchOrgValidationData(event.getUrl());
        return null;
    }

    public void onEvent(GetOrgValidationDataEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleOrgValidationData(event), Task.UI_THREAD_EXECUTOR), "GetOrgValidationDataEvent");
    }

    private Object handleIMHistory(GetIMHistoryEvent event) throws Exception {
        presentationModel.fetchIncomeManagementHistory(event.getUrl());
        return null;
    }

    public void onEvent(GetIMHistoryEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleIMHistory(event), Task.UI_THREAD_EXECUTOR), "GetIMHistoryEvent");
    }

    private Object handleBasicsCardHistory(GetBasicsCardHistoryEvent event) throws Exception {
        presentationModel.fetchBasicsCardHistory(event.getUrl());
        return null;
    }

    public void onEvent(GetBasicsCardHistoryEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleBasicsCardHistory(event), Task.UI_THREAD_EXECUTOR), "GetBasicsCardHistoryEvent");
    }

    private Object handleUpdateBalanceOnEftposReceipt(UpdateBalanceOnEftposReceiptEvent event) throws Exception {
        // Unlike the plain fetches, this handler and the next two pass both the event's URL and
        // its JSON to the model.
        presentationModel.updateBalanceOnEftpos(event.getUrl(), event.getJson());
        return null;
    }

    public void onEvent(UpdateBalanceOnEftposReceiptEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleUpdateBalanceOnEftposReceipt(event), Task.UI_THREAD_EXECUTOR), "UpdateBalanceOnEftposReceiptEvent");
    }

    private Object handleTransferFunds(TransferFundsEvent event) throws Exception {
        presentationModel.transferFunds(event.getUrl(), event.getJson());
        return null;
    }

    public void onEvent(TransferFundsEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleTransferFunds(event), Task.UI_THREAD_EXECUTOR), "TransferFundsEvent");
    }

    private Object handleUpdatePaymentData(UpdatePaymentDataEvent event) throws Exception {
        presentationModel.updatePaymentData(event.getUrl(), event.getJson());
        return null;
    }

    public void onEvent(UpdatePaymentDataEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleUpdatePaymentData(event), Task.UI_THREAD_EXECUTOR), "UpdatePaymentDataEvent");
    }

    private Object handleRefreshedHistoryList(RefreshedHistoryListEvent event) throws Exception{
        // Passes the event's history array to filterHistory; no URL is involved.
        presentationModel.filterHistory(event.getHistoryArr());
        return null;
    }

    public void onEvent(RefreshedHistoryListEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleRefreshedHistoryList(event), Task.UI_THREAD_EXECUTOR), "RefreshedHistoryListEvent");
    }

    private Object handleValidationError(ValidationErrorEvent event) throws Exception {
        // Hands the whole event to the model rather than just a URL.
        presentationModel.processValidationEvent(event);
        return null;
    }

    public void onEvent(ValidationErrorEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleValidationError(event), Task.UI_THREAD_EXECUTOR), "ValidationErrorEvent");
    }

    private Object handleOrgSearch(OrgSearchEvent event) throws Exception {
        presentationModel.fetchOrgSearchResults(event.getUrl());
        return null;
    }

    public void onEvent(OrgSearchEvent event) {
        eventBus.removeStickyEvent(event);
        observeFailure(Task.call(() -> handleOrgSearch(event), Task.UI_THREAD_EXECUTOR), "OrgSearchEvent");
    }

    @Override
    public void onEvent(HistoryEvent event) {
        Logger.tag("IncomeManageActivity").debug("onEvent(HistoryEvent(${event.receipt.description})");
        // CREATE_HISTORY_ITEM defaults to true, so without that metadata the superclass handles
        // the event; when it is false, the sticky event is cleared and nothing else happens.
        if (!AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.removeStickyEvent(event);
            return;
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is fetched or created before the extras check, so it exists even when onCreate
        // then throws.
        presentationModel = INMPresentationModel.getOrCreate(this);
        final Bundle extras = getIntent().getExtras();
        // A launch with no extras, or with no "session" parcelable, is a hard failure; newIntent
        // is the path that supplies both.
        if (extras == null) {
            throw new RuntimeException("Failed to find extras");
        }
        Session session = (Session) extras.getParcelable("session");
        if (session == null) {
            throw new RuntimeException("Failed to find session");
        }
        // The model must be initialised before binding, so that the layout's first bind sees a
        // model that already holds the session values.
        presentationModel.initialise(this, session.getCustomerId(), session.getGsk(), session.getBaseUrlWithTrailingSlash(), session.getSystemDate());
        ViewDataBinding binding = DataBindingUtil.setContentView(this, LayoutIdConstants.activityIncomeManage);
        // Exposes the model to the layout as its "model" variable; making this activity the
        // lifecycle owner lets bound LiveData follow the activity's lifecycle.
        binding.setVariable(BR.model, presentationModel);
        binding.setLifecycleOwner(this);
    }

    /**
     * Builds the launch intent this class expects: the Session goes under the "session" key that
     * onCreate looks up.
     */
    public static Intent newIntent(Context parent, Session session) {
        Intent intent = new Intent(parent, IncomeManageActivity.class);
        intent.putExtra("session", session);
        return intent;

    }

    @Override
    public void onBackPressed() {
        // While a model exists, back handling is left entirely to it and the superclass is not
        // called; the default back behaviour runs only when there is no model.
        if (presentationModel != null) {
            presentationModel.handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
