/*
 * Picks the binding class for an inflated layout root and answers the name lookups a data binding
 * mapper must provide, for 81 layouts of this module. getDataBinder turns a LayoutIds resource id
 * into a dense index from 1 to 81 through layoutIndexByKey. It sends indices 1 to 50 to
 * createGroupOneBinding and 51 to 81 to createGroupTwoBinding, where the root view's tag must
 * equal the expected "layout/<name>_0" string before the binding is built. getLayoutId goes the
 * other way, from such a tag string to a resource id through LayoutNameToId, and
 * convertBrIdToString turns a binding property id into its name through BrNames. All three tables
 * are static, filled once by static initializers and shared by every instance, while
 * collectDependencies lists three further mappers to be consulted alongside this one.
 */
package au.gov.welsarix.elvinor.reportemploymentincome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.platform.client.features.reportincome.LayoutIds;
import app.platform.client.features.reportincome.databinding.ActivityMiraVikIncomeBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentHoursWorkedBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationWorkTypeBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockConfirmEmploymentStartedWorkBinding;
import app.platform.client.features.reportincome.databinding.CamViewAdjustedAmountBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentIneligibleBinding;
import app.platform.client.features.reportincome.databinding.ViewBackPayDetailsCardBinding;
import app.platform.client.features.reportincome.databinding.CamActionTileBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentInstituteDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsPayAmountBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockExcuseQuestionBinding;
import app.platform.client.features.reportincome.databinding.CamViewAdjustedAmountNormalPayBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentOptionlistNextCancelBinding;
import app.platform.client.features.reportincome.databinding.ViewNextCancelButtonsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentInstituteStartDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsReportedAmountBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockMutalObligationsBinding;
import app.platform.client.features.reportincome.databinding.CamViewBodyTextBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentReceiptBinding;
import app.platform.client.features.reportincome.databinding.ViewSelectableSearchItemBinding;
import app.platform.client.features.reportincome.databinding.CamButtonWithLeftIconBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentMyActivitiesBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationsWorkHoursBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockRespiteBinding;
import app.platform.client.features.reportincome.databinding.CamViewBodyTextWithBorderBinding;
import app.platform.client.features.reportincome.databinding.ReiViewDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentAddEmployerAbnBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentMyhoursSummaryBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentOnboardingBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockReturnToWorkStudyBinding;
import app.platform.client.features.reportincome.databinding.CamViewIconTextRegularBinding;
import app.platform.client.features.reportincome.databinding.ReiViewMessageWithBorderBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentAddEmployerJobKeeperBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentMypaySummaryBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentPayDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockWillYouBeStartingBinding;
import app.platform.client.features.reportincome.databinding.CamViewIconTextSolidBinding;
import app.platform.client.features.reportincome.databinding.ReiViewOtherEntriesBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentBackPayBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationActivityTypeBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentPayPeriodBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentSelectEmployerBinding;
import app.platform.client.features.reportincome.databinding.CamViewSearchInputBinding;
import app.platform.client.features.reportincome.databinding.ReiViewTextBlueBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentBackPayEditBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationCarerActivityDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentPayPeriodDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentSelectJobkeeperBinding;
import app.platform.client.features.reportincome.databinding.CamViewSectionHeaderWithGreyBackgroundBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentConfirmEmployerBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentCarerAddActivityBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationFirstPayDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentReturnToWorkStudyBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentStartDateBinding;
import app.platform.client.features.reportincome.databinding.CamViewTextButtonRightBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentConfirmEmployerSummaryBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentCarerSelectActivityBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentEmployerDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationIncomeTypeBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadBlockHoursWorkedBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentTransitionPreviouslyReportedBinding;
import app.platform.client.features.reportincome.databinding.ReiBtButtonWarningBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentJobKeeperBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentEmployerNameBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationPayDetailsBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadBlockReceivedAllPayBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentWeek1Binding;
import app.platform.client.features.reportincome.databinding.ReiFragmentCamFullTimeWorkBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentMatchEmployerBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentEmployerStartDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationPaymentFrequencyBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadBlockStoppedWorkBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentWeek2Binding;
import app.platform.client.features.reportincome.databinding.ReiFragmentCamPreTransitionMessageBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentStartDateBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentEmploymentDiaryMessageBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentNotificationWeeklyHoursBinding;
import app.platform.client.features.reportincome.databinding.CamFragmentRoadblockCeasedEmploymentBinding;
import app.platform.client.features.reportincome.databinding.CamViewActionTileButtonBinding;
import app.platform.client.features.reportincome.databinding.ReiFragmentDeclarationBinding;
import app.platform.client.features.reportincome.databinding.StpFragmentTradingNameSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id from LayoutIds to a dense index from 1 to 81; that index selects
   * both the creation group and the switch case that builds the binding. The capacity 81 equals
   * the number of puts below, so the backing arrays never grow while the static block runs.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup among 81
   * keys needs at most 7 comparisons, since 2^7 = 128. The array is public and static, so every
   * instance dispatches through this one table.
   */
  public static final SparseIntArray layoutIndexByKey = new SparseIntArray(81);

  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
    // and getDataBinder reads 0 as "not a layout of this mapper". The indices follow the sorted
    // order of the layout names, and each must equal the case number that builds the same binding
    // in createGroupOneBinding or createGroupTwoBinding.
    layoutIndexByKey.put(LayoutIds.activity_report_employment_income, 1);
    layoutIndexByKey.put(LayoutIds.cam_action_tile, 2);
    layoutIndexByKey.put(LayoutIds.cam_button_with_left_icon, 3);
    layoutIndexByKey.put(LayoutIds.cam_fragment_add_employer_abn, 4);
    layoutIndexByKey.put(LayoutIds.cam_fragment_add_employer_job_keeper, 5);
    layoutIndexByKey.put(LayoutIds.cam_fragment_back_pay, 6);
    layoutIndexByKey.put(LayoutIds.cam_fragment_back_pay_edit, 7);
    layoutIndexByKey.put(LayoutIds.cam_fragment_carer_add_activity, 8);
    layoutIndexByKey.put(LayoutIds.cam_fragment_carer_select_activity, 9);
    layoutIndexByKey.put(LayoutIds.cam_fragment_employer_details, 10);
    layoutIndexByKey.put(LayoutIds.cam_fragment_employer_name, 11);
    layoutIndexByKey.put(LayoutIds.cam_fragment_employer_start_date, 12);
    layoutIndexByKey.put(LayoutIds.cam_fragment_employment_diary_message, 13);
    layoutIndexByKey.put(LayoutIds.cam_fragment_hours_worked, 14);
    layoutIndexByKey.put(LayoutIds.cam_fragment_institute_details, 15);
    layoutIndexByKey.put(LayoutIds.cam_fragment_institute_start_date, 16);
    layoutIndexByKey.put(LayoutIds.cam_fragment_my_activities, 17);
    layoutIndexByKey.put(LayoutIds.cam_fragment_myhours_summary, 18);
    layoutIndexByKey.put(LayoutIds.cam_fragment_mypay_summary, 19);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_activity_type, 20);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_carer_activity_date, 21);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_first_pay_date, 22);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_income_type, 23);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_pay_details, 24);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_payment_frequency, 25);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_weekly_hours, 26);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notification_work_type, 27);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notifications_pay_amount, 28);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notifications_reported_amount, 29);
    layoutIndexByKey.put(LayoutIds.cam_fragment_notifications_work_hours, 30);
    layoutIndexByKey.put(LayoutIds.cam_fragment_onboarding, 31);
    layoutIndexByKey.put(LayoutIds.cam_fragment_pay_details, 32);
    layoutIndexByKey.put(LayoutIds.cam_fragment_pay_period, 33);
    layoutIndexByKey.put(LayoutIds.cam_fragment_pay_period_details, 34);
    layoutIndexByKey.put(LayoutIds.cam_fragment_return_to_work_study, 35);
    layoutIndexByKey.put(LayoutIds.cam_fragment_road_block_hours_worked, 36);
    layoutIndexByKey.put(LayoutIds.cam_fragment_road_block_received_all_pay, 37);
    layoutIndexByKey.put(LayoutIds.cam_fragment_road_block_stopped_work, 38);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_ceased_employment, 39);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_confirm_employment_started_work, 40);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_excuse_question, 41);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_mutal_obligations, 42);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_respite, 43);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_return_to_work_study, 44);
    layoutIndexByKey.put(LayoutIds.cam_fragment_roadblock_will_you_be_starting, 45);
    layoutIndexByKey.put(LayoutIds.cam_fragment_select_employer, 46);
    layoutIndexByKey.put(LayoutIds.cam_fragment_select_jobkeeper, 47);
    layoutIndexByKey.put(LayoutIds.cam_fragment_start_date, 48);
    layoutIndexByKey.put(LayoutIds.cam_fragment_transition_previously_reported, 49);
    // Index 50 is the last one getDataBinder sends to createGroupOneBinding, since (50 - 1) / 50 =
    // 0 in integer division.
    layoutIndexByKey.put(LayoutIds.cam_fragment_week_1, 50);
    // Index 51 is the first of the second group: (51 - 1) / 50 = 1, so cam_fragment_week_2 is
    // built by createGroupTwoBinding even though cam_fragment_week_1 is built by
    // createGroupOneBinding.
    layoutIndexByKey.put(LayoutIds.cam_fragment_week_2, 51);
    layoutIndexByKey.put(LayoutIds.cam_view_action_tile_button, 52);
    layoutIndexByKey.put(LayoutIds.cam_view_adjusted_amount, 53);
    layoutIndexByKey.put(LayoutIds.cam_view_adjusted_amount_normal_pay, 54);
    layoutIndexByKey.put(LayoutIds.cam_view_body_text, 55);
    layoutIndexByKey.put(LayoutIds.cam_view_body_text_with_border, 56);
    layoutIndexByKey.put(LayoutIds.cam_view_icon_text_regular, 57);
    layoutIndexByKey.put(LayoutIds.cam_view_icon_text_solid, 58);
    layoutIndexByKey.put(LayoutIds.cam_view_search_input, 59);
    layoutIndexByKey.put(LayoutIds.cam_view_section_header_with_grey_background, 60);
    layoutIndexByKey.put(LayoutIds.cam_view_text_button_right, 61);
    layoutIndexByKey.put(LayoutIds.rei_bt_button_warning, 62);
    layoutIndexByKey.put(LayoutIds.rei_fragment_cam_full_time_work, 63);
    layoutIndexByKey.put(LayoutIds.rei_fragment_cam_pre_transition_message, 64);
    layoutIndexByKey.put(LayoutIds.rei_fragment_declaration, 65);
    layoutIndexByKey.put(LayoutIds.rei_fragment_ineligible, 66);
    layoutIndexByKey.put(LayoutIds.rei_fragment_optionlist_next_cancel, 67);
    layoutIndexByKey.put(LayoutIds.rei_fragment_receipt, 68);
    layoutIndexByKey.put(LayoutIds.rei_view_date, 69);
    layoutIndexByKey.put(LayoutIds.rei_view_message_with_border, 70);
    layoutIndexByKey.put(LayoutIds.rei_view_other_entries, 71);
    layoutIndexByKey.put(LayoutIds.rei_view_text_blue, 72);
    layoutIndexByKey.put(LayoutIds.stp_fragment_confirm_employer, 73);
    layoutIndexByKey.put(LayoutIds.stp_fragment_confirm_employer_summary, 74);
    layoutIndexByKey.put(LayoutIds.stp_fragment_job_keeper, 75);
    layoutIndexByKey.put(LayoutIds.stp_fragment_match_employer, 76);
    layoutIndexByKey.put(LayoutIds.stp_fragment_start_date, 77);
    layoutIndexByKey.put(LayoutIds.stp_fragment_trading_name_search, 78);
    layoutIndexByKey.put(LayoutIds.view_back_pay_details_card, 79);
    layoutIndexByKey.put(LayoutIds.view_next_cancel_buttons, 80);
    // Index 81 is the highest. (81 - 1) / 50 = 1 still lands in group two, and indices up to 100
    // would too; an index of 101 would give offset 2, which matches no case in getDataBinder and
    // returns null.
    layoutIndexByKey.put(LayoutIds.view_selectable_search_item, 81);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case accepts only the exact tag string its
   * layout's root view carries; the string literal is the receiver of equals, so a tag of another
   * type simply fails the match and leads to an IllegalArgumentException naming the layout and the
   * tag received. An index outside 1 to 50 matches no case and falls through to null. The tag
   * strings must equal the keys in LayoutNameToId, which getLayoutId uses for the reverse
   * direction.
   */
  public final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one even though
    // none has a break statement.
    switch (localizedLayoutId) {
      case 1: {
        // The expected tag is the layout name with a "layout/" prefix and an "_0" suffix. The same
        // string is this layout's key in LayoutNameToId, so changing one without the other breaks
        // either binding creation here or the lookup in getLayoutId.
        if ("layout/activity_report_employment_income_0".equals(tag)) {
          // The binding class name does not have to follow the layout name, as here, so finding a
          // layout's binding means reading its case rather than deriving the class name. The
          // constructor gets the component and the root view that was already inflated; no view is
          // inflated in this method.
          return new ActivityMiraVikIncomeBinding(component, view);
        }
        // A different tag means the view did not come from this layout or carries another tag, so
        // the call fails instead of building a binding over views of the wrong shape; the message
        // includes the tag value actually found.
        throw new IllegalArgumentException("The tag for activity_report_employment_income is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/cam_action_tile_0".equals(tag)) {
          return new CamActionTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_action_tile is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/cam_button_with_left_icon_0".equals(tag)) {
          return new CamButtonWithLeftIconBinding(component, view);
        }
        // Mismatch example: a view tagged "layout/cam_action_tile_0" passed together with
        // LayoutIds.cam_button_with_left_icon gets index 3 and reaches this case, not case 2, and
        // throws here with that tag in the message.
        throw new IllegalArgumentException("The tag for cam_button_with_left_icon is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/cam_fragment_add_employer_abn_0".equals(tag)) {
          return new CamFragmentAddEmployerAbnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_add_employer_abn is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/cam_fragment_add_employer_job_keeper_0".equals(tag)) {
          return new CamFragmentAddEmployerJobKeeperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_add_employer_job_keeper is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/cam_fragment_back_pay_0".equals(tag)) {
          return new CamFragmentBackPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_back_pay is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/cam_fragment_back_pay_edit_0".equals(tag)) {
          return new CamFragmentBackPayEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_back_pay_edit is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/cam_fragment_carer_add_activity_0".equals(tag)) {
          return new CamFragmentCarerAddActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_carer_add_activity is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/cam_fragment_carer_select_activity_0".equals(tag)) {
          return new CamFragmentCarerSelectActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_carer_select_activity is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/cam_fragment_employer_details_0".equals(tag)) {
          return new CamFragmentEmployerDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_employer_details is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/cam_fragment_employer_name_0".equals(tag)) {
          return new CamFragmentEmployerNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_employer_name is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/cam_fragment_employer_start_date_0".equals(tag)) {
          return new CamFragmentEmployerStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_employer_start_date is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/cam_fragment_employment_diary_message_0".equals(tag)) {
          return new CamFragmentEmploymentDiaryMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_employment_diary_message is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/cam_fragment_hours_worked_0".equals(tag)) {
          // Trace: LayoutIds.cam_fragment_hours_worked maps to 14 in layoutIndexByKey, (14 - 1) /
          // 50 = 0 sends it to this method, and a root tagged "layout/cam_fragment_hours_worked_0"
          // passes the check here and gets its binding.
          return new CamFragmentHoursWorkedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_hours_worked is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/cam_fragment_institute_details_0".equals(tag)) {
          return new CamFragmentInstituteDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_institute_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/cam_fragment_institute_start_date_0".equals(tag)) {
          return new CamFragmentInstituteStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_institute_start_date is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/cam_fragment_my_activities_0".equals(tag)) {
          return new CamFragmentMyActivitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_my_activities is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/cam_fragment_myhours_summary_0".equals(tag)) {
          return new CamFragmentMyhoursSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_myhours_summary is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/cam_fragment_mypay_summary_0".equals(tag)) {
          return new CamFragmentMypaySummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_mypay_summary is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/cam_fragment_notification_activity_type_0".equals(tag)) {
          return new CamFragmentNotificationActivityTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_activity_type is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/cam_fragment_notification_carer_activity_date_0".equals(tag)) {
          return new CamFragmentNotificationCarerActivityDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_carer_activity_date is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/cam_fragment_notification_first_pay_date_0".equals(tag)) {
          return new CamFragmentNotificationFirstPayDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_first_pay_date is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/cam_fragment_notification_income_type_0".equals(tag)) {
          return new CamFragmentNotificationIncomeTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_income_type is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/cam_fragment_notification_pay_details_0".equals(tag)) {
          return new CamFragmentNotificationPayDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_pay_details is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/cam_fragment_notification_payment_frequency_0".equals(tag)) {
          return new CamFragmentNotificationPaymentFrequencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_payment_frequency is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/cam_fragment_notification_weekly_hours_0".equals(tag)) {
          return new CamFragmentNotificationWeeklyHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_weekly_hours is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/cam_fragment_notification_work_type_0".equals(tag)) {
          return new CamFragmentNotificationWorkTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notification_work_type is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/cam_fragment_notifications_pay_amount_0".equals(tag)) {
          return new CamFragmentNotificationsPayAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notifications_pay_amount is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/cam_fragment_notifications_reported_amount_0".equals(tag)) {
          return new CamFragmentNotificationsReportedAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notifications_reported_amount is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/cam_fragment_notifications_work_hours_0".equals(tag)) {
          return new CamFragmentNotificationsWorkHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_notifications_work_hours is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/cam_fragment_onboarding_0".equals(tag)) {
          return new CamFragmentOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_onboarding is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/cam_fragment_pay_details_0".equals(tag)) {
          return new CamFragmentPayDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_pay_details is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/cam_fragment_pay_period_0".equals(tag)) {
          return new CamFragmentPayPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_pay_period is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/cam_fragment_pay_period_details_0".equals(tag)) {
          return new CamFragmentPayPeriodDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_pay_period_details is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/cam_fragment_return_to_work_study_0".equals(tag)) {
          return new CamFragmentReturnToWorkStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_return_to_work_study is invalid. Received: " + tag);
      }
      case 36: {
        // Cases 36 to 38 spell road_block with an underscore while cases 39 to 45 spell roadblock
        // as one word; the tags must be copied exactly as they are, because equals is an exact,
        // case-sensitive comparison.
        if ("layout/cam_fragment_road_block_hours_worked_0".equals(tag)) {
          return new CamFragmentRoadBlockHoursWorkedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_road_block_hours_worked is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/cam_fragment_road_block_received_all_pay_0".equals(tag)) {
          return new CamFragmentRoadBlockReceivedAllPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_road_block_received_all_pay is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/cam_fragment_road_block_stopped_work_0".equals(tag)) {
          return new CamFragmentRoadBlockStoppedWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_road_block_stopped_work is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/cam_fragment_roadblock_ceased_employment_0".equals(tag)) {
          return new CamFragmentRoadblockCeasedEmploymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_ceased_employment is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/cam_fragment_roadblock_confirm_employment_started_work_0".equals(tag)) {
          return new CamFragmentRoadblockConfirmEmploymentStartedWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_confirm_employment_started_work is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/cam_fragment_roadblock_excuse_question_0".equals(tag)) {
          return new CamFragmentRoadblockExcuseQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_excuse_question is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/cam_fragment_roadblock_mutal_obligations_0".equals(tag)) {
          return new CamFragmentRoadblockMutalObligationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_mutal_obligations is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/cam_fragment_roadblock_respite_0".equals(tag)) {
          return new CamFragmentRoadblockRespiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_respite is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/cam_fragment_roadblock_return_to_work_study_0".equals(tag)) {
          return new CamFragmentRoadblockReturnToWorkStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_return_to_work_study is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/cam_fragment_roadblock_will_you_be_starting_0".equals(tag)) {
          return new CamFragmentRoadblockWillYouBeStartingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_roadblock_will_you_be_starting is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/cam_fragment_select_employer_0".equals(tag)) {
          return new CamFragmentSelectEmployerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_select_employer is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/cam_fragment_select_jobkeeper_0".equals(tag)) {
          return new CamFragmentSelectJobkeeperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_select_jobkeeper is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/cam_fragment_start_date_0".equals(tag)) {
          return new CamFragmentStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_start_date is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/cam_fragment_transition_previously_reported_0".equals(tag)) {
          return new CamFragmentTransitionPreviouslyReportedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_transition_previously_reported is invalid. Received: " + tag);
      }
      // Case 50 is the last index this group handles. If the indices are renumbered, a layout
      // whose index crosses 50 must also move to the other method, or getDataBinder sends it to a
      // group with no case for it and gets null.
      case 50: {
        // The tag ends in "week_1_0": the layout name's own "_1" followed by the "_0" suffix, and
        // both parts must be present for the match.
        if ("layout/cam_fragment_week_1_0".equals(tag)) {
          return new CamFragmentWeek1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_week_1 is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only indices 1 to 50 here, so through that path this line is not
    // reached; a direct call with any other index returns null.
    return null;
  }

  /**
   * Same contract as createGroupOneBinding, for indices 51 to 81: an exact tag match builds the
   * binding, any other tag throws IllegalArgumentException, and an index with no case returns
   * null.
   */
  public final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 51: {
        if ("layout/cam_fragment_week_2_0".equals(tag)) {
          return new CamFragmentWeek2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_fragment_week_2 is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/cam_view_action_tile_button_0".equals(tag)) {
          return new CamViewActionTileButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_action_tile_button is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/cam_view_adjusted_amount_0".equals(tag)) {
          return new CamViewAdjustedAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_adjusted_amount is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/cam_view_adjusted_amount_normal_pay_0".equals(tag)) {
          return new CamViewAdjustedAmountNormalPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_adjusted_amount_normal_pay is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/cam_view_body_text_0".equals(tag)) {
          return new CamViewBodyTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_body_text is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/cam_view_body_text_with_border_0".equals(tag)) {
          return new CamViewBodyTextWithBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_body_text_with_border is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/cam_view_icon_text_regular_0".equals(tag)) {
          return new CamViewIconTextRegularBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_icon_text_regular is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/cam_view_icon_text_solid_0".equals(tag)) {
          return new CamViewIconTextSolidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_icon_text_solid is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/cam_view_search_input_0".equals(tag)) {
          return new CamViewSearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_search_input is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/cam_view_section_header_with_grey_background_0".equals(tag)) {
          return new CamViewSectionHeaderWithGreyBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_section_header_with_grey_background is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/cam_view_text_button_right_0".equals(tag)) {
          return new CamViewTextButtonRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cam_view_text_button_right is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/rei_bt_button_warning_0".equals(tag)) {
          return new ReiBtButtonWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_bt_button_warning is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/rei_fragment_cam_full_time_work_0".equals(tag)) {
          return new ReiFragmentCamFullTimeWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_cam_full_time_work is invalid. Received: " + tag);
      }
      case 64: {
        // Trace: LayoutIds.rei_fragment_cam_pre_transition_message maps to 64, and (64 - 1) / 50 =
        // 1 sends it to this method, where only this exact tag string passes.
        if ("layout/rei_fragment_cam_pre_transition_message_0".equals(tag)) {
          return new ReiFragmentCamPreTransitionMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_cam_pre_transition_message is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/rei_fragment_declaration_0".equals(tag)) {
          return new ReiFragmentDeclarationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_declaration is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/rei_fragment_ineligible_0".equals(tag)) {
          return new ReiFragmentIneligibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_ineligible is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/rei_fragment_optionlist_next_cancel_0".equals(tag)) {
          return new ReiFragmentOptionlistNextCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_optionlist_next_cancel is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/rei_fragment_receipt_0".equals(tag)) {
          return new ReiFragmentReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_fragment_receipt is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/rei_view_date_0".equals(tag)) {
          return new ReiViewDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_view_date is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/rei_view_message_with_border_0".equals(tag)) {
          return new ReiViewMessageWithBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_view_message_with_border is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/rei_view_other_entries_0".equals(tag)) {
          return new ReiViewOtherEntriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_view_other_entries is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/rei_view_text_blue_0".equals(tag)) {
          return new ReiViewTextBlueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rei_view_text_blue is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/stp_fragment_confirm_employer_0".equals(tag)) {
          return new StpFragmentConfirmEmployerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_confirm_employer is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/stp_fragment_confirm_employer_summary_0".equals(tag)) {
          return new StpFragmentConfirmEmployerSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_confirm_employer_summary is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/stp_fragment_job_keeper_0".equals(tag)) {
          // Round trip: getLayoutId("layout/stp_fragment_job_keeper_0") gives
          // LayoutIds.stp_fragment_job_keeper; getDataBinder maps that to 75, (75 - 1) / 50 = 1
          // selects this method, and the same tag string passes the check here.
          return new StpFragmentJobKeeperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_job_keeper is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/stp_fragment_match_employer_0".equals(tag)) {
          return new StpFragmentMatchEmployerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_match_employer is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/stp_fragment_start_date_0".equals(tag)) {
          return new StpFragmentStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_start_date is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/stp_fragment_trading_name_search_0".equals(tag)) {
          return new StpFragmentTradingNameSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stp_fragment_trading_name_search is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/view_back_pay_details_card_0".equals(tag)) {
          return new ViewBackPayDetailsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_back_pay_details_card is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/view_next_cancel_buttons_0".equals(tag)) {
          return new ViewNextCancelButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_next_cancel_buttons is invalid. Received: " + tag);
      }
      case 81: {
        // Index 81 is the last case. layoutIndexByKey, the two switches together and
        // LayoutNameToId each hold 81 entries, one for each layout, and all three must be kept in
        // step.
        if ("layout/view_selectable_search_item_0".equals(tag)) {
          return new ViewSelectableSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_search_item is invalid. Received: " + tag);
      }
    }
    // Through getDataBinder this is reached only for an index from 51 to 100 that has no case, and
    // layoutIndexByKey holds no such index.
    return null;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding new mapper
   * instances, so callers do not share a list or mapper objects across calls. The first entry is
   * the data binding library's base adapters mapper, and the other two come from sibling packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.fie.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the binding for a single inflated root view. The layout id is first mapped to a dense
   * index; 0 means the id is not one of this mapper's layouts, and null is returned, which leaves
   * the request open for another mapper. For a known layout, a view without a tag is an error,
   * because the group methods choose the binding by comparing that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Examples: LayoutIds.cam_action_tile gives 2, LayoutIds.cam_fragment_week_1 gives 50,
    // LayoutIds.view_selectable_search_item gives 81, and any id not put into the table gives 0.
    int localizedLayoutId = layoutIndexByKey.get(layoutId);
    // Every value stored in the table is from 1 to 81, so a positive index means exactly that the
    // layout id was found.
    if(localizedLayoutId > 0) {
      // The view is read only after the index check, so a null view with an unknown layout id
      // returns null, while a null view with a known layout id throws NullPointerException here.
      final Object tag = view.getTag();
      // Every case compares against this tag, so a missing tag is rejected once here, with its own
      // message, instead of reaching a group method and failing its check there.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each
      int offset = (localizedLayoutId - 1) / 50;
      // Worked values: index 1 gives (1 - 1) / 50 = 0 and index 50 gives 49 / 50 = 0, both group
      // one; index 51 gives 50 / 50 = 1 and index 81 gives 80 / 50 = 1, both group two. An offset
      // of 2 or more has no case and falls to the final return of null.
      switch(offset) {
        case 0: {
          return createGroupOneBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createGroupTwoBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, where the index is 0, or for an offset with no case; null
    // tells the caller this mapper has no binding for the request.
    return null;
  }

  /**
   * Handles a root made of several views. A null or empty array returns null at once. For a known
   * layout, it requires the first view to carry a tag and throws if it has none; after that check
   * every path still returns null, so this mapper builds no binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload; an unknown layout id skips the tag check
    // entirely and returns null.
    int localizedLayoutId = layoutIndexByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/rei_fragment_receipt_0" into the resource id
   * LayoutIds.rei_fragment_receipt, so a caller holding only a view's tag can find the layout it
   * came from and then pass that id to getDataBinder. A null tag and an unknown string both give
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never reads LayoutNameToId, so it never triggers that
    // class's static table being filled.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameToId.layoutIdsByName.get(tag);
    // tmpVal is unboxed only after the null test; unboxing the null from a missing key would throw
    // NullPointerException, so an unknown tag yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a binding id from BrNames: for example 54 gives "income", 138
   * gives "year" and 0 gives "_all". Any id outside 0 to 138, a negative one included, is absent
   * from the SparseArray and yields null, the value SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Java fills a nested class's static fields on first use, so the 139 names are put into the
    // table on the first call here, not when this mapper class loads.
    String tmpVal = BrNames.brNameById.get(id);
    return tmpVal == null ? null : tmpVal;
  }

  /**
   * Holds the binding property names as one static table shared by every instance. The ids run
   * without gaps from 0 to 138, and the names are in ascending string order, so a new name placed
   * in that order shifts the ids of all names after it.
   */
  public static class BrNames {
    /**
     * The capacity 139 equals the number of puts, so the arrays never grow. Keys are kept sorted
     * and found by binary search, taking at most 8 comparisons for 139 keys, since 2^8 = 256.
     */
    public static final SparseArray<String> brNameById = new SparseArray<String>(139);

    static {
      // In androidx data binding, id 0, named _all, is the id used when every property of an
      // observable object is reported changed; each id from 1 to 138 names a single property.
      brNameById.put(0, "_all");
      brNameById.put(1, "actualIncome");
      brNameById.put(2, "adjustedAmount");
      brNameById.put(3, "amount");
      brNameById.put(4, "amountPaid");
      brNameById.put(5, "amountPerDay");
      brNameById.put(6, "background");
      brNameById.put(7, "backgroundColor");
      brNameById.put(8, "backgroundDrawable");
      brNameById.put(9, "button");
      brNameById.put(10, "canAdd");
      brNameById.put(11, "checkCharacter");
      brNameById.put(12, "checkColor");
      brNameById.put(13, "checked");
      brNameById.put(14, "checkedBackgroundColor");
      brNameById.put(15, "clickListener");
      brNameById.put(16, "colour");
      brNameById.put(17, "combinedIncome");
      brNameById.put(18, "currentFinancialYear");
      brNameById.put(19, "currentFinancialYearRange");
      brNameById.put(20, "currentfinancialYearSelected");
      brNameById.put(21, "customerIncomeInput");
      brNameById.put(22, "data");
      brNameById.put(23, "dataAsString");
      brNameById.put(24, "date");
      brNameById.put(25, "datePaid");
      brNameById.put(26, "dayOfWeek");
      brNameById.put(27, "declaration");
      brNameById.put(28, "description");
      brNameById.put(29, "dialog");
      brNameById.put(30, "documentsEmptyVisibility");
      brNameById.put(31, "dualYear");
      brNameById.put(32, "eligible");
      brNameById.put(33, "enabled");
      brNameById.put(34, "endDate");
      brNameById.put(35, "endDateVisible");
      brNameById.put(36, "entries");
      brNameById.put(37, "error");
      brNameById.put(38, "errorVisibility");
      brNameById.put(39, "errorVisible");
      brNameById.put(40, "errors");
      brNameById.put(41, "financialYear");
      brNameById.put(42, "financialYearRange");
      brNameById.put(43, "formattedAmount");
      brNameById.put(44, "formattedFinancialYear");
      brNameById.put(45, "frequency");
      brNameById.put(46, "hasEntries");
      brNameById.put(47, "heading");
      brNameById.put(48, "headingVisibility");
      brNameById.put(49, "hidden");
      brNameById.put(50, "hint");
      brNameById.put(51, "icon");
      brNameById.put(52, "iconColor");
      brNameById.put(53, "iconVisible");
      brNameById.put(54, "income");
      brNameById.put(55, "incomeDecreaseReason");
      brNameById.put(56, "incomeDecreaseReasonVisible");
      brNameById.put(57, "incomeMap");
      brNameById.put(58, "incomeType");
      brNameById.put(59, "incomeTypes");
      brNameById.put(60, "incomes");
      brNameById.put(61, "index");
      brNameById.put(62, "indexMultiTextOptionsEntries");
      brNameById.put(63, "invalid");
      brNameById.put(64, "isDocumentsEmpty");
      brNameById.put(65, "isLettersEmpty");
      brNameById.put(66, "itemClicked");
      brNameById.put(67, "label");
      brNameById.put(68, "labelTextColour");
      brNameById.put(69, "labelVisibility");
      brNameById.put(70, "labels");
      brNameById.put(71, "leftButton");
      brNameById.put(72, "leftLabel");
      brNameById.put(73, "leftText");
      brNameById.put(74, "loading");
      brNameById.put(75, "loadingVisibility");
      brNameById.put(76, "maxLength");
      brNameById.put(77, "menuIcon");
      brNameById.put(78, "message");
      brNameById.put(79, "messageVisibility");
      brNameById.put(80, "model");
      brNameById.put(81, "month");
      brNameById.put(82, "multiple");
      brNameById.put(83, "nextFinancialYear");
      brNameById.put(84, "nextFinancialYearRange");
      brNameById.put(85, "nonCheckedBackgroundColor");
      brNameById.put(86, "notLoadingVisibility");
      brNameById.put(87, "offline");
      brNameById.put(88, "options");
      brNameById.put(89, "paddingLeft");
      brNameById.put(90, "paddingRight");
      brNameById.put(91, "pages");
      brNameById.put(92, "paidForDate");
      brNameById.put(93, "parentLabel");
      brNameById.put(94, "partnerIncomeInput");
      brNameById.put(95, "partnered");
      brNameById.put(96, "payPeriod");
      brNameById.put(97, "placeholder");
      brNameById.put(98, "presenter");
      brNameById.put(99, "previewBitmap");
      brNameById.put(100, "progress");
      brNameById.put(101, "projectedIncome");
      brNameById.put(102, "projectedIncomeBeingCalculated");
      brNameById.put(103, "projectedIncomeMoreThanActual");
      brNameById.put(104, "readOnly");
      brNameById.put(105, "rightButton");
      brNameById.put(106, "rightLabel");
      brNameById.put(107, "rightText");
      brNameById.put(108, "rowOne");
      brNameById.put(109, "rowThree");
      brNameById.put(110, "rowTwo");
      brNameById.put(111, "selected");
      brNameById.put(112, "selectedItemPosition");
      brNameById.put(113, "selectedValues");
      brNameById.put(114, "self");
      brNameById.put(115, "showAllOtherIncomeTypesMessage");
      brNameById.put(116, "startDate");
      brNameById.put(117, "statusText");
      brNameById.put(118, "styledLabel");
      brNameById.put(119, "styledLabelVisibility");
      brNameById.put(120, "styledSubtext");
      brNameById.put(121, "styledSubtextVisibility");
      brNameById.put(122, "subLabels");
      brNameById.put(123, "subheading");
      brNameById.put(124, "tempData");
      brNameById.put(125, "textColor");
      brNameById.put(126, "textSize");
      brNameById.put(127, "textStyle");
      brNameById.put(128, "tickTextSize");
      brNameById.put(129, "title");
      brNameById.put(130, "titleVisibility");
      brNameById.put(131, "type");
      brNameById.put(132, "value");
      brNameById.put(133, "values");
      brNameById.put(134, "view");
      brNameById.put(135, "visibility");
      brNameById.put(136, "visible");
      brNameById.put(137, "who");
      // 138 is the highest id here; convertBrIdToString returns null for 139 and above.
      brNameById.put(138, "year");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to layout resource id. Its keys are the same
   * strings the group methods compare against, listed in the same order as the indices in
   * layoutIndexByKey.
   */
  public static class LayoutNameToId {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 81 rounds up to a table
     * of 128 buckets with a resize threshold of 96, so the 81 puts below never cause a rehash.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(81);

    static {
      // Each value is a LayoutIds resource id, not the dense index; getDataBinder maps it through
      // layoutIndexByKey afterwards. Example: "layout/cam_action_tile_0" gives
      // LayoutIds.cam_action_tile, which layoutIndexByKey then turns into 2.
      layoutIdsByName.put("layout/activity_report_employment_income_0", LayoutIds.activity_report_employment_income);
      layoutIdsByName.put("layout/cam_action_tile_0", LayoutIds.cam_action_tile);
      layoutIdsByName.put("layout/cam_button_with_left_icon_0", LayoutIds.cam_button_with_left_icon);
      layoutIdsByName.put("layout/cam_fragment_add_employer_abn_0", LayoutIds.cam_fragment_add_employer_abn);
      layoutIdsByName.put("layout/cam_fragment_add_employer_job_keeper_0", LayoutIds.cam_fragment_add_employer_job_keeper);
      layoutIdsByName.put("layout/cam_fragment_back_pay_0", LayoutIds.cam_fragment_back_pay);
      layoutIdsByName.put("layout/cam_fragment_back_pay_edit_0", LayoutIds.cam_fragment_back_pay_edit);
      layoutIdsByName.put("layout/cam_fragment_carer_add_activity_0", LayoutIds.cam_fragment_carer_add_activity);
      layoutIdsByName.put("layout/cam_fragment_carer_select_activity_0", LayoutIds.cam_fragment_carer_select_activity);
      layoutIdsByName.put("layout/cam_fragment_employer_details_0", LayoutIds.cam_fragment_employer_details);
      layoutIdsByName.put("layout/cam_fragment_employer_name_0", LayoutIds.cam_fragment_employer_name);
      layoutIdsByName.put("layout/cam_fragment_employer_start_date_0", LayoutIds.cam_fragment_employer_start_date);
      layoutIdsByName.put("layout/cam_fragment_employment_diary_message_0", LayoutIds.cam_fragment_employment_diary_message);
      layoutIdsByName.put("layout/cam_fragment_hours_worked_0", LayoutIds.cam_fragment_hours_worked);
      layoutIdsByName.put("layout/cam_fragment_institute_details_0", LayoutIds.cam_fragment_institute_details);
      layoutIdsByName.put("layout/cam_fragment_institute_start_date_0", LayoutIds.cam_fragment_institute_start_date);
      layoutIdsByName.put("layout/cam_fragment_my_activities_0", LayoutIds.cam_fragment_my_activities);
      layoutIdsByName.put("layout/cam_fragment_myhours_summary_0", LayoutIds.cam_fragment_myhours_summary);
      layoutIdsByName.put("layout/cam_fragment_mypay_summary_0", LayoutIds.cam_fragment_mypay_summary);
      layoutIdsByName.put("layout/cam_fragment_notification_activity_type_0", LayoutIds.cam_fragment_notification_activity_type);
      layoutIdsByName.put("layout/cam_fragment_notification_carer_activity_date_0", LayoutIds.cam_fragment_notification_carer_activity_date);
      layoutIdsByName.put("layout/cam_fragment_notification_first_pay_date_0", LayoutIds.cam_fragment_notification_first_pay_date);
      layoutIdsByName.put("layout/cam_fragment_notification_income_type_0", LayoutIds.cam_fragment_notification_income_type);
      layoutIdsByName.put("layout/cam_fragment_notification_pay_details_0", LayoutIds.cam_fragment_notification_pay_details);
      layoutIdsByName.put("layout/cam_fragment_notification_payment_frequency_0", LayoutIds.cam_fragment_notification_payment_frequency);
      layoutIdsByName.put("layout/cam_fragment_notification_weekly_hours_0", LayoutIds.cam_fragment_notification_weekly_hours);
      layoutIdsByName.put("layout/cam_fragment_notification_work_type_0", LayoutIds.cam_fragment_notification_work_type);
      layoutIdsByName.put("layout/cam_fragment_notifications_pay_amount_0", LayoutIds.cam_fragment_notifications_pay_amount);
      layoutIdsByName.put("layout/cam_fragment_notifications_reported_amount_0", LayoutIds.cam_fragment_notifications_reported_amount);
      layoutIdsByName.put("layout/cam_fragment_notifications_work_hours_0", LayoutIds.cam_fragment_notifications_work_hours);
      layoutIdsByName.put("layout/cam_fragment_onboarding_0", LayoutIds.cam_fragment_onboarding);
      layoutIdsByName.put("layout/cam_fragment_pay_details_0", LayoutIds.cam_fragment_pay_details);
      layoutIdsByName.put("layout/cam_fragment_pay_period_0", LayoutIds.cam_fragment_pay_period);
      layoutIdsByName.put("layout/cam_fragment_pay_period_details_0", LayoutIds.cam_fragment_pay_period_details);
      layoutIdsByName.put("layout/cam_fragment_return_to_work_study_0", LayoutIds.cam_fragment_return_to_work_study);
      layoutIdsByName.put("layout/cam_fragment_road_block_hours_worked_0", LayoutIds.cam_fragment_road_block_hours_worked);
      layoutIdsByName.put("layout/cam_fragment_road_block_received_all_pay_0", LayoutIds.cam_fragment_road_block_received_all_pay);
      layoutIdsByName.put("layout/cam_fragment_road_block_stopped_work_0", LayoutIds.cam_fragment_road_block_stopped_work);
      layoutIdsByName.put("layout/cam_fragment_roadblock_ceased_employment_0", LayoutIds.cam_fragment_roadblock_ceased_employment);
      layoutIdsByName.put("layout/cam_fragment_roadblock_confirm_employment_started_work_0", LayoutIds.cam_fragment_roadblock_confirm_employment_started_work);
      layoutIdsByName.put("layout/cam_fragment_roadblock_excuse_question_0", LayoutIds.cam_fragment_roadblock_excuse_question);
      layoutIdsByName.put("layout/cam_fragment_roadblock_mutal_obligations_0", LayoutIds.cam_fragment_roadblock_mutal_obligations);
      layoutIdsByName.put("layout/cam_fragment_roadblock_respite_0", LayoutIds.cam_fragment_roadblock_respite);
      layoutIdsByName.put("layout/cam_fragment_roadblock_return_to_work_study_0", LayoutIds.cam_fragment_roadblock_return_to_work_study);
      layoutIdsByName.put("layout/cam_fragment_roadblock_will_you_be_starting_0", LayoutIds.cam_fragment_roadblock_will_you_be_starting);
      layoutIdsByName.put("layout/cam_fragment_select_employer_0", LayoutIds.cam_fragment_select_employer);
      layoutIdsByName.put("layout/cam_fragment_select_jobkeeper_0", LayoutIds.cam_fragment_select_jobkeeper);
      layoutIdsByName.put("layout/cam_fragment_start_date_0", LayoutIds.cam_fragment_start_date);
      layoutIdsByName.put("layout/cam_fragment_transition_previously_reported_0", LayoutIds.cam_fragment_transition_previously_reported);
      layoutIdsByName.put("layout/cam_fragment_week_1_0", LayoutIds.cam_fragment_week_1);
      layoutIdsByName.put("layout/cam_fragment_week_2_0", LayoutIds.cam_fragment_week_2);
      layoutIdsByName.put("layout/cam_view_action_tile_button_0", LayoutIds.cam_view_action_tile_button);
      layoutIdsByName.put("layout/cam_view_adjusted_amount_0", LayoutIds.cam_view_adjusted_amount);
      layoutIdsByName.put("layout/cam_view_adjusted_amount_normal_pay_0", LayoutIds.cam_view_adjusted_amount_normal_pay);
      layoutIdsByName.put("layout/cam_view_body_text_0", LayoutIds.cam_view_body_text);
      layoutIdsByName.put("layout/cam_view_body_text_with_border_0", LayoutIds.cam_view_body_text_with_border);
      layoutIdsByName.put("layout/cam_view_icon_text_regular_0", LayoutIds.cam_view_icon_text_regular);
      layoutIdsByName.put("layout/cam_view_icon_text_solid_0", LayoutIds.cam_view_icon_text_solid);
      layoutIdsByName.put("layout/cam_view_search_input_0", LayoutIds.cam_view_search_input);
      layoutIdsByName.put("layout/cam_view_section_header_with_grey_background_0", LayoutIds.cam_view_section_header_with_grey_background);
      layoutIdsByName.put("layout/cam_view_text_button_right_0", LayoutIds.cam_view_text_button_right);
      layoutIdsByName.put("layout/rei_bt_button_warning_0", LayoutIds.rei_bt_button_warning);
      layoutIdsByName.put("layout/rei_fragment_cam_full_time_work_0", LayoutIds.rei_fragment_cam_full_time_work);
      layoutIdsByName.put("layout/rei_fragment_cam_pre_transition_message_0", LayoutIds.rei_fragment_cam_pre_transition_message);
      layoutIdsByName.put("layout/rei_fragment_declaration_0", LayoutIds.rei_fragment_declaration);
      layoutIdsByName.put("layout/rei_fragment_ineligible_0", LayoutIds.rei_fragment_ineligible);
      layoutIdsByName.put("layout/rei_fragment_optionlist_next_cancel_0", LayoutIds.rei_fragment_optionlist_next_cancel);
      layoutIdsByName.put("layout/rei_fragment_receipt_0", LayoutIds.rei_fragment_receipt);
      layoutIdsByName.put("layout/rei_view_date_0", LayoutIds.rei_view_date);
      layoutIdsByName.put("layout/rei_view_message_with_border_0", LayoutIds.rei_view_message_with_border);
      layoutIdsByName.put("layout/rei_view_other_entries_0", LayoutIds.rei_view_other_entries);
      layoutIdsByName.put("layout/rei_view_text_blue_0", LayoutIds.rei_view_text_blue);
      layoutIdsByName.put("layout/stp_fragment_confirm_employer_0", LayoutIds.stp_fragment_confirm_employer);
      layoutIdsByName.put("layout/stp_fragment_confirm_employer_summary_0", LayoutIds.stp_fragment_confirm_employer_summary);
      layoutIdsByName.put("layout/stp_fragment_job_keeper_0", LayoutIds.stp_fragment_job_keeper);
      layoutIdsByName.put("layout/stp_fragment_match_employer_0", LayoutIds.stp_fragment_match_employer);
      layoutIdsByName.put("layout/stp_fragment_start_date_0", LayoutIds.stp_fragment_start_date);
      layoutIdsByName.put("layout/stp_fragment_trading_name_search_0", LayoutIds.stp_fragment_trading_name_search);
      layoutIdsByName.put("layout/view_back_pay_details_card_0", LayoutIds.view_back_pay_details_card);
      layoutIdsByName.put("layout/view_next_cancel_buttons_0", LayoutIds.view_next_cancel_buttons);
      // Last of the 81 entries. A layout added to layoutIndexByKey and to a group switch needs its
      // tag string here as well, or getLayoutId returns 0 for that layout.
      layoutIdsByName.put("layout/view_selectable_search_item_0", LayoutIds.view_selectable_search_item);
    }
  }
}
