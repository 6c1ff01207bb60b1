/*
 * Hosts the payment flow: a content frame for the current step, a sliding-up layout for overlays,
 * a progress layout and a navigation pager, all driven by the PchPresenter from PresenterHolder.
 * The presenter's changes arrive through the onEvent handlers. A StateChangeEvent stores the new
 * State on the presenter, and applyChoreographState then posts the matching ViewSwapTask; other
 * events fill the presentation models, open or clear overlays and dialogs, or toggle progress.
 * onCreate must run first, since it finds the views and creates the models that handlers and tasks
 * read through the public fields. View changes are posted to Task.UI_THREAD_EXECUTOR.
 */
package au.gov.welsarix.elvinor.pch.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.DataRetrievalEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.core.base.BaseActivity;
import au.gov.welsarix.elvinor.pch.declaration.DeclarationView;
import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningView;
import au.gov.welsarix.elvinor.pch.events.BackIsCancelEvent;
import au.gov.welsarix.elvinor.pch.events.CcbReasonsEvent;
import au.gov.welsarix.elvinor.pch.events.CloseSlidingLayoutEvent;
import au.gov.welsarix.elvinor.pch.events.CreateHistoryEvent;
import au.gov.welsarix.elvinor.pch.events.DoneSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.ObvaLinOptionEvent;
import au.gov.welsarix.elvinor.pch.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.pch.events.HomeEvent;
import au.gov.welsarix.elvinor.pch.events.JavaScriptInteractionEvent;
import au.gov.welsarix.elvinor.pch.events.MessageEvent;
import au.gov.welsarix.elvinor.pch.events.PaymentTypesChangedEvent;
import au.gov.welsarix.elvinor.pch.events.PchAlertEvent;
import au.gov.welsarix.elvinor.pch.events.PchBackSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchConfirmEvent;
import au.gov.welsarix.elvinor.pch.events.PchHelpSelectedEvent;
import au.gov.welsarix.elvinor.pch.events.PchLogoutEvent;
import au.gov.welsarix.elvinor.pch.events.PchProgressEvent;
import au.gov.welsarix.elvinor.pch.events.ReceiptEvent;
import au.gov.welsarix.elvinor.pch.events.RetrievePchDataEvent;
import au.gov.welsarix.elvinor.pch.events.SelectedPaymentTypeChangedEvent;
import au.gov.welsarix.elvinor.pch.events.ShowDoneChangedEvent;
import au.gov.welsarix.elvinor.pch.events.ShowEntryWarningEvent;
import au.gov.welsarix.elvinor.pch.events.ShowImportantInformationEvent;
import au.gov.welsarix.elvinor.pch.events.ShowReadyToSubmitEvent;
import au.gov.welsarix.elvinor.pch.events.StateChangeEvent;
import au.gov.welsarix.elvinor.pch.events.UpdatePaymentChoicesEvent;
import au.gov.welsarix.elvinor.pch.events.WaitingForStateChangeEvent;
import au.gov.welsarix.elvinor.pch.importantinfo.ImportantInformationView;
import au.gov.welsarix.elvinor.pch.model.ReceiptModel;
import au.gov.welsarix.elvinor.pch.model.State;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesView;
import au.gov.welsarix.elvinor.pch.views.PchSlidingLayout;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.widget.BottomSheetConfirmDialog;
import au.gov.welsarix.widget.HelpDialog;

import bolts.Continuation;
import bolts.Task;

import mobile.app.lib.analytics.tracking.ITTracking;
import shared.mobile.core.ui.views.fragments.FragmentNavigator;
import app.common.core.lib.base.events.EventBusHolder;
import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import mobile.app.lib.features.pch.LayoutIds;
import mobile.app.lib.features.pch.NavXmlIds;
import mobile.app.lib.features.pch.PresenterHolder;
import mobile.app.lib.features.pch.StringIds;
import mobile.app.lib.features.pch.ViewIds;
import mobile.app.lib.features.pch.ccbreason.CcbReasonPresentationModel;
import mobile.app.lib.features.pch.declaration.DeclarationPresentationModel;
import mobile.app.lib.features.pch.entrywarning.EntryWarningPresentationModel;
import mobile.app.lib.features.pch.financialyears.FinancialYearsPresentationModel;
import mobile.app.lib.features.pch.importantinfo.ImportantInformationPresentationModel;
import mobile.app.lib.features.pch.navigation.PchNavigationItemClickListener;
import mobile.app.lib.features.pch.options.PaymentOptionsPresentationModel;
import mobile.app.lib.features.pch.presenter.PchPresenter;
import mobile.app.lib.features.pch.types.PaymentTypesPresentationModel;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.mapping.HtmlFormatter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public class PchActivity extends BaseActivity
{

    /**
     * Model for the CCB_REASON step, filled by onEvent(CcbReasonsEvent) and bound by TelleTiaTask.
     * Like the other model fields it is public because the task classes read it through their
     * owner reference.
     */
    public CcbReasonPresentationModel telleTiaModel;
    public EntryWarningPresentationModel entryWarningModel;
    /**
     * Model behind the FINANCIAL_YEAR step, bound by ObvaLinTask and updated from
     * ObvaLinOptionEvent.
     */
    public FinancialYearsPresentationModel obvaLinModel;
    public DeclarationPresentationModel declarationModel;
    public NavigationPager navigationPager;
    public FrameLayout contentFrame;
    public PaymentTypesPresentationModel paymentTypesModel;
    public PaymentOptionsPresentationModel paymentOptionsModel;
    public ImportantInformationPresentationModel importantInformationModel;
    public PchSlidingLayout roadblockLayout;
    /**
     * Holds at most one overlay: each construct method removes all children before adding its
     * view, and onBackPressed reads child 0 to tell which overlay is open.
     */
    public PchSlidingLayout slidingUpLayout;
    public View progressLayout;
    public TextView progressText;
    /**
     * backIsCancel and showDone together pick the navigation XML in resolveNavigationXml; each is
     * set by its own event just before refreshNavigation.
     */
    public boolean backIsCancel;
    public boolean showDone;
    /**
     * Read from the intent extras in onCreate, on a fresh start and on recreation alike.
     */
    public Session session;
    /**
     * Set when the entry warning is requested, so a later ShowEntryWarningEvent(false) clears the
     * sliding layout only if a warning was shown.
     */
    public boolean entryWarningShown;

    /**
     * Builds the launch intent that carries the session under the key onCreate reads back.
     * PresenterHolder.init() runs here, so when the activity is started through this intent the
     * call precedes onCreate's obtainPresenter().initialise().
     */
    public static Intent createIntent(final Context context, final Session session)
    {
        final SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        localDateFormat.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));

        PresenterHolder.init();

        final Intent intent = new Intent(context, PchActivity.class);
        // The key string must match the one passed to getParcelable in onCreate.
        intent.putExtra("au.gov.welsarix.elvinor.fie.SESSION_ARG", session);
        return intent;
    }

    /**
     * Maps the presenter's current state to a screen; states not listed fall to default and change
     * nothing. It reads the state back from the presenter instead of taking it as an argument, so
     * the state must be stored first, as onEvent(StateChangeEvent) does.
     */
    public final void applyChoreographState()
    {
        final State state = getState2();
        Logger.tag("PchMainActivity").debug("choreographState: " + state.name());
        switch (state)
        {
            // INITIAL has no step view yet, so only the loading overlay is shown.
            case INITIAL:
                showLoading();
                break;

            case FINANCIAL_YEAR:
                showFinancialYearView();
                break;

            case PAYMENT_TYPES:
                showPaymentTypeView();
                break;

            case PAYMENT_CHOICES:
                showPaymentOptionsView();
                break;

            case CCB_REASON:
                showTelleTiaView();
                break;

            case RECEIPT:
                showReceiptView();
                // Besides showing the receipt, this state swaps the pager to the receipt
                // navigation and runs a createObservables then removeObservables round trip on the
                // presenter.
                setNavigationXml2(NavXmlIds.navigationReceipt);
                obtainPresenter().createObservables()
                        .continueWith(new Continuation<List<String>, Void>()
                        {
                            @Override
                            public Void then(final Task<List<String>> task) throws Exception
                            {
                                // continueWith runs this whatever the outcome; the list is handed
                                // back to removeObservables only when isCompleted reports true.
                                if (task.isCompleted())
                                {
                                    obtainPresenter().removeObservables(task.getResult());
                                }

                                return null;
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Reads the state from the presenter on every call; the activity keeps no copy of its own.
     */
    public final State getState2()
    {
        return obtainPresenter().getState();
    }

    public final void setNavigationXml2(final int navigationXml)
    {
        // Posted to the UI thread so callers on any thread can change the pager; the final
        // parameter lets the anonymous Callable capture the id.
        Task.call(new Callable<Void>()
                {
                    @Override
                    public Void call() throws Exception
                    {
                        navigationPager.setNavigationXml(navigationXml);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    /**
     * Replaces whatever overlay is open with a new EntryWarningView bound to entryWarningModel. It
     * touches views directly, so in this class it is reached only through showEntryWarningView's
     * UI-thread Callable; the two construct methods below follow the same pattern for important
     * information and the declaration.
     */
    public final void constructEntryWarning()
    {
        Logger.tag("PchMainActivity").debug("constructEntryWarning");
        final EntryWarningView view = new EntryWarningView(this);
        view.layout(this.entryWarningModel);
        this.slidingUpLayout.removeAllViews();
        this.slidingUpLayout.addView(view);
    }

    public final void constructImportantInformation()
    {
        Logger.tag("PchMainActivity").debug("constructImportantInformation");
        final ImportantInformationView view = new ImportantInformationView(this);
        view.layout(this.importantInformationModel);
        this.slidingUpLayout.removeAllViews();
        this.slidingUpLayout.addView(view);
    }

    public final void constructReadyToSubmit()
    {
        Logger.tag("PchMainActivity").debug("constructReadyToSubmit");
        final DeclarationView view = new DeclarationView(this);
        view.layout(this.declarationModel);
        this.slidingUpLayout.removeAllViews();
        this.slidingUpLayout.addView(view);
    }

    @Override
    public void hideProgressBar()
    {
        // Hides the whole progress overlay, text included, on the UI thread.
        Task.call(new Callable<Object>()
                {
                    @Override
                    public Object call() throws Exception
                    {
                        progressLayout.setVisibility(View.GONE);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    /**
     * Clears any open overlay, whatever its type, on the UI thread. The null check covers a call
     * before onCreate has found the layout, and an empty layout is left alone.
     */
    public final void hideSlidingUpLayout()
    {
        Logger.tag("PchMainActivity").debug("hideSlidingUpLayout");
        Task.call(new Callable<Void>()
                {
                    @Override
                    public Void call() throws Exception
                    {
                        if (slidingUpLayout != null && slidingUpLayout.getChildCount() >= 1)
                        {
                            slidingUpLayout.removeAllViews();
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    /**
     * Every presenter access in this class goes through here or through
     * PresenterHolder.getPresenter() directly, so all of them share the holder's presenter.
     */
    public final PchPresenter obtainPresenter()
    {
        return PresenterHolder.getPresenter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(LayoutIds.activityPch);

        contentFrame = (FrameLayout) findViewById(ViewIds.contentFrame);
        navigationPager = (NavigationPager) findViewById(ViewIds.navigationPager);
        // Taps on the pager go to PchNavigationItemClickListener with this activity; the default
        // XML stays until refreshNavigation or the RECEIPT state replaces it.
        navigationPager.setOnNavigationItemClickListener(new PchNavigationItemClickListener(this));
        navigationPager.setNavigationXml(NavXmlIds.navigationDefault);

        // Models are created fresh on each onCreate and before obtainPresenter().initialise() at
        // the end of this method; step tasks and overlays bind their views to these same
        // instances.
        this.obvaLinModel = new FinancialYearsPresentationModel();
        this.paymentTypesModel = new PaymentTypesPresentationModel();
        this.paymentOptionsModel = new PaymentOptionsPresentationModel();
        this.importantInformationModel = new ImportantInformationPresentationModel();
        this.telleTiaModel = new CcbReasonPresentationModel();
        this.declarationModel = new DeclarationPresentationModel();
        this.entryWarningModel = new EntryWarningPresentationModel();

        this.progressLayout = findViewById(ViewIds.progressLayout);
        this.progressText = (TextView) findViewById(ViewIds.progressText);
        this.roadblockLayout = (PchSlidingLayout) findViewById(ViewIds.roadblockLayout);

        this.slidingUpLayout = (PchSlidingLayout) findViewById(ViewIds.slidingUpLayout);

        // A recreated instance starts with no session, so the extras are read again; the intent
        // keeps them across recreation.
        if (this.session == null)
        {
            final Bundle arguments = getIntent().getExtras();

            if (arguments != null)
            {
                this.session = arguments.getParcelable("au.gov.welsarix.elvinor.fie.SESSION_ARG");
            }
        }

        // Called last, once views, models and session are in place.
        obtainPresenter().initialise();
    }

    @Override
    public void onBackPressed()
    {
        // Back is resolved in priority order: an active fragment gets the default behaviour;
        // otherwise an open overlay is closed after the presenter is told which one it was; only
        // with neither does the presenter go back. CloseSlidingLayoutEvent and
        // PchBackSelectedEvent also route through here.
        final Object foregroundFragment = FragmentNavigator.getInstance().getActiveFragment(this);
        if (foregroundFragment != null)
        {
            super.onBackPressed();
            return;
        }

        final LinearLayout slidingUp = this.slidingUpLayout;
        if (slidingUp != null && slidingUp.getChildCount() > 0)
        {
            // Child 0 is the only overlay, since the construct methods keep a single child; a
            // child of any other type is still removed below, with no presenter call.
            final View slidingUpChild = this.slidingUpLayout.getChildAt(0);

            if (slidingUpChild instanceof DeclarationView)
            {
                obtainPresenter().setReadyToSubmitVisible(false);
            }
            else if (slidingUpChild instanceof EntryWarningView)
            {
                obtainPresenter().dismissEntryWarning();
            }
            else if (slidingUpChild instanceof ImportantInformationView)
            {
                obtainPresenter().setImportantInformationVisible(false);
            }

            this.slidingUpLayout.removeAllViews();
            return;
        }

        obtainPresenter().goBack();
    }

    public void onEvent(BackIsCancelEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onBackIsCancelEvent(%1$b)", event.isBackCancel()));
        // Stores the flag, then rebuilds the navigation from both flags.
        backIsCancel = event.isBackCancel();
        refreshNavigation();
    }

    public void onEvent(CcbReasonsEvent event)
    {
        Logger.tag("PchMainActivity").debug("onCcbReasonsEvent");
        this.telleTiaModel.setReasons(event.getReasons());
    }

    public void onEvent(CloseSlidingLayoutEvent event)
    {
        // Sticky events stay on the bus and reach later subscribers again, so this one is removed
        // before acting. Closing takes the back path, which calls goBack when no overlay and no
        // fragment is open.
        eventBus.removeStickyEvent(event);
        onBackPressed();
    }

    public void onEvent(CreateHistoryEvent event)
    {
        Logger.tag("PchMainActivity").debug("onCreateHistoryEvent");
    }

    public void onEvent(DataRetrievalEvent event)
    {
        // Progress follows the retrieval state. JavaScriptInteractionEvent and
        // WaitingForStateChangeEvent use the same pattern, so any of them finishing hides progress
        // that another one started.
        if (event.isInProgress())
        {
            showLoading();
        }
        else
        {
            hideProgressBar();
        }
    }

    public void onEvent(DoneSelectedEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: DoneSelectedEvent");
        obtainPresenter().didSelectDone();
    }

    public void onEvent(ObvaLinOptionEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: IncomeSummaryChangedEvent");
        // Removing the sticky event means the summary is applied once, to the model that
        // ObvaLinTask binds.
        eventBus.removeStickyEvent(event);
        this.obvaLinModel.setObvaLinSummary(event.getObvaLinSummary());
    }

    public void onEvent(GetSessionDataEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: GetSessionDataEvent");
        // Both remote config values default to an empty string when missing; the session read in
        // onCreate must be present for this handler.
        final String startFyTaxYear = this.session.getRemoteConfig().getString("fly.up.startdate", "");
        final String endFyTaxYear = this.session.getRemoteConfig().getString("fly.up.enddate", "");

        obtainPresenter().setSessionData(this.session.getCustomerId(), this.session.getGsk(), this.session.getBaseUrl(), this.session.getSystemDate(), startFyTaxYear, endFyTaxYear);
    }

    public void onEvent(HistoryEvent event)
    {
        Logger.tag("PchMainActivity").debug("onHistoryEvent");
        // The receipt is saved only when the history singleton exists and the event carries one;
        // RESULT_OK is set either way.
        eventBus.removeStickyEvent(event);

        final HistoryPresentationModel historyModel = HistoryPresentationModel.getInstance();
        if (historyModel != null && event.getReceipt() != null)
        {
            historyModel.saveReceipt(event.getReceipt());
        }

        setResult(RESULT_OK);
    }

    public void onEvent(final HomeEvent evt)
    {
        Logger.tag("PchMainActivity").debug("onHomeEvent()");
        obtainPresenter().goHome();
    }

    public void onEvent(JavaScriptInteractionEvent event)
    {
        if (event.isStarting())
        {
            showLoading();
        }
        else
        {
            hideProgressBar();
        }
    }

    public void onEvent(PaymentTypesChangedEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: PaymentTypesChangedEvent");
        paymentTypesModel.setPaymentTypes(event.getFinancialYear(), event.getPaymentTypes());
    }

    public void onEvent(final PchAlertEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onPchAlertEvent('%1$s')", event.getMessage()));

        final int labelId = StringIds.alertOk;
        final String ok = getString(labelId);
        // Re-posts the presenter's alert as a sticky AlertEvent with a single OK button; tapping
        // it returns the event's id to the presenter through dismissAlert.
        EventBusHolder.getInstance().getEventBus()
                .postSticky(new AlertEvent(event
                        .getTitle(), event.getMessage(), false, getString(labelId), false, new OnClickListener()
                {
                    @Override
                    public void onClick()
                    {
                        obtainPresenter().dismissAlert(event.getId());
                    }
                }
                ));
    }

    public void onEvent(PchBackSelectedEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: PchBackSelectedEvent");
        onBackPressed();
    }

    public void onEvent(final PchConfirmEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onPchConfirmEvent('%1$s')", event.getMessage()));

        // Posts a sticky two-button ConfirmEvent; Yes and No both call dismissConfirm with the
        // original event id, passing true and false respectively.
        new ConfirmEvent(event
                .getTitle(), event.getMessage(), false, false, getString(StringIds.confirmYes), new OnClickListener()
        {
            @Override
            public void onClick()
            {
                PresenterHolder.getPresenter().dismissConfirm(event.getId(), true);
            }
        }, getString(StringIds.confirmNo), new OnClickListener()
        {
            @Override
            public void onClick()
            {
                PresenterHolder.getPresenter().dismissConfirm(event.getId(), false);
            }
        }).postSticky();
    }

    public void onEvent(PchHelpSelectedEvent event)
    {
        Logger.tag("PchMainActivity").debug("onPchHelpSelectedEvent");

        getApplicationContext();
        // The help HTML comes from the presenter and is shown in a HelpDialog owned by this
        // activity.
        final String helpHtml = PresenterHolder.getPresenter().getHelpText();
        HelpDialog
                .show(this, helpHtml);

        Logger.tag("PchMainActivity").debug("onEvent: PchHelpSelectedEvent");
    }

    public void onEvent(final PchLogoutEvent event)
    {
        Logger.tag("PchMainActivity").debug("onPchLogoutEvent()");
        obtainPresenter().didSelectLogout();
    }

    public void onEvent(PchProgressEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: PchProgressEvent");

        // Consumes the sticky event, then shows the progress overlay with the event's message or
        // hides it.
        eventBus.removeStickyEvent(event);
        if (event.isVisible())
        {
            showProgressBar(event.getMessage());
        }
        else
        {
            hideProgressBar();
        }
    }

    public void onEvent(final ReceiptEvent event)
    {
        Logger.tag("PchMainActivity").debug("onReceiptEvent");
        final ReceiptModel model = event.getReceiptModel();
        // The receipt model is stored on paymentTypesModel, which ReceiptTask binds, so the
        // receipt screen reads it from there; a submission track is sent afterwards.
        this.paymentTypesModel.setReceipt(model);

        final Receipt receipt = new Receipt(model.getNumber(), event.getReceiptModel()
                .getTitle(), event.getReceiptModel()
                .getNextStepsMessages(), model.getTimestamp());

        // Tracking the status
        ITTracking.sendSubmissionTrack("PCH_UPD", null, null);
    }

    public void onEvent(final RetrievePchDataEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: RetrievePchDataEvent");
        obtainPresenter().retrieveData(event.getUrl());
    }

    public void onEvent(SelectedPaymentTypeChangedEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: SelectedPaymentTypeChangedEvent");
        // The selected type goes to the model that PaymentOptionsTask binds.
        this.paymentOptionsModel.setSelectedPaymentType(event.getSelectedPaymentType());
    }

    public void onEvent(ShowDoneChangedEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onShowDoneChangedEvent(%1$b)", event.isShow()));
        showDone = event.isShow();
        refreshNavigation();
    }

    public void onEvent(ShowEntryWarningEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onShowEntryWarningEvent(%1$b)", event.isShowEntryWarning()));
        // true always builds the warning. false clears the sliding layout only while
        // entryWarningShown is set and then resets the flag, so a second false does nothing.
        if (event.isShowEntryWarning())
        {
            showEntryWarningView();
        }
        else
        {
            if (this.entryWarningShown)
            {
                this.entryWarningShown = false;
                hideSlidingUpLayout();
            }
        }
    }

    public void onEvent(ShowImportantInformationEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onShowImportantInformationEvent(%1$b)", event
                .isShowImportantInformation()));
        // Unlike the entry warning, hiding here is unconditional and clears whichever overlay is
        // open.
        if (event.isShowImportantInformation())
        {
            showImportantInformationView();
        }
        else
        {
            hideSlidingUpLayout();
        }
    }

    public void onEvent(ShowReadyToSubmitEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onShowReadyToSubmitEvent(%1$b)", event.isShow()));
        if (event.isShow())
        {
            // The HTML is set on the model before showReadyToSubmitView posts the build, so the
            // new view lays out from the updated model.
            this.declarationModel.setDeclarationHtml(event.getDeclarationHtml());
            showReadyToSubmitView();
        }
        else
        {
            hideSlidingUpLayout();
        }
    }

    public void onEvent(StateChangeEvent event)
    {
        Logger.tag("PchMainActivity").debug("onEvent: StateChangeEvent " + event.getState().name());

        final PchPresenter presenter = obtainPresenter();
        final State newState = event.getState();
        // A state equal to the presenter's current one is ignored, so a repeated event does not
        // rebuild the screen. For example, at PAYMENT_TYPES a StateChangeEvent(PAYMENT_TYPES)
        // returns at once, while StateChangeEvent(RECEIPT) stores RECEIPT and then runs
        // ReceiptTask.
        if (newState.equals(presenter.getState()))
        {
            return;
        }

        // The state is stored before applyChoreographState because that method reads it back from
        // the presenter.
        presenter.setState(newState);
        applyChoreographState();
    }

    public void onEvent(final MessageEvent event)
    {
        eventBus.removeStickyEvent(event);
        // On the UI thread, the HTML content is shown in a bottom sheet with only a Dismiss button
        // and no listeners. The preference flag is then turned off and the presenter is told the
        // message was shown.
        Task.call(new Callable<Object>()
        {
            @Override
            public Object call() throws Exception
            {
                final Spanned broadeningContent = HtmlFormatter.INSTANCE.fromHtml(event.getContent());

                BottomSheetConfirmDialog
                        .show(PchActivity.this, event
                                .getMessagesLayout(), broadeningContent, event.getTitle(), "", "Dismiss", null, null);

                // Don't show the message again
                PreferenceStore.getInstance()
                        .setBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_PAYMENT_CHOICES, false);

                PchActivity.this.obtainPresenter().onMessageShown();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(UpdatePaymentChoicesEvent event)
    {
        Logger.tag("PchMainActivity").debug(String.format("onUpdatePaymentChoicesEvent('%1$s', '%2$s')", event
                .getUri(), event.getJson()));

        obtainPresenter().updatePaymentChoices(event.getUri(), event.getJson());
    }

    public void onEvent(WaitingForStateChangeEvent event)
    {
        if (event.isWaiting())
        {
            showLoading();
        }
        else
        {
            hideProgressBar();
        }
    }

    public final void refreshNavigation()
    {
        // Call after changing backIsCancel or showDone so the pager reflects both.
        setNavigationXml2(resolveNavigationXml());
    }

    public final int resolveNavigationXml()
    {
        // Either flag selects a cancel layout. Both true gives navigationCancelAndDone and exactly
        // one gives navigationCancelOrDone; for example, backIsCancel=true with showDone=false
        // returns navigationCancelOrDone. Neither flag gives navigationDefault.
        if (backIsCancel || showDone)
        {
            return backIsCancel && showDone ? NavXmlIds.navigationCancelAndDone : NavXmlIds.navigationCancelOrDone;
        }

        return NavXmlIds.navigationDefault;
    }

    public final void showTelleTiaView()
    {
        Logger.tag("PchMainActivity").debug("showTelleTiaView");
        // Each step method posts a new ViewSwapTask to the UI thread; the name passed in is logged
        // by the task and compared in its reuse path.
        Task.call(new TelleTiaTask(this, "showTelleTiaView"), Task.UI_THREAD_EXECUTOR);
    }

    public final void showEntryWarningView()
    {
        // The flag is set on the calling thread before the build is posted, so a
        // ShowEntryWarningEvent(false) handled afterwards sees it.
        this.entryWarningShown = true;
        Task.call(new Callable<Void>()
                {
                    @Override
                    public Void call() throws Exception
                    {
                        constructEntryWarning();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    public final void showFinancialYearView()
    {
        Logger.tag("PchMainActivity").debug("showFinancialYearView");
        Task.call(new ObvaLinTask(this, "showFinancialYearView"), Task.UI_THREAD_EXECUTOR);
    }

    public final void showImportantInformationView()
    {
        Task.call(new Callable<Void>()
                {
                    @Override
                    public Void call() throws Exception
                    {
                        constructImportantInformation();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    public final void showPaymentOptionsView()
    {
        Logger.tag("PchMainActivity").debug("showPaymentOptionsView");
        Task.call(new PaymentOptionsTask(this, "showPaymentOptionsView"), Task.UI_THREAD_EXECUTOR);
    }

    public final void showPaymentTypeView()
    {
        Logger.tag("PchMainActivity").debug("showPaymentTypeView");
        Task.call(new PaymentTypesTask(this, "showPaymentTypeView"), Task.UI_THREAD_EXECUTOR);
    }

    public void showLoading()
    {
        // Shows the progress overlay with the standard loading string.
        showProgressBar(getString(StringIds.progressLoading));
    }

    @Override
    public void showProgressBar(final String text)
    {
        // Visibility and text are set in one UI-thread step, so they change together.
        Task.call(new Callable<Object>()
                {
                    @Override
                    public Object call() throws Exception
                    {
                        progressLayout.setVisibility(View.VISIBLE);
                        progressText.setText(text);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    public final void showReadyToSubmitView()
    {
        Task.call(new Callable<Object>()
                {
                    @Override
                    public Object call() throws Exception
                    {
                        constructReadyToSubmit();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR
        );
    }

    public final void showReceiptView()
    {
        Logger.tag("PchMainActivity").debug("showReceiptView");
        // The receipt uses a PaymentTypesView, so arriving from PAYMENT_TYPES keeps the current
        // view and only scrolls it.
        Task.call(new ReceiptTask(this, "showReceiptView"), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Clears the sliding layouts and swaps the content frame to the task's view,
     * unless a view of that type is already shown.
     */
    public abstract class ViewSwapTask implements Callable<Void>
    {
        /**
         * Logged on each call and compared with "showReceiptView" to decide whether the reuse path
         * scrolls.
         */
        public final String taskName;

        public ViewSwapTask(final String taskName)
        {
            this.taskName = taskName;
        }

        @Override
        public Void call() throws Exception
        {
            Logger.tag("PchMainActivity").debug(String.format("%1$s.call()", taskName));

            // Both sliding layouts are cleared before the reuse check, so any step change closes
            // an open overlay, even when the step view itself is kept.
            if (slidingUpLayout != null && slidingUpLayout.getChildCount() > 0)
            {
                Logger.tag("PchMainActivity").debug(String.format("%1$s.call() hiding slidingUpLayout", taskName));
                slidingUpLayout.removeAllViews();
            }

            if (roadblockLayout != null && roadblockLayout.getChildCount() > 0)
            {
                Logger.tag("PchMainActivity").debug(String.format("%1$s.call() hiding roadblockLayout", taskName));
                roadblockLayout.removeAllViews();
            }

            // getChildAt(0) is null on an empty frame and instanceof is false for null, so the
            // first step shown always builds a view.
            final View childView = contentFrame.getChildAt(0);
            if (isViewOfType(childView))
            {
                // Reuse path: ReceiptTask and PaymentTypesTask both match PaymentTypesView, so
                // reaching the receipt from payment types keeps the view and only scrolls it. The
                // progress overlay is left as it is on this path.
                if ("showReceiptView".equals(taskName) && childView instanceof PaymentTypesView)
                {
                    ((PaymentTypesView) childView).scrollToBottom();
                }

                return null;
            }

            // Rebuild path: progress is hidden, the frame is emptied so it holds one child, the
            // subclass's view is added, and the model from getTransition has start() called only
            // after the view is attached.
            hideProgressBar();
            contentFrame.removeAllViews();
            contentFrame.addView(createView());
            getTransition().start();
            return null;
        }

        /**
         * Builds and lays out the step's view; called only when the frame is not already showing a
         * view of its type.
         */
        public abstract View createView();

        public abstract BasePresentationModel getTransition();

        /**
         * Decides between reuse and rebuild and must accept null, since the frame can be empty.
         */
        public abstract boolean isViewOfType(final View view);
    }
}
