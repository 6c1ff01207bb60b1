/*
 * Turns UI state changes in the advances flow into card change sets and navigation settings.
 * choreograph first lets handleStateEvent update the presentation models for the new state.
 * updateForState then picks the navigation bar, and only after that are a root change set and
 * per-region change sets built from the models. Region change sets are posted straight to the root
 * presentation model or its sub-models. The root card and any apply-section rebuilds go into the
 * returned list, which is reversed when moving backwards. The build helpers assemble card lists
 * from model visibility flags, and the overlay methods keep overlayVisible in step with navigation
 * visibility.
 */
package au.gov.welsarix.elvinor.advances;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import au.gov.welsarix.elvinor.advances.events.MessageEvent;
import au.gov.welsarix.elvinor.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.advances.model.AdvanceType;
import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentDeclarationPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentHardshipPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentReceiptPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentReviewPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyReceiptPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentCreditCardPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentReceiptPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.PostBillpayNextStepsPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.StartDatePresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS;
import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.widget.DhsDialog;

import analytics.Analytics;
import tracking.AnalyticsAction;
import app.shared.base.support.res.Drawables;
import app.shared.base.support.res.Layouts;
import app.shared.base.support.res.NavigationLayouts;
import app.shared.base.support.res.Strings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Updates the cardview hierarchy based on UIStateEvents.
 */
public class Choreographer {
    // Generates unique ids for cardview children.
    public static int cardIdCounter = 21;
    // The Root presentation model, where state and data lives.
    public AdvancesPresentationModel presentationModel;
    /**
     * Set true by showOverlay and cleared by dismissOverlay. setOverlayVisible writes it without
     * touching navigation. While it is false, dismissOverlay returns an empty list and leaves
     * navigation alone. clearOverlay neither reads nor changes it.
     */
    public boolean overlayVisible;
    /**
     * resumeDeferred reads and clears this flag, and shows the navigation bar again only when the
     * flag was set.
     */
    public boolean deferredUpdate;

    /**
     * Creates a Choreographer for the provided presentation model.
     *
     * @param presentationModel the presentation model used to manage this flow.
     */
    public Choreographer(final AdvancesPresentationModel presentationModel) {
        // Stores the reference, so every later choreograph call reads the current state of the
        // root model and its sub-models.
        this.presentationModel = presentationModel;
    }

    /**
     * Returns the counter without advancing it. Called right after nextCardId, it yields the value
     * the next call would hand out, which is how activity dividers get their ids. With the counter
     * at 21, nextCardId returns 21 and leaves 22, and peekCardId then gives 22.
     */
    public static int peekCardId() {
        return cardIdCounter;
    }

    /**
     * Returns the current value, then advances it (post-increment). The counter is static, so all
     * Choreographer instances in the process draw from one sequence, and the increment has no
     * synchronization.
     */
    public static int nextCardId() {
        return cardIdCounter++;
    }

    /**
     * Picks the navigation layout for a state and posts it together with navigation visibility.
     * The question states get the question bar and the second group of states hides navigation.
     * The two apply states with conditional layouts read model flags, so handleStateEvent must
     * already have run for those flags to match the new state. A state not named in the switch
     * keeps shouldShowNav true and layout -1, and that value is posted as it stands.
     */
    public void updateForState(UIState state) {
        boolean shouldShowNav = true;
        int layout = -1;

        switch (state) {
            case ADVApplyUpdateAffordabilityState:
            case ADVApplyUpdateAdvanceAmountState:
            case ADVApplyUpdateInstalmentDetailsState:
            case ADVNDISQuestionState:
            case ADVActivitiesQuestionState:
            case ADVFutureActivityQuestionsState:
            case ADVAdjustRepaymentReviewState:
            case ADVMakeAPaymentOptions:
                layout = NavigationLayouts.navigation_question;
                break;
            case ADVInitialState:
            case ADVDiscontinueTaskLockedState:
            case ADVINMWarningState:
            case ADVApplyConfirmSubmitState:
            case ADVIneligibleState:
            case ADVAdjustRepaymentHardshipState:
            case ADVConfirmDiscontinueState:
            case ADVAdjustRepaymentDeclarationState:
                shouldShowNav = false;
                break;
            case ADVSummaryState:
            case ADVCurrentDetailState:
            case ADVHistoricalDetailState:
            case ADVAdjustRepaymentReceiptState:
            case ADVMakeAPaymentReceipt:
                layout = NavigationLayouts.navigation_summary;
                break;
            case ADVMakeAPaymentBillpayNextSteps:
                layout = NavigationLayouts.navigation_next_steps;
                break;
            case ADVMakeAPaymentAmount:
            case ADVAdjustRepaymentAmountState:
                layout = NavigationLayouts.navigation_amount;
                break;
            case ADVTransactionHistory:
            case ADVMakeAPaymentCreditCardLimbo:
            case ADVMakeAPaymentCreditCardIneligibleState:
                layout = NavigationLayouts.navigation_basic;
                break;
            case ADVApplySelectAdvanceTypeState:
                // When the model reports the confirm-selection prompt as shown,
                // navigation_question is posted; otherwise navigation_basic is posted.
                layout = presentationModel.getApplyAdvance().isConfirmAdvanceSelectionShown() ? NavigationLayouts.navigation_question : NavigationLayouts.navigation_basic;
                break;
            case ADVApplySummaryState:
                ApplyPresentationModel applyCard = presentationModel.getApplyAdvance();
                ApplyReceiptPresentationModel receiptCard = applyCard.getReceiptCard();
                // Checked in order: ready to submit wins, then a shown receipt, then the basic
                // bar. A model that is ready to submit and is also showing a receipt therefore
                // gets navigation_question.
                layout = applyCard.isReadyToSubmit() ? NavigationLayouts.navigation_question : receiptCard.isShowReceipt() ? NavigationLayouts.navigation_summary : NavigationLayouts.navigation_basic;
                break;
        }
        // The layout is posted only when navigation is to be shown, but visibility is set in both
        // cases, so hidden states post no layout at all.
        if (shouldShowNav) {
            presentationModel.postNavigationXml(layout);
        }
        presentationModel.setNavigationVisibility(shouldShowNav);
    }

    /**
     * Builds the card changes for one UI state event. The order of steps matters. handleStateEvent
     * updates model data first (loading advances, selecting or refreshing cards), then
     * updateForState reads those models for the navigation bar, and only then are cards built from
     * the models. Region changes are posted to their presentation models at the end. The returned
     * animatedUpdates list carries the root card and, for the apply summary, whatever
     * applyStateChangeSets returns.
     */
    public List<ChangeSet> choreograph(final Context context, UIStateEvent event) {
        handleStateEvent(event);

        final UIState currentState = event.getState();
        updateForState(currentState);

        // A region list stays null unless the state's case fills it. Null means the region gets no
        // post at all, which is not the same as a list holding a ChangeSet with no cards: that
        // list is still posted.
        List<ChangeSet> overlayChanges = null;
        List<ChangeSet> adjustRepaymentChanges = null;
        List<ChangeSet> affordabilityChanges = null;
        List<ChangeSet> advanceAmountChanges = null;
        List<ChangeSet> applySummaryChanges = null;
        List<ChangeSet> instalmentsChanges = null;
        List<ChangeSet> viewSummaryChanges = null;
        List<ChangeSet> makeAPaymentChanges = null;

        final List<ChangeSet> animatedUpdates = new ArrayList<>();
        final UIState previousState = event.getPreviousState();
        final ViewAdvancesPresentationModel viewAdvancesPresentationModel = presentationModel.getViewAdvances();
        final ApplyPresentationModel applyPresentationModel = presentationModel.getApplyAdvance();

        // Add root
        if (currentState.isViewState()) {
            // View states get the view-advances root bound to the view model. The ArrayLists
            // written with braces are anonymous subclasses whose instance initializers add the
            // cards, so the locals they capture must be final or effectively final.
            animatedUpdates.add(new ChangeSet("root", new ArrayList<Card>() {{
                add(new Card(Layouts.view_advances_root, Layouts.view_advances_root, viewAdvancesPresentationModel, 0, null));
            }}));
            // The header change set goes straight to the view-advances model through
            // setChangeSetHeader instead of the returned list, so it is rebuilt and handed over on
            // every view state.
            List<ChangeSet> headerChanges =
                wrapChangeSet(new ChangeSet("viewSummaryHeader",
                    new ArrayList<Card>() {
                        {
                            add(new Card(
                                Layouts.view_summary_header,
                                Layouts.view_summary_header,
                                viewAdvancesPresentationModel,
                                0,
                                null
                            ));
                        }
                    })
                );
            presentationModel.getViewAdvances()
                             .setChangeSetHeader(headerChanges);
        } else if (currentState.isAdjustRepaymentState()) {
            // Adjust-repayment and make-a-payment states each get their own root card, bound to
            // the root presentation model rather than a sub-model.
            animatedUpdates.add(new ChangeSet("root", new ArrayList<Card>() {{
                add(new Card(
                    Layouts.adjust_repayment_root,
                    Layouts.adjust_repayment_root,
                    presentationModel,
                    0,
                    null
                ));
            }}));
        } else if (currentState.isMakeAPaymentState()) {
            animatedUpdates.add(new ChangeSet("root", new ArrayList<Card>() {{
                add(new Card(
                    Layouts.make_a_payment_root,
                    Layouts.make_a_payment_root,
                    presentationModel,
                    0,
                    null
                ));
            }}));
        } else if (currentState != UIState.ADVApplySummaryState) {
            animatedUpdates.add(new ChangeSet("root", new ArrayList<Card>() {{
                add(new Card(
                    Layouts.apply_root,
                    Layouts.apply_root,
                    presentationModel,
                    0,
                    null
                ));
            }}));
        }

        // The state name is logged before any case runs, so it is in the log even if a case below
        // throws.
        Logger.withTag("Choreographer")
              .info("choreograph:"
                 + currentState.toString()
              );

        switch (currentState) {
            case ADVInitialState:
                // Only when returning from the discontinue confirmation are viewSummary and
                // overlay posted with no cards. Coming from any other state, the initial state
                // posts nothing for these regions.
                if (previousState == UIState.ADVConfirmDiscontinueState) {
                    viewSummaryChanges = wrapChangeSet(new ChangeSet("viewSummary",
                        new ArrayList<Card>()));
                    overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                        new ArrayList<Card>()));
                }
                break;
            case ADVSummaryState:
                // The summary state replaces viewSummary with the single summary card and posts an
                // overlay change set with no cards, the same shape dismissOverlay returns.
                viewSummaryChanges = wrapChangeSet(new ChangeSet("viewSummary",
                    new ArrayList<Card>() {
                        {
                            add(new Card(
                                Layouts.view_summary,
                                Layouts.view_summary,
                                viewAdvancesPresentationModel,
                                0,
                                null
                            ));
                        }
                    })
                );
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                    new ArrayList<Card>()));
                break;
            case ADVHistoricalDetailState:
            case ADVCurrentDetailState:
                // The details page-leave event is reported only when arriving from the summary, so
                // moving between current and historical detail reports nothing.
                if (previousState == UIState.ADVSummaryState) {
                    reportPageLeave("AdvancesViewDetails");
                }
                viewSummaryChanges = wrapChangeSet(new ChangeSet("viewSummary",
                    new ArrayList<Card>() {
                        {
                            add(new Card(
                                Layouts.view_advance_detail,
                                Layouts.view_advance_detail,
                                viewAdvancesPresentationModel,
                                0,
                                null
                            ));
                        }
                    })
                );
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                    new ArrayList<Card>()));
                break;
            case ADVTransactionHistory:
                // Reported on every entry, whatever the previous state. The overlay card binds the
                // selected advance rather than the view model.
                reportPageLeave("AdvancesViewHistory");
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.transaction_history,
                        Layouts.transaction_history,
                        viewAdvancesPresentationModel.getSelectedAdvance(),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVConfirmDiscontinueState:
                // The discontinue prompt also binds the selected advance as its overlay model, in
                // the same way as transaction history.
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.confirm_discontinue,
                        Layouts.confirm_discontinue,
                        viewAdvancesPresentationModel.getSelectedAdvance(),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVApplySelectAdvanceTypeState:
                // Builds one advance_type card per eligible advance, keyed by its position number,
                // plus a disabled card for the ineligible message. Example: two eligible advances
                // and a non-empty message give cards at positions 0 and 1, then the message card
                // at 2. A null or empty message leaves only the two advance cards.
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      int cardPosition = 0;
                                                                      for (AdvanceType model : applyPresentationModel.getEligibleAdvances()) {
                                                                          add(new Card(
                                                                              cardPosition,
                                                                              Layouts.advance_type,
                                                                              applyPresentationModel.getAdvanceType(
                                                                                  model.getName(),
                                                                                  model.getCode()
                                                                              ),
                                                                              cardPosition,
                                                                              new OnPostListener() {
                                                                                  @Override
                                                                                  public void onPost(View view) {
                                                                                      // buildApplyCards gives the same layout a selected
                                                                                      // background and disables it, so this listener sets
                                                                                      // the selectable background and re-enables the view
                                                                                      // explicitly.
                                                                                      view.setBackgroundResource(Drawables.advance_type_background);
                                                                                      view.setEnabled(true);
                                                                                  }
                                                                              }
                                                                          ));
                                                                          cardPosition++;
                                                                      }
                                                                      String ineligibleMessage = applyPresentationModel.getIneligibleMessage();
                                                                      // The message card passes null as the code to
                                                                      // getAdvanceType. Its onPost disables the view, so
                                                                      // it does not take input the way the eligible cards
                                                                      // do.
                                                                      if (ineligibleMessage != null && !TextUtils.isEmpty(ineligibleMessage)) {
                                                                          add(new Card(
                                                                              cardPosition,
                                                                              Layouts.advance_type_ineligible,
                                                                              applyPresentationModel.getAdvanceType(
                                                                                  ineligibleMessage,
                                                                                  null
                                                                              ),
                                                                              cardPosition,
                                                                              new OnPostListener() {
                                                                                  @Override
                                                                                  public void onPost(View view) {
                                                                                      view.setEnabled(
                                                                                          false);
                                                                                  }
                                                                              }
                                                                          ));
                                                                      }
                                                                  }}));
                break;
            case ADVApplySummaryState:
                // isReversing splits two paths. When reversing, the other sections are rebuilt by
                // applyStateChangeSets before the summary. The section of the state being left is
                // then rebuilt below in summary form, because passing currentState sends the
                // builders into their default branch.
                final boolean swappingState = presentationModel.isReversing();
                if (swappingState) {
                    animatedUpdates.addAll(applyStateChangeSets(previousState,
                                                                currentState,
                                                                applyPresentationModel,
                                                                true
                                           )
                    );
                }
                // The summary list is rebuilt from the current visibility flags on every entry,
                // whether reversing or not.
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      addAll(buildApplyCards(applyPresentationModel));
                                                                  }}));

                if (swappingState) {
                    // Only the section of the state being left is rebuilt here. Example: leaving
                    // ADVApplyUpdateAffordabilityState posts affordability cards built for
                    // ADVApplySummaryState, which puts question and answer summary cards where the
                    // edit card was. Leaving the confirm-submit state instead posts an overlay
                    // with no cards.
                    switch (previousState) {
                        case ADVApplyConfirmSubmitState:
                            overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                new ArrayList<Card>()));
                            break;
                        case ADVApplyUpdateInstalmentDetailsState:
                            final InstalmentsPresentationModel instalmentsCard = applyPresentationModel.getInstalmentsCard();
                            instalmentsChanges =
                                wrapChangeSet(new ChangeSet("instalments",
                                                            new ArrayList<Card>() {{
                                    addAll(buildInstalmentsCards(
                                        instalmentsCard,
                                        currentState
                                    ));
                                }}));
                            break;
                        case ADVApplyUpdateAffordabilityState:
                            final AffordabilityPresentationModel affordabilityCard = applyPresentationModel.getAffordabilityCard();
                            affordabilityChanges =
                                wrapChangeSet(new ChangeSet("affordability",
                                                            new ArrayList<Card>() {{
                                    addAll(buildAffordabilityCards(
                                        affordabilityCard,
                                        currentState
                                    ));
                                }}));
                            break;
                        case ADVApplyUpdateAdvanceAmountState:
                            final AdvanceAmountPresentationModel advanceAmountCard = applyPresentationModel.getAdvanceAmountCard();
                            advanceAmountChanges =
                                wrapChangeSet(new ChangeSet("advance",
                                                            new ArrayList<Card>() {{
                                    addAll(buildAdvanceAmountCards(
                                        advanceAmountCard,
                                        currentState
                                    ));
                                }}));
                            break;
                    }
                } else {
                    // Moving forward into the summary rebuilds the sections through
                    // applyStateChangeSets with reversing false, after the summary list has been
                    // built, and adds the result to the returned list.
                    animatedUpdates.addAll(
                        applyStateChangeSets(
                            previousState,
                            currentState,
                            applyPresentationModel,
                            false
                        )
                    );
                }
                break;
            case ADVApplyConfirmSubmitState:
                // The declaration overlay binds the apply model. The adjust-repayment declaration
                // reuses the same layout with its own model.
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.confirm_declaration,
                        Layouts.confirm_declaration,
                        applyPresentationModel,
                        0,
                        null
                    ));
                }}));
                break;
            case ADVApplyUpdateInstalmentDetailsState:
                // Entering an edit state puts that section's edit cards in its own region. The
                // applySummary region is replaced by a single summary card of the same section,
                // whose background is set transparent once the view is posted. The affordability
                // and advance amount cases below follow the same pattern.
                final InstalmentsPresentationModel instalmentsCard = applyPresentationModel.getInstalmentsCard();
                instalmentsChanges = wrapChangeSet(new ChangeSet("instalments",
                                                                 new ArrayList<Card>() {{
                                                                     addAll(buildInstalmentsCards(
                                                                         instalmentsCard,
                                                                         currentState
                                                                     ));
                                                                 }}));
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.instalments_summary,
                                                                          Layouts.instalments_summary,
                                                                          applyPresentationModel.getInstalmentsCard(),
                                                                          0,
                                                                          new OnPostListener() {
                                                                              @Override
                                                                              public void onPost(View view) {
                                                                                  view.setBackgroundResource(
                                                                                      android.R.color.transparent);
                                                                              }
                                                                          }
                                                                      ));
                                                                  }}));
                break;
            case ADVApplyUpdateAffordabilityState:
                // Same pattern as instalments: the edit cards go to the affordability region, and
                // its summary card alone, with a transparent background, goes to applySummary.
                final AffordabilityPresentationModel affordabilityCard = applyPresentationModel.getAffordabilityCard();
                affordabilityChanges =
                    wrapChangeSet(new ChangeSet("affordability",
                                                new ArrayList<Card>() {{
                        addAll(buildAffordabilityCards(
                            affordabilityCard,
                            currentState
                        ));
                    }}));
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.affordability_summary,
                                                                          Layouts.affordability_summary,
                                                                          applyPresentationModel.getAffordabilityCard(),
                                                                          0,
                                                                          new OnPostListener() {
                                                                              @Override
                                                                              public void onPost(View view) {
                                                                                  view.setBackgroundResource(
                                                                                      android.R.color.transparent);
                                                                              }
                                                                          }
                                                                      ));
                                                                  }}));
                break;
            case ADVApplyUpdateAdvanceAmountState:
                // Same pattern again for advance amount: the edit cards go to the advance region,
                // and its summary card alone goes to applySummary.
                final AdvanceAmountPresentationModel advanceAmountCard = applyPresentationModel.getAdvanceAmountCard();
                advanceAmountChanges = wrapChangeSet(new ChangeSet("advance",
                                                                   new ArrayList<Card>() {{
                    addAll(buildAdvanceAmountCards(
                        advanceAmountCard,
                        currentState
                    ));
                }}));
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.advance_amount_summary,
                                                                          Layouts.advance_amount_summary,
                                                                          applyPresentationModel.getAdvanceAmountCard(),
                                                                          0,
                                                                          new OnPostListener() {
                                                                              @Override
                                                                              public void onPost(View view) {
                                                                                  view.setBackgroundResource(
                                                                                      android.R.color.transparent);
                                                                              }
                                                                          }
                                                                      ));
                                                                  }}));
                break;
            case ADVIneligibleState:
                // The warning content is refreshed before the overlay card is built on the view
                // model, so the card binds the refreshed content.
                viewAdvancesPresentationModel.refreshWarningContent();
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.ineligible,
                        Layouts.ineligible,
                        viewAdvancesPresentationModel,
                        0,
                        null
                    ));
                }}));
                break;
            case ADVDiscontinueTaskLockedState:
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.discontinue_task_locked,
                        Layouts.discontinue_task_locked,
                        viewAdvancesPresentationModel,
                        0,
                        null
                    ));
                }}));
                break;
            case ADVNDISQuestionState:
                // Live data is refreshed before the NDIS card is built, so the card binds current
                // values. The card replaces the whole applySummary region.
                applyPresentationModel.getNdisCard()
                                      .refreshLiveData();
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.ndis_question,
                        Layouts.ndis_question,
                        applyPresentationModel.getNdisCard(),
                        0,
                        null
                    ));
                }}));
                break;
            // The braces give this case its own scope, so activitiesChangeSet can be declared
            // again in the future-activities case.
            case ADVActivitiesQuestionState: {
                // The selected activities are loaded before the models are read inside the change set below.
                applyPresentationModel.getActivitiesCard()
                                      .loadSelectedActivities();
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.activities_question,
                                                                          Layouts.activities_question,
                                                                          applyPresentationModel.getActivitiesCard(),
                                                                          0,
                                                                          null
                                                                      ));
                                                                  }}));
                // Activities alternate with dividers. Items use string ids and even orders;
                // dividers take fresh counter ids and odd orders. Example with three activities:
                // activities0 at 0, divider at 1, activities1 at 2, divider at 3, activities2 at
                // 4. The last item gets no divider.
                ChangeSet activitiesChangeSet = new ChangeSet("activities",
                                                              new ArrayList<Card>() {{
                                                                  final List<ActivityPresentationModel>
                                                                      cells =
                                                                      applyPresentationModel.getActivitiesCard()
                                                                                            .getActivityPresentationModels();
                                                                  int parentPosition = 0;
                                                                  int order = 0;
                                                                  for (ActivityPresentationModel model : cells) {
                                                                      String uniqueId =
                                                                          "activities" + parentPosition;
                                                                      add(new Card(
                                                                          uniqueId,
                                                                          Layouts.activity_item,
                                                                          model,
                                                                          order,
                                                                          null
                                                                      ));

                                                                      // Divider between activities, with an id taken from the shared counter.
                                                                      if (parentPosition
                                                                          < cells.size()
                                                                            - 1) {
                                                                          // order is bumped once for the divider and again at
                                                                          // the end of the loop for the next item. nextCardId
                                                                          // advances the shared counter so that peekCardId
                                                                          // gives a value no earlier divider used, and the
                                                                          // counter keeps rising each time this state is
                                                                          // choreographed.
                                                                          order++;
                                                                          nextCardId();
                                                                          add(new Card(
                                                                              peekCardId(),
                                                                              Layouts.activity_divider,
                                                                              applyPresentationModel,
                                                                              order,
                                                                              null
                                                                          ));
                                                                      }
                                                                      parentPosition++;
                                                                      order++;
                                                                  }
                                                              }});

                // The activity list change set is posted to the activities card here, before the
                // applySummary list is posted at the end of choreograph.
                applyPresentationModel.getActivitiesCard()
                                      .postChangeSets(wrapChangeSet(activitiesChangeSet));
                break;
            }
            case ADVFutureActivityQuestionsState: {
                // loadActivities runs before the question card is built, and its return value is
                // also the list the read-only cards are built from below.
                applyPresentationModel.getFutureActivityCard()
                                      .loadActivities();
                applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.future_activities_question,
                                                                          Layouts.future_activities_question,
                                                                          applyPresentationModel.getFutureActivityCard(),
                                                                          0,
                                                                          null
                                                                      ));
                                                                  }}));
                // Read-only activity cards get the ids activitiesR0, activitiesR1 and so on, with
                // order equal to the index and no dividers. An empty list gives a change set with
                // no cards.
                ChangeSet activitiesChangeSet = new ChangeSet("activitiesReadOnly",
                                                              new ArrayList<Card>() {{
                                                                  final List<ActivityPresentationModel>
                                                                      cells =
                                                                      applyPresentationModel.getFutureActivityCard()
                                                                                            .loadActivities();
                                                                  int parentPosition = 0;
                                                                  for (ActivityPresentationModel model : cells) {
                                                                      String uniqueId =
                                                                          "activitiesR" + parentPosition;
                                                                      add(new Card(
                                                                          uniqueId,
                                                                          Layouts.activity_item_read_only,
                                                                          model,
                                                                          parentPosition,
                                                                          null
                                                                      ));

                                                                      parentPosition++;
                                                                  }
                                                              }});

                // Handed to the future-activity card through setChangeSet, before applySummary is
                // posted.
                applyPresentationModel.getFutureActivityCard()
                                      .setChangeSet(wrapChangeSet(activitiesChangeSet));
                break;
            }
            case ADVAdjustRepaymentAmountState:
                // Amount live data is refreshed before the card binds it, and the overlay region
                // is posted with no cards alongside the amount card.
                presentationModel.getAdjustRepaymentAmountPresentationModel()
                                 .refreshLiveData();
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                adjustRepaymentChanges = wrapChangeSet(new ChangeSet("adjustRepayment",
                                                                     new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.adjust_repayment_amount,
                        Layouts.adjust_repayment_amount,
                        presentationModel.getAdjustRepaymentAmountPresentationModel(),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVAdjustRepaymentHardshipState: {
                // A new hardship model is created with the context on each entry, so no object
                // state carries over from an earlier visit.
                final AdjustRepaymentHardshipPresentationModel hardshipPresentationModel = new AdjustRepaymentHardshipPresentationModel(
                    context,
                    presentationModel
                );
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.adjust_repayment_hardship,
                        Layouts.adjust_repayment_hardship,
                        hardshipPresentationModel,
                        0,
                        null
                    ));
                }}));
                break;
            }
            case ADVAdjustRepaymentReviewState:
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                // The review card gets a new review model each time, and the overlay region is
                // posted with no cards.
                adjustRepaymentChanges = wrapChangeSet(new ChangeSet("adjustRepayment",
                                                                     new ArrayList<Card>() {{
                                                                         add(new Card(
                                                                             Layouts.adjust_repayment_review,
                                                                             Layouts.adjust_repayment_review,
                                                                             new AdjustRepaymentReviewPresentationModel(
                                                                                 context,
                                                                                 presentationModel
                                                                             ),
                                                                             0,
                                                                             null
                                                                          ));
                                                                  }}));
                break;
            case ADVAdjustRepaymentDeclarationState:
                final AdjustRepaymentDeclarationPresentationModel declarationPresentationModel = new AdjustRepaymentDeclarationPresentationModel(
                    context,
                    presentationModel
                );
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.confirm_declaration,
                        Layouts.confirm_declaration,
                        declarationPresentationModel,
                        0,
                        null
                    ));
                }}));
                break;
            case ADVAdjustRepaymentReceiptState: {
                // One receipt model is created and shared by the analytics report and the receipt
                // card, so both read the same state name.
                final AdjustRepaymentReceiptPresentationModel cardModel = new AdjustRepaymentReceiptPresentationModel(
                    context,
                    presentationModel
                );
                reportAdjustRepaymentReceipt(cardModel);
                adjustRepaymentChanges = wrapChangeSet(new ChangeSet("adjustRepayment",
                                                                     new ArrayList<Card>() {{
                                                                         // The review card stays at position 0 and the
                                                                         // receipt follows at 1 in the same region.
                                                                         add(new Card(
                                                                             Layouts.adjust_repayment_review,
                                                                             Layouts.adjust_repayment_review,
                                                                             new AdjustRepaymentReviewPresentationModel(
                                                                                 context,
                                                                                 presentationModel
                                                                             ),
                                                                             0,
                                                                             null
                                                                          ));
                    add(new Card(
                        Layouts.adjust_repayment_receipt,
                        Layouts.adjust_repayment_receipt,
                        cardModel,
                        1,
                        new OnPostListener() {
                            @Override
                            public void onPost(View view) {
                                // Assumes the card's parent's parent is a ScrollView and that its
                                // layout params are LinearLayout.LayoutParams; other containers
                                // throw ClassCastException. The receipt is stretched to the scroll
                                // view's visible height: a 1200-pixel drawing rect gives a
                                // 1200-pixel receipt. After 500 ms the view scrolls to the bottom,
                                // so the receipt fills the viewport.
                                final ScrollView scrollView = (ScrollView) ((View) view.getParent()).getParent();
                                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                Rect scrollViewRect = new Rect();
                                scrollView.getDrawingRect(scrollViewRect);
                                Logger.withTag("Choreographer")
                                      .debug("Scroll View Height "
                                         + scrollViewRect.height()
                                      );
                                linearLayoutParams.height =
                                    scrollViewRect.height();
                                view.setLayoutParams(linearLayoutParams);
                                scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                }, 500);
                            }
                        }
                    ));
                }}));
                break;
            }
            case ADVMakeAPaymentOptions:
                // When returning from the amount step, a default dialog is built with the
                // cancelled title and message styles for the given context, before the options are
                // reloaded.
                if (previousState == UIState.ADVMakeAPaymentAmount) {
                    DhsDialog.Builder builder = DhsDialog.Companion.createDefault();
                    builder.setTitleStyle(Strings.make_a_payment_cancelled_title);
                    builder.setMessageStyle(Strings.make_a_payment_cancelled_message);
                    builder.build(context);
                }
                // Options are loaded before the options card binds the model.
                presentationModel.getMakeAPaymentOptionsPresentationModel()
                                 .loadOptions();
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                makeAPaymentChanges = wrapChangeSet(new ChangeSet("makeAPayment",
                                                                  new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.make_a_payment_options,
                        Layouts.make_a_payment_options,
                        presentationModel.getMakeAPaymentOptionsPresentationModel(),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVMakeAPaymentAmount:
                // The amount model's state is refreshed before the amount card binds it.
                presentationModel.getMakeAPaymentAmountPresentationModel()
                                 .refreshState();
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                makeAPaymentChanges = wrapChangeSet(new ChangeSet("makeAPayment",
                                                                  new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.make_a_payment_amount,
                        Layouts.make_a_payment_amount,
                        presentationModel.getMakeAPaymentAmountPresentationModel(),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVMakeAPaymentBillpayNextSteps: {
                // The bill code amount is read from the amount model's answer and reported before
                // the next-steps card is built, so the amount model must still hold that answer at
                // this point.
                reportBillCodePayment();
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                makeAPaymentChanges = wrapChangeSet(new ChangeSet("makeAPayment",
                                                                  new ArrayList<Card>() {{
                    add(new Card(
                        Layouts.billpay_next_steps,
                        Layouts.billpay_next_steps,
                        new PostBillpayNextStepsPresentationModel(
                            context,
                            presentationModel
                        ),
                        0,
                        null
                    ));
                }}));
                break;
            }
            case ADVMakeAPaymentCreditCardLimbo:
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                makeAPaymentChanges = wrapChangeSet(new ChangeSet("makeAPayment",
                                                                  new ArrayList<Card>() {{
                    // The credit card model is built from the root model only, without a context.
                    add(new Card(
                        Layouts.make_a_payment_credit_card,
                        Layouts.make_a_payment_credit_card,
                        new MakeAPaymentCreditCardPresentationModel(
                            presentationModel
                        ),
                        0,
                        null
                    ));
                }}));
                break;
            case ADVMakeAPaymentReceipt: {
                final MakeAPaymentReceiptPresentationModel
                    cardModel =
                    new MakeAPaymentReceiptPresentationModel(
                        context,
                        presentationModel
                    );
                // Reported before the card is posted, from the same model the card binds.
                reportMakeAPaymentReceipt(cardModel);
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                                                             new ArrayList<Card>()));
                makeAPaymentChanges = wrapChangeSet(new ChangeSet("makeAPayment",
                                                                  new ArrayList<Card>() {{
                                                                      add(new Card(
                                                                          Layouts.make_a_payment_receipt,
                                                                          Layouts.make_a_payment_receipt,
                                                                          cardModel,
                                                                          0,
                                                                          null
                                                                      ));
                                                                  }}));
                break;
            }
            case ADVMakeAPaymentCreditCardIneligibleState: {
                overlayChanges = wrapChangeSet(new ChangeSet("overlay",
                    new ArrayList<Card>()));
                // The message HTML comes from callAdvancesMethod, and a null result would throw
                // NullPointerException at toString. The message is posted with postSticky under
                // the Important Information title. Dismissing it calls back into the bridge
                // through dismissCreditCardIneligibleCallback.
                Object o = ((AdvancesJS) presentationModel.getAdvancesJSObject()).callAdvancesMethod("getCreditCardIneligibleMessageHTML");
                MessageEvent messageEvent = new MessageEvent("Important Information",
                    o.toString(),
                    Layouts.important_information_message,
                    dismissCreditCardIneligibleCallback);
                messageEvent.postSticky();
                break;
            }
        }

        // Reverse the change set order for going backwards to adjust for the states reversed ordering.
        if (!currentState.isViewState() && !currentState.isForwardTransitioning(previousState)) {
            Collections.reverse(animatedUpdates);
        }

        // Post the change sets to their presentation models.
        if (overlayChanges != null) {
            // Regions are posted in a fixed order. A null list skips its region entirely, while a
            // list holding a ChangeSet with no cards is still posted.
            presentationModel.postOverlayChangeSet(overlayChanges);
        }
        if (adjustRepaymentChanges != null) {
            presentationModel.postAdjustRepaymentChangeSet(adjustRepaymentChanges);
        }
        if (affordabilityChanges != null) {
            // Affordability changes go through setChangeSets, while the other sections use post
            // methods; refreshApplySummary and applyStateChangeSets split them the same way.
            applyPresentationModel.getAffordabilityCard()
                                  .setChangeSets(affordabilityChanges);
        }
        if (advanceAmountChanges != null) {
            applyPresentationModel.getAdvanceAmountCard()
                                  .postChangeSets(advanceAmountChanges);
        }
        if (applySummaryChanges != null) {
            presentationModel.postApplySummaryChangeSet(applySummaryChanges);
        }
        if (instalmentsChanges != null) {
            applyPresentationModel.getInstalmentsCard()
                                  .postChangeSet(instalmentsChanges);
        }
        if (makeAPaymentChanges != null) {
            presentationModel.postMakeAPaymentChangeSet(makeAPaymentChanges);
        }
        if (viewSummaryChanges != null) {
            presentationModel.getViewAdvances()
                             .setChangeSet(viewSummaryChanges);
        }
        // The list already holds the root card and any apply-section change sets, reversed for
        // backward moves when the state is not a view state.
        return animatedUpdates;
    }

    /**
     * Shows the generic overlay card bound to the given model. Navigation is hidden only when the
     * overlay goes from not visible to visible, so repeated calls return a fresh overlay change
     * set without touching navigation again.
     */
    public List<ChangeSet> showOverlay(final Object model) {
        if (!overlayVisible) {
            overlayVisible = true;
            presentationModel.setNavigationVisibility(false);
        }
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("overlay", new ArrayList<Card>() {{
                add(
                    new Card(Layouts.overlay_card,
                        Layouts.overlay_card,
                        model,
                        0,
                        null)
                );
            }}));
        }};
    }

    /**
     * When no overlay is flagged, this returns an empty list and changes nothing. Otherwise it
     * clears the flag, shows navigation and returns an overlay change set with no cards.
     */
    public List<ChangeSet> dismissOverlay() {
        if (!overlayVisible) {
            return new ArrayList<>();
        }

        overlayVisible = false;
        presentationModel.setNavigationVisibility(true);
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("overlay", new ArrayList<Card>()));
        }};
    }

    /**
     * Both branches return an empty list. The only effect is clearing deferredUpdate and showing
     * navigation when the flag was set.
     */
    public List<ChangeSet> resumeDeferred() {
        if (!deferredUpdate) {
            return new ArrayList<>();
        }
        deferredUpdate = false;
        presentationModel.setNavigationVisibility(true);
        return new ArrayList<>();
    }

    /**
     * Unlike dismissOverlay, this neither checks nor clears overlayVisible and leaves navigation
     * as it is, so isOverlayVisible can still report true afterwards.
     */
    public List<ChangeSet> clearOverlay() {
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("overlay", new ArrayList<Card>()));
        }};
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    public boolean isDeferred() {
        return deferredUpdate;
    }

    /**
     * Sets the flag without changing navigation visibility. After setting it false, a later
     * dismissOverlay returns an empty list and does not restore navigation.
     */
    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }

    /**
     * Rebuilds the apply summary without a state event. Navigation is set as for
     * ADVApplySummaryState and the summary cards are posted. The affordability, advance amount and
     * instalments sections are each rebuilt in summary form only when their models report them as
     * shown. Every result is posted directly to the models.
     */
    public List<ChangeSet> refreshApplySummary() {
        final UIState currentState = UIState.ADVApplySummaryState;
        updateForState(currentState);

        final List<ChangeSet> affordabilityChanges;
        final List<ChangeSet> advanceAmountChanges;
        final List<ChangeSet> applySummaryChanges;
        final List<ChangeSet> instalmentsChanges;

        final List<ChangeSet> animatedUpdates = new ArrayList<>();
        final ApplyPresentationModel applyPresentationModel = presentationModel.getApplyAdvance();

        applySummaryChanges = wrapChangeSet(new ChangeSet("applySummary",
            new ArrayList<Card>() {{
                addAll(buildApplyCards(applyPresentationModel));
            }}));

        // The summary is posted before any section, so section posts follow the summary list.
        presentationModel.postApplySummaryChangeSet(applySummaryChanges);

        if (applyPresentationModel.getAffordabilityCard()
                                  .shouldShowAffordability()) {
            affordabilityChanges = wrapChangeSet(new ChangeSet("affordability",
                                                               new ArrayList<Card>() {{
                addAll(
                    buildAffordabilityCards(
                        applyPresentationModel.getAffordabilityCard(),
                        currentState
                    ));
            }}));
            applyPresentationModel.getAffordabilityCard()
                                  .setChangeSets(affordabilityChanges);
        }

        if (applyPresentationModel.getAdvanceAmountCard()
                                  .isAmountShown()) {
            advanceAmountChanges =
                wrapChangeSet(new ChangeSet("advance",
                                            new ArrayList<Card>() {{
                    addAll(buildAdvanceAmountCards(
                        applyPresentationModel.getAdvanceAmountCard(),
                        currentState
                    ));
                }}));
            applyPresentationModel.getAdvanceAmountCard()
                                  .postChangeSets(advanceAmountChanges);
        }

        if (applyPresentationModel.getInstalmentsCard()
                                  .isAnyInstalmentsShown()) {
            instalmentsChanges = wrapChangeSet(new ChangeSet("instalments",
                                                             new ArrayList<Card>() {{
                                                                 addAll(buildInstalmentsCards(
                                                                     applyPresentationModel.getInstalmentsCard(),
                                                                     currentState
                                                                 ));
                                                             }}));
            applyPresentationModel.getInstalmentsCard()
                                  .postChangeSet(instalmentsChanges);
        }

        return animatedUpdates;

    }

    /**
     * Rebuilds the apply sections other than the one tied to previousState and posts each straight
     * to its card model. Leaving affordability rebuilds advance amount and instalments. Leaving
     * advance amount rebuilds affordability and instalments. The four grouped states rebuild all
     * three, including instalments when coming from the instalment edit. Sections whose visibility
     * flag is false are left alone, and reversing only reverses the returned list.
     */
    public final List<ChangeSet> applyStateChangeSets(UIState previousState,
        final UIState currentState,
        final ApplyPresentationModel applyPresentationModel,
        boolean reversing) {
        final List<ChangeSet> changesets = new ArrayList<>();
        List<ChangeSet> advanceChangeSet = null;
        List<ChangeSet> affordabilityChangeSet = null;
        List<ChangeSet> instalmentsChangeSet = null;

        // The builders receive currentState, so for ADVApplySummaryState they take their default
        // branch and produce summary-form cards.
        switch (previousState) {
            case ADVApplyUpdateAffordabilityState:
                if (applyPresentationModel.getAdvanceAmountCard()
                                          .isAmountShown()) {
                    advanceChangeSet = wrapChangeSet(new ChangeSet("advance",
                                                                   new ArrayList<Card>() {{
                                                                       addAll(buildAdvanceAmountCards(
                                                                           applyPresentationModel.getAdvanceAmountCard(),
                                                                           currentState
                                                                       ));
                                                                   }}));
                    applyPresentationModel.getAdvanceAmountCard()
                                          .postChangeSets(advanceChangeSet);
                }
                if (applyPresentationModel.getInstalmentsCard()
                                          .isAnyInstalmentsShown()) {
                    instalmentsChangeSet = wrapChangeSet(new ChangeSet("instalments",
                                                                       new ArrayList<Card>() {{
                                                                           addAll(buildInstalmentsCards(
                                                                               applyPresentationModel.getInstalmentsCard(),
                                                                               currentState
                                                                           ));
                                                                       }}));
                    applyPresentationModel.getInstalmentsCard()
                                          .postChangeSet(instalmentsChangeSet);
                }
                break;
            case ADVApplyUpdateAdvanceAmountState:
                if (applyPresentationModel.getAffordabilityCard()
                                          .shouldShowAffordability()) {
                    affordabilityChangeSet =
                        wrapChangeSet(new ChangeSet("affordability",
                                                    new ArrayList<Card>() {{
                            addAll(buildAffordabilityCards(
                                applyPresentationModel.getAffordabilityCard(),
                                currentState
                            ));
                        }}));
                    applyPresentationModel.getAffordabilityCard()
                                          .setChangeSets(affordabilityChangeSet);
                }
                if (applyPresentationModel.getInstalmentsCard()
                                          .isAnyInstalmentsShown()) {
                    instalmentsChangeSet = wrapChangeSet(new ChangeSet("instalments",
                                                                       new ArrayList<Card>() {{
                                                                           addAll(buildInstalmentsCards(
                                                                               applyPresentationModel.getInstalmentsCard(),
                                                                               currentState
                                                                           ));
                                                                       }}));
                    applyPresentationModel.getInstalmentsCard()
                                          .postChangeSet(instalmentsChangeSet);
                }
                break;
            case ADVNDISQuestionState:
            case ADVApplySelectAdvanceTypeState:
            case ADVApplyUpdateInstalmentDetailsState:
            case ADVFutureActivityQuestionsState:
                if (applyPresentationModel.getInstalmentsCard()
                                          .isAnyInstalmentsShown()) {
                    instalmentsChangeSet = wrapChangeSet(new ChangeSet("instalments",
                                                                       new ArrayList<Card>() {{
                                                                           addAll(buildInstalmentsCards(
                                                                               applyPresentationModel.getInstalmentsCard(),
                                                                               currentState
                                                                           ));
                                                                       }}));
                    applyPresentationModel.getInstalmentsCard()
                                          .postChangeSet(instalmentsChangeSet);
                }
                if (applyPresentationModel.getAffordabilityCard()
                                          .shouldShowAffordability()) {
                    affordabilityChangeSet =
                        wrapChangeSet(new ChangeSet("affordability",
                                                    new ArrayList<Card>() {{
                            addAll(buildAffordabilityCards(
                                applyPresentationModel.getAffordabilityCard(),
                                currentState
                            ));
                        }}));
                    applyPresentationModel.getAffordabilityCard()
                                          .setChangeSets(affordabilityChangeSet);
                }
                if (applyPresentationModel.getAdvanceAmountCard()
                                          .isAmountShown()) {
                    advanceChangeSet = wrapChangeSet(new ChangeSet("advance",
                                                                   new ArrayList<Card>() {{
                                                                       addAll(buildAdvanceAmountCards(
                                                                           applyPresentationModel.getAdvanceAmountCard(),
                                                                           currentState
                                                                       ));
                                                                   }}));
                    applyPresentationModel.getAdvanceAmountCard()
                                          .postChangeSets(advanceChangeSet);
                }
                break;
        }
        if (reversing) {
            Collections.reverse(changesets);
        }

        return changesets;
    }

    /**
     * Assembles the apply summary cards in a fixed order: selected advance, regular amount,
     * affordability, advance amount, regular start date, instalments, submit and receipt, each
     * added when its model flag allows. cardPosition counts up as cards are added, so positions
     * are contiguous up to the receipt.
     */
    public final List<Card> buildApplyCards(ApplyPresentationModel applyPresentationModel) {
        AffordabilityPresentationModel affordabilityCard = applyPresentationModel.getAffordabilityCard();
        AdvanceAmountPresentationModel advanceAmountCard = applyPresentationModel.getAdvanceAmountCard();
        StartDatePresentationModel startDateCard = applyPresentationModel.getStartDateCard();
        ApplyReceiptPresentationModel receiptCard = applyPresentationModel.getReceiptCard();
        InstalmentsPresentationModel instalmentsCard = applyPresentationModel.getInstalmentsCard();
        List<Card> cards = new ArrayList<>();
        int cardPosition = 0;
        // The regular amount card is nested under the selected advance, so shouldShowRegularAmount
        // has no effect when the selected advance is hidden.
        if (applyPresentationModel.shouldShowSelectedAdvance()) {
            cards.add(new Card(
                applyPresentationModel.getSelectedAdvanceType(),
                Layouts.advance_type,
                applyPresentationModel.createSelectedModel(),
                cardPosition,
                new OnPostListener() {
                    @Override
                    public void onPost(View view) {
                        // The selected advance reuses the advance_type layout, drawn with the
                        // selected background and disabled, unlike the selectable cards in the
                        // select-type state.
                        view.setBackgroundResource(Drawables.advance_type_selected_background);
                        view.setEnabled(false);
                    }
                }));
            cardPosition++;
            if (applyPresentationModel.shouldShowRegularAmount()) {
                cards.add(new Card(
                    Layouts.regular_amount,
                    Layouts.regular_amount,
                    applyPresentationModel,
                    cardPosition,
                    null
                ));
                cardPosition++;
            }
        }
        if (affordabilityCard.shouldShowAffordability()) {
            cards.add(new Card(
                Layouts.affordability_summary,
                Layouts.affordability_summary,
                affordabilityCard,
                cardPosition,
                new OnPostListener() {
                    @Override
                    public void onPost(View view) {
                        view.setBackgroundResource(Drawables.summary_card_background);
                    }
                }
            ));
            cardPosition++;
        }
        if (advanceAmountCard.isAmountShown()) {
            cards.add(new Card(
                Layouts.advance_amount_summary,
                Layouts.advance_amount_summary,
                advanceAmountCard,
                cardPosition,
                new OnPostListener() {
                    @Override
                    public void onPost(View view) {
                        view.setBackgroundResource(Drawables.summary_card_background);
                    }
                }
            ));
            cardPosition++;
        }
        if (startDateCard.isShowRegularStartDate()) {
            cards.add(new Card(
                Layouts.regular_start_date,
                Layouts.regular_start_date,
                startDateCard,
                cardPosition,
                null
            ));
            cardPosition++;
        }

        if (instalmentsCard.isAnyInstalmentsShown()) {
            cards.add(new Card(
                Layouts.instalments_summary,
                Layouts.instalments_summary,
                instalmentsCard,
                cardPosition,
                null
            ));
            cardPosition++;
        }

        // Read once here. It decides both whether the submit card gets a scroll listener and
        // whether the receipt card is added.
        final boolean showReceipt = receiptCard.isShowReceipt();

        if (applyPresentationModel.getCanSubmit()) {
            cards.add(new Card(
                Layouts.apply_submit,
                Layouts.apply_submit,
                applyPresentationModel,
                cardPosition,
                showReceipt ? null : new OnPostListener() {
                    @Override
                    public void onPost(final View view) {
                        final ScrollView scrollView = (ScrollView) ((View) view.getParent()).getParent();
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_UP);
                            }
                        }, 200);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 500);
                    }
                }
            ));
            cardPosition++;
        }

        if (showReceipt) {
            cards.add(new Card(
                Layouts.apply_receipt,
                Layouts.apply_receipt,
                receiptCard,
                cardPosition + 1,
                new OnPostListener() {
                    @Override
                    public void onPost(View view) {
                        // Same sizing as the adjust-repayment receipt: the receipt view's height
                        // is set to the ScrollView's drawing-rect height, then the view scrolls to
                        // the bottom after 500 ms. It relies on the same parent and layout-param
                        // casts.
                        final ScrollView scrollView = (ScrollView) ((View) view.getParent()).getParent();
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        Rect scrollViewRect = new Rect();
                        scrollView.getDrawingRect(scrollViewRect);
                        Logger.withTag("Choreographer")
                              .debug("Scroll View Height " + scrollViewRect.height());
                        linearLayoutParams.height = scrollViewRect.height();
                        view.setLayoutParams(linearLayoutParams);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 500);
                    }
                }
            ));
        }
        return cards;
    }

    /**
     * Builds the advance amount section. In the edit state it gives header, question and edit at
     * 0, 1 and 2. Otherwise it gives the optional question, the selected amount, the header and,
     * when isFtbOneOffSelected or isMobSelected is true, a note, with every position one lower
     * when the question is hidden. Example: question hidden and isMobSelected true gives selected
     * at 0, header at 1, note at 2.
     */
    public final List<Card> buildAdvanceAmountCards(final AdvanceAmountPresentationModel model,
        UIState state) {
        List<Card> cards = new ArrayList<>();
        switch (state) {
            case ADVApplyUpdateAdvanceAmountState:
                cards.add(new Card(
                    Layouts.advance_amount_header,
                    Layouts.advance_amount_header,
                    model,
                    0,
                    null
                ));

                cards.add(new Card(
                    Layouts.advance_amount_question,
                    Layouts.advance_amount_question,
                    model,
                    1,
                    null
                ));

                cards.add(new Card(
                    Layouts.advance_amount_edit,
                    Layouts.advance_amount_edit,
                    model,
                    2,
                    null
                ));
                break;
            default:
                boolean amountQuestionVisible = model.isAmountQuestionShown();
                if (amountQuestionVisible) {
                    cards.add(new Card(
                        Layouts.advance_amount_question,
                        Layouts.advance_amount_question,
                        model,
                        0,
                        null
                    ));
                }
                cards.add(new Card(
                    Layouts.advance_amount_selected,
                    Layouts.advance_amount_selected,
                    model,
                    amountQuestionVisible ? 1 : 0,
                    null
                ));

                cards.add(new Card(
                    Layouts.advance_amount_header,
                    Layouts.advance_amount_header,
                    model,
                    amountQuestionVisible ? 2 : 1,
                    null
                ));

                if ((model.isFtbOneOffSelected() || model.isMobSelected())) {
                    cards.add(new Card(
                        Layouts.advance_amount_note,
                        Layouts.advance_amount_note,
                        model,
                        amountQuestionVisible ? 3 : 2,
                        null
                    ));
                }
                break;
        }

        return cards;
    }

    /**
     * Builds the affordability section from two flags read once at the start. In the edit state,
     * the question and answer both take order 0 and the edit card follows at 1. Otherwise it adds
     * the question at 0 and, when answered, the answer summary at 0 and the answer at 1. Example:
     * outside the edit state with both flags true, the list is question 0, answer summary 0,
     * answer 1.
     */
    public final List<Card> buildAffordabilityCards(final AffordabilityPresentationModel cardModel,
        UIState state) {
        List<Card> cards = new ArrayList<>();
        boolean showQuestion = cardModel.shouldShowQuestion();
        boolean showAnswer = cardModel.shouldShowAnswer();

        switch (state) {
            case ADVApplyUpdateAffordabilityState:
                if (showQuestion) {
                    cards.add(new Card(
                        Layouts.affordability_question,
                        Layouts.affordability_question,
                        cardModel,
                        0,
                        null
                    ));
                }

                if (showAnswer) {
                    cards.add(new Card(
                        Layouts.affordability_answer,
                        Layouts.affordability_answer,
                        cardModel,
                        0,
                        null
                    ));
                }
                cards.add(
                    new Card(
                        Layouts.affordability_edit,
                        Layouts.affordability_edit,
                        cardModel,
                        1,
                        null
                    )
                );

                break;
            default:
                if (showQuestion) {
                    cards.add(new Card(
                        Layouts.affordability_question,
                        Layouts.affordability_question,
                        cardModel,
                        0,
                        null
                    ));
                }

                if (showAnswer) {
                    cards.add(new Card(
                        Layouts.affordability_answer_summary,
                        Layouts.affordability_answer_summary,
                        cardModel,
                        0,
                        null
                    ));
                    cards.add(
                        new Card(
                            Layouts.affordability_answer,
                            Layouts.affordability_answer,
                            cardModel,
                            1,
                            null
                        )
                    );
                }
                break;
        }

        return cards;
    }

    /**
     * The edit state yields one instalments_edit card bound to the value returned by
     * twoInstalments(), not to the section model itself. Otherwise the header appears when the
     * question is shown, and the answer uses the two-instalment or single layout according to
     * isTwoInstalments. With both show flags false the list is empty.
     */
    public final List<Card> buildInstalmentsCards(final InstalmentsPresentationModel cardModel,
        UIState state) {
        List<Card> cards = new ArrayList<>();
        switch (state) {
            case ADVApplyUpdateInstalmentDetailsState:
                cards.add(new Card(
                    Layouts.instalments_edit,
                    Layouts.instalments_edit,
                    cardModel.twoInstalments(),
                    0,
                    null
                ));
                break;
            default:
                if (cardModel.isShowInstalmentsQuestion()) {
                    cards.add(new Card(
                        Layouts.instalments_header,
                        Layouts.instalments_header,
                        cardModel,
                        0,
                        null
                    ));
                }

                if (cardModel.isShowInstalmentsAnswer()) {
                    if (cardModel.isTwoInstalments()) {
                        cards.add(new Card(
                            Layouts.instalments_two,
                            Layouts.instalments_two,
                            cardModel,
                            0,
                            null
                        ));
                    } else {
                        cards.add(new Card(
                            Layouts.instalments_single,
                            Layouts.instalments_single,
                            cardModel,
                            0,
                            null
                        ));
                    }
                }
                break;
        }
        return cards;
    }

    /**
     * Wraps one change set in a new mutable list, the form every post and set call in this class
     * takes.
     */
    public final List<ChangeSet> wrapChangeSet(ChangeSet changeSet) {
        List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(changeSet);
        return changeSets;
    }

    /**
     * Maps the receipt state name to Success when it equals Successful ignoring case, and to
     * Failed otherwise, including a null name, since equalsIgnoreCase returns false for null. The
     * action is entered, given its Result value, then left, under the action name exactly as
     * written.
     */
    public final void reportAdjustRepaymentReceipt(AdjustRepaymentReceiptPresentationModel cardModel) {
        String status = "Successful".equalsIgnoreCase(cardModel.getStateName()) ? "Success" : "Failed";
        AnalyticsAction reporter = Analytics.INSTANCE
                                      .enterAction("AdvancesAdjustReplayment");
        reporter.reportValue("Result", status);
        reporter.leaveAction();
    }

    /**
     * Enters an action under the given topic and leaves it at once, with no values reported.
     */
    public final void reportPageLeave(final String topic) {
        Analytics.INSTANCE
                 .enterAction(topic)
                 .leaveAction();
    }

    /**
     * Uses the same status mapping as the adjust-repayment report, but reads stateText. The amount
     * in cents from the receipt model is reported before the result.
     */
    public final void reportMakeAPaymentReceipt(MakeAPaymentReceiptPresentationModel cardModel) {
        String status = "Successful".equalsIgnoreCase(cardModel.stateText()) ? "Success" : "Failed";
        AnalyticsAction reporter = Analytics.INSTANCE
                                      .enterAction("AdvancesMakeCardPayment");
        reporter.reportValue("Amount", cardModel.readAmountInCents());
        reporter.reportValue("Result", status);
        reporter.leaveAction();
    }

    /**
     * Reads the amount answer as a string from the amount model at report time and reports it
     * unchanged under Amount.
     */
    public final void reportBillCodePayment() {
        String amount =
            presentationModel.getMakeAPaymentAmountPresentationModel()
                             .readAmountAnswer();

        AnalyticsAction reporter = Analytics.INSTANCE
                                      .enterAction("AdvancesMakeBillCodePayment");
        reporter.reportValue("Amount", amount);
        reporter.leaveAction();
    }

    /**
     * Runs when the credit card ineligible message is dismissed. It reads presentationModel when
     * invoked, not when the field is initialized, so it uses whatever model the field holds at
     * that moment. It returns Unit.INSTANCE because Function0 must return a value.
     */
    public Function0 dismissCreditCardIneligibleCallback = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            ((AdvancesJS) presentationModel.getAdvancesJSObject()).callAdvancesMethod("didDismissCreditCardIneligibleMessage");
            return Unit.INSTANCE;
        }
    };

    /**
     * Updates presentation model data for the new state before any card is built; forward comes
     * from the state's own comparison with the previous state. The switch is on enum ordinals, so
     * reordering the UIState constants changes which branch runs for which state. Ordinals without
     * a case do nothing.
     */
    public final void handleStateEvent(UIStateEvent event) {
        UIState currentState = event.getState();
        boolean forward = currentState.isForwardTransitioning(event.getPreviousState());
        ViewAdvancesPresentationModel viewCard = presentationModel.getViewAdvances();
        ApplyPresentationModel applyCard = presentationModel.getApplyAdvance();

        // Cases are UIState ordinals.
        switch (currentState.ordinal()) {
            case 0:
                // Clears full-screen loading before requesting the advances.
                presentationModel.setLoadingFullScreen(false);
                viewCard.retrieveAdvances();
                break;
            case 1:
                // The summary is refreshed only on forward moves, so returning to it backwards
                // keeps what is already loaded.
                if (forward) {
                    viewCard.refreshSummaryIfNeeded();
                }
                break;
            case 2:
                viewCard.showCurrentAdvances();
                break;
            case 3:
                viewCard.showHistoricalAdvances();
                break;
            case 8:
                // Passes -1 to selectAdvanceType on entering this state.
                applyCard.selectAdvanceType(-1);
                break;
            case 9:
            case 13:
                ApplyReceiptPresentationModel receiptCard = applyCard.getReceiptCard();
                // Acts only while a receipt is showing: the receipt state is reloaded and the
                // start date card is disabled. Otherwise nothing happens.
                if (receiptCard.isShowReceipt()) {
                    receiptCard.reloadReceiptState();
                    applyCard.getStartDateCard()
                             .setEnabled(false);
                }
                break;
            case 10:
            case 14:
                // Both ordinals refresh the apply cards before anything is built from them.
                applyCard.refreshCards();
                break;
        }

    }
}
