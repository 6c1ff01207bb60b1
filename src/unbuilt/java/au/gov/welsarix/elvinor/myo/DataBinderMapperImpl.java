/*
 * Resolves a layout resource id plus an inflated root view into the matching data-binding class
 * for this feature package. It also answers reverse lookups: layout tags to layout ids, and
 * numeric binding-property ids to property names. Three static tables drive it: layoutIds turns a
 * resource id into a case number from 1 to 33 for the switch in getDataBinder, LayoutTagLookup
 * turns a root view's tag string back into a resource id, and BrIdLookup turns a property id into
 * its name. The tag literals checked in getDataBinder and the keys of LayoutTagLookup must stay
 * identical, and both tables must list the same 33 layouts. collectDependencies hands the binding
 * framework two further mappers to consult alongside this one.
 */
package au.gov.welsarix.elvinor.myo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.module.debt.myo.MyoLayoutIds;
import generated.app.module.debt.myo.databinding.MyoFragmentMakePaymentReceiptBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentRepaymentHistoryBinding;
import generated.app.module.debt.myo.databinding.MyoActivityBinding;
import generated.app.module.debt.myo.databinding.MyoDebtDetailStatusBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementAmountBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentRepaymentHistoryFilteredBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementBankDetailsBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentRepaymentHistorySearchBinding;
import generated.app.module.debt.myo.databinding.MyoDebtSummaryItemMessageBoxBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementBenefitTypeBinding;
import generated.app.module.debt.myo.databinding.MyoLabelTextAdapterItemViewBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentActionOverduePaymentBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementBinding;
import generated.app.module.debt.myo.databinding.MyoOptionListQuestionViewBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentCeasePaymentArrangementBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementDateBinding;
import generated.app.module.debt.myo.databinding.MyoPaymentOptionItemBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentDebtDetailBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementDeclarationBinding;
import generated.app.module.debt.myo.databinding.MyoPrimarySecondaryButtonsBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentDebtSummaryBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementFrequencyBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentEditPaymentArrangementBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementHvdtBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentLandingBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentMakePaymentAmountBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementReceiptBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentMakePaymentCardDetailIppBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementReviewBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentMakePaymentNextStepBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementTypeBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentMakePaymentOptionsBinding;
import generated.app.module.debt.myo.databinding.MyoFragmentPaymentArrangementViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup here returns null or 0 when a layout id, tag or property id is not in its tables. It
 * throws only when the layout is recognised but the root view's tag is missing, or, in the
 * single-view getDataBinder, does not match the expected literal.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal case numbers used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Case numbers run densely from 1 to 33, in the alphabetical order of the layout names. 0 is
    // kept free because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
    // as a layout that is not handled here. A new layout needs the next free number here, a
    // matching case in getDataBinder and an entry in LayoutTagLookup.
    layoutIds.put(MyoLayoutIds.myo_activity, 1);
    layoutIds.put(MyoLayoutIds.myo_debt_detail_status, 2);
    layoutIds.put(MyoLayoutIds.myo_debt_summary_item_message_box, 3);
    layoutIds.put(MyoLayoutIds.myo_fragment_action_overdue_payment, 4);
    layoutIds.put(MyoLayoutIds.myo_fragment_cease_payment_arrangement, 5);
    layoutIds.put(MyoLayoutIds.myo_fragment_debt_detail, 6);
    layoutIds.put(MyoLayoutIds.myo_fragment_debt_summary, 7);
    layoutIds.put(MyoLayoutIds.myo_fragment_edit_payment_arrangement, 8);
    layoutIds.put(MyoLayoutIds.myo_fragment_landing, 9);
    layoutIds.put(MyoLayoutIds.myo_fragment_make_payment_amount, 10);
    layoutIds.put(MyoLayoutIds.myo_fragment_make_payment_card_detail_ipp, 11);
    layoutIds.put(MyoLayoutIds.myo_fragment_make_payment_next_step, 12);
    layoutIds.put(MyoLayoutIds.myo_fragment_make_payment_options, 13);
    layoutIds.put(MyoLayoutIds.myo_fragment_make_payment_receipt, 14);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement, 15);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_amount, 16);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_bank_details, 17);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_benefit_type, 18);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_date, 19);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_declaration, 20);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_frequency, 21);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_hvdt, 22);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_receipt, 23);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_review, 24);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_type, 25);
    layoutIds.put(MyoLayoutIds.myo_fragment_payment_arrangement_view, 26);
    layoutIds.put(MyoLayoutIds.myo_fragment_repayment_history, 27);
    layoutIds.put(MyoLayoutIds.myo_fragment_repayment_history_filtered, 28);
    layoutIds.put(MyoLayoutIds.myo_fragment_repayment_history_search, 29);
    layoutIds.put(MyoLayoutIds.myo_label_text_adapter_item_view, 30);
    layoutIds.put(MyoLayoutIds.myo_option_list_question_view, 31);
    layoutIds.put(MyoLayoutIds.myo_payment_option_item, 32);
    // This is the 33rd entry, which matches the initial capacity passed to the SparseIntArray, so
    // the array fills without having to grow.
    layoutIds.put(MyoLayoutIds.myo_primary_secondary_buttons, 33);
  }

  /**
   * Returns the mappers this one depends on: the androidx base-adapters mapper and the core
   * package's mapper. The data-binding framework consults these as well as this mapper, so layouts
   * and property ids held in their tables are resolved by them. A fresh instance of each is
   * created on every call, and the 2 passed to the list is only its initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is first translated to
   * a case number. If the layout is not in layoutIds, the method returns null without reading the
   * view. Otherwise the root view's tag must equal the exact string expected for that layout, and
   * the binding is constructed from the component and that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id it does not hold, so a layout id from elsewhere
    // produces 0 and falls through to the final return of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any positive number means the layout is listed in layoutIds. The switch below has a case for
    // every value that layoutIds holds.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so views whose layouts
      // are not listed are never required to carry a tag.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag cannot be matched against its expected literal.
      // That case throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a fixed string literal with the tag as argument, so a tag that
      // is not a String simply fails the match and reaches that case's throw. Example: layoutId
      // myo_fragment_landing gives case 9. A root tagged "layout/myo_fragment_landing_0" yields a
      // MyoFragmentLandingBinding, while a root tagged "layout/myo_activity_0" reaches the throw
      // in case 9 with that tag in the message.
      switch(localizedLayoutId) {
        case 1: {
          // This literal must equal the LayoutTagLookup key for the same layout. Then getLayoutId
          // on this tag returns the very layout id that selects this case.
          if ("layout/myo_activity_0".equals(tag)) {
            return new MyoActivityBinding(component, view);
          }
          // A tag that is present but different means the view and the layoutId disagree. The
          // message names the expected layout and echoes the tag that was received.
          throw new IllegalArgumentException("The tag for myo_activity is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/myo_debt_detail_status_0".equals(tag)) {
            return new MyoDebtDetailStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_debt_detail_status is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/myo_debt_summary_item_message_box_0".equals(tag)) {
            return new MyoDebtSummaryItemMessageBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_debt_summary_item_message_box is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/myo_fragment_action_overdue_payment_0".equals(tag)) {
            return new MyoFragmentActionOverduePaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_action_overdue_payment is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/myo_fragment_cease_payment_arrangement_0".equals(tag)) {
            return new MyoFragmentCeasePaymentArrangementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_cease_payment_arrangement is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/myo_fragment_debt_detail_0".equals(tag)) {
            return new MyoFragmentDebtDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_debt_detail is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/myo_fragment_debt_summary_0".equals(tag)) {
            return new MyoFragmentDebtSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_debt_summary is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/myo_fragment_edit_payment_arrangement_0".equals(tag)) {
            return new MyoFragmentEditPaymentArrangementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_edit_payment_arrangement is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/myo_fragment_landing_0".equals(tag)) {
            return new MyoFragmentLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_landing is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/myo_fragment_make_payment_amount_0".equals(tag)) {
            return new MyoFragmentMakePaymentAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_make_payment_amount is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/myo_fragment_make_payment_card_detail_ipp_0".equals(tag)) {
            return new MyoFragmentMakePaymentCardDetailIppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_make_payment_card_detail_ipp is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/myo_fragment_make_payment_next_step_0".equals(tag)) {
            return new MyoFragmentMakePaymentNextStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_make_payment_next_step is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/myo_fragment_make_payment_options_0".equals(tag)) {
            return new MyoFragmentMakePaymentOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_make_payment_options is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/myo_fragment_make_payment_receipt_0".equals(tag)) {
            return new MyoFragmentMakePaymentReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_make_payment_receipt is invalid. Received: " + tag);
        }
        // Cases 15 to 26 share the stem "layout/myo_fragment_payment_arrangement", but equals
        // compares the whole string. A tag from any of cases 16 to 26 therefore never satisfies
        // case 15, and the reverse holds as well.
        case 15: {
          if ("layout/myo_fragment_payment_arrangement_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/myo_fragment_payment_arrangement_amount_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_amount is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/myo_fragment_payment_arrangement_bank_details_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementBankDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_bank_details is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/myo_fragment_payment_arrangement_benefit_type_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementBenefitTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_benefit_type is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/myo_fragment_payment_arrangement_date_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_date is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/myo_fragment_payment_arrangement_declaration_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementDeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_declaration is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/myo_fragment_payment_arrangement_frequency_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementFrequencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_frequency is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/myo_fragment_payment_arrangement_hvdt_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementHvdtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_hvdt is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/myo_fragment_payment_arrangement_receipt_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_receipt is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/myo_fragment_payment_arrangement_review_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_review is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/myo_fragment_payment_arrangement_type_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_type is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/myo_fragment_payment_arrangement_view_0".equals(tag)) {
            return new MyoFragmentPaymentArrangementViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_payment_arrangement_view is invalid. Received: " + tag);
        }
        // Cases 27 to 29 share the stem "layout/myo_fragment_repayment_history" in the same way.
        // Only the full literal selects each binding, so a filtered or search tag here throws.
        case 27: {
          if ("layout/myo_fragment_repayment_history_0".equals(tag)) {
            return new MyoFragmentRepaymentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_repayment_history is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/myo_fragment_repayment_history_filtered_0".equals(tag)) {
            return new MyoFragmentRepaymentHistoryFilteredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_repayment_history_filtered is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/myo_fragment_repayment_history_search_0".equals(tag)) {
            return new MyoFragmentRepaymentHistorySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_fragment_repayment_history_search is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/myo_label_text_adapter_item_view_0".equals(tag)) {
            return new MyoLabelTextAdapterItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_label_text_adapter_item_view is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/myo_option_list_question_view_0".equals(tag)) {
            return new MyoOptionListQuestionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_option_list_question_view is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/myo_payment_option_item_0".equals(tag)) {
            return new MyoPaymentOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_payment_option_item is invalid. Received: " + tag);
        }
        // 33 is the highest number stored in layoutIds. A number without a case would skip the
        // whole switch and reach the final return of null rather than an exception.
        case 33: {
          if ("layout/myo_primary_secondary_buttons_0".equals(tag)) {
            return new MyoPrimarySecondaryButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myo_primary_secondary_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from layoutIds, because every existing case either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts built from several root views. A null or empty array returns null at once.
   * For a layout listed in layoutIds it still requires the first root to carry a tag, but after
   * that check it returns null on every path, since no case here constructs a binding from several
   * roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that the views[0] read below can never index into an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so a layout id absent from layoutIds
    // yields 0, skips the tag check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected. The other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root view's tag string to its layout
   * resource id through LayoutTagLookup. Both a null tag and an unknown tag give 0, which is the
   * same not-found value that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup, so the lookup below is only ever given a real key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTagToId.get(tag);
    // The Integer is unboxed only when it is non-null. Unboxing the null returned for an unknown
    // tag would throw NullPointerException. Example: "layout/myo_fragment_debt_summary_0" returns
    // MyoLayoutIds.myo_fragment_debt_summary, while "layout/other_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into its name through BrIdLookup. Ids from 0 to 128 are
   * filled. Any other id, including negatives, gives null, because SparseArray.get returns null
   * for a missing key. Example: 10 gives "bsb" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name is returned as stored. No fallback string is substituted for a missing id.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the tag-to-layout table in a nested static class. Its static initialiser runs the first
   * time getLayoutId reaches the map, not when the outer class is loaded.
   */
  public static class LayoutTagLookup {
    /**
     * The map is public and mutable. With 33 entries and HashMap's default load factor of 0.75, a
     * requested capacity of 33 is rounded up to a table of 64 buckets, so every entry fits without
     * a resize.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(33);

    static {
      // Each key is exactly the literal compared in the matching getDataBinder case, and each
      // value is the same resource id that layoutIds maps. Editing one table without the others
      // breaks the round trip from tag to layout id to case to binding.
      layoutTagToId.put("layout/myo_activity_0", MyoLayoutIds.myo_activity);
      layoutTagToId.put("layout/myo_debt_detail_status_0", MyoLayoutIds.myo_debt_detail_status);
      layoutTagToId.put("layout/myo_debt_summary_item_message_box_0", MyoLayoutIds.myo_debt_summary_item_message_box);
      layoutTagToId.put("layout/myo_fragment_action_overdue_payment_0", MyoLayoutIds.myo_fragment_action_overdue_payment);
      layoutTagToId.put("layout/myo_fragment_cease_payment_arrangement_0", MyoLayoutIds.myo_fragment_cease_payment_arrangement);
      layoutTagToId.put("layout/myo_fragment_debt_detail_0", MyoLayoutIds.myo_fragment_debt_detail);
      layoutTagToId.put("layout/myo_fragment_debt_summary_0", MyoLayoutIds.myo_fragment_debt_summary);
      layoutTagToId.put("layout/myo_fragment_edit_payment_arrangement_0", MyoLayoutIds.myo_fragment_edit_payment_arrangement);
      layoutTagToId.put("layout/myo_fragment_landing_0", MyoLayoutIds.myo_fragment_landing);
      layoutTagToId.put("layout/myo_fragment_make_payment_amount_0", MyoLayoutIds.myo_fragment_make_payment_amount);
      layoutTagToId.put("layout/myo_fragment_make_payment_card_detail_ipp_0", MyoLayoutIds.myo_fragment_make_payment_card_detail_ipp);
      layoutTagToId.put("layout/myo_fragment_make_payment_next_step_0", MyoLayoutIds.myo_fragment_make_payment_next_step);
      layoutTagToId.put("layout/myo_fragment_make_payment_options_0", MyoLayoutIds.myo_fragment_make_payment_options);
      layoutTagToId.put("layout/myo_fragment_make_payment_receipt_0", MyoLayoutIds.myo_fragment_make_payment_receipt);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_0", MyoLayoutIds.myo_fragment_payment_arrangement);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_amount_0", MyoLayoutIds.myo_fragment_payment_arrangement_amount);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_bank_details_0", MyoLayoutIds.myo_fragment_payment_arrangement_bank_details);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_benefit_type_0", MyoLayoutIds.myo_fragment_payment_arrangement_benefit_type);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_date_0", MyoLayoutIds.myo_fragment_payment_arrangement_date);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_declaration_0", MyoLayoutIds.myo_fragment_payment_arrangement_declaration);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_frequency_0", MyoLayoutIds.myo_fragment_payment_arrangement_frequency);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_hvdt_0", MyoLayoutIds.myo_fragment_payment_arrangement_hvdt);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_receipt_0", MyoLayoutIds.myo_fragment_payment_arrangement_receipt);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_review_0", MyoLayoutIds.myo_fragment_payment_arrangement_review);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_type_0", MyoLayoutIds.myo_fragment_payment_arrangement_type);
      layoutTagToId.put("layout/myo_fragment_payment_arrangement_view_0", MyoLayoutIds.myo_fragment_payment_arrangement_view);
      layoutTagToId.put("layout/myo_fragment_repayment_history_0", MyoLayoutIds.myo_fragment_repayment_history);
      layoutTagToId.put("layout/myo_fragment_repayment_history_filtered_0", MyoLayoutIds.myo_fragment_repayment_history_filtered);
      layoutTagToId.put("layout/myo_fragment_repayment_history_search_0", MyoLayoutIds.myo_fragment_repayment_history_search);
      layoutTagToId.put("layout/myo_label_text_adapter_item_view_0", MyoLayoutIds.myo_label_text_adapter_item_view);
      layoutTagToId.put("layout/myo_option_list_question_view_0", MyoLayoutIds.myo_option_list_question_view);
      layoutTagToId.put("layout/myo_payment_option_item_0", MyoLayoutIds.myo_payment_option_item);
      // This is the 33rd entry, one for each case in getDataBinder and each entry in layoutIds.
      layoutTagToId.put("layout/myo_primary_secondary_buttons_0", MyoLayoutIds.myo_primary_secondary_buttons);
    }
  }

  /**
   * Uses the same lazy nested-class pattern as LayoutTagLookup. Only convertBrIdToString reads it.
   */
  public static class BrIdLookup {
    /**
     * The ids are dense from 0 to 128, so 129 slots hold them exactly. SparseArray keeps its keys
     * sorted and finds them by binary search.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(129);

    static {
      // Id 0 is "_all". The names are sorted in ASCII order, so an uppercase letter sorts before
      // any lowercase one: "labelVisibility" at 57 precedes "labels" at 58, and "subLabels" at 108
      // precedes "subheading" at 109.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "accountName");
      brIdToName.put(2, "accountNumber");
      brIdToName.put(3, "addPaymentArrangementText");
      brIdToName.put(4, "addPaymentArrangementTitle");
      brIdToName.put(5, "amountSelect");
      brIdToName.put(6, "background");
      brIdToName.put(7, "backgroundColor");
      brIdToName.put(8, "backgroundDrawable");
      brIdToName.put(9, "bankDetailsText");
      brIdToName.put(10, "bsb");
      brIdToName.put(11, "button");
      brIdToName.put(12, "buttonsModel");
      brIdToName.put(13, "callButton");
      brIdToName.put(14, "checkCharacter");
      brIdToName.put(15, "checkColor");
      brIdToName.put(16, "checked");
      brIdToName.put(17, "checkedBackgroundColor");
      brIdToName.put(18, "clickListener");
      brIdToName.put(19, "closeButton");
      brIdToName.put(20, "colour");
      brIdToName.put(21, "data");
      brIdToName.put(22, "dataAsString");
      brIdToName.put(23, "date");
      brIdToName.put(24, "debtStatusIcon");
      brIdToName.put(25, "debtStatusIconColor");
      brIdToName.put(26, "debtStatusIconColorSec");
      brIdToName.put(27, "debtStatusIconSec");
      brIdToName.put(28, "description");
      brIdToName.put(29, "dialog");
      brIdToName.put(30, "displayIcon");
      brIdToName.put(31, "documentsEmptyVisibility");
      brIdToName.put(32, "enabled");
      brIdToName.put(33, "entries");
      brIdToName.put(34, "error");
      brIdToName.put(35, "errorVisibility");
      brIdToName.put(36, "errorVisible");
      brIdToName.put(37, "fromAmount");
      brIdToName.put(38, "fromDate");
      brIdToName.put(39, "hasDetailsChildren");
      brIdToName.put(40, "hasDirectDebitDetailsChildren");
      brIdToName.put(41, "hasNoResultsText");
      brIdToName.put(42, "heading");
      brIdToName.put(43, "headingVisibility");
      brIdToName.put(44, "hidden");
      brIdToName.put(45, "hint");
      brIdToName.put(46, "icon");
      brIdToName.put(47, "iconColor");
      brIdToName.put(48, "iconVisible");
      brIdToName.put(49, "index");
      brIdToName.put(50, "indexMultiTextOptionsEntries");
      brIdToName.put(51, "invalid");
      brIdToName.put(52, "isDocumentsEmpty");
      brIdToName.put(53, "isLettersEmpty");
      brIdToName.put(54, "itemClicked");
      brIdToName.put(55, "label");
      brIdToName.put(56, "labelTextColour");
      brIdToName.put(57, "labelVisibility");
      brIdToName.put(58, "labels");
      brIdToName.put(59, "leftButton");
      brIdToName.put(60, "leftLabel");
      brIdToName.put(61, "leftText");
      brIdToName.put(62, "listOptions");
      brIdToName.put(63, "loadingVisibility");
      brIdToName.put(64, "maxLength");
      brIdToName.put(65, "menuIcon");
      brIdToName.put(66, "message");
      brIdToName.put(67, "messageVisibility");
      brIdToName.put(68, "model");
      brIdToName.put(69, "multiple");
      brIdToName.put(70, "noResultsText");
      brIdToName.put(71, "nonCheckedBackgroundColor");
      brIdToName.put(72, "notLoadingVisibility");
      brIdToName.put(73, "options");
      brIdToName.put(74, "paddingLeft");
      brIdToName.put(75, "paddingRight");
      brIdToName.put(76, "pages");
      brIdToName.put(77, "parentLabel");
      brIdToName.put(78, "paymentArrangementHVDTAssets");
      brIdToName.put(79, "paymentArrangementHVDTDirectorOrShareholder");
      brIdToName.put(80, "paymentArrangementHVDTSavings");
      brIdToName.put(81, "paymentArrangementHVDTText");
      brIdToName.put(82, "placeholder");
      brIdToName.put(83, "previewBitmap");
      brIdToName.put(84, "primaryButton");
      brIdToName.put(85, "progress");
      brIdToName.put(86, "radioGroupAmount");
      brIdToName.put(87, "radioGroupDate");
      brIdToName.put(88, "readOnly");
      brIdToName.put(89, "rightButton");
      brIdToName.put(90, "rightLabel");
      brIdToName.put(91, "rightText");
      brIdToName.put(92, "rowOne");
      brIdToName.put(93, "rowThree");
      brIdToName.put(94, "rowTwo");
      brIdToName.put(95, "searchButton");
      brIdToName.put(96, "secondaryButton");
      brIdToName.put(97, "selected");
      brIdToName.put(98, "selectedBoolean");
      brIdToName.put(99, "selectedItemPosition");
      brIdToName.put(100, "selectedValues");
      brIdToName.put(101, "spinnerDates");
      brIdToName.put(102, "spinnerDebts");
      brIdToName.put(103, "statusText");
      brIdToName.put(104, "styledLabel");
      brIdToName.put(105, "styledLabelVisibility");
      brIdToName.put(106, "styledSubtext");
      brIdToName.put(107, "styledSubtextVisibility");
      brIdToName.put(108, "subLabels");
      brIdToName.put(109, "subheading");
      brIdToName.put(110, "tempData");
      brIdToName.put(111, "textColor");
      brIdToName.put(112, "textSize");
      brIdToName.put(113, "textStyle");
      brIdToName.put(114, "tickTextSize");
      brIdToName.put(115, "title");
      brIdToName.put(116, "titleVisibility");
      brIdToName.put(117, "toAmount");
      brIdToName.put(118, "toDate");
      brIdToName.put(119, "transactionSelect");
      brIdToName.put(120, "type");
      brIdToName.put(121, "value");
      brIdToName.put(122, "values");
      brIdToName.put(123, "viewArrangementDirectDebitText");
      brIdToName.put(124, "viewArrangementDirectDebitTextVisibility");
      brIdToName.put(125, "viewArrangementMultipleArrangementText");
      brIdToName.put(126, "viewArrangementSummaryText");
      brIdToName.put(127, "visibility");
      // 128 is the highest id, so convertBrIdToString returns null for 129 and above.
      brIdToName.put(128, "visible");
    }
  }
}
