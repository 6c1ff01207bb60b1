/*
 * Maps layout ids to generated Android data binding classes and back, and numeric property ids to
 * their names, using only fixed tables and no mutable state. getDataBinder takes a view that has
 * already been inflated plus its layout id, dispatches on the id to the one binding class whose
 * static bind method serves it, and returns null when no case matches. getLayoutId turns a root
 * tag of the form "layout/<name>_0" into the same ids that switch tests, so a tag read from a view
 * can be passed straight on. convertBrIdToString indexes a static name array and returns null
 * outside its bounds.
 */
package android.databinding;

import android.view.View;

import au.gov.welsarix.activitytest.databinding.ActActivityDetailsBinding;
import au.gov.welsarix.activitytest.databinding.ActActivityTypesBinding;
import au.gov.welsarix.activitytest.databinding.ActCircumstanceDetailsBinding;
import au.gov.welsarix.activitytest.databinding.ActCurrentActivitiesBinding;
import au.gov.welsarix.activitytest.databinding.ActListItemActivityBinding;
import au.gov.welsarix.activitytest.databinding.ActListItemCurrentActivityBinding;
import au.gov.welsarix.activitytest.databinding.ActListItemOtherCircumstanceBinding;
import au.gov.welsarix.activitytest.databinding.ActListItemReviewActivityBinding;
import au.gov.welsarix.activitytest.databinding.ActOtherCircumstancesBinding;
import au.gov.welsarix.activitytest.databinding.ActRemoveActivityBinding;
import au.gov.welsarix.activitytest.databinding.ActReviewAndSubmitBinding;
import au.gov.welsarix.activitytest.databinding.ActSummaryBinding;
import au.gov.welsarix.activitytest.databinding.ActivityTestBinding;
import au.gov.welsarix.ccsattendance.databinding.ActivityCcsAttendanceBinding;
import au.gov.welsarix.ccsattendance.databinding.AttAttendanceSessionBinding;
import au.gov.welsarix.ccsattendance.databinding.AttAttendanceSummaryBinding;
import au.gov.welsarix.ccsattendance.databinding.AttListItemChildBinding;
import au.gov.welsarix.ccsattendance.databinding.AttListItemSessionBinding;
import au.gov.welsarix.ccsattendance.databinding.AttListItemSessionFooterBinding;
import au.gov.welsarix.ccsattendance.databinding.AttListItemSummaryBinding;
import au.gov.welsarix.ccsattendance.databinding.AttListItemSummaryRowsBinding;
import au.gov.welsarix.ccsattendance.databinding.AttReasonBinding;
import au.gov.welsarix.ccsattendance.databinding.AttReceiptBinding;
import au.gov.welsarix.ccscalltoaction.databinding.ActivityCcsCallToActionBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActActivityDetailsBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActActivityTypesBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActCurrentActivitiesBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActListItemActivityBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActListItemCurrentActivityBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActListItemReviewActivityBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActOtherCircumstancesBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActRemoveActivityBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaActSummaryBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaCsdChildBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaCsdDetailsBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaCsdSummaryBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaDashboardBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaEnrListItemEnrolmentBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaEnrSummaryBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieEditIncomeTypeViewBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieIncomeTypeViewBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieInputViewBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieReasonBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieReasonViewBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieSummaryViewFooterBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaFieSummaryViewHeaderBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaGnpGrandchildBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaGnpSummaryBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaInitialisingBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaListItemCompletedModuleBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaListItemCompletedModuleDetailsBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaListItemGrandchildBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaListItemModuleBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaListItemRequiredDocumentBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaNextStepsBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaReceiptBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaReviewBinding;
import au.gov.welsarix.ccscalltoaction.databinding.CtaTfnBinding;
import au.gov.welsarix.ccsdashboard.databinding.ActivityCcsDashboardBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbActIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbAttendanceIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbChildCardItemIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbChildDetailsBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbChildTableItemIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbEnrolmentsIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbFieIncludeBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbListItemChildBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbListItemProviderBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbSubsidyBreakdownBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbSummaryBinding;
import au.gov.welsarix.ccsdashboard.databinding.CdbWithholdingsIncBinding;
import au.gov.welsarix.ccsenrolment.databinding.ActivityCcsEnrolmentBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenConfirmSessionsBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenEnrolmentSummaryBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenListItemChildBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenListItemEnrolmentBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenListItemSessionBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenReasonBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenReceiptBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenSessionGroupBinding;
import au.gov.welsarix.ccsenrolment.databinding.CenSummaryBinding;
import au.gov.welsarix.ccswithholdings.databinding.ActivityCcsWithholdingsBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwDisclaimerBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwDisclaimerBulletBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwReceiptBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwSummaryBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwUpcomingBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwUpdateReasonBinding;
import au.gov.welsarix.ccswithholdings.databinding.CcwUpdateWithholdingBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapDashboardBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapDashboardIncBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapListViewItemPhoneBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapListViewItemWhoBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapPhoneBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapPhoneOtherBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapPhoneOtherIncBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapWhenBinding;
import au.gov.welsarix.elvinor.bookappointment.databinding.BapWhenIncBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmBenefitBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmClaimdetailsBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmClaimsBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmClaimsummaryBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmDeclarationBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmIncludeExpiryMessageBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmIncludeStagesBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmJsciModalDialogBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmMessageBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmMessagesBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmNextstepBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmNextstepEmptyBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmNextstepFooterBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmViewAppointmentBinding;
import au.gov.welsarix.elvinor.ccm.databinding.CcmViewImportantInformationBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrCardButtonBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrCommonLayoutFormBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrDeclarationBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingViewBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingextViewBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLayoutSingleChoiceListBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemAddrSuggestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemClickableTextQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemCurrencyQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemDateQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemGroupBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemHyperlinkBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemLabelBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemNumberQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewHeaderBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewsBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSegmentedQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSingleChoiceBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSpinnerQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSuggestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSummaryBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemTextQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemTextareaQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemYesNoQuestionBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrReviewViewBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrSearchListViewBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrSummaryViewBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewMultilineTextInputBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSearchItemCardBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSpinnerBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSummaryHeaderBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewTextInputBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellHistoryBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellOrgSearchResultsBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellPaymentTypesBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellSummaryActionsBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellSummaryDetailBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellTargetDateBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnCellTopFiveBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentAddDeductionBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentAddTaxDeductionBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentDetailViewBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentEditCentrepayDeductionBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentEditTaxDeductionBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentEntryBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentFirstUseBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentHistoryBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentOrgSearchBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentReceiptBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentReviewAndSubmitBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentStartDateSelectorBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentTargetDateSelectorBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentTaxWhatToPayBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentTaxWhenToPayBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentTopFiveBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentWhatToPayBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentWhenToPayBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnFragmentWhoToPayBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnIncludeReceiptBinding;
import au.gov.welsarix.elvinor.ddn.databinding.DdnListHeaderSummaryBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiAssessmentViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiDeclarationBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiJalraNoBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsDetailsBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsEditChoiceBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEditChoiceItemBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerCardButtonBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerDetailsBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListFooterBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListHeaderExtraBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmploymentCeasedBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiLandingViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiLandingextViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemDlsBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerSummaryBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemPreviousEmployerBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemSummaryBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiPreviousEmployerListHeaderBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiPreviousEmployersBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiReceiptViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryListHeaderBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieDeclarationBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieEditIncomeTypeViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieEditIncomeViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieObvalinViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieIncludeHangOnBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieIncomeTypeViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieInputViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieMessageBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieMessagesBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReasonViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReceiptViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReceiptViewReceiptBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewFooterBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieReviewSubmitViewHeaderBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieSelectReasonViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewFooterBinding;
import au.gov.welsarix.elvinor.fie.databinding.FieSummaryViewHeaderBinding;
import au.gov.welsarix.elvinor.ha.databinding.HaAssessmentsListBinding;
import au.gov.welsarix.elvinor.ha.databinding.HaCardButtonBinding;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemAssessmentBinding;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemReceiptBinding;
import au.gov.welsarix.elvinor.ha.databinding.HaReceiptBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeHeaderBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeIncometypesViewActionbarBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeInputViewActionbarBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeSummaryByTypeViewActionbarBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeSummaryViewActionbarBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncludeSummaryViewBottomBarBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncometypesItemBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncIncometypesViewBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncInputViewBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncSummaryBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncSummaryByTypeIncomeItemBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncSummaryByTypeViewBinding;
import au.gov.welsarix.elvinor.inc.databinding.IncSummaryViewItemBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoAdditionalQuestionsBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoAdditionalQuestionsIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoAmountBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoAmountIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoCantAffordBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoCardReceiptBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoCardReceiptIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDebtManagementBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDeclarationBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDirectDebitBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDirectDebitContainerBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDirectDebitIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoDpoWarningBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoEditPlanBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoHvdtCantAffordBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoHvdtNextStepsBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoHvdtNextStepsIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoIppBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoListViewItemDebtIdHeaderBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoListViewItemDebtProgressbarBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoListViewItemPaymentOptionBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoListViewItemRepaymentBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoListViewItemWithholdingBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoNextStepsBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoNextStepsBpayBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoNextStepsIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoNextStepsPostBillpayBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoPaymentOptionsBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoSetUpPlanBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoSetUpPlanIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoShareBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoSummaryViewBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoViewPlanBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoViewPlanIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWhatBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWhatIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWhenBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWhenIncBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWithholdingsEditBinding;
import au.gov.welsarix.elvinor.myo.databinding.MyoWithholdingsEditIncBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewTelleTiaItemBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewTelleTiaListBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewDeclarationBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewEntryBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewEntryWarningBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewImportantInformationBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewPaymentChoiceItemBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewPaymentChoiceListBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewPaymentOptionItemBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewPaymentOptionListBinding;
import au.gov.welsarix.elvinor.pch.databinding.PchViewReceiptBinding;
import au.gov.welsarix.elvinor.prao.databinding.LayoutFormBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoAddrSearchListViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoCardButtonBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoContactDetailViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoDeclarationBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoJalraNoBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoLandingViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoLayoutSingleChoiceListBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemAddrSuggestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemClickableTextQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemCurrencyQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemDateQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemDlsDocumentBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemGroupBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemHyperlinkBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemLabelBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemNumberQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemReviewHeaderBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemReviewsBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemSegmentedQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemSingleChoiceBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemSpinnerQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemSummaryBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemTextQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemTextareaQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoListItemYesNoQuestionBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoReviewViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoSharerDetailViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.PraoSummaryViewBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewContactCardBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewSharerCardBinding;
import au.gov.welsarix.elvinor.prao.databinding.ViewSummaryHeaderBinding;
import au.gov.welsarix.elvinor.res.databinding.ResListViewItemEmployerBinding;
import au.gov.welsarix.elvinor.res.databinding.ResListViewItemEmployerReadonlyBinding;
import au.gov.welsarix.elvinor.res.databinding.ResListViewItemPeriodBinding;
import au.gov.welsarix.elvinor.res.databinding.ResListViewItemReceiptBinding;
import au.gov.welsarix.elvinor.res.databinding.ResListViewItemStartDetailsBinding;
import au.gov.welsarix.elvinor.res.databinding.ResViewEmployerSearchBinding;
import au.gov.welsarix.elvinor.res.databinding.ResViewEmployerSummaryBinding;
import au.gov.welsarix.elvinor.res.databinding.ResViewPeriodEntryBinding;
import au.gov.welsarix.elvinor.res.databinding.ResViewReceiptBinding;
import au.gov.welsarix.elvinor.res.databinding.ResViewSummaryBinding;
import au.gov.welsarix.centrelinkexpressplus.databinding.ActivityMygovRegistrationHelpBinding;
import au.gov.welsarix.centrelinkexpressplus.databinding.FragmentMygovNotLinkedBinding;
import au.gov.welsarix.centrelinkexpressplus.databinding.FragmentMygovOrphanBinding;
import au.gov.welsarix.centrelinkexpressplus.databinding.FragmentMygovRegHelpBinding;
import au.gov.welsarix.centrelinkexpressplus.databinding.ViewBmDeclarationContentBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.widget.common.databinding.DhsBmDeclarationBinding;
import au.gov.welsarix.widget.common.databinding.DhsBottomSheetListBinding;
import au.gov.welsarix.widget.common.databinding.DhsDeclarationBinding;
import au.gov.welsarix.widget.common.databinding.DhsHtmlHelpBinding;
import au.gov.welsarix.widget.common.databinding.DhsImportantInformationBinding;
import au.gov.welsarix.widget.common.databinding.DhsSwitchFieldBinding;
import au.gov.welsarix.widget.common.databinding.DhsTextFieldBinding;
import au.gov.welsarix.widget.common.databinding.ItemOptionslistviewBinding;
import au.gov.welsarix.widget.common.databinding.ListItemBottomSheetListBinding;

/**
 * Package-private, so only code in the same package can create or call it. Each method reads only
 * compile-time constants and the static name array, which nothing in this class writes after its
 * initialiser, so every result depends only on the arguments and never on earlier calls.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a compile-time constant, so other classes that read
     * it copy the value in when they are compiled; a change here reaches them only after they are
     * recompiled as well.
     */
    final static int TARGET_MIN_SDK = 14;
    
    /**
     * There are no fields to set up, so construction does no work and one instance can serve any
     * number of lookups.
     */
    public DataBinderMapper() {
    }
    
    /**
     * Chooses the binding for a view whose layout has already been inflated. layoutId alone
     * selects the case, and view and bindingComponent go unchanged to that binding's static bind.
     * The declared return type is the common base, so a caller that needs the specific class must
     * cast. Example: layoutId equal to R.layout.cen_reason returns CenReasonBinding.bind(view,
     * bindingComponent); an id listed in no case returns null from the final line.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch on an int picks its case by value, so the name order of the cases below has no
        // effect on which one runs. Java rejects two case labels with the same constant value at
        // compile time, so each id reaches at most one binding. Every case returns directly, so
        // none falls through into the next.
        switch(layoutId) {
            // The act_ group: twelve cases whose binding classes all come from one imported
            // package, each using the same bind(view, component) call as every other case in the
            // switch.
            case R.layout.act_activity_details:
                return ActActivityDetailsBinding.bind(view, bindingComponent);
            case R.layout.act_activity_types:
                return ActActivityTypesBinding.bind(view, bindingComponent);
            case R.layout.act_circumstance_details:
                return ActCircumstanceDetailsBinding.bind(view, bindingComponent);
            case R.layout.act_current_activities:
                return ActCurrentActivitiesBinding.bind(view, bindingComponent);
            case R.layout.act_list_item_activity:
                return ActListItemActivityBinding.bind(view, bindingComponent);
            // The current-activity row and the plain activity row above are separate layouts with
            // separate ids, so each needs its own case even though their names differ by one word.
            case R.layout.act_list_item_current_activity:
                return ActListItemCurrentActivityBinding.bind(view, bindingComponent);
            case R.layout.act_list_item_other_circumstance:
                return ActListItemOtherCircumstanceBinding.bind(view, bindingComponent);
            case R.layout.act_list_item_review_activity:
                return ActListItemReviewActivityBinding.bind(view, bindingComponent);
            case R.layout.act_other_circumstances:
                return ActOtherCircumstancesBinding.bind(view, bindingComponent);
            case R.layout.act_remove_activity:
                return ActRemoveActivityBinding.bind(view, bindingComponent);
            // Example: layoutId R.layout.act_review_and_submit returns
            // ActReviewAndSubmitBinding.bind(view, bindingComponent) and does nothing else;
            // setting variables on the returned binding is left to the caller.
            case R.layout.act_review_and_submit:
                return ActReviewAndSubmitBinding.bind(view, bindingComponent);
            case R.layout.act_summary:
                return ActSummaryBinding.bind(view, bindingComponent);
            // The activity_ccs_ layouts (attendance, call to action, dashboard, enrolment,
            // withholdings) each get their binding from a different imported package, so their
            // imports are spread apart while their cases sit together in name order.
            case R.layout.activity_ccs_attendance:
                return ActivityCcsAttendanceBinding.bind(view, bindingComponent);
            // Both arguments are passed on untouched, so whatever bindingComponent the caller
            // supplies is the one this binding receives; the method never substitutes a default
            // for it.
            case R.layout.activity_ccs_call_to_action:
                return ActivityCcsCallToActionBinding.bind(view, bindingComponent);
            case R.layout.activity_ccs_dashboard:
                return ActivityCcsDashboardBinding.bind(view, bindingComponent);
            case R.layout.activity_ccs_enrolment:
                return ActivityCcsEnrolmentBinding.bind(view, bindingComponent);
            case R.layout.activity_ccs_withholdings:
                return ActivityCcsWithholdingsBinding.bind(view, bindingComponent);
            // activity_mygov_registration_help is bound by a class imported from the same package
            // as the layout constants used in the unqualified case labels, unlike the
            // feature-package classes around it.
            case R.layout.activity_mygov_registration_help:
                return ActivityMygovRegistrationHelpBinding.bind(view, bindingComponent);
            // activity_test has no prefix group of its own; its binding comes from the same
            // package as the act_ bindings.
            case R.layout.activity_test:
                return ActivityTestBinding.bind(view, bindingComponent);
            // The att_ group of nine cases binds classes from a single imported package. Adding an
            // att_ layout needs both a case here and its tag in getLayoutId, or the tag lookup
            // returns 0 for it.
            case R.layout.att_attendance_session:
                return AttAttendanceSessionBinding.bind(view, bindingComponent);
            // Example: a view inflated from att_attendance_summary and passed with
            // R.layout.att_attendance_summary comes back as an AttAttendanceSummaryBinding typed
            // as ViewDataBinding.
            case R.layout.att_attendance_summary:
                return AttAttendanceSummaryBinding.bind(view, bindingComponent);
            case R.layout.att_list_item_child:
                return AttListItemChildBinding.bind(view, bindingComponent);
            case R.layout.att_list_item_session:
                return AttListItemSessionBinding.bind(view, bindingComponent);
            // The session footer is a different layout from the session row above, so a footer
            // view must arrive with this id; a footer view passed with the row's id would be
            // handed to the row's binding class instead.
            case R.layout.att_list_item_session_footer:
                return AttListItemSessionFooterBinding.bind(view, bindingComponent);
            case R.layout.att_list_item_summary:
                return AttListItemSummaryBinding.bind(view, bindingComponent);
            case R.layout.att_list_item_summary_rows:
                return AttListItemSummaryRowsBinding.bind(view, bindingComponent);
            case R.layout.att_reason:
                return AttReasonBinding.bind(view, bindingComponent);
            // att_receipt and the other receipt layouts (cen_receipt, cta_receipt, ccw_receipt and
            // others) each keep their own id and class; a shared name suffix gives them no shared
            // case.
            case R.layout.att_receipt:
                return AttReceiptBinding.bind(view, bindingComponent);
            // The bap_ group pairs several screen layouts with an _inc variant; the two members of
            // a pair are separate ids and separate classes, so binding one never yields the
            // other's type.
            case R.layout.bap_dashboard:
                return BapDashboardBinding.bind(view, bindingComponent);
            // Example: layoutId R.layout.bap_dashboard_inc matches here and returns
            // BapDashboardIncBinding.bind(view, bindingComponent), not the BapDashboardBinding of
            // the case above.
            case R.layout.bap_dashboard_inc:
                return BapDashboardIncBinding.bind(view, bindingComponent);
            case R.layout.bap_list_view_item_phone:
                return BapListViewItemPhoneBinding.bind(view, bindingComponent);
            // The phone and who rows are list-view items in the bap_ group; each row view is bound
            // through its own case just as screen views are.
            case R.layout.bap_list_view_item_who:
                return BapListViewItemWhoBinding.bind(view, bindingComponent);
            case R.layout.bap_phone:
                return BapPhoneBinding.bind(view, bindingComponent);
            case R.layout.bap_phone_other:
                return BapPhoneOtherBinding.bind(view, bindingComponent);
            case R.layout.bap_phone_other_inc:
                return BapPhoneOtherIncBinding.bind(view, bindingComponent);
            case R.layout.bap_when:
                return BapWhenBinding.bind(view, bindingComponent);
            case R.layout.bap_when_inc:
                return BapWhenIncBinding.bind(view, bindingComponent);
            // The ccm_ group of fifteen cases. Pairs such as ccm_message and ccm_messages, or
            // ccm_claims and ccm_claimsummary, are separate ids that must each keep their own
            // case.
            case R.layout.ccm_benefit:
                return CcmBenefitBinding.bind(view, bindingComponent);
            case R.layout.ccm_claimdetails:
                return CcmClaimdetailsBinding.bind(view, bindingComponent);
            // ccm_claims and ccm_claimsummary differ only by a suffix, but as distinct constants
            // they can never match the same case.
            case R.layout.ccm_claims:
                return CcmClaimsBinding.bind(view, bindingComponent);
            case R.layout.ccm_claimsummary:
                return CcmClaimsummaryBinding.bind(view, bindingComponent);
            case R.layout.ccm_declaration:
                return CcmDeclarationBinding.bind(view, bindingComponent);
            case R.layout.ccm_include_expiry_message:
                return CcmIncludeExpiryMessageBinding.bind(view, bindingComponent);
            case R.layout.ccm_include_stages:
                return CcmIncludeStagesBinding.bind(view, bindingComponent);
            // ccm_jsci_modal_dialog is handled exactly like a screen layout: the switch needs only
            // the id and the view, whatever container the view is later shown in.
            case R.layout.ccm_jsci_modal_dialog:
                return CcmJsciModalDialogBinding.bind(view, bindingComponent);
            case R.layout.ccm_message:
                return CcmMessageBinding.bind(view, bindingComponent);
            case R.layout.ccm_messages:
                return CcmMessagesBinding.bind(view, bindingComponent);
            case R.layout.ccm_nextstep:
                return CcmNextstepBinding.bind(view, bindingComponent);
            case R.layout.ccm_nextstep_empty:
                return CcmNextstepEmptyBinding.bind(view, bindingComponent);
            case R.layout.ccm_nextstep_footer:
                return CcmNextstepFooterBinding.bind(view, bindingComponent);
            case R.layout.ccm_view_appointment:
                return CcmViewAppointmentBinding.bind(view, bindingComponent);
            case R.layout.ccm_view_important_information:
                return CcmViewImportantInformationBinding.bind(view, bindingComponent);
            // The ccr_ group of thirty-three cases. Most use the unqualified layout constants, but
            // three (suggestion, spinner and text input) use constants qualified with the ccr
            // package, and getLayoutId returns those same qualified constants so a tag round-trips
            // to the right case.
            case R.layout.ccr_card_button:
                return CcrCardButtonBinding.bind(view, bindingComponent);
            // ccr_common_layout_form and the unprefixed layout_form further down are two layouts
            // bound by classes from different packages, so the shared words in their names do not
            // link their cases.
            case R.layout.ccr_common_layout_form:
                return CcrCommonLayoutFormBinding.bind(view, bindingComponent);
            case R.layout.ccr_declaration:
                return CcrDeclarationBinding.bind(view, bindingComponent);
            // ccr_landing_view and ccr_landingext_view are separate ids; the extended variant
            // comes right after only because of name order.
            case R.layout.ccr_landing_view:
                return CcrLandingViewBinding.bind(view, bindingComponent);
            case R.layout.ccr_landingext_view:
                return CcrLandingextViewBinding.bind(view, bindingComponent);
            // The single-choice list container and the single-choice row further down are
            // different layouts, and each needs its own case because each is bound separately.
            case R.layout.ccr_layout_single_choice_list:
                return CcrLayoutSingleChoiceListBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_addr_suggestion:
                return CcrListItemAddrSuggestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_clickable_text_question:
                return CcrListItemClickableTextQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_currency_question:
                return CcrListItemCurrencyQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_date_question:
                return CcrListItemDateQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_group:
                return CcrListItemGroupBinding.bind(view, bindingComponent);
            // Example: R.layout.ccr_list_item_hyperlink returns
            // CcrListItemHyperlinkBinding.bind(view, bindingComponent); its tag in getLayoutId is
            // "layout/ccr_list_item_hyperlink_0".
            case R.layout.ccr_list_item_hyperlink:
                return CcrListItemHyperlinkBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_label:
                return CcrListItemLabelBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_number_question:
                return CcrListItemNumberQuestionBinding.bind(view, bindingComponent);
            // ccr_list_item_question sits among the typed question rows (currency, date, number,
            // text and others). Each type has its own layout id, so a new question type means a
            // new layout, a new case here and a new tag entry.
            case R.layout.ccr_list_item_question:
                return CcrListItemQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_review_header:
                return CcrListItemReviewHeaderBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_reviews:
                return CcrListItemReviewsBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_segmented_question:
                return CcrListItemSegmentedQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_single_choice:
                return CcrListItemSingleChoiceBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_spinner_question:
                return CcrListItemSpinnerQuestionBinding.bind(view, bindingComponent);
            // This label uses the ccr package's own layout constant instead of the unqualified
            // one. Case labels must be distinct compile-time constants, so this compiles only
            // while that qualified value differs from every other label here; getLayoutId returns
            // the same qualified constant for "layout/ccr_list_item_suggestion_0", so the pair
            // stays matched.
            case au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_suggestion:
                return CcrListItemSuggestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_summary:
                return CcrListItemSummaryBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_text_question:
                return CcrListItemTextQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_textarea_question:
                return CcrListItemTextareaQuestionBinding.bind(view, bindingComponent);
            case R.layout.ccr_list_item_yes_no_question:
                return CcrListItemYesNoQuestionBinding.bind(view, bindingComponent);
            // The review, search-list and summary views close the ccr_ rows; after them come the
            // ccr_view_ input widgets, two of which use qualified constants.
            case R.layout.ccr_review_view:
                return CcrReviewViewBinding.bind(view, bindingComponent);
            case R.layout.ccr_search_list_view:
                return CcrSearchListViewBinding.bind(view, bindingComponent);
            case R.layout.ccr_summary_view:
                return CcrSummaryViewBinding.bind(view, bindingComponent);
            case R.layout.ccr_view_multiline_text_input:
                return CcrViewMultilineTextInputBinding.bind(view, bindingComponent);
            case R.layout.ccr_view_search_item_card:
                return CcrViewSearchItemCardBinding.bind(view, bindingComponent);
            // Also qualified with the ccr package. This label and the ccr_view_spinner entry in
            // getLayoutId must name the same constant, or a view tagged with this layout would get
            // an id the switch does not list and fall through to null.
            case au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_spinner:
                return CcrViewSpinnerBinding.bind(view, bindingComponent);
            case R.layout.ccr_view_summary_header:
                return CcrViewSummaryHeaderBinding.bind(view, bindingComponent);
            // The third qualified ccr label; ccr_view_summary_header just above is unqualified, so
            // which constant a layout uses is set per layout, not per prefix.
            case au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_text_input:
                return CcrViewTextInputBinding.bind(view, bindingComponent);
            // The ccw_ group of seven cases; the disclaimer bullet is a layout of its own,
            // separate from the disclaimer screen, and is bound the same way.
            case R.layout.ccw_disclaimer:
                return CcwDisclaimerBinding.bind(view, bindingComponent);
            case R.layout.ccw_disclaimer_bullet:
                return CcwDisclaimerBulletBinding.bind(view, bindingComponent);
            case R.layout.ccw_receipt:
                return CcwReceiptBinding.bind(view, bindingComponent);
            // Example: R.layout.ccw_summary returns CcwSummaryBinding.bind(view,
            // bindingComponent), and the tag "layout/ccw_summary_0" maps back to that same id.
            case R.layout.ccw_summary:
                return CcwSummaryBinding.bind(view, bindingComponent);
            case R.layout.ccw_upcoming:
                return CcwUpcomingBinding.bind(view, bindingComponent);
            case R.layout.ccw_update_reason:
                return CcwUpdateReasonBinding.bind(view, bindingComponent);
            case R.layout.ccw_update_withholding:
                return CcwUpdateWithholdingBinding.bind(view, bindingComponent);
            // The cdb_ group of twelve cases, several of them _include layouts; each included
            // layout has its own id and binding class, so it is bound on its own view through its
            // own case.
            case R.layout.cdb_act_include:
                return CdbActIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_attendance_include:
                return CdbAttendanceIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_child_card_item_include:
                return CdbChildCardItemIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_child_details:
                return CdbChildDetailsBinding.bind(view, bindingComponent);
            case R.layout.cdb_child_table_item_include:
                return CdbChildTableItemIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_enrolments_include:
                return CdbEnrolmentsIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_fie_include:
                return CdbFieIncludeBinding.bind(view, bindingComponent);
            case R.layout.cdb_list_item_child:
                return CdbListItemChildBinding.bind(view, bindingComponent);
            case R.layout.cdb_list_item_provider:
                return CdbListItemProviderBinding.bind(view, bindingComponent);
            // cdb_subsidy_breakdown and cdb_summary are plain layouts among the _include ones; the
            // switch treats include and non-include layouts alike.
            case R.layout.cdb_subsidy_breakdown:
                return CdbSubsidyBreakdownBinding.bind(view, bindingComponent);
            case R.layout.cdb_summary:
                return CdbSummaryBinding.bind(view, bindingComponent);
            case R.layout.cdb_withholdings_inc:
                return CdbWithholdingsIncBinding.bind(view, bindingComponent);
            // The cen_ group of nine cases. cen_list_item_child here and att_list_item_child
            // earlier are different ids bound to classes from different packages, so equal
            // suffixes across prefixes never collide.
            case R.layout.cen_confirm_sessions:
                return CenConfirmSessionsBinding.bind(view, bindingComponent);
            case R.layout.cen_enrolment_summary:
                return CenEnrolmentSummaryBinding.bind(view, bindingComponent);
            case R.layout.cen_list_item_child:
                return CenListItemChildBinding.bind(view, bindingComponent);
            case R.layout.cen_list_item_enrolment:
                return CenListItemEnrolmentBinding.bind(view, bindingComponent);
            case R.layout.cen_list_item_session:
                return CenListItemSessionBinding.bind(view, bindingComponent);
            case R.layout.cen_reason:
                return CenReasonBinding.bind(view, bindingComponent);
            case R.layout.cen_receipt:
                return CenReceiptBinding.bind(view, bindingComponent);
            case R.layout.cen_session_group:
                return CenSessionGroupBinding.bind(view, bindingComponent);
            case R.layout.cen_summary:
                return CenSummaryBinding.bind(view, bindingComponent);
            // The cta_ group covers thirty-four layouts under several sub-prefixes (act, csd, enr,
            // fie, gnp) as well as plain cta_ names, all bound by classes from one imported
            // package.
            case R.layout.cta_act_activity_details:
                return CtaActActivityDetailsBinding.bind(view, bindingComponent);
            case R.layout.cta_act_activity_types:
                return CtaActActivityTypesBinding.bind(view, bindingComponent);
            case R.layout.cta_act_current_activities:
                return CtaActCurrentActivitiesBinding.bind(view, bindingComponent);
            case R.layout.cta_act_list_item_activity:
                return CtaActListItemActivityBinding.bind(view, bindingComponent);
            case R.layout.cta_act_list_item_current_activity:
                return CtaActListItemCurrentActivityBinding.bind(view, bindingComponent);
            case R.layout.cta_act_list_item_review_activity:
                return CtaActListItemReviewActivityBinding.bind(view, bindingComponent);
            // cta_act_other_circumstances has a counterpart act_other_circumstances in the act_
            // group; the two bind different classes from different packages, so changing one
            // screen's binding leaves the other untouched.
            case R.layout.cta_act_other_circumstances:
                return CtaActOtherCircumstancesBinding.bind(view, bindingComponent);
            case R.layout.cta_act_remove_activity:
                return CtaActRemoveActivityBinding.bind(view, bindingComponent);
            case R.layout.cta_act_summary:
                return CtaActSummaryBinding.bind(view, bindingComponent);
            case R.layout.cta_csd_child:
                return CtaCsdChildBinding.bind(view, bindingComponent);
            case R.layout.cta_csd_details:
                return CtaCsdDetailsBinding.bind(view, bindingComponent);
            case R.layout.cta_csd_summary:
                return CtaCsdSummaryBinding.bind(view, bindingComponent);
            case R.layout.cta_dashboard:
                return CtaDashboardBinding.bind(view, bindingComponent);
            // cta_enr_list_item_enrolment parallels cen_list_item_enrolment, yet each binds its
            // own class; the ids differ, so neither case can catch the other's views.
            case R.layout.cta_enr_list_item_enrolment:
                return CtaEnrListItemEnrolmentBinding.bind(view, bindingComponent);
            case R.layout.cta_enr_summary:
                return CtaEnrSummaryBinding.bind(view, bindingComponent);
            // cta_fie_edit_income_type_view and the plain fie_edit_income_type_view further down
            // are distinct ids with distinct classes, so the prefix decides which case a layout
            // belongs to.
            case R.layout.cta_fie_edit_income_type_view:
                return CtaFieEditIncomeTypeViewBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_income_type_view:
                return CtaFieIncomeTypeViewBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_input_view:
                return CtaFieInputViewBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_reason:
                return CtaFieReasonBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_reason_view:
                return CtaFieReasonViewBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_summary_view_footer:
                return CtaFieSummaryViewFooterBinding.bind(view, bindingComponent);
            case R.layout.cta_fie_summary_view_header:
                return CtaFieSummaryViewHeaderBinding.bind(view, bindingComponent);
            case R.layout.cta_gnp_grandchild:
                return CtaGnpGrandchildBinding.bind(view, bindingComponent);
            case R.layout.cta_gnp_summary:
                return CtaGnpSummaryBinding.bind(view, bindingComponent);
            case R.layout.cta_initialising:
                return CtaInitialisingBinding.bind(view, bindingComponent);
            case R.layout.cta_list_item_completed_module:
                return CtaListItemCompletedModuleBinding.bind(view, bindingComponent);
            case R.layout.cta_list_item_completed_module_details:
                return CtaListItemCompletedModuleDetailsBinding.bind(view, bindingComponent);
            case R.layout.cta_list_item_grandchild:
                return CtaListItemGrandchildBinding.bind(view, bindingComponent);
            case R.layout.cta_list_item_module:
                return CtaListItemModuleBinding.bind(view, bindingComponent);
            case R.layout.cta_list_item_required_document:
                return CtaListItemRequiredDocumentBinding.bind(view, bindingComponent);
            // Example: R.layout.cta_next_steps returns CtaNextStepsBinding.bind(view,
            // bindingComponent); ccm_nextstep and myo_next_steps are separate layouts with cases
            // of their own.
            case R.layout.cta_next_steps:
                return CtaNextStepsBinding.bind(view, bindingComponent);
            case R.layout.cta_receipt:
                return CtaReceiptBinding.bind(view, bindingComponent);
            case R.layout.cta_review:
                return CtaReviewBinding.bind(view, bindingComponent);
            case R.layout.cta_tfn:
                return CtaTfnBinding.bind(view, bindingComponent);
            // The ddn_ group of twenty-eight cases, split by name into cell, fragment, include and
            // list-header layouts; the split is only in the names, as each case makes the same
            // single bind call.
            case R.layout.ddn_cell_history:
                return DdnCellHistoryBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_org_search_results:
                return DdnCellOrgSearchResultsBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_payment_types:
                return DdnCellPaymentTypesBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_summary_actions:
                return DdnCellSummaryActionsBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_summary_detail:
                return DdnCellSummaryDetailBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_target_date:
                return DdnCellTargetDateBinding.bind(view, bindingComponent);
            case R.layout.ddn_cell_top_five:
                return DdnCellTopFiveBinding.bind(view, bindingComponent);
            // Tax and non-tax variants (add, edit, what to pay, when to pay) are separate layouts,
            // so a tax screen must pass its own tax id; the two never share a case.
            case R.layout.ddn_fragment_add_deduction:
                return DdnFragmentAddDeductionBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_add_tax_deduction:
                return DdnFragmentAddTaxDeductionBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_detail_view:
                return DdnFragmentDetailViewBinding.bind(view, bindingComponent);
            // The two edit-deduction screens are separate layouts and classes, so the caller
            // decides which binding it gets by the id it passes.
            case R.layout.ddn_fragment_edit_centrepay_deduction:
                return DdnFragmentEditCentrepayDeductionBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_edit_tax_deduction:
                return DdnFragmentEditTaxDeductionBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_entry:
                return DdnFragmentEntryBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_first_use:
                return DdnFragmentFirstUseBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_history:
                return DdnFragmentHistoryBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_org_search:
                return DdnFragmentOrgSearchBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_receipt:
                return DdnFragmentReceiptBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_review_and_submit:
                return DdnFragmentReviewAndSubmitBinding.bind(view, bindingComponent);
            // The start-date and target-date selectors are distinct layouts; each is paired with
            // its own class, and both have tag entries ending in "_0".
            case R.layout.ddn_fragment_start_date_selector:
                return DdnFragmentStartDateSelectorBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_target_date_selector:
                return DdnFragmentTargetDateSelectorBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_tax_what_to_pay:
                return DdnFragmentTaxWhatToPayBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_tax_when_to_pay:
                return DdnFragmentTaxWhenToPayBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_top_five:
                return DdnFragmentTopFiveBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_what_to_pay:
                return DdnFragmentWhatToPayBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_when_to_pay:
                return DdnFragmentWhenToPayBinding.bind(view, bindingComponent);
            case R.layout.ddn_fragment_who_to_pay:
                return DdnFragmentWhoToPayBinding.bind(view, bindingComponent);
            case R.layout.ddn_include_receipt:
                return DdnIncludeReceiptBinding.bind(view, bindingComponent);
            case R.layout.ddn_list_header_summary:
                return DdnListHeaderSummaryBinding.bind(view, bindingComponent);
            // The dhs_ group of seven cases binds classes from the shared widget package rather
            // than a feature package, using the same unqualified constants as the feature layouts.
            case R.layout.dhs_bm_declaration:
                return DhsBmDeclarationBinding.bind(view, bindingComponent);
            case R.layout.dhs_bottom_sheet_list:
                return DhsBottomSheetListBinding.bind(view, bindingComponent);
            case R.layout.dhs_declaration:
                return DhsDeclarationBinding.bind(view, bindingComponent);
            case R.layout.dhs_html_help:
                return DhsHtmlHelpBinding.bind(view, bindingComponent);
            // Example: R.layout.dhs_important_information returns
            // DhsImportantInformationBinding.bind(view, bindingComponent);
            // ccm_view_important_information and pch_view_important_information have their own
            // cases and classes.
            case R.layout.dhs_important_information:
                return DhsImportantInformationBinding.bind(view, bindingComponent);
            case R.layout.dhs_switch_field:
                return DhsSwitchFieldBinding.bind(view, bindingComponent);
            case R.layout.dhs_text_field:
                return DhsTextFieldBinding.bind(view, bindingComponent);
            // The erdi_ group of twenty-four cases; one of them uses the erdi package's qualified
            // constant and one binds a class whose name does not follow its layout name.
            case R.layout.erdi_assessment_view:
                return ErdiAssessmentViewBinding.bind(view, bindingComponent);
            case R.layout.erdi_declaration:
                return ErdiDeclarationBinding.bind(view, bindingComponent);
            // erdi_dls_view is bound by ErdiJalraNoBinding, a class whose name does not follow the
            // layout's. This case fixes the pairing, so renaming either side needs this line and
            // the matching tag entry checked together.
            case R.layout.erdi_dls_view:
                return ErdiJalraNoBinding.bind(view, bindingComponent);
            case R.layout.erdi_earnings_details:
                return ErdiEarningsDetailsBinding.bind(view, bindingComponent);
            case R.layout.erdi_earnings_edit_choice:
                return ErdiEarningsEditChoiceBinding.bind(view, bindingComponent);
            case R.layout.erdi_edit_choice_item:
                return ErdiEditChoiceItemBinding.bind(view, bindingComponent);
            // erdi_employer_card_button, like ccr_card_button, prao_card_button and
            // ha_card_button, is bound by a class from its own group's package; the shared suffix
            // gives no shared binding.
            case R.layout.erdi_employer_card_button:
                return ErdiEmployerCardButtonBinding.bind(view, bindingComponent);
            case R.layout.erdi_employer_details:
                return ErdiEmployerDetailsBinding.bind(view, bindingComponent);
            case R.layout.erdi_employer_list:
                return ErdiEmployerListBinding.bind(view, bindingComponent);
            // The employer list, its footer and its extra header are three layouts, so the footer
            // and header views must be passed with their own ids to receive their own bindings.
            case R.layout.erdi_employer_list_footer:
                return ErdiEmployerListFooterBinding.bind(view, bindingComponent);
            case R.layout.erdi_employer_list_header_extra:
                return ErdiEmployerListHeaderExtraBinding.bind(view, bindingComponent);
            case R.layout.erdi_employment_ceased:
                return ErdiEmploymentCeasedBinding.bind(view, bindingComponent);
            case R.layout.erdi_landing_view:
                return ErdiLandingViewBinding.bind(view, bindingComponent);
            case R.layout.erdi_landingext_view:
                return ErdiLandingextViewBinding.bind(view, bindingComponent);
            case R.layout.erdi_list_item_dls:
                return ErdiListItemDlsBinding.bind(view, bindingComponent);
            case R.layout.erdi_list_item_employer:
                return ErdiListItemEmployerBinding.bind(view, bindingComponent);
            case R.layout.erdi_list_item_employer_summary:
                return ErdiListItemEmployerSummaryBinding.bind(view, bindingComponent);
            case R.layout.erdi_list_item_previous_employer:
                return ErdiListItemPreviousEmployerBinding.bind(view, bindingComponent);
            case R.layout.erdi_list_item_summary:
                return ErdiListItemSummaryBinding.bind(view, bindingComponent);
            case R.layout.erdi_previous_employer_list_header:
                return ErdiPreviousEmployerListHeaderBinding.bind(view, bindingComponent);
            case R.layout.erdi_previous_employers:
                return ErdiPreviousEmployersBinding.bind(view, bindingComponent);
            // Qualified with the erdi package rather than the ccr one used elsewhere; getLayoutId
            // returns this same erdi-qualified constant for "layout/erdi_receipt_view_0".
            case au.gov.welsarix.elvinor.erdi.R.layout.erdi_receipt_view:
                return ErdiReceiptViewBinding.bind(view, bindingComponent);
            case R.layout.erdi_summary_list_header:
                return ErdiSummaryListHeaderBinding.bind(view, bindingComponent);
            case R.layout.erdi_summary_view:
                return ErdiSummaryViewBinding.bind(view, bindingComponent);
            // The fie_ group of nineteen cases, all using unqualified constants; its header,
            // footer and receipt sub-layouts are bound on their own views through their own ids.
            case R.layout.fie_declaration:
                return FieDeclarationBinding.bind(view, bindingComponent);
            case R.layout.fie_edit_income_type_view:
                return FieEditIncomeTypeViewBinding.bind(view, bindingComponent);
            case R.layout.fie_edit_income_view:
                return FieEditIncomeViewBinding.bind(view, bindingComponent);
            // fie_obvalin_view is matched by its id alone like every other case; nothing here
            // depends on what the layout contains.
            case R.layout.fie_obvalin_view:
                return FieObvalinViewBinding.bind(view, bindingComponent);
            case R.layout.fie_include_hang_on:
                return FieIncludeHangOnBinding.bind(view, bindingComponent);
            case R.layout.fie_income_type_view:
                return FieIncomeTypeViewBinding.bind(view, bindingComponent);
            case R.layout.fie_input_view:
                return FieInputViewBinding.bind(view, bindingComponent);
            case R.layout.fie_message:
                return FieMessageBinding.bind(view, bindingComponent);
            case R.layout.fie_messages:
                return FieMessagesBinding.bind(view, bindingComponent);
            // fie_reason_view and fie_select_reason_view are separate ids; choosing between them
            // is left to the caller, as this method binds whatever layout the given id names.
            case R.layout.fie_reason_view:
                return FieReasonViewBinding.bind(view, bindingComponent);
            case R.layout.fie_receipt_view:
                return FieReceiptViewBinding.bind(view, bindingComponent);
            // fie_receipt_view_receipt and fie_receipt_view above are separate ids; a view
            // inflated from the inner receipt layout must be passed with this id to get
            // FieReceiptViewReceiptBinding.
            case R.layout.fie_receipt_view_receipt:
                return FieReceiptViewReceiptBinding.bind(view, bindingComponent);
            case R.layout.fie_review_submit_view:
                return FieReviewSubmitViewBinding.bind(view, bindingComponent);
            case R.layout.fie_review_submit_view_footer:
                return FieReviewSubmitViewFooterBinding.bind(view, bindingComponent);
            case R.layout.fie_review_submit_view_header:
                return FieReviewSubmitViewHeaderBinding.bind(view, bindingComponent);
            case R.layout.fie_select_reason_view:
                return FieSelectReasonViewBinding.bind(view, bindingComponent);
            case R.layout.fie_summary_view:
                return FieSummaryViewBinding.bind(view, bindingComponent);
            case R.layout.fie_summary_view_footer:
                return FieSummaryViewFooterBinding.bind(view, bindingComponent);
            case R.layout.fie_summary_view_header:
                return FieSummaryViewHeaderBinding.bind(view, bindingComponent);
            // Three fragment_mygov_ layouts bound by classes from the same package as the
            // unqualified layout constants, like activity_mygov_registration_help earlier.
            case R.layout.fragment_mygov_not_linked:
                return FragmentMygovNotLinkedBinding.bind(view, bindingComponent);
            case R.layout.fragment_mygov_orphan:
                return FragmentMygovOrphanBinding.bind(view, bindingComponent);
            case R.layout.fragment_mygov_reg_help:
                return FragmentMygovRegHelpBinding.bind(view, bindingComponent);
            // All five ha_ labels use constants qualified with the ccr package; getLayoutId
            // returns those same ccr-qualified constants for every ha_ tag, so the tag lookup and
            // this switch agree on each value.
            case au.gov.welsarix.elvinor.ccr.R.layout.ha_assessments_list:
                return HaAssessmentsListBinding.bind(view, bindingComponent);
            case au.gov.welsarix.elvinor.ccr.R.layout.ha_card_button:
                return HaCardButtonBinding.bind(view, bindingComponent);
            case au.gov.welsarix.elvinor.ccr.R.layout.ha_list_item_assessment:
                return HaListItemAssessmentBinding.bind(view, bindingComponent);
            case au.gov.welsarix.elvinor.ccr.R.layout.ha_list_item_receipt:
                return HaListItemReceiptBinding.bind(view, bindingComponent);
            case au.gov.welsarix.elvinor.ccr.R.layout.ha_receipt:
                return HaReceiptBinding.bind(view, bindingComponent);
            // The inc_ group of thirteen cases; the action-bar and bottom-bar include layouts are
            // ids of their own, bound separately by their own classes.
            case R.layout.inc_include_header:
                return IncIncludeHeaderBinding.bind(view, bindingComponent);
            // The action-bar includes are named after the views they go with, but each has its own
            // id, so the action-bar view is bound on its own through this case.
            case R.layout.inc_include_incometypes_view_actionbar:
                return IncIncludeIncometypesViewActionbarBinding.bind(view, bindingComponent);
            case R.layout.inc_include_input_view_actionbar:
                return IncIncludeInputViewActionbarBinding.bind(view, bindingComponent);
            case R.layout.inc_include_summary_by_type_view_actionbar:
                return IncIncludeSummaryByTypeViewActionbarBinding.bind(view, bindingComponent);
            case R.layout.inc_include_summary_view_actionbar:
                return IncIncludeSummaryViewActionbarBinding.bind(view, bindingComponent);
            case R.layout.inc_include_summary_view_bottom_bar:
                return IncIncludeSummaryViewBottomBarBinding.bind(view, bindingComponent);
            case R.layout.inc_incometypes_item:
                return IncIncometypesItemBinding.bind(view, bindingComponent);
            case R.layout.inc_incometypes_view:
                return IncIncometypesViewBinding.bind(view, bindingComponent);
            case R.layout.inc_input_view:
                return IncInputViewBinding.bind(view, bindingComponent);
            // Example: R.layout.inc_summary returns IncSummaryBinding.bind(view,
            // bindingComponent); inc_summary_by_type_view and inc_summary_view_item further down
            // are different ids.
            case R.layout.inc_summary:
                return IncSummaryBinding.bind(view, bindingComponent);
            case R.layout.inc_summary_by_type_income_item:
                return IncSummaryByTypeIncomeItemBinding.bind(view, bindingComponent);
            case R.layout.inc_summary_by_type_view:
                return IncSummaryByTypeViewBinding.bind(view, bindingComponent);
            case R.layout.inc_summary_view_item:
                return IncSummaryViewItemBinding.bind(view, bindingComponent);
            // item_optionslistview, layout_form and list_item_bottom_sheet_list carry no group
            // prefix, so they fall between inc_ and myo_ in name order; their classes come from
            // two different packages.
            case R.layout.item_optionslistview:
                return ItemOptionslistviewBinding.bind(view, bindingComponent);
            // layout_form is bound by a class from the prao package even though its name has no
            // prao prefix, so search by layout name rather than by prefix when changing it.
            case R.layout.layout_form:
                return LayoutFormBinding.bind(view, bindingComponent);
            case R.layout.list_item_bottom_sheet_list:
                return ListItemBottomSheetListBinding.bind(view, bindingComponent);
            // The myo_ group is the longest run, forty cases, many of them in screen and _inc
            // pairs; each member of a pair has its own id, so both need a case and both need a tag
            // entry.
            case R.layout.myo_additional_questions:
                return MyoAdditionalQuestionsBinding.bind(view, bindingComponent);
            case R.layout.myo_additional_questions_inc:
                return MyoAdditionalQuestionsIncBinding.bind(view, bindingComponent);
            case R.layout.myo_amount:
                return MyoAmountBinding.bind(view, bindingComponent);
            // Example: R.layout.myo_amount_inc returns MyoAmountIncBinding.bind(view,
            // bindingComponent), while R.layout.myo_amount just above returns MyoAmountBinding;
            // passing the other id of the pair with a view selects the other class.
            case R.layout.myo_amount_inc:
                return MyoAmountIncBinding.bind(view, bindingComponent);
            case R.layout.myo_cant_afford:
                return MyoCantAffordBinding.bind(view, bindingComponent);
            case R.layout.myo_card_receipt:
                return MyoCardReceiptBinding.bind(view, bindingComponent);
            case R.layout.myo_card_receipt_inc:
                return MyoCardReceiptIncBinding.bind(view, bindingComponent);
            case R.layout.myo_debt_management:
                return MyoDebtManagementBinding.bind(view, bindingComponent);
            case R.layout.myo_declaration:
                return MyoDeclarationBinding.bind(view, bindingComponent);
            case R.layout.myo_direct_debit:
                return MyoDirectDebitBinding.bind(view, bindingComponent);
            // The direct-debit screen, its container and its _inc part are three ids and three
            // classes, each reached only through its own case.
            case R.layout.myo_direct_debit_container:
                return MyoDirectDebitContainerBinding.bind(view, bindingComponent);
            case R.layout.myo_direct_debit_inc:
                return MyoDirectDebitIncBinding.bind(view, bindingComponent);
            case R.layout.myo_dpo_warning:
                return MyoDpoWarningBinding.bind(view, bindingComponent);
            case R.layout.myo_edit_plan:
                return MyoEditPlanBinding.bind(view, bindingComponent);
            // The hvdt layouts repeat the cant-afford and next-steps names of the plain myo_
            // layouts, each as a separate id with its own class.
            case R.layout.myo_hvdt_cant_afford:
                return MyoHvdtCantAffordBinding.bind(view, bindingComponent);
            case R.layout.myo_hvdt_next_steps:
                return MyoHvdtNextStepsBinding.bind(view, bindingComponent);
            case R.layout.myo_hvdt_next_steps_inc:
                return MyoHvdtNextStepsIncBinding.bind(view, bindingComponent);
            // Example: layoutId R.layout.myo_ipp returns MyoIppBinding.bind(view,
            // bindingComponent). Passing the id of myo_next_steps_inc with the same view would
            // instead return MyoNextStepsIncBinding, because the method does not inspect the view
            // before choosing.
            case R.layout.myo_ipp:
                return MyoIppBinding.bind(view, bindingComponent);
            // The five list-view item rows of the myo_ group; each row layout is bound on the
            // row's own view with its own id.
            case R.layout.myo_list_view_item_debt_id_header:
                return MyoListViewItemDebtIdHeaderBinding.bind(view, bindingComponent);
            case R.layout.myo_list_view_item_debt_progressbar:
                return MyoListViewItemDebtProgressbarBinding.bind(view, bindingComponent);
            case R.layout.myo_list_view_item_payment_option:
                return MyoListViewItemPaymentOptionBinding.bind(view, bindingComponent);
            case R.layout.myo_list_view_item_repayment:
                return MyoListViewItemRepaymentBinding.bind(view, bindingComponent);
            case R.layout.myo_list_view_item_withholding:
                return MyoListViewItemWithholdingBinding.bind(view, bindingComponent);
            case R.layout.myo_next_steps:
                return MyoNextStepsBinding.bind(view, bindingComponent);
            case R.layout.myo_next_steps_bpay:
                return MyoNextStepsBpayBinding.bind(view, bindingComponent);
            case R.layout.myo_next_steps_inc:
                return MyoNextStepsIncBinding.bind(view, bindingComponent);
            case R.layout.myo_next_steps_post_billpay:
                return MyoNextStepsPostBillpayBinding.bind(view, bindingComponent);
            case R.layout.myo_payment_options:
                return MyoPaymentOptionsBinding.bind(view, bindingComponent);
            case R.layout.myo_set_up_plan:
                return MyoSetUpPlanBinding.bind(view, bindingComponent);
            case R.layout.myo_set_up_plan_inc:
                return MyoSetUpPlanIncBinding.bind(view, bindingComponent);
            case R.layout.myo_share:
                return MyoShareBinding.bind(view, bindingComponent);
            case R.layout.myo_summary_view:
                return MyoSummaryViewBinding.bind(view, bindingComponent);
            case R.layout.myo_view_plan:
                return MyoViewPlanBinding.bind(view, bindingComponent);
            case R.layout.myo_view_plan_inc:
                return MyoViewPlanIncBinding.bind(view, bindingComponent);
            // Example: R.layout.myo_what returns MyoWhatBinding.bind(view, bindingComponent); the
            // _inc variant just below returns MyoWhatIncBinding.
            case R.layout.myo_what:
                return MyoWhatBinding.bind(view, bindingComponent);
            case R.layout.myo_what_inc:
                return MyoWhatIncBinding.bind(view, bindingComponent);
            case R.layout.myo_when:
                return MyoWhenBinding.bind(view, bindingComponent);
            case R.layout.myo_when_inc:
                return MyoWhenIncBinding.bind(view, bindingComponent);
            case R.layout.myo_withholdings_edit:
                return MyoWithholdingsEditBinding.bind(view, bindingComponent);
            case R.layout.myo_withholdings_edit_inc:
                return MyoWithholdingsEditIncBinding.bind(view, bindingComponent);
            // pch_view_ccb_reason_item is bound by PchViewTelleTiaItemBinding, and the list layout
            // below by PchViewTelleTiaListBinding; the class names do not follow the layout names,
            // so this case and its tag entry are the only link between them.
            case R.layout.pch_view_ccb_reason_item:
                return PchViewTelleTiaItemBinding.bind(view, bindingComponent);
            case R.layout.pch_view_ccb_reason_list:
                return PchViewTelleTiaListBinding.bind(view, bindingComponent);
            case R.layout.pch_view_declaration:
                return PchViewDeclarationBinding.bind(view, bindingComponent);
            // pch_view_entry and pch_view_entry_warning are separate ids, so the warning view is
            // bound through its own case rather than as part of the entry screen.
            case R.layout.pch_view_entry:
                return PchViewEntryBinding.bind(view, bindingComponent);
            case R.layout.pch_view_entry_warning:
                return PchViewEntryWarningBinding.bind(view, bindingComponent);
            case R.layout.pch_view_important_information:
                return PchViewImportantInformationBinding.bind(view, bindingComponent);
            case R.layout.pch_view_payment_choice_item:
                return PchViewPaymentChoiceItemBinding.bind(view, bindingComponent);
            case R.layout.pch_view_payment_choice_list:
                return PchViewPaymentChoiceListBinding.bind(view, bindingComponent);
            case R.layout.pch_view_payment_option_item:
                return PchViewPaymentOptionItemBinding.bind(view, bindingComponent);
            case R.layout.pch_view_payment_option_list:
                return PchViewPaymentOptionListBinding.bind(view, bindingComponent);
            // pch_view_receipt closes the pch_ group of eleven cases; none of them uses a
            // qualified constant.
            case R.layout.pch_view_receipt:
                return PchViewReceiptBinding.bind(view, bindingComponent);
            // The prao_ group of twenty-nine cases largely mirrors the ccr_ question rows by name
            // but binds its own classes from the prao package, so a change to one group's layouts
            // does not carry over to the other.
            case R.layout.prao_addr_search_list_view:
                return PraoAddrSearchListViewBinding.bind(view, bindingComponent);
            case R.layout.prao_card_button:
                return PraoCardButtonBinding.bind(view, bindingComponent);
            case R.layout.prao_contact_detail_view:
                return PraoContactDetailViewBinding.bind(view, bindingComponent);
            case R.layout.prao_declaration:
                return PraoDeclarationBinding.bind(view, bindingComponent);
            // prao_dls_view maps to PraoJalraNoBinding, matching the erdi_dls_view to
            // ErdiJalraNoBinding pairing; both mappings need checking when either layout is
            // renamed.
            case R.layout.prao_dls_view:
                return PraoJalraNoBinding.bind(view, bindingComponent);
            case R.layout.prao_landing_view:
                return PraoLandingViewBinding.bind(view, bindingComponent);
            case R.layout.prao_layout_single_choice_list:
                return PraoLayoutSingleChoiceListBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_addr_suggestion:
                return PraoListItemAddrSuggestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_clickable_text_question:
                return PraoListItemClickableTextQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_currency_question:
                return PraoListItemCurrencyQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_date_question:
                return PraoListItemDateQuestionBinding.bind(view, bindingComponent);
            // prao_list_item_dls_document has no ccr_ row of the same name, so it exists only in
            // this group.
            case R.layout.prao_list_item_dls_document:
                return PraoListItemDlsDocumentBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_group:
                return PraoListItemGroupBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_hyperlink:
                return PraoListItemHyperlinkBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_label:
                return PraoListItemLabelBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_number_question:
                return PraoListItemNumberQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_question:
                return PraoListItemQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_review_header:
                return PraoListItemReviewHeaderBinding.bind(view, bindingComponent);
            // Example: R.layout.prao_list_item_reviews returns
            // PraoListItemReviewsBinding.bind(view, bindingComponent), while
            // R.layout.ccr_list_item_reviews returns the ccr class; the group prefix alone decides
            // which.
            case R.layout.prao_list_item_reviews:
                return PraoListItemReviewsBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_segmented_question:
                return PraoListItemSegmentedQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_single_choice:
                return PraoListItemSingleChoiceBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_spinner_question:
                return PraoListItemSpinnerQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_summary:
                return PraoListItemSummaryBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_text_question:
                return PraoListItemTextQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_textarea_question:
                return PraoListItemTextareaQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_list_item_yes_no_question:
                return PraoListItemYesNoQuestionBinding.bind(view, bindingComponent);
            case R.layout.prao_review_view:
                return PraoReviewViewBinding.bind(view, bindingComponent);
            case R.layout.prao_sharer_detail_view:
                return PraoSharerDetailViewBinding.bind(view, bindingComponent);
            case R.layout.prao_summary_view:
                return PraoSummaryViewBinding.bind(view, bindingComponent);
            // The res_ group of ten cases, list-view items first and then full views; the readonly
            // employer row is a distinct layout from the plain employer row and needs its own
            // case.
            case R.layout.res_list_view_item_employer:
                return ResListViewItemEmployerBinding.bind(view, bindingComponent);
            case R.layout.res_list_view_item_employer_readonly:
                return ResListViewItemEmployerReadonlyBinding.bind(view, bindingComponent);
            case R.layout.res_list_view_item_period:
                return ResListViewItemPeriodBinding.bind(view, bindingComponent);
            case R.layout.res_list_view_item_receipt:
                return ResListViewItemReceiptBinding.bind(view, bindingComponent);
            case R.layout.res_list_view_item_start_details:
                return ResListViewItemStartDetailsBinding.bind(view, bindingComponent);
            case R.layout.res_view_employer_search:
                return ResViewEmployerSearchBinding.bind(view, bindingComponent);
            case R.layout.res_view_employer_summary:
                return ResViewEmployerSummaryBinding.bind(view, bindingComponent);
            // Example: R.layout.res_view_period_entry returns ResViewPeriodEntryBinding.bind(view,
            // bindingComponent), and its tag "layout/res_view_period_entry_0" maps back to the
            // same id.
            case R.layout.res_view_period_entry:
                return ResViewPeriodEntryBinding.bind(view, bindingComponent);
            case R.layout.res_view_receipt:
                return ResViewReceiptBinding.bind(view, bindingComponent);
            case R.layout.res_view_summary:
                return ResViewSummaryBinding.bind(view, bindingComponent);
            // The four view_ layouts: view_bm_declaration_content binds a class from the same
            // package as the unqualified constants, while the contact card, sharer card and
            // summary header bind classes from the prao package.
            case R.layout.view_bm_declaration_content:
                return ViewBmDeclarationContentBinding.bind(view, bindingComponent);
            case R.layout.view_contact_card:
                return ViewContactCardBinding.bind(view, bindingComponent);
            case R.layout.view_sharer_card:
                return ViewSharerCardBinding.bind(view, bindingComponent);
            // Last case in name order; a new layout whose name sorts after this one would go below
            // it, though placement only aids reading.
            case R.layout.view_summary_header:
                return ViewSummaryHeaderBinding.bind(view, bindingComponent);
        }
        // Reached for any id with no case above, including 0, which no layout id takes and which
        // getLayoutId returns for unknown tags, so an unknown tag's result fed here yields null.
        return null;
    }
    
    /**
     * The multi-view form, taking an array of root views for one layout id, returns null for every
     * input, so none of the layouts in the single-view switch is bound through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    
    /**
     * Maps a view tag to a layout id. Tags take the form "layout/" plus the layout name plus "_0",
     * and each returned id is the very constant the single-view switch tests, so
     * getDataBinder(component, view, getLayoutId(tag)) reaches that layout's binding. Example:
     * "layout/att_reason_0" returns R.layout.att_reason, which selects AttReasonBinding; an
     * unknown tag returns 0.
     */
    int getLayoutId(String tag) {
        // A switch on a String calls hashCode on the value first, so a null tag would throw
        // NullPointerException; this check turns that case into the same 0 used for unknown tags.
        if (tag == null) {
            return 0;
        }
        // Unlike getDataBinder, these cases follow no name order; a string switch matches by hash
        // and then equals, so order has no bearing on the result, and Java rejects duplicate
        // string labels at compile time.
        switch (tag) {
            // Matching is exact and case-sensitive: "layout/dhs_bottom_sheet_list_0" matches,
            // while the same name with another suffix such as "_1", an upper-case letter or a
            // trailing space falls through to 0.
            case "layout/dhs_bottom_sheet_list_0":
                return R.layout.dhs_bottom_sheet_list;
            case "layout/fie_edit_income_type_view_0":
                return R.layout.fie_edit_income_type_view;
            case "layout/fie_review_submit_view_footer_0":
                return R.layout.fie_review_submit_view_footer;
            // Example: "layout/prao_list_item_currency_question_0" returns
            // R.layout.prao_list_item_currency_question, while
            // "layout/ccr_list_item_currency_question_0" returns the ccr row's id; the prefix
            // inside the tag keeps the two apart.
            case "layout/prao_list_item_currency_question_0":
                return R.layout.prao_list_item_currency_question;
            case "layout/view_bm_declaration_content_0":
                return R.layout.view_bm_declaration_content;
            case "layout/erdi_declaration_0":
                return R.layout.erdi_declaration;
            // Returns the ccr-qualified constant, the same one named by the matching case label in
            // getDataBinder; the two must name the same constant for the tag-to-binding round trip
            // to hold.
            case "layout/ccr_list_item_suggestion_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_suggestion;
            case "layout/myo_hvdt_next_steps_0":
                return R.layout.myo_hvdt_next_steps;
            // The ha_ tags resolve through the ccr package's constants, matching the qualified
            // labels in getDataBinder. Example: "layout/ha_assessments_list_0" gives that
            // ccr-qualified id, which selects HaAssessmentsListBinding.
            case "layout/ha_assessments_list_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ha_assessments_list;
            case "layout/cta_enr_list_item_enrolment_0":
                return R.layout.cta_enr_list_item_enrolment;
            case "layout/res_list_view_item_receipt_0":
                return R.layout.res_list_view_item_receipt;
            case "layout/att_attendance_session_0":
                return R.layout.att_attendance_session;
            // Example: "layout/ccr_card_button_0" returns R.layout.ccr_card_button, while
            // "layout/ha_card_button_0" returns the ccr-qualified ha_card_button id; the names end
            // alike but resolve to different constants.
            case "layout/ccr_card_button_0":
                return R.layout.ccr_card_button;
            case "layout/ddn_fragment_who_to_pay_0":
                return R.layout.ddn_fragment_who_to_pay;
            case "layout/item_optionslistview_0":
                return R.layout.item_optionslistview;
            case "layout/erdi_earnings_details_0":
                return R.layout.erdi_earnings_details;
            case "layout/myo_set_up_plan_inc_0":
                return R.layout.myo_set_up_plan_inc;
            case "layout/inc_summary_0":
                return R.layout.inc_summary;
            // Qualified like its case label; ccr_view_text_input is one of three ccr_ tags that
            // return ccr-qualified ids.
            case "layout/ccr_view_text_input_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_text_input;
            case "layout/ccm_view_important_information_0":
                return R.layout.ccm_view_important_information;
            case "layout/ccr_list_item_segmented_question_0":
                return R.layout.ccr_list_item_segmented_question;
            case "layout/activity_mygov_registration_help_0":
                return R.layout.activity_mygov_registration_help;
            case "layout/fie_edit_income_view_0":
                return R.layout.fie_edit_income_view;
            case "layout/ddn_fragment_detail_view_0":
                return R.layout.ddn_fragment_detail_view;
            case "layout/prao_list_item_label_0":
                return R.layout.prao_list_item_label;
            case "layout/activity_ccs_enrolment_0":
                return R.layout.activity_ccs_enrolment;
            case "layout/prao_review_view_0":
                return R.layout.prao_review_view;
            case "layout/fie_include_hang_on_0":
                return R.layout.fie_include_hang_on;
            case "layout/cta_list_item_required_document_0":
                return R.layout.cta_list_item_required_document;
            case "layout/cta_enr_summary_0":
                return R.layout.cta_enr_summary;
            case "layout/bap_list_view_item_who_0":
                return R.layout.bap_list_view_item_who;
            case "layout/cdb_withholdings_inc_0":
                return R.layout.cdb_withholdings_inc;
            case "layout/myo_list_view_item_withholding_0":
                return R.layout.myo_list_view_item_withholding;
            case "layout/erdi_list_item_employer_summary_0":
                return R.layout.erdi_list_item_employer_summary;
            case "layout/ddn_cell_summary_actions_0":
                return R.layout.ddn_cell_summary_actions;
            case "layout/bap_phone_0":
                return R.layout.bap_phone;
            case "layout/cta_fie_summary_view_footer_0":
                return R.layout.cta_fie_summary_view_footer;
            case "layout/myo_amount_0":
                return R.layout.myo_amount;
            case "layout/cta_act_remove_activity_0":
                return R.layout.cta_act_remove_activity;
            case "layout/dhs_bm_declaration_0":
                return R.layout.dhs_bm_declaration;
            case "layout/cta_fie_input_view_0":
                return R.layout.cta_fie_input_view;
            case "layout/cta_act_list_item_review_activity_0":
                return R.layout.cta_act_list_item_review_activity;
            case "layout/cdb_child_table_item_include_0":
                return R.layout.cdb_child_table_item_include;
            // Example: "layout/act_summary_0" returns R.layout.act_summary, which getDataBinder
            // turns into ActSummaryBinding; "layout/act_summary" without the "_0" matches nothing
            // and returns 0.
            case "layout/act_summary_0":
                return R.layout.act_summary;
            case "layout/ddn_fragment_add_tax_deduction_0":
                return R.layout.ddn_fragment_add_tax_deduction;
            case "layout/cen_list_item_enrolment_0":
                return R.layout.cen_list_item_enrolment;
            case "layout/cdb_list_item_child_0":
                return R.layout.cdb_list_item_child;
            case "layout/ccr_list_item_question_0":
                return R.layout.ccr_list_item_question;
            case "layout/act_activity_details_0":
                return R.layout.act_activity_details;
            case "layout/fragment_mygov_not_linked_0":
                return R.layout.fragment_mygov_not_linked;
            case "layout/activity_ccs_attendance_0":
                return R.layout.activity_ccs_attendance;
            case "layout/ddn_fragment_when_to_pay_0":
                return R.layout.ddn_fragment_when_to_pay;
            // The tag carries the layout name pch_view_ccb_reason_item, not the binding class
            // name, so lookups here follow layout names even where the class is named differently.
            case "layout/pch_view_ccb_reason_item_0":
                return R.layout.pch_view_ccb_reason_item;
            case "layout/res_list_view_item_employer_readonly_0":
                return R.layout.res_list_view_item_employer_readonly;
            case "layout/prao_list_item_group_0":
                return R.layout.prao_list_item_group;
            case "layout/fie_declaration_0":
                return R.layout.fie_declaration;
            // erdi_dls_view's tag gives the id that getDataBinder binds with ErdiJalraNoBinding;
            // the tag never mentions the class.
            case "layout/erdi_dls_view_0":
                return R.layout.erdi_dls_view;
            case "layout/pch_view_ccb_reason_list_0":
                return R.layout.pch_view_ccb_reason_list;
            case "layout/ddn_fragment_top_five_0":
                return R.layout.ddn_fragment_top_five;
            case "layout/ha_card_button_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ha_card_button;
            case "layout/inc_include_incometypes_view_actionbar_0":
                return R.layout.inc_include_incometypes_view_actionbar;
            case "layout/att_list_item_summary_0":
                return R.layout.att_list_item_summary;
            case "layout/erdi_list_item_employer_0":
                return R.layout.erdi_list_item_employer;
            case "layout/ccr_list_item_date_question_0":
                return R.layout.ccr_list_item_date_question;
            case "layout/res_list_view_item_start_details_0":
                return R.layout.res_list_view_item_start_details;
            case "layout/myo_dpo_warning_0":
                return R.layout.myo_dpo_warning;
            case "layout/att_list_item_session_footer_0":
                return R.layout.att_list_item_session_footer;
            case "layout/bap_dashboard_inc_0":
                return R.layout.bap_dashboard_inc;
            case "layout/cdb_child_details_0":
                return R.layout.cdb_child_details;
            case "layout/cta_act_summary_0":
                return R.layout.cta_act_summary;
            case "layout/bap_dashboard_0":
                return R.layout.bap_dashboard;
            case "layout/bap_when_inc_0":
                return R.layout.bap_when_inc;
            case "layout/cen_session_group_0":
                return R.layout.cen_session_group;
            case "layout/prao_list_item_clickable_text_question_0":
                return R.layout.prao_list_item_clickable_text_question;
            case "layout/erdi_employer_list_0":
                return R.layout.erdi_employer_list;
            case "layout/myo_edit_plan_0":
                return R.layout.myo_edit_plan;
            case "layout/att_attendance_summary_0":
                return R.layout.att_attendance_summary;
            case "layout/myo_next_steps_bpay_0":
                return R.layout.myo_next_steps_bpay;
            case "layout/ccm_message_0":
                return R.layout.ccm_message;
            case "layout/ha_receipt_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ha_receipt;
            case "layout/ccr_list_item_single_choice_0":
                return R.layout.ccr_list_item_single_choice;
            case "layout/ccr_landingext_view_0":
                return R.layout.ccr_landingext_view;
            case "layout/erdi_employer_details_0":
                return R.layout.erdi_employer_details;
            case "layout/cta_csd_summary_0":
                return R.layout.cta_csd_summary;
            case "layout/myo_when_inc_0":
                return R.layout.myo_when_inc;
            case "layout/prao_list_item_question_0":
                return R.layout.prao_list_item_question;
            case "layout/myo_amount_inc_0":
                return R.layout.myo_amount_inc;
            case "layout/ddn_cell_payment_types_0":
                return R.layout.ddn_cell_payment_types;
            case "layout/ddn_list_header_summary_0":
                return R.layout.ddn_list_header_summary;
            case "layout/ccw_disclaimer_0":
                return R.layout.ccw_disclaimer;
            case "layout/erdi_previous_employers_0":
                return R.layout.erdi_previous_employers;
            case "layout/cta_receipt_0":
                return R.layout.cta_receipt;
            case "layout/myo_withholdings_edit_inc_0":
                return R.layout.myo_withholdings_edit_inc;
            case "layout/cta_fie_edit_income_type_view_0":
                return R.layout.cta_fie_edit_income_type_view;
            case "layout/erdi_list_item_summary_0":
                return R.layout.erdi_list_item_summary;
            case "layout/ccr_list_item_review_header_0":
                return R.layout.ccr_list_item_review_header;
            case "layout/prao_list_item_textarea_question_0":
                return R.layout.prao_list_item_textarea_question;
            case "layout/fie_summary_view_footer_0":
                return R.layout.fie_summary_view_footer;
            case "layout/ccr_list_item_addr_suggestion_0":
                return R.layout.ccr_list_item_addr_suggestion;
            case "layout/inc_input_view_0":
                return R.layout.inc_input_view;
            case "layout/ccm_include_expiry_message_0":
                return R.layout.ccm_include_expiry_message;
            case "layout/ddn_fragment_entry_0":
                return R.layout.ddn_fragment_entry;
            case "layout/ddn_cell_summary_detail_0":
                return R.layout.ddn_cell_summary_detail;
            // layout_form's tag has no group prefix. Example: "layout/layout_form_0" returns
            // R.layout.layout_form, which selects LayoutFormBinding from the prao package.
            case "layout/layout_form_0":
                return R.layout.layout_form;
            case "layout/fie_messages_0":
                return R.layout.fie_messages;
            case "layout/ccm_messages_0":
                return R.layout.ccm_messages;
            case "layout/myo_hvdt_next_steps_inc_0":
                return R.layout.myo_hvdt_next_steps_inc;
            case "layout/view_summary_header_0":
                return R.layout.view_summary_header;
            case "layout/prao_list_item_number_question_0":
                return R.layout.prao_list_item_number_question;
            case "layout/myo_card_receipt_inc_0":
                return R.layout.myo_card_receipt_inc;
            case "layout/cta_list_item_completed_module_0":
                return R.layout.cta_list_item_completed_module;
            case "layout/myo_additional_questions_inc_0":
                return R.layout.myo_additional_questions_inc;
            case "layout/prao_addr_search_list_view_0":
                return R.layout.prao_addr_search_list_view;
            case "layout/ddn_fragment_receipt_0":
                return R.layout.ddn_fragment_receipt;
            case "layout/fie_receipt_view_0":
                return R.layout.fie_receipt_view;
            case "layout/myo_list_view_item_payment_option_0":
                return R.layout.myo_list_view_item_payment_option;
            case "layout/inc_summary_by_type_income_item_0":
                return R.layout.inc_summary_by_type_income_item;
            case "layout/cta_dashboard_0":
                return R.layout.cta_dashboard;
            case "layout/ccr_layout_single_choice_list_0":
                return R.layout.ccr_layout_single_choice_list;
            case "layout/ddn_fragment_tax_when_to_pay_0":
                return R.layout.ddn_fragment_tax_when_to_pay;
            case "layout/bap_phone_other_0":
                return R.layout.bap_phone_other;
            case "layout/cen_receipt_0":
                return R.layout.cen_receipt;
            case "layout/ccm_view_appointment_0":
                return R.layout.ccm_view_appointment;
            case "layout/cta_act_activity_details_0":
                return R.layout.cta_act_activity_details;
            case "layout/ccw_upcoming_0":
                return R.layout.ccw_upcoming;
            case "layout/cen_list_item_session_0":
                return R.layout.cen_list_item_session;
            case "layout/myo_direct_debit_0":
                return R.layout.myo_direct_debit;
            case "layout/cta_act_list_item_current_activity_0":
                return R.layout.cta_act_list_item_current_activity;
            // The only tag that returns an erdi-qualified constant, pairing with the
            // erdi-qualified case label for erdi_receipt_view in getDataBinder.
            case "layout/erdi_receipt_view_0":
                return au.gov.welsarix.elvinor.erdi.R.layout.erdi_receipt_view;
            case "layout/cen_reason_0":
                return R.layout.cen_reason;
            case "layout/myo_next_steps_post_billpay_0":
                return R.layout.myo_next_steps_post_billpay;
            case "layout/cdb_enrolments_include_0":
                return R.layout.cdb_enrolments_include;
            case "layout/ccr_list_item_clickable_text_question_0":
                return R.layout.ccr_list_item_clickable_text_question;
            case "layout/ccr_list_item_spinner_question_0":
                return R.layout.ccr_list_item_spinner_question;
            case "layout/cdb_attendance_include_0":
                return R.layout.cdb_attendance_include;
            case "layout/cta_fie_reason_0":
                return R.layout.cta_fie_reason;
            // prao_dls_view resolves to the id that selects PraoJalraNoBinding in getDataBinder.
            case "layout/prao_dls_view_0":
                return R.layout.prao_dls_view;
            case "layout/myo_next_steps_inc_0":
                return R.layout.myo_next_steps_inc;
            case "layout/view_sharer_card_0":
                return R.layout.view_sharer_card;
            case "layout/cta_csd_details_0":
                return R.layout.cta_csd_details;
            case "layout/prao_card_button_0":
                return R.layout.prao_card_button;
            case "layout/prao_list_item_segmented_question_0":
                return R.layout.prao_list_item_segmented_question;
            case "layout/cta_initialising_0":
                return R.layout.cta_initialising;
            case "layout/prao_list_item_yes_no_question_0":
                return R.layout.prao_list_item_yes_no_question;
            case "layout/fragment_mygov_orphan_0":
                return R.layout.fragment_mygov_orphan;
            case "layout/att_receipt_0":
                return R.layout.att_receipt;
            case "layout/erdi_edit_choice_item_0":
                return R.layout.erdi_edit_choice_item;
            case "layout/inc_summary_by_type_view_0":
                return R.layout.inc_summary_by_type_view;
            case "layout/myo_share_0":
                return R.layout.myo_share;
            case "layout/myo_debt_management_0":
                return R.layout.myo_debt_management;
            case "layout/prao_list_item_spinner_question_0":
                return R.layout.prao_list_item_spinner_question;
            case "layout/cta_list_item_grandchild_0":
                return R.layout.cta_list_item_grandchild;
            case "layout/erdi_summary_list_header_0":
                return R.layout.erdi_summary_list_header;
            case "layout/pch_view_payment_option_item_0":
                return R.layout.pch_view_payment_option_item;
            case "layout/res_list_view_item_employer_0":
                return R.layout.res_list_view_item_employer;
            case "layout/myo_direct_debit_container_0":
                return R.layout.myo_direct_debit_container;
            case "layout/ccr_search_list_view_0":
                return R.layout.ccr_search_list_view;
            case "layout/dhs_important_information_0":
                return R.layout.dhs_important_information;
            case "layout/act_current_activities_0":
                return R.layout.act_current_activities;
            case "layout/ccr_declaration_0":
                return R.layout.ccr_declaration;
            case "layout/ccr_list_item_reviews_0":
                return R.layout.ccr_list_item_reviews;
            case "layout/pch_view_payment_option_list_0":
                return R.layout.pch_view_payment_option_list;
            case "layout/ddn_fragment_org_search_0":
                return R.layout.ddn_fragment_org_search;
            case "layout/ccr_list_item_currency_question_0":
                return R.layout.ccr_list_item_currency_question;
            case "layout/act_circumstance_details_0":
                return R.layout.act_circumstance_details;
            case "layout/ccr_list_item_text_question_0":
                return R.layout.ccr_list_item_text_question;
            case "layout/erdi_earnings_edit_choice_0":
                return R.layout.erdi_earnings_edit_choice;
            case "layout/ccm_include_stages_0":
                return R.layout.ccm_include_stages;
            case "layout/erdi_landingext_view_0":
                return R.layout.erdi_landingext_view;
            case "layout/prao_contact_detail_view_0":
                return R.layout.prao_contact_detail_view;
            case "layout/myo_ipp_0":
                return R.layout.myo_ipp;
            case "layout/ccm_claimsummary_0":
                return R.layout.ccm_claimsummary;
            case "layout/myo_additional_questions_0":
                return R.layout.myo_additional_questions;
            case "layout/prao_list_item_dls_document_0":
                return R.layout.prao_list_item_dls_document;
            case "layout/cen_enrolment_summary_0":
                return R.layout.cen_enrolment_summary;
            case "layout/ccw_receipt_0":
                return R.layout.ccw_receipt;
            case "layout/inc_include_header_0":
                return R.layout.inc_include_header;
            case "layout/pch_view_payment_choice_item_0":
                return R.layout.pch_view_payment_choice_item;
            case "layout/cta_act_current_activities_0":
                return R.layout.cta_act_current_activities;
            case "layout/cdb_summary_0":
                return R.layout.cdb_summary;
            case "layout/ddn_fragment_target_date_selector_0":
                return R.layout.ddn_fragment_target_date_selector;
            case "layout/fie_message_0":
                return R.layout.fie_message;
            case "layout/ddn_fragment_what_to_pay_0":
                return R.layout.ddn_fragment_what_to_pay;
            case "layout/cen_summary_0":
                return R.layout.cen_summary;
            case "layout/dhs_declaration_0":
                return R.layout.dhs_declaration;
            case "layout/prao_list_item_date_question_0":
                return R.layout.prao_list_item_date_question;
            case "layout/pch_view_payment_choice_list_0":
                return R.layout.pch_view_payment_choice_list;
            case "layout/act_review_and_submit_0":
                return R.layout.act_review_and_submit;
            case "layout/act_list_item_activity_0":
                return R.layout.act_list_item_activity;
            case "layout/ddn_fragment_history_0":
                return R.layout.ddn_fragment_history;
            case "layout/ccr_common_layout_form_0":
                return R.layout.ccr_common_layout_form;
            case "layout/erdi_previous_employer_list_header_0":
                return R.layout.erdi_previous_employer_list_header;
            case "layout/myo_list_view_item_debt_progressbar_0":
                return R.layout.myo_list_view_item_debt_progressbar;
            case "layout/bap_phone_other_inc_0":
                return R.layout.bap_phone_other_inc;
            case "layout/ccr_list_item_hyperlink_0":
                return R.layout.ccr_list_item_hyperlink;
            case "layout/fie_income_type_view_0":
                return R.layout.fie_income_type_view;
            case "layout/ddn_cell_top_five_0":
                return R.layout.ddn_cell_top_five;
            case "layout/pch_view_entry_warning_0":
                return R.layout.pch_view_entry_warning;
            case "layout/prao_list_item_reviews_0":
                return R.layout.prao_list_item_reviews;
            // Example: "layout/fie_obvalin_view_0" returns R.layout.fie_obvalin_view; dropping the
            // "layout/" prefix, as in "fie_obvalin_view_0", matches nothing and returns 0.
            case "layout/fie_obvalin_view_0":
                return R.layout.fie_obvalin_view;
            case "layout/cta_gnp_grandchild_0":
                return R.layout.cta_gnp_grandchild;
            case "layout/ddn_fragment_edit_tax_deduction_0":
                return R.layout.ddn_fragment_edit_tax_deduction;
            case "layout/prao_list_item_single_choice_0":
                return R.layout.prao_list_item_single_choice;
            case "layout/ddn_fragment_edit_centrepay_deduction_0":
                return R.layout.ddn_fragment_edit_centrepay_deduction;
            case "layout/cen_confirm_sessions_0":
                return R.layout.cen_confirm_sessions;
            case "layout/ddn_fragment_start_date_selector_0":
                return R.layout.ddn_fragment_start_date_selector;
            case "layout/ccm_nextstep_0":
                return R.layout.ccm_nextstep;
            case "layout/ccm_claims_0":
                return R.layout.ccm_claims;
            case "layout/view_contact_card_0":
                return R.layout.view_contact_card;
            case "layout/inc_include_summary_by_type_view_actionbar_0":
                return R.layout.inc_include_summary_by_type_view_actionbar;
            case "layout/cta_act_list_item_activity_0":
                return R.layout.cta_act_list_item_activity;
            case "layout/fie_summary_view_0":
                return R.layout.fie_summary_view;
            case "layout/res_view_employer_summary_0":
                return R.layout.res_view_employer_summary;
            // Like every entry here, this tag ends in "_0", so a tag for activity_test with any
            // other suffix returns 0 from this method.
            case "layout/activity_test_0":
                return R.layout.activity_test;
            case "layout/activity_ccs_withholdings_0":
                return R.layout.activity_ccs_withholdings;
            case "layout/list_item_bottom_sheet_list_0":
                return R.layout.list_item_bottom_sheet_list;
            case "layout/fie_review_submit_view_header_0":
                return R.layout.fie_review_submit_view_header;
            case "layout/cta_act_other_circumstances_0":
                return R.layout.cta_act_other_circumstances;
            case "layout/res_view_receipt_0":
                return R.layout.res_view_receipt;
            case "layout/prao_list_item_review_header_0":
                return R.layout.prao_list_item_review_header;
            case "layout/fie_input_view_0":
                return R.layout.fie_input_view;
            case "layout/ccr_review_view_0":
                return R.layout.ccr_review_view;
            case "layout/res_list_view_item_period_0":
                return R.layout.res_list_view_item_period;
            case "layout/erdi_landing_view_0":
                return R.layout.erdi_landing_view;
            case "layout/erdi_summary_view_0":
                return R.layout.erdi_summary_view;
            case "layout/myo_view_plan_inc_0":
                return R.layout.myo_view_plan_inc;
            case "layout/erdi_employer_list_header_extra_0":
                return R.layout.erdi_employer_list_header_extra;
            case "layout/cen_list_item_child_0":
                return R.layout.cen_list_item_child;
            case "layout/cdb_subsidy_breakdown_0":
                return R.layout.cdb_subsidy_breakdown;
            case "layout/ddn_fragment_review_and_submit_0":
                return R.layout.ddn_fragment_review_and_submit;
            case "layout/ccm_jsci_modal_dialog_0":
                return R.layout.ccm_jsci_modal_dialog;
            case "layout/ccm_nextstep_empty_0":
                return R.layout.ccm_nextstep_empty;
            case "layout/prao_list_item_hyperlink_0":
                return R.layout.prao_list_item_hyperlink;
            case "layout/myo_card_receipt_0":
                return R.layout.myo_card_receipt;
            case "layout/erdi_assessment_view_0":
                return R.layout.erdi_assessment_view;
            case "layout/res_view_period_entry_0":
                return R.layout.res_view_period_entry;
            case "layout/ccm_claimdetails_0":
                return R.layout.ccm_claimdetails;
            case "layout/ccm_benefit_0":
                return R.layout.ccm_benefit;
            case "layout/ccw_summary_0":
                return R.layout.ccw_summary;
            case "layout/ccr_list_item_summary_0":
                return R.layout.ccr_list_item_summary;
            case "layout/ccm_declaration_0":
                return R.layout.ccm_declaration;
            case "layout/act_activity_types_0":
                return R.layout.act_activity_types;
            case "layout/ddn_cell_history_0":
                return R.layout.ddn_cell_history;
            case "layout/ccr_view_search_item_card_0":
                return R.layout.ccr_view_search_item_card;
            case "layout/ccw_update_reason_0":
                return R.layout.ccw_update_reason;
            case "layout/cdb_act_include_0":
                return R.layout.cdb_act_include;
            case "layout/fragment_mygov_reg_help_0":
                return R.layout.fragment_mygov_reg_help;
            case "layout/cta_csd_child_0":
                return R.layout.cta_csd_child;
            case "layout/ddn_fragment_tax_what_to_pay_0":
                return R.layout.ddn_fragment_tax_what_to_pay;
            case "layout/myo_set_up_plan_0":
                return R.layout.myo_set_up_plan;
            case "layout/cta_fie_summary_view_header_0":
                return R.layout.cta_fie_summary_view_header;
            case "layout/bap_list_view_item_phone_0":
                return R.layout.bap_list_view_item_phone;
            case "layout/att_reason_0":
                return R.layout.att_reason;
            case "layout/inc_incometypes_item_0":
                return R.layout.inc_incometypes_item;
            case "layout/myo_view_plan_0":
                return R.layout.myo_view_plan;
            case "layout/activity_ccs_dashboard_0":
                return R.layout.activity_ccs_dashboard;
            case "layout/prao_list_item_addr_suggestion_0":
                return R.layout.prao_list_item_addr_suggestion;
            case "layout/prao_sharer_detail_view_0":
                return R.layout.prao_sharer_detail_view;
            case "layout/act_remove_activity_0":
                return R.layout.act_remove_activity;
            case "layout/inc_include_summary_view_actionbar_0":
                return R.layout.inc_include_summary_view_actionbar;
            case "layout/ddn_fragment_add_deduction_0":
                return R.layout.ddn_fragment_add_deduction;
            case "layout/ccr_list_item_textarea_question_0":
                return R.layout.ccr_list_item_textarea_question;
            case "layout/pch_view_receipt_0":
                return R.layout.pch_view_receipt;
            case "layout/cta_gnp_summary_0":
                return R.layout.cta_gnp_summary;
            case "layout/myo_list_view_item_debt_id_header_0":
                return R.layout.myo_list_view_item_debt_id_header;
            case "layout/erdi_employer_list_footer_0":
                return R.layout.erdi_employer_list_footer;
            case "layout/inc_include_summary_view_bottom_bar_0":
                return R.layout.inc_include_summary_view_bottom_bar;
            case "layout/cta_list_item_completed_module_details_0":
                return R.layout.cta_list_item_completed_module_details;
            case "layout/fie_reason_view_0":
                return R.layout.fie_reason_view;
            case "layout/act_list_item_current_activity_0":
                return R.layout.act_list_item_current_activity;
            case "layout/ddn_cell_target_date_0":
                return R.layout.ddn_cell_target_date;
            // Tags are compared whole, so "layout/myo_what_0" here and "layout/myo_what_inc_0"
            // elsewhere are different keys returning different ids.
            case "layout/myo_what_0":
                return R.layout.myo_what;
            case "layout/myo_when_0":
                return R.layout.myo_when;
            case "layout/myo_payment_options_0":
                return R.layout.myo_payment_options;
            // Another ha_ tag returning the ccr-qualified id used by its case label in
            // getDataBinder.
            case "layout/ha_list_item_receipt_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ha_list_item_receipt;
            case "layout/cta_fie_income_type_view_0":
                return R.layout.cta_fie_income_type_view;
            case "layout/dhs_html_help_0":
                return R.layout.dhs_html_help;
            case "layout/bap_when_0":
                return R.layout.bap_when;
            case "layout/cta_tfn_0":
                return R.layout.cta_tfn;
            case "layout/act_other_circumstances_0":
                return R.layout.act_other_circumstances;
            case "layout/erdi_list_item_dls_0":
                return R.layout.erdi_list_item_dls;
            case "layout/ddn_include_receipt_0":
                return R.layout.ddn_include_receipt;
            case "layout/erdi_list_item_previous_employer_0":
                return R.layout.erdi_list_item_previous_employer;
            case "layout/ccr_list_item_number_question_0":
                return R.layout.ccr_list_item_number_question;
            case "layout/pch_view_entry_0":
                return R.layout.pch_view_entry;
            case "layout/pch_view_declaration_0":
                return R.layout.pch_view_declaration;
            case "layout/prao_list_item_summary_0":
                return R.layout.prao_list_item_summary;
            case "layout/prao_layout_single_choice_list_0":
                return R.layout.prao_layout_single_choice_list;
            case "layout/ccr_view_summary_header_0":
                return R.layout.ccr_view_summary_header;
            case "layout/myo_cant_afford_0":
                return R.layout.myo_cant_afford;
            case "layout/cta_review_0":
                return R.layout.cta_review;
            case "layout/myo_next_steps_0":
                return R.layout.myo_next_steps;
            case "layout/res_view_summary_0":
                return R.layout.res_view_summary;
            case "layout/ddn_fragment_first_use_0":
                return R.layout.ddn_fragment_first_use;
            case "layout/myo_direct_debit_inc_0":
                return R.layout.myo_direct_debit_inc;
            case "layout/att_list_item_summary_rows_0":
                return R.layout.att_list_item_summary_rows;
            case "layout/prao_landing_view_0":
                return R.layout.prao_landing_view;
            case "layout/prao_summary_view_0":
                return R.layout.prao_summary_view;
            case "layout/dhs_switch_field_0":
                return R.layout.dhs_switch_field;
            case "layout/ccw_update_withholding_0":
                return R.layout.ccw_update_withholding;
            case "layout/myo_what_inc_0":
                return R.layout.myo_what_inc;
            case "layout/inc_incometypes_view_0":
                return R.layout.inc_incometypes_view;
            case "layout/myo_summary_view_0":
                return R.layout.myo_summary_view;
            case "layout/fie_receipt_view_receipt_0":
                return R.layout.fie_receipt_view_receipt;
            case "layout/cdb_fie_include_0":
                return R.layout.cdb_fie_include;
            case "layout/myo_withholdings_edit_0":
                return R.layout.myo_withholdings_edit;
            case "layout/cdb_child_card_item_include_0":
                return R.layout.cdb_child_card_item_include;
            case "layout/inc_include_input_view_actionbar_0":
                return R.layout.inc_include_input_view_actionbar;
            case "layout/fie_select_reason_view_0":
                return R.layout.fie_select_reason_view;
            case "layout/cta_fie_reason_view_0":
                return R.layout.cta_fie_reason_view;
            case "layout/prao_list_item_text_question_0":
                return R.layout.prao_list_item_text_question;
            case "layout/dhs_text_field_0":
                return R.layout.dhs_text_field;
            case "layout/ccr_landing_view_0":
                return R.layout.ccr_landing_view;
            case "layout/ccr_view_multiline_text_input_0":
                return R.layout.ccr_view_multiline_text_input;
            case "layout/ccr_summary_view_0":
                return R.layout.ccr_summary_view;
            case "layout/activity_ccs_call_to_action_0":
                return R.layout.activity_ccs_call_to_action;
            case "layout/ccr_list_item_label_0":
                return R.layout.ccr_list_item_label;
            case "layout/ccw_disclaimer_bullet_0":
                return R.layout.ccw_disclaimer_bullet;
            case "layout/ddn_cell_org_search_results_0":
                return R.layout.ddn_cell_org_search_results;
            case "layout/prao_declaration_0":
                return R.layout.prao_declaration;
            case "layout/cta_next_steps_0":
                return R.layout.cta_next_steps;
            case "layout/act_list_item_other_circumstance_0":
                return R.layout.act_list_item_other_circumstance;
            case "layout/ccm_nextstep_footer_0":
                return R.layout.ccm_nextstep_footer;
            case "layout/cta_list_item_module_0":
                return R.layout.cta_list_item_module;
            case "layout/myo_list_view_item_repayment_0":
                return R.layout.myo_list_view_item_repayment;
            case "layout/cdb_list_item_provider_0":
                return R.layout.cdb_list_item_provider;
            case "layout/fie_summary_view_header_0":
                return R.layout.fie_summary_view_header;
            case "layout/ha_list_item_assessment_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ha_list_item_assessment;
            case "layout/myo_hvdt_cant_afford_0":
                return R.layout.myo_hvdt_cant_afford;
            case "layout/ccr_list_item_yes_no_question_0":
                return R.layout.ccr_list_item_yes_no_question;
            case "layout/pch_view_important_information_0":
                return R.layout.pch_view_important_information;
            case "layout/erdi_employment_ceased_0":
                return R.layout.erdi_employment_ceased;
            case "layout/fie_review_submit_view_0":
                return R.layout.fie_review_submit_view;
            case "layout/ccr_view_spinner_0":
                return au.gov.welsarix.elvinor.ccr.R.layout.ccr_view_spinner;
            case "layout/cta_act_activity_types_0":
                return R.layout.cta_act_activity_types;
            case "layout/myo_declaration_0":
                return R.layout.myo_declaration;
            case "layout/att_list_item_session_0":
                return R.layout.att_list_item_session;
            case "layout/act_list_item_review_activity_0":
                return R.layout.act_list_item_review_activity;
            case "layout/erdi_employer_card_button_0":
                return R.layout.erdi_employer_card_button;
            case "layout/inc_summary_view_item_0":
                return R.layout.inc_summary_view_item;
            case "layout/att_list_item_child_0":
                return R.layout.att_list_item_child;
            case "layout/res_view_employer_search_0":
                return R.layout.res_view_employer_search;
            // Last tag case. This switch and the one in getDataBinder hold the same number of
            // entries, 343 each, so a new layout needs an entry here as well as a case there.
            case "layout/ccr_list_item_group_0":
                return R.layout.ccr_list_item_group;
        }
        // Returned for any tag no case matches, the same value as for a null tag, so a caller
        // cannot tell the two apart from the result.
        return 0;
    }
    
    /**
     * Turns a numeric bindable-property id into its name by plain array indexing into
     * InnerBrLookup.sKeys; the id is the name's position in that array. Example: 0 gives "_all", 1
     * gives "abn", 2 gives "abnSearch".
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing, so a negative id, or one equal to or past the
        // array length, returns null instead of throwing ArrayIndexOutOfBoundsException. The last
        // name, "yesno", sits at index length - 1, so asking for length itself returns null.
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Every element is a string literal, so no entry is null and a null from this method comes
        // only from an out-of-range id.
        String localVal = InnerBrLookup.sKeys[localId];
        return localVal;
    }
    
    /**
     * A nested static holder for the name table; as its own class its array is built when
     * InnerBrLookup is first used, which is the first call of convertBrIdToString (the bounds
     * check reads the array), not when DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * An id is its name's position, starting with "_all" at 0. Names run in character order
         * with upper-case letters before lower-case, which is why "currentStartDate" precedes
         * "currentfinancialYearSelected". Inserting or removing a name shifts every later index,
         * so an id worked out against the old order would convert to a different name.
         */
        static String[] sKeys = new String[]{"_all", "abn", "abnSearch", "absences", "accountName", "accountNameError", "accountNumber", "accountNumberError", "action", "activityDataAvailable", "activityDescription", "activityTestCardHidden", "activityTypesList", "actualIncome", "adapter", "addActivityButton", "addCircumstanceButton", "age", "ageInt", "allEmployersVerified", "amount", "amountEarned", "amountError", "amountModel", "amountOverpaid", "amountPerDay", "appointmentDate", "appointmentTime", "appointmentTimeSet", "appointmentType", "assets", "attendance", "attendanceButton", "attendanceHidden", "attendanceLabel", "availableTimeSlots", "balance", "balanceDecimal", "barcode", "barcodeDisplay", "baseUrl", "bookVisible", "bpay", "bsb", "bsbError", "btnLbl", "busy", "button", "buttonLabel", "canAdd", "card", "cardExpiry", "cardName", "cardNumber", "caringOver65Percent", "casual", "casualHelpHidden", "casualHelpText", "casualLabel", "category", "categoryAndCustomerRef", "ceasedDate", "changeListener", "changesRemaining", "checked", "childCareAddress", "childCareName", "childCareType", "childCrn", "childDob", "childEducationLevel", "childName", "childSupportVisible", "circumstanceName", "claim", "claimId", "clearFieldBtnVisible", "clickListener", "code", "combinedIncome", "complete", "completed", "confirmUpdate", "contactDetails", "contactDetailsSet", "contactType", "content", "continueButton", "copyVisible", "correct", "crn", "crnSearch", "csdProgressVisible", "currentEndDate", "currentFinancialYear", "currentFinancialYearRange", "currentPercent", "currentStartDate", "currentfinancialYearSelected", "customer", "customerActivityDataAvailable", "customerAddButton", "customerEditButtonVisible", "customerError", "customerHavingActivities", "customerHours", "customerIncomeInput", "customerRef", "customerTfn", "customerTotalHours", "customerTotalVisible", "data", "dataAsString", "dataSet", "date", "dateDeductionType", "dateEnd", "dateModel", "dateTime", "dates", "day", "debtAmount", "debts", "declaration", "declarationVisible", "description", "descriptionVisible", "detail", "details", "dialog", "directDebit", "director", "dirty", "disabled", "displayText", "dispute", "dob", "docStatusPass", "dollar", "dualYear", "earningsEndDate", "editable", "editableTargetAmountDeductionType", "eligible", "emailAddress", "emailAddressAvailable", "employerAbn", "employers", "employmentStatusModel", "enabled", "endDate", "endDateVisible", "enrolmentButton", "enrolmentDetails", "enrolmentsButton", "entries", "error", "errorVisible", "errors", "expanded", "explanation", "fee", "feeUnit", "fees", "fieButton", "fieFinancialYear", "fieHidden", "fieIncome", "filterVisible", "financialYear", "financialYearRange", "formattedAmount", "formattedFinancialYear", "fortnightly", "fragment", "frequency", "frequencyModel", "fullName", "futureChanges", "grossAmount", "gsk", "handler", "hasCasualSessions", "hasChildren", "hasPartner", "hasRegularSessions", "hasSessionData", "haveSummaries", "heading", "help", "helpText", "hidden", "historyDataAvailable", "hours", "hoursError", "hoursWorked", "howInfoText", "howSet", "html", "icon", "id", "immunisationStatus", "income", "incomeDecreaseReason", "incomeDecreaseReasonVisible", "incomeMap", "incomeOwner", "incomeType", "incomeTypes", "incomes", "index", "informationMessage", "initialiser", "inputType", "interest", "interestText", "interestTextVisible", "interestVisible", "invalid", "invisibleEmployers", "ippCustomerReference", "isRaise", "isVisible", "label", "labelValue", "labels", "leftAlone", "leftButtonText", "loading", "lumpSum", "lumpSumModel", "manual", "manualNextStepsText", "maxDate", "maxLength", "message", "messageAsHtml", "messages", "minDate", "minFortnightlyRepaymentAmount", "minHeight", "minMonthlyRepaymentAmount", "minWeeklyRepaymentAmount", "minimumRepayment", "minimumValue", "mobileNumber", "mobileNumberAvailable", "model", "monthly", "multiple", "name", "nameSearch", "navigationXml", "needMoreTime", "newPercent", "nextFinancialYear", "nextFinancialYearRange", "nextPayment", "nextPaymentAmount", "nextPaymentDate", "nextPaymentDateText", "nextSteps", "noDebtsTextVisible", "noOfDaysLeft", "nomineeAvailable", "number", "numberOfChangesRemaining", "offline", "onTappedMethod", "ongoing", "option", "options", "otherCircumstances", "outcome", "outcomeBgColor", "outcomeTextColor", "outcomeTitle", "outcomeTitleColor", "outstandingBalance", "overpaid", "overview", "paid", "partner", "partnerActivityDataAvailable", "partnerAddButton", "partnerEditButtonVisible", "partnerError", "partnerHavingActivities", "partnerHidden", "partnerHours", "partnerIncomeInput", "partnerTfn", "partnerTotalHours", "partnerTotalVisible", "partnered", "paymentPlanArrangementInPlace", "paymentType", "paymentTypeEnabled", "paymentTypes", "percentage", "periods", "phoneNumber", "phoneNumberAvailable", "phoneNumberError", "placeholder", "position", "postBillpay", "postPay", "presenter", "previousPercent", "progress", "progressVisible", "projectedIncome", "projectedIncomeBeingCalculated", "projectedIncomeMoreThanActual", "provider", "providerName", "range", "readOnly", "readOnlyTargetAmountDeductionType", "ready", "reasons", "receipt", "receiptAvailable", "receiptDate", "receiptMessages", "receiptNumber", "receiptSet", "recommendedSelected", "reference", "referenceNumber", "remaining", "remainingString", "removeButton", "rentVisible", "responsibleForDecisions", "returnButton", "rightButtonText", "savings", "schoolingDetails", "selected", "selectedStartDate", "selectedTargetDate", "selectedValues", "self", "session", "showAllOtherIncomeTypesMessage", "showEmptyView", "showEndDate", "showFailureText", "showLoadingTimeSlots", "showMakePayment", "showManualNextSteps", "showNextPayment", "showNoTimeSlotsMessage", "showReceipt", "singleChoices", "singlePayment", "spinnerEditable", "startDate", "startDateError", "startDateSet", "status", "statusIcon", "statusReceiptText", "statusText", "studyLevel", "style", "subHeading", "sublabel", "submitBtn", "subsidisedHours", "subsidy", "subsidyAmount", "subsidyButton", "subsidyCap", "subsidyLabel", "subsidyRate", "subsidyType", "subsidyWeek", "subtitle", "success", "successP1", "successP2", "successful", "successfulAsString", "successfulReceipt", "suitableCare", "summary", "tappable", "targetAmount", "targetAmountType", "targetDate", "targetDateType", "targetDay", "targetDollarAmount", "targetDollars", "targetEndDate", "targetMonth", "targetYear", "taskGuid", "textColor", "textLabels", "textSize", "tickTextSize", "timestamp", "title", "total", "totalDebt", "totalHoursModel", "totalOutstanding", "totalSubsidy", "totalVisible", "type", "typeString", "understanding", "unsuccessfulReceipt", "upcomingCards", "updateButton", "updateReasonText", "updated", "uploadIcon", "uploaded", "uuid", "value", "valueEmpty", "valueVisible", "values", "view", "viewModel", "visible", "wantsAssessment", "warning", "warningMessage", "warningMessageHidden", "wasCCS", "week", "weekly", "whatLineOne", "whatLineThree", "whatLineTwo", "whatSet", "whatString", "whatToPayPM", "whenInfoText", "whenSet", "whenToPayPM", "who", "whoLabel", "whoSet", "withholding", "withholdingsButton", "yesno"};
    }
}
