/*
 * Turns a layout resource id and an inflated view into the matching ViewDataBinding subclass for
 * the 59 layouts listed here, and answers the reverse lookups a DataBinderMapper is asked for.
 * getDataBinder maps the resource id through layoutIdsBySourceId to a local number from 1 to 59
 * and picks one of two helper methods by range. Each helper checks the view's tag string before it
 * constructs the binding. getLayoutId goes from a tag string back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric Br id into a property name through
 * InnerBrLookup. These static tables are filled once at class initialisation and must agree with
 * the switch cases entry by entry.
 */
package au.gov.welsarix.tortaren.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.lib.databinding.DhsSearchNextButtonTempBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.DhsTextFieldWithBorderNoLabelBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.DhsTextListBoldItemsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.DhsTextViewBoldBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdActivityBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdAddressSectionItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdCourseCardItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdEditCourseDetailsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFielsSectionStartUploanPeriodItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentAddressFieldEntryBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentAddressPreFillBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentAddressRapidSearchBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCampusSelectionDetailBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentClosedPeriodsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCourseCodeBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCourseDatesBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCourseEndDateBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCourseNameTextInputBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCourseOptionsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentCurrentCourseBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentDeclarationBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentFutureCourseFullDetailsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentFutureCourseIntentBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentGoogleMapBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentInAustraliaBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentLocalSearchBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentNextStepsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentOptionListViewBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentPeriodsScreenBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReceiptBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentRemoteSearchBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentRemoveCourseBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReviewAndSubmitAddCourseBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReviewAndSubmitEditBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReviewAndSubmitIntentBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReviewAndSubmitRemoveBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentReviewInformationProvidedBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentSelectPeriodsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentSslTermsAndConditionBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStartDateBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudentIdBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudentLoanOptionBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudyDatesBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudyLevelSearchInfoBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudyLoadContactHoursBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudyLoadSelectionBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentStudyPeriodDetailBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentSummaryViewBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentYalJskLicClaimBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentYalJskPartTimeStudyDateBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentYalJskStartDateBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdFragmentYalJskStudyPlanBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdNextCancelBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdOptionListQuestionViewBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdPeriodCardItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdSearchInputRoundCornersBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdStartUploanPeriodItemBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdViewCourseDetailsBindingImpl;
import au.gov.welsarix.tortaren.lib.databinding.SdViewQuestionTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, so one instance can serve every lookup. Adding a layout
 * takes four matching edits: an import, a put in layoutIdsBySourceId with the next local number, a
 * case in the right helper, and a put in InnerLayoutIdLookup with the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are LayoutIds constants and values are local numbers 1 to 59. The capacity of 59 equals
   * the number of puts below. Lookups of absent keys return 0, which is why no layout is given
   * local number 0.
   */
  public static final SparseIntArray layoutIdsBySourceId = new SparseIntArray(59);

  static {
    // Numbering starts at 1 because SparseIntArray.get yields 0 for a missing key. getDataBinder
    // treats 0 as "not a layout of this mapper", so a real entry at 0 could never be reached.
    layoutIdsBySourceId.put(LayoutIds.dhs_search_next_button_temp, 1);
    layoutIdsBySourceId.put(LayoutIds.dhs_text_field_with_border_no_label, 2);
    layoutIdsBySourceId.put(LayoutIds.dhs_text_list_bold_items, 3);
    layoutIdsBySourceId.put(LayoutIds.dhs_text_view_bold, 4);
    layoutIdsBySourceId.put(LayoutIds.sd_activity, 5);
    layoutIdsBySourceId.put(LayoutIds.sd_address_section_item, 6);
    layoutIdsBySourceId.put(LayoutIds.sd_course_card_item, 7);
    layoutIdsBySourceId.put(LayoutIds.sd_edit_course_details, 8);
    // The layout name is used exactly as it appears here in the tag string, the binding class and
    // both lookup tables. Renaming it in one place only breaks the match.
    layoutIdsBySourceId.put(LayoutIds.sd_fiels_section_start_uploan_period_item, 9);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_address_field_entry, 10);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_address_pre_fill, 11);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_address_rapid_search, 12);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_campus_selection_detail, 13);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_closed_periods, 14);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_course_code, 15);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_course_dates, 16);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_course_end_date, 17);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_course_name_text_input, 18);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_course_options, 19);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_current_course, 20);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_declaration, 21);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_future_course_full_details, 22);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_future_course_intent, 23);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_google_map, 24);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_in_australia, 25);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_local_search, 26);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_next_steps, 27);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_option_list_view, 28);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_periods_screen, 29);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_receipt, 30);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_remote_search, 31);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_remove_course, 32);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_review_and_submit_add_course, 33);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_review_and_submit_edit, 34);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_review_and_submit_intent, 35);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_review_and_submit_remove, 36);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_review_information_provided, 37);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_select_periods, 38);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_ssl_terms_and_condition, 39);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_start_date, 40);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_student_id, 41);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_student_loan_option, 42);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_study_dates, 43);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_study_level_search_info, 44);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_study_load_contact_hours, 45);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_study_load_selection, 46);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_study_period_detail, 47);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_summary_view, 48);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_yal_jsk_lic_claim, 49);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_yal_jsk_part_time_study_date, 50);
    // Local number 51 is the first that (n-1)/50 sends to group 1. This entry and those after it
    // are built by createBindingForLayouts51To59, not the first helper.
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_yal_jsk_start_date, 51);
    layoutIdsBySourceId.put(LayoutIds.sd_fragment_yal_jsk_study_plan, 52);
    layoutIdsBySourceId.put(LayoutIds.sd_next_cancel, 53);
    layoutIdsBySourceId.put(LayoutIds.sd_option_list_question_view, 54);
    layoutIdsBySourceId.put(LayoutIds.sd_period_card_item, 55);
    layoutIdsBySourceId.put(LayoutIds.sd_search_input_round_corners, 56);
    layoutIdsBySourceId.put(LayoutIds.sd_start_uploan_period_item, 57);
    layoutIdsBySourceId.put(LayoutIds.sd_view_course_details, 58);
    // This is the highest local number. It must match the last case in
    // createBindingForLayouts51To59, or the id maps to a number that no case handles and
    // getDataBinder returns null.
    layoutIdsBySourceId.put(LayoutIds.sd_view_question_text, 59);
  }

  /**
   * Supplies the other mappers that data binding should use alongside this one. A fresh list is
   * built on every call, so callers may change it without touching shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 leaves room for the mappers still to join. Adding more still works because
    // ArrayList grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper from the androidx data binding library is the only entry added.
    // Layouts that this class does not know are left to whichever listed mapper does.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core and tasks modules' mappers join this list once they are in the build.
    return result;
  }

  /**
   * Builds the binding for a single root view. The method has three outcomes. An unknown layout id
   * returns null. A known id whose view has no tag throws RuntimeException. A tag that does not
   * match the layout throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent. For example, an id from another
    // module's layouts yields 0 and skips straight to the null return.
    int localizedLayoutId = layoutIdsBySourceId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch because every helper case compares it with a fixed string.
      // The check that follows turns a missing tag into one clear error rather than a mismatch
      // message that prints "null".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method.
      switch((localizedLayoutId-1)/50) {
        // For local numbers 1 to 50, (n-1)/50 is 0. For example, n = 50 gives 49/50 = 0, so the
        // last layout of the first group stays here.
        case 0:
          return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
        // For local numbers 51 to 100, (n-1)/50 is 1. For example, n = 51 gives 50/50 = 1 and n =
        // 59 gives 58/50 = 1. Numbers above 100 match neither case and fall through to the null
        // return.
        case 1:
          return createBindingForLayouts51To59(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id and for a local number that no group case covers. The
    // caller gets null rather than an exception in both situations.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. The caller must already have checked that tag is non-null. Each
   * case either returns a new binding over the given view and component or throws when the tag is
   * wrong.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Cases are matched on the local number, not on the resource id. A case must use the same
    // number that layoutIdsBySourceId assigns to its layout.
    switch(localizedLayoutId) {
      // Each case calls equals on the string literal, so a tag of any type is accepted. A
      // non-String tag, or a String for a different layout, fails the test and reaches the throw.
      case 1: {
        if ("layout/dhs_search_next_button_temp_0".equals(tag)) {
          return new DhsSearchNextButtonTempBindingImpl(component, view);
        }
        // The message includes the received tag. This shows which layout the view was inflated
        // from when a view is passed with the wrong layout id.
        throw new IllegalArgumentException("The tag for dhs_search_next_button_temp is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dhs_text_field_with_border_no_label_0".equals(tag)) {
          return new DhsTextFieldWithBorderNoLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_field_with_border_no_label is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/dhs_text_list_bold_items_0".equals(tag)) {
          return new DhsTextListBoldItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_list_bold_items is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dhs_text_view_bold_0".equals(tag)) {
          return new DhsTextViewBoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dhs_text_view_bold is invalid. Received: " + tag);
      }
      // Same pattern as the others. The tag must be the exact string "layout/<name>_0" that the
      // lookup table in InnerLayoutIdLookup also uses for this layout.
      case 5: {
        if ("layout/sd_activity_0".equals(tag)) {
          return new SdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_activity is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/sd_address_section_item_0".equals(tag)) {
          return new SdAddressSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_address_section_item is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/sd_course_card_item_0".equals(tag)) {
          return new SdCourseCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_course_card_item is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/sd_edit_course_details_0".equals(tag)) {
          return new SdEditCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_edit_course_details is invalid. Received: " + tag);
      }
      // The class name and the tag keep the layout's spelling. A tag produced from a renamed
      // layout would fail this equals test and throw.
      case 9: {
        if ("layout/sd_fiels_section_start_uploan_period_item_0".equals(tag)) {
          return new SdFielsSectionStartUploanPeriodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fiels_section_start_uploan_period_item is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/sd_fragment_address_field_entry_0".equals(tag)) {
          return new SdFragmentAddressFieldEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_address_field_entry is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/sd_fragment_address_pre_fill_0".equals(tag)) {
          return new SdFragmentAddressPreFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_address_pre_fill is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/sd_fragment_address_rapid_search_0".equals(tag)) {
          return new SdFragmentAddressRapidSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_address_rapid_search is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/sd_fragment_campus_selection_detail_0".equals(tag)) {
          return new SdFragmentCampusSelectionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_campus_selection_detail is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/sd_fragment_closed_periods_0".equals(tag)) {
          return new SdFragmentClosedPeriodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_closed_periods is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/sd_fragment_course_code_0".equals(tag)) {
          return new SdFragmentCourseCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_course_code is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/sd_fragment_course_dates_0".equals(tag)) {
          return new SdFragmentCourseDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_course_dates is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/sd_fragment_course_end_date_0".equals(tag)) {
          return new SdFragmentCourseEndDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_course_end_date is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/sd_fragment_course_name_text_input_0".equals(tag)) {
          return new SdFragmentCourseNameTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_course_name_text_input is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/sd_fragment_course_options_0".equals(tag)) {
          return new SdFragmentCourseOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_course_options is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/sd_fragment_current_course_0".equals(tag)) {
          return new SdFragmentCurrentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_current_course is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/sd_fragment_declaration_0".equals(tag)) {
          return new SdFragmentDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_declaration is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/sd_fragment_future_course_full_details_0".equals(tag)) {
          return new SdFragmentFutureCourseFullDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_future_course_full_details is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/sd_fragment_future_course_intent_0".equals(tag)) {
          return new SdFragmentFutureCourseIntentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_future_course_intent is invalid. Received: " + tag);
      }
      // Only the tag is checked here. The binding constructor receives the view as-is, and any
      // checks on its children are left to that class.
      case 24: {
        if ("layout/sd_fragment_google_map_0".equals(tag)) {
          return new SdFragmentGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_google_map is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/sd_fragment_in_australia_0".equals(tag)) {
          return new SdFragmentInAustraliaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_in_australia is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/sd_fragment_local_search_0".equals(tag)) {
          return new SdFragmentLocalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_local_search is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/sd_fragment_next_steps_0".equals(tag)) {
          return new SdFragmentNextStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_next_steps is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/sd_fragment_option_list_view_0".equals(tag)) {
          return new SdFragmentOptionListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_option_list_view is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/sd_fragment_periods_screen_0".equals(tag)) {
          return new SdFragmentPeriodsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_periods_screen is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/sd_fragment_receipt_0".equals(tag)) {
          return new SdFragmentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_receipt is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/sd_fragment_remote_search_0".equals(tag)) {
          return new SdFragmentRemoteSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_remote_search is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/sd_fragment_remove_course_0".equals(tag)) {
          return new SdFragmentRemoveCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_remove_course is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/sd_fragment_review_and_submit_add_course_0".equals(tag)) {
          return new SdFragmentReviewAndSubmitAddCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_review_and_submit_add_course is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/sd_fragment_review_and_submit_edit_0".equals(tag)) {
          return new SdFragmentReviewAndSubmitEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_review_and_submit_edit is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/sd_fragment_review_and_submit_intent_0".equals(tag)) {
          return new SdFragmentReviewAndSubmitIntentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_review_and_submit_intent is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/sd_fragment_review_and_submit_remove_0".equals(tag)) {
          return new SdFragmentReviewAndSubmitRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_review_and_submit_remove is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/sd_fragment_review_information_provided_0".equals(tag)) {
          return new SdFragmentReviewInformationProvidedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_review_information_provided is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/sd_fragment_select_periods_0".equals(tag)) {
          return new SdFragmentSelectPeriodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_select_periods is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/sd_fragment_ssl_terms_and_condition_0".equals(tag)) {
          return new SdFragmentSslTermsAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_ssl_terms_and_condition is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/sd_fragment_start_date_0".equals(tag)) {
          return new SdFragmentStartDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_start_date is invalid. Received: " + tag);
      }
      // Cases need not be in any order for correctness. Keeping them sorted by local number keeps
      // each one next to its neighbours in layoutIdsBySourceId.
      case 41: {
        if ("layout/sd_fragment_student_id_0".equals(tag)) {
          return new SdFragmentStudentIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_student_id is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/sd_fragment_student_loan_option_0".equals(tag)) {
          return new SdFragmentStudentLoanOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_student_loan_option is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/sd_fragment_study_dates_0".equals(tag)) {
          return new SdFragmentStudyDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_study_dates is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/sd_fragment_study_level_search_info_0".equals(tag)) {
          return new SdFragmentStudyLevelSearchInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_study_level_search_info is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/sd_fragment_study_load_contact_hours_0".equals(tag)) {
          return new SdFragmentStudyLoadContactHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_study_load_contact_hours is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/sd_fragment_study_load_selection_0".equals(tag)) {
          return new SdFragmentStudyLoadSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_study_load_selection is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/sd_fragment_study_period_detail_0".equals(tag)) {
          return new SdFragmentStudyPeriodDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_study_period_detail is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/sd_fragment_summary_view_0".equals(tag)) {
          return new SdFragmentSummaryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_summary_view is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/sd_fragment_yal_jsk_lic_claim_0".equals(tag)) {
          return new SdFragmentYalJskLicClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_yal_jsk_lic_claim is invalid. Received: " + tag);
      }
      // Last case of the first group. A layout numbered 51 or above added here would never be
      // reached, because getDataBinder only sends numbers 1 to 50 to this method.
      case 50: {
        if ("layout/sd_fragment_yal_jsk_part_time_study_date_0".equals(tag)) {
          return new SdFragmentYalJskPartTimeStudyDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_yal_jsk_part_time_study_date is invalid. Received: " + tag);
      }
    }
    // Reached only when a local number outside 1 to 50 is passed in directly. getDataBinder never
    // does that, because its group check sends only 1 to 50 here.
    return null;
  }

  /**
   * Handles local numbers 51 to 59, with the same tag rules as the first helper. New layouts
   * numbered 60 to 100 belong in this switch without any change to the group arithmetic.
   */
  public final ViewDataBinding createBindingForLayouts51To59(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group. It pairs with the entry numbered 51 in
      // layoutIdsBySourceId.
      case 51: {
        if ("layout/sd_fragment_yal_jsk_start_date_0".equals(tag)) {
          return new SdFragmentYalJskStartDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_yal_jsk_start_date is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/sd_fragment_yal_jsk_study_plan_0".equals(tag)) {
          return new SdFragmentYalJskStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_fragment_yal_jsk_study_plan is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/sd_next_cancel_0".equals(tag)) {
          return new SdNextCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_next_cancel is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/sd_option_list_question_view_0".equals(tag)) {
          return new SdOptionListQuestionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_option_list_question_view is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/sd_period_card_item_0".equals(tag)) {
          return new SdPeriodCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_period_card_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/sd_search_input_round_corners_0".equals(tag)) {
          return new SdSearchInputRoundCornersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_search_input_round_corners is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/sd_start_uploan_period_item_0".equals(tag)) {
          return new SdStartUploanPeriodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_start_uploan_period_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/sd_view_course_details_0".equals(tag)) {
          return new SdViewCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_view_course_details is invalid. Received: " + tag);
      }
      // Highest local number in use. It pairs with the last put in layoutIdsBySourceId.
      case 59: {
        if ("layout/sd_view_question_text_0".equals(tag)) {
          return new SdViewQuestionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sd_view_question_text is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number outside 51 to 59, which getDataBinder does not produce for
    // the layouts mapped here.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array returns null. For a
   * known layout, a missing tag on the first view throws. In every other case, including a known
   * layout with a tag, it returns null, since no case constructs a binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. 0 means the id is not one of this mapper's
    // layouts.
    int localizedLayoutId = layoutIdsBySourceId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on any later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known ones alike once the tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/sd_next_cancel_0" to its LayoutIds constant.
   * It returns 0 for a null tag and for any tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here keeps null out of the map lookup. 0 is also what an unknown tag yields
    // below, so callers see a single "not found" value.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The result is held as Integer rather than int so
    // that a miss does not unbox null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only when a value was found. For example, an unknown tag gives tmpVal
    // null and the method returns 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric Br id to its property name, for example 53 to "model". SparseArray.get returns
   * null for an id not in the table, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of Br ids 0 to 99, each paired with a property name string. The ids are dense and
   * contiguous, and a name's position defines its number, so inserting a name in the middle would
   * shift every id after it.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 100 matches the 100 puts below, ids 0 through 99.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(100);

    static {
      // Id 0 is reserved for "_all", which is separate from the named properties numbered from 1
      // upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "amountLabel");
      sKeys.put(2, "background");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "backgroundDrawable");
      sKeys.put(5, "button");
      sKeys.put(6, "checkCharacter");
      sKeys.put(7, "checkColor");
      sKeys.put(8, "checked");
      sKeys.put(9, "checkedBackgroundColor");
      sKeys.put(10, "claimedLabel");
      sKeys.put(11, "clickListener");
      sKeys.put(12, "colour");
      sKeys.put(13, "data");
      sKeys.put(14, "dataAsString");
      sKeys.put(15, "date");
      sKeys.put(16, "dateLabel");
      sKeys.put(17, "description");
      sKeys.put(18, "dialog");
      sKeys.put(19, "documentsEmptyVisibility");
      sKeys.put(20, "dueDate");
      sKeys.put(21, "enabled");
      sKeys.put(22, "entries");
      sKeys.put(23, "error");
      sKeys.put(24, "errorVisibility");
      sKeys.put(25, "errorVisible");
      sKeys.put(26, "heading");
      sKeys.put(27, "headingVisibility");
      sKeys.put(28, "hidden");
      sKeys.put(29, "highlightBackground");
      sKeys.put(30, "hint");
      sKeys.put(31, "icon");
      sKeys.put(32, "iconColor");
      sKeys.put(33, "iconVisible");
      sKeys.put(34, "index");
      sKeys.put(35, "indexMultiTextOptionsEntries");
      sKeys.put(36, "invalid");
      sKeys.put(37, "isDocumentsEmpty");
      sKeys.put(38, "isLettersEmpty");
      sKeys.put(39, "itemClicked");
      sKeys.put(40, "label");
      sKeys.put(41, "labelTextColour");
      sKeys.put(42, "labelVisibility");
      sKeys.put(43, "labels");
      sKeys.put(44, "leftButton");
      sKeys.put(45, "leftLabel");
      sKeys.put(46, "leftText");
      sKeys.put(47, "loading");
      sKeys.put(48, "loadingVisibility");
      sKeys.put(49, "maxLength");
      sKeys.put(50, "menuIcon");
      sKeys.put(51, "message");
      sKeys.put(52, "messageVisibility");
      sKeys.put(53, "model");
      sKeys.put(54, "multiple");
      sKeys.put(55, "nonCheckedBackgroundColor");
      sKeys.put(56, "notLoading");
      sKeys.put(57, "notLoadingVisibility");
      sKeys.put(58, "options");
      sKeys.put(59, "paddingLeft");
      sKeys.put(60, "paddingRight");
      sKeys.put(61, "pages");
      sKeys.put(62, "parentLabel");
      sKeys.put(63, "placeholder");
      sKeys.put(64, "previewBitmap");
      sKeys.put(65, "progress");
      sKeys.put(66, "readOnly");
      sKeys.put(67, "rightButton");
      sKeys.put(68, "rightLabel");
      sKeys.put(69, "rightText");
      sKeys.put(70, "rowOne");
      sKeys.put(71, "rowThree");
      sKeys.put(72, "rowTwo");
      sKeys.put(73, "selected");
      sKeys.put(74, "selectedItemPosition");
      sKeys.put(75, "selectedValues");
      // Two distinct property names that differ only in their trailing digit. Each gets its own
      // id, 76 and 77.
      sKeys.put(76, "startUpLoanPeriodItem1");
      sKeys.put(77, "startUpLoanPeriodItem2");
      sKeys.put(78, "statusText");
      sKeys.put(79, "styledLabel");
      sKeys.put(80, "styledLabelVisibility");
      sKeys.put(81, "styledSubtext");
      sKeys.put(82, "styledSubtextVisibility");
      sKeys.put(83, "subLabels");
      sKeys.put(84, "subheading");
      sKeys.put(85, "taskCount");
      sKeys.put(86, "tasksEmpty");
      sKeys.put(87, "tasksNotEmpty");
      sKeys.put(88, "tempData");
      sKeys.put(89, "textColor");
      sKeys.put(90, "textSize");
      sKeys.put(91, "textStyle");
      sKeys.put(92, "tickTextSize");
      sKeys.put(93, "title");
      sKeys.put(94, "titleVisibility");
      sKeys.put(95, "type");
      sKeys.put(96, "value");
      sKeys.put(97, "values");
      sKeys.put(98, "visibility");
      // Highest id in the table. convertBrIdToString returns null for 100 and above.
      sKeys.put(99, "visible");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. Its keys are the same "layout/<name>_0" strings
   * that the helper methods test, and its values are the same LayoutIds constants used as keys in
   * layoutIdsBySourceId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 59 up to 64. With the default load factor of 0.75 that
     * gives a resize threshold of 48, so the table grows once while the 59 entries below are
     * added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key must equal, character for character, the tag string checked in the matching
      // helper case. Otherwise getLayoutId and getDataBinder would disagree about the same layout.
      sKeys.put("layout/dhs_search_next_button_temp_0", LayoutIds.dhs_search_next_button_temp);
      sKeys.put("layout/dhs_text_field_with_border_no_label_0", LayoutIds.dhs_text_field_with_border_no_label);
      sKeys.put("layout/dhs_text_list_bold_items_0", LayoutIds.dhs_text_list_bold_items);
      sKeys.put("layout/dhs_text_view_bold_0", LayoutIds.dhs_text_view_bold);
      sKeys.put("layout/sd_activity_0", LayoutIds.sd_activity);
      sKeys.put("layout/sd_address_section_item_0", LayoutIds.sd_address_section_item);
      sKeys.put("layout/sd_course_card_item_0", LayoutIds.sd_course_card_item);
      sKeys.put("layout/sd_edit_course_details_0", LayoutIds.sd_edit_course_details);
      sKeys.put("layout/sd_fiels_section_start_uploan_period_item_0", LayoutIds.sd_fiels_section_start_uploan_period_item);
      sKeys.put("layout/sd_fragment_address_field_entry_0", LayoutIds.sd_fragment_address_field_entry);
      sKeys.put("layout/sd_fragment_address_pre_fill_0", LayoutIds.sd_fragment_address_pre_fill);
      sKeys.put("layout/sd_fragment_address_rapid_search_0", LayoutIds.sd_fragment_address_rapid_search);
      sKeys.put("layout/sd_fragment_campus_selection_detail_0", LayoutIds.sd_fragment_campus_selection_detail);
      sKeys.put("layout/sd_fragment_closed_periods_0", LayoutIds.sd_fragment_closed_periods);
      sKeys.put("layout/sd_fragment_course_code_0", LayoutIds.sd_fragment_course_code);
      sKeys.put("layout/sd_fragment_course_dates_0", LayoutIds.sd_fragment_course_dates);
      sKeys.put("layout/sd_fragment_course_end_date_0", LayoutIds.sd_fragment_course_end_date);
      sKeys.put("layout/sd_fragment_course_name_text_input_0", LayoutIds.sd_fragment_course_name_text_input);
      sKeys.put("layout/sd_fragment_course_options_0", LayoutIds.sd_fragment_course_options);
      sKeys.put("layout/sd_fragment_current_course_0", LayoutIds.sd_fragment_current_course);
      sKeys.put("layout/sd_fragment_declaration_0", LayoutIds.sd_fragment_declaration);
      sKeys.put("layout/sd_fragment_future_course_full_details_0", LayoutIds.sd_fragment_future_course_full_details);
      sKeys.put("layout/sd_fragment_future_course_intent_0", LayoutIds.sd_fragment_future_course_intent);
      sKeys.put("layout/sd_fragment_google_map_0", LayoutIds.sd_fragment_google_map);
      sKeys.put("layout/sd_fragment_in_australia_0", LayoutIds.sd_fragment_in_australia);
      sKeys.put("layout/sd_fragment_local_search_0", LayoutIds.sd_fragment_local_search);
      sKeys.put("layout/sd_fragment_next_steps_0", LayoutIds.sd_fragment_next_steps);
      sKeys.put("layout/sd_fragment_option_list_view_0", LayoutIds.sd_fragment_option_list_view);
      sKeys.put("layout/sd_fragment_periods_screen_0", LayoutIds.sd_fragment_periods_screen);
      sKeys.put("layout/sd_fragment_receipt_0", LayoutIds.sd_fragment_receipt);
      sKeys.put("layout/sd_fragment_remote_search_0", LayoutIds.sd_fragment_remote_search);
      sKeys.put("layout/sd_fragment_remove_course_0", LayoutIds.sd_fragment_remove_course);
      sKeys.put("layout/sd_fragment_review_and_submit_add_course_0", LayoutIds.sd_fragment_review_and_submit_add_course);
      sKeys.put("layout/sd_fragment_review_and_submit_edit_0", LayoutIds.sd_fragment_review_and_submit_edit);
      sKeys.put("layout/sd_fragment_review_and_submit_intent_0", LayoutIds.sd_fragment_review_and_submit_intent);
      sKeys.put("layout/sd_fragment_review_and_submit_remove_0", LayoutIds.sd_fragment_review_and_submit_remove);
      sKeys.put("layout/sd_fragment_review_information_provided_0", LayoutIds.sd_fragment_review_information_provided);
      sKeys.put("layout/sd_fragment_select_periods_0", LayoutIds.sd_fragment_select_periods);
      sKeys.put("layout/sd_fragment_ssl_terms_and_condition_0", LayoutIds.sd_fragment_ssl_terms_and_condition);
      sKeys.put("layout/sd_fragment_start_date_0", LayoutIds.sd_fragment_start_date);
      sKeys.put("layout/sd_fragment_student_id_0", LayoutIds.sd_fragment_student_id);
      sKeys.put("layout/sd_fragment_student_loan_option_0", LayoutIds.sd_fragment_student_loan_option);
      sKeys.put("layout/sd_fragment_study_dates_0", LayoutIds.sd_fragment_study_dates);
      sKeys.put("layout/sd_fragment_study_level_search_info_0", LayoutIds.sd_fragment_study_level_search_info);
      sKeys.put("layout/sd_fragment_study_load_contact_hours_0", LayoutIds.sd_fragment_study_load_contact_hours);
      sKeys.put("layout/sd_fragment_study_load_selection_0", LayoutIds.sd_fragment_study_load_selection);
      sKeys.put("layout/sd_fragment_study_period_detail_0", LayoutIds.sd_fragment_study_period_detail);
      sKeys.put("layout/sd_fragment_summary_view_0", LayoutIds.sd_fragment_summary_view);
      sKeys.put("layout/sd_fragment_yal_jsk_lic_claim_0", LayoutIds.sd_fragment_yal_jsk_lic_claim);
      sKeys.put("layout/sd_fragment_yal_jsk_part_time_study_date_0", LayoutIds.sd_fragment_yal_jsk_part_time_study_date);
      sKeys.put("layout/sd_fragment_yal_jsk_start_date_0", LayoutIds.sd_fragment_yal_jsk_start_date);
      sKeys.put("layout/sd_fragment_yal_jsk_study_plan_0", LayoutIds.sd_fragment_yal_jsk_study_plan);
      sKeys.put("layout/sd_next_cancel_0", LayoutIds.sd_next_cancel);
      sKeys.put("layout/sd_option_list_question_view_0", LayoutIds.sd_option_list_question_view);
      sKeys.put("layout/sd_period_card_item_0", LayoutIds.sd_period_card_item);
      sKeys.put("layout/sd_search_input_round_corners_0", LayoutIds.sd_search_input_round_corners);
      sKeys.put("layout/sd_start_uploan_period_item_0", LayoutIds.sd_start_uploan_period_item);
      sKeys.put("layout/sd_view_course_details_0", LayoutIds.sd_view_course_details);
      // Last of the 59 entries. The count matches layoutIdsBySourceId, so every layout that can be
      // bound can also be looked up by its tag.
      sKeys.put("layout/sd_view_question_text_0", LayoutIds.sd_view_question_text);
    }
  }
}
