/*
 * Turns a layout resource id and an inflated root view into the typed binding object for one of 62
 * layouts, using three static tables filled when the class loads. getDataBinder maps the layout id
 * through layoutIndexById to a dense index from 1 to 62 and rejects a root view with no tag. It
 * then passes the index to one of two group methods, chosen by its block of 50, and that method
 * checks that the tag equals the exact tag string for the layout before constructing the binding.
 * getLayoutId runs the other way, from a tag string through LayoutIdMap back to a layout id, and
 * convertBrIdToString turns a numeric binding variable id into its name through BrIdMap.
 * collectDependencies names two further mappers, and the index table, the case labels of both
 * group methods and the LayoutIdMap tags describe the same 62 layouts and must change together.
 */
package au.gov.welsarix.elvinor.advances;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.app.base.features.advances.LayoutIds;
import common.app.base.features.advances.databinding.ActivitiesInputBinding;
import common.app.base.features.advances.databinding.AffordabilityAmountInputBinding;
import common.app.base.features.advances.databinding.DetailsFirstInstalmentAmountBinding;
import common.app.base.features.advances.databinding.ListViewItemTransactionHistoryBinding;
import common.app.base.features.advances.databinding.TaskLockedBinding;
import common.app.base.features.advances.databinding.ActivityAdvancesBinding;
import common.app.base.features.advances.databinding.AffordabilityAmountTitleBinding;
import common.app.base.features.advances.databinding.DetailsSecondInstalmentAmountBinding;
import common.app.base.features.advances.databinding.MakeAPaymentBinding;
import common.app.base.features.advances.databinding.TextFieldItemBinding;
import common.app.base.features.advances.databinding.AffordabilityCardBinding;
import common.app.base.features.advances.databinding.DiscontinueBinding;
import common.app.base.features.advances.databinding.MapCreditcardReceiptBinding;
import common.app.base.features.advances.databinding.TransactionHistoryBinding;
import common.app.base.features.advances.databinding.ActivityBinding;
import common.app.base.features.advances.databinding.AffordabilityQuestionBinding;
import common.app.base.features.advances.databinding.FtbRegularAdvanceCardBinding;
import common.app.base.features.advances.databinding.MapInputBinding;
import common.app.base.features.advances.databinding.ViewContentBinding;
import common.app.base.features.advances.databinding.ActivityContinuationInputBinding;
import common.app.base.features.advances.databinding.AmountBinding;
import common.app.base.features.advances.databinding.HelpBinding;
import common.app.base.features.advances.databinding.MapIppBinding;
import common.app.base.features.advances.databinding.ViewDetailsBinding;
import common.app.base.features.advances.databinding.ActivityReadonlyBinding;
import common.app.base.features.advances.databinding.AmountCardBinding;
import common.app.base.features.advances.databinding.InstalmentsCardBinding;
import common.app.base.features.advances.databinding.MapPaymentOptionsBinding;
import common.app.base.features.advances.databinding.ViewDetailsPageBinding;
import common.app.base.features.advances.databinding.AdjustRepaymentBinding;
import common.app.base.features.advances.databinding.AmountInputBinding;
import common.app.base.features.advances.databinding.InstalmentsOneInstalmentAnswerBinding;
import common.app.base.features.advances.databinding.MapPostbillpayNextstepsBinding;
import common.app.base.features.advances.databinding.ViewHeaderBinding;
import common.app.base.features.advances.databinding.AdjustRepaymentHardshipBinding;
import common.app.base.features.advances.databinding.AmountRangeBinding;
import common.app.base.features.advances.databinding.InstalmentsQuestionBinding;
import common.app.base.features.advances.databinding.NdisInputBinding;
import common.app.base.features.advances.databinding.ViewHeaderCardBinding;
import common.app.base.features.advances.databinding.AdjustRepaymentInputBinding;
import common.app.base.features.advances.databinding.AmountTitleBinding;
import common.app.base.features.advances.databinding.InstalmentsTwoInstalmentsAnswerBinding;
import common.app.base.features.advances.databinding.NotEligibleBinding;
import common.app.base.features.advances.databinding.ViewSummaryBinding;
import common.app.base.features.advances.databinding.AdjustRepaymentReceiptBinding;
import common.app.base.features.advances.databinding.AdjustRepaymentReviewSubmitBinding;
import common.app.base.features.advances.databinding.ApplySummaryBinding;
import common.app.base.features.advances.databinding.InstalmentsTwoInstalmentsInputBinding;
import common.app.base.features.advances.databinding.PaymentStatementBinding;
import common.app.base.features.advances.databinding.ViewSummaryPageBinding;
import common.app.base.features.advances.databinding.AdvanceTypeBinding;
import common.app.base.features.advances.databinding.BottomSheetMessageBinding;
import common.app.base.features.advances.databinding.ListViewItemAdvanceBinding;
import common.app.base.features.advances.databinding.ReceiptCardBinding;
import common.app.base.features.advances.databinding.AdvanceTypeIneligibleMsgBinding;
import common.app.base.features.advances.databinding.ConfirmSubmitBinding;
import common.app.base.features.advances.databinding.ListViewItemPastAdvanceBinding;
import common.app.base.features.advances.databinding.ReviewBinding;
import common.app.base.features.advances.databinding.AffordabilityAmountBinding;
import common.app.base.features.advances.databinding.DetailsAdvanceAmountBinding;
import common.app.base.features.advances.databinding.ListViewItemPaymentOptionBinding;
import common.app.base.features.advances.databinding.StartDateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. An unrecognized layout, tag or id yields
 * null or 0 rather than an exception; getDataBinder throws only when a recognized layout arrives
 * with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids from LayoutIds and values are the dense indexes 1 to 62 used as
   * case labels below. SparseIntArray.get answers 0 for an absent key, so 0 is left free to mean
   * that the layout is not one of this mapper's. The initial capacity of 62 matches the number of
   * entries put in the static block.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(62);

  static {
    // Entries follow the same alphabetical order as the case labels, and index n here must reach
    // the case n that checks the same layout's tag. Adding a layout means a new index here, a case
    // in the group its index falls into, and a matching tag in LayoutIdMap.
    layoutIndexById.put(LayoutIds.ADV_ACTIVITIES_INPUT, 1);
    layoutIndexById.put(LayoutIds.ADV_ACTIVITY, 2);
    layoutIndexById.put(LayoutIds.ADV_ACTIVITY_ADVANCES, 3);
    layoutIndexById.put(LayoutIds.ADV_ACTIVITY_CONTINUATION_INPUT, 4);
    layoutIndexById.put(LayoutIds.ADV_ACTIVITY_READONLY, 5);
    layoutIndexById.put(LayoutIds.ADV_ADJUST_REPAYMENT, 6);
    layoutIndexById.put(LayoutIds.ADV_ADJUST_REPAYMENT_HARDSHIP, 7);
    layoutIndexById.put(LayoutIds.ADV_ADJUST_REPAYMENT_INPUT, 8);
    layoutIndexById.put(LayoutIds.ADV_ADJUST_REPAYMENT_RECEIPT, 9);
    layoutIndexById.put(LayoutIds.ADV_ADJUST_REPAYMENT_REVIEW_SUBMIT, 10);
    layoutIndexById.put(LayoutIds.ADV_ADVANCE_TYPE, 11);
    layoutIndexById.put(LayoutIds.ADV_ADVANCE_TYPE_INELIGIBLE_MSG, 12);
    layoutIndexById.put(LayoutIds.ADV_AFFORDABILITY_AMOUNT, 13);
    layoutIndexById.put(LayoutIds.ADV_AFFORDABILITY_AMOUNT_INPUT, 14);
    layoutIndexById.put(LayoutIds.ADV_AFFORDABILITY_AMOUNT_TITLE, 15);
    layoutIndexById.put(LayoutIds.ADV_AFFORDABILITY_CARD, 16);
    layoutIndexById.put(LayoutIds.ADV_AFFORDABILITY_QUESTION, 17);
    layoutIndexById.put(LayoutIds.ADV_AMOUNT, 18);
    layoutIndexById.put(LayoutIds.ADV_AMOUNT_CARD, 19);
    layoutIndexById.put(LayoutIds.ADV_AMOUNT_INPUT, 20);
    layoutIndexById.put(LayoutIds.ADV_AMOUNT_RANGE, 21);
    layoutIndexById.put(LayoutIds.ADV_AMOUNT_TITLE, 22);
    layoutIndexById.put(LayoutIds.ADV_APPLY_SUMMARY, 23);
    layoutIndexById.put(LayoutIds.ADV_BOTTOM_SHEET_MESSAGE, 24);
    layoutIndexById.put(LayoutIds.ADV_CONFIRM_SUBMIT, 25);
    layoutIndexById.put(LayoutIds.ADV_DETAILS_ADVANCE_AMOUNT, 26);
    layoutIndexById.put(LayoutIds.ADV_DETAILS_FIRST_INSTALMENT_AMOUNT, 27);
    layoutIndexById.put(LayoutIds.ADV_DETAILS_SECOND_INSTALMENT_AMOUNT, 28);
    layoutIndexById.put(LayoutIds.ADV_DISCONTINUE, 29);
    layoutIndexById.put(LayoutIds.ADV_FTB_REGULAR_ADVANCE_CARD, 30);
    layoutIndexById.put(LayoutIds.ADV_HELP, 31);
    layoutIndexById.put(LayoutIds.ADV_INSTALMENTS_CARD, 32);
    layoutIndexById.put(LayoutIds.ADV_INSTALMENTS_ONE_INSTALMENT_ANSWER, 33);
    layoutIndexById.put(LayoutIds.ADV_INSTALMENTS_QUESTION, 34);
    layoutIndexById.put(LayoutIds.ADV_INSTALMENTS_TWO_INSTALMENTS_ANSWER, 35);
    layoutIndexById.put(LayoutIds.ADV_INSTALMENTS_TWO_INSTALMENTS_INPUT, 36);
    layoutIndexById.put(LayoutIds.ADV_LIST_VIEW_ITEM_ADVANCE, 37);
    layoutIndexById.put(LayoutIds.ADV_LIST_VIEW_ITEM_PAST_ADVANCE, 38);
    layoutIndexById.put(LayoutIds.ADV_LIST_VIEW_ITEM_PAYMENT_OPTION, 39);
    layoutIndexById.put(LayoutIds.ADV_LIST_VIEW_ITEM_TRANSACTION_HISTORY, 40);
    layoutIndexById.put(LayoutIds.ADV_MAKE_A_PAYMENT, 41);
    layoutIndexById.put(LayoutIds.ADV_MAP_CREDITCARD_RECEIPT, 42);
    layoutIndexById.put(LayoutIds.ADV_MAP_INPUT, 43);
    layoutIndexById.put(LayoutIds.ADV_MAP_IPP, 44);
    layoutIndexById.put(LayoutIds.ADV_MAP_PAYMENT_OPTIONS, 45);
    layoutIndexById.put(LayoutIds.ADV_MAP_POSTBILLPAY_NEXTSTEPS, 46);
    layoutIndexById.put(LayoutIds.ADV_NDIS_INPUT, 47);
    layoutIndexById.put(LayoutIds.ADV_NOT_ELIGIBLE, 48);
    layoutIndexById.put(LayoutIds.ADV_PAYMENT_STATEMENT, 49);
    layoutIndexById.put(LayoutIds.ADV_RECEIPT_CARD, 50);
    layoutIndexById.put(LayoutIds.ADV_REVIEW, 51);
    layoutIndexById.put(LayoutIds.ADV_START_DATE, 52);
    layoutIndexById.put(LayoutIds.ADV_TASK_LOCKED, 53);
    layoutIndexById.put(LayoutIds.ADV_TEXT_FIELD_ITEM, 54);
    layoutIndexById.put(LayoutIds.ADV_TRANSACTION_HISTORY, 55);
    layoutIndexById.put(LayoutIds.ADV_VIEW_CONTENT, 56);
    layoutIndexById.put(LayoutIds.ADV_VIEW_DETAILS, 57);
    layoutIndexById.put(LayoutIds.ADV_VIEW_DETAILS_PAGE, 58);
    layoutIndexById.put(LayoutIds.ADV_VIEW_HEADER, 59);
    layoutIndexById.put(LayoutIds.ADV_VIEW_HEADER_CARD, 60);
    layoutIndexById.put(LayoutIds.ADV_VIEW_SUMMARY, 61);
    // Index 62 is the largest, so indexes 51 to 62 are handled by createBindingSecondGroup; an
    // index above 100 would need a third group method, because getDataBinder only dispatches
    // groups 0 and 1.
    layoutIndexById.put(LayoutIds.ADV_VIEW_SUMMARY_PAGE, 62);
  }

  /**
   * Builds the binding for a single root view. An id absent from layoutIndexById gives index 0,
   * skips every check and returns null. A known id with an untagged view throws RuntimeException,
   * because the tag is the only thing compared to decide that the view matches the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.ADV_HELP gives 31, while any layout id not put in the static block gives
    // 0.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag returns the view's single plain tag object; tags stored under keys are not
      // consulted, so a view carrying only keyed tags is treated as untagged here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one creating method per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Traced: index 1 gives 0 / 50 = 0 and index 50 gives 49 / 50 = 0, so 1 to 50 go to the
      // first group, while 51 gives 50 / 50 = 1 and 62 gives 61 / 50 = 1, so 51 to 62 go to the
      // second. Without the minus 1, index 50 would give 50 / 50 = 1 and reach the second group,
      // which has no case for 50 and would return null.
      if (groupIndex == 0) {
        return createBindingFirstGroup(component, view, localizedLayoutId, tag);
      }
      // With 62 as the largest index no group above 1 can arise; a larger group index would fall
      // through to the null below.
      if (groupIndex == 1) {
        return createBindingSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id (index 0) and for any group index that has no method.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup. For a known layout id it throws if the first view has no tag and otherwise returns
   * null, since no index reaches a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; tags on later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case puts the constant string on the left of equals, so a tag
   * that is not a String, or a String differing in any character including the trailing "_0",
   * fails the test and throws IllegalArgumentException carrying the tag's string form. Called
   * directly with a null tag it throws the same way with "Received: null". An index outside 1 to
   * 50 matches no case and returns null.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: a root tagged "layout/adv_activities_input_0" gets an ActivitiesInputBinding
      // built from the given component and view; the same tag reaching case 2 throws, since equals
      // needs the whole string and not a prefix.
      case  1: {
        if ("layout/adv_activities_input_0".equals(tag)) {
          return new ActivitiesInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_activities_input is invalid. Received: " + tag);
      }
      // Cases 2 to 5 all start with "layout/adv_activity"; the exact comparison means
      // "layout/adv_activity_0" is accepted only by case 2 and rejected by cases 3, 4 and 5.
      case  2: {
        if ("layout/adv_activity_0".equals(tag)) {
          return new ActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_activity is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/adv_activity_advances_0".equals(tag)) {
          return new ActivityAdvancesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_activity_advances is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/adv_activity_continuation_input_0".equals(tag)) {
          return new ActivityContinuationInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_activity_continuation_input is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/adv_activity_readonly_0".equals(tag)) {
          return new ActivityReadonlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_activity_readonly is invalid. Received: " + tag);
      }
      // The return type is ViewDataBinding, so callers receive the supertype and must cast to
      // AdjustRepaymentBinding or the concrete class of whichever layout they asked for.
      case  6: {
        if ("layout/adv_adjust_repayment_0".equals(tag)) {
          return new AdjustRepaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_adjust_repayment is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/adv_adjust_repayment_hardship_0".equals(tag)) {
          return new AdjustRepaymentHardshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_adjust_repayment_hardship is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/adv_adjust_repayment_input_0".equals(tag)) {
          return new AdjustRepaymentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_adjust_repayment_input is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/adv_adjust_repayment_receipt_0".equals(tag)) {
          return new AdjustRepaymentReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_adjust_repayment_receipt is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/adv_adjust_repayment_review_submit_0".equals(tag)) {
          return new AdjustRepaymentReviewSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_adjust_repayment_review_submit is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/adv_advance_type_0".equals(tag)) {
          return new AdvanceTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_advance_type is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/adv_advance_type_ineligible_msg_0".equals(tag)) {
          return new AdvanceTypeIneligibleMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_advance_type_ineligible_msg is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/adv_affordability_amount_0".equals(tag)) {
          return new AffordabilityAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_affordability_amount is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/adv_affordability_amount_input_0".equals(tag)) {
          return new AffordabilityAmountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_affordability_amount_input is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/adv_affordability_amount_title_0".equals(tag)) {
          return new AffordabilityAmountTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_affordability_amount_title is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/adv_affordability_card_0".equals(tag)) {
          return new AffordabilityCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_affordability_card is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/adv_affordability_question_0".equals(tag)) {
          return new AffordabilityQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_affordability_question is invalid. Received: " + tag);
      }
      // The exception message pairs the expected layout name with the received tag, so an index in
      // layoutIndexById pointing at the wrong case shows up as one layout name beside another
      // layout's tag.
      case  18: {
        if ("layout/adv_amount_0".equals(tag)) {
          return new AmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_amount is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/adv_amount_card_0".equals(tag)) {
          return new AmountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_amount_card is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/adv_amount_input_0".equals(tag)) {
          return new AmountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_amount_input is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/adv_amount_range_0".equals(tag)) {
          return new AmountRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_amount_range is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/adv_amount_title_0".equals(tag)) {
          return new AmountTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_amount_title is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/adv_apply_summary_0".equals(tag)) {
          return new ApplySummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_apply_summary is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/adv_bottom_sheet_message_0".equals(tag)) {
          return new BottomSheetMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_bottom_sheet_message is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/adv_confirm_submit_0".equals(tag)) {
          return new ConfirmSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_confirm_submit is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/adv_details_advance_amount_0".equals(tag)) {
          return new DetailsAdvanceAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_details_advance_amount is invalid. Received: " + tag);
      }
      // Cases 27 and 28 differ only by "first" and "second". Swapping their indexes in
      // layoutIndexById without also swapping these cases would make every view of both layouts
      // throw, since each case accepts only its own tag.
      case  27: {
        if ("layout/adv_details_first_instalment_amount_0".equals(tag)) {
          return new DetailsFirstInstalmentAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_details_first_instalment_amount is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/adv_details_second_instalment_amount_0".equals(tag)) {
          return new DetailsSecondInstalmentAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_details_second_instalment_amount is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/adv_discontinue_0".equals(tag)) {
          return new DiscontinueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_discontinue is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/adv_ftb_regular_advance_card_0".equals(tag)) {
          return new FtbRegularAdvanceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_ftb_regular_advance_card is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/adv_help_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_help is invalid. Received: " + tag);
      }
      // Every constructor receives the component and view exactly as passed into getDataBinder;
      // this class does not read or replace the DataBindingComponent.
      case  32: {
        if ("layout/adv_instalments_card_0".equals(tag)) {
          return new InstalmentsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_instalments_card is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/adv_instalments_one_instalment_answer_0".equals(tag)) {
          return new InstalmentsOneInstalmentAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_instalments_one_instalment_answer is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/adv_instalments_question_0".equals(tag)) {
          return new InstalmentsQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_instalments_question is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/adv_instalments_two_instalments_answer_0".equals(tag)) {
          return new InstalmentsTwoInstalmentsAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_instalments_two_instalments_answer is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/adv_instalments_two_instalments_input_0".equals(tag)) {
          return new InstalmentsTwoInstalmentsInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_instalments_two_instalments_input is invalid. Received: " + tag);
      }
      // Each call constructs a new binding object and nothing is cached in this class, so two
      // calls for the same view produce two separate instances.
      case  37: {
        if ("layout/adv_list_view_item_advance_0".equals(tag)) {
          return new ListViewItemAdvanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_list_view_item_advance is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/adv_list_view_item_past_advance_0".equals(tag)) {
          return new ListViewItemPastAdvanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_list_view_item_past_advance is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/adv_list_view_item_payment_option_0".equals(tag)) {
          return new ListViewItemPaymentOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_list_view_item_payment_option is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/adv_list_view_item_transaction_history_0".equals(tag)) {
          return new ListViewItemTransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_list_view_item_transaction_history is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/adv_make_a_payment_0".equals(tag)) {
          return new MakeAPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_make_a_payment is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/adv_map_creditcard_receipt_0".equals(tag)) {
          return new MapCreditcardReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_map_creditcard_receipt is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/adv_map_input_0".equals(tag)) {
          return new MapInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_map_input is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/adv_map_ipp_0".equals(tag)) {
          return new MapIppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_map_ipp is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/adv_map_payment_options_0".equals(tag)) {
          return new MapPaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_map_payment_options is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/adv_map_postbillpay_nextsteps_0".equals(tag)) {
          return new MapPostbillpayNextstepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_map_postbillpay_nextsteps is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/adv_ndis_input_0".equals(tag)) {
          return new NdisInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_ndis_input is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/adv_not_eligible_0".equals(tag)) {
          return new NotEligibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_not_eligible is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/adv_payment_statement_0".equals(tag)) {
          return new PaymentStatementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_payment_statement is invalid. Received: " + tag);
      }
      // Index 50 is the last one in the first group, because (50 - 1) / 50 = 0; the next layout,
      // adv_review with index 51, is built in createBindingSecondGroup.
      case  50: {
        if ("layout/adv_receipt_card_0".equals(tag)) {
          return new ReceiptCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_receipt_card is invalid. Received: " + tag);
      }
    }
    // getDataBinder never passes an index outside 1 to 50 here, so this is reached only by a
    // direct caller, who gets null rather than an exception.
    return null;
  }

  /**
   * Handles indexes 51 to 62 with the same exact tag test as the first group. Group index 1 covers
   * 51 to 100, so an index from 63 to 100 would also arrive here and find no case.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 opens this group because (51 - 1) / 50 = 1; a case for 51 placed in the first
      // group's switch would never be reached, since getDataBinder sends 51 only here.
      case  51: {
        if ("layout/adv_review_0".equals(tag)) {
          return new ReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_review is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/adv_start_date_0".equals(tag)) {
          return new StartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_start_date is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/adv_task_locked_0".equals(tag)) {
          return new TaskLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_task_locked is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/adv_text_field_item_0".equals(tag)) {
          return new TextFieldItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_text_field_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/adv_transaction_history_0".equals(tag)) {
          return new TransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_transaction_history is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/adv_view_content_0".equals(tag)) {
          return new ViewContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_content is invalid. Received: " + tag);
      }
      // Cases 57 and 58, like 59 and 60 and 61 and 62, differ only by a suffix before "_0", so
      // each pair depends on the exact comparison to keep the two layouts apart.
      case  57: {
        if ("layout/adv_view_details_0".equals(tag)) {
          return new ViewDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_details is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/adv_view_details_page_0".equals(tag)) {
          return new ViewDetailsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_details_page is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/adv_view_header_0".equals(tag)) {
          return new ViewHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_header is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/adv_view_header_card_0".equals(tag)) {
          return new ViewHeaderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_header_card is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/adv_view_summary_0".equals(tag)) {
          return new ViewSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_summary is invalid. Received: " + tag);
      }
      // Index 62 is the highest in layoutIndexById; a layout given index 63 needs its case in this
      // switch, not the first.
      case  62: {
        if ("layout/adv_view_summary_page_0".equals(tag)) {
          return new ViewSummaryPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adv_view_summary_page is invalid. Received: " + tag);
      }
    }
    // Reached for indexes 63 to 100 sent here by getDataBinder, or for any index outside 51 to 62
    // passed directly.
    return null;
  }

  /**
   * Maps a root-view tag string back to a layout id. A null tag returns 0 before the map is
   * touched, and a tag missing from LayoutIdMap also returns 0, so 0 means the tag is not one of
   * this mapper's layouts. Example: "layout/adv_help_0" gives LayoutIds.ADV_HELP, which
   * layoutIndexById turns into 31 inside getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // The null test has to come before unboxing; returning tmpVal as an int when the key is absent
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a numeric binding variable id, for example 47 gives "model" and 0 gives
   * "_all". SparseArray.get returns null for an id outside 0 to 88, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String localizedId = BrIdMap.brNames.get(localId);
    return localizedId;
  }

  /**
   * Lists two other mappers that cover layouts and ids this one lacks: the data binding library's
   * base adapters mapper and the mapper of the sibling core package. Fresh instances are created
   * on every call, so callers do not share the list or its entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, base adapters first and the core package
    // second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names keyed by numeric id; in this class only
   * convertBrIdToString reads it.
   */
  public static class BrIdMap {
    /**
     * Ids run densely from 0 to 88, 89 entries matching the initial capacity, and after "_all" the
     * names are in alphabetical order.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(89);
    static {
      // Id 0 is "_all", which in the data binding library stands for all properties at once rather
      // than for one variable.
      brNames.put(0, "_all");
      brNames.put(1, "background");
      brNames.put(2, "backgroundColor");
      brNames.put(3, "backgroundDrawable");
      brNames.put(4, "button");
      brNames.put(5, "checkCharacter");
      brNames.put(6, "checkColor");
      brNames.put(7, "checked");
      brNames.put(8, "checkedBackgroundColor");
      brNames.put(9, "clickListener");
      brNames.put(10, "colour");
      brNames.put(11, "data");
      brNames.put(12, "dataAsString");
      brNames.put(13, "date");
      brNames.put(14, "description");
      brNames.put(15, "dialog");
      brNames.put(16, "documentsEmptyVisibility");
      brNames.put(17, "enabled");
      brNames.put(18, "entries");
      brNames.put(19, "error");
      brNames.put(20, "errorVisibility");
      brNames.put(21, "errorVisible");
      brNames.put(22, "heading");
      brNames.put(23, "headingVisibility");
      brNames.put(24, "hidden");
      brNames.put(25, "hint");
      brNames.put(26, "icon");
      brNames.put(27, "iconColor");
      brNames.put(28, "iconVisible");
      brNames.put(29, "index");
      brNames.put(30, "indexMultiTextOptionsEntries");
      brNames.put(31, "invalid");
      brNames.put(32, "isDocumentsEmpty");
      brNames.put(33, "isLettersEmpty");
      brNames.put(34, "itemClicked");
      brNames.put(35, "label");
      brNames.put(36, "labelTextColour");
      brNames.put(37, "labelVisibility");
      brNames.put(38, "labels");
      brNames.put(39, "leftButton");
      brNames.put(40, "leftLabel");
      brNames.put(41, "leftText");
      brNames.put(42, "loadingVisibility");
      brNames.put(43, "maxLength");
      brNames.put(44, "menuIcon");
      brNames.put(45, "message");
      brNames.put(46, "messageVisibility");
      brNames.put(47, "model");
      brNames.put(48, "multiple");
      brNames.put(49, "nonCheckedBackgroundColor");
      brNames.put(50, "notLoadingVisibility");
      brNames.put(51, "onEditDone");
      brNames.put(52, "options");
      brNames.put(53, "paddingLeft");
      brNames.put(54, "paddingRight");
      brNames.put(55, "pages");
      brNames.put(56, "parentLabel");
      brNames.put(57, "placeholder");
      brNames.put(58, "previewBitmap");
      brNames.put(59, "progress");
      brNames.put(60, "readOnly");
      brNames.put(61, "rightButton");
      brNames.put(62, "rightLabel");
      brNames.put(63, "rightText");
      brNames.put(64, "rowOne");
      brNames.put(65, "rowThree");
      brNames.put(66, "rowTwo");
      brNames.put(67, "selected");
      brNames.put(68, "selectedItemPosition");
      brNames.put(69, "selectedValues");
      brNames.put(70, "statusText");
      brNames.put(71, "styledLabel");
      brNames.put(72, "styledLabelVisibility");
      brNames.put(73, "styledSubtext");
      brNames.put(74, "styledSubtextVisibility");
      brNames.put(75, "subLabels");
      brNames.put(76, "subheading");
      brNames.put(77, "tempData");
      brNames.put(78, "textColor");
      brNames.put(79, "textSize");
      brNames.put(80, "textStyle");
      brNames.put(81, "tickTextSize");
      brNames.put(82, "title");
      brNames.put(83, "titleVisibility");
      brNames.put(84, "type");
      brNames.put(85, "value");
      brNames.put(86, "values");
      brNames.put(87, "visibility");
      brNames.put(88, "visible");
    }
  }

  /**
   * Static table from root-view tag strings to layout ids, read by getLayoutId; it holds the same
   * 62 tag strings the group methods compare against, listed in the same order as layoutIndexById.
   */
  public static class LayoutIdMap {
    /**
     * Each key must be exactly the string its layout's case accepts. A key that differed would let
     * getLayoutId return a layout id whose view tag getDataBinder then rejects with
     * IllegalArgumentException.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(62);
    static {
      // Every key here is distinct, so no put replaces an earlier entry; a repeated key would keep
      // only the layout id of the later put.
      layoutIdsByTag.put("layout/adv_activities_input_0", LayoutIds.ADV_ACTIVITIES_INPUT);
      layoutIdsByTag.put("layout/adv_activity_0", LayoutIds.ADV_ACTIVITY);
      layoutIdsByTag.put("layout/adv_activity_advances_0", LayoutIds.ADV_ACTIVITY_ADVANCES);
      layoutIdsByTag.put("layout/adv_activity_continuation_input_0", LayoutIds.ADV_ACTIVITY_CONTINUATION_INPUT);
      layoutIdsByTag.put("layout/adv_activity_readonly_0", LayoutIds.ADV_ACTIVITY_READONLY);
      layoutIdsByTag.put("layout/adv_adjust_repayment_0", LayoutIds.ADV_ADJUST_REPAYMENT);
      layoutIdsByTag.put("layout/adv_adjust_repayment_hardship_0", LayoutIds.ADV_ADJUST_REPAYMENT_HARDSHIP);
      layoutIdsByTag.put("layout/adv_adjust_repayment_input_0", LayoutIds.ADV_ADJUST_REPAYMENT_INPUT);
      layoutIdsByTag.put("layout/adv_adjust_repayment_receipt_0", LayoutIds.ADV_ADJUST_REPAYMENT_RECEIPT);
      layoutIdsByTag.put("layout/adv_adjust_repayment_review_submit_0", LayoutIds.ADV_ADJUST_REPAYMENT_REVIEW_SUBMIT);
      layoutIdsByTag.put("layout/adv_advance_type_0", LayoutIds.ADV_ADVANCE_TYPE);
      layoutIdsByTag.put("layout/adv_advance_type_ineligible_msg_0", LayoutIds.ADV_ADVANCE_TYPE_INELIGIBLE_MSG);
      layoutIdsByTag.put("layout/adv_affordability_amount_0", LayoutIds.ADV_AFFORDABILITY_AMOUNT);
      layoutIdsByTag.put("layout/adv_affordability_amount_input_0", LayoutIds.ADV_AFFORDABILITY_AMOUNT_INPUT);
      layoutIdsByTag.put("layout/adv_affordability_amount_title_0", LayoutIds.ADV_AFFORDABILITY_AMOUNT_TITLE);
      layoutIdsByTag.put("layout/adv_affordability_card_0", LayoutIds.ADV_AFFORDABILITY_CARD);
      layoutIdsByTag.put("layout/adv_affordability_question_0", LayoutIds.ADV_AFFORDABILITY_QUESTION);
      layoutIdsByTag.put("layout/adv_amount_0", LayoutIds.ADV_AMOUNT);
      layoutIdsByTag.put("layout/adv_amount_card_0", LayoutIds.ADV_AMOUNT_CARD);
      layoutIdsByTag.put("layout/adv_amount_input_0", LayoutIds.ADV_AMOUNT_INPUT);
      layoutIdsByTag.put("layout/adv_amount_range_0", LayoutIds.ADV_AMOUNT_RANGE);
      layoutIdsByTag.put("layout/adv_amount_title_0", LayoutIds.ADV_AMOUNT_TITLE);
      layoutIdsByTag.put("layout/adv_apply_summary_0", LayoutIds.ADV_APPLY_SUMMARY);
      layoutIdsByTag.put("layout/adv_bottom_sheet_message_0", LayoutIds.ADV_BOTTOM_SHEET_MESSAGE);
      layoutIdsByTag.put("layout/adv_confirm_submit_0", LayoutIds.ADV_CONFIRM_SUBMIT);
      layoutIdsByTag.put("layout/adv_details_advance_amount_0", LayoutIds.ADV_DETAILS_ADVANCE_AMOUNT);
      layoutIdsByTag.put("layout/adv_details_first_instalment_amount_0", LayoutIds.ADV_DETAILS_FIRST_INSTALMENT_AMOUNT);
      layoutIdsByTag.put("layout/adv_details_second_instalment_amount_0", LayoutIds.ADV_DETAILS_SECOND_INSTALMENT_AMOUNT);
      layoutIdsByTag.put("layout/adv_discontinue_0", LayoutIds.ADV_DISCONTINUE);
      layoutIdsByTag.put("layout/adv_ftb_regular_advance_card_0", LayoutIds.ADV_FTB_REGULAR_ADVANCE_CARD);
      layoutIdsByTag.put("layout/adv_help_0", LayoutIds.ADV_HELP);
      layoutIdsByTag.put("layout/adv_instalments_card_0", LayoutIds.ADV_INSTALMENTS_CARD);
      layoutIdsByTag.put("layout/adv_instalments_one_instalment_answer_0", LayoutIds.ADV_INSTALMENTS_ONE_INSTALMENT_ANSWER);
      layoutIdsByTag.put("layout/adv_instalments_question_0", LayoutIds.ADV_INSTALMENTS_QUESTION);
      layoutIdsByTag.put("layout/adv_instalments_two_instalments_answer_0", LayoutIds.ADV_INSTALMENTS_TWO_INSTALMENTS_ANSWER);
      layoutIdsByTag.put("layout/adv_instalments_two_instalments_input_0", LayoutIds.ADV_INSTALMENTS_TWO_INSTALMENTS_INPUT);
      layoutIdsByTag.put("layout/adv_list_view_item_advance_0", LayoutIds.ADV_LIST_VIEW_ITEM_ADVANCE);
      layoutIdsByTag.put("layout/adv_list_view_item_past_advance_0", LayoutIds.ADV_LIST_VIEW_ITEM_PAST_ADVANCE);
      layoutIdsByTag.put("layout/adv_list_view_item_payment_option_0", LayoutIds.ADV_LIST_VIEW_ITEM_PAYMENT_OPTION);
      layoutIdsByTag.put("layout/adv_list_view_item_transaction_history_0", LayoutIds.ADV_LIST_VIEW_ITEM_TRANSACTION_HISTORY);
      layoutIdsByTag.put("layout/adv_make_a_payment_0", LayoutIds.ADV_MAKE_A_PAYMENT);
      layoutIdsByTag.put("layout/adv_map_creditcard_receipt_0", LayoutIds.ADV_MAP_CREDITCARD_RECEIPT);
      layoutIdsByTag.put("layout/adv_map_input_0", LayoutIds.ADV_MAP_INPUT);
      layoutIdsByTag.put("layout/adv_map_ipp_0", LayoutIds.ADV_MAP_IPP);
      layoutIdsByTag.put("layout/adv_map_payment_options_0", LayoutIds.ADV_MAP_PAYMENT_OPTIONS);
      layoutIdsByTag.put("layout/adv_map_postbillpay_nextsteps_0", LayoutIds.ADV_MAP_POSTBILLPAY_NEXTSTEPS);
      layoutIdsByTag.put("layout/adv_ndis_input_0", LayoutIds.ADV_NDIS_INPUT);
      layoutIdsByTag.put("layout/adv_not_eligible_0", LayoutIds.ADV_NOT_ELIGIBLE);
      layoutIdsByTag.put("layout/adv_payment_statement_0", LayoutIds.ADV_PAYMENT_STATEMENT);
      layoutIdsByTag.put("layout/adv_receipt_card_0", LayoutIds.ADV_RECEIPT_CARD);
      // "layout/adv_review_0" is the first tag whose layout has index 51 and is therefore built by
      // createBindingSecondGroup; the order of these puts does not affect HashMap lookups.
      layoutIdsByTag.put("layout/adv_review_0", LayoutIds.ADV_REVIEW);
      layoutIdsByTag.put("layout/adv_start_date_0", LayoutIds.ADV_START_DATE);
      layoutIdsByTag.put("layout/adv_task_locked_0", LayoutIds.ADV_TASK_LOCKED);
      layoutIdsByTag.put("layout/adv_text_field_item_0", LayoutIds.ADV_TEXT_FIELD_ITEM);
      layoutIdsByTag.put("layout/adv_transaction_history_0", LayoutIds.ADV_TRANSACTION_HISTORY);
      layoutIdsByTag.put("layout/adv_view_content_0", LayoutIds.ADV_VIEW_CONTENT);
      layoutIdsByTag.put("layout/adv_view_details_0", LayoutIds.ADV_VIEW_DETAILS);
      layoutIdsByTag.put("layout/adv_view_details_page_0", LayoutIds.ADV_VIEW_DETAILS_PAGE);
      layoutIdsByTag.put("layout/adv_view_header_0", LayoutIds.ADV_VIEW_HEADER);
      layoutIdsByTag.put("layout/adv_view_header_card_0", LayoutIds.ADV_VIEW_HEADER_CARD);
      layoutIdsByTag.put("layout/adv_view_summary_0", LayoutIds.ADV_VIEW_SUMMARY);
      // Last of the 62 tags; its string must stay identical to the one case 62 compares against,
      // or views of that layout are recognized here but rejected there.
      layoutIdsByTag.put("layout/adv_view_summary_page_0", LayoutIds.ADV_VIEW_SUMMARY_PAGE);
    }
  }
}
