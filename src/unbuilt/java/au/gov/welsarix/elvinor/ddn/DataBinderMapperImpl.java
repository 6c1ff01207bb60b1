/*
 * Resolves the root view of an inflated layout in this feature module to its typed binding class,
 * and translates between layout tags, layout resource ids and bindable property ids. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 28.
 * The switch on that number then checks the root view's tag string and constructs the matching
 * binding, and any id not in the table yields null. getLayoutId goes the other way, from a tag
 * string through InnerLayoutIdLookup back to a resource id, while convertBrIdToString reads
 * property names from InnerBrLookup. All tables are filled once in static initializers and are
 * only read by the methods here.
 */
package au.gov.welsarix.elvinor.ddn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.feature.ddn.ui.LayoutIds;
import app.shared.feature.ddn.ui.binding.DdnCellHistoryBinding;
import app.shared.feature.ddn.ui.binding.DdnCellOrgSearchResultsBinding;
import app.shared.feature.ddn.ui.binding.DdnCellPaymentTypesBinding;
import app.shared.feature.ddn.ui.binding.DdnCellSummaryActionsBinding;
import app.shared.feature.ddn.ui.binding.DdnCellSummaryDetailBinding;
import app.shared.feature.ddn.ui.binding.DdnCellTargetDateBinding;
import app.shared.feature.ddn.ui.binding.DdnCellTopFiveBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentAddDeductionBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentAddTaxDeductionBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentDetailViewBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentEditCentrepayDeductionBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentEditTaxDeductionBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentEntryBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentFirstUseBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentHistoryBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentOrgSearchBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentReceiptBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentReviewAndSubmitBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentStartDateSelectorBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentTargetDateSelectorBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentTaxWhatToPayBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentTaxWhenToPayBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentTopFiveBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentWhatToPayBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentWhenToPayBinding;
import app.shared.feature.ddn.ui.binding.DdnFragmentWhoToPayBinding;
import app.shared.feature.ddn.ui.binding.DdnIncludeReceiptBinding;
import app.shared.feature.ddn.ui.binding.DdnListHeaderSummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 28 layouts appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and an
 * InnerLayoutIdLookup entry whose key equals the tag string that case compares against. A layout
 * that misses the lookup table resolves to null, and one whose case or tag string disagrees is
 * rejected with an invalid-tag exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 without gaps. The code never uses 0 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_DDNCELLHISTORY = 1;

  private static final int LAYOUT_DDNCELLORGSEARCHRESULTS = 2;

  private static final int LAYOUT_DDNCELLPAYMENTTYPES = 3;

  private static final int LAYOUT_DDNCELLSUMMARYACTIONS = 4;

  private static final int LAYOUT_DDNCELLSUMMARYDETAIL = 5;

  private static final int LAYOUT_DDNCELLTARGETDATE = 6;

  private static final int LAYOUT_DDNCELLTOPFIVE = 7;

  private static final int LAYOUT_DDNFRAGMENTADDDEDUCTION = 8;

  private static final int LAYOUT_DDNFRAGMENTADDTAXDEDUCTION = 9;

  private static final int LAYOUT_DDNFRAGMENTDETAILVIEW = 10;

  private static final int LAYOUT_DDNFRAGMENTEDITCENTREPAYDEDUCTION = 11;

  private static final int LAYOUT_DDNFRAGMENTEDITTAXDEDUCTION = 12;

  private static final int LAYOUT_DDNFRAGMENTENTRY = 13;

  private static final int LAYOUT_DDNFRAGMENTFIRSTUSE = 14;

  private static final int LAYOUT_DDNFRAGMENTHISTORY = 15;

  private static final int LAYOUT_DDNFRAGMENTORGSEARCH = 16;

  private static final int LAYOUT_DDNFRAGMENTRECEIPT = 17;

  private static final int LAYOUT_DDNFRAGMENTREVIEWANDSUBMIT = 18;

  private static final int LAYOUT_DDNFRAGMENTSTARTDATESELECTOR = 19;

  private static final int LAYOUT_DDNFRAGMENTTARGETDATESELECTOR = 20;

  private static final int LAYOUT_DDNFRAGMENTTAXWHATTOPAY = 21;

  private static final int LAYOUT_DDNFRAGMENTTAXWHENTOPAY = 22;

  private static final int LAYOUT_DDNFRAGMENTTOPFIVE = 23;

  private static final int LAYOUT_DDNFRAGMENTWHATTOPAY = 24;

  private static final int LAYOUT_DDNFRAGMENTWHENTOPAY = 25;

  private static final int LAYOUT_DDNFRAGMENTWHOTOPAY = 26;

  private static final int LAYOUT_DDNINCLUDERECEIPT = 27;

  private static final int LAYOUT_DDNLISTHEADERSUMMARY = 28;

  /**
   * Maps a layout resource id from LayoutIds to its local number. The capacity of 28 matches the
   * number of puts in the static block below. Being static, it is shared by every instance of the
   * mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // SparseIntArray keeps its keys sorted internally, so the order of these puts does not affect
    // lookups. Two equal resource ids would leave only the later local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_history, LAYOUT_DDNCELLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_org_search_results, LAYOUT_DDNCELLORGSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_payment_types, LAYOUT_DDNCELLPAYMENTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_summary_actions, LAYOUT_DDNCELLSUMMARYACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_summary_detail, LAYOUT_DDNCELLSUMMARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_target_date, LAYOUT_DDNCELLTARGETDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_cell_top_five, LAYOUT_DDNCELLTOPFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_add_deduction, LAYOUT_DDNFRAGMENTADDDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_add_tax_deduction, LAYOUT_DDNFRAGMENTADDTAXDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_detail_view, LAYOUT_DDNFRAGMENTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_edit_centrepay_deduction, LAYOUT_DDNFRAGMENTEDITCENTREPAYDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_edit_tax_deduction, LAYOUT_DDNFRAGMENTEDITTAXDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_entry, LAYOUT_DDNFRAGMENTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_first_use, LAYOUT_DDNFRAGMENTFIRSTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_history, LAYOUT_DDNFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_org_search, LAYOUT_DDNFRAGMENTORGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_receipt, LAYOUT_DDNFRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_review_and_submit, LAYOUT_DDNFRAGMENTREVIEWANDSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_start_date_selector, LAYOUT_DDNFRAGMENTSTARTDATESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_target_date_selector, LAYOUT_DDNFRAGMENTTARGETDATESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_tax_what_to_pay, LAYOUT_DDNFRAGMENTTAXWHATTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_tax_when_to_pay, LAYOUT_DDNFRAGMENTTAXWHENTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_top_five, LAYOUT_DDNFRAGMENTTOPFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_what_to_pay, LAYOUT_DDNFRAGMENTWHATTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_when_to_pay, LAYOUT_DDNFRAGMENTWHENTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_fragment_who_to_pay, LAYOUT_DDNFRAGMENTWHOTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_include_receipt, LAYOUT_DDNINCLUDERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ddn_list_header_summary, LAYOUT_DDNLISTHEADERSUMMARY);
  }

  /**
   * Builds the binding for a single root view in three steps: layout id to local number, presence
   * of a tag, then an exact tag match for that number. Unknown layout ids return null, while known
   * ids with an absent or mismatching tag throw, so a null result never means a bad tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to LayoutIds.ddn_fragment_entry yields 13 and goes on to the
    // tag check. A layout id not put into the table makes get return its default 0, so the block
    // is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a single null check covers every case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag raises a plain RuntimeException, distinct from the IllegalArgumentException
        // thrown below for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string layout/<name>_0 for its own layout. Because equals
      // is called on the literal, a tag that is not a String never matches and reaches the
      // exception, whose message includes the tag's toString.
      switch(localizedLayoutId) {
        case  LAYOUT_DDNCELLHISTORY: {
          // A view tagged layout/ddn_cell_history_0 gets a new DdnCellHistoryBinding over that
          // view and the given component. A tag such as layout/ddn_cell_history_1, or the tag of
          // any other layout, is rejected by the throw below.
          if ("layout/ddn_cell_history_0".equals(tag)) {
            // This method keeps no cache, so calling it twice for the same view constructs two
            // separate binding objects.
            return new DdnCellHistoryBinding(component, view);
          }
          // No case falls through and there is no default: each case either returns or throws.
          // With the table as filled here, the final return null is reached only when the local
          // number is 0.
          throw new IllegalArgumentException("The tag for ddn_cell_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLORGSEARCHRESULTS: {
          if ("layout/ddn_cell_org_search_results_0".equals(tag)) {
            return new DdnCellOrgSearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_org_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLPAYMENTTYPES: {
          if ("layout/ddn_cell_payment_types_0".equals(tag)) {
            return new DdnCellPaymentTypesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_payment_types is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLSUMMARYACTIONS: {
          if ("layout/ddn_cell_summary_actions_0".equals(tag)) {
            return new DdnCellSummaryActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_summary_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLSUMMARYDETAIL: {
          if ("layout/ddn_cell_summary_detail_0".equals(tag)) {
            return new DdnCellSummaryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_summary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLTARGETDATE: {
          if ("layout/ddn_cell_target_date_0".equals(tag)) {
            return new DdnCellTargetDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_target_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNCELLTOPFIVE: {
          if ("layout/ddn_cell_top_five_0".equals(tag)) {
            return new DdnCellTopFiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_cell_top_five is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTADDDEDUCTION: {
          if ("layout/ddn_fragment_add_deduction_0".equals(tag)) {
            return new DdnFragmentAddDeductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_add_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTADDTAXDEDUCTION: {
          if ("layout/ddn_fragment_add_tax_deduction_0".equals(tag)) {
            return new DdnFragmentAddTaxDeductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_add_tax_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTDETAILVIEW: {
          if ("layout/ddn_fragment_detail_view_0".equals(tag)) {
            return new DdnFragmentDetailViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTEDITCENTREPAYDEDUCTION: {
          if ("layout/ddn_fragment_edit_centrepay_deduction_0".equals(tag)) {
            return new DdnFragmentEditCentrepayDeductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_edit_centrepay_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTEDITTAXDEDUCTION: {
          if ("layout/ddn_fragment_edit_tax_deduction_0".equals(tag)) {
            return new DdnFragmentEditTaxDeductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_edit_tax_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTENTRY: {
          if ("layout/ddn_fragment_entry_0".equals(tag)) {
            return new DdnFragmentEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTFIRSTUSE: {
          if ("layout/ddn_fragment_first_use_0".equals(tag)) {
            return new DdnFragmentFirstUseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_first_use is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTHISTORY: {
          if ("layout/ddn_fragment_history_0".equals(tag)) {
            return new DdnFragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTORGSEARCH: {
          if ("layout/ddn_fragment_org_search_0".equals(tag)) {
            return new DdnFragmentOrgSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_org_search is invalid. Received: " + tag);
        }
        // Kept apart from the include_receipt case further down; the two layouts have different
        // tags and binding classes and are never interchangeable.
        case  LAYOUT_DDNFRAGMENTRECEIPT: {
          if ("layout/ddn_fragment_receipt_0".equals(tag)) {
            return new DdnFragmentReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTREVIEWANDSUBMIT: {
          if ("layout/ddn_fragment_review_and_submit_0".equals(tag)) {
            return new DdnFragmentReviewAndSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_review_and_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTSTARTDATESELECTOR: {
          if ("layout/ddn_fragment_start_date_selector_0".equals(tag)) {
            return new DdnFragmentStartDateSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_start_date_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTTARGETDATESELECTOR: {
          if ("layout/ddn_fragment_target_date_selector_0".equals(tag)) {
            return new DdnFragmentTargetDateSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_target_date_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTTAXWHATTOPAY: {
          if ("layout/ddn_fragment_tax_what_to_pay_0".equals(tag)) {
            return new DdnFragmentTaxWhatToPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_tax_what_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTTAXWHENTOPAY: {
          if ("layout/ddn_fragment_tax_when_to_pay_0".equals(tag)) {
            return new DdnFragmentTaxWhenToPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_tax_when_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTTOPFIVE: {
          if ("layout/ddn_fragment_top_five_0".equals(tag)) {
            return new DdnFragmentTopFiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_top_five is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTWHATTOPAY: {
          if ("layout/ddn_fragment_what_to_pay_0".equals(tag)) {
            return new DdnFragmentWhatToPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_what_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTWHENTOPAY: {
          if ("layout/ddn_fragment_when_to_pay_0".equals(tag)) {
            return new DdnFragmentWhenToPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_when_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNFRAGMENTWHOTOPAY: {
          if ("layout/ddn_fragment_who_to_pay_0".equals(tag)) {
            return new DdnFragmentWhoToPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_fragment_who_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNINCLUDERECEIPT: {
          if ("layout/ddn_include_receipt_0".equals(tag)) {
            return new DdnIncludeReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_include_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_DDNLISTHEADERSUMMARY: {
          if ("layout/ddn_list_header_summary_0".equals(tag)) {
            return new DdnListHeaderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddn_list_header_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers should read null as a
    // layout this mapper does not handle, not as an error.
    return null;
  }

  /**
   * Overload taking several root views of one inflated layout as an array. It applies the same
   * layout lookup and null-tag rule as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup is
    // made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check no binding is constructed for any layout id, so every call that does not
    // throw returns null here.
    return null;
  }

  /**
   * Converts a tag string to a layout resource id, with 0 standing for both a null tag and an
   * unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing. This matches the 0 that SparseIntArray gives for
    // an unknown layout in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The lookup needs the full tag, including the layout/ prefix and the _0 suffix. For example,
    // layout/ddn_fragment_history_0 gives LayoutIds.ddn_fragment_history, while the bare name
    // ddn_fragment_history is absent from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing keeps an unknown tag from causing a NullPointerException;
    // such a tag returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name from InnerBrLookup; this class has no lookup from a
   * name back to an id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so any id outside 0 to 146 yields
    // null rather than an exception. The result is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of two fresh mapper instances on each call: the base adapters mapper from
   * the data binding library and the one in au.gov.welsarix.elvinor.core.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and the order of the adds fixes their
    // order in the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable property ids to property names. The ids run from 0 to 146 with no gaps, which
   * gives the 147 entries that the initial capacity reserves.
   */
  public static class InnerBrLookup {
    /**
     * The table is filled once when the class is initialized and is only read afterwards by
     * convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(147);

    static {
      // Id 0 is the entry _all, the data binding library's id for all properties at once. Every id
      // from 1 upward names a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "abn");
      sKeys.put(2, "abnSearch");
      sKeys.put(3, "amount");
      sKeys.put(4, "ardsVisible");
      sKeys.put(5, "background");
      sKeys.put(6, "backgroundColor");
      sKeys.put(7, "backgroundDrawable");
      sKeys.put(8, "busy");
      sKeys.put(9, "button");
      sKeys.put(10, "category");
      sKeys.put(11, "categoryAndCustomerRef");
      sKeys.put(12, "checkCharacter");
      sKeys.put(13, "checkColor");
      sKeys.put(14, "checked");
      sKeys.put(15, "checkedBackgroundColor");
      sKeys.put(16, "childSupportVisible");
      sKeys.put(17, "clearFieldBtnVisible");
      sKeys.put(18, "clickListener");
      sKeys.put(19, "colour");
      sKeys.put(20, "crn");
      sKeys.put(21, "crnSearch");
      sKeys.put(22, "customerRef");
      sKeys.put(23, "data");
      sKeys.put(24, "dataAsString");
      sKeys.put(25, "date");
      sKeys.put(26, "dateDeductionType");
      sKeys.put(27, "description");
      sKeys.put(28, "dialog");
      sKeys.put(29, "documentsEmptyVisibility");
      sKeys.put(30, "dollar");
      sKeys.put(31, "editableTargetAmountDeductionType");
      sKeys.put(32, "enabled");
      sKeys.put(33, "entries");
      sKeys.put(34, "error");
      sKeys.put(35, "errorVisibility");
      sKeys.put(36, "errorVisible");
      sKeys.put(37, "filterVisible");
      sKeys.put(38, "fortnightly");
      sKeys.put(39, "fragment");
      sKeys.put(40, "frequency");
      sKeys.put(41, "futureChanges");
      sKeys.put(42, "handler");
      sKeys.put(43, "heading");
      sKeys.put(44, "headingVisibility");
      sKeys.put(45, "hidden");
      sKeys.put(46, "hint");
      sKeys.put(47, "historyDataAvailable");
      sKeys.put(48, "icon");
      sKeys.put(49, "iconColor");
      sKeys.put(50, "iconVisible");
      sKeys.put(51, "index");
      sKeys.put(52, "indexMultiTextOptionsEntries");
      sKeys.put(53, "invalid");
      sKeys.put(54, "isDocumentsEmpty");
      sKeys.put(55, "isLettersEmpty");
      sKeys.put(56, "itemClicked");
      sKeys.put(57, "label");
      sKeys.put(58, "labelTextColour");
      sKeys.put(59, "labelVisibility");
      sKeys.put(60, "labels");
      sKeys.put(61, "leftButton");
      sKeys.put(62, "leftLabel");
      sKeys.put(63, "leftText");
      sKeys.put(64, "loadingVisibility");
      sKeys.put(65, "maxLength");
      sKeys.put(66, "menuIcon");
      sKeys.put(67, "message");
      sKeys.put(68, "messageVisibility");
      sKeys.put(69, "model");
      sKeys.put(70, "multiple");
      sKeys.put(71, "name");
      sKeys.put(72, "nameSearch");
      sKeys.put(73, "nonCheckedBackgroundColor");
      sKeys.put(74, "notLoadingVisibility");
      sKeys.put(75, "ongoing");
      sKeys.put(76, "options");
      sKeys.put(77, "paddingLeft");
      sKeys.put(78, "paddingRight");
      sKeys.put(79, "pages");
      sKeys.put(80, "parentLabel");
      sKeys.put(81, "paymentType");
      sKeys.put(82, "percentage");
      sKeys.put(83, "placeholder");
      sKeys.put(84, "previewBitmap");
      sKeys.put(85, "progress");
      sKeys.put(86, "providerName");
      sKeys.put(87, "readOnly");
      sKeys.put(88, "readOnlyTargetAmountDeductionType");
      sKeys.put(89, "ready");
      sKeys.put(90, "receipt");
      sKeys.put(91, "receiptSet");
      sKeys.put(92, "referenceNumber");
      sKeys.put(93, "remaining");
      sKeys.put(94, "remainingString");
      sKeys.put(95, "rentVisible");
      sKeys.put(96, "rightButton");
      sKeys.put(97, "rightLabel");
      sKeys.put(98, "rightText");
      sKeys.put(99, "rowOne");
      sKeys.put(100, "rowThree");
      sKeys.put(101, "rowTwo");
      sKeys.put(102, "selected");
      sKeys.put(103, "selectedItemPosition");
      sKeys.put(104, "selectedStartDate");
      sKeys.put(105, "selectedTargetDate");
      sKeys.put(106, "selectedValues");
      sKeys.put(107, "singlePayment");
      sKeys.put(108, "startDate");
      sKeys.put(109, "statusText");
      sKeys.put(110, "styledLabel");
      sKeys.put(111, "styledLabelVisibility");
      sKeys.put(112, "styledSubtext");
      sKeys.put(113, "styledSubtextVisibility");
      sKeys.put(114, "subLabels");
      sKeys.put(115, "subheading");
      sKeys.put(116, "targetAmount");
      sKeys.put(117, "targetAmountType");
      sKeys.put(118, "targetDate");
      sKeys.put(119, "targetDateType");
      sKeys.put(120, "targetDay");
      sKeys.put(121, "targetDollarAmount");
      sKeys.put(122, "targetDollars");
      sKeys.put(123, "targetEndDate");
      sKeys.put(124, "targetMonth");
      sKeys.put(125, "targetYear");
      sKeys.put(126, "tempData");
      sKeys.put(127, "textColor");
      sKeys.put(128, "textSize");
      sKeys.put(129, "textStyle");
      sKeys.put(130, "tickTextSize");
      sKeys.put(131, "title");
      sKeys.put(132, "titleVisibility");
      sKeys.put(133, "type");
      sKeys.put(134, "value");
      sKeys.put(135, "values");
      sKeys.put(136, "visibility");
      sKeys.put(137, "visible");
      sKeys.put(138, "whatLineOne");
      sKeys.put(139, "whatLineThree");
      sKeys.put(140, "whatLineTwo");
      sKeys.put(141, "whatString");
      sKeys.put(142, "whatToPayPM");
      sKeys.put(143, "whenSet");
      sKeys.put(144, "whenToPayPM");
      sKeys.put(145, "who");
      // This is the last entry, id 146; ids of 147 and above, and negative ids, return null from
      // convertBrIdToString.
      sKeys.put(146, "whoSet");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that the single-view
   * getDataBinder compares against. Each layout round-trips: its tag gives its resource id here,
   * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number, and that number leads back to the
   * same tag check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 28 is given for the 28 entries put below. Because the keys are
     * Strings, lookups depend on equals and hashCode of the exact tag text.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys carry the layout/ prefix and the _0 suffix exactly as the view tag does; any other
      // spelling makes getLayoutId return 0.
      sKeys.put("layout/ddn_cell_history_0", LayoutIds.ddn_cell_history);
      sKeys.put("layout/ddn_cell_org_search_results_0", LayoutIds.ddn_cell_org_search_results);
      sKeys.put("layout/ddn_cell_payment_types_0", LayoutIds.ddn_cell_payment_types);
      sKeys.put("layout/ddn_cell_summary_actions_0", LayoutIds.ddn_cell_summary_actions);
      sKeys.put("layout/ddn_cell_summary_detail_0", LayoutIds.ddn_cell_summary_detail);
      sKeys.put("layout/ddn_cell_target_date_0", LayoutIds.ddn_cell_target_date);
      sKeys.put("layout/ddn_cell_top_five_0", LayoutIds.ddn_cell_top_five);
      sKeys.put("layout/ddn_fragment_add_deduction_0", LayoutIds.ddn_fragment_add_deduction);
      sKeys.put("layout/ddn_fragment_add_tax_deduction_0", LayoutIds.ddn_fragment_add_tax_deduction);
      sKeys.put("layout/ddn_fragment_detail_view_0", LayoutIds.ddn_fragment_detail_view);
      sKeys.put("layout/ddn_fragment_edit_centrepay_deduction_0", LayoutIds.ddn_fragment_edit_centrepay_deduction);
      sKeys.put("layout/ddn_fragment_edit_tax_deduction_0", LayoutIds.ddn_fragment_edit_tax_deduction);
      sKeys.put("layout/ddn_fragment_entry_0", LayoutIds.ddn_fragment_entry);
      sKeys.put("layout/ddn_fragment_first_use_0", LayoutIds.ddn_fragment_first_use);
      sKeys.put("layout/ddn_fragment_history_0", LayoutIds.ddn_fragment_history);
      sKeys.put("layout/ddn_fragment_org_search_0", LayoutIds.ddn_fragment_org_search);
      sKeys.put("layout/ddn_fragment_receipt_0", LayoutIds.ddn_fragment_receipt);
      sKeys.put("layout/ddn_fragment_review_and_submit_0", LayoutIds.ddn_fragment_review_and_submit);
      sKeys.put("layout/ddn_fragment_start_date_selector_0", LayoutIds.ddn_fragment_start_date_selector);
      sKeys.put("layout/ddn_fragment_target_date_selector_0", LayoutIds.ddn_fragment_target_date_selector);
      sKeys.put("layout/ddn_fragment_tax_what_to_pay_0", LayoutIds.ddn_fragment_tax_what_to_pay);
      sKeys.put("layout/ddn_fragment_tax_when_to_pay_0", LayoutIds.ddn_fragment_tax_when_to_pay);
      sKeys.put("layout/ddn_fragment_top_five_0", LayoutIds.ddn_fragment_top_five);
      sKeys.put("layout/ddn_fragment_what_to_pay_0", LayoutIds.ddn_fragment_what_to_pay);
      sKeys.put("layout/ddn_fragment_when_to_pay_0", LayoutIds.ddn_fragment_when_to_pay);
      sKeys.put("layout/ddn_fragment_who_to_pay_0", LayoutIds.ddn_fragment_who_to_pay);
      sKeys.put("layout/ddn_include_receipt_0", LayoutIds.ddn_include_receipt);
      // This completes one entry per LAYOUT_ constant. A layout present in
      // INTERNAL_LAYOUT_ID_LOOKUP but absent here could still be bound from its view, but
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/ddn_list_header_summary_0", LayoutIds.ddn_list_header_summary);
    }
  }
}
