/*
 * Connects this module's layout resources to their data-binding classes. getDataBinder turns a
 * layout resource id into a dense index from 1 to 88 through layoutIdsByIndex and picks one of two
 * group methods by that index. The group method checks the root view's tag against one exact
 * string and only then builds the matching binding. LayoutTags holds the reverse lookup from tag
 * string to layout id for getLayoutId, and BindingNames turns numeric binding property ids into
 * names. The index table, the switch cases and the tag table must agree entry for entry, and
 * collectDependencies lists the mappers of the modules this one builds on.
 */
package au.gov.welsarix.lib.sellanor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.base.lib.childcare.LayoutIds;
import generated.app.base.lib.childcare.databinding.ActivityCcsAttendanceBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsDashboardBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsEnrolmentBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsIncomeReviewBinding;
import generated.app.base.lib.childcare.databinding.ActivityCcsWithholdingsBinding;
import generated.app.base.lib.childcare.databinding.ActivityChildCareSubsidyAddChildBinding;
import generated.app.base.lib.childcare.databinding.AttAttendanceSessionBinding;
import generated.app.base.lib.childcare.databinding.AttAttendanceSummaryBinding;
import generated.app.base.lib.childcare.databinding.AttListItemChildBinding;
import generated.app.base.lib.childcare.databinding.AttListItemSessionBinding;
import generated.app.base.lib.childcare.databinding.AttListItemSessionFooterBinding;
import generated.app.base.lib.childcare.databinding.AttListItemSummaryBinding;
import generated.app.base.lib.childcare.databinding.AttListItemSummaryRowsBinding;
import generated.app.base.lib.childcare.databinding.AttReasonBinding;
import generated.app.base.lib.childcare.databinding.AttReceiptBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildAdultSupervisionBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildDisabilityBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildEditOrRemoveBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildEnrolmentDetailsBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildFinancialHardshipBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildIncorrectDetailsBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildInitialBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildLeftAloneBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildLevelOfStudyBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildMedicareDetailsBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildNoEnrolmentsBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildPrimaryStartDateBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildProviderDashboardBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildReviewBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildSecondaryStartDateBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildSessionDetailsBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildStudyExemptionBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildStudyExemptionPeriodBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildStudyExemptionReasonBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildStudyStartDateBinding;
import generated.app.base.lib.childcare.databinding.CcsAddChildTransitionToWorkBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewClaimDashboardHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewGreenTextBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewProviderDashboardHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeading1Binding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsHeading2Binding;
import generated.app.base.lib.childcare.databinding.CcsViewSessionDetailsSubHeadingBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimDataBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimFooterBinding;
import generated.app.base.lib.childcare.databinding.CcsViewStartClaimHeaderBinding;
import generated.app.base.lib.childcare.databinding.CcsViewWarningWithExclamationBinding;
import generated.app.base.lib.childcare.databinding.CcwDisclaimerBinding;
import generated.app.base.lib.childcare.databinding.CcwDisclaimerBulletBinding;
import generated.app.base.lib.childcare.databinding.CcwReceiptBinding;
import generated.app.base.lib.childcare.databinding.CcwSummaryBinding;
import generated.app.base.lib.childcare.databinding.CcwUpcomingBinding;
import generated.app.base.lib.childcare.databinding.CcwUpdateReasonBinding;
import generated.app.base.lib.childcare.databinding.CcwUpdateWithholdingBinding;
import generated.app.base.lib.childcare.databinding.CdbActivityTestBinding;
import generated.app.base.lib.childcare.databinding.CdbAttendanceIncludeBinding;
import generated.app.base.lib.childcare.databinding.CdbChildDetailsBinding;
import generated.app.base.lib.childcare.databinding.CdbChildTableItemIncludeBinding;
import generated.app.base.lib.childcare.databinding.CdbCovidDeclarationBinding;
import generated.app.base.lib.childcare.databinding.CdbCovidExtraHoursBinding;
import generated.app.base.lib.childcare.databinding.CdbCovidNotEligibleBinding;
import generated.app.base.lib.childcare.databinding.CdbCovidQuestion1Binding;
import generated.app.base.lib.childcare.databinding.CdbCovidQuestion2Binding;
import generated.app.base.lib.childcare.databinding.CdbCovidReceiptBinding;
import generated.app.base.lib.childcare.databinding.CdbCovidReviewSubmitBinding;
import generated.app.base.lib.childcare.databinding.CdbListItemProviderBinding;
import generated.app.base.lib.childcare.databinding.CdbSubsidyBreakdownBinding;
import generated.app.base.lib.childcare.databinding.CenConfirmSessionsBinding;
import generated.app.base.lib.childcare.databinding.CenEnrolmentSummaryBinding;
import generated.app.base.lib.childcare.databinding.CenListItemChildBinding;
import generated.app.base.lib.childcare.databinding.CenListItemEnrolmentBinding;
import generated.app.base.lib.childcare.databinding.CenListItemSessionBinding;
import generated.app.base.lib.childcare.databinding.CenReasonBinding;
import generated.app.base.lib.childcare.databinding.CenReceiptBinding;
import generated.app.base.lib.childcare.databinding.CenSessionGroupBinding;
import generated.app.base.lib.childcare.databinding.CenSummaryBinding;
import generated.app.base.lib.childcare.databinding.DhsDialogLeftAlignedTextBinding;
import generated.app.base.lib.childcare.databinding.FragmentHistoricalSelectBinding;
import generated.app.base.lib.childcare.databinding.FragmentYearSelectBinding;
import generated.app.base.lib.childcare.databinding.ItemOutcomeOfBalanceBinding;
import generated.app.base.lib.childcare.databinding.RecoFragmentNoPaymentBalancingBinding;
import generated.app.base.lib.childcare.databinding.RecoLabelMessageViewItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Carries no instance state: every lookup reads the static tables below, which are filled once
 * when the class or its nested class is first loaded. Each method gives its answer from its
 * arguments and those tables alone. Callers can therefore share one instance or create several
 * without any difference in results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids from LayoutIds and values are the dense indexes 1 to 88 that the
   * switch statements use. Index 0 is never stored, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats anything not above 0 as a layout this mapper does not
   * own. The capacity of 88 equals the number of put calls below, so the array should not have to
   * grow while the static block runs.
   */
  public static final SparseIntArray layoutIdsByIndex = new SparseIntArray(88);

  static {
    // Each index here must match the case of the same number in bindFirstGroup or bindSecondGroup.
    // For example, index 1 sends the activity_ccs_attendance layout to case 1, which builds
    // ActivityCcsAttendanceBinding. If one number changes here without the case changing with it,
    // a view is checked against another layout's tag and fails with IllegalArgumentException.
    layoutIdsByIndex.put(LayoutIds.activity_ccs_attendance, 1);
    layoutIdsByIndex.put(LayoutIds.activity_ccs_dashboard, 2);
    layoutIdsByIndex.put(LayoutIds.activity_ccs_enrolment, 3);
    layoutIdsByIndex.put(LayoutIds.activity_ccs_income_review, 4);
    layoutIdsByIndex.put(LayoutIds.activity_ccs_withholdings, 5);
    layoutIdsByIndex.put(LayoutIds.activity_child_care_subsidy_add_child, 6);
    layoutIdsByIndex.put(LayoutIds.att_attendance_session, 7);
    layoutIdsByIndex.put(LayoutIds.att_attendance_summary, 8);
    layoutIdsByIndex.put(LayoutIds.att_list_item_child, 9);
    layoutIdsByIndex.put(LayoutIds.att_list_item_session, 10);
    layoutIdsByIndex.put(LayoutIds.att_list_item_session_footer, 11);
    layoutIdsByIndex.put(LayoutIds.att_list_item_summary, 12);
    layoutIdsByIndex.put(LayoutIds.att_list_item_summary_rows, 13);
    layoutIdsByIndex.put(LayoutIds.att_reason, 14);
    layoutIdsByIndex.put(LayoutIds.att_receipt, 15);
    // From index 16 onward the binding class names drop the word "fragment" that appears in the
    // layout names. Case 16 still pairs ccs_add_child_fragment_adult_supervision with
    // CcsAddChildAdultSupervisionBinding, so the link between layout and class rests on the index
    // and not on any matching of names.
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_adult_supervision, 16);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_disability, 17);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_edit_or_remove, 18);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_enrolment_details, 19);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_financial_hardship, 20);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_incorrect_details, 21);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_initial, 22);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_left_alone, 23);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_level_of_study, 24);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_medicare_details, 25);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_no_enrolments, 26);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_primary_start_date, 27);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_provider_dashboard, 28);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_review, 29);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_secondary_start_date, 30);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_session_details, 31);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_study_exemption, 32);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_study_exemption_period, 33);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_study_exemption_reason, 34);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_study_start_date, 35);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_fragment_transition_to_work, 36);
    // Index 37 begins the layouts named ccs_add_child_view_*. Their binding classes are named
    // CcsView* without the add_child part, and case 37 builds CcsViewClaimDashboardDataBinding.
    // When a layout in this run is renamed, this entry, the case and the LayoutTags key all have
    // to change together.
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_claim_dashboard_data, 37);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_claim_dashboard_footer, 38);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_claim_dashboard_header, 39);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_green_text, 40);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_provider_dashboard_data, 41);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_provider_dashboard_footer, 42);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_provider_dashboard_header, 43);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_data, 44);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_footer, 45);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_header, 46);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_heading_1, 47);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_heading_2, 48);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_session_details_sub_heading, 49);
    // Index 50 is the last one handled by bindFirstGroup: (50 - 1) / 50 is 0 in integer division.
    // Adding a layout whose index falls at 50 or below means adding its case to bindFirstGroup,
    // not bindSecondGroup.
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_start_claim_data, 50);
    // Index 51 is the first one handled by bindSecondGroup: (51 - 1) / 50 is 1. The two group
    // methods share no cases, so an index is served by exactly one of them.
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_start_claim_footer, 51);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_start_claim_header, 52);
    layoutIdsByIndex.put(LayoutIds.ccs_add_child_view_warning_with_exclamation, 53);
    layoutIdsByIndex.put(LayoutIds.ccw_disclaimer, 54);
    layoutIdsByIndex.put(LayoutIds.ccw_disclaimer_bullet, 55);
    layoutIdsByIndex.put(LayoutIds.ccw_receipt, 56);
    layoutIdsByIndex.put(LayoutIds.ccw_summary, 57);
    layoutIdsByIndex.put(LayoutIds.ccw_upcoming, 58);
    layoutIdsByIndex.put(LayoutIds.ccw_update_reason, 59);
    layoutIdsByIndex.put(LayoutIds.ccw_update_withholding, 60);
    layoutIdsByIndex.put(LayoutIds.cdb_activity_test, 61);
    layoutIdsByIndex.put(LayoutIds.cdb_attendance_include, 62);
    layoutIdsByIndex.put(LayoutIds.cdb_child_details, 63);
    layoutIdsByIndex.put(LayoutIds.cdb_child_table_item_include, 64);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_declaration, 65);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_extra_hours, 66);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_not_eligible, 67);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_question_1, 68);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_question_2, 69);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_receipt, 70);
    layoutIdsByIndex.put(LayoutIds.cdb_covid_review_submit, 71);
    layoutIdsByIndex.put(LayoutIds.cdb_list_item_provider, 72);
    layoutIdsByIndex.put(LayoutIds.cdb_subsidy_breakdown, 73);
    layoutIdsByIndex.put(LayoutIds.cen_confirm_sessions, 74);
    layoutIdsByIndex.put(LayoutIds.cen_enrolment_summary, 75);
    layoutIdsByIndex.put(LayoutIds.cen_list_item_child, 76);
    layoutIdsByIndex.put(LayoutIds.cen_list_item_enrolment, 77);
    layoutIdsByIndex.put(LayoutIds.cen_list_item_session, 78);
    layoutIdsByIndex.put(LayoutIds.cen_reason, 79);
    layoutIdsByIndex.put(LayoutIds.cen_receipt, 80);
    layoutIdsByIndex.put(LayoutIds.cen_session_group, 81);
    layoutIdsByIndex.put(LayoutIds.cen_summary, 82);
    layoutIdsByIndex.put(LayoutIds.dhs_dialog_left_aligned_text, 83);
    layoutIdsByIndex.put(LayoutIds.fragment_historical_select, 84);
    layoutIdsByIndex.put(LayoutIds.fragment_year_select, 85);
    layoutIdsByIndex.put(LayoutIds.item_outcome_of_balance, 86);
    layoutIdsByIndex.put(LayoutIds.reco_fragment_no_payment_balancing, 87);
    // Index 88 is the highest one and gives (88 - 1) / 50 = 1, the second group. A new index of
    // 101 or more would give group 2, which getDataBinder's switch has no case for, so it would
    // return null unless a third group method and case are added.
    layoutIdsByIndex.put(LayoutIds.reco_label_message_view_item, 88);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into a dense index.
   * Ids this mapper does not own return null at once, and the view's tag is not read for them. For
   * an owned id the tag must be present, and the group method then decides whether it is the right
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here, because SparseIntArray.get returns 0 when the key is
    // missing. That is why 0 is kept out of the table as a valid index.
    int localizedLayoutId = layoutIdsByIndex.get(layoutId);
    // Only positive indexes go on to the tag check. Every other value skips to the null return at
    // the end of the method.
    if(localizedLayoutId > 0) {
      // The tag on the root view names which layout produced it. The group methods compare it
      // against one literal string per layout.
      Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException here, before any group method runs. A tag
      // that is present but wrong fails later with IllegalArgumentException, so the exception type
      // shows which of the two checks failed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 indexes per method
      switch((localizedLayoutId-1)/50) {
        // Group 0 holds indexes 1 to 50. For example, index 37 gives (37 - 1) / 50 = 0 and goes to
        // bindFirstGroup.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds indexes 51 to 88. For example, index 74 gives (74 - 1) / 50 = 1 and goes
        // to bindSecondGroup.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in layoutIdsByIndex, and also for a positive index whose group
    // has no case above. With the current table of 1 to 88 that second path cannot occur.
    return null;
  }

  /**
   * Takes the dense index, not the raw layout id. It covers indexes 1 to 50, builds the binding
   * whose expected tag matches, and throws for a wrong tag. It is public, so a direct call with an
   * index outside 1 to 50 falls through the switch and returns null rather than failing.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Each case compares the tag with a single literal of the form "layout/<layout name>_0".
    // Calling equals on the literal returns false, rather than failing, for a tag that is not a
    // String.
    switch(layoutId) {
      // Index 1 accepts only the tag "layout/activity_ccs_attendance_0". Any other value, for
      // example the tag of a different layout's root view, reaches the throw below instead of
      // building a binding for the wrong view tree.
      case 1: {
        if ("layout/activity_ccs_attendance_0".equals(tag)) {
          return new ActivityCcsAttendanceBinding(component, view);
        }
        // The message includes the received tag, so a mismatch shows which tag the view really
        // had. The method never falls through to another case after a wrong tag: it either returns
        // the binding or throws.
        throw new IllegalArgumentException("The tag for activity_ccs_attendance is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_ccs_dashboard_0".equals(tag)) {
          return new ActivityCcsDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ccs_dashboard is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_ccs_enrolment_0".equals(tag)) {
          return new ActivityCcsEnrolmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ccs_enrolment is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_ccs_income_review_0".equals(tag)) {
          return new ActivityCcsIncomeReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ccs_income_review is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_ccs_withholdings_0".equals(tag)) {
          return new ActivityCcsWithholdingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ccs_withholdings is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_child_care_subsidy_add_child_0".equals(tag)) {
          return new ActivityChildCareSubsidyAddChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_child_care_subsidy_add_child is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/att_attendance_session_0".equals(tag)) {
          return new AttAttendanceSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_attendance_session is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/att_attendance_summary_0".equals(tag)) {
          return new AttAttendanceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_attendance_summary is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/att_list_item_child_0".equals(tag)) {
          return new AttListItemChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_list_item_child is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/att_list_item_session_0".equals(tag)) {
          return new AttListItemSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_list_item_session is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/att_list_item_session_footer_0".equals(tag)) {
          return new AttListItemSessionFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_list_item_session_footer is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/att_list_item_summary_0".equals(tag)) {
          return new AttListItemSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_list_item_summary is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/att_list_item_summary_rows_0".equals(tag)) {
          return new AttListItemSummaryRowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_list_item_summary_rows is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/att_reason_0".equals(tag)) {
          return new AttReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_reason is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/att_receipt_0".equals(tag)) {
          return new AttReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for att_receipt is invalid. Received: " + tag);
      }
      // Index 16 expects the tag "layout/ccs_add_child_fragment_adult_supervision_0", which
      // carries the full layout name even though the class built here omits "Fragment".
      case 16: {
        if ("layout/ccs_add_child_fragment_adult_supervision_0".equals(tag)) {
          return new CcsAddChildAdultSupervisionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_adult_supervision is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/ccs_add_child_fragment_disability_0".equals(tag)) {
          return new CcsAddChildDisabilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_disability is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/ccs_add_child_fragment_edit_or_remove_0".equals(tag)) {
          return new CcsAddChildEditOrRemoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_edit_or_remove is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/ccs_add_child_fragment_enrolment_details_0".equals(tag)) {
          return new CcsAddChildEnrolmentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_enrolment_details is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/ccs_add_child_fragment_financial_hardship_0".equals(tag)) {
          return new CcsAddChildFinancialHardshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_financial_hardship is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/ccs_add_child_fragment_incorrect_details_0".equals(tag)) {
          return new CcsAddChildIncorrectDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_incorrect_details is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/ccs_add_child_fragment_initial_0".equals(tag)) {
          return new CcsAddChildInitialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_initial is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/ccs_add_child_fragment_left_alone_0".equals(tag)) {
          return new CcsAddChildLeftAloneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_left_alone is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/ccs_add_child_fragment_level_of_study_0".equals(tag)) {
          return new CcsAddChildLevelOfStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_level_of_study is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/ccs_add_child_fragment_medicare_details_0".equals(tag)) {
          return new CcsAddChildMedicareDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_medicare_details is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/ccs_add_child_fragment_no_enrolments_0".equals(tag)) {
          return new CcsAddChildNoEnrolmentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_no_enrolments is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/ccs_add_child_fragment_primary_start_date_0".equals(tag)) {
          return new CcsAddChildPrimaryStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_primary_start_date is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/ccs_add_child_fragment_provider_dashboard_0".equals(tag)) {
          return new CcsAddChildProviderDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_provider_dashboard is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/ccs_add_child_fragment_review_0".equals(tag)) {
          return new CcsAddChildReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_review is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/ccs_add_child_fragment_secondary_start_date_0".equals(tag)) {
          return new CcsAddChildSecondaryStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_secondary_start_date is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/ccs_add_child_fragment_session_details_0".equals(tag)) {
          return new CcsAddChildSessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_session_details is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/ccs_add_child_fragment_study_exemption_0".equals(tag)) {
          return new CcsAddChildStudyExemptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/ccs_add_child_fragment_study_exemption_period_0".equals(tag)) {
          return new CcsAddChildStudyExemptionPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption_period is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/ccs_add_child_fragment_study_exemption_reason_0".equals(tag)) {
          return new CcsAddChildStudyExemptionReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_exemption_reason is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/ccs_add_child_fragment_study_start_date_0".equals(tag)) {
          return new CcsAddChildStudyStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_study_start_date is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/ccs_add_child_fragment_transition_to_work_0".equals(tag)) {
          return new CcsAddChildTransitionToWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_fragment_transition_to_work is invalid. Received: " + tag);
      }
      // Index 37 expects the tag "layout/ccs_add_child_view_claim_dashboard_data_0" but builds
      // CcsViewClaimDashboardDataBinding. The tag follows the layout name, not the class name.
      case 37: {
        if ("layout/ccs_add_child_view_claim_dashboard_data_0".equals(tag)) {
          return new CcsViewClaimDashboardDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_claim_dashboard_data is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/ccs_add_child_view_claim_dashboard_footer_0".equals(tag)) {
          return new CcsViewClaimDashboardFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_claim_dashboard_footer is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/ccs_add_child_view_claim_dashboard_header_0".equals(tag)) {
          return new CcsViewClaimDashboardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_claim_dashboard_header is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/ccs_add_child_view_green_text_0".equals(tag)) {
          return new CcsViewGreenTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_green_text is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/ccs_add_child_view_provider_dashboard_data_0".equals(tag)) {
          return new CcsViewProviderDashboardDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_provider_dashboard_data is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/ccs_add_child_view_provider_dashboard_footer_0".equals(tag)) {
          return new CcsViewProviderDashboardFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_provider_dashboard_footer is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/ccs_add_child_view_provider_dashboard_header_0".equals(tag)) {
          return new CcsViewProviderDashboardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_provider_dashboard_header is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/ccs_add_child_view_session_details_data_0".equals(tag)) {
          return new CcsViewSessionDetailsDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_data is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/ccs_add_child_view_session_details_footer_0".equals(tag)) {
          return new CcsViewSessionDetailsFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_footer is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/ccs_add_child_view_session_details_header_0".equals(tag)) {
          return new CcsViewSessionDetailsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_header is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/ccs_add_child_view_session_details_heading_1_0".equals(tag)) {
          return new CcsViewSessionDetailsHeading1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_heading_1 is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/ccs_add_child_view_session_details_heading_2_0".equals(tag)) {
          return new CcsViewSessionDetailsHeading2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_heading_2 is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/ccs_add_child_view_session_details_sub_heading_0".equals(tag)) {
          return new CcsViewSessionDetailsSubHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_session_details_sub_heading is invalid. Received: " + tag);
      }
      // Index 50 is the last case of this method. Its neighbour, index 51, lives in
      // bindSecondGroup because the divide-by-50 split in getDataBinder puts it in group 1.
      case 50: {
        if ("layout/ccs_add_child_view_start_claim_data_0".equals(tag)) {
          return new CcsViewStartClaimDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_start_claim_data is invalid. Received: " + tag);
      }
    }
    // Reached only for an index that has no case here, which getDataBinder never passes because it
    // sends only indexes 1 to 50 to this method.
    return null;
  }

  /**
   * Covers indexes 51 to 88 in the same way as bindFirstGroup: an exact tag match builds the
   * binding, and any other tag throws IllegalArgumentException with the received tag. Because it
   * is public, a direct call with an index below 51 returns null.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The cases run without gaps from 51 to 88, matching the second half of layoutIdsByIndex one
    // for one.
    switch(layoutId) {
      // Index 51 accepts only "layout/ccs_add_child_view_start_claim_footer_0" and builds
      // CcsViewStartClaimFooterBinding, again dropping add_child from the class name.
      case 51: {
        if ("layout/ccs_add_child_view_start_claim_footer_0".equals(tag)) {
          return new CcsViewStartClaimFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_start_claim_footer is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/ccs_add_child_view_start_claim_header_0".equals(tag)) {
          return new CcsViewStartClaimHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_start_claim_header is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/ccs_add_child_view_warning_with_exclamation_0".equals(tag)) {
          return new CcsViewWarningWithExclamationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccs_add_child_view_warning_with_exclamation is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/ccw_disclaimer_0".equals(tag)) {
          return new CcwDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_disclaimer is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/ccw_disclaimer_bullet_0".equals(tag)) {
          return new CcwDisclaimerBulletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_disclaimer_bullet is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/ccw_receipt_0".equals(tag)) {
          return new CcwReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_receipt is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/ccw_summary_0".equals(tag)) {
          return new CcwSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_summary is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/ccw_upcoming_0".equals(tag)) {
          return new CcwUpcomingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_upcoming is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/ccw_update_reason_0".equals(tag)) {
          return new CcwUpdateReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_update_reason is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/ccw_update_withholding_0".equals(tag)) {
          return new CcwUpdateWithholdingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ccw_update_withholding is invalid. Received: " + tag);
      }
      // Index 61 is the first of the cdb_* layouts. The class name is built from the layout name
      // without extra changes: cdb_activity_test becomes CdbActivityTestBinding.
      case 61: {
        if ("layout/cdb_activity_test_0".equals(tag)) {
          return new CdbActivityTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_activity_test is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/cdb_attendance_include_0".equals(tag)) {
          return new CdbAttendanceIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_attendance_include is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/cdb_child_details_0".equals(tag)) {
          return new CdbChildDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_child_details is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/cdb_child_table_item_include_0".equals(tag)) {
          return new CdbChildTableItemIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_child_table_item_include is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/cdb_covid_declaration_0".equals(tag)) {
          return new CdbCovidDeclarationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_declaration is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/cdb_covid_extra_hours_0".equals(tag)) {
          return new CdbCovidExtraHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_extra_hours is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/cdb_covid_not_eligible_0".equals(tag)) {
          return new CdbCovidNotEligibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_not_eligible is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/cdb_covid_question_1_0".equals(tag)) {
          return new CdbCovidQuestion1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_question_1 is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/cdb_covid_question_2_0".equals(tag)) {
          return new CdbCovidQuestion2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_question_2 is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/cdb_covid_receipt_0".equals(tag)) {
          return new CdbCovidReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_receipt is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/cdb_covid_review_submit_0".equals(tag)) {
          return new CdbCovidReviewSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_covid_review_submit is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/cdb_list_item_provider_0".equals(tag)) {
          return new CdbListItemProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_list_item_provider is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/cdb_subsidy_breakdown_0".equals(tag)) {
          return new CdbSubsidyBreakdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cdb_subsidy_breakdown is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/cen_confirm_sessions_0".equals(tag)) {
          return new CenConfirmSessionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_confirm_sessions is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/cen_enrolment_summary_0".equals(tag)) {
          return new CenEnrolmentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_enrolment_summary is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/cen_list_item_child_0".equals(tag)) {
          return new CenListItemChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_list_item_child is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/cen_list_item_enrolment_0".equals(tag)) {
          return new CenListItemEnrolmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_list_item_enrolment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/cen_list_item_session_0".equals(tag)) {
          return new CenListItemSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_list_item_session is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/cen_reason_0".equals(tag)) {
          return new CenReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_reason is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/cen_receipt_0".equals(tag)) {
          return new CenReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_receipt is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/cen_session_group_0".equals(tag)) {
          return new CenSessionGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_session_group is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/cen_summary_0".equals(tag)) {
          return new CenSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cen_summary is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dhs_dialog_left_aligned_text_0".equals(tag)) {
          return new DhsDialogLeftAlignedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dhs_dialog_left_aligned_text is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_historical_select_0".equals(tag)) {
          return new FragmentHistoricalSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_historical_select is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_year_select_0".equals(tag)) {
          return new FragmentYearSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_year_select is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_outcome_of_balance_0".equals(tag)) {
          return new ItemOutcomeOfBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outcome_of_balance is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/reco_fragment_no_payment_balancing_0".equals(tag)) {
          return new RecoFragmentNoPaymentBalancingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reco_fragment_no_payment_balancing is invalid. Received: " + tag);
      }
      // Index 88 is the last case in the mapper. A new layout would take index 89 in
      // layoutIdsByIndex, a case 89 here and a matching LayoutTags entry.
      case 88: {
        if ("layout/reco_label_message_view_item_0".equals(tag)) {
          return new RecoLabelMessageViewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reco_label_message_view_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index that has no case here, which getDataBinder never passes because it
    // sends only indexes 51 to 88 to this method.
    return null;
  }

  /**
   * The overload for a layout whose root is given as several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view is present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same dense-index lookup as the single-view overload, with 0 for layout ids this mapper
    // does not own.
    int localizedLayoutId = layoutIdsByIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For an owned layout, the first view in the array must have a tag, or a RuntimeException is
      // thrown, the same as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag string into its layout resource id by reading LayoutTags. It returns 0
   * for anything not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same value as an unknown tag, so callers
    // need to test for only one value.
    if (tag == null) {
      return 0;
    }
    // The lookup needs an exact string. For example, "layout/cen_receipt_0" gives
    // LayoutIds.cen_receipt, while "layout/cen_receipt_1" or "cen_receipt_0" are not keys and give
    // null here.
    Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. A missing key therefore becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name through BindingNames.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for a key with no entry. For example, 312 gives "viewModel",
    // while 323 or any negative id gives null. That null is returned to the caller as it is.
    String tmpVal = BindingNames.nameByBrId.get(id);
    return tmpVal;
  }

  /**
   * Lists the other data-binding mappers that this mapper depends on, one per module this module
   * builds on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below. A new list is built on every call,
    // so callers may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the mapper from the androidx data binding base adapters package. The next
    // four are the mappers of this program's own modules, and each add creates a new instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.activitytest.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.fie.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.childschoolingdetails.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for getLayoutId: the keys are the same tag literals that the switch cases
   * compare against, and each value is the layout resource id for that tag.
   */
  public static class LayoutTags {
    /**
     * The capacity of 88 equals the number of entries. Keys are unique strings, so a repeated put
     * would silently replace the earlier layout id rather than fail.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(88);

    static {
      // Each entry must use exactly the literal that the matching case checks. Here
      // "layout/activity_ccs_attendance_0" is the tag accepted by case 1. If the two drift apart,
      // getLayoutId and the binder disagree about the same view.
      layoutIdByTag.put("layout/activity_ccs_attendance_0", LayoutIds.activity_ccs_attendance);
      layoutIdByTag.put("layout/activity_ccs_dashboard_0", LayoutIds.activity_ccs_dashboard);
      layoutIdByTag.put("layout/activity_ccs_enrolment_0", LayoutIds.activity_ccs_enrolment);
      layoutIdByTag.put("layout/activity_ccs_income_review_0", LayoutIds.activity_ccs_income_review);
      layoutIdByTag.put("layout/activity_ccs_withholdings_0", LayoutIds.activity_ccs_withholdings);
      layoutIdByTag.put("layout/activity_child_care_subsidy_add_child_0", LayoutIds.activity_child_care_subsidy_add_child);
      layoutIdByTag.put("layout/att_attendance_session_0", LayoutIds.att_attendance_session);
      layoutIdByTag.put("layout/att_attendance_summary_0", LayoutIds.att_attendance_summary);
      layoutIdByTag.put("layout/att_list_item_child_0", LayoutIds.att_list_item_child);
      layoutIdByTag.put("layout/att_list_item_session_0", LayoutIds.att_list_item_session);
      layoutIdByTag.put("layout/att_list_item_session_footer_0", LayoutIds.att_list_item_session_footer);
      layoutIdByTag.put("layout/att_list_item_summary_0", LayoutIds.att_list_item_summary);
      layoutIdByTag.put("layout/att_list_item_summary_rows_0", LayoutIds.att_list_item_summary_rows);
      layoutIdByTag.put("layout/att_reason_0", LayoutIds.att_reason);
      layoutIdByTag.put("layout/att_receipt_0", LayoutIds.att_receipt);
      // As in the switch, the key keeps the full layout name including "fragment". The mapping
      // points at the layout id, not at a binding class.
      layoutIdByTag.put("layout/ccs_add_child_fragment_adult_supervision_0", LayoutIds.ccs_add_child_fragment_adult_supervision);
      layoutIdByTag.put("layout/ccs_add_child_fragment_disability_0", LayoutIds.ccs_add_child_fragment_disability);
      layoutIdByTag.put("layout/ccs_add_child_fragment_edit_or_remove_0", LayoutIds.ccs_add_child_fragment_edit_or_remove);
      layoutIdByTag.put("layout/ccs_add_child_fragment_enrolment_details_0", LayoutIds.ccs_add_child_fragment_enrolment_details);
      layoutIdByTag.put("layout/ccs_add_child_fragment_financial_hardship_0", LayoutIds.ccs_add_child_fragment_financial_hardship);
      layoutIdByTag.put("layout/ccs_add_child_fragment_incorrect_details_0", LayoutIds.ccs_add_child_fragment_incorrect_details);
      layoutIdByTag.put("layout/ccs_add_child_fragment_initial_0", LayoutIds.ccs_add_child_fragment_initial);
      layoutIdByTag.put("layout/ccs_add_child_fragment_left_alone_0", LayoutIds.ccs_add_child_fragment_left_alone);
      layoutIdByTag.put("layout/ccs_add_child_fragment_level_of_study_0", LayoutIds.ccs_add_child_fragment_level_of_study);
      layoutIdByTag.put("layout/ccs_add_child_fragment_medicare_details_0", LayoutIds.ccs_add_child_fragment_medicare_details);
      layoutIdByTag.put("layout/ccs_add_child_fragment_no_enrolments_0", LayoutIds.ccs_add_child_fragment_no_enrolments);
      layoutIdByTag.put("layout/ccs_add_child_fragment_primary_start_date_0", LayoutIds.ccs_add_child_fragment_primary_start_date);
      layoutIdByTag.put("layout/ccs_add_child_fragment_provider_dashboard_0", LayoutIds.ccs_add_child_fragment_provider_dashboard);
      layoutIdByTag.put("layout/ccs_add_child_fragment_review_0", LayoutIds.ccs_add_child_fragment_review);
      layoutIdByTag.put("layout/ccs_add_child_fragment_secondary_start_date_0", LayoutIds.ccs_add_child_fragment_secondary_start_date);
      layoutIdByTag.put("layout/ccs_add_child_fragment_session_details_0", LayoutIds.ccs_add_child_fragment_session_details);
      layoutIdByTag.put("layout/ccs_add_child_fragment_study_exemption_0", LayoutIds.ccs_add_child_fragment_study_exemption);
      layoutIdByTag.put("layout/ccs_add_child_fragment_study_exemption_period_0", LayoutIds.ccs_add_child_fragment_study_exemption_period);
      layoutIdByTag.put("layout/ccs_add_child_fragment_study_exemption_reason_0", LayoutIds.ccs_add_child_fragment_study_exemption_reason);
      layoutIdByTag.put("layout/ccs_add_child_fragment_study_start_date_0", LayoutIds.ccs_add_child_fragment_study_start_date);
      layoutIdByTag.put("layout/ccs_add_child_fragment_transition_to_work_0", LayoutIds.ccs_add_child_fragment_transition_to_work);
      layoutIdByTag.put("layout/ccs_add_child_view_claim_dashboard_data_0", LayoutIds.ccs_add_child_view_claim_dashboard_data);
      layoutIdByTag.put("layout/ccs_add_child_view_claim_dashboard_footer_0", LayoutIds.ccs_add_child_view_claim_dashboard_footer);
      layoutIdByTag.put("layout/ccs_add_child_view_claim_dashboard_header_0", LayoutIds.ccs_add_child_view_claim_dashboard_header);
      layoutIdByTag.put("layout/ccs_add_child_view_green_text_0", LayoutIds.ccs_add_child_view_green_text);
      layoutIdByTag.put("layout/ccs_add_child_view_provider_dashboard_data_0", LayoutIds.ccs_add_child_view_provider_dashboard_data);
      layoutIdByTag.put("layout/ccs_add_child_view_provider_dashboard_footer_0", LayoutIds.ccs_add_child_view_provider_dashboard_footer);
      layoutIdByTag.put("layout/ccs_add_child_view_provider_dashboard_header_0", LayoutIds.ccs_add_child_view_provider_dashboard_header);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_data_0", LayoutIds.ccs_add_child_view_session_details_data);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_footer_0", LayoutIds.ccs_add_child_view_session_details_footer);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_header_0", LayoutIds.ccs_add_child_view_session_details_header);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_heading_1_0", LayoutIds.ccs_add_child_view_session_details_heading_1);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_heading_2_0", LayoutIds.ccs_add_child_view_session_details_heading_2);
      layoutIdByTag.put("layout/ccs_add_child_view_session_details_sub_heading_0", LayoutIds.ccs_add_child_view_session_details_sub_heading);
      layoutIdByTag.put("layout/ccs_add_child_view_start_claim_data_0", LayoutIds.ccs_add_child_view_start_claim_data);
      layoutIdByTag.put("layout/ccs_add_child_view_start_claim_footer_0", LayoutIds.ccs_add_child_view_start_claim_footer);
      layoutIdByTag.put("layout/ccs_add_child_view_start_claim_header_0", LayoutIds.ccs_add_child_view_start_claim_header);
      layoutIdByTag.put("layout/ccs_add_child_view_warning_with_exclamation_0", LayoutIds.ccs_add_child_view_warning_with_exclamation);
      layoutIdByTag.put("layout/ccw_disclaimer_0", LayoutIds.ccw_disclaimer);
      layoutIdByTag.put("layout/ccw_disclaimer_bullet_0", LayoutIds.ccw_disclaimer_bullet);
      layoutIdByTag.put("layout/ccw_receipt_0", LayoutIds.ccw_receipt);
      layoutIdByTag.put("layout/ccw_summary_0", LayoutIds.ccw_summary);
      layoutIdByTag.put("layout/ccw_upcoming_0", LayoutIds.ccw_upcoming);
      layoutIdByTag.put("layout/ccw_update_reason_0", LayoutIds.ccw_update_reason);
      layoutIdByTag.put("layout/ccw_update_withholding_0", LayoutIds.ccw_update_withholding);
      layoutIdByTag.put("layout/cdb_activity_test_0", LayoutIds.cdb_activity_test);
      layoutIdByTag.put("layout/cdb_attendance_include_0", LayoutIds.cdb_attendance_include);
      layoutIdByTag.put("layout/cdb_child_details_0", LayoutIds.cdb_child_details);
      layoutIdByTag.put("layout/cdb_child_table_item_include_0", LayoutIds.cdb_child_table_item_include);
      layoutIdByTag.put("layout/cdb_covid_declaration_0", LayoutIds.cdb_covid_declaration);
      layoutIdByTag.put("layout/cdb_covid_extra_hours_0", LayoutIds.cdb_covid_extra_hours);
      layoutIdByTag.put("layout/cdb_covid_not_eligible_0", LayoutIds.cdb_covid_not_eligible);
      layoutIdByTag.put("layout/cdb_covid_question_1_0", LayoutIds.cdb_covid_question_1);
      layoutIdByTag.put("layout/cdb_covid_question_2_0", LayoutIds.cdb_covid_question_2);
      layoutIdByTag.put("layout/cdb_covid_receipt_0", LayoutIds.cdb_covid_receipt);
      layoutIdByTag.put("layout/cdb_covid_review_submit_0", LayoutIds.cdb_covid_review_submit);
      layoutIdByTag.put("layout/cdb_list_item_provider_0", LayoutIds.cdb_list_item_provider);
      layoutIdByTag.put("layout/cdb_subsidy_breakdown_0", LayoutIds.cdb_subsidy_breakdown);
      layoutIdByTag.put("layout/cen_confirm_sessions_0", LayoutIds.cen_confirm_sessions);
      layoutIdByTag.put("layout/cen_enrolment_summary_0", LayoutIds.cen_enrolment_summary);
      layoutIdByTag.put("layout/cen_list_item_child_0", LayoutIds.cen_list_item_child);
      layoutIdByTag.put("layout/cen_list_item_enrolment_0", LayoutIds.cen_list_item_enrolment);
      layoutIdByTag.put("layout/cen_list_item_session_0", LayoutIds.cen_list_item_session);
      layoutIdByTag.put("layout/cen_reason_0", LayoutIds.cen_reason);
      layoutIdByTag.put("layout/cen_receipt_0", LayoutIds.cen_receipt);
      layoutIdByTag.put("layout/cen_session_group_0", LayoutIds.cen_session_group);
      layoutIdByTag.put("layout/cen_summary_0", LayoutIds.cen_summary);
      layoutIdByTag.put("layout/dhs_dialog_left_aligned_text_0", LayoutIds.dhs_dialog_left_aligned_text);
      layoutIdByTag.put("layout/fragment_historical_select_0", LayoutIds.fragment_historical_select);
      layoutIdByTag.put("layout/fragment_year_select_0", LayoutIds.fragment_year_select);
      layoutIdByTag.put("layout/item_outcome_of_balance_0", LayoutIds.item_outcome_of_balance);
      layoutIdByTag.put("layout/reco_fragment_no_payment_balancing_0", LayoutIds.reco_fragment_no_payment_balancing);
      // The last of the 88 entries, which line up with indexes 1 to 88 of layoutIdsByIndex in the
      // same order.
      layoutIdByTag.put("layout/reco_label_message_view_item_0", LayoutIds.reco_label_message_view_item);
    }
  }

  /**
   * Numeric binding property ids mapped to their names, read by convertBrIdToString.
   */
  public static class BindingNames {
    /**
     * The capacity of 323 equals the entries for ids 0 through 322, which run without gaps. The
     * names appear in ascending character order, with capitals sorting before lowercase letters,
     * so id order and name order are the same.
     */
    public static final SparseArray<String> nameByBrId = new SparseArray<String>(323);

    static {
      // Id 0 is the "_all" entry. The underscore sorts before every lowercase letter, which keeps
      // it first in that ordering.
      nameByBrId.put(0, "_all");
      // From here the ids go up by one per name. Inserting a name in the middle of this table
      // would move every id after it, so every place that uses those numbers would need the same
      // change.
      nameByBrId.put(1, "absences");
      nameByBrId.put(2, "activityDataAvailable");
      nameByBrId.put(3, "activityDescription");
      nameByBrId.put(4, "activityTestCardHidden");
      nameByBrId.put(5, "activityTypesList");
      nameByBrId.put(6, "actualIncome");
      nameByBrId.put(7, "addActivityButton");
      nameByBrId.put(8, "addCircumstanceButton");
      nameByBrId.put(9, "age");
      nameByBrId.put(10, "ageBlock");
      nameByBrId.put(11, "ageInt");
      nameByBrId.put(12, "amount");
      nameByBrId.put(13, "amountPerDay");
      nameByBrId.put(14, "attendance");
      nameByBrId.put(15, "attendanceHidden");
      nameByBrId.put(16, "attendanceLabel");
      nameByBrId.put(17, "background");
      nameByBrId.put(18, "backgroundColor");
      nameByBrId.put(19, "backgroundDrawable");
      nameByBrId.put(20, "busy");
      nameByBrId.put(21, "button");
      nameByBrId.put(22, "buttonLabel");
      nameByBrId.put(23, "buttonViewModel");
      nameByBrId.put(24, "canAdd");
      nameByBrId.put(25, "card0");
      nameByBrId.put(26, "card1");
      nameByBrId.put(27, "casual");
      nameByBrId.put(28, "casualHelpHidden");
      nameByBrId.put(29, "casualHelpText");
      nameByBrId.put(30, "casualLabel");
      nameByBrId.put(31, "categoryListBackgroundColour");
      nameByBrId.put(32, "categorySelected");
      nameByBrId.put(33, "changesRemaining");
      nameByBrId.put(34, "checkCharacter");
      nameByBrId.put(35, "checkColor");
      nameByBrId.put(36, "checked");
      nameByBrId.put(37, "checkedBackgroundColor");
      nameByBrId.put(38, "childCareAddress");
      nameByBrId.put(39, "childCareName");
      nameByBrId.put(40, "childCareType");
      nameByBrId.put(41, "childName");
      nameByBrId.put(42, "circumstanceName");
      nameByBrId.put(43, "clickListener");
      nameByBrId.put(44, "closeButton");
      nameByBrId.put(45, "colour");
      nameByBrId.put(46, "combinedIncome");
      nameByBrId.put(47, "content");
      nameByBrId.put(48, "correct");
      nameByBrId.put(49, "correctIncorrectButton");
      nameByBrId.put(50, "crn");
      nameByBrId.put(51, "crnBlock");
      nameByBrId.put(52, "crnVisible");
      nameByBrId.put(53, "currentEndDate");
      nameByBrId.put(54, "currentFinancialYear");
      nameByBrId.put(55, "currentFinancialYearRange");
      nameByBrId.put(56, "currentPercent");
      nameByBrId.put(57, "currentStartDate");
      nameByBrId.put(58, "currentfinancialYearSelected");
      nameByBrId.put(59, "customer");
      nameByBrId.put(60, "customerActivityDataAvailable");
      nameByBrId.put(61, "customerAddButton");
      nameByBrId.put(62, "customerHavingActivities");
      nameByBrId.put(63, "customerHours");
      nameByBrId.put(64, "customerIncomeInput");
      nameByBrId.put(65, "customerTotalHours");
      nameByBrId.put(66, "customerTotalVisible");
      nameByBrId.put(67, "data");
      nameByBrId.put(68, "dataAsString");
      nameByBrId.put(69, "date");
      nameByBrId.put(70, "dates");
      nameByBrId.put(71, "day");
      nameByBrId.put(72, "declaration");
      nameByBrId.put(73, "declarationVisible");
      nameByBrId.put(74, "description");
      nameByBrId.put(75, "descriptionVisible");
      nameByBrId.put(76, "detail");
      nameByBrId.put(77, "details");
      nameByBrId.put(78, "dialog");
      nameByBrId.put(79, "disabled");
      nameByBrId.put(80, "dispute");
      nameByBrId.put(81, "documentName");
      nameByBrId.put(82, "documentTypeList");
      nameByBrId.put(83, "documentsEmptyVisibility");
      nameByBrId.put(84, "doneTextColour");
      nameByBrId.put(85, "dualYear");
      nameByBrId.put(86, "dueDate");
      nameByBrId.put(87, "editable");
      nameByBrId.put(88, "eligible");
      nameByBrId.put(89, "emailAddress");
      nameByBrId.put(90, "emailAddressAvailable");
      nameByBrId.put(91, "enabled");
      nameByBrId.put(92, "endDate");
      nameByBrId.put(93, "endDateVisible");
      nameByBrId.put(94, "enrolmentButton");
      nameByBrId.put(95, "enrolmentDetails");
      nameByBrId.put(96, "enrolmentHidden");
      nameByBrId.put(97, "enrolmentLabel");
      nameByBrId.put(98, "enrolmentStatus");
      nameByBrId.put(99, "enrolmentSubLabel");
      nameByBrId.put(100, "entries");
      nameByBrId.put(101, "error");
      nameByBrId.put(102, "errorVisibility");
      nameByBrId.put(103, "errorVisible");
      nameByBrId.put(104, "errors");
      nameByBrId.put(105, "exemptionsHidden");
      nameByBrId.put(106, "expanded");
      nameByBrId.put(107, "extraHoursParagraphText");
      nameByBrId.put(108, "fee");
      nameByBrId.put(109, "feeUnit");
      nameByBrId.put(110, "fees");
      nameByBrId.put(111, "financialYear");
      nameByBrId.put(112, "financialYearRange");
      nameByBrId.put(113, "formattedAmount");
      nameByBrId.put(114, "formattedFinancialYear");
      nameByBrId.put(115, "freeCategoryCode");
      nameByBrId.put(116, "frequency");
      nameByBrId.put(117, "fullName");
      nameByBrId.put(118, "hasCasualSessions");
      nameByBrId.put(119, "hasChildren");
      nameByBrId.put(120, "hasPartner");
      nameByBrId.put(121, "hasRegularSessions");
      nameByBrId.put(122, "hasSessionData");
      nameByBrId.put(123, "haveSummaries");
      nameByBrId.put(124, "heading");
      nameByBrId.put(125, "headingColour");
      nameByBrId.put(126, "headingLabel");
      nameByBrId.put(127, "headingVisibility");
      nameByBrId.put(128, "help");
      nameByBrId.put(129, "hidden");
      nameByBrId.put(130, "hideBreakdown");
      nameByBrId.put(131, "highlightBackground");
      nameByBrId.put(132, "hint");
      nameByBrId.put(133, "hours");
      nameByBrId.put(134, "hoursWorked");
      nameByBrId.put(135, "icon");
      nameByBrId.put(136, "iconColor");
      nameByBrId.put(137, "iconVisible");
      nameByBrId.put(138, "id");
      nameByBrId.put(139, "immunisationStatus");
      nameByBrId.put(140, "improvingSkill");
      nameByBrId.put(141, "improvingSkillHelpHidden");
      nameByBrId.put(142, "improvingSkillHelpText");
      nameByBrId.put(143, "income");
      nameByBrId.put(144, "incomeDecreaseReason");
      nameByBrId.put(145, "incomeDecreaseReasonVisible");
      nameByBrId.put(146, "incomeMap");
      nameByBrId.put(147, "incomeType");
      nameByBrId.put(148, "incomeTypes");
      nameByBrId.put(149, "incomes");
      nameByBrId.put(150, "index");
      nameByBrId.put(151, "indexMultiTextOptionsEntries");
      nameByBrId.put(152, "informationMessage");
      nameByBrId.put(153, "invalid");
      nameByBrId.put(154, "isCustomerEditButtonVisible");
      nameByBrId.put(155, "isDocumentsEmpty");
      nameByBrId.put(156, "isLettersEmpty");
      nameByBrId.put(157, "isPartnerEditButtonVisible");
      nameByBrId.put(158, "isRaise");
      nameByBrId.put(159, "isSolidFont");
      nameByBrId.put(160, "itemClicked");
      nameByBrId.put(161, "label");
      nameByBrId.put(162, "labelTextColour");
      nameByBrId.put(163, "labelValue");
      nameByBrId.put(164, "labelVisibility");
      nameByBrId.put(165, "labels");
      nameByBrId.put(166, "leftAlone");
      nameByBrId.put(167, "leftButton");
      nameByBrId.put(168, "leftLabel");
      nameByBrId.put(169, "leftText");
      nameByBrId.put(170, "levelOne");
      nameByBrId.put(171, "levelOptions");
      nameByBrId.put(172, "loading");
      nameByBrId.put(173, "loadingVisibility");
      nameByBrId.put(174, "maxLength");
      nameByBrId.put(175, "menuIcon");
      nameByBrId.put(176, "message");
      nameByBrId.put(177, "messageVisibility");
      nameByBrId.put(178, "messages");
      nameByBrId.put(179, "mobileNumber");
      nameByBrId.put(180, "mobileNumberAvailable");
      nameByBrId.put(181, "model");
      nameByBrId.put(182, "multiple");
      nameByBrId.put(183, "name");
      nameByBrId.put(184, "navigationXml");
      nameByBrId.put(185, "newPercent");
      nameByBrId.put(186, "nextFinancialYear");
      nameByBrId.put(187, "nextFinancialYearRange");
      nameByBrId.put(188, "nextSteps");
      nameByBrId.put(189, "nextStepsButton");
      nameByBrId.put(190, "noEnrolmentText");
      nameByBrId.put(191, "nonCheckedBackgroundColor");
      nameByBrId.put(192, "notLoading");
      nameByBrId.put(193, "notLoadingVisibility");
      nameByBrId.put(194, "number");
      nameByBrId.put(195, "numberOfChangesRemaining");
      nameByBrId.put(196, "offline");
      nameByBrId.put(197, "onTappedMethod");
      nameByBrId.put(198, "ongoing");
      nameByBrId.put(199, "options");
      nameByBrId.put(200, "outcome");
      nameByBrId.put(201, "paddingLeft");
      nameByBrId.put(202, "paddingRight");
      nameByBrId.put(203, "pages");
      nameByBrId.put(204, "parentLabel");
      nameByBrId.put(205, "partner");
      nameByBrId.put(206, "partnerActivityDataAvailable");
      nameByBrId.put(207, "partnerAddButton");
      nameByBrId.put(208, "partnerHavingActivities");
      nameByBrId.put(209, "partnerHidden");
      nameByBrId.put(210, "partnerHours");
      nameByBrId.put(211, "partnerIncomeInput");
      nameByBrId.put(212, "partnerTotalHours");
      nameByBrId.put(213, "partnerTotalVisible");
      nameByBrId.put(214, "partnered");
      nameByBrId.put(215, "pendingAssessment");
      nameByBrId.put(216, "phoneNumber");
      nameByBrId.put(217, "phoneNumberAvailable");
      nameByBrId.put(218, "placeholder");
      nameByBrId.put(219, "presenter");
      nameByBrId.put(220, "previewBitmap");
      nameByBrId.put(221, "previousPaidWork");
      nameByBrId.put(222, "previousPaidWorkInfoText");
      nameByBrId.put(223, "previousPaidWorkInfoTextVisible");
      nameByBrId.put(224, "previousPercent");
      nameByBrId.put(225, "progress");
      nameByBrId.put(226, "progressVisible");
      nameByBrId.put(227, "projectedIncome");
      nameByBrId.put(228, "projectedIncomeBeingCalculated");
      nameByBrId.put(229, "projectedIncomeMoreThanActual");
      nameByBrId.put(230, "provider");
      nameByBrId.put(231, "providerName");
      nameByBrId.put(232, "readOnly");
      nameByBrId.put(233, "reasons");
      nameByBrId.put(234, "receipt");
      nameByBrId.put(235, "receiptAvailable");
      nameByBrId.put(236, "receiptNumber");
      nameByBrId.put(237, "receiptNumberVisible");
      nameByBrId.put(238, "receiptText");
      nameByBrId.put(239, "returnButton");
      nameByBrId.put(240, "rightButton");
      nameByBrId.put(241, "rightLabel");
      nameByBrId.put(242, "rightText");
      nameByBrId.put(243, "rowOne");
      nameByBrId.put(244, "rowThree");
      nameByBrId.put(245, "rowTwo");
      nameByBrId.put(246, "schoolingDetailsHidden");
      nameByBrId.put(247, "schoolingDetailsLabel");
      nameByBrId.put(248, "schoolingDetailsSubLabel");
      nameByBrId.put(249, "selected");
      nameByBrId.put(250, "selectedItemPosition");
      nameByBrId.put(251, "selectedLvlOneTypePos");
      nameByBrId.put(252, "selectedLvlTwoTypePos");
      nameByBrId.put(253, "selectedValues");
      nameByBrId.put(254, "self");
      nameByBrId.put(255, "session");
      nameByBrId.put(256, "showAllOtherIncomeTypesMessage");
      nameByBrId.put(257, "showEndDate");
      nameByBrId.put(258, "slideDirection");
      nameByBrId.put(259, "slideDuration");
      nameByBrId.put(260, "startDate");
      nameByBrId.put(261, "state");
      nameByBrId.put(262, "status");
      nameByBrId.put(263, "statusText");
      nameByBrId.put(264, "studyLevel");
      nameByBrId.put(265, "styledLabel");
      nameByBrId.put(266, "styledLabelVisibility");
      nameByBrId.put(267, "styledSubtext");
      nameByBrId.put(268, "styledSubtextVisibility");
      nameByBrId.put(269, "subHeading");
      nameByBrId.put(270, "subLabels");
      nameByBrId.put(271, "subheading");
      nameByBrId.put(272, "sublabel");
      nameByBrId.put(273, "subsidisedHours");
      nameByBrId.put(274, "subsidy");
      nameByBrId.put(275, "subsidyAmount");
      nameByBrId.put(276, "subsidyCap");
      nameByBrId.put(277, "subsidyLabel");
      nameByBrId.put(278, "subsidyRate");
      nameByBrId.put(279, "subsidyType");
      nameByBrId.put(280, "subsidyWeek");
      nameByBrId.put(281, "subtitle");
      nameByBrId.put(282, "success");
      nameByBrId.put(283, "successful");
      nameByBrId.put(284, "suitableCare");
      nameByBrId.put(285, "superSetCategory");
      nameByBrId.put(286, "tappable");
      nameByBrId.put(287, "tapped");
      nameByBrId.put(288, "taskCount");
      nameByBrId.put(289, "tasksEmpty");
      nameByBrId.put(290, "tasksNotEmpty");
      nameByBrId.put(291, "tempData");
      nameByBrId.put(292, "textColor");
      nameByBrId.put(293, "textSize");
      nameByBrId.put(294, "textStyle");
      nameByBrId.put(295, "theLayoutParams");
      nameByBrId.put(296, "tickTextSize");
      nameByBrId.put(297, "timestamp");
      nameByBrId.put(298, "timestampVisible");
      nameByBrId.put(299, "title");
      nameByBrId.put(300, "titleTextColour");
      nameByBrId.put(301, "titleVisibility");
      nameByBrId.put(302, "toolBarViewObservable");
      nameByBrId.put(303, "total");
      nameByBrId.put(304, "totalSubsidy");
      nameByBrId.put(305, "type");
      nameByBrId.put(306, "understanding");
      nameByBrId.put(307, "upcomingCards");
      nameByBrId.put(308, "updateButton");
      nameByBrId.put(309, "value");
      nameByBrId.put(310, "valueEmpty");
      nameByBrId.put(311, "values");
      // Because capitals sort before lowercase, "viewModel" at 312 comes before "viewObservable"
      // at 313, and both come before "visibility" at 314.
      nameByBrId.put(312, "viewModel");
      nameByBrId.put(313, "viewObservable");
      nameByBrId.put(314, "visibility");
      nameByBrId.put(315, "visible");
      nameByBrId.put(316, "warningMessage");
      nameByBrId.put(317, "warningMessageHidden");
      nameByBrId.put(318, "warningVisible");
      nameByBrId.put(319, "wasCCS");
      nameByBrId.put(320, "week");
      nameByBrId.put(321, "who");
      // 322 is the highest id. convertBrIdToString returns null for any larger id.
      nameByBrId.put(322, "withholding");
    }
  }
}
