/*
 * Turns each UI state change in the advances feature into lists of cards (ChangeSet) keyed by
 * named containers. It also drives the navigation bar, the help overlay and analytics. choreograph
 * is the entry point: setupDataForViews first refreshes or resets the presentation models, then
 * updateNavigation picks the navigation XML and visibility, and then the cards are built. Only the
 * root-container change sets go back to the caller; every other section's cards are pushed
 * straight to the presentation model that owns that section. The two help flags are the only
 * mutable state, and they decide when navigation is hidden or restored. The companion object holds
 * the container keys and the view callbacks that cards run for backgrounds and scrolling.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.Card
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MessageEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UIStateEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.model.UIState
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentDeclarationPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentHardshipPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentReceiptPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AffordabilityPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ApplyPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.MakeAPaymentCreditCardPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.MakeAPaymentReceiptPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS
import analytics.Analytics
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Holds the top-level AdvancesPresentationModel and reaches every child model through it, so all
 * output goes either into the returned list or to a model's publish/post method. A card is always
 * built as Card(layout, layout, model, position, callback-or-null), with the same layout id in
 * both of the first two slots except for the advance type card.
 */
@SuppressWarnings("TooManyFunctions")
class Choreographer(private val presentationModel: AdvancesPresentationModel) {

    /**
     * Set to true by showHelp and false by hideHelp, so repeated showHelp calls hide navigation
     * only once and hideHelp does nothing unless help was shown.
     */
    private var helpVisible = false
    /**
     * Read through getHelpDismissed; clearHelpDismissal acts only while this is true, and then
     * resets it and restores navigation.
     */
    private var helpDismissed = false

    /**
     * Unlike showHelp and hideHelp, this only writes the flag and never changes navigation
     * visibility, so a caller using it must keep navigation in step itself.
     */
    fun setHelpVisible(visible: Boolean) {
        helpVisible = visible
    }

    /**
     * The publish/post methods and the returned lists all take lists of ChangeSet, so every single
     * section update is wrapped by this helper into a fresh one-element mutable list.
     */
    fun toChangeSetList(changeSet: ChangeSet): MutableList<ChangeSet> {
        val list: MutableList<ChangeSet> = mutableListOf()
        list.add(changeSet)
        return list
    }

    /**
     * Returns only the root-container change sets. Cards for the overlay, apply summary,
     * affordability, advance, instalments, adjust repayment, make-a-payment and view-summary
     * sections are published as side effects near the end. Some branches also post to the
     * activities, future activities and view-summary-header models straight away. context is
     * dereferenced with !! in the payment-options-after-amount, receipt, hardship and declaration
     * branches, so it must be non-null for those states.
     */
    fun choreograph(
        context: Context?,
        uiStateEvent: UIStateEvent,
        session: Session
    ): List<ChangeSet> {
        // Runs before the null check and before any card is built, so cards bind to models that
        // were already reset, loaded or unlocked for the new state. For a null state it only logs
        // in its else branch.
        setupDataForViews(uiStateEvent, session)
        val currentState = uiStateEvent.state

        // With no current state, navigation is left as it was, no section is published and the
        // caller gets an empty list.
        if (currentState == null) {
            DhsLogger.tag(TAG).debug("choreograph return here")
            return listOf()
        }

        // Navigation is settled before any cards are built, so it is updated even for states that
        // produce no cards.
        updateNavigation(currentState)

        val changes: MutableList<ChangeSet> = mutableListOf()
        val previousState = uiStateEvent.previousState

        val viewAdvancesPresentationModel = presentationModel.viewAdvancesPresentationModel()
        val applyPresentationModel = presentationModel.applyPresentationModel

        // Exactly one branch of this chain adds at most one ROOT change set. View states use
        // rootChangesFor; adjust repayment and make-a-payment states each get one card bound to
        // the top-level model. Any other state except ADVApplySummaryState gets the apply summary
        // card, so ADVApplySummaryState adds no root change set here.
        if (currentState.isViewState()) {
            changes.add(ChangeSet(ROOT, rootChangesFor(viewAdvancesPresentationModel)))
            // The header cards do not go into the returned list. They are handed to the
            // view-advances model, which binds its own header container.
            val viewAdvancesCardList =
                toChangeSetList(
                    ChangeSet(
                        VIEW_SUMMARY_HEADER,
                        summaryHeaderChangesFor(viewAdvancesPresentationModel)
                    )
                )
            // viewAdvancesPresentationModel() is called again here rather than using the local
            // fetched above, so it has to return the same model on each call.
            presentationModel.viewAdvancesPresentationModel().publishSummaryHeaderChangeSet(viewAdvancesCardList)
        } else if (currentState.isAdjustRepaymentState()) {
            val adjustCardList: MutableList<Card> = mutableListOf()
            adjustCardList.add(
                Card(
                    R.layout.adv_adjust_repayment,
                    R.layout.adv_adjust_repayment,
                    presentationModel,
                    0,
                    null
                )
            )
            changes.add(ChangeSet(ROOT, adjustCardList))
        } else if (currentState.isMakeAPaymentState()) {
            val makePaymentCardList: MutableList<Card> = mutableListOf()
            makePaymentCardList.add(
                Card(
                    R.layout.adv_make_a_payment,
                    R.layout.adv_make_a_payment,
                    presentationModel,
                    0,
                    null
                )
            )
            changes.add(ChangeSet(ROOT, makePaymentCardList))

        } else if (currentState != UIState.ADVApplySummaryState) {
            val applyCardList: MutableList<Card> = mutableListOf()
            applyCardList.add(
                Card(
                    R.layout.adv_apply_summary,
                    R.layout.adv_apply_summary, presentationModel,
                    0,
                    null
                )
            )
            changes.add(ChangeSet(ROOT, applyCardList))
        }

        DhsLogger.tag(TAG).info("choreograph: $currentState")

        // Each variable stays null unless a branch below assigns it, and only non-null ones are
        // published at the end. An assigned list holding a ChangeSet with an empty card list is
        // still published, so that container receives no cards.
        var overlay: MutableList<ChangeSet>? = null
        var adjustRepayment: MutableList<ChangeSet>? = null
        var affordability: MutableList<ChangeSet>? = null
        var advance: MutableList<ChangeSet>? = null
        var applySummary: MutableList<ChangeSet>? = null
        var instalments: MutableList<ChangeSet>? = null
        var makeAPayment: MutableList<ChangeSet>? = null
        var viewAdvances: MutableList<ChangeSet>? = null

        when (currentState) {
            // Returning to the start from the discontinue confirmation publishes an empty view
            // summary and an empty overlay. Entering ADVInitialState from any other state touches
            // no section.
            UIState.ADVInitialState -> {
                if (previousState == UIState.ADVConfirmDiscontinueState) {
                    val list = mutableListOf<Card>()
                    viewAdvances = toChangeSetList(ChangeSet(VIEW_SUMMARY, list))
                    overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                }
            }

            // Editing the advance amount pairs the step-2 summary with the edit-mode amount cards.
            // Passing currentState makes buildAdvanceAmountCards take its title/range/input
            // branch.
            UIState.ADVApplyUpdateAdvanceAmountState -> {
                applySummary = toChangeSetList(
                    ChangeSet(
                        APPLY_SUMMARY,
                        applySummaryStep2(applyPresentationModel)
                    )
                )
                advance = toChangeSetList(
                    ChangeSet(
                        ADVANCE,
                        buildAdvanceAmountCards(applyPresentationModel.advanceAmountPresentationModel, currentState)
                    )
                )
            }

            // Editing instalments posts the single two-instalments input card and the step-3
            // summary.
            UIState.ADVApplyUpdateInstalmentDetailsState -> {
                instalments = toChangeSetList(
                    ChangeSet(
                        INSTALMENTS,
                        buildInstalmentsCards(applyPresentationModel.instalmentsPresentationModel, currentState)
                    )
                )
                applySummary = toChangeSetList(
                    ChangeSet(
                        APPLY_SUMMARY,
                        applySummaryStep3(applyPresentationModel)
                    )
                )
            }

            // Editing affordability pairs the step-1 summary with the edit-mode affordability
            // cards (optional question and title, then the input at position 1).
            UIState.ADVApplyUpdateAffordabilityState -> {
                applySummary = toChangeSetList(
                    ChangeSet(
                        APPLY_SUMMARY,
                        applySummaryStep1(applyPresentationModel)
                    )
                )
                affordability = toChangeSetList(
                    ChangeSet(
                        AFFORDABILITY,
                        buildAffordabilityCards(applyPresentationModel.affordabilityPresentationModel, currentState)
                    )
                )
            }

            // The visibility check sets the order. If the summary is already visible, the other
            // sections are posted before the summary cards are built; if not, only after. Example:
            // coming back from ADVApplyUpdateAffordabilityState with the summary visible, the
            // advance and instalments cards are posted first by the helper. Affordability is then
            // rebuilt below in read-only form, because builders given ADVApplySummaryState take
            // their else branch.
            UIState.ADVApplySummaryState -> {
                val applySummaryVisible = presentationModel.isApplySummaryVisible()
                if (applySummaryVisible) {
                    changes.addAll(
                        addApplySummaryCardsDependencies(previousState, currentState, applyPresentationModel, true)
                    )
                }

                applySummary =
                    toChangeSetList(ChangeSet(APPLY_SUMMARY, buildApplyCards(applyPresentationModel)))

                // When the summary is not visible, the section the user just left is not rebuilt
                // here; only its sibling sections are posted by the helper.
                if (!applySummaryVisible) {
                    changes.addAll(
                        addApplySummaryCardsDependencies(previousState, currentState, applyPresentationModel, false)
                    )
                } else {
                    // Rebuilds only the section matching previousState, so the section just edited
                    // switches from its input cards to its read-only cards.
                    when (previousState) {
                        UIState.ADVApplyUpdateAffordabilityState -> {
                            affordability = toChangeSetList(
                                ChangeSet(
                                    AFFORDABILITY,
                                    buildAffordabilityCards(
                                        applyPresentationModel.affordabilityPresentationModel,
                                        currentState
                                    )
                                )
                            )
                        }

                        UIState.ADVApplyUpdateAdvanceAmountState -> {
                            advance = toChangeSetList(
                                ChangeSet(
                                    ADVANCE,
                                    buildAdvanceAmountCards(
                                        applyPresentationModel.advanceAmountPresentationModel,
                                        currentState
                                    )
                                )
                            )
                        }

                        UIState.ADVApplyUpdateInstalmentDetailsState -> {
                            instalments = toChangeSetList(
                                ChangeSet(
                                    INSTALMENTS,
                                    buildInstalmentsCards(
                                        applyPresentationModel.instalmentsPresentationModel,
                                        currentState
                                    )
                                )
                            )
                        }

                        // Backing out of the submit confirmation clears the overlay and leaves the
                        // sections as they were.
                        UIState.ADVApplyConfirmSubmitState -> {
                            overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                        }

                        else -> DhsLogger.tag(TAG)
                            .debug("choreograph previousState is not handled: $previousState")
                    }
                }
            }

            // The summary list of advances goes into the view-summary container, and any overlay
            // left from history, discontinue or ineligible screens is emptied.
            UIState.ADVSummaryState -> {
                viewAdvances =
                    toChangeSetList(ChangeSet(VIEW_SUMMARY, summaryChangesFor(viewAdvancesPresentationModel)))
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
            }

            // The screen view is tracked only when arriving from the summary, so returning to a
            // detail screen from elsewhere does not count again. Which advances are listed was
            // already chosen in setupDataForViews (current or past).
            UIState.ADVCurrentDetailState,
            UIState.ADVHistoricalDetailState -> {
                if (previousState == UIState.ADVSummaryState) {
                    trackViewHistory("AdvancesViewDetails")
                }

                viewAdvances = toChangeSetList(
                    ChangeSet(
                        VIEW_SUMMARY,
                        detailChangesFor(viewAdvancesPresentationModel)
                    )
                )
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
            }

            // Tracked on every entry. History is shown in the overlay, on top of whatever view
            // summary is already published.
            UIState.ADVTransactionHistory -> {
                trackViewHistory("AdvancesViewHistory")
                overlay =
                    toChangeSetList(ChangeSet(OVERLAY, historyChangesFor(viewAdvancesPresentationModel)))
            }

            // The next three states put a single overlay over the existing view. Navigation for
            // them was hidden by updateNavigation.
            UIState.ADVConfirmDiscontinueState -> {
                overlay = toChangeSetList(
                    ChangeSet(OVERLAY, confirmDiscontinueChangesFor(viewAdvancesPresentationModel))
                )
            }

            UIState.ADVIneligibleState -> {
                overlay = toChangeSetList(
                    ChangeSet(OVERLAY, ineligibleChangesFor(viewAdvancesPresentationModel))
                )
            }

            UIState.ADVDiscontinueTaskLockedState -> {
                overlay = toChangeSetList(
                    ChangeSet(OVERLAY, discontinueTaskLockedChangesFor(viewAdvancesPresentationModel))
                )
            }

            // The slow-payment warning dialog appears only when stepping back from the amount
            // screen into options. Here context!! throws NullPointerException if no context was
            // passed.
            UIState.ADVMakeAPaymentOptions -> {
                if (previousState == UIState.ADVMakeAPaymentAmount) {
                    DhsDialog.builder()
                        .title(R.string.dhs_important_information)
                        .message(R.string.adv_payment_slow_warning_text)
                        .show(context!!)
                }

                // The options model is initialised before its card is built, so the card binds to
                // fresh options. The overlay is cleared in the same step.
                presentationModel.paymentOptionsPresentationModel.initPaymentOptions()
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))

                val paymentOptionCardList: MutableList<Card> = mutableListOf()
                paymentOptionCardList.add(
                    Card(
                        R.layout.adv_map_payment_options,
                        R.layout.adv_map_payment_options,
                        presentationModel.paymentOptionsPresentationModel,
                        0,
                        null
                    )
                )
                makeAPayment = toChangeSetList(ChangeSet(MAKE_A_PAYMENT, paymentOptionCardList))
            }

            // The amount model is reinitialised on every entry, so an amount entered earlier does
            // not carry over when the screen is re-entered.
            UIState.ADVMakeAPaymentAmount -> {
                presentationModel.makeAPaymentAmountPresentationModel.initPaymentAmount()
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))

                val makePaymentCardList: MutableList<Card> = mutableListOf()
                makePaymentCardList.add(
                    Card(
                        R.layout.adv_map_input,
                        R.layout.adv_map_input,
                        presentationModel.makeAPaymentAmountPresentationModel,
                        0,
                        null
                    )
                )
                makeAPayment = toChangeSetList(ChangeSet(MAKE_A_PAYMENT, makePaymentCardList))
            }

            // A new MakeAPaymentCreditCardPresentationModel wrapping the top-level model is
            // created on every entry to this state and is not kept by this class.
            UIState.ADVMakeAPaymentCreditCardLimbo -> {
                val makePaymentCardList: MutableList<Card> = mutableListOf()
                makePaymentCardList.add(
                    Card(
                        R.layout.adv_map_ipp,
                        R.layout.adv_map_ipp,
                        MakeAPaymentCreditCardPresentationModel(presentationModel),
                        0,
                        null
                    )
                )
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                makeAPayment = toChangeSetList(ChangeSet(MAKE_A_PAYMENT, makePaymentCardList))
            }

            // No make-a-payment section is published here. The message HTML comes from the script
            // function's result via toString(). It is shown through a sticky MessageEvent with a
            // hard-coded title, and its callback calls the script's dismissal function when the
            // message is closed.
            UIState.ADVMakeAPaymentCreditCardIneligibleState -> {
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                val message = (presentationModel.advancesJsObject as AdvancesJS).callFunction(
                    "getCreditCardIneligibleMessageHTML"
                ).toString()
                val didDismissCreditCardInMenu: () -> Unit = {
                    (presentationModel.advancesJsObject as AdvancesJS).callFunction(
                        "didDismissCreditCardIneligibleMessage"
                    )
                }
                MessageEvent(
                    "Important Information",
                    message,
                    R.layout.adv_bottom_sheet_message,
                    didDismissCreditCardInMenu
                ).postSticky()
            }

            // The bill code payment is tracked before the next-steps cards are built, using the
            // amount held by the amount model.
            UIState.ADVMakeAPaymentBillpayNextSteps -> {
                trackBillCodePayment()
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                makeAPayment = toChangeSetList(
                    ChangeSet(
                        MAKE_A_PAYMENT,
                        billpayChanges(context, this)
                    )
                )
            }

            // The receipt model is built first because analytics read its status and amount.
            // context!! is required here.
            UIState.ADVMakeAPaymentReceipt -> {
                val receiptPresentationModel =
                    MakeAPaymentReceiptPresentationModel(context!!, presentationModel)
                trackMakeCardPayment(receiptPresentationModel)
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                makeAPayment = toChangeSetList(
                    ChangeSet(
                        MAKE_A_PAYMENT,
                        receiptCardsFor(receiptPresentationModel)
                    )
                )
            }

            // The submit confirmation is the only apply state that uses the overlay; the apply
            // summary stays as published.
            UIState.ADVApplyConfirmSubmitState -> {
                overlay =
                    toChangeSetList(ChangeSet(OVERLAY, confirmSubmitChanges(applyPresentationModel)))
            }

            UIState.ADVApplySelectAdvanceTypeState -> {
                applySummary = toChangeSetList(
                    ChangeSet(
                        APPLY_SUMMARY,
                        selectAdvanceTypeChanges(applyPresentationModel)
                    )
                )
            }

            // Answers are refreshed before ndisChangesFor builds the summary, so the cards reflect
            // the current answers.
            UIState.ADVNDISQuestionState -> {
                applyPresentationModel.ndisPresentationModel.refreshAnswers()
                applySummary =
                    toChangeSetList(ChangeSet(APPLY_SUMMARY, ndisChangesFor(applyPresentationModel)))
            }

            // The activities cards are posted to the activities model at once. The summary is held
            // in applySummary and published only at the end of this method.
            UIState.ADVActivitiesQuestionState -> {
                applyPresentationModel.activitiesPresentationModel.refreshActivities()
                applySummary =
                    toChangeSetList(ChangeSet(APPLY_SUMMARY, activitiesChangesFor(applyPresentationModel)))
                val activities = ChangeSet(ACTIVITIES, activitiesCardsFor(applyPresentationModel))
                applyPresentationModel.activitiesPresentationModel.postChangeSets(toChangeSetList(activities))
            }

            // Same pattern as the activities state, but the read-only activities list goes to the
            // future activities model under ACTIVITIES_READ_ONLY.
            UIState.ADVFutureActivityQuestionsState -> {
                applyPresentationModel.futureActivitiesPresentationModel.refreshFutureActivities()
                applySummary =
                    toChangeSetList(ChangeSet(APPLY_SUMMARY, futureActivityChangesFor(applyPresentationModel)))
                val activitiesReadOnly =
                    ChangeSet(ACTIVITIES_READ_ONLY, activitiesReadOnlyCardsFor(applyPresentationModel))
                applyPresentationModel.futureActivitiesPresentationModel
                    .postChangeSets(toChangeSetList(activitiesReadOnly))
            }

            // The adjust repayment model is initialised before its input card is built, and any
            // overlay is cleared.
            UIState.ADVAdjustRepaymentAmountState -> {
                presentationModel.adjustRepaymentPresentationModel.initAdjustRepayment()
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                val adjustRepaymentInputCardList: MutableList<Card> = mutableListOf()
                adjustRepaymentInputCardList.add(
                    Card(
                        R.layout.adv_adjust_repayment_input,
                        R.layout.adv_adjust_repayment_input,
                        presentationModel.adjustRepaymentPresentationModel,
                        0,
                        null
                    )
                )
                adjustRepayment =
                    toChangeSetList(ChangeSet(ADJUST_REPAYMENT, adjustRepaymentInputCardList))
            }

            // The hardship model needs a non-null context, and its cards replace the overlay. The
            // adjust repayment section is left as it was.
            UIState.ADVAdjustRepaymentHardshipState -> {
                val adjustRepaymentHardshipPresentationModel =
                    AdjustRepaymentHardshipPresentationModel(context!!, presentationModel)

                overlay = toChangeSetList(
                    ChangeSet(
                        OVERLAY,
                        hardshipChanges(
                            adjustRepaymentHardshipPresentationModel
                        )
                    )
                )
            }

            // Returning to review clears the hardship or declaration overlay and rebuilds the
            // review cards in the adjust repayment section.
            UIState.ADVAdjustRepaymentReviewState -> {
                overlay = toChangeSetList(ChangeSet(OVERLAY, mutableListOf()))
                val cardList = adjustRepaymentReviewChanges(context, this)
                adjustRepayment = toChangeSetList(ChangeSet(ADJUST_REPAYMENT, cardList))
            }

            // The declaration is shown as an overlay; context!! is required to build its model.
            UIState.ADVAdjustRepaymentDeclarationState -> {
                val adjustRepaymentDeclarationPresentationModel =
                    AdjustRepaymentDeclarationPresentationModel(context!!, presentationModel)

                overlay = toChangeSetList(
                    ChangeSet(
                        OVERLAY,
                        declarationChanges(
                            adjustRepaymentDeclarationPresentationModel
                        )
                    )
                )
            }

            // The outcome is tracked from the receipt model's status before the receipt cards
            // replace the adjust repayment section. This branch does not clear the overlay.
            UIState.ADVAdjustRepaymentReceiptState -> {
                val receiptPresentationModel =
                    AdjustRepaymentReceiptPresentationModel(context!!, presentationModel)
                trackAdjustRepayment(receiptPresentationModel)
                adjustRepayment = toChangeSetList(
                    ChangeSet(
                        ADJUST_REPAYMENT,
                        receiptChanges(context, this, receiptPresentationModel)
                    )
                )
            }

            else -> Unit
        }

        // Only the returned root list is reordered; view states keep their order. For every other
        // state the list is reversed unless the state reports a forward transition from
        // previousState. The section lists published below are never reordered.
        if (!(currentState.isViewState()) && !(currentState.isForwardTransitioning(previousState))) {
            changes.reverse()
        }

        // hand the collected change sets over to the models that bind them
        overlay?.let { presentationModel.publishOverlayChangeSet(it) }
        // Each section is published only if its branch assigned it, and the overlay goes out
        // before the other sections.
        adjustRepayment?.let { presentationModel.publishAdjustRepaymentChangeSet(it) }
        affordability?.let { applyPresentationModel.affordabilityPresentationModel.postChangeSets(it) }
        advance?.let { applyPresentationModel.advanceAmountPresentationModel.postChangeSets(it) }
        applySummary?.let { presentationModel.publishApplySummaryChangeSet(it) }
        instalments?.let { applyPresentationModel.instalmentsPresentationModel.postChangeSets(it) }
        makeAPayment?.let { presentationModel.publishMakeAPaymentChangeSet(it) }
        viewAdvances?.let { presentationModel.viewAdvancesPresentationModel().publishViewSummaryChangeSet(it) }

        // Callers receive only the root and helper change sets; the section updates have already
        // been delivered to their models.
        return changes
    }

    // posts the cards of the other apply sections to their own models; the returned list stays empty
    private fun addApplySummaryCardsDependencies(
        previousState: UIState?,
        currentState: UIState,
        applyPresentationModel: ApplyPresentationModel,
        reverse: Boolean
    ): List<ChangeSet> {
        val changes: MutableList<ChangeSet> = mutableListOf()

        // The section the user just edited is left out, and each other section is posted only if
        // its model's shouldShow() is true. All cards are built with currentState, so a
        // summary-state call yields read-only variants. Leaving instalments, advance type, NDIS or
        // future activities reposts all three sections.
        when (previousState) {
            UIState.ADVApplyUpdateAffordabilityState -> {
                if (applyPresentationModel.advanceAmountPresentationModel.shouldShow()) {
                    val advanceAmountCards = toChangeSetList(
                        ChangeSet(
                            ADVANCE,
                            buildAdvanceAmountCards(applyPresentationModel.advanceAmountPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.advanceAmountPresentationModel.postChangeSets(advanceAmountCards)
                }

                if (applyPresentationModel.instalmentsPresentationModel.shouldShow()) {
                    val instalmentsCards = toChangeSetList(
                        ChangeSet(
                            INSTALMENTS,
                            buildInstalmentsCards(applyPresentationModel.instalmentsPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.instalmentsPresentationModel.postChangeSets(instalmentsCards)
                }
            }

            UIState.ADVApplyUpdateAdvanceAmountState -> {
                if (applyPresentationModel.affordabilityPresentationModel.shouldShow()) {
                    val affordabilityCards = toChangeSetList(
                        ChangeSet(
                            AFFORDABILITY,
                            buildAffordabilityCards(applyPresentationModel.affordabilityPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.affordabilityPresentationModel.postChangeSets(affordabilityCards)
                }

                if (applyPresentationModel.instalmentsPresentationModel.shouldShow()) {
                    val instalmentsCards = toChangeSetList(
                        ChangeSet(
                            INSTALMENTS,
                            buildInstalmentsCards(applyPresentationModel.instalmentsPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.instalmentsPresentationModel.postChangeSets(instalmentsCards)
                }
            }

            UIState.ADVApplyUpdateInstalmentDetailsState,
            UIState.ADVApplySelectAdvanceTypeState,
            UIState.ADVNDISQuestionState,
            UIState.ADVFutureActivityQuestionsState -> {
                if (applyPresentationModel.instalmentsPresentationModel.shouldShow()) {
                    val instalmentsCards = toChangeSetList(
                        ChangeSet(
                            INSTALMENTS,
                            buildInstalmentsCards(applyPresentationModel.instalmentsPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.instalmentsPresentationModel.postChangeSets(instalmentsCards)
                }

                if (applyPresentationModel.affordabilityPresentationModel.shouldShow()) {
                    val affordabilityCards = toChangeSetList(
                        ChangeSet(
                            AFFORDABILITY,
                            buildAffordabilityCards(applyPresentationModel.affordabilityPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.affordabilityPresentationModel.postChangeSets(affordabilityCards)
                }

                if (applyPresentationModel.advanceAmountPresentationModel.shouldShow()) {
                    val advanceAmountCards = toChangeSetList(
                        ChangeSet(
                            ADVANCE,
                            buildAdvanceAmountCards(applyPresentationModel.advanceAmountPresentationModel, currentState)
                        )
                    )
                    applyPresentationModel.advanceAmountPresentationModel.postChangeSets(advanceAmountCards)
                }
            }

            else -> DhsLogger.tag(TAG)
                .debug("addApplySummaryCardsDependencies previousState is not handled: $previousState")
        }

        // The flag only chooses between the list and a reversed copy of it.
        return if (reverse) changes.reversed() else changes
    }

    /**
     * Builds edit-mode cards when currentState is ADVApplyUpdateAffordabilityState and read-only
     * cards for any other value, including null. Example: edit mode with both flags true gives
     * question(0), amount title(0), input(1); read-only with both true gives question(0),
     * amount(0), amount title(1). Read-only with both false gives an empty list.
     */
    fun buildAffordabilityCards(
        affordabilityPresentationModel: AffordabilityPresentationModel,
        currentState: UIState?
    ): MutableList<Card> {
        // Both flags are read once up front, so the two branches below use the same snapshot of
        // the model.
        val hasOtherAffordableIncomePeriod = affordabilityPresentationModel.hasOtherAffordableIncomePeriod()
        val hasOtherAffordableIncomeAmount = affordabilityPresentationModel.hasOtherAffordableIncomeAmount()

        val cardList: MutableList<Card> = mutableListOf()

        when (currentState) {
            UIState.ADVApplyUpdateAffordabilityState -> {
                if (hasOtherAffordableIncomePeriod) {
                    cardList.add(
                        Card(
                            R.layout.adv_affordability_question,
                            R.layout.adv_affordability_question,
                            affordabilityPresentationModel,
                            0,
                            null
                        )
                    )
                }

                if (hasOtherAffordableIncomeAmount) {
                    cardList.add(
                        Card(
                            R.layout.adv_affordability_amount_title,
                            R.layout.adv_affordability_amount_title,
                            affordabilityPresentationModel,
                            0,
                            null
                        )
                    )
                }

                // In edit mode the input card is added whatever the flags, so this branch never
                // returns an empty list.
                cardList.add(
                    Card(
                        R.layout.adv_affordability_amount_input,
                        R.layout.adv_affordability_amount_input,
                        affordabilityPresentationModel,
                        1,
                        null
                    )
                )
            }

            else -> {
                if (hasOtherAffordableIncomePeriod) {
                    cardList.add(
                        Card(
                            R.layout.adv_affordability_question,
                            R.layout.adv_affordability_question,
                            affordabilityPresentationModel,
                            0,
                            null
                        )
                    )
                }

                if (hasOtherAffordableIncomeAmount) {
                    cardList.add(
                        Card(
                            R.layout.adv_affordability_amount,
                            R.layout.adv_affordability_amount,
                            affordabilityPresentationModel,
                            0,
                            null
                        )
                    )
                    cardList.add(
                        Card(
                            R.layout.adv_affordability_amount_title,
                            R.layout.adv_affordability_amount_title,
                            affordabilityPresentationModel,
                            1,
                            null
                        )
                    )
                }
            }
        }

        return cardList
    }

    /**
     * Edit mode, when currentState is ADVApplyUpdateAdvanceAmountState, always gives title(0),
     * range(1), input(2). Otherwise positions shift by one when other affordable income exists.
     * Example: with the flag true and a payment statement, range(0), amount(1), title(2),
     * statement(3); with the flag false, amount(0), title(1), statement(2).
     */
    fun buildAdvanceAmountCards(
        advanceAmountPresentationModel: AdvanceAmountPresentationModel,
        currentState: UIState?
    ): MutableList<Card> {

        val hasOtherAffordableIncomeAmount = advanceAmountPresentationModel.hasOtherAffordableIncomeAmount()

        val cardList: MutableList<Card> = mutableListOf()

        when (currentState) {
            UIState.ADVApplyUpdateAdvanceAmountState -> {
                cardList.add(
                    Card(
                        R.layout.adv_amount_title,
                        R.layout.adv_amount_title,
                        advanceAmountPresentationModel,
                        0,
                        null
                    )
                )

                cardList.add(
                    Card(
                        R.layout.adv_amount_range,
                        R.layout.adv_amount_range,
                        advanceAmountPresentationModel,
                        1,
                        null
                    )
                )

                cardList.add(
                    Card(
                        R.layout.adv_amount_input,
                        R.layout.adv_amount_input,
                        advanceAmountPresentationModel,
                        2,
                        null
                    )
                )
            }

            else -> {
                if (hasOtherAffordableIncomeAmount) {
                    cardList.add(
                        Card(
                            R.layout.adv_amount_range,
                            R.layout.adv_amount_range,
                            advanceAmountPresentationModel,
                            0,
                            null
                        )
                    )
                }

                cardList.add(
                    Card(
                        R.layout.adv_amount,
                        R.layout.adv_amount,
                        advanceAmountPresentationModel,
                        if (hasOtherAffordableIncomeAmount) 1 else 0,
                        null
                    )
                )

                cardList.add(
                    Card(
                        R.layout.adv_amount_title,
                        R.layout.adv_amount_title,
                        advanceAmountPresentationModel,
                        if (hasOtherAffordableIncomeAmount) 2 else 1,
                        null
                    )
                )

                // The payment statement card is added when either a statement or a pending
                // statement exists, and always after the title card.
                if (advanceAmountPresentationModel.hasPaymentStatement() ||
                    advanceAmountPresentationModel.hasPendingPaymentStatement()
                ) {
                    cardList.add(
                        Card(
                            R.layout.adv_payment_statement,
                            R.layout.adv_payment_statement,
                            advanceAmountPresentationModel,
                            if (hasOtherAffordableIncomeAmount) 3 else 2,
                            null
                        )
                    )
                }
            }
        }

        return cardList
    }

    /**
     * Edit mode, when currentState is ADVApplyUpdateInstalmentDetailsState, yields one input card
     * bound to the nested twoInstalmentsInputPresentationModel rather than the instalments model
     * itself. Any other state, including null, yields the read-only question and/or answer. Both
     * of those are at position 0, and the list may be empty.
     */
    fun buildInstalmentsCards(
        instalmentsPresentationModel: InstalmentsPresentationModel,
        currentState: UIState?
    ): MutableList<Card> {
        val cardList: MutableList<Card> = mutableListOf()
        when (currentState) {
            UIState.ADVApplyUpdateInstalmentDetailsState -> {
                cardList.add(
                    Card(
                        R.layout.adv_instalments_two_instalments_input,
                        R.layout.adv_instalments_two_instalments_input,
                        instalmentsPresentationModel.twoInstalmentsInputPresentationModel,
                        0,
                        null
                    )
                )
            }

            else -> {
                if (instalmentsPresentationModel.showQuestion()) {
                    cardList.add(
                        Card(
                            R.layout.adv_instalments_question,
                            R.layout.adv_instalments_question,
                            instalmentsPresentationModel,
                            0,
                            null
                        )
                    )
                }

                // The answer layout is chosen by hasTwoInstalments, so exactly one answer card is
                // added when showAnswer() is true.
                if (instalmentsPresentationModel.showAnswer()) {
                    if (instalmentsPresentationModel.hasTwoInstalments()) {
                        cardList.add(
                            Card(
                                R.layout.adv_instalments_two_instalments_answer,
                                R.layout.adv_instalments_two_instalments_answer,
                                instalmentsPresentationModel,
                                0,
                                null
                            )
                        )
                    } else {
                        cardList.add(
                            Card(
                                R.layout.adv_instalments_one_instalment_answer,
                                R.layout.adv_instalments_one_instalment_answer,
                                instalmentsPresentationModel,
                                0,
                                null
                            )
                        )
                    }
                }
            }
        }

        return cardList
    }

    /**
     * cardPosition goes up only when a card is added, so the summary cards get consecutive
     * positions in a fixed order: type, FTB regular, affordability, amount, start date,
     * instalments, review. Example: type shown (not FTB regular), affordability hidden, amount and
     * start date shown, instalments hidden, review shown and no receipt gives type 0, amount 1,
     * start date 2, review 3.
     */
    fun buildApplyCards(applyPresentationModel: ApplyPresentationModel): MutableList<Card> {
        val affordabilityPresentationModel = applyPresentationModel.affordabilityPresentationModel
        val advanceAmountPresentationModel = applyPresentationModel.advanceAmountPresentationModel
        val startDatePresentationModel = applyPresentationModel.startDatePresentationModel
        val receiptPresentationModel = applyPresentationModel.receiptPresentationModel
        val instalmentsPresentationModel = applyPresentationModel.instalmentsPresentationModel

        var cardPosition = 0

        val cardList: MutableList<Card> = mutableListOf()

        if (applyPresentationModel.showAdvanceType()) {
            // The advance type card takes its first layout from advanceTypeLayout on the model,
            // and its callback colours the view and disables it.
            cardList.add(
                Card(
                    applyPresentationModel.advanceTypeLayout,
                    R.layout.adv_advance_type,
                    applyPresentationModel.advanceTypePresentationModel,
                    cardPosition
                ) { view -> setDarkOrangeDisabled(view) }
            )
            cardPosition++

            if (applyPresentationModel.isFtbRegularAdvance()) {
                cardList.add(
                    Card(
                        R.layout.adv_ftb_regular_advance_card,
                        R.layout.adv_ftb_regular_advance_card,
                        applyPresentationModel,
                        cardPosition,
                        null
                    )
                )
                cardPosition++
            }
        }

        if (affordabilityPresentationModel.shouldShow()) {
            cardList.add(
                Card(
                    R.layout.adv_affordability_card,
                    R.layout.adv_affordability_card,
                    affordabilityPresentationModel,
                    cardPosition
                ) { view -> setDefaultCardBackground(view) }
            )
            cardPosition++
        }

        if (advanceAmountPresentationModel.shouldShow()) {
            cardList.add(
                Card(
                    R.layout.adv_amount_card,
                    R.layout.adv_amount_card,
                    advanceAmountPresentationModel,
                    cardPosition
                ) { view -> setDefaultCardBackgroundAlt(view) }
            )
            cardPosition++
        }

        if (startDatePresentationModel.shouldShow()) {
            cardList.add(
                Card(
                    R.layout.adv_start_date,
                    R.layout.adv_start_date,
                    startDatePresentationModel,
                    cardPosition,
                    null
                )
            )
            cardPosition++
        }

        if (instalmentsPresentationModel.shouldShow()) {
            cardList.add(
                Card(
                    R.layout.adv_instalments_card,
                    R.layout.adv_instalments_card,
                    instalmentsPresentationModel,
                    cardPosition,
                    null
                )
            )
            cardPosition++
        }

        // Whether a receipt exists decides two things: the review card loses its scroll callback,
        // and a receipt card is appended.
        val hideCard = receiptPresentationModel.hasReceipt()

        if (applyPresentationModel.showReview()) {
            cardList.add(
                Card(
                    R.layout.adv_review,
                    R.layout.adv_review,
                    applyPresentationModel,
                    cardPosition,
                    if (hideCard) null else { view: View -> scrollTopThenBottom(view) }
                )
            )
            cardPosition++
        }

        // The receipt card's position is cardPosition + 1. Example: after a review card at
        // position 3, cardPosition is 4 and the receipt card gets 5. Its callback stretches it to
        // the ScrollView's visible height.
        if (hideCard) {
            cardList.add(
                Card(
                    R.layout.adv_receipt_card,
                    R.layout.adv_receipt_card,
                    receiptPresentationModel,
                    cardPosition + 1
                ) { view -> fitViewToScrollHeight(view) }
            )
        }

        return cardList
    }

    /**
     * Always returns an empty list; the only effect is resetting the dismissal flag and showing
     * navigation, and only when the flag was set.
     */
    fun clearHelpDismissal(): List<ChangeSet> {
        if (!helpDismissed) {
            return mutableListOf()
        }

        helpDismissed = false
        presentationModel.setNavigationVisible(true)

        return mutableListOf()
    }

    /**
     * Returns nothing to change unless help is visible. Otherwise it restores navigation and
     * returns hideHelpChanges(), so calling it twice hides help only once.
     */
    fun hideHelp(): List<ChangeSet> {
        if (!helpVisible) {
            return mutableListOf()
        }

        helpVisible = false
        presentationModel.setNavigationVisible(true)

        return hideHelpChanges()
    }

    /**
     * The parameter shadows the field, so the field has to be reached through
     * this.presentationModel, while the parameter is only passed to helpOverlayChanges. Navigation
     * is hidden only on the first show, but the overlay list is rebuilt on every call.
     */
    fun showHelp(presentationModel: Any?): List<ChangeSet> {
        if (!helpVisible) {
            helpVisible = true
            this.presentationModel.setNavigationVisible(false)
        }

        val overlayList: MutableList<ChangeSet> = mutableListOf()
        overlayList.add(ChangeSet(OVERLAY, helpOverlayChanges(presentationModel)))

        return overlayList
    }

    fun getHelpVisible() = helpVisible

    fun getHelpDismissed() = helpDismissed

    /**
     * Gives one OVERLAY change set with no cards, for callers that need to empty the overlay
     * outside choreograph.
     */
    fun overlayChanges(): List<ChangeSet> {
        val overlayList: MutableList<ChangeSet> = mutableListOf()

        overlayList.add(ChangeSet(OVERLAY, mutableListOf()))

        return overlayList
    }

    /**
     * Rebuilds the apply summary outside choreograph as if the state were ADVApplySummaryState. It
     * sets navigation, publishes the summary cards and posts read-only cards for each visible
     * section. It skips setupDataForViews, so a stored receipt is not cleared, and the returned
     * list is always empty.
     */
    fun applySummaryChanges(): List<ChangeSet> {
        val overlayList: MutableList<ChangeSet> = mutableListOf()

        val viewState = UIState.ADVApplySummaryState

        updateNavigation(viewState)

        presentationModel.applyPresentationModel.let {
            val cardList =
                toChangeSetList(ChangeSet(APPLY_SUMMARY, buildApplyCards(it)))
            presentationModel.publishApplySummaryChangeSet(cardList)

            if (it.affordabilityPresentationModel.shouldShow()) {
                val affordabilityCards =
                    toChangeSetList(
                        ChangeSet(
                            AFFORDABILITY,
                            buildAffordabilityCards(it.affordabilityPresentationModel, viewState)
                        )
                    )
                it.affordabilityPresentationModel.postChangeSets(affordabilityCards)
            }

            if (it.advanceAmountPresentationModel.shouldShow()) {
                val advanceAmountCards =
                    toChangeSetList(
                        ChangeSet(
                            ADVANCE,
                            buildAdvanceAmountCards(it.advanceAmountPresentationModel, viewState)
                        )
                    )
                it.advanceAmountPresentationModel.postChangeSets(advanceAmountCards)
            }

            if (it.instalmentsPresentationModel.shouldShow()) {
                val instalmentsCards =
                    toChangeSetList(
                        ChangeSet(
                            INSTALMENTS,
                            buildInstalmentsCards(it.instalmentsPresentationModel, viewState)
                        )
                    )
                it.instalmentsPresentationModel.postChangeSets(instalmentsCards)
            }
        }

        return overlayList
    }

    /**
     * The result is "Success" only when status equals "Successful" ignoring case; any other value,
     * including null, is reported as "Failed".
     */
    private fun trackAdjustRepayment(adjustRepaymentReceiptPresentationModel: AdjustRepaymentReceiptPresentationModel) {
        Analytics.trackEvent(
            "AdvancesAdjustRepayment",
            mapOf(
                "Result" to if ("Successful".equals(adjustRepaymentReceiptPresentationModel.status, ignoreCase = true)) {
                    "Success"
                } else {
                    "Failed"
                }
            )
        )
    }

    /**
     * Reports any screen name passed to it: "AdvancesViewDetails" or "AdvancesViewHistory" from
     * choreograph.
     */
    private fun trackViewHistory(advancesViewHistory: String) {
        Analytics.trackScreen(advancesViewHistory)
    }

    /**
     * Sends the receipt's amount as it is, with the same case-insensitive "Successful" test used
     * for adjust repayment.
     */
    private fun trackMakeCardPayment(makeAPaymentReceiptPresentationModel: MakeAPaymentReceiptPresentationModel) {
        val result = if ("Successful".equals(makeAPaymentReceiptPresentationModel.status, ignoreCase = true)) {
            "Success"
        } else {
            "Failed"
        }
        Analytics.trackEvent(
            "AdvancesMakeCardPayment",
            mapOf("Amount" to makeAPaymentReceiptPresentationModel.amount, "Result" to result)
        )
    }

    /**
     * The amount comes from the amount-entry model, since the bill code flow has no receipt model
     * at this point.
     */
    private fun trackBillCodePayment() {
        Analytics.trackEvent(
            "AdvancesMakeBillCodePayment",
            mapOf("Amount" to presentationModel.makeAPaymentAmountPresentationModel.amount)
        )
    }

    /**
     * navigationXml starts at -1. Listed states either pick an XML or turn off
     * navigationShouldChange; any other state, and null, keeps -1. Example: ADVInitialState leaves
     * the XML untouched and hides navigation. An unlisted state passes -1 to setNavigationXml and
     * makes navigation visible.
     */
    fun updateNavigation(currentState: UIState?) {
        var navigationShouldChange = true
        var navigationXml = -1

        when (currentState) {
            // back done
            UIState.ADVApplyUpdateAffordabilityState,
            UIState.ADVApplyUpdateAdvanceAmountState,
            UIState.ADVApplyUpdateInstalmentDetailsState,
            UIState.ADVNDISQuestionState,
            UIState.ADVActivitiesQuestionState,
            UIState.ADVFutureActivityQuestionsState,
            UIState.ADVAdjustRepaymentReviewState,
            UIState.ADVMakeAPaymentOptions -> navigationXml = R.xml.adv_navigation_back_done

            // navigation hidden
            UIState.ADVApplyConfirmSubmitState,
            UIState.ADVInitialState,
            UIState.ADVConfirmDiscontinueState,
            UIState.ADVIneligibleState,
            UIState.ADVDiscontinueTaskLockedState,
            UIState.ADVINMWarningState,
            UIState.ADVAdjustRepaymentHardshipState,
            UIState.ADVAdjustRepaymentDeclarationState -> navigationShouldChange = false

            // no confirm
            UIState.ADVSummaryState,
            UIState.ADVCurrentDetailState,
            UIState.ADVHistoricalDetailState,
            UIState.ADVAdjustRepaymentReceiptState,
            UIState.ADVMakeAPaymentReceipt -> navigationXml = R.xml.adv_navigation_noconfirm

            // back
            UIState.ADVTransactionHistory,
            UIState.ADVMakeAPaymentCreditCardLimbo,
            UIState.ADVMakeAPaymentCreditCardIneligibleState ->
                navigationXml = R.xml.adv_navigation_back

            // Done is offered only after an advance type has been selected; before that only back
            // is shown.
            UIState.ADVApplySelectAdvanceTypeState -> {
                navigationXml =
                    if (presentationModel.applyPresentationModel.hasSelectedAdvanceType()) {
                        R.xml.adv_navigation_back_done
                    } else {
                        R.xml.adv_navigation_back
                    }
            }

            // Done appears once the review is complete. Otherwise a stored receipt switches to the
            // no-confirm bar, and with neither, only back is shown.
            UIState.ADVApplySummaryState -> {
                val applyPresentationModel = presentationModel.applyPresentationModel
                val receiptPresentationModel = applyPresentationModel.receiptPresentationModel

                navigationXml = if (applyPresentationModel.isReviewComplete()) {
                    R.xml.adv_navigation_back_done
                } else {
                    if (receiptPresentationModel.hasReceipt()) {
                        R.xml.adv_navigation_noconfirm
                    } else {
                        R.xml.adv_navigation_back
                    }
                }
            }

            // cancel done
            UIState.ADVAdjustRepaymentAmountState,
            UIState.ADVMakeAPaymentAmount -> navigationXml = R.xml.adv_navigation_cancel_done

            UIState.ADVMakeAPaymentBillpayNextSteps -> navigationXml = R.xml.adv_navigation_back_upload

            else -> Unit
        }

        // The XML is set before visibility, and visibility always mirrors navigationShouldChange,
        // so every state in the hidden group ends with navigation hidden.
        if (navigationShouldChange) {
            presentationModel.setNavigationXml(navigationXml)
        }
        presentationModel.setNavigationVisible(navigationShouldChange)
    }

    /**
     * Prepares model data before any card is built for the state. isForwardTransitioning falls
     * back to false when the state is null, so a null state never triggers applyLoadedAdvances.
     */
    private fun setupDataForViews(uiStateEvent: UIStateEvent, session: Session) {
        val currentState = uiStateEvent.state

        val isForwardTransitioning =
            currentState?.isForwardTransitioning(uiStateEvent.previousState) ?: false

        val viewAdvancesPresentationModel = presentationModel.viewAdvancesPresentationModel()
        val applyPresentationModel = presentationModel.applyPresentationModel

        when (currentState) {
            // Entering affordability or the NDIS question resets the whole apply model, discarding
            // earlier answers.
            UIState.ADVApplyUpdateAffordabilityState,
            UIState.ADVNDISQuestionState -> applyPresentationModel.reset()

            UIState.ADVApplyUpdateAdvanceAmountState,
            UIState.ADVApplyUpdateInstalmentDetailsState,
            UIState.ADVTransactionHistory,
            UIState.ADVConfirmDiscontinueState,
            UIState.ADVIneligibleState,
            UIState.ADVDiscontinueTaskLockedState,
            UIState.ADVINMWarningState -> Unit // Do nothing

            // A receipt left from a previous submission is cleared, and the start date unlocked,
            // when the summary or the submit confirmation is entered. Nothing happens when there
            // is no receipt.
            UIState.ADVApplyConfirmSubmitState,
            UIState.ADVApplySummaryState -> {
                applyPresentationModel.receiptPresentationModel.run {
                    if (hasReceipt()) {
                        clearReceipt()
                        applyPresentationModel.startDatePresentationModel.setLocked(false)
                    }
                }
            }

            // The full-screen loader is turned off before loading starts, and advances are loaded
            // with the session passed to choreograph.
            UIState.ADVInitialState -> {

                presentationModel.setLoadingFullScreen(false)
                viewAdvancesPresentationModel.loadAdvances(session)

            }
            // Loaded advances are applied only on a forward transition, so stepping back to the
            // summary keeps the list already shown.
            UIState.ADVSummaryState -> {
                if (isForwardTransitioning) {
                    viewAdvancesPresentationModel.applyLoadedAdvances()
                }
            }
            // Current and historical detail states pick which advances the view model shows before
            // the detail cards are built from it.
            UIState.ADVCurrentDetailState -> {
                viewAdvancesPresentationModel.showCurrentAdvances()
            }
            UIState.ADVHistoricalDetailState -> {
                viewAdvancesPresentationModel.showPastAdvances()
            }
            // Every entry into the selection state calls selectAdvanceType with -1, before
            // updateNavigation reads hasSelectedAdvanceType.
            UIState.ADVApplySelectAdvanceTypeState -> {
                applyPresentationModel.selectAdvanceType(-1)
            }
            else -> DhsLogger.tag(TAG).debug("setupDataForViews not handled: $currentState")
        }
    }

    companion object {
        private const val TAG = "Choreographer"

        /**
         * Container keys used as the first ChangeSet argument. ROOT is the only one whose change
         * sets are returned from choreograph; the rest go to the owning models.
         */
        private const val ROOT = "root"
        private const val OVERLAY = "overlay"
        private const val VIEW_SUMMARY = "viewSummary"
        private const val VIEW_SUMMARY_HEADER = "viewSummaryHeader"
        private const val APPLY_SUMMARY = "applySummary"
        private const val AFFORDABILITY = "affordability"
        private const val ADVANCE = "advance"
        private const val INSTALMENTS = "instalments"
        private const val ADJUST_REPAYMENT = "adjustRepayment"
        private const val MAKE_A_PAYMENT = "makeAPayment"
        private const val ACTIVITIES = "activities"
        private const val ACTIVITIES_READ_ONLY = "activitiesReadOnly"

        fun scrollToTop(scrollView: ScrollView) {
            scrollView.fullScroll(ScrollView.FOCUS_UP)
        }

        private fun scrollToBottom(scrollView: ScrollView) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }

        /**
         * Casts assume the view's grandparent is a ScrollView and its layout params are
         * LinearLayout.LayoutParams; otherwise ClassCastException is thrown. The view is made as
         * tall as the ScrollView's visible drawing rect (for example 1200 px tall for a 1200 px
         * viewport).
         */
        fun fitViewToScrollHeight(view: View) {
            val scrollView: ScrollView = ((view.parent as View).parent as ScrollView)
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams

            val rect = Rect()
            scrollView.getDrawingRect(rect)
            DhsLogger.tag(TAG).debug("Scroll View Height ${rect.height()}")

            // set View height to be same as Scroll View
            layoutParams.height = rect.height()
            view.layoutParams = layoutParams

            // scroll down later to show all
            val delay = 500L
            // The scroll to the bottom is posted 500 ms later, after the new height has been laid
            // out, so the whole stretched view is brought into view.
            val onScrollDownRunnable = Runnable {
                scrollToBottom(
                    scrollView
                )
            }
            scrollView.postDelayed(onScrollDownRunnable, delay)
        }

        /**
         * Used as the advance type card's callback: the card gets the dark orange background and
         * stops accepting input.
         */
        fun setDarkOrangeDisabled(view: View) {
            view.setBackgroundResource(R.color.dark_orange)
            view.isEnabled = false
        }

        /**
         * The affordability and amount cards call separate functions that both set the same
         * black_27 background.
         */
        fun setDefaultCardBackground(view: View) {
            view.setBackgroundResource(R.color.black_27)
        }

        fun setDefaultCardBackgroundAlt(view: View) {
            view.setBackgroundResource(R.color.black_27)
        }

        /**
         * Same grandparent ScrollView cast as fitViewToScrollHeight. Both delays count from the
         * time of posting, so the top scroll runs at 200 ms and the bottom scroll about 300 ms
         * after it, at 500 ms.
         */
        fun scrollTopThenBottom(view: View) {
            val scrollView: ScrollView = ((view.parent as View).parent as ScrollView)

            var delay = 200L
            var onScrollUpRunnable = Runnable {
                scrollToTop(
                    scrollView
                )
            }
            scrollView.postDelayed(onScrollUpRunnable, delay)

            delay = 500L
            var onScrollDownRunnable = Runnable {
                scrollToBottom(
                    scrollView
                )
            }
            scrollView.postDelayed(onScrollDownRunnable, delay)
        }


        var counter = 21
    }
}
