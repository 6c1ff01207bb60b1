/*
 * Hosts a multi-page payments and arrangements flow that a session created through
 * MyoServiceLocator drives over the event bus. createIntent packs the session values into extras.
 * onCreate builds one presenter per page and starts the session. The presenters share three lazily
 * created presentation models, and event handlers fill those models. Each StateEvent runs
 * applyState, which queues a PageTask on the UI thread to swap the page view into rootLayout and
 * set the heading and navigation bar. The PageTask also records the page's presenter in
 * currentPresenter, to which later events are routed by the interfaces it implements. Navigation
 * clicks go back to the session, help and DPO-warning overlays sit in slidingLayout, and a
 * storage-permission flow handles image sharing.
 */
package au.gov.welsarix.elvinor.myo.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import app.common.core.lib.base.events.EventBusHolder;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.core.base.BaseActivity;
import au.gov.welsarix.elvinor.ipp.events.IppEvent;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.elvinor.ipp.model.IppPaymentStatusResponse;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;
import au.gov.welsarix.elvinor.myo.AppResources;
import au.gov.welsarix.elvinor.myo.AppResources.IdResources;
import au.gov.welsarix.elvinor.myo.AppResources.LayoutResources;
import au.gov.welsarix.elvinor.myo.AppResources.StringResources;
import au.gov.welsarix.elvinor.myo.AppResources.StyleResources;
import au.gov.welsarix.elvinor.myo.AppResources.XmlResources;
import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseMyoView;
import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BasePresenter3;
import au.gov.welsarix.elvinor.myo.DeclarationPresenter;
import au.gov.welsarix.elvinor.myo.DoneButtonPresenter;
import au.gov.welsarix.elvinor.myo.EditingPresenter;
import au.gov.welsarix.elvinor.myo.HideShowPresenter;
import au.gov.welsarix.elvinor.myo.MyoServiceLocator;
import au.gov.welsarix.elvinor.myo.MyoSlidingLayout;
import au.gov.welsarix.elvinor.myo.WithholdingsPresenter;
import au.gov.welsarix.elvinor.myo.additionalquestions.AdditionalQuestionsContract;
import au.gov.welsarix.elvinor.myo.additionalquestions.AdditionalQuestionsPresenterImpl;
import au.gov.welsarix.elvinor.myo.additionalquestions.AdditionalQuestionsView;
import au.gov.welsarix.elvinor.myo.amount.AmountContract;
import au.gov.welsarix.elvinor.myo.amount.AmountPresenterImpl;
import au.gov.welsarix.elvinor.myo.amount.AmountView;
import au.gov.welsarix.elvinor.myo.cardreceipt.CardReceiptContract;
import au.gov.welsarix.elvinor.myo.cardreceipt.CardReceiptPresenterImpl;
import au.gov.welsarix.elvinor.myo.debtmanagement.DebtManagementContract;
import au.gov.welsarix.elvinor.myo.debtmanagement.DebtManagementPresenterImpl;
import au.gov.welsarix.elvinor.myo.debtmanagement.DebtManagementView;
import au.gov.welsarix.elvinor.myo.directdebit.DirectDebitContract;
import au.gov.welsarix.elvinor.myo.directdebit.DirectDebitPresenterImpl;
import au.gov.welsarix.elvinor.myo.directdebit.DirectDebitView;
import au.gov.welsarix.elvinor.myo.dpowarning.DpoWarningView;
import au.gov.welsarix.elvinor.myo.events.AmountChangedEvent;
import au.gov.welsarix.elvinor.myo.events.CardReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.ChangeNavigationPagerEvent;
import au.gov.welsarix.elvinor.myo.events.DeclarationTextEvent;
import au.gov.welsarix.elvinor.myo.events.DirectDebitDetailsEvent;
import au.gov.welsarix.elvinor.myo.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.myo.events.HideShowEvent;
import au.gov.welsarix.elvinor.myo.events.MyoPaymentOptionsChangedEvent;
import au.gov.welsarix.elvinor.myo.events.MyoProgressEvent;
import au.gov.welsarix.elvinor.myo.events.NextStepsEvent;
import au.gov.welsarix.elvinor.myo.events.OutstandingBalanceEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementAmountUpdateEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementChangedEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentHistoryEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentOptionSelectedEvent;
import au.gov.welsarix.elvinor.myo.events.ReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.ShareImageEvent;
import au.gov.welsarix.elvinor.myo.events.ShowDPOWarningEvent;
import au.gov.welsarix.elvinor.myo.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.myo.events.ShowDoneButtonEvent;
import au.gov.welsarix.elvinor.myo.events.StateEvent;
import au.gov.welsarix.elvinor.myo.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.myo.events.WhenChangedEvent;
import au.gov.welsarix.elvinor.myo.events.WithholdingsReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.WithholdingsSummaryEvent;
import au.gov.welsarix.elvinor.myo.help.HelpView;
import au.gov.welsarix.elvinor.myo.hvdtnextsteps.HvdtNextStepsContract;
import au.gov.welsarix.elvinor.myo.hvdtnextsteps.HvdtNextStepsPresenterImpl;
import au.gov.welsarix.elvinor.myo.ipp.IppContract;
import au.gov.welsarix.elvinor.myo.ipp.IppPresenterImpl;
import au.gov.welsarix.elvinor.myo.model.HideShowValues;
import au.gov.welsarix.elvinor.myo.nextsteps.NextStepsContract;
import au.gov.welsarix.elvinor.myo.nextsteps.NextStepsPresenterImpl;
import au.gov.welsarix.elvinor.myo.nextsteps.NextStepsView;
import au.gov.welsarix.elvinor.myo.paymentoptions.PaymentOptionsContract;
import au.gov.welsarix.elvinor.myo.paymentoptions.PaymentOptionsPresenterImpl;
import au.gov.welsarix.elvinor.myo.paymentoptions.PaymentOptionsView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;
import au.gov.welsarix.elvinor.myo.repaymenthistory.RepaymentHistoryContract;
import au.gov.welsarix.elvinor.myo.repaymenthistory.RepaymentHistoryPresenterImpl;
import au.gov.welsarix.elvinor.myo.repaymenthistory.RepaymentHistoryView;
import au.gov.welsarix.elvinor.myo.setupplan.DeclarationSheet;
import au.gov.welsarix.elvinor.myo.setupplan.SetupPlanContract;
import au.gov.welsarix.elvinor.myo.setupplan.SetupPlanPresenter;
import au.gov.welsarix.elvinor.myo.setupplan.SetupPlanView;
import au.gov.welsarix.elvinor.myo.summary.SummaryContract;
import au.gov.welsarix.elvinor.myo.summary.SummaryPresenterImpl;
import au.gov.welsarix.elvinor.myo.viewarrangement.ViewArrangementContract;
import au.gov.welsarix.elvinor.myo.viewarrangement.ViewArrangementPresenterImpl;
import au.gov.welsarix.elvinor.myo.viewarrangement.ViewArrangementView;
import au.gov.welsarix.elvinor.myo.what.WhatContract;
import au.gov.welsarix.elvinor.myo.what.WhatPresenterImpl;
import au.gov.welsarix.elvinor.myo.what.WhatView;
import au.gov.welsarix.elvinor.myo.when.WhenContract;
import au.gov.welsarix.elvinor.myo.when.WhenPresenterImpl;
import au.gov.welsarix.elvinor.myo.when.WhenView;
import au.gov.welsarix.elvinor.myo.withholdingsedit.WithholdingsEditContract;
import au.gov.welsarix.elvinor.myo.withholdingsedit.WithholdingsEditPresenterImpl;
import au.gov.welsarix.elvinor.myo.withholdingssummary.WithholdingsSummaryContract;
import au.gov.welsarix.elvinor.myo.withholdingssummary.WithholdingsSummaryPresenterImpl;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Single activity for the whole flow; pages are views swapped inside rootLayout rather than
 * separate activities, and it also receives navigation bar clicks through onClick.
 */
public class MoneyYouOweActivity extends BaseActivity implements NavigationPager.OnNavigationItemClickListener {
    private static final String TAG = "MoneyYouOweActivity";
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState; the state is stored by
     * its enum constant name and read back with State.valueOf.
     */
    private static final String KEY_READY = "ready";
    private static final String KEY_HIDE_SHOW = "hideShow";
    private static final String KEY_STATE = "currentState";

    private TextView headingView;
    private FrameLayout rootLayout;
    private NavigationPager navigationPager;
    /**
     * Shown while a MyoProgressEvent reports busy, and hidden again whenever PageTask swaps in a
     * new page.
     */
    private View progressBarContainer;

    /**
     * Presenter of the page now shown; it is null until the first PageTask swaps a view in and is
     * set only there. Event handlers and button clicks check it with instanceof against capability
     * interfaces (editing, sharing, declaration, validation, done button, withholdings, hide/show)
     * and only log when it doesn't match.
     */
    private BasePresenter2 currentPresenter;

    /**
     * Overlay container holding at most one help or DPO-warning view; it is emptied on every page
     * change and consumed by the first back press.
     */
    private MyoSlidingLayout slidingLayout;
    /**
     * Last text received in a DeclarationTextEvent; the declaration sheet reads it when opened, so
     * it is null if no such event arrived first.
     */
    private String declarationText;

    /**
     * One presenter per page, package-private and created fresh in onCreate; PageTask reads them
     * when swapping pages and event handlers call them directly.
     */
    SummaryContract.Presenter summaryPresenter;
    DebtManagementContract.Presenter debtManagementPresenter;
    AdditionalQuestionsContract.Presenter additionalQuestionsPresenter;
    DirectDebitContract.Presenter directDebitPresenter;
    NextStepsContract.Presenter nextStepsPresenter;
    SetupPlanContract.Presenter setupPlanPresenter;
    PaymentOptionsContract.Presenter paymentOptionsPresenter;
    AmountContract.Presenter amountPresenter;
    IppContract.Presenter ippPresenter;
    WhatContract.Presenter whatPresenter;
    WhenContract.Presenter whenPresenter;
    ViewArrangementContract.Presenter viewArrangementPresenter;
    RepaymentHistoryContract.Presenter repaymentHistoryPresenter;
    CardReceiptContract.Presenter cardReceiptPresenter;
    WithholdingsSummaryContract.Presenter withholdingsSummaryPresenter;
    WithholdingsEditContract.Presenter withholdingsEditPresenter;
    HvdtNextStepsContract.Presenter hvdtNextStepsPresenter;

    /**
     * False on a fresh start until the SUMMARY state is applied; while false, back presses finish
     * the activity instead of asking the session to go back. It is saved and restored with the
     * instance state.
     */
    private volatile boolean ready;

    /**
     * Created on first use by the getters near the end of the class; several presenters receive
     * the same instance, so values set here by event handlers are seen by all pages built on that
     * model.
     */
    private PaymentPresentationModel paymentModel;
    private PaymentArrangementPresentationModel paymentArrangementModel;
    private WithholdingsSummaryPresentationModel withholdingsSummaryModel;
    /**
     * Holds the image to share while storage permission is requested; clearShareImage recycles its
     * bitmap and drops it.
     */
    private ShareImageEvent shareImageEvent;

    /**
     * Visibility flags from HideShowEvent that pick the summary page's navigation bar and drive
     * the DPO and make-payment choices; onRestoreInstanceState replaces this object with the saved
     * one.
     */
    HideShowValues hideShowValues = new HideShowValues();
    /**
     * Last state passed to applyState; null until the first state arrives, in which case the saved
     * state name is null too.
     */
    private State currentState;

    /**
     * Builds the launch intent from raw session values; the system date is stored as a string and
     * the service locator is initialised as a side effect before the activity starts, so onCreate
     * can call MyoServiceLocator.getInstance().
     */
    public static Intent createIntent(Context context,
                                      String crn,
                                      String gsk,
                                      String baseUrl,
                                      Date systemDate) {
        // A fixed English locale and Sydney time zone make the "yyyy/MM/dd" string, four-digit
        // year then two-digit month and day, independent of device settings, so the day near
        // midnight follows Sydney time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        Intent intent = new Intent(context, MoneyYouOweActivity.class);
        intent.putExtra("crn", crn);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("gsk", gsk);
        intent.putExtra("systemDate", dateFormat.format(systemDate));

        MyoServiceLocator.initialise();

        return intent;
    }

    /**
     * The launch intent for a signed-in session.
     */
    public static Intent createIntent(Context context, Session session) {
        // The session's customer id becomes the "crn" extra.
        return createIntent(context, session.getCustomerId(), session.getGsk(), session.getBaseUrl(), session.getSystemDateObject());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.myo_activity);

        headingView = (TextView) findViewById(IdResources.tv_heading);
        rootLayout = (FrameLayout) findViewById(IdResources.root);
        navigationPager = (NavigationPager) findViewById(IdResources.navigation_bar);
        // This activity receives every navigation item click through onClick below.
        navigationPager.setOnNavigationItemClickListener(this);
        progressBarContainer = findViewById(IdResources.progress_bar_container);
        slidingLayout = (MyoSlidingLayout) findViewById(IdResources.slidingUpLayout);

        // initialise presenters to handle view logic
        summaryPresenter = new SummaryPresenterImpl(this);
        // The debt-management presenter holds the hideShowValues object itself, which is why
        // onRestoreInstanceState rebuilds it after replacing that field.
        debtManagementPresenter = new DebtManagementPresenterImpl(this, hideShowValues);
        // Each getter returns the cached model, so the arrangement presenters below all share one
        // PaymentArrangementPresentationModel, and the payment presenters share one
        // PaymentPresentationModel.
        additionalQuestionsPresenter = new AdditionalQuestionsPresenterImpl(this, getPaymentArrangementModel());
        directDebitPresenter = new DirectDebitPresenterImpl(this, getPaymentArrangementModel());
        nextStepsPresenter = new NextStepsPresenterImpl(this);
        hvdtNextStepsPresenter = new HvdtNextStepsPresenterImpl(this, getPaymentArrangementModel());
        setupPlanPresenter = new SetupPlanPresenter(this, getPaymentArrangementModel());
        paymentOptionsPresenter = new PaymentOptionsPresenterImpl(this);
        amountPresenter = new AmountPresenterImpl(this, getPaymentModel());
        ippPresenter = new IppPresenterImpl(this, getPaymentModel());
        whatPresenter = new WhatPresenterImpl(this, getPaymentArrangementModel());
        whenPresenter = new WhenPresenterImpl(this, getPaymentArrangementModel());
        viewArrangementPresenter = new ViewArrangementPresenterImpl(this, getPaymentArrangementModel());
        repaymentHistoryPresenter = new RepaymentHistoryPresenterImpl(this);
        cardReceiptPresenter = new CardReceiptPresenterImpl(this, getPaymentModel());
        withholdingsSummaryPresenter = new WithholdingsSummaryPresenterImpl(this, getWithholdingsSummaryModel());
        withholdingsEditPresenter = new WithholdingsEditPresenterImpl(this, getWithholdingsSummaryModel());

        // Only on first creation; after a recreation the session is not rebuilt and the page
        // returns through onRestoreInstanceState.
        if (savedInstanceState == null) {
            // Create Native session in MYO Activity
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // Missing extras means the activity was not started through createIntent.
                throw new RuntimeException("This activity must be created using the build() factory method.");
            }
            String crn = extras.getString("crn");
            String gsk = extras.getString("gsk");
            String baseUrl = extras.getString("baseUrl");
            String systemDateString = extras.getString("systemDate");
            // Back presses finish the activity until the session moves to SUMMARY.
            ready = false;
            // The four extras are concatenated into a JSON object with one "session" member
            // holding customerId, gsk, baseUrl and systemDate, in the form createSession takes.
            String sessionJson = "{\"session\":{\"customerId\":\"" + crn + "\", \"gsk\":\"" + gsk + "\", \"baseUrl\":\"" + baseUrl + "\", \"systemDate\":\"" + systemDateString + "\"}}";

            Log.d(TAG, "onCreate: session JSON created");
            // From here the session drives the screen by posting the events handled by the onEvent
            // methods below; the application context is passed, not the activity.
            MyoServiceLocator.getInstance().createSession(getApplicationContext(), sessionJson);
            // The payment model used by the amount, card payment and card receipt presenters is
            // given the base URL and gsk here only, on first creation.
            getPaymentModel().setBaseUrl(baseUrl);
            getPaymentModel().setGsk(gsk);
        }
    }

    /**
     * The script posts its events sticky while the screen is created (from createSession on), so
     * the screen registers for sticky events before the base class registers it.
     */
    @Override
    public void onResume() {
        // The check keeps a later resume from registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
        // Called after registering so that the sticky registration comes before whatever the base
        // class does on resume.
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flag, the hide/show values and the state name; the name is null when no state
        // has been applied yet.
        outState.putBoolean(KEY_READY, ready);
        outState.putParcelable(KEY_HIDE_SHOW, hideShowValues);
        outState.putString(KEY_STATE, currentState == null ? null : currentState.name());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to false if the key is missing.
        ready = savedInstanceState.getBoolean(KEY_READY, false);
        hideShowValues = savedInstanceState.getParcelable(KEY_HIDE_SHOW);
        // Rebuilt so the debt-management page works on the restored hide/show object rather than
        // the one made in onCreate.
        debtManagementPresenter = new DebtManagementPresenterImpl(this, hideShowValues);

        String currentStateName = savedInstanceState.getString(KEY_STATE);
        // A null or empty name means no state was applied before saving, so no page is restored
        // and the screen waits for the next StateEvent.
        if (TextUtils.isEmpty(currentStateName)) {
            Log.w(TAG, "onRestoreInstanceState: currentStateName not saved.");
        } else {
            // valueOf throws IllegalArgumentException if the saved name doesn't match a State
            // constant.
            currentState = State.valueOf(currentStateName);
            Log.d(TAG, "restoring current state as '" + currentState.name() + "'");
            // Re-showing the page goes through the same path as a StateEvent, so restoring SUMMARY
            // also sets ready again.
            applyState(currentState);
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles any pending share bitmap, so it isn't held past the activity's life.
        clearShareImage();
        super.onDestroy();
    }

    //Entry point to handle different state
    private void applyState(State state) {
        Log.d(TAG, "choreographState: " + state.name());
        // Recorded before the switch, so even INITIAL is what onSaveInstanceState stores.
        currentState = state;

        switch (state) {
            case INITIAL:
                // INITIAL shows no page.
                break;

            case SUMMARY:
                // The only place ready becomes true; from now on back presses go to the session's
                // goBack.
                ready = true;
                // continueWith runs the continuation after the page task ends, whether it
                // succeeded or failed, so the overview is shown on the summary view just put in
                // place.
                showSummary().continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        summaryPresenter.showOverview();
                        return null;
                    }
                });
                break;

            case SUMMARY_MORE_INFO:
                // Same summary page, then its more-info section; unlike SUMMARY this doesn't set
                // ready.
                showSummary().continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        summaryPresenter.showMoreInfo();
                        return null;
                    }
                });
                break;

            case DEBT_MANAGEMENT:
                showDebtManagement();
                break;

            case PAYMENT_OPTIONS:
                // The payment-options page serves two flows; here it preselects the option stored
                // in the payment model and uses the make-payment title, while PLAN_HOW uses the
                // arrangement model's option and the arrangement title.
                paymentOptionsPresenter.selectPaymentOptionById(getPaymentModel().getPaymentOption());
                showPaymentOptions(AppResources.StringResources.myo_makeAPayment);
                break;

            case AMOUNT:
                showAmount();
                break;

            case CARD_PAYMENT:
                showCardPayment();
                break;

            case NEXT_STEPS:
                showNextSteps();
                break;

            case VIEW_PAYMENT_ARRANGEMENT:
                showViewPaymentArrangement();
                break;

            case SET_UP_PAYMENT_PLAN:
                showSetUpPaymentPlan();
                break;

            case PLAN_HOW:
                paymentOptionsPresenter.selectPaymentOptionById(getPaymentArrangementModel().getPaymentOption());
                showPaymentOptions(AppResources.StringResources.myo_set_up_your_payment_arrangement);
                break;

            case PLAN_WHAT:
                showWhatView();
                break;

            case PLAN_WHEN:
                showWhenView();
                break;

            case DIRECT_DEBIT:
                showDirectDebit();
                break;

            case ADDITIONAL_QUESTIONS:
                showAdditionalQuestions();
                break;

            case HVDT_NEXT_STEPS:
                showHvdtNextSteps();
                break;

            case ARRANGEMENT_RECEIPT:
                // No PageTask runs, so the current page, heading, navigation bar and
                // currentPresenter are left as they are and the setup-plan presenter shows the
                // receipt itself.
                setupPlanPresenter.showReceipt();
                break;

            case REPAYMENT_HISTORY:
                showRepaymentHistory();
                break;

            case CARD_RECEIPT:
                showCardReceipt();
                break;

            case VIEW_WITHHOLDINGS:
                showWithholdingsSummary();
                break;

            case ADJUST_WITHHOLDING:
                showWithholdingsEdit();
                break;

            case WITHHOLDING_RECEIPT:
                showWithholdingsEdit();
                break;

            default:
                // Any State constant not listed above stops with an exception naming it.
                throw new RuntimeException("Unhandled state: " + state.name());
        }

    }

    //PageTask is view updation, model call typically belongs to presenter class
    private Task<Void> showSummary() {
        // Each show method wraps a PageTask on the UI thread executor, so callers on any thread
        // can switch pages; the returned task lets applyState chain work after the view is in
        // place.
        return Task.call(new PageTask("summary") {

            @Override
            boolean isPageView(View view) {
                return view instanceof SummaryContract.SummaryView;
            }

            @Override
            BasePresenter2 presenter() {
                return summaryPresenter;
            }

            @Override
            View createView() {
                return (View) summaryPresenter.getView();
            }

            @Override
            int navigationId() {
                // Checked in order, for example: DPO warning shown gives 0 and hides the bar;
                // history and make payment gives the summary bar; history alone gives
                // back-or-history; otherwise manage debt gives back-or-manage; else just back.
                // Make payment without history falls through to the manage-debt check.
                return hideShowValues.isShowDPOWarning() ? 0 :
                        hideShowValues.isShowHistory() && hideShowValues.isShowMakePayment() ? XmlResources.myo_navigation_summary :
                                hideShowValues.isShowHistory() ? XmlResources.myo_navigation_back_or_history :
                                        hideShowValues.isShowManageDebt() ? XmlResources.myo_navigation_back_or_manage :
                                                XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_money_you_owe;
            }

        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The title is a parameter because PAYMENT_OPTIONS and PLAN_HOW share this page with different
     * headings.
     */
    private Task<Void> showPaymentOptions(final int titleResId) {
        return Task.call(new PageTask("paymentOptions") {
            @Override
            boolean isPageView(View view) {
                return view instanceof PaymentOptionsView;
            }

            @Override
            BasePresenter2 presenter() {
                return paymentOptionsPresenter;
            }

            @Override
            View createView() {
                return (View) paymentOptionsPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back_or_done;
            }

            @Override
            int titleId() {
                return titleResId;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    //For Amount selection page
    private Task<Void> showAmount() {
        return Task.call(new PageTask("amount") {
            @Override
            boolean isPageView(View view) {
                return view instanceof AmountView;
            }

            @Override
            BasePresenter2 presenter() {
                return amountPresenter;
            }

            @Override
            View createView() {
                return (View) amountPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_makeAPayment;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    // Credit card payment page
    private void showCardPayment() {
        // The task is not returned, as no state chains work after the card payment page.
        Task.call(new PageTask("ipp") {
            @Override
            boolean isPageView(View view) {
                return view instanceof IppContract.IppView;
            }

            @Override
            BasePresenter2 presenter() {
                return ippPresenter;
            }

            @Override
            View createView() {
                return (View) ippPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_makeAPayment;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    //Payment arrangement setup plan page
    private Task<Void> showSetUpPaymentPlan() {
        return Task.call(new PageTask("setUpPaymentPlan") {
            @Override
            boolean isPageView(View view) {
                return view instanceof SetupPlanView;
            }

            @Override
            BasePresenter2 presenter() {
                return setupPlanPresenter;
            }

            @Override
            View createView() {
                return (View) setupPlanPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void showViewPaymentArrangement() {
        Task.call(new PageTask("viewPaymentArrangement") {

            @Override
            boolean isPageView(View view) {
                return view instanceof ViewArrangementView;
            }

            @Override
            BasePresenter2 presenter() {
                return viewArrangementPresenter;
            }

            @Override
            View createView() {
                return (View) viewArrangementPresenter.getView();
            }

            @Override
            int navigationId() {
                // With make payment shown the view-plan bar is used; otherwise back-or-edit, whose
                // edit icon reaches this page's presenter through EditingPresenter in onClick.
                return hideShowValues.isShowMakePayment() ? XmlResources.myo_navigation_view_plan : XmlResources.myo_navigation_back_or_edit;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_view_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showWhatView() {
        return Task.call(new PageTask("whatView") {
            @Override
            boolean isPageView(View view) {
                return view instanceof WhatView;
            }

            @Override
            BasePresenter2 presenter() {
                return whatPresenter;
            }

            @Override
            View createView() {
                return (View) whatPresenter.getView();
            }

            @Override
            int navigationId() {
                // Cancel and done buttons: cancel goes through onBackPressed and done through
                // notifyDone.
                return XmlResources.myo_navigation_cancel_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showWhenView() {
        return Task.call(new PageTask("whenView") {
            @Override
            boolean isPageView(View view) {
                return view instanceof WhenView;
            }

            @Override
            BasePresenter2 presenter() {
                return whenPresenter;
            }

            @Override
            View createView() {
                return (View) whenPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_cancel_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showDebtManagement() {
        return Task.call(new PageTask("debtManagement") {
            @Override
            boolean isPageView(View view) {
                return view instanceof DebtManagementView;
            }

            @Override
            BasePresenter2 presenter() {
                return debtManagementPresenter;
            }

            @Override
            View createView() {
                return (View) debtManagementPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_debt_management;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showAdditionalQuestions() {
        return Task.call(new PageTask("additionalQuestions") {
            @Override
            boolean isPageView(View view) {
                return view instanceof AdditionalQuestionsView;
            }

            @Override
            BasePresenter2 presenter() {
                return additionalQuestionsPresenter;
            }

            @Override
            View createView() {
                return (View) additionalQuestionsPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }

        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showDirectDebit() {
        return Task.call(new PageTask("directDebit") {
            @Override
            boolean isPageView(View view) {
                return view instanceof DirectDebitView;
            }

            @Override
            BasePresenter2 presenter() {
                return directDebitPresenter;
            }

            @Override
            View createView() {
                return (View) directDebitPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_cancel_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showNextSteps() {
        return Task.call(new PageTask("nextSteps") {
            @Override
            boolean isPageView(View view) {
                return view instanceof NextStepsView;
            }

            @Override
            BasePresenter2 presenter() {
                return nextStepsPresenter;
            }

            @Override
            View createView() {
                return (View) nextStepsPresenter.getView();
            }

            @Override
            int navigationId() {
                // The share icon on this bar reaches the presenter's share() when it is a
                // BasePresenter3.
                return XmlResources.myo_navigation_back_or_share;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_makeAPayment;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showHvdtNextSteps() {
        return Task.call(new PageTask("hvdtNextSteps") {
            @Override
            boolean isPageView(View view) {
                return view instanceof HvdtNextStepsContract.NextStepsView;
            }

            @Override
            BasePresenter2 presenter() {
                return hvdtNextStepsPresenter;
            }

            @Override
            View createView() {
                return (View) hvdtNextStepsPresenter.getView();
            }

            @Override
            int navigationId() {
                // Plain navigation bar, unlike the back-or variants of the other arrangement
                // pages.
                return XmlResources.myo_navigation;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_set_up_your_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private Task<Void> showRepaymentHistory() {
        return Task.call(new PageTask("repaymentHistory") {
            @Override
            boolean isPageView(View view) {
                return view instanceof RepaymentHistoryView;
            }

            @Override
            BasePresenter2 presenter() {
                return repaymentHistoryPresenter;
            }

            @Override
            View createView() {
                return (View) repaymentHistoryPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_repayment_history;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void showCardReceipt() {
        Task.call(new PageTask("cardReceipt") {
            @Override
            boolean isPageView(View view) {
                return view instanceof CardReceiptContract.CardReceiptView;
            }

            @Override
            BasePresenter2 presenter() {
                return cardReceiptPresenter;
            }

            @Override
            View createView() {
                return (View) cardReceiptPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_makeAPayment;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void showWithholdingsSummary() {

        Task.call(new PageTask("withholdingsSummary") {
            @Override
            boolean isPageView(View view) {
                return view instanceof WithholdingsSummaryContract.WithholdingsSummaryView;
            }

            @Override
            BasePresenter2 presenter() {
                return withholdingsSummaryPresenter;
            }

            @Override
            View createView() {
                return (View) withholdingsSummaryPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    private void showWithholdingsEdit() {
        Task.call(new PageTask("withholdingsEdit") {
            @Override
            boolean isPageView(View view) {
                return view instanceof WithholdingsEditContract.WithholdingsEditView;
            }

            @Override
            BasePresenter2 presenter() {
                return withholdingsEditPresenter;
            }

            @Override
            View createView() {
                return (View) withholdingsEditPresenter.getView();
            }

            @Override
            int navigationId() {
                return XmlResources.myo_navigation_back_or_done;
            }

            @Override
            int titleId() {
                return AppResources.StringResources.myo_payment_arrangement;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in three steps: an open overlay is closed first, with the session told
        // when it was the DPO warning; then, once ready, the session goes back a step; otherwise
        // the activity finishes normally.
        if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
            View slideView = slidingLayout.getChildAt(0);
            if (slideView instanceof DpoWarningView) {
                MyoServiceLocator.getInstance().dismissDpoWarning();
            }
            // Only the overlay is removed; the page beneath stays.
            slidingLayout.removeAllViews();
        } else if (ready) {
            MyoServiceLocator.getInstance().goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void notifyDone() {
        // The done icon hands control to the session, which answers with events such as StateEvent
        // or ValidationErrorEvent.
        MyoServiceLocator.getInstance().done();
    }

    /**
     * Leaves the flow (the payment arrangement receipt's close button).
     */
    public void exitToContactDetails() {
        finish();
    }

    private void showHelp() {
        // Any existing overlay is replaced, so help and the DPO warning never stack.
        HelpView help = new HelpView(this);
        slidingLayout.removeAllViews();
        slidingLayout.addView(help);
    }

    private void showDpoWarning() {
        DpoWarningView view = new DpoWarningView(this);
        slidingLayout.removeAllViews();
        slidingLayout.addView(view);
    }

    @Override
    public void onClick(View v, NavigationItem item) {
        // The item's icon string is compared with icon string resources in order and the first
        // match decides the action; an icon matching none is only logged.
        String code = item.getIcon();
        // Back and cross icons both act as a back press, including closing an overlay.
        if ((getString(StringResources.backIcon).equals(code)) || getString(StringResources.myo_cross_icon).equals(code)) {
            Log.d(TAG, "onNavigationItemClicked: back button");
            onBackPressed();
        } else if (getString(StringResources.myo_tick_icon).equals(code)) {
            Log.d(TAG, "onNavigationItemClicked: done button");
            notifyDone();
        } else if (getString(StringResources.helpOutlinedIcon).equals(code)) {
            Log.d(TAG, "onNavigationItemClicked: help button");
            showHelp();
        } else if (getString(StringResources.homeIcon).equals(code)) {
            Log.d(TAG, "onNavigationItemClicked: home button");
            // With confirmation, a sticky ConfirmEvent carries a Yes listener that posts the
            // FinishEvent; No has a null listener, so declining does nothing.
            if (item.requiresConfirmation()) {
                // The action phrase is formatted into the data-loss confirmation string.
                new ConfirmEvent(null, String.format(getString(StringResources.confirmDataLoss), "return Home"), false,
                        false, getString(StringResources.Yes), new OnClickListener() {
                    @Override
                    public void onClick() {
                        Log.d(TAG, "Home Yes");
                        new FinishEvent(true, 0, null).postSticky();
                    }
                }, getString(StringResources.No), null).postSticky();
            } else {
                // Home and logout post the same kind of FinishEvent and differ only in its second
                // argument.
                new FinishEvent(true, 0, null).postSticky();
            }
        } else if (getString(StringResources.logoutIcon).equals(code)) {
            Log.d(TAG, "onNavigationItemClicked: logout button");
            if (item.requiresConfirmation()) {
                new ConfirmEvent(null, String.format(getString(StringResources.confirmDataLoss), "logout"), false,
                        false, getString(StringResources.Yes), new OnClickListener() {
                    @Override
                    public void onClick() {
                        new FinishEvent(true, 7, null).postSticky();
                    }
                }, getString(StringResources.No), null).postSticky();
            } else {
                Log.d(TAG, "Exit Now???");
                new FinishEvent(true, 7, null).postSticky();
            }
        }
        else if (getString(StringResources.myo_dollar_icon).equals(code)) {
            Log.d(TAG, "onClick: make payment button");
            // Payment, manage-debt, history and add clicks are passed straight to the session,
            // which answers with events.
            MyoServiceLocator.getInstance().makePayment();
        }
        //edit plan
        else if (getString(StringResources.myo_edit_icon).equals(code)) {
            Log.d(TAG, "onClick: edit payment plan button");
            // Edit only works when the page's presenter implements EditingPresenter; otherwise it
            // is logged and ignored.
            if (currentPresenter == null) {
                Log.w(TAG, "currentPresenter == null");
            } else if (!(currentPresenter instanceof EditingPresenter)) {
                Log.e(TAG, "currentPresenter is not an EditingPresenter: " + currentPresenter.getClass().getSimpleName());
            } else {
                EditingPresenter presenter = (EditingPresenter) currentPresenter;
                presenter.edit();
            }

        }
        //manage debt
        else if (getString(StringResources.myo_manage_debt_icon).equals(code)) {
            Log.d(TAG, "onClick: manage debt button");
            MyoServiceLocator.getInstance().manageDebt();
        }
        //history
        else if (getString(StringResources.myo_history_icon).equals(code)) {
            Log.d(TAG, "onClick: history button");
            MyoServiceLocator.getInstance().showHistory();
        }
        else if (getString(StringResources.myo_share).equals(code)) {
            Log.d(TAG, "onClick: share button");
            // Sharing needs the page's presenter to be a BasePresenter3; other presenters just
            // log.
            if (currentPresenter == null) {
                Log.w(TAG, "currentPresenter == null");
            } else if (!(currentPresenter instanceof BasePresenter3)) {
                Log.e(TAG, "currentPresenter is not a SharingPresenter");
            } else {
                BasePresenter3 presenter = (BasePresenter3) currentPresenter;
                presenter.share();
            }
        }
        //Add button
        else if (getString(StringResources.myo_add).equals(code)) {
            Log.d(TAG, "onClick: add button");
            MyoServiceLocator.getInstance().add();
        } else {
            Log.w(TAG, "Unknown navigation item clicked: " + code);
        }
    }

    /**
     * onEvent methods are the event bus handlers this activity subscribes with when registered in
     * onResume.
     */
    public void onEvent(GetSummaryEvent event) {
        Log.d(TAG, "onEvent: GetSummaryEvent received");
        // Removing the sticky event keeps it from being delivered again on a later registration,
        // such as after recreation.
        event.removeSticky();
        summaryPresenter.loadSummary(event.getUrl());
    }

    //This Method basically applystate method shift to another page
    public void onEvent(StateEvent event) {
        Log.d(TAG, "onEvent: StateEvent: " + event.getAfterState());
        event.removeSticky();
        // StateEvent is the session's way of moving between pages.
        applyState(event.getAfterState());
    }

    public void onEvent(final MyoProgressEvent event) {
        Log.d(TAG, String.format("onMyoProgressEvent(%1$b) called", event.isBusy()));

        // The bus may deliver on any thread, so the progress view is changed on the UI thread
        // executor.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                MoneyYouOweActivity.this.progressBarContainer.setVisibility(event.isBusy() ? View.VISIBLE : View.GONE);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(final MyoPaymentOptionsChangedEvent event) {
        Log.d(TAG, "onEvent: MyoPaymentOptionsChangedEvent: " + event);
        event.removeSticky();
        // Removing the sticky copy first means options are loaded once per event.
        paymentOptionsPresenter.loadPaymentOptions(event.getOptions());

    }

    public void onEvent(final OutstandingBalanceEvent event) {
        Log.d(TAG, "onOutstandingBalanceEvent('" + event.getOutstandingAmount() + "')");
        // One outstanding amount feeds the payment and arrangement titles and the withholdings
        // model.
        getPaymentModel().setTitle(event.getOutstandingAmount());
        getPaymentArrangementModel().setTitle(event.getOutstandingAmount());
        getWithholdingsSummaryModel().setOutstandingAmount(event.getOutstandingAmount());
    }

    public void onEvent(final ShowDeclarationEvent event) {
        Log.d(TAG, String.format("onShowDeclarationEvent(%1$b)", event.isShow()));

        // A false flag is ignored; the dialog closes itself through the sheet's own flow.
        if (event.isShow()) {
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final BottomSheetDialog dialog = new BottomSheetDialog(MoneyYouOweActivity.this);
                    // The sheet reports a Boolean: true calls onDeclarationAccepted and false
                    // onDeclarationDeclined, and only when the current page's presenter is a
                    // DeclarationPresenter; otherwise the answer is dropped.
                    final DeclarationSheet sheet = DeclarationSheet.create(dialog, declarationText, new Continuation<Boolean, Object>() {
                        @Override
                        public Object then(Task<Boolean> task) throws Exception {
                            if (currentPresenter != null && currentPresenter instanceof DeclarationPresenter) {
                                DeclarationPresenter presenter = (DeclarationPresenter) currentPresenter;
                                if (task.getResult()) {
                                    presenter.onDeclarationAccepted();
                                } else {
                                    presenter.onDeclarationDeclined();
                                }
                            }
                            return null;
                        }
                    });
                    dialog.setContentView(sheet.getView());
                    // Dismissing the dialog by cancelling is passed on to the sheet.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            sheet.cancel();
                        }
                    });
                    // The container id comes from the Material library's resources; the sheet is
                    // opened fully expanded, and this step is skipped if the container isn't
                    // found.
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    dialog.show();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public void onEvent(PaymentArrangementChangedEvent event) {
        Log.d(TAG, "onPaymentArrangementChangedEvent() called");
        // Arrangement data arrives as a map and is merged into the shared arrangement model.
        getPaymentArrangementModel().updateFromMap(event.getData());
    }

    public void onEvent(WhenChangedEvent event) {
        Log.d(TAG, "onWhenChangedEvent('" + event.getDate() + "')");
        getPaymentArrangementModel().setWhenDate(event.getDate());
    }

    public void onEvent(PaymentHistoryEvent event) {
        Log.d(TAG, String.format("onPaymentHistoryEvent called with %1$d elements", event.getDebtHistories().size()));
        // Histories go straight to the history presenter, even when its page isn't showing.
        repaymentHistoryPresenter.setDebtHistories(event.getDebtHistories());
    }

    public void onEvent(NextStepsEvent event) {
        Log.d(TAG, "onNextStepsEvent() called");
        nextStepsPresenter.onNextStepsLoaded(event.getNextSteps());
    }

    public void onEvent(PaymentOptionSelectedEvent event) {
        Log.d(TAG, String.format("onPaymentOptionSelectedEvent('%1$s')", event.getSelectedPaymentOption()));
        getPaymentModel().setPaymentOption(event.getSelectedPaymentOption());
    }

    /**
     * Only presenters that are a BaseListPresenter can show field errors; otherwise the errors are
     * only logged.
     */
    public void onEvent(ValidationErrorEvent event) {
        if (currentPresenter == null) {
            Log.w(TAG, "onValidationErrorEvent: The currentPresenter is null.\n" + event.getErrors());
        } else if (!(currentPresenter instanceof BaseListPresenter)) {
            Log.w(TAG, "onValidationErrorEvent: The currentPresenter is not a ValidatingPresenter.\n" + event.getErrors());
        } else {
            BaseListPresenter presenter = (BaseListPresenter) currentPresenter;
            presenter.showErrors(event.getErrors());
        }
    }

    @Override
    public void onEvent(KeyboardHideShowEvent event) {
        // Removed first so the keyboard state isn't replayed on a later registration.
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(event);
        Log.d(TAG, "onEvent() called with: event = [" + event.isKeyboardHidden() + "]");
        if (currentPresenter == null) {
            Log.w(TAG, "onKeyboardHideShowEvent: The currentPresenter is null");
        } else if (!(currentPresenter.getView() instanceof BaseMyoView)) {
            Log.w(TAG, "onKeyboardHideShowEvent: The currentPresenter.view is not a KeyboardAwareView");
        } else {
            BaseMyoView view = (BaseMyoView) currentPresenter.getView();
            view.onKeyboardHideShow(event);
        }
    }

    public void onEvent(ShowDoneButtonEvent event) {
        Log.d(TAG, String.format("onShowDoneButtonEvent(%1$b)", event.isShowButton()));
        if (currentPresenter == null) {
            Log.w(TAG, "onShowDoneButtonEvent: The currentPresenter is null");
        } else if (!(currentPresenter instanceof DoneButtonPresenter)) {
            Log.w(TAG, "onShowDoneButtonEvent: The currentPresenter is not a DoneButtonPresenter: " + currentPresenter.getClass().getSimpleName());
        } else {
            DoneButtonPresenter presenter = (DoneButtonPresenter) currentPresenter;
            // The event toggles the done button on the current page, when its presenter supports
            // it.
            if (event.isShowButton()) {
                presenter.showDoneButton();
            } else {
                presenter.hideDoneButton();
            }
        }
    }

    public void onEvent(DeclarationTextEvent event) {
        Log.d(TAG, "onDeclarationTextEvent() called");
        // Each event overwrites the text, so the latest one is shown in the next declaration
        // sheet.
        declarationText = event.getDeclarationText();
    }

    /**
     * The event is kept in a field so the image survives the permission round-trip; with
     * permission already granted it shares at once, after a refusal a rationale dialog asks first,
     * and otherwise permission is requested directly.
     */
    public void onEvent(ShareImageEvent event) {
        Log.d(TAG, "onShareImageEvent() called");
        shareImageEvent = event;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareImage();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this, StyleResources.MyoDialogTheme)
                    .setCancelable(true)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling the rationale drops and recycles the pending image.
                            clearShareImage();
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestStoragePermission();
                        }
                    })
                    .setMessage(StringResources.myo_external_permission_message)
                    .show();
        } else {
            requestStoragePermission();
        }
    }

    private void shareImage() {
        // The event chooses between saving to the gallery and sending through a share chooser.
        if (shareImageEvent.isShareViaGallery()) {
            saveImageToGallery();
        } else {
            shareImageViaIntent();
        }
    }

    private void clearShareImage() {
        // Recycles the bitmap and forgets the event; an event without an image is left in place.
        if (shareImageEvent != null && shareImageEvent.getImage() != null) {
            shareImageEvent.getImage().recycle();
            shareImageEvent = null;
        }
    }

    public void onEvent(AmountChangedEvent event) {
        Log.d(TAG, String.format("onAmountChangedEvent('%1$s')", event.getAmount()));
        // The amount event also refreshes the outstanding balance title and the customer reference
        // used as the payment description.
        getPaymentModel().setAmount(event.getAmount());
        getPaymentModel().setTitle(event.getOutstandingBalance());
        getPaymentModel().setDescription(event.getIppCustomerReference());
    }

    public void onEvent(final ReceiptEvent event) {
        Log.d(TAG, "onReceiptEvent('" + event.getReceipt() + "')");
        getPaymentArrangementModel().setReceipt(event.getReceipt());
    }

    public void onEvent(final ChangeNavigationPagerEvent event) {
        Log.d(TAG, "onChangeNavigationPagerEvent()");
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // A navigation id of 0 hides the bar, the same rule PageTask uses.
                navigationPager.setVisibility(event.getXmlNavigation() == 0 ? View.GONE : View.VISIBLE);
                navigationPager.setNavigationXml(event.getXmlNavigation());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(IppEvent event) {
        Log.d(TAG, "onIppEvent() received.");
        // The sticky copy is removed first so a payment result is handled only once.
        eventBus.removeStickyEvent(event);
        if (event.isError()) {
            Log.e(TAG, "onEvent: " + event.getMessage());

            // A payment error becomes a sticky SNAEvent; no result is reported to the session.
            new SNAEvent(true, false).postSticky();
        } else {
            // Successful delivery hands the response to handlePaymentResult, which reports back to
            // the session.
            handlePaymentResult(event.getPaymentResponse());
        }
    }

    public void onEvent(CardReceiptEvent event) {
        Log.d(TAG, "onCardReceiptUpdateEvent(" + event.getReceipt() + ")");
        cardReceiptPresenter.showReceipt(event.getReceipt());
    }

    public void onEvent(WithholdingsSummaryEvent event) {
        Log.d(TAG, "onWithholdingsSummaryEvent() called");
        // The model is updated first, so a withholdings page that is showing refreshes from the
        // new data.
        getWithholdingsSummaryModel().setData(event.getData());
        if (currentPresenter != null && currentPresenter instanceof WithholdingsPresenter) {
            WithholdingsPresenter presenter = (WithholdingsPresenter) currentPresenter;
            presenter.onWithholdingsUpdated();
        }
    }

    public void onEvent(WithholdingsReceiptEvent event) {
        Log.d(TAG, "onWithholdingsReceiptEvent() called");
        // Receipts for withholding changes are shown by the edit presenter.
        withholdingsEditPresenter.showReceipt(event.getReceipt());
    }

    public void onEvent(DirectDebitDetailsEvent event) {
        Log.d(TAG, "onDirectDebitDetailsEvent() called");
        directDebitPresenter.handleDetails(event);
    }

    public void onEvent(PaymentArrangementAmountUpdateEvent event) {
        Log.d(TAG, "onPaymentArrangementAmountUpdateEvent() called");
        whatPresenter.updateAmount(event);
    }

    public void onEvent(HistoryEvent event) {
        Log.d(TAG, "onHistoryEvent");
        eventBus.removeStickyEvent(event);
        // The history model is a singleton that may not exist; the receipt is saved only when both
        // it and the receipt are present.
        HistoryPresentationModel model = HistoryPresentationModel.getInstance();
        if (model != null && event.getReceipt() != null) {
            model.saveReceipt(event.getReceipt());
        }
    }

    public void onEvent(HideShowEvent event) {
        Log.d(TAG, "onHideShowEvent: " + event.getValues().toString());
        // updateIfChanged reports whether any flag changed; only then is a presenter that
        // implements HideShowPresenter told. A page's navigationId is read only when PageTask
        // swaps pages, so a change reaches a page already showing only through its presenter.
        if (!hideShowValues.updateIfChanged(event.getValues())) {
            Log.d(TAG, "onHideShowEvent: values haven't changed.");
        } else if (currentPresenter instanceof HideShowPresenter) {
            HideShowPresenter presenter = (HideShowPresenter) currentPresenter;
            presenter.onHideShowChanged(event.getValues());
        }
    }

    public void onEvent(final ShowDPOWarningEvent event) {
        Log.d(TAG, "showDPOWarningEvent: " + event.isShow());
        // Removed first so the warning isn't shown again after a re-registration.
        eventBus.removeStickyEvent(event);
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Showing replaces any overlay with the warning; hiding removes whatever overlay
                // is present, help included.
                if (event.isShow()) {
                    showDpoWarning();
                } else {
                    if (slidingLayout != null) {
                        slidingLayout.removeAllViews();
                    }
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);


    }

    // request code 1 is handled in onRequestPermissionsResult
    private void requestStoragePermission() {
        // The result comes back to onRequestPermissionsResult under this same request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as on a cancelled request, counts as a denial and drops
                // the image.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    shareImage();
                } else {
                    clearShareImage();
                    Toast.makeText(this, StringResources.myo_gallery_permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                Log.w(TAG, "onRequestPermissionsResult: unknown requestCode: " + requestCode);
                break;
        }
    }

    private void saveImageToGallery() {
        // Saved under the event's title with no description, then the bitmap is recycled.
        MediaStore.Images.Media.insertImage(getContentResolver(), shareImageEvent.getImage(), shareImageEvent.getTitle(), null);

        Toast.makeText(this, StringResources.myo_image_saved_to_gallery, Toast.LENGTH_SHORT).show();
        clearShareImage();
    }

    private void shareImageViaIntent() {
        // The stream is sent as PNG through a chooser titled "Share image using"; the bitmap isn't
        // cleared here and is recycled later by clearShareImage, at the latest in onDestroy.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/png");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_STREAM, writeImageToFile());
        startActivity(Intent.createChooser(i, "Share image using"));
    }

    private Uri writeImageToFile() {
        try {
            // The file is named from the event title with ".png" in the app's external Pictures
            // directory, so a second image with the same title overwrites the first. The quality
            // value is ignored for lossless PNG.
            File pictureFile = new File(rootLayout.getContext().getExternalFilesDir("Pictures"), shareImageEvent.getTitle() + ".png");
            FileOutputStream stream = new FileOutputStream(pictureFile);
            shareImageEvent.getImage().compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

            return Uri.fromFile(pictureFile);
        } catch (FileNotFoundException ex) {
            // Write and close failures are rethrown unchecked, so a failed write stops the share.
            throw new RuntimeException("Failed to write image to file", ex);
        } catch (IOException ex) {
            throw new RuntimeException("Failed to close image file", ex);
        }
    }

    /**
     * Created on first use and then reused by every presenter and handler; the getters take no
     * lock.
     */
    private PaymentPresentationModel getPaymentModel() {
        if (paymentModel == null) {
            paymentModel = new PaymentPresentationModel();
        }

        return paymentModel;
    }

    private PaymentArrangementPresentationModel getPaymentArrangementModel() {
        if (paymentArrangementModel == null) {
            // Unlike the other two models, this one is given the activity.
            paymentArrangementModel = new PaymentArrangementPresentationModel(this);
        }

        return paymentArrangementModel;
    }

    private WithholdingsSummaryPresentationModel getWithholdingsSummaryModel() {
        if (withholdingsSummaryModel == null) {
            withholdingsSummaryModel = new WithholdingsSummaryPresentationModel();
        }

        return withholdingsSummaryModel;
    }

    private void handlePaymentResult(PaymentResponse paymentResult) {
        // A null response counts as a back press; a query error is reported as a failure without
        // card details. Method names are passed to callMethod as strings.
        if (paymentResult == null) {
            onBackPressed();
        } else if (paymentResult.hasQueryError()) {
            // The error branch reads no payment status, so the card holder, card and expiry are
            // sent as empty strings.
            MyoServiceLocator.getInstance().callMethod("didFailCreditCard", "", "", "", "1000"); // Always failure
        } else {
            // Without a query error the payment status decides between a declined and a successful
            // report.
            IppPaymentStatusResponse response = paymentResult.getStatus();

            // Declined and successful payments both report the card from the payment status (in
            // the form MyoViewModel reports it), but a decline passes the declined code and a
            // success passes the receipt number and date.
            if (response.isDeclined()) {
                MyoServiceLocator.getInstance().callMethod("didFailCreditCard", response.getCardHolderName(),
                        response.getMaskedCard(),
                        response.getExpiryDate(),
                        response.getDeclinedCode());
            } else {
                MyoServiceLocator.getInstance().callMethod("didProcessCreditCard", response.getCardHolderName(),
                        response.getMaskedCard(),
                        response.getExpiryDate(),
                        response.getReceipt()
                        , response.getTxDateTime());
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialler with the number filled in; no call is placed.
     */
    public static Intent createDialIntent() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0000000000"));
        return intent;
    }

    /**
     * Template for switching pages, run on the UI thread. Subclasses give the presenter, a
     * view-type test, the view, the navigation bar and the title; showPage combines them in one
     * fixed order.
     */
    abstract class PageTask implements Callable<Void> {
        private final String pageName;

        PageTask(String pageName) {
            this.pageName = pageName;
        }

        @Override
        public Void call() throws Exception {
            return showPage();
        }

        public Void showPage() throws Exception {
            Log.d(TAG, String.format("%1$s.call()", pageName));
            // Any overlay is closed on every page switch, even when the page itself stays.
            if (slidingLayout != null && slidingLayout.getChildCount() > 0) {
                Log.d(TAG, String.format("%1$s.call() hiding slidingUpLayout", pageName));
                slidingLayout.removeAllViews();
            }

            // When the first child already has this page's view type, nothing else changes. For
            // example, SUMMARY_MORE_INFO while the summary shows keeps the same view, presenter,
            // heading and bar, then its continuation opens the more-info section. An empty
            // rootLayout gives null, which fails the instanceof test.
            if (isPageView(rootLayout.getChildAt(0))) {
                Log.d(TAG, "call: View is already being shown. No updates required.");
            } else {
                // The presenter is recorded before the view is added, so events arriving after
                // this are routed to the new page.
                currentPresenter = presenter();
                headingView.setText(titleId());
                // Any progress indicator left from a busy event is hidden when a new page arrives.
                progressBarContainer.setVisibility(View.GONE);
                final int navigationId = navigationId();
                // A navigation id of 0 hides the bar; it is still passed to setNavigationXml.
                navigationPager.setVisibility(navigationId == 0 ? View.GONE : View.VISIBLE);
                navigationPager.setNavigationXml(navigationId);

                // The old page view is removed, so rootLayout holds only one page at a time.
                rootLayout.removeAllViews();
                rootLayout.addView(createView());
            }
            return null;
        }

        /**
         * Presenter that becomes currentPresenter once this page is shown.
         */
        abstract BasePresenter2 presenter();

        abstract boolean isPageView(View view);

        abstract int navigationId();

        abstract View createView();

        abstract int titleId();
    }
}
