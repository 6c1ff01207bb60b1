/*
 * Android activity that runs a reporting flow whose logic lives in a JavaScript view model run
 * through Rhino, with this class turning bus events into native state changes, network calls and
 * dialogs. The presentation model is kept in the application object under the key "REIPM", so a
 * recreated activity picks up the same instance. createIntent resets that stored model and packs
 * the launch extras, onCreate reuses or builds the model from those extras and binds the layout,
 * and onResume starts the Rhino side. Most handlers push their work onto the UI thread with a
 * bolts Task, and several dialogs report the user's choice back by calling named functions on the
 * JS view model.
 */
package au.gov.welsarix.elvinor.rei.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.common.base.core.analytics.AnalyticsAction;
import app.common.base.core.analytics.AnalyticsTracker;
import app.common.base.core.res.LayoutIds;
import app.common.base.core.res.StringResources;
import app.common.base.core.res.ViewIds;
import app.common.base.core.util.helpers.AppConfig;
import app.common.base.core.util.helpers.FontScaler;
import app.common.base.logging.log.Logger;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.context.MetaDataEnum;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.LogDynatraceEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel;
import au.gov.welsarix.elvinor.rei.events.ABNLookupEvent;
import au.gov.welsarix.elvinor.rei.events.ActivitiesChangedEvent;
import au.gov.welsarix.elvinor.rei.events.ClearOverlaysEvent;
import au.gov.welsarix.elvinor.rei.events.DataLossWarningEvent;
import au.gov.welsarix.elvinor.rei.events.FullTimeDeclarationValidEvent;
import au.gov.welsarix.elvinor.rei.events.GetHistoryEvent;
import au.gov.welsarix.elvinor.rei.events.HistoricalPeriodChangeEvent;
import au.gov.welsarix.elvinor.rei.events.LaunchEvent;
import au.gov.welsarix.elvinor.rei.events.LaunchFieEvent;
import au.gov.welsarix.elvinor.rei.events.PersonStateEvent;
import au.gov.welsarix.elvinor.rei.events.PostEvent;
import au.gov.welsarix.elvinor.rei.events.ReceiptEvent;
import au.gov.welsarix.elvinor.rei.events.RefreshStateEvent;
import au.gov.welsarix.elvinor.rei.events.RetreiveEvent;
import au.gov.welsarix.elvinor.rei.events.ShowConfirmDialogForNoIncomeEvent;
import au.gov.welsarix.elvinor.rei.events.ShowsParticipationExcuseWarningEvent;
import au.gov.welsarix.elvinor.rei.events.StateEvent;
import au.gov.welsarix.elvinor.rei.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.rei.events.ViewModelInitialisedEvent;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel;
import au.gov.welsarix.widget.DhsDialog;
import au.gov.welsarix.widget.markwon.DhsMarkdownUtilsKt;
import au.gov.welsarix.widget.ui.DhsMarkdownTextView;

import bolts.Continuation;
import bolts.Task;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.mozilla.javascript.Undefined;

/**
 * Hosts the REI screens and connects the JavaScript logic to the native Android UI.
 */
public class REIActivity extends CustomActivity {

    /**
     * Shared with the application store, so the instance outlives this activity. Other callbacks,
     * such as the receipt confirmation, fetch it again by the same key.
     */
    public REIPresentationModel presentationModel;

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not stay open over whatever screen the back
        // action leads to.
        FontScaler.getInstance().hideKeyboard(REIActivity.this, getWindow().getDecorView().getRootView().getWindowToken(), 0);

        // In the start state there is nothing to step back to, so a sticky FinishEvent is posted
        // instead of going back within the flow.
        if (presentationModel.isStartState()) {
            new FinishEvent(true, 0, null).postSticky();
        } else {
            // In every other state, back navigation is left to the presentation model.
            presentationModel.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DHSApplication dhsApplication = DHSApplication.getInstance();

        // A stored model is reused as-is, so the extras are read only when nothing is stored under
        // "REIPM".
        presentationModel = (REIPresentationModel) dhsApplication.getStoredObject("REIPM");

        if (presentationModel == null) {
            Intent bundle = getIntent();

            // Without an intent there are no extras to build the model from, so the activity
            // closes and returns before the model is dereferenced below.
            if (bundle == null) {
                finish();
                return;
            }

            String customerRefNo = bundle.getStringExtra("crn");
            String gsk = bundle.getStringExtra("gsk");
            String baseUrl = bundle.getStringExtra("baseUrl");
            String systemDate = bundle.getStringExtra("systemDate");
            // A missing extra falls back to false.
            boolean isPartnered = bundle.getBooleanExtra("isPartnered", false);
            
            presentationModel = new REIPresentationModel(customerRefNo, gsk, baseUrl, systemDate, isPartnered, false);
            // Stored so later onCreate calls and the receipt confirmation listener find this same
            // instance.
            dhsApplication.storeObject("REIPM", presentationModel);
        }

        // The model gets its reference to this activity before the layout is bound to it.
        presentationModel.setActivity(this);

        View reiActivity = createViewBinder().a(LayoutIds.rei_activity, presentationModel);
        setContentView(reiActivity);
    }

    /**
     * Shared entry point for state changes, also called directly by the historical period and
     * refresh handlers with a StateEvent they build themselves.
     */
    public void onEvent(final StateEvent event) {
        eventBus.g(event);

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                // Runs on the UI thread through Task.UI_THREAD_EXECUTOR, whichever thread
                // delivered the event.
                presentationModel.setState(event.getState());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new bolts.Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> t) {
                // A state change that throws or is cancelled is logged and turned into a sticky
                // SNAEvent(true), so the failure reaches the user instead of being lost.
                if (t.isFaulted() || t.isCancelled()) {
                    Logger.tag("REIActivity").error(t.getError(), "Failed to change state");
                    new SNAEvent(true).postSticky();
                }
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume after super.onResume(), not only on first creation.
        presentationModel.initRhino();
    }

    public static Intent createIntent(Context context, String customerRefNo, String gsk, String baseUrl, Date systemDate, boolean isPartnered) {
        // Formats the date as yyyy/MM/dd in the Australia/Sydney zone with an English locale, so
        // the digits stay ASCII and the calendar day follows that zone. An instant late in the UTC
        // evening can therefore become the next day's date.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        formatDate.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        return createIntent(context, customerRefNo, gsk, baseUrl, formatDate.format(systemDate), isPartnered);
    }
    
    public static Intent createIntent(Context context, String customerRefNo, String gsk, String baseUrl, String systemDate, boolean isPartnered) {
        // Runs before the intent is built. onCreate builds a fresh model from these extras only
        // when none is stored.
        REIPresentationModel.clear();
        Intent intent = new Intent(context, REIActivity.class);
        intent.putExtra("crn", customerRefNo);
        intent.putExtra("gsk", gsk);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("systemDate", systemDate);
        // The keys used here must match the ones read back in onCreate.
        intent.putExtra("isPartnered", isPartnered);
        return intent;
    }

    /**
     * Same pattern as the StateEvent handler: the update is applied on the UI thread, and a
     * failure is logged and posts a sticky SNAEvent(true).
     */
    public void onEvent(final PersonStateEvent personStateEvent) {
        eventBus.g(personStateEvent);

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.setPersonStateEvent(personStateEvent);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> t) {
                if (t.isFaulted() || t.isCancelled()) {
                    Logger.tag("REIActivity").error(t.getError(), "Failed to change person state");
                    new SNAEvent(true).postSticky();
                }
                return null;
            }
        });
    }

    /**
     * Switches to the historical period view when the selected period is far enough from the latest ones;
     * going back needs a larger gap than going forward.
     */
    public void onEvent(final HistoricalPeriodChangeEvent historicalPeriodChangeEvent) {
        eventBus.g(historicalPeriodChangeEvent);
        Logger.tag("REIActivity").debug("Received HistoricalPeriodChangeEvent");

        int index = historicalPeriodChangeEvent.getIndex();

        // An equal index is not less than the old one, so it takes the forward branch.
        boolean goingBack = index < historicalPeriodChangeEvent.getOldIndex();

        // Worked example with 5 periods: going back to index 2 gives 5 - 2 = 3 > 2 and switches,
        // while going back to index 3 gives 2 and does not. Going forward to index 3 gives 2 > 1
        // and switches, while index 4 gives 1 and does not.
        int max = presentationModel.getHistoricalPeriodsSize();

        if (goingBack) {
            if (max - index > 2) {
                Logger.tag("REIActivity").debug("Setting state to HistoricalPeriod");
                // Sent through the StateEvent handler, so it gets the same UI-thread hop and
                // failure handling.
                onEvent(new StateEvent(State.REIViewHistoricalPeriodState.getCode()));
            }
        } else {
            if (max - index > 1) {
                Logger.tag("REIActivity").debug("Setting state to HistoricalPeriod");
                onEvent(new StateEvent(State.REIViewHistoricalPeriodState.getCode()));
            }
        }
    }

    /**
     * Bottom sheet that cannot be cancelled by the back key or an outside touch, so the user has
     * to press one of its buttons.
     */
    public final void showParticipationExcuseWarning(int count) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(LayoutIds.rei_bottom_sheet_warning);

        DhsMarkdownTextView bottomSheetText = dialog.findViewById(ViewIds.rei_bottom_sheet_text);

        int textResourceId = StringResources.participation_excuse_warning_0;

        // A count of 0 picks the first text. Any other value, including a negative one, picks the
        // second.
        if (count != 0) {
            textResourceId = StringResources.participation_excuse_warning_1;
        }

        // The string resource is rendered as markdown into a Spanned before it is shown.
        Spanned spanned = DhsMarkdownUtilsKt.createMarkwon(this).c(getResources().getString(textResourceId));

        // Each view lookup is null-checked, so a layout without one of these ids simply leaves
        // that part out.
        if (bottomSheetText != null) {
            bottomSheetText.setText(spanned);
        }

        Button btn_negative = dialog.findViewById(ViewIds.rei_bottom_sheet_btn_negative);
        Button btn_positive = dialog.findViewById(ViewIds.rei_bottom_sheet_btn_positive);

        ReiJs reiJs = (ReiJs) presentationModel.getReiJs();

        if (btn_negative != null) {
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button only closes the sheet and sends nothing to the JS view
                    // model.
                    dialog.dismiss();
                }
            });
        }

        if (btn_positive != null) {
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The positive button closes the sheet and then tells the JS view model the
                    // warning was dismissed, passing true.
                    presentationModel.callFunction(reiJs.getViewModel(), "didDismissParticipationExcuseWarning", new Object[]{Boolean.valueOf(true)});
                }
            });
        }

        //force full screen

        FrameLayout wrappedView = dialog.findViewById(R.id.design_bottom_sheet);
        // The material design_bottom_sheet container is looked up so its BottomSheetBehavior can
        // be set.
        if (wrappedView != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(wrappedView);
            behavior.e(3);
        }

        View contentView = dialog.findViewById(ViewIds.rei_bottom_sheet);
        if (contentView != null) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

            View view = (View) contentView.getParent();
            // The sheet's parent fits system windows, so its content is inset from the status and
            // navigation bars.
            view.setFitsSystemWindows(true);

            contentView.measure(0, 0);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Height is the display height minus the status bar. For example, 2400 px minus a 63
            // px status bar gives 2337 px. When the status bar dimen is missing, the full height
            // is used.
            frameLayoutParams.height = displayMetrics.heightPixels - getStatusBarHeight();

            view.setLayoutParams(frameLayoutParams);
        }

        dialog.show();
    }

    /**
     * Grabs the state from JS and applies it as the native state.
     */
    public void onEvent(RefreshStateEvent refreshStateEvent) {
        eventBus.g(refreshStateEvent);
        // Reads the current state code from JS and routes it through the StateEvent handler, so a
        // failure there also posts SNAEvent.
        onEvent(new StateEvent(presentationModel.getStateFromJS()));
    }

    public void onEvent(PostEvent postEvent) {
        eventBus.g(postEvent);
        // Unlike most handlers, this one calls the model directly without moving onto the UI
        // thread.
        presentationModel.post(postEvent);
    }

    public void onEvent(ReceiptEvent receiptEvent) {
        eventBus.g(receiptEvent);

        String title = receiptEvent.getTitle();
        // Builds the history entry from the event's number, title, outcome and date.
        Receipt receipt = new Receipt(receiptEvent.getNumber(), title, receiptEvent.getOutcome(), receiptEvent.getDate());
        HistoryPresentationModel model = HistoryPresentationModel.getInstance();

        // The metadata flag defaults to true when it is absent, in which case the tasks list is
        // marked for refresh.
        if (AppConfig.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            TasksPresentationModel.getInstance().setRefreshRequired(true);
        }

        // The history entry is only created when a HistoryPresentationModel instance exists.
        if (model != null) {
            model.create(receipt);
        }

        // Follow-up prompts appear only in the ready-to-submit state. Receipts in other states
        // just update history and log.
        if (State.REIReadyToSubmitState.equals(presentationModel.getState())) {
            if (presentationModel.askIfEmploymentCeasedOnReceipt()) {
                new ConfirmEvent(receiptEvent.getTitle(),
                        getString(StringResources.rei_have_you_ceased_employment),
                        false,
                        false,
                        getString(StringResources.Yes),
                        new OnClickListener() {
                            @Override
                            public void onClick() {
                                // The model is fetched again when the button is clicked rather
                                // than captured now, so the click uses whatever instance is stored
                                // at that moment.
                                REIPresentationModel model = (REIPresentationModel) DHSApplication.getInstance().getStoredObject("REIPM");
                                model.callFunction(((ReiJs) model.getReiJs()).getViewModel(), "didSelectTurnOffReportingRegime");
                            }
                        },
                        getString(StringResources.No),
                        null).postSticky();
            } else if (!presentationModel.isImportantReceipt()) {
                // An important receipt in this state shows neither the confirmation nor this
                // alert.
                onEvent(new AlertEvent(presentationModel.getReceiptAlertTitle(), // Header
                        presentationModel.getReceiptAlertMessage(),// Message
                        true,
                        getString(StringResources.Ok),  // Ok button
                        false,
                        null
                ));
            }
        }

        // Posted for every receipt, whatever the state and whichever dialog was shown.
        new LogDynatraceEvent(LogDynatraceEvent.DynatraceEventEnum.REI_UPD, null).postSticky();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when it is not found, which keeps the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void onEvent(DataLossWarningEvent dataLossWarningEvent) {
        eventBus.g(dataLossWarningEvent);
        presentationModel.showDataLossWarning();
    }

    public void onEvent(final RetreiveEvent retreiveEvent) {
        eventBus.g(retreiveEvent);
        // The URL fetch is started from the UI thread. The three handlers that take a URL follow
        // this same pattern.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.retrieve(retreiveEvent.getUrl());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(final ABNLookupEvent retreiveEvent) {
        eventBus.g(retreiveEvent);
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.abnLookup(retreiveEvent.getUrl());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(final GetHistoryEvent getHistoryEvent) {
        eventBus.g(getHistoryEvent);
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.getHistory(getHistoryEvent.getUrl());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(final ViewModelInitialisedEvent viewModelInitialisedEvent) {
        eventBus.g(viewModelInitialisedEvent);

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                ReiJs reiJs = ((ReiJs) presentationModel.getReiJs());
                // Asks the JS view model for its current state right after it reports being
                // initialised.
                Object state = reiJs.callFunction(reiJs.getViewModel(), "state");

                // If JS has no state yet, the native state is left as it is.
                if (state instanceof Undefined) {
                    return null;
                }
                
                // Rhino hands numbers back as Double, so the code is truncated to int (3.0 becomes
                // 3) before State.fromCode maps it.
                int code = ((Double) state).intValue();

                State nativeState = State.fromCode(code);

                Logger.tag("REIActivity").debug("Retrieved State : " + nativeState);

                presentationModel.setState(nativeState);

                return null;

            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> t) {
                // A failure here is only logged and, unlike the StateEvent handler, posts no
                // SNAEvent.
                if (t.isFaulted() || t.isCancelled()) {
                    Logger.tag("REIActivity").error(t.getError(), "Failed to fetch state");
                }
                return null;
            }
        });
    }

    public void onEvent(final ActivitiesChangedEvent activitiesChangedEvent) {
        eventBus.g(activitiesChangedEvent);

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                // Chooses between the customer and the partner depending on which one the model
                // currently represents.
                if (presentationModel.isCustomer()) {
                    presentationModel.getCustomer();
                } else {
                    presentationModel.getPartner();
                }

                Logger.tag("REIActivity").debug("New Activities " + activitiesChangedEvent.getActivities().size());

                // The last-fetched marker is set to 0 before refreshActivitiesList is called.
                presentationModel.setActivitiesLastFetchedOn(0);

                presentationModel.refreshActivitiesList();

                return null;

            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(final ValidationErrorEvent validationErrorEvent) {
        eventBus.g(validationErrorEvent);

        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.processValidationEvent(validationErrorEvent);
                return null;

            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(LaunchEvent launchEvent) {
        eventBus.g(launchEvent);
        // Overlays are cleared through the ClearOverlaysEvent handler, which queues the dismissal
        // on the UI thread before the external view is started.
        onEvent(new ClearOverlaysEvent());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The event's URL is handed to whichever app handles ACTION_VIEW for it.
        intent.setData(Uri.parse(launchEvent.getUrl()));
        startActivity(intent);
    }

    public void onEvent(final ClearOverlaysEvent clearOverlaysEvent) {
        eventBus.g(clearOverlaysEvent);
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                presentationModel.dismissInformationMessages();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEvent(FullTimeDeclarationValidEvent fullTimeDeclarationValidEvent) {
        eventBus.g(fullTimeDeclarationValidEvent);
        // Runs synchronously on the delivering thread, with no Task hop.
        presentationModel.moveToNextTimesheetFullTimeDeclaration();
    }

    public void onEvent(LaunchFieEvent event) {
        eventBus.g(event);
        // The FIE library screen is requested through a sticky event, and this activity finishes
        // straight after.
        new StartLibraryActivityEvent("FIE").postSticky();
        finish();
    }

    public void onEvent(ShowConfirmDialogForNoIncomeEvent showConfirmDialogForNoIncomeEvent) {
        eventBus.g(showConfirmDialogForNoIncomeEvent);
        // The service reason code is logged and then reported to analytics as PaymentType inside
        // its own enter/leave action.
        Logger.tag("REIActivity").info("paymentType = '%s'", showConfirmDialogForNoIncomeEvent.getServiceReasonCode());
        AnalyticsAction aatsAction = AnalyticsTracker.getInstance().enterAction("ReportingZeroIncomeAlert");
        aatsAction.reportValue("PaymentType", showConfirmDialogForNoIncomeEvent.getServiceReasonCode());
        aatsAction.leaveAction();
        // The alert is marked as shown before the dialog appears, not after the user answers.
        presentationModel.setZeroIncomeAlertShown();

        // Captured as final so both button callbacks share it.
        final ReiJs reiJs = (ReiJs) presentationModel.getReiJs();

        DhsDialog.ButtonConfig positiveButton =
                new DhsDialog.ButtonConfig(StringResources.yes, DhsDialog.Companion.positiveButtonStyle(),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // "Yes" reports true to the JS view model. The Kotlin Function0
                                // returns null in place of Unit.
                                presentationModel.callFunction(
                                        reiJs.getViewModel(),
                                        "didDismissConfirmDialogForNoIncome",
                                        new Object[]{true});
                                return null;
                            }
                        }
                );

        DhsDialog.ButtonConfig negativeButton =
                new DhsDialog.ButtonConfig(StringResources.rei_no, DhsDialog.Companion.negativeButtonStyle(),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // "No" calls the same JS function with false, so JS tells the two
                                // answers apart only by this argument.
                                presentationModel.callFunction(
                                        reiJs.getViewModel(),
                                        "didDismissConfirmDialogForNoIncome",
                                        new Object[]{false});
                                return null;
                            }
                        }
                );

        DhsDialog.Builder dialog = DhsDialog.Companion.builder();
        dialog.setTitle(StringResources.rei_confirm);
        dialog.setMessage(showConfirmDialogForNoIncomeEvent.getMessage());
        dialog.setButtons(positiveButton, negativeButton);
        // The title is a fixed resource, while the message text comes from the event.
        dialog.show(this);
    }

    public void onEvent(ShowsParticipationExcuseWarningEvent showsParticipationExcuseWarningEvent) {
        eventBus.g(showsParticipationExcuseWarningEvent);
        // The count is logged and then passed unchanged to showParticipationExcuseWarning, where 0
        // selects a different text.
        Logger.tag("REIActivity").info("ShowsParticipationExcuseWarningEvent = '%d'", showsParticipationExcuseWarningEvent.getCount());
        showParticipationExcuseWarning(showsParticipationExcuseWarningEvent.getCount());
    }
}
